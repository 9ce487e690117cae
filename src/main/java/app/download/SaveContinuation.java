/*
 * Saved state for a suspended DownloadRepository.copyFile call. n stores the resumed value in
 * result, sets the sign bit of stateFlags and re-enters copyFile with two nulls and this object.
 */
package app.download;

import c5.d_2;

import e5.c_2;

public final class SaveContinuation extends c_2 {
    public String key;
    public final DownloadRepository host;
    public int stateFlags;
    public DownloadRepository owner;
    public Object result;

    public SaveContinuation(DownloadRepository downloadRepository, d_2 continuation) {
        super(continuation);
        this.host = downloadRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.host.copyFile(null, null, this);
    }
}
