/*
 * Holds two optional values, releaseNotes and downloadInfo, each null when absent. The fields are
 * final: the no-argument constructor gives an all-null value, and FirmwareDataResponseSerializer.c
 * calls the bit-mask constructor after reading. equals, hashCode and toString work on both fields
 * by value.
 */
package network.fota;

@F5.f_2
public final class FirmwareDataResponse {
    /**
     * Hands out FirmwareDataResponseSerializer.instance.
     */
    public static final FirmwareDataResponseCompanion Companion = new FirmwareDataResponseCompanion();
    public final DownloadRepository releaseNotes;
    public final FirmwareDownloadResponse downloadInfo;

    public FirmwareDataResponse() {
        this.releaseNotes = null;
        this.downloadInfo = null;
    }

    // Each bit of seen marks a field that was present when decoding
    public FirmwareDataResponse(int seen, DownloadRepository releaseNotes, FirmwareDownloadResponse downloadInfo) {
        // Example: seen = 2 keeps downloadInfo and sets releaseNotes to null, whatever value was
        // passed for it.
        if ((seen & 1) == 0) {
            this.releaseNotes = null;
        } else {
            this.releaseNotes = releaseNotes;
        }
        if ((seen & 2) == 0) {
            this.downloadInfo = null;
        } else {
            this.downloadInfo = downloadInfo;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirmwareDataResponse)) {
            return false;
        }
        FirmwareDataResponse firmwareDataResponse = (FirmwareDataResponse) obj;
        if (!m5.g_2.a(this.releaseNotes, firmwareDataResponse.releaseNotes)) {
            return false;
        }
        if (!m5.g_2.a(this.downloadInfo, firmwareDataResponse.downloadInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        DownloadRepository releaseNotes = this.releaseNotes;
        int downloadInfoHash = 0;
        // Computes 31 * hash(releaseNotes) + hash(downloadInfo), using 0 for null, so two all-null
        // values both hash to 0, in line with equals.
        int releaseNotesPart = (releaseNotes == null ? 0 : releaseNotes.hashCode()) * 31;
        FirmwareDownloadResponse downloadInfo = this.downloadInfo;
        if (downloadInfo != null) {
            downloadInfoHash = downloadInfo.hashCode();
        }
        return releaseNotesPart + downloadInfoHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FirmwareDataResponse(releaseNotes=");
        sb.append(this.releaseNotes);
        sb.append(", downloadInfo=");
        sb.append(this.downloadInfo);
        sb.append(')');
        return sb.toString();
    }
}
