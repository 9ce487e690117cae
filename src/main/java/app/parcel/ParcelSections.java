/*
 * Writes and reads tagged sections of an Android Parcel, where each section starts with a two-int
 * header giving its length and then its tag. On the write side, beginSection records where each
 * header starts and fills in the previous section's length once the next section begins. On the
 * read side, skipToTag jumps from header to header, using each stored length to reach the next
 * one. copyWithIndent builds a reader for the section just entered, sharing the three caches and
 * adding two spaces to the indent.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import collection.CacheMap;

import text.Strings;

public final class ParcelSections extends ParcelBase {
    public final int startPosition;
    public final int endPosition;
    public final String indent;
    public final Parcel parcel;
    public final SparseIntArray sectionOffsets = new SparseIntArray();
    /**
     * -1 means no section has been begun yet, so there is no earlier length to fill in.
     */
    public int currentSection = -1;
    /**
     * -1 until the first header has been read.
     */
    public int nextTag = -1;
    /**
     * Offset of the next header to read.
     */
    public int position;

    public ParcelSections(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(), new CacheMap(), new CacheMap());
    }

    public ParcelSections(Parcel parcel, int startPosition, int endPosition, String indent, CacheMap readCache, CacheMap writeCache, CacheMap classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }

    @Override
    public final ParcelSections copyWithIndent() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int end = this.position;
        // If no header has been read yet, the copy runs to the outer end.
        if (end == this.startPosition) {
            end = this.endPosition;
        }
        return new ParcelSections(parcel, dataPosition, end, Strings.concat(new StringBuilder(), this.indent, "  "), this.readCache, this.writeCache, this.classCache);
    }

    @Override
    public final boolean skipToTag(int tag) {
        // Each section starts with its length and its tag; jump from header to header.
        while (true) {
            int current = this.position;
            if (current < this.endPosition) {
                int next = this.nextTag;
                if (next == tag) {
                    return true;
                }
                // Tags are compared as decimal strings, so order is lexicographic: looking for 2
                // scans past 10 ("10" < "2") but stops with false at 3.
                if (String.valueOf(next).compareTo(String.valueOf(tag)) > 0) {
                    return false;
                }
                int start = this.position;
                this.parcel.setDataPosition(start);
                int readInt = this.parcel.readInt();
                this.nextTag = this.parcel.readInt();
                // The stored length counts from the header's own start, so adding it lands on the
                // next header.
                this.position = readInt + start;
            } else {
                // At the end of the range, success depends only on whether the last header read
                // carried the wanted tag.
                return this.nextTag == tag;
            }
        }
    }

    @Override
    public final void beginSection(int tag) {
        int previous = this.currentSection;
        SparseIntArray sparseIntArray = this.sectionOffsets;
        Parcel parcel = this.parcel;
        if (previous >= 0) {
            // Write the length of the previous section into its header.
            int offset = sparseIntArray.get(previous);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(offset);
            // The length is measured from the header's start, so it includes the 8 header bytes,
            // which matches the way skipToTag adds it to start.
            parcel.writeInt(dataPosition - offset);
            parcel.setDataPosition(dataPosition);
        }
        this.currentSection = tag;
        // A repeated tag overwrites its earlier offset.
        sparseIntArray.put(tag, parcel.dataPosition());
        // 0 is written as the length for now, to be filled in when the next section begins.
        parcel.writeInt(0);
        parcel.writeInt(tag);
    }
}
