package app.shortcut

import android.net.Uri

/**
 * Runs the action for the given [targetUri] by delegating
 * to the handler's core.
 */
internal suspend fun ActionHandler.runUriAction(
    targetUri: Uri
) {
    // Unlike runDefaultAction, the core result is dropped and Unit returned.
    core.run(targetUri)
}
