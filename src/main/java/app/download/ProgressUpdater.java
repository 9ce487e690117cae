/*
 * Writes a download percentage into the progress dialog's text view as a suspendable task. g runs
 * n on a fresh copy made by k, and n does nothing when no dialog was given.
 */
package app.download;

import Y4.w_2;

import app.databinding.ProgressDialogBinding;

import app.dialog.DownloadProgressDialog;

import app.progress.ProgressState;

import app.progress.ProgressUpdate;

import c5.d_2;

import e5.i;

import l5.p_2;

import m5.g_2;

import v5.y_2;

public final class ProgressUpdater extends i implements p_2 {
    public final DownloadProgressDialog binding;
    public final ProgressState progress;

    public ProgressUpdater(DownloadProgressDialog dialog, ProgressState progressState, d_2 continuation) {
        super(2, continuation);
        this.binding = dialog;
        this.progress = progressState;
    }

    @Override
    public final Object g(Object obj, Object completion) {
        y_2 scope = (y_2) obj;
        return ((ProgressUpdater) k((d_2) completion, scope)).n(w_2.a);
    }

    @Override
    public final d_2 k(d_2 continuation, Object obj) {
        return new ProgressUpdater(this.binding, this.progress, continuation);
    }

    @Override
    public final Object n(Object obj) {
        Y4.a_2.d(obj);
        DownloadProgressDialog dialog = this.binding;
        if (dialog != null) {
            // The progress state must be a ProgressUpdate; any other type makes this cast throw
            // ClassCastException.
            int percent = ((ProgressUpdate) this.progress).percent;
            W.d_2 viewBinding = dialog.binding;
            if (viewBinding != null) {
                ProgressDialogBinding progressBinding = (ProgressDialogBinding) viewBinding;
                // The text is the bare number followed by a space and a percent sign, so a percent
                // of 42 shows as "42 %".
                progressBinding.progressText.setText(percent + " %");
            } else {
                // A dialog whose binding is still null is reported through g_2.i and then throw
                // null, which Java turns into a NullPointerException.
                g_2.i("binding");
                throw null;
            }
        }
        return w_2.a;
    }
}
