/*
 * Turns FirmwareRequest into three indexed string elements and back. The static block builds one
 * shared instance and the descriptor used by a, c and d. a writes each field at its index between
 * opening and closing a structure. c reads indexes until -1 and records each one seen as a bit
 * passed to the FirmwareRequest constructor, so missing fields stay null. b lists one child
 * serializer per index.
 */
package network.fota;

import J5.A_2;
import J5.X_2;
import J5.i0_2;

import L5.q_2;

public final class FirmwareRequestSerializer implements A_2 {
    public static final FirmwareRequestSerializer instance;
    private static final H5.g_2 descriptor;

    static {
        FirmwareRequestSerializer firmwareRequestSerializer = new FirmwareRequestSerializer();
        instance = firmwareRequestSerializer;
        // The 3 equals the number of names below, whose order sets indexes 0, 1 and 2 in a and c.
        X_2 generatedDescriptor = new X_2("com.prilazo.network.entities.fota.FirmwareRequest", firmwareRequestSerializer, 3);
        generatedDescriptor.m("version", true);
        generatedDescriptor.m("model", true);
        // Index 2 is registered as "device_uuid" while the field that holds it is uuid.
        generatedDescriptor.m("device_uuid", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(q_2 encoder, Object value) {
        FirmwareRequest firmwareRequest = (FirmwareRequest) value;
        m5.g_2.e(firmwareRequest, "value");
        H5.g_2 descriptor = FirmwareRequestSerializer.descriptor;
        q_2 output = encoder.a(descriptor);
        // Each field is written only when it is non-null or when output.s returns true; all three
        // go through i0_2.a.
        if (output.s(descriptor) || firmwareRequest.version != null) {
            output.m(descriptor, 0, i0_2.a, firmwareRequest.version);
        }
        if (output.s(descriptor) || firmwareRequest.model != null) {
            output.m(descriptor, 1, i0_2.a, firmwareRequest.model);
        }
        if (output.s(descriptor) || firmwareRequest.uuid != null) {
            output.m(descriptor, 2, i0_2.a, firmwareRequest.uuid);
        }
        // Closes the structure opened by encoder.a.
        output.r(descriptor);
    }

    @Override
    public final F5.a_2[] b() {
        i0_2 stringSerializer = i0_2.a;
        return new F5.a_2[]{V5.l_2.p(stringSerializer), V5.l_2.p(stringSerializer), V5.l_2.p(stringSerializer)};
    }

    @Override
    public final Object c(I5.b_2 decoder) {
        H5.g_2 descriptor = FirmwareRequestSerializer.descriptor;
        I5.a_2 input = decoder.j(descriptor);
        String version = null;
        String model = null;
        String uuid = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = input.o(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                version = (String) input.n(descriptor, 0, i0_2.a, version);
                seen |= 1;
            } else if (index == 1) {
                model = (String) input.n(descriptor, 1, i0_2.a, model);
                seen |= 2;
            } else if (index != 2) {
                // Indexes outside 0 to 2 stop decoding with F5.h carrying that index.
                throw new F5.h(index);
            } else {
                uuid = (String) input.n(descriptor, 2, i0_2.a, uuid);
                seen |= 4;
            }
        }
        input.q(descriptor);
        // Example: input with only version and device_uuid gives seen = 5, so model comes out
        // null.
        return new FirmwareRequest(seen, version, model, uuid);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
