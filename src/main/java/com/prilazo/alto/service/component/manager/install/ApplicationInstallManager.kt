/*
 * Opens the system package installer for an apk file. The FileManager turns the file into a Uri,
 * read and write grants are issued for that Uri, and an ACTION_VIEW intent typed as an apk is
 * started from the given Context. A null file does nothing.
 */
package com.prilazo.alto.service.component.manager.install

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.prilazo.alto.service.domain.component.manager.file.FileManager
import com.prilazo.alto.service.domain.component.manager.install.InstallManager
import java.io.File

/**
 * Implementation of the [InstallManager] used to install an apk file.
 */
class ApplicationInstallManager(
    private val context: Context,
    private val fileManager: FileManager
) : InstallManager {

    override fun startInstall(file: File?) {
        file?.let {
            val uri = fileManager.getUriForFile(it)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, APK_TYPE)
            }

            context.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            ).forEach { resolveInfo ->
                context.grantUriPermission(
                    fileManager.authority,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }

            // FLAG_ACTIVITY_NEW_TASK is needed because the Context may not be an Activity. The
            // grant flags pass read and write access on the Uri to whichever activity handles the
            // intent.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            context.startActivity(intent)
        }
    }

    companion object {
        const val APK_TYPE = "application/vnd.android.package-archive"
    }

}
