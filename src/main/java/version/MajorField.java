/*
 * Shared accessor that yields a Version's major number boxed as an Integer, used by
 * Version.compareVersions.
 */
package version;

import m5.j_2;

public final class MajorField extends j_2 {
    public static final MajorField instance = new MajorField("major", "getMajor()I");

    public MajorField(String name, String signature) {
        super(name, signature);
    }

    @Override
    public Object h(Object obj) {
        return Integer.valueOf(((Version) obj).major);
    }
}
