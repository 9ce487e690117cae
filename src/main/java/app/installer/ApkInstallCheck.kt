package app.installer

import java.io.File

/**
 * Installs the given [apkFile] with `pm install -r -d` through the shell of
 * [shellInstaller]. If the first result does not look successful, the command
 * is run again with a `-c` prefix. Returns whether the final result looks
 * successful.
 */
suspend fun apkInstallCheck(
    apkFile: File,
    shellInstaller: ShellInstaller
) : Boolean {
    val shell = shellInstaller.shell
    val cmd = "pm install -r -d ${apkFile.path}"
    val firstResult = shell.run(ShellRequest(cmd))
    val firstOutput = firstResult.getOrNull()
    // A result counts as success when output exists and pm printed "Success" on stdout.
    val result = 
        if (firstOutput != null &&
            firstOutput.stdout.contains("Success")) {
            firstResult
        } else shell.run(ShellRequest("-c ${cmd}"))
    val output = result.getOrNull()
    return (output != null &&
            output.stdout.contains("Success"))
}
