/*
 * Checks how ImplFileManager names the files it creates in filesDir from URLs and URIs, and which
 * files it treats as zip archives and deletes when clearing. Gallery stands for a provider that
 * reports only a display name and a MIME type.
 */
package com.prilazo.alto.service.component

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.prilazo.alto.service.component.manager.file.ImplFileManager
import com.prilazo.alto.service.component.manager.file.ImplFileManager.Companion.isArchive
import com.prilazo.alto.service.domain.component.manager.file.FileEnvironmentDir
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileManagerTest {
    /** A provider that names its files only by display name and MIME type, as a gallery does. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns one row with the URI's last path segment as the display name; getType gives
         * image/jpeg for every URI.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    private val files = ImplFileManager(app)

    private fun zip(file: File) = file.apply {
        parentFile?.mkdirs()
        // Writes one entry holding one byte, so the file starts with the zip signature.
        ZipOutputStream(outputStream()).use { it.putNextEntry(ZipEntry("a")); it.write(1) }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun namesComeFromTheUrlOrTheUriWithAnExtensionFromTheMimeType() {
        assertTrue(files.getFileNameFromURL("http://h/path/video.mp4").matches(Regex("V\\d{8}_\\d{6}ideo\\.mp4")))
        // The query is dropped, and the last path segment names the file.
        assertEquals(File(app.filesDir, "f.zip"), files.createFile(Uri.parse("http://h/dir/f.zip?x=1")))
        assertEquals(File(app.filesDir, "update.zip"), files.createFile(Uri.fromFile(File("/cache/update.zip"))))
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        // With no extension in the name, jpg comes from the provider's image/jpeg type through the
        // mapping registered above.
        assertEquals(File(app.filesDir, "photo.jpg"), files.createFile(Uri.parse("content://gallery/photo")))
        // An extension already in the name is kept, even though the provider reports a JPEG type.
        assertEquals(File(app.filesDir, "photo.png"), files.createFile(Uri.parse("content://gallery/photo.png")))
        // A name that starts with a dot counts as having no extension, so .profile becomes
        // .profile.jpg.
        assertEquals(File(app.filesDir, ".profile.jpg"), files.createFile(Uri.parse("content://gallery/.profile")))
        // A URI without a scheme gives the fallback name temp.
        assertEquals(File(app.filesDir, "temp"), files.createFile(Uri.parse("no-scheme")))
    }

    @Test
    fun onlyFilesThatStartWithTheZipSignatureAreArchivesAndOnlyThoseAreCleared() {
        // The archives lie in the download cache and in a nested folder under Downloads, so
        // clearing has to search both trees.
        val cache = Environment.getDownloadCacheDirectory()
        val downloads = files.getExternalDir(FileEnvironmentDir.Downloads)
        val archives = listOf(zip(File(cache, "old.zip")), zip(File(downloads, "nested/old.bin")))
        val others = listOf(File(cache, "notes.txt"), File(downloads, "pk.txt"), File(downloads, "short"))
        others[0].writeText("not a zip")
        // "PK" and the three bytes 50 4B 03 are shorter than the four-byte zip signature, so
        // neither counts, and a directory is no archive either.
        others[1].writeText("PK")
        others[2].writeBytes(byteArrayOf(0x50, 0x4b, 3))
        assertTrue(archives.all { it.isArchive() })
        assertFalse(others.any { it.isArchive() } || cache.isArchive())
        // Only the archives are deleted; the other files survive and are removed by hand
        // afterwards.
        files.clearAllFiles()
        assertFalse(archives.any { it.exists() })
        assertTrue(others.all { it.exists() })
        others.forEach { it.delete() }
    }
}
