/*
 * Shared accessor that yields a Version's patch number boxed as an Integer, used by
 * Version.compareVersions.
 */
package version;

import m5.j_2;

public final class PatchField extends j_2 {
    public static final PatchField instance = new PatchField("patch", "getPatch()I");

    public PatchField(String name, String signature) {
        super(name, signature);
    }

    @Override
    public Object h(Object obj) {
        return Integer.valueOf(((Version) obj).patch);
    }
}
