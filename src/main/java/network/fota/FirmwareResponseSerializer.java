/*
 * Turns FirmwareResponse into three indexed elements and back. The static block builds one shared
 * instance and the descriptor that a, c and d use. a writes data through
 * FirmwareDataResponseSerializer and writes errorCode and message with their own calls on the
 * output. c reads them back the same way until -1 and passes a bit mask to the FirmwareResponse
 * constructor, which fills defaults for anything missing. b lists the child serializers in index
 * order.
 */
package network.fota;

import J5.A_2;
import J5.F_2;
import J5.X_2;
import J5.i0_2;

import L5.q_2;

public final class FirmwareResponseSerializer implements A_2 {
    public static final FirmwareResponseSerializer instance;
    private static final H5.g_2 descriptor;

    static {
        FirmwareResponseSerializer firmwareResponseSerializer = new FirmwareResponseSerializer();
        instance = firmwareResponseSerializer;
        // The 3 equals the number of names below; "error_code" at index 1 feeds errorCode.
        X_2 generatedDescriptor = new X_2("com.prilazo.network.entities.fota.FirmwareResponse", firmwareResponseSerializer, 3);
        generatedDescriptor.m("data", true);
        generatedDescriptor.m("error_code", true);
        generatedDescriptor.m("message", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(q_2 encoder, Object value) {
        FirmwareResponse firmwareResponse = (FirmwareResponse) value;
        m5.g_2.e(firmwareResponse, "value");
        H5.g_2 descriptor = FirmwareResponseSerializer.descriptor;
        q_2 output = encoder.a(descriptor);
        FirmwareResponseCompanion companion = FirmwareResponse.Companion;
        if (output.s(descriptor) || firmwareResponse.data != null) {
            output.m(descriptor, 0, FirmwareDataResponseSerializer.instance, firmwareResponse.data);
        }
        // errorCode is written as a plain int element, and only when it is non-zero or when
        // output.s returns true, so 0 comes back through the constructor default.
        if (output.s(descriptor) || firmwareResponse.errorCode != 0) {
            output.f(descriptor, 1);
            output.j(firmwareResponse.errorCode);
        }
        // message is left out when it equals "", the same default the mask constructor restores.
        if (output.s(descriptor) || !m5.g_2.a(firmwareResponse.message, "")) {
            m5.g_2.e(firmwareResponse.message, "value");
            output.f(descriptor, 2);
            output.q(firmwareResponse.message);
        }
        output.r(descriptor);
    }

    @Override
    public final F5.a_2[] b() {
        // Only index 0 is wrapped by V5.l_2.p; indexes 1 and 2 use F_2.a and i0_2.a as they are.
        return new F5.a_2[]{V5.l_2.p(FirmwareDataResponseSerializer.instance), F_2.a, i0_2.a};
    }

    @Override
    public final Object c(I5.b_2 decoder) {
        H5.g_2 descriptor = FirmwareResponseSerializer.descriptor;
        I5.a_2 input = decoder.j(descriptor);
        String message = null;
        FirmwareDataResponse data = null;
        int seen = 0;
        int errorCode = 0;
        boolean reading = true;
        while (reading) {
            int index = input.o(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                data = (FirmwareDataResponse) input.n(descriptor, 0, FirmwareDataResponseSerializer.instance, data);
                seen |= 1;
            } else if (index == 1) {
                // Unlike index 0, errorCode and message are read with their own calls on input
                // rather than through n.
                errorCode = input.l(descriptor, 1);
                seen |= 2;
            } else if (index != 2) {
                // Any index other than 0 to 2 throws F5.h with that index.
                throw new F5.h(index);
            } else {
                message = input.b(descriptor, 2);
                seen |= 4;
            }
        }
        input.q(descriptor);
        // Example: input with only error_code gives seen = 2, so data is null and message is "".
        return new FirmwareResponse(seen, data, errorCode, message);
    }

    @Override
    public final H5.g_2 d() {
        return descriptor;
    }
}
