/*
 * Shared accessor that yields a Version's minor number boxed as an Integer, used by
 * Version.compareVersions.
 */
package version;

import m5.j_2;

public final class MinorField extends j_2 {
    public static final MinorField instance = new MinorField("minor", "getMinor()I");

    public MinorField(String name, String signature) {
        super(name, signature);
    }

    @Override
    public Object h(Object obj) {
        return Integer.valueOf(((Version) obj).minor);
    }
}
