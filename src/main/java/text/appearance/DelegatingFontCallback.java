/*
 * Font-load listener that, when a typeface arrives, first applies it to the stored paint through
 * the owning TextAppearance and then forwards the same event to the wrapped listener; failures go
 * straight to the wrapped listener.
 */
package text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class DelegatingFontCallback extends g4.b_2 {
    public final TextAppearance appearance;
    public final Context context;
    public final g4.b_2 delegate;
    public final TextPaint paint;

    public DelegatingFontCallback(TextAppearance appearance, Context context, TextPaint paint, g4.b_2 delegate) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override // g4.b_2
    public void p(Typeface typeface, boolean fromCache) {
        this.appearance.applyTypefaceToPaint(this.context, this.paint, typeface);
        this.delegate.p(typeface, fromCache);
    }

    @Override // g4.b_2
    public void o(int reason) {
        this.delegate.o(reason);
    }
}
