/*
 * Resolves app-specific storage directories, creates files in them and exposes them through a
 * FileProvider under the package-derived authority. Directory lookup prefers the external files
 * dir for a FileEnvironmentDir, then the first external media dir, then internal storage, and the
 * file-creating and cleanup methods go through that lookup. Incoming Uris get a name by scheme, an
 * extension from their MIME type when one is missing, and are copied into internal storage by
 * saveUriToFile.
 */
package com.prilazo.alto.service.component.manager.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.prilazo.alto.service.R
import com.prilazo.alto.service.domain.component.manager.file.FileEnvironmentDir
import com.prilazo.alto.service.domain.component.manager.file.FileManager
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImplFileManager(private val context: Context) : FileManager {
    override val authority: String = context.packageName + ".provider"

    // Capitalises the last URL segment and inserts a timestamp after its first character
    override fun getFileNameFromURL(url: String): String {
        // With no slash, lastIndexOf gives -1, so the whole url is the segment; for .../report.pdf
        // the result is R, then the yyyyMMdd_HHmmss stamp, then eport.pdf.
        val segment = url.substring(url.lastIndexOf(URL_DIVIDER) + 1)
        return segment.substring(0..0).uppercase(Locale.getDefault()) + getTimeStamp() + segment.substring(
            1
        )
    }

    private fun getTimeStamp(): String {
        return SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            .format(Date())
    }

    override fun createFile(baseFolder: File, fileName: String): File {
        return File(baseFolder, fileName)
    }

    override fun getExternalDir(environment: FileEnvironmentDir): File {
        // getExternalFilesDir returns null when shared storage is unavailable, which triggers the
        // fallback chain.
        val mediaDir: File? = context.getExternalFilesDir(environment.dir)
        return if (mediaDir != null) {
            mediaDir
        } else {
            getOutputDirectory()
        }
    }

    override fun getUriForFile(file: File): Uri? {
        // FileProvider throws when the file lies outside its configured paths or the authority is
        // unknown; that is reported as null.
        return try {
            FileProvider.getUriForFile(context, authority, file)
        } catch (e: Exception) {
            null
        }
    }

    override fun deleteFiles(): Boolean {
        var isDeleted = false

        // Stops at the first directory whose recursive delete fails, so true means every directory
        // was removed.
        FileEnvironmentDir.values().forEach { dir ->
            isDeleted = getExternalDir(dir).deleteRecursively()

            if (!isDeleted) return isDeleted
        }

        return isDeleted
    }

    private fun getOutputDirectory(): File {
        val mediaDir: File? = context.externalMediaDirs.firstOrNull()?.let {
            File(it, context.resources.getString(R.string.app_name)).apply { mkdirs() }
        }

        // mkdirs can fail silently, so existence is rechecked before the media dir is used;
        // otherwise internal filesDir is returned.
        return if (mediaDir != null && mediaDir.exists())
            mediaDir else context.filesDir
    }

    @Throws(IOException::class)
    override fun createFile(fileName: String, environment: FileEnvironmentDir): File {
        val dir: File = getExternalDir(environment)

        if (!dir.exists()) dir.mkdirs()

        val file = File(dir, fileName)

        // An existing file is deleted and recreated, so the caller always receives an empty file.
        if (!file.exists()) file.createNewFile()
        else {
            file.delete()
            file.createNewFile()
        }

        // createNewFile can return false without throwing, so existence is checked explicitly.
        if (!file.exists()) throw FileNotFoundException()

        return file
    }

    override fun createFile(uri: Uri): File {
        // A name lacking an extension takes one from the resolver's MIME type, so cache with type
        // image/png becomes cache.png; any lookup failure leaves the name unchanged.
        val fileName = (getFileName(uri) ?: "cache").let { name ->
            if (hasExtension(name)) name else {
                val extension = runCatching {
                    val mime = MimeTypeMap.getSingleton()
                    val contentType = context.contentResolver.getType(uri) ?: return@runCatching null
                    val ext = mime.getExtensionFromMimeType(contentType) ?: return@runCatching null

                    ".$ext"
                }.getOrNull()

                extension?.let { e -> name + e } ?: name
            }
        }

        return createFile(context.filesDir, fileName)
    }

    @Throws(FileNotFoundException::class)
    override fun saveUriToFile(uri: Uri, destination: File): File? {
        // A null stream from the provider is returned as null rather than thrown.
        val input = context.contentResolver.openInputStream(uri) ?: return null

        input.use { destination.copyInputStreamToFile(it) }

        return destination
    }

    private fun getFileName(uri: Uri): String? {
        // A Uri without a scheme, like an unrecognised scheme, is named temp.
        val scheme = (uri.scheme ?: return "temp")

        return when (scheme) {
            ContentResolver.SCHEME_FILE -> uri.path?.takeIf { it.isNotEmpty() }?.let {
                File(it).name
            }
            "http", "https" -> {
                val filePath = uri.path

                filePath?.substring(filePath.lastIndexOf('/') + 1)
            }

            ContentResolver.SCHEME_CONTENT -> getCursorContent(
                context.contentResolver,
                uri
            )

            else -> "temp"
        }
    }

    private fun getCursorContent(resolver: ContentResolver, uri: Uri): String? {
        return runCatching {
            // A missing DISPLAY_NAME column gives index -1, getString then throws and runCatching
            // turns it into null; the name is cut to its last path component and rejected if
            // empty, dot or double dot.
            resolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

                if (cursor.moveToFirst()) {
                    cursor.getString(nameIndex)
                        ?.let { File(it).name }
                        ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                } else null
            }
        }.getOrNull()
    }

    private fun hasExtension(name: String): Boolean {
        // Index must exceed zero, so a leading-dot name such as .profile counts as having no
        // extension.
        return name.lastIndexOf(".") > 0
    }

    companion object {
        // ZIP local file header magic "PK\u0003\u0004"
        private const val SIGNATURE_ARCHIVE = 1347093252

        private const val DATE_FORMAT = "yyyyMMdd_HHmmss"
        private const val URL_DIVIDER = '/'

        fun File.lengthToMb(): Long {
            // Integer division by 1024 times 1024, so anything under one MiB reports 0.
            return length() / 1048576
        }

        fun File.copyInputStreamToFile(inputStream: InputStream) {
            outputStream().use { output ->
                inputStream.copyTo(output)
            }
        }

        fun File.isArchive(): Boolean {
            try {
                // readInt reads four big-endian bytes; shorter files throw EOFException, an
                // IOException, and yield false.
                RandomAccessFile(this, "r").use { input ->
                    if (input.readInt() == SIGNATURE_ARCHIVE) return true
                }
            } catch (e: IOException) {
                // Unreadable or too short to hold a signature
            }

            return false
        }
    }

    override fun clearAllFiles() {
        // Walks top-down and deletes only files whose header matches; directories fail because
        // opening them throws FileNotFoundException.
        Environment.getDownloadCacheDirectory().walk().forEach {
            if (it.isArchive()) it.delete()
        }

        getExternalDir(FileEnvironmentDir.Downloads).walk().forEach {
            if (it.isArchive()) it.delete()
        }
    }
}
