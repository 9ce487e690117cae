/*
 * Maps incoming URIs to files in the app's internal files directory, picks a storage directory per
 * environment with external, media and internal fallbacks, sweeps download directories for entries
 * LogUtil.shouldDelete accepts, and builds timestamped file names. getCacheFileForUri derives a
 * bare name from the URI by scheme, then adds an extension from the resolver's MIME type when the
 * name has none. clearDownloadCaches relies on getEnvironmentDirectory for its second sweep. The
 * only state is the Context and the authority string, both fixed at construction.
 */
package app.cache;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import F2.XLog;
import O0.LogUtil;
import Y4.ResultFailure;
import Y4.ResultHelper;

import j5.FileTreeIterator;
import j5.FileTreeWalk;
import j5.FileWalkDirection;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import q0.Concat;

import s5.StringOps;

public final class CacheFileManager implements CacheProvider {
    public final Context context;
    /**
     * Package name plus ".provider", so package "a.b" gives "a.b.provider".
     */
    public final String authority;

    public CacheFileManager(Context context) {
        this.context = context;
        this.authority = Concat.concat(context.getPackageName(), ".provider");
    }

    /**
     * Walks the system download cache directory, then the Downloads environment directory, each
     * top-down, deleting every visited entry that LogUtil.shouldDelete accepts. Delete results are
     * ignored; top-down visits a directory before its children, so File.delete on a directory
     * fails while it still holds files.
     */
    public final void clearDownloadCaches() {
        File system = Environment.getDownloadCacheDirectory();
        Intrinsics.checkNotNullExpressionValue(system, "getDownloadCacheDirectory(...)");
        FileWalkDirection direction = FileWalkDirection.TOP_DOWN;
        FileTreeWalk systemWalk = new FileTreeWalk(system, direction);
        FileTreeIterator systemFiles = new FileTreeIterator(systemWalk);
        while (systemFiles.hasNext()) {
            File file = (File) systemFiles.next();
            if (LogUtil.shouldDelete(file)) {
                file.delete();
            }
        }
        // The second sweep goes through the same fallback chain as getEnvironmentDirectory, so it
        // may walk the media "Service" folder or the internal files directory.
        File custom = getEnvironmentDirectory(StorageEnvironment.Downloads);
        FileTreeWalk customWalk = new FileTreeWalk(custom, direction);
        FileTreeIterator customFiles = new FileTreeIterator(customWalk);
        while (customFiles.hasNext()) {
            File file = (File) customFiles.next();
            if (LogUtil.shouldDelete(file)) {
                file.delete();
            }
        }
    }

    /**
     * Never returns null: the name comes from the URI by scheme, falls back to "temp" or "cache",
     * and is resolved under getFilesDir().
     */
    public final File getCacheFileForUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String scheme = uri.getScheme();
        String fileName;
        if (scheme == null) {
            fileName = "temp";
        } else {
            switch (scheme) {
                case "http":
                case "https": {
                    String path = uri.getPath();
                    if (path != null) {
                        // Keeps the text after the last '/', so a path "/d/file.zip" gives
                        // "file.zip"; a path ending in '/' gives an empty name, which becomes
                        // "cache" below.
                        fileName = path.substring(StringOps.lastIndexOf(path, '/', 0, 6) + 1);
                        Intrinsics.checkNotNullExpressionValue(fileName, "substring(...)");
                    } else {
                        fileName = null;
                    }
                    break;
                }
                case "content": {
                    ContentResolver contentResolver = this.context.getContentResolver();
                    Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                    // Display name from the provider; any failure yields no name
                    Object result;
                    try {
                        Cursor cursor = contentResolver.query(uri, null, null, null, null);
                        if (cursor == null) {
                            result = null;
                        } else {
                            try {
                                int i = cursor.getColumnIndex("_display_name");
                                result = cursor.moveToFirst() ? cursor.getString(i) : null;
                            } catch (Throwable th) {
                                XLog.closeFinally(cursor, th);
                                throw th;
                            }
                            XLog.closeFinally(cursor, null);
                        }
                    } catch (Throwable failure) {
                        result = ResultHelper.createFailure(failure);
                    }
                    // A ResultFailure from the catch block, a null cursor or a cursor with no rows
                    // all leave fileName null.
                    fileName = (String) (result instanceof ResultFailure ? null : result);
                    if (fileName != null) {
                        // Only the last segment of the display name is kept, so "a/b.txt" becomes
                        // "b.txt" and the result is a direct child of the files directory.
                        fileName = new File(fileName).getName();
                    }
                    break;
                }
                case "file": {
                    String it = uri.getPath();
                    // An empty or missing path gives null, which becomes "cache".
                    if (it != null && it.length() != 0) {
                        fileName = new File(it).getName();
                    } else {
                        fileName = null;
                    }
                    break;
                }
                default:
                    fileName = "temp";
                    break;
            }
        }
        // A missing or empty name, "." or ".." would resolve to the directory itself or its
        // parent, so it becomes "cache".
        if (fileName == null || fileName.isEmpty() || fileName.equals(".") || fileName.equals("..")) {
            fileName = "cache";
        }
        // A name with no dot, or one starting with a dot such as ".hidden", gets an extension from
        // the resolver's MIME type; "report" with a type the map knows as "pdf" becomes
        // "report.pdf".
        if (StringOps.indexOf(6, fileName, ".") <= 0) {
            String extension = null;
            // Any exception from the lookup is swallowed and leaves the name unchanged, as does a
            // type with no known extension.
            try {
                String type = this.context.getContentResolver().getType(uri);
                String mimeExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                if (mimeExtension != null) {
                    extension = ".".concat(mimeExtension);
                }
            } catch (Exception unused) {
            }
            if (extension != null) {
                fileName = fileName + extension;
            }
        }
        File cacheDir = this.context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "getFilesDir(...)");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new File(cacheDir, fileName);
    }

    /**
     * Returns the app-specific external directory for environment.directoryType. If that is null,
     * it uses a "Service" folder inside the first external media directory, created on demand. If
     * that folder is unavailable or was not created, it uses the internal files directory. The
     * first result is returned without an existence check.
     */
    public final File getEnvironmentDirectory(StorageEnvironment environment) {
        Intrinsics.checkNotNullParameter(environment, "environment");
        Context context = this.context;
        File customDir = context.getExternalFilesDir(environment.directoryType);
        if (customDir == null) {
            File[] mediaDirs = context.getExternalMediaDirs();
            Intrinsics.checkNotNullExpressionValue(mediaDirs, "getExternalMediaDirs(...)");
            // Entries of getExternalMediaDirs can be null, so an empty array and a null first
            // entry both skip the media step.
            File firstMediaDir = mediaDirs.length == 0 ? null : mediaDirs[0];
            if (firstMediaDir != null) {
                File repoDir = new File(firstMediaDir, "Service");
                repoDir.mkdirs();
                customDir = repoDir;
            }
            if (customDir == null || !customDir.exists()) {
                customDir = context.getFilesDir();
                Intrinsics.checkNotNull(customDir);
            }
        }
        return customDir;
    }

    // Upper-cased first letter, then a timestamp, then the rest of the file name
    public final String makeTimestampedName(String name) {
        // Requires a non-empty base name; substring(0, 1) throws for "" or for a name ending in
        // '/'. For "/x/photo.jpg" the result is "P", then the yyyyMMdd_HHmmss time in the default
        // locale, then "hoto.jpg".
        String baseName = name.substring(StringOps.lastIndexOf(name, '/', 0, 6) + 1);
        Intrinsics.checkNotNullExpressionValue(baseName, "substring(...)");
        String firstLetter = baseName.substring(0, 1);
        Intrinsics.checkNotNullExpressionValue(firstLetter, "substring(...)");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String upperFirst = firstLetter.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperFirst, "toUpperCase(...)");
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timestamp = fmt.format(new Date());
        Intrinsics.checkNotNullExpressionValue(timestamp, "format(...)");
        String rest = baseName.substring(1);
        Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
        return upperFirst + timestamp + rest;
    }
}
