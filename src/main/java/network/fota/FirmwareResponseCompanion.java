/*
 * Returns the one shared serializer instance for FirmwareResponse.
 */
package network.fota;

public final class FirmwareResponseCompanion {
    public final F5.a_2 serializer() {
        return FirmwareResponseSerializer.instance;
    }
}
