/*
 * Saved state for a suspended DownloadRepository.download call. It keeps the resumed value in
 * input rather than result, then sets the sign bit of stateFlags and re-enters download with two
 * nulls and itself.
 */
package app.download;

import e5.c_2;

public final class HandlerContinuation extends c_2 {
    public Object data;
    public Object extra;
    public Object input;
    public final DownloadRepository host;
    public int stateFlags;
    public DownloadRepository owner;

    public HandlerContinuation(DownloadRepository downloadRepository, c_2 continuation) {
        super(continuation);
        this.host = downloadRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.input = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.host.download(null, null, this);
    }
}
