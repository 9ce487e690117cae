/*
 * Builds a Version from a version string such as 1.2.3-rc2, using the pieces produced around the
 * "-" and "_" separators: the first piece is read as dot-separated numbers, a second piece as the
 * pre-release suffix. Non-numeric components become 0, and a suffix made only of digits and dots
 * gives an empty label with number 0.
 */
package version;

import I1.VersionChecker;

import Z4.j_2;
import Z4.k_2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import m5.g_2;

import s5.h;
import s5.i;
import s5.l_2;
import s5.s_2;

public final class VersionParser implements VersionChecker {
    public final Context context;

    public VersionParser(Context context) {
        this.context = context;
    }

    public static final Version parse(String version) {
        List parts = l_2.C0(version, new String[]{"-", "_"}, 2, 2);
        int preReleaseNumber = 0;
        Integer num = 0;
        Iterable numbers = (Iterable) l_2.C0((CharSequence) parts.get(0), new String[]{"."}, 0, 6);
        ArrayList parsed = new ArrayList<>(Z4.l_2.A(numbers, 10));
        for (String number : (Iterable<String>) numbers) {
            // When s_2.c0 returns null for a component, 0 is stored in its place.
            Integer value = s_2.c0(number);
            parsed.add(Integer.valueOf(value != null ? value.intValue() : 0));
        }
        // Zeros are appended so that missing minor and patch numbers read as 0
        ArrayList padded = j_2.K(parsed, (Iterable) k_2.x(new Integer[]{num, num, num}));
        // Only the first three entries are read, so "4" gives 4.0.0 and extra components are
        // ignored.
        int major = ((Number) padded.get(0)).intValue();
        int minor = ((Number) padded.get(1)).intValue();
        int patch = ((Number) padded.get(2)).intValue();
        String label = "";
        PreRelease preRelease;
        if (parts.size() > 1) {
            // The label is the leading non-digits up to a dot and the number the digits right after
            // them. "rc2" and "rc.2" give ("rc", 2), and "beta" gives ("beta", 0).
            Pattern pattern = Pattern.compile("([^\\d.]+)\\.?(\\d*)");
            g_2.d(pattern, "compile(...)");
            CharSequence suffix = (CharSequence) parts.get(1);
            g_2.e(suffix, "input");
            Matcher matcher = pattern.matcher(suffix);
            g_2.d(matcher, "matcher(...)");
            O0.e_2 match;
            // Only the first match is used; with none the label stays empty and the number 0.
            if (!matcher.find(0)) {
                match = null;
            } else {
                match = new O0.e_2(matcher, suffix);
            }
            if (match != null) {
                h group = ((i) match.s_3).c(1);
                if (group != null) {
                    label = group.a;
                }
            }
            if (match != null) {
                h group = ((i) match.s_3).c(2);
                if (group != null) {
                    Integer value = s_2.c0(group.a);
                    if (value != null) {
                        preReleaseNumber = value;
                    }
                }
            }
            preRelease = new PreRelease(preReleaseNumber, label);
        } else {
            // A plain version's label is none of alpha, beta or rc, so it ranks Integer.MAX_VALUE
            // and 1.0.0 sorts after 1.0.0-rc3.
            preRelease = new PreRelease(0, "");
        }
        return new Version(major, minor, patch, preRelease);
    }
}
