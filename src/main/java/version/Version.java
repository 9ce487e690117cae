/*
 * Represents a version as major, minor and patch numbers plus a pre-release part. Ordering walks
 * accessors for those four fields in turn and returns the first non-zero comparison, so 2.0.0
 * sorts after 1.9.9 whatever their suffixes. equals checks the same four fields.
 */
package version;

import l5.l_2;

import m5.g_2;

public final class Version implements Comparable<Version> {
    public final int major;
    public final int minor;
    public final int patch;
    public final PreRelease preRelease;

    public Version(int major, int minor, int patch, PreRelease preRelease) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
    }

    /**
     * Example: 1.2.3-beta1 against 1.2.3-rc1 ties on major, minor and patch, and is then settled
     * by pre-release ranks 2 and 3.
     */
    public final int compareVersions(Version other) {
        g_2.e(other, "other");
        // The array order is the precedence order; reordering it changes how versions sort.
        l_2[] properties = {MajorField.instance, MinorField.instance, PatchField.instance, PreReleaseField.instance};
        for (int index = 0; index < 4; index++) {
            l_2 property = properties[index];
            Comparable left = (Comparable) property.j(this);
            Comparable right = (Comparable) property.j(other);
            // Nulls sort before any value
            int compare;
            // The same object or two nulls compare equal, and a null sorts before any non-null
            // value.
            if (left == right) {
                compare = 0;
            } else if (left == null) {
                compare = -1;
            } else if (right == null) {
                compare = 1;
            } else {
                compare = left.compareTo(right);
            }
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }

    @Override // java.lang.Comparable
    public int compareTo(Version version) {
        return compareVersions(version);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Version)) {
            return false;
        }
        Version version = (Version) obj;
        if (this.major != version.major) {
            return false;
        }
        if (this.minor != version.minor) {
            return false;
        }
        if (this.patch != version.patch) {
            return false;
        }
        return g_2.a(this.preRelease, version.preRelease);
    }

    public int hashCode() {
        int result = Integer.hashCode(this.major) * 31;
        result = (Integer.hashCode(this.minor) + result) * 31;
        result = (Integer.hashCode(this.patch) + result) * 31;
        // preRelease must be non-null here; VersionParser.parse always supplies one.
        return this.preRelease.hashCode() + result;
    }

    public String toString() {
        return "Version(major=" + this.major + ", minor=" + this.minor + ", patch=" + this.patch + ", preRelease=" + this.preRelease + ")";
    }
}
