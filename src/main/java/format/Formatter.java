/*
 * Declares conversion of a byte count to text, plus an emptiness check.
 */
package format;

public interface Formatter {
    String format(long bytes);

    boolean isEmpty();
}
