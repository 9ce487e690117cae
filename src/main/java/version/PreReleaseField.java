/*
 * Shared accessor that yields a Version's preRelease as is; it is the last key
 * Version.compareVersions checks.
 */
package version;

import m5.j_2;

public final class PreReleaseField extends j_2 {
    public static final PreReleaseField instance = new PreReleaseField("preRelease", "getPreRelease()Lcom/prilazo/alto/service/component/VersionCheckerImpl$PreRelease;");

    public PreReleaseField(String name, String signature) {
        super(name, signature);
    }

    @Override
    public Object h(Object obj) {
        return ((Version) obj).preRelease;
    }
}
