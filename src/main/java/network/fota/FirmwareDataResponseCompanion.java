/*
 * Returns the one shared serializer instance for FirmwareDataResponse.
 */
package network.fota;

public final class FirmwareDataResponseCompanion {
    public final F5.a_2 serializer() {
        return FirmwareDataResponseSerializer.instance;
    }
}
