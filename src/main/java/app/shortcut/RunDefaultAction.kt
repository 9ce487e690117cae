package app.shortcut

/**
 * Runs the parameterless action of the [ActionHandler]'s core
 * and returns its result.
 */
internal suspend fun ActionHandler.runDefaultAction() =
    core.run()
