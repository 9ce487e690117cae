/*
 * Keeps the suspended state of the repository's isChecksumValid; resuming records the value and
 * calls isChecksumValid again with this object.
 */
package app.download;

import e5.c_2;

public final class StringContinuation extends c_2 {
    public final DownloadRepository host;
    public String message;
    public int stateFlags;
    public DownloadRepository owner;
    public Object result;

    public StringContinuation(DownloadRepository downloadRepository, c_2 continuation) {
        super(continuation);
        this.host = downloadRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The sign bit is set before re-entry, while result keeps the value it resumed with.
        this.stateFlags |= Integer.MIN_VALUE;
        // Both arguments are null; isChecksumValid reads its state from this object.
        return this.host.isChecksumValid(null, null, this);
    }
}
