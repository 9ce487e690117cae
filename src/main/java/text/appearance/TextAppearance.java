/*
 * Reads text styling (size, colour, style, typeface choice, font resource, shadow, letter spacing)
 * from a style resource once, then applies it to a TextPaint. typeface and fontLoaded are the
 * mutable state shared with FontLoaderCallback: once fontLoaded is true, getFont and fetchFont
 * reuse the stored typeface instead of looking the font up again. applyToPaint sets the font
 * first, then colour and shadow.
 */
package text.appearance;

import D.q_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import m2.e_2;

public final class TextAppearance {
    public final String fontFamily;
    public final int fontId;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final float shadowDx;
    public final float shadowDy;
    public final ColorStateList shadowColor;
    public final float shadowRadius;
    public final ColorStateList textColor;
    public float textSize;
    public final int textStyle;
    public final int typefaceIndex;
    public Typeface typeface;
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int styleRes) {
        TypedArray attributes = context.obtainStyledAttributes(styleRes, D3.a_2.A);
        this.textSize = attributes.getDimension(0, 0.0f);
        this.textColor = a.a_2.h(context, attributes, 3);
        a.a_2.h(context, attributes, 4);
        a.a_2.h(context, attributes, 5);
        this.textStyle = attributes.getInt(2, 0);
        // Defaults to 1, which ensureTypeface maps to sans-serif.
        this.typefaceIndex = attributes.getInt(1, 1);
        // The font is read from index 12, or from index 10 when 12 is unset
        int fontIndex = 12;
        if (!attributes.hasValue(12)) {
            fontIndex = 10;
        }
        // A fontId of 0 means no font resource; fetchFont then reports the fallback at once.
        this.fontId = attributes.getResourceId(fontIndex, 0);
        this.fontFamily = attributes.getString(fontIndex);
        attributes.getBoolean(14, false);
        this.shadowColor = a.a_2.h(context, attributes, 6);
        this.shadowDx = attributes.getFloat(7, 0.0f);
        this.shadowDy = attributes.getFloat(8, 0.0f);
        this.shadowRadius = attributes.getFloat(9, 0.0f);
        attributes.recycle();
        TypedArray spacingAttributes = context.obtainStyledAttributes(styleRes, D3.a_2.s);
        // hasLetterSpacing records whether the attribute was given at all, so an explicit 0 is
        // still set on the paint.
        this.hasLetterSpacing = spacingAttributes.hasValue(0);
        this.letterSpacing = spacingAttributes.getFloat(0, 0.0f);
        spacingAttributes.recycle();
    }

    /**
     * Fills typeface only while it is null: from the family name if any, else from the generic
     * face chosen by typefaceIndex, restyled with textStyle. Example: index 2 gives SERIF;
     * anything but 1, 2 or 3 gives DEFAULT.
     */
    public void ensureTypeface() {
        if (this.typeface == null) {
            String family = this.fontFamily;
            if (family != null) {
                this.typeface = Typeface.create(family, this.textStyle);
            }
        }
        if (this.typeface == null) {
            int index = this.typefaceIndex;
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        this.typeface = Typeface.DEFAULT;
                    } else {
                        this.typeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.typeface = Typeface.SERIF;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    /**
     * With a ready font resource the paint gets it directly and callback is not used. Otherwise
     * the fallback is set now and fetchFont later updates the paint through
     * DelegatingFontCallback, which also informs callback.
     */
    public void applyFontToPaint(Context context, TextPaint textPaint, g4.b_2 callback) {
        if (hasFontResource(context)) {
            applyTypefaceToPaint(context, textPaint, getFont(context));
            return;
        }
        ensureTypeface();
        applyTypefaceToPaint(context, textPaint, this.typeface);
        fetchFont(context, new DelegatingFontCallback(this, context, textPaint, callback));
    }

    /**
     * Answers callback at once with fromCache true when the font is already loaded or fontId is 0;
     * otherwise hands a FontLoaderCallback to q_2.b. Lookup exceptions mark the font loaded and
     * report reason 1 for a missing resource, -3 for anything else.
     */
    public void fetchFont(Context context, g4.b_2 callback) {
        if (hasFontResource(context)) {
            getFont(context);
        } else {
            ensureTypeface();
        }
        if (this.fontId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            callback.p(this.typeface, true);
            return;
        }
        try {
            D.b_2 fontCallback = new FontLoaderCallback(this, callback);
            // A restricted context gets no lookup; a(-4) is called on the loader callback instead.
            if (context.isRestricted()) {
                fontCallback.a(-4);
            } else {
                q_2.b(context, this.fontId, new TypedValue(), 0, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException notFound) {
            this.fontLoaded = true;
            callback.o(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            callback.o(-3);
        }
    }

    /**
     * Loads fontId synchronously unless already loaded, restyling the result with textStyle; a
     * null result or a caught exception falls back to ensureTypeface. fontLoaded ends up true, so
     * later calls return the stored typeface.
     */
    public Typeface getFont(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface font = q_2.a(context, this.fontId);
                this.typeface = font;
                if (font != null) {
                    this.typeface = Typeface.create(font, this.textStyle);
                }
            } catch (Resources.NotFoundException | UnsupportedOperationException ignored) {
                // The fallback typeface below is used instead
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }
        ensureTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * True only when fontId is non-zero, the context is not restricted and q_2.b, asked without a
     * callback, returns a typeface.
     */
    public boolean hasFontResource(Context context) {
        int id = this.fontId;
        Typeface typeface = null;
        if (id != 0) {
            if (!context.isRestricted()) {
                typeface = q_2.b(context, id, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    public void applyToPaint(Context context, TextPaint textPaint, g4.b_2 callback) {
        applyFontToPaint(context, textPaint, callback);
        ColorStateList color = this.textColor;
        textPaint.setColor(color != null ? color.getColorForState(textPaint.drawableState, color.getDefaultColor()) : -16777216);
        ColorStateList colorStateList = this.shadowColor;
        // Both colours are resolved for the paint's drawableState; without a shadow colour the
        // shadow layer gets colour 0.
        int shadow = colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadow);
    }

    public void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface adjusted = e_2.u(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Styles the typeface lacks are faked on the paint
        int style = (~typeface.getStyle()) & this.textStyle;
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
