/*
 * Runs three platform calls (reading a link's addresses, reading a system property, starting a
 * service as a given user) inside try blocks that catch any Throwable, so none of their failures
 * reaches the caller. A single shared instance and the system user handle are set once when the
 * class loads.
 */
package system;

import Y4.a_2;
import Y4.j_2;

import android.content.Context;
import android.content.Intent;
import android.net.LinkProperties;
import android.os.SystemProperties;
import android.os.UserHandle;

import java.util.List;

import m5.g_2;

public final class SafeSystemCalls {

    public static final SafeSystemCalls instance;
    public static final UserHandle systemUser;

    static {
        final SafeSystemCalls safeSystemCalls;
        instance = safeSystemCalls = new SafeSystemCalls();
        systemUser = UserHandle.SYSTEM;
    }

    public static final List getAddresses(LinkProperties linkProperties) {
        Object object;
        try {
            object = linkProperties.getAllAddresses();
        } catch (Throwable e) {
            object = a_2.b(e);
        }

        // When j_2.b holds for the result, the caller gets null instead of it.
        if (j_2.b(object)) {
            object = null;
        }

        return (List) object;
    }

    public static final String getSystemProperty(String key) {
        Object object;
        try {
            object = SystemProperties.get(key, "");
        } catch (Throwable e) {
            object = a_2.b(e);
        }

        // The same check here yields an empty string, matching the default passed to
        // SystemProperties.get.
        if (j_2.b(object)) {
            object = "";
        }

        return (String) object;
    }

    public static final void startServiceSafely(Context context, Intent intent, UserHandle user) {
        g_2.e(context, "context");
        g_2.e(user, "user");
        try {
            context.startServiceAsUser(intent, user);
        } catch (Throwable e) {
            a_2.b(e);
        }
    }
}
