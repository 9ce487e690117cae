/*
 * Holds a pre-release label and number, ordered first by a rank fixed from the label and then by
 * the number. alpha, beta and rc rank 1, 2 and 3; any other label ranks Integer.MAX_VALUE, so it
 * sorts after all three.
 */
package version;

import Y4.h;

import Z4.y_2;

import m5.g_2;

public final class PreRelease implements Comparable<PreRelease> {
    public Object tag;
    public final String label;
    public final int number;
    public final int rank;

    public PreRelease(int number, String label) {
        g_2.e(label, "label");
        this.label = label;
        this.number = number;
        Integer knownRank = (Integer) y_2.b0(new h[]{new h("alpha", 1), new h("beta", 2), new h("rc", 3)}).get(label);
        this.rank = knownRank != null ? knownRank.intValue() : Integer.MAX_VALUE;
    }

    @Override // java.lang.Comparable
    public int compareTo(PreRelease other) {
        g_2.e(other, "other");
        // Numbers matter only when ranks tie, so beta 5 against rc 1 is settled by ranks 2 and 3
        // alone.
        return this.rank != other.rank ? g_2.f(this.rank, ((PreRelease) other).rank) : g_2.f(this.number, other.number);
    }

    /**
     * Equality and hashCode use label and number; rank follows from the label, so it needs no
     * separate check.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreRelease)) {
            return false;
        }
        PreRelease preRelease = (PreRelease) obj;
        if (g_2.a(this.label, preRelease.label) && this.number == preRelease.number) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Integer.hashCode(this.number) + (this.label.hashCode() * 31);
    }

    public String toString() {
        return "PreRelease(label=" + this.label + ", number=" + this.number + ")";
    }
}
