/*
 * Receives the outcome of a font resource lookup for a TextAppearance: a found typeface is
 * restyled with textStyle and stored, the font is marked loaded, and the wrapped listener is
 * notified; a failure only marks it loaded and forwards the reason.
 */
package text.appearance;

import android.graphics.Typeface;

public final class FontLoaderCallback extends D.b_2 {
    public final TextAppearance appearance;
    public final g4.b_2 delegate;

    public FontLoaderCallback(TextAppearance appearance, g4.b_2 delegate) {
        this.appearance = appearance;
        this.delegate = delegate;
    }

    @Override // D.b_2
    public void g(int reason) {
        this.appearance.fontLoaded = true;
        this.delegate.o(reason);
    }

    @Override // D.b_2
    public void h(Typeface typeface) {
        this.appearance.typeface = Typeface.create(typeface, this.appearance.textStyle);
        this.appearance.fontLoaded = true;
        this.delegate.p(this.appearance.typeface, false);
    }
}
