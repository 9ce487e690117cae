/*
 * Turns FirmwareDataResponse into a sequence of indexed elements and back. The static block builds
 * one shared instance and the descriptor every method uses. a opens a structure on the encoder,
 * writes each field at its index and then closes it. c reads indexes until -1 and passes a bit
 * mask of what it saw to the FirmwareDataResponse constructor, so absent fields stay null. b lists
 * the child serializers in the same index order, and d returns the descriptor.
 */
package network.fota;

import J5.A_2;
import J5.X_2;

import L5.q_2;

public final class FirmwareDataResponseSerializer implements A_2 {
    public static final FirmwareDataResponseSerializer instance;
    private static final H5.g_2 descriptor;

    static {
        FirmwareDataResponseSerializer firmwareDataResponseSerializer = new FirmwareDataResponseSerializer();
        instance = firmwareDataResponseSerializer;
        // The 2 passed here equals the number of names registered below, and their order fixes the
        // indexes 0 and 1 used in a and c.
        X_2 generatedDescriptor = new X_2("com.prilazo.network.entities.fota.FirmwareDataResponse", firmwareDataResponseSerializer, 2);
        generatedDescriptor.m("releaseNotes", true);
        // Index 1 is registered as "version" although a and c use it for downloadInfo.
        generatedDescriptor.m("version", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(q_2 encoder, Object value) {
        FirmwareDataResponse firmwareDataResponse = (FirmwareDataResponse) value;
        m5.g_2.e(firmwareDataResponse, "value");
        H5.g_2 descriptor = FirmwareDataResponseSerializer.descriptor;
        q_2 output = encoder.a(descriptor);
        // A null field is left out unless output.s returns true, in which case the null itself is
        // written.
        if (output.s(descriptor) || firmwareDataResponse.releaseNotes != null) {
            output.m(descriptor, 0, DownloadRepositorySerializer.instance, firmwareDataResponse.releaseNotes);
        }
        if (output.s(descriptor) || firmwareDataResponse.downloadInfo != null) {
            output.m(descriptor, 1, FirmwareDownloadResponseSerializer.instance, firmwareDataResponse.downloadInfo);
        }
        // Closes what encoder.a opened, and runs after both fields whether or not they were
        // written.
        output.r(descriptor);
    }

    @Override
    public final F5.a_2[] b() {
        return new F5.a_2[]{V5.l_2.p(DownloadRepositorySerializer.instance), V5.l_2.p(FirmwareDownloadResponseSerializer.instance)};
    }

    @Override
    public final Object c(I5.b_2 decoder) {
        H5.g_2 descriptor = FirmwareDataResponseSerializer.descriptor;
        I5.a_2 input = decoder.j(descriptor);
        DownloadRepository releaseNotes = null;
        FirmwareDownloadResponse downloadInfo = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = input.o(descriptor);
            // The loop ends only on -1; elements may come in any order, and each sets its own bit
            // in seen.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                releaseNotes = (DownloadRepository) input.n(descriptor, 0, DownloadRepositorySerializer.instance, releaseNotes);
                seen |= 1;
            } else if (index != 1) {
                // Any index other than 0 or 1 stops decoding with F5.h carrying that index.
                throw new F5.h(index);
            } else {
                downloadInfo = (FirmwareDownloadResponse) input.n(descriptor, 1, FirmwareDownloadResponseSerializer.instance, downloadInfo);
                seen |= 2;
            }
        }
        input.q(descriptor);
        // Example: input holding only index 1 gives seen = 2, so releaseNotes comes out null.
        return new FirmwareDataResponse(seen, releaseNotes, downloadInfo);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
