/*
 * A ResultProvider whose answers never depend on their arguments: getResultCode always returns the
 * value given to the constructor, and checkAccess always returns 0.
 */
package app.binder;

import android.content.Context;

public final class FixedResultProvider implements ResultProvider {
    public final int resultCode;

    public FixedResultProvider(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public int getResultCode(Context context, String name) {
        return resultCode;
    }

    @Override
    public int checkAccess(Context context, String captureUrl, boolean capturePositionUrl) {
        return 0;
    }
}
