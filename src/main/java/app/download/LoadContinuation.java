/*
 * Saved state for a suspended DownloadRepository.onFailure call. n keeps the resumed value in
 * result, sets the sign bit of stateFlags and calls onFailure again with only this object.
 */
package app.download;

import c5.d_2;

import e5.c_2;

public final class LoadContinuation extends c_2 {
    public DownloadRepository owner;
    public Object result;
    public final DownloadRepository host;
    public int stateFlags;

    public LoadContinuation(DownloadRepository downloadRepository, d_2 continuation) {
        super(continuation);
        this.host = downloadRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.host.onFailure(this);
    }
}
