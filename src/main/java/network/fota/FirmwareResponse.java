/*
 * Wraps an optional FirmwareDataResponse plus the errorCode and message that BaseResponse exposes
 * through getCode and getMessage. When decoded, missing fields fall back to null data, code 0 and
 * an empty message, the same values FirmwareResponseSerializer.a leaves out. equals, hashCode and
 * toString cover all three fields by value.
 */
package network.fota;

import entities.BaseResponse;

@F5.f_2
public final class FirmwareResponse extends BaseResponse {
    /**
     * Hands out FirmwareResponseSerializer.instance.
     */
    public static final FirmwareResponseCompanion Companion = new FirmwareResponseCompanion();
    public final FirmwareDataResponse data;
    public final int errorCode;
    public final String message;

    @Override
    public final int getCode() {
        return this.errorCode;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirmwareResponse)) {
            return false;
        }
        FirmwareResponse firmwareResponse = (FirmwareResponse) obj;
        if (!m5.g_2.a(this.data, firmwareResponse.data)) {
            return false;
        }
        if (this.errorCode != firmwareResponse.errorCode) {
            return false;
        }
        if (!m5.g_2.a(this.message, firmwareResponse.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        FirmwareDataResponse firmwareDataResponse = this.data;
        int codeHash = 0;
        int hashCode;
        if (firmwareDataResponse == null) {
            hashCode = 0;
        } else {
            hashCode = firmwareDataResponse.hashCode();
        }
        int dataPart = hashCode * 31;
        int errorCode = this.errorCode;
        // Integer.hashCode(x) is x, so skipping the call for 0 gives the same value.
        if (errorCode != 0) {
            codeHash = Integer.hashCode(errorCode);
        }
        // Needs message to be non-null; the mask constructor puts "" in place of a missing one.
        // Example: data null, errorCode 5 and message "" give (0 * 31 + 5) * 31 + 0 = 155.
        return this.message.hashCode() + ((dataPart + codeHash) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FirmwareResponse(data=");
        sb.append(this.data);
        // errorCode is printed under the label code.
        sb.append(", code=");
        sb.append(this.errorCode);
        sb.append(", message=");
        return q0.d_2.f(sb, this.message, ")");
    }

    // Each bit of seen marks a field that was present when decoding
    public FirmwareResponse(int seen, FirmwareDataResponse firmwareDataResponse, int errorCode, String message) {
        // Example: seen = 2 keeps errorCode, sets data to null and sets message to "".
        if ((seen & 1) == 0) {
            this.data = null;
        } else {
            this.data = firmwareDataResponse;
        }
        if ((seen & 2) == 0) {
            this.errorCode = 0;
        } else {
            this.errorCode = errorCode;
        }
        if ((seen & 4) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }
    }
}
