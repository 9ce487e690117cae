/*
 * Contract for file handling: copying a Uri's content into a File, deriving file names from URLs,
 * creating files in Environment directories or base folders, deleting files and mapping a File to
 * a nullable Uri.
 */
package com.prilazo.alto.service.domain.component.manager.file

import android.net.Uri
import com.prilazo.alto.service.domain.common.manager.Manager
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

interface FileManager : Manager {
    val authority: String

    @Throws(FileNotFoundException::class)
    fun saveUriToFile(uri: Uri, destination: File): File?
    fun getFileNameFromURL(url: String): String

    fun createFile(uri: Uri): File

    @Throws(IOException::class)
    fun createFile(fileName: String, environment: FileEnvironmentDir): File
    /**
     * The default only builds a File object from folder and name; nothing is written to disk here.
     */
    fun createFile(baseFolder: File, fileName: String): File {
        return File(baseFolder, fileName)
    }

    fun getExternalDir(environment: FileEnvironmentDir): File

    fun deleteFiles(): Boolean
    fun clearAllFiles()

    fun getUriForFile(file: File): Uri?
}
