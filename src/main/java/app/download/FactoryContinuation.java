/*
 * Holds the saved state of a suspended DownloadRepository.prepare call. On resumption n stores the
 * incoming value in result, sets the sign bit of stateFlags and re-enters prepare with null and
 * this object.
 */
package app.download;

import app.model.DownloadItem;

import e5.c_2;

public final class FactoryContinuation extends c_2 {
    public DownloadItem binding;
    public final DownloadRepository host;
    public int stateFlags;
    public DownloadRepository owner;
    public Object result;

    public FactoryContinuation(DownloadRepository downloadRepository, c_2 continuation) {
        super(continuation);
        this.host = downloadRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return DownloadRepository.prepare(this.host, null, this);
    }
}
