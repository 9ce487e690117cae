/*
 * Lazily creates one process-wide SharedCache under the INSTANCE lock and returns it to every
 * caller. The first caller's application context is used when present, otherwise its own context;
 * later callers' contexts are ignored.
 */
package app.util;

import a3.SharedCache;

import android.content.Context;

public final class SharedCacheHolder {
    public static final SharedCacheHolder INSTANCE = new SharedCacheHolder();
    public SharedCache cache;

    public static SharedCache getSharedCache(Context context) {
        SharedCacheHolder holder = INSTANCE;
        SharedCache sharedCache;
        synchronized (holder) {
            if (holder.cache == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                holder.cache = new SharedCache(context, 2);
            }
            sharedCache = holder.cache;
        }
        return sharedCache;
    }
}
