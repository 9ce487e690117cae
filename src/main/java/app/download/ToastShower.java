/*
 * Shows a short toast for a string resource through the repository's context and completes with
 * the unit value, running n right after k binds a fresh copy to the caller's continuation.
 */
package app.download;

import Y4.w_2;

import android.widget.Toast;

import c5.d_2;

import e5.i;

import l5.p_2;

import v5.y_2;

public final class ToastShower extends i implements p_2 {
    public final DownloadRepository owner;
    public final int messageRes;

    public ToastShower(DownloadRepository downloadRepository, int messageRes, d_2 continuation) {
        super(2, continuation);
        this.owner = downloadRepository;
        this.messageRes = messageRes;
    }

    @Override
    public final Object g(Object obj, Object completion) {
        y_2 scope = (y_2) obj;
        // Each call builds a new task, so no run shares its continuation with another.
        return ((ToastShower) k((d_2) completion, scope)).n(w_2.a);
    }

    @Override
    public final d_2 k(d_2 continuation, Object obj) {
        return new ToastShower(this.owner, this.messageRes, continuation);
    }

    @Override
    public final Object n(Object obj) {
        Y4.a_2.d(obj);
        // messageRes is a string resource id, and Toast.makeText needs a thread with a Looper.
        Toast.makeText(this.owner.context, this.messageRes, Toast.LENGTH_SHORT).show();
        return w_2.a;
    }
}
