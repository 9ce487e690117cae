package app.shortcut

import android.net.Uri
import android.view.InputEvent

/**
 * Runs the action for the given [targetUri] and [inputEvent] by delegating
 * to the [ActionHandler]'s core.
 */
internal suspend fun ActionHandler.runInputEventAction(
    targetUri: Uri,
    inputEvent: InputEvent
) {
    // Any result from the core call is discarded; this returns Unit.
    core.runInputEvent(targetUri, inputEvent)
}
