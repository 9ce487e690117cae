/*
 * Shows or dismisses the download progress dialog held by a DownloadRepository, chosen by the
 * enabled flag fixed at construction. As with the other tasks here, g runs n on a fresh copy made
 * by k.
 */
package app.download;

import Y4.w_2;

import android.app.Dialog;

import app.dialog.DownloadProgressDialog;

import c5.d_2;

import e5.i;

import l5.p_2;

import v5.y_2;

public final class DialogToggler extends i implements p_2 {
    public final boolean enabled;
    public final DownloadRepository owner;

    public DialogToggler(boolean enabled, DownloadRepository downloadRepository, d_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.owner = downloadRepository;
    }

    @Override
    public final Object g(Object obj, Object completion) {
        y_2 scope = (y_2) obj;
        return ((DialogToggler) k((d_2) completion, scope)).n(w_2.a);
    }

    @Override
    public final d_2 k(d_2 continuation, Object obj) {
        return new DialogToggler(this.enabled, this.owner, continuation);
    }

    @Override
    public final Object n(Object obj) {
        Y4.a_2.d(obj);
        w_2 result = w_2.a;
        boolean enabled = this.enabled;
        DownloadRepository downloadRepository = this.owner;
        // Enabling always builds a new DownloadProgressDialog from the repository's context, calls
        // create before show, and stores it as progressListener so a later disabling run can find
        // it.
        if (enabled) {
            DownloadProgressDialog progressDialog = new DownloadProgressDialog(downloadRepository.context);
            progressDialog.create();
            downloadRepository.progressListener = progressDialog;
            progressDialog.show();
        } else {
            Dialog dialog = downloadRepository.progressListener;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                // Disabling with no stored dialog returns null instead of w_2.a; after a dismiss,
                // the stored reference is left in place.
                result = null;
            }
        }
        return result;
    }
}
