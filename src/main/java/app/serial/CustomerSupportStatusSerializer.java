/*
 * Converts a ServiceStatus to and from a JSON string through each constant's getCode() value.
 * Encoding writes the code. Decoding scans ServiceStatus.values() in declaration order and returns
 * the first constant whose code equals the decoded string.
 */
package app.serial;

import app.status.ServiceStatus;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CustomerSupportStatusSerializer implements KSerializer<ServiceStatus> {
    private static final SerialDescriptor DESCRIPTOR;

    public static final CustomerSupportStatusSerializer INSTANCE = new CustomerSupportStatusSerializer();

    private CustomerSupportStatusSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public ServiceStatus deserialize(Decoder decoder) {
        String data = decoder.decodeString();

        ServiceStatus[] statuses = ServiceStatus.values();
        int index = 0;
        int length = statuses.length;

        ServiceStatus status;
        while (true) {
            if (index >= length) {
                status = null;
                break;
            }

            ServiceStatus element = statuses[index];
            // The comparison is null-safe, so a constant whose code is null never matches a
            // decoded string; if two constants share a code, the earlier one wins.
            if (Intrinsics.areEqual(data, element.getCode())) {
                status = element;
                break;
            }

            ++index;
        }

        ServiceStatus result = status;
        // Reached when no constant matched, such as for a code the enum does not declare, so
        // decoding fails instead of returning null.
        if (status == null)
            throw new IllegalArgumentException("Cannot found customer support status");

        return result;
    }

    public void serialize(Encoder encoder, ServiceStatus value) {
        encoder.encodeString(value.getCode());
    }

    static {
        DESCRIPTOR = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("BigDecimalDefault", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    }
}
