/*
 * Carries three optional strings: version, model and uuid. Code can build it with the
 * three-argument constructor, which stores each value as given, while FirmwareRequestSerializer.c
 * uses the bit-mask constructor. Unlike the response types, it has no no-argument constructor.
 * equals, hashCode and toString cover all three fields by value.
 */
package network.fota;

@F5.f_2
public final class FirmwareRequest {
    /**
     * Hands out FirmwareRequestSerializer.instance.
     */
    public static final FirmwareRequestCompanion Companion = new FirmwareRequestCompanion();
    public final String version;
    public final String model;
    public final String uuid;

    // Each bit of seen marks a field that was present when decoding
    public FirmwareRequest(int seen, String version, String model, String uuid) {
        // Example: seen = 3 keeps version and model and sets uuid to null.
        if ((seen & 1) == 0) {
            this.version = null;
        } else {
            this.version = version;
        }
        if ((seen & 2) == 0) {
            this.model = null;
        } else {
            this.model = model;
        }
        if ((seen & 4) == 0) {
            this.uuid = null;
        } else {
            this.uuid = uuid;
        }
    }

    /**
     * Stores the values directly, with no mask; a null argument stays null.
     */
    public FirmwareRequest(String version, String model, String uuid) {
        this.version = version;
        this.model = model;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirmwareRequest)) {
            return false;
        }
        FirmwareRequest firmwareRequest = (FirmwareRequest) obj;
        if (!m5.g_2.a(this.version, firmwareRequest.version)) {
            return false;
        }
        if (!m5.g_2.a(this.model, firmwareRequest.model)) {
            return false;
        }
        if (!m5.g_2.a(this.uuid, firmwareRequest.uuid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String version = this.version;
        int uuidHash = 0;
        // Folds as 31 * (31 * hash(version) + hash(model)) + hash(uuid), with 0 for each null.
        int versionPart = (version == null ? 0 : version.hashCode()) * 31;
        String model = this.model;
        int modelPart = (versionPart + (model == null ? 0 : model.hashCode())) * 31;
        String uuid = this.uuid;
        if (uuid != null) {
            uuidHash = uuid.hashCode();
        }
        return modelPart + uuidHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FirmwareRequest(version=");
        sb.append(this.version);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", uuid=");
        return q0.d_2.f(sb, this.uuid, ")");
    }
}
