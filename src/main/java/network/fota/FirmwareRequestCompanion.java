/*
 * Returns the one shared serializer instance for FirmwareRequest.
 */
package network.fota;

public final class FirmwareRequestCompanion {
    public final F5.a_2 serializer() {
        return FirmwareRequestSerializer.instance;
    }
}
