/*
 * Device stand-in: the device's recovery. Robolectric has no recovery service, so this shadow of
 * android.os.RecoverySystem records each package that the app asks recovery to install.
 */
package stubs.device;

import android.content.Context;
import android.os.RecoverySystem;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(RecoverySystem.class)
public class ShadowRecoverySystem {
    public static final List<File> installed = new CopyOnWriteArrayList<>();

    @Implementation
    protected static void installPackage(Context context, File packageFile) {
        installed.add(packageFile);
    }

    @Resetter
    public static void reset() {
        installed.clear();
    }
}
