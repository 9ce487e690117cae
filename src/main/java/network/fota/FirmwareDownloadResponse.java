/*
 * Holds three optional values, deltaUrl, fileSize and md5sum, each null when absent. All fields
 * are final: the no-argument constructor gives an all-null value, and
 * FirmwareDownloadResponseSerializer.c calls the bit-mask constructor. equals, hashCode and
 * toString cover all three fields by value.
 */
package network.fota;

@F5.f_2
public final class FirmwareDownloadResponse {
    /**
     * Hands out FirmwareDownloadResponseSerializer.instance.
     */
    public static final FirmwareDownloadResponseCompanion Companion = new FirmwareDownloadResponseCompanion();
    public final String deltaUrl;
    public final Long fileSize;
    public final String md5sum;

    public FirmwareDownloadResponse() {
        this.deltaUrl = null;
        this.fileSize = null;
        this.md5sum = null;
    }

    // Each bit of seen marks a field that was present when decoding
    public FirmwareDownloadResponse(int seen, String deltaUrl, Long fileSize, String md5sum) {
        // Example: seen = 5 (bits 1 and 4) keeps deltaUrl and md5sum and leaves fileSize null.
        if ((seen & 1) == 0) {
            this.deltaUrl = null;
        } else {
            this.deltaUrl = deltaUrl;
        }
        if ((seen & 2) == 0) {
            this.fileSize = null;
        } else {
            this.fileSize = fileSize;
        }
        if ((seen & 4) == 0) {
            this.md5sum = null;
        } else {
            this.md5sum = md5sum;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirmwareDownloadResponse)) {
            return false;
        }
        FirmwareDownloadResponse firmwareDownloadResponse = (FirmwareDownloadResponse) obj;
        if (!m5.g_2.a(this.deltaUrl, firmwareDownloadResponse.deltaUrl)) {
            return false;
        }
        if (!m5.g_2.a(this.fileSize, firmwareDownloadResponse.fileSize)) {
            return false;
        }
        if (!m5.g_2.a(this.md5sum, firmwareDownloadResponse.md5sum)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String deltaUrl = this.deltaUrl;
        int md5sumHash = 0;
        // Folds as 31 * (31 * hash(deltaUrl) + hash(fileSize)) + hash(md5sum), with 0 for each
        // null, so an all-null value hashes to 0.
        int deltaUrlPart = (deltaUrl == null ? 0 : deltaUrl.hashCode()) * 31;
        Long fileSize = this.fileSize;
        int fileSizePart = (deltaUrlPart + (fileSize == null ? 0 : fileSize.hashCode())) * 31;
        String md5sum = this.md5sum;
        if (md5sum != null) {
            md5sumHash = md5sum.hashCode();
        }
        return fileSizePart + md5sumHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FirmwareDownloadResponse(deltaUrl=");
        sb.append(this.deltaUrl);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", md5sum=");
        return q0.d_2.f(sb, this.md5sum, ")");
    }
}
