/*
 * Unless cancelled is set, passes a typeface to j on the helper kept in fontHolder.r and calls
 * h(false) when j returns true. Success uses the delivered typeface; failure uses the one given at
 * construction.
 */
package text.appearance;

import O0.l_2;

import android.graphics.Typeface;

public final class FontStateCallback extends g4.b_2 {
    public final l_2 fontHolder;
    public boolean cancelled;
    public final Typeface typeface;

    public FontStateCallback(l_2 fontHolder, Typeface typeface) {
        this.typeface = typeface;
        this.fontHolder = fontHolder;
    }

    @Override // g4.b_2
    public void p(Typeface typeface, boolean fromCache) {
        if (!this.cancelled) {
            S3.b_2 helper = (S3.b_2) this.fontHolder.r;
            if (helper.j(typeface)) {
                helper.h(false);
            }
        }
    }

    @Override // g4.b_2
    public void o(int reason) {
        if (!this.cancelled) {
            S3.b_2 helper = (S3.b_2) this.fontHolder.r;
            if (helper.j(this.typeface)) {
                helper.h(false);
            }
        }
    }
}
