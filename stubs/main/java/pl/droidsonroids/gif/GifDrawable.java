/*
 * Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable). The library decodes GIFs in
 * native code built for Android only, which cannot load on this host; this stand-in shows the
 * asset's first frame, decoded by the platform, and does not animate.
 */
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {
    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        super(null, decode(assets, assetName));
    }

    private static android.graphics.Bitmap decode(AssetManager assets, String assetName) throws IOException {
        try (InputStream input = assets.open(assetName)) {
            return BitmapFactory.decodeStream(input);
        }
    }
}
