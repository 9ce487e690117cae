/*
 * Turns FirmwareDownloadResponse into three indexed elements and back. The static block builds one
 * shared instance and the descriptor that a, c and d all use. a writes each field at its index
 * between opening and closing a structure. c reads indexes until -1, sets one bit per index seen
 * and hands that mask to the FirmwareDownloadResponse constructor, so fields that never arrived
 * stay null. b lists the child serializers in index order.
 */
package network.fota;

import J5.A_2;
import J5.L_2;
import J5.X_2;
import J5.i0_2;

import L5.q_2;

public final class FirmwareDownloadResponseSerializer implements A_2 {
    public static final FirmwareDownloadResponseSerializer instance;
    private static final H5.g_2 descriptor;

    static {
        FirmwareDownloadResponseSerializer firmwareDownloadResponseSerializer = new FirmwareDownloadResponseSerializer();
        instance = firmwareDownloadResponseSerializer;
        // The 3 equals the number of names below, and their order sets indexes 0, 1 and 2 for
        // deltaUrl, fileSize and md5sum in a and c.
        X_2 generatedDescriptor = new X_2("com.prilazo.network.entities.fota.FirmwareDownloadResponse", firmwareDownloadResponseSerializer, 3);
        generatedDescriptor.m("deltaUrl", true);
        generatedDescriptor.m("fileSize", true);
        generatedDescriptor.m("md5sum", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(q_2 encoder, Object value) {
        FirmwareDownloadResponse firmwareDownloadResponse = (FirmwareDownloadResponse) value;
        m5.g_2.e(firmwareDownloadResponse, "value");
        H5.g_2 descriptor = FirmwareDownloadResponseSerializer.descriptor;
        q_2 output = encoder.a(descriptor);
        // Each field is written only when it is non-null or when output.s returns true.
        if (output.s(descriptor) || firmwareDownloadResponse.deltaUrl != null) {
            output.m(descriptor, 0, i0_2.a, firmwareDownloadResponse.deltaUrl);
        }
        if (output.s(descriptor) || firmwareDownloadResponse.fileSize != null) {
            // Index 1 goes through L_2.a while indexes 0 and 2 share i0_2.a, the same pairing that
            // b lists.
            output.m(descriptor, 1, L_2.a, firmwareDownloadResponse.fileSize);
        }
        if (output.s(descriptor) || firmwareDownloadResponse.md5sum != null) {
            output.m(descriptor, 2, i0_2.a, firmwareDownloadResponse.md5sum);
        }
        // Closes the structure opened by encoder.a after all three checks.
        output.r(descriptor);
    }

    @Override
    public final F5.a_2[] b() {
        i0_2 stringSerializer = i0_2.a;
        return new F5.a_2[]{V5.l_2.p(stringSerializer), V5.l_2.p(L_2.a), V5.l_2.p(stringSerializer)};
    }

    @Override
    public final Object c(I5.b_2 decoder) {
        H5.g_2 descriptor = FirmwareDownloadResponseSerializer.descriptor;
        I5.a_2 input = decoder.j(descriptor);
        Long fileSize = null;
        String deltaUrl = null;
        String md5sum = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = input.o(descriptor);
            // -1 ends the loop; 0, 1 and 2 set bits 1, 2 and 4; any other index throws F5.h
            // carrying that index.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new F5.h(index);
                        }
                        md5sum = (String) input.n(descriptor, 2, i0_2.a, md5sum);
                        seen |= 4;
                    } else {
                        fileSize = (Long) input.n(descriptor, 1, L_2.a, fileSize);
                        seen |= 2;
                    }
                } else {
                    deltaUrl = (String) input.n(descriptor, 0, i0_2.a, deltaUrl);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        input.q(descriptor);
        // Example: deltaUrl and md5sum present gives seen = 5, so fileSize stays null.
        return new FirmwareDownloadResponse(seen, deltaUrl, fileSize, md5sum);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
