/*
 * Keeps the saved state of a suspended checkAfterDelay call on DownloadRepository. n records the
 * resumed value in result, sets the sign bit of stateFlags and calls checkAfterDelay again with
 * two nulls and this.
 */
package app.download;

import java.io.File;

import e5.c_2;

public final class FileContinuation extends c_2 {
    public File file;
    public final DownloadRepository host;
    public String path;
    public int stateFlags;
    public DownloadRepository owner;
    public Object result;

    public FileContinuation(DownloadRepository downloadRepository, c_2 continuation) {
        super(continuation);
        this.host = downloadRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.host.checkAfterDelay(null, null, this);
    }
}
