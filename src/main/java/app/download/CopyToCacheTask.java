/*
 * Moves one file or directory into the device's download cache directory as a suspendable task
 * owned by a DownloadRepository. g makes a fresh copy through k, bound to the given completion,
 * and runs its body n at once. n copies the bytes, removes the source and returns the destination
 * File. Any failure, checked or not, leaves n unchanged through sneakyThrow.
 */
package app.download;

import Y4.w_2;

import android.os.Environment;

import app.cache.CacheFileManager;

import app.cache.CacheProvider;

import c5.d_2;

import com.google.android.gms.internal.measurement.e2_2;

import e5.i;

import F2.c_2;

import j5.a_2;

import l5.p_2;

import m5.g_2;

import app.binder.e_2;

import v5.y_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class CopyToCacheTask extends i implements p_2 {
    public final DownloadRepository owner;
    public final File sourceFile;

    public CopyToCacheTask(DownloadRepository downloadRepository, File file, d_2 continuation) {
        super(2, continuation);
        this.owner = downloadRepository;
        this.sourceFile = file;
    }

    @Override
    public final Object g(Object obj, Object completion) {
        y_2 scope = (y_2) obj;
        return ((CopyToCacheTask) k((d_2) completion, scope)).n(w_2.a);
    }

    @Override
    public final d_2 k(d_2 continuation, Object obj) {
        return new CopyToCacheTask(this.owner, this.sourceFile, continuation);
    }

    @Override
    public final Object n(Object obj) {
        try {
            Y4.a_2.d(obj);
            CacheProvider cache = this.owner.cache;
            File downloadCacheDirectory = Environment.getDownloadCacheDirectory();
            g_2.d(downloadCacheDirectory, "getDownloadCacheDirectory(...)");
            File file = this.sourceFile;
            String name = file.getName();
            g_2.d(name, "getName(...)");
            ((CacheFileManager) cache).getClass();
            // The destination keeps the source's own name but sits directly in the download cache
            // directory, so a source named report.pdf ends up as report.pdf inside that directory.
            File destination = new File(downloadCacheDirectory, name);
            if (!file.exists()) {
                throw new a_2(file, null, "The source file doesn't exist.");
            }
            // An existing destination is removed first so the copy starts from an empty target; if
            // removal fails, the task stops before the source is touched.
            if (destination.exists() && !destination.delete()) {
                throw new a_2(file, destination, "Tried to overwrite the destination, but failed to delete it.");
            }
            if (!file.isDirectory()) {
                File parentFile = destination.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(destination);
                    try {
                        e_2.i(fileInputStream, fileOutputStream, 8192);
                    } catch (Throwable th) {
                        // On a failure the exception is handed along with the output stream before
                        // being rethrown, and the outer handler then does the same with the input
                        // stream.
                        c_2.j(fileOutputStream, th);
                        throw th;
                    }
                    c_2.j(fileOutputStream, null);
                } catch (Throwable inputFailure) {
                    c_2.j(fileInputStream, inputFailure);
                    throw inputFailure;
                }
                c_2.j(fileInputStream, null);
                // The source is deleted only after the copy and both stream calls ran without
                // throwing, so a failed copy leaves the original in place.
                file.delete();
                return destination;
            }
            // A source directory's contents are not copied: only a directory of the same name is
            // created at the destination before the source is deleted.
            if (!destination.mkdirs()) {
                throw new e2_2(file, destination, "Failed to create target directory.");
            }
            file.delete();
            return destination;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // Lets checked exceptions pass through without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
