/*
 * Deletes one file through the owning DownloadRepository's store as a suspendable task. g builds a
 * fresh copy bound to the completion through k and runs n at once. n passes the stored file to
 * store.delete and returns w_2.a.
 */
package app.download;

import Y4.w_2;

import c5.d_2;

import e5.i;

import l5.p_2;

import v5.y_2;

import java.io.File;

public final class DeleteFileAction extends i implements p_2 {
    public final File file;
    public final DownloadRepository owner;

    public DeleteFileAction(DownloadRepository downloadRepository, File file, d_2 continuation) {
        super(2, continuation);
        this.owner = downloadRepository;
        this.file = file;
    }

    @Override
    public final Object g(Object obj, Object completion) {
        y_2 scope = (y_2) obj;
        return ((DeleteFileAction) k((d_2) completion, scope)).n(w_2.a);
    }

    @Override
    public final d_2 k(d_2 continuation, Object obj) {
        return new DeleteFileAction(this.owner, this.file, continuation);
    }

    @Override
    public final Object n(Object obj) {
        Y4.a_2.d(obj);
        this.owner.store.delete(this.file);
        return w_2.a;
    }
}
