/*
 * Maps two enum choices onto the Android Environment directory-name constants, so callers select a
 * public folder by enum instead of a raw string.
 */
package com.prilazo.alto.service.domain.component.manager.file

import android.os.Environment
import java.util.Objects

enum class FileEnvironmentDir(val dir: String) {
    /**
     * requireNonNull throws during enum initialisation if the constant is null.
     */
    Downloads(
        dir = Objects.requireNonNull(
            Environment.DIRECTORY_DOWNLOADS,
            "DIRECTORY_DOWNLOADS must not be null"
        )
    ),
    Documents(
        dir = Objects.requireNonNull(
            Environment.DIRECTORY_DOCUMENTS,
            "DIRECTORY_DOCUMENTS must not be null"
        )
    )
}
