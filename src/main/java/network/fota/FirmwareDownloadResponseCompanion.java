/*
 * Returns the one shared serializer instance for FirmwareDownloadResponse.
 */
package network.fota;

public final class FirmwareDownloadResponseCompanion {
    public final F5.a_2 serializer() {
        return FirmwareDownloadResponseSerializer.instance;
    }
}
