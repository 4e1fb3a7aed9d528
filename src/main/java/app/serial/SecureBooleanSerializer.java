/*
 * Converts a ValueBox<Boolean> to and from a JSON boolean, unwrapping the box when encoding and
 * wrapping the decoded value when decoding.
 */
package app.serial;

import app.event.ValueBox;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SecureBooleanSerializer implements KSerializer<ValueBox<Boolean>> {
    public static final SecureBooleanSerializer INSTANCE = new SecureBooleanSerializer();

    private SecureBooleanSerializer() {
    }

    public SerialDescriptor getDescriptor() {
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("SecureBoolean", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    }

    public ValueBox<Boolean> deserialize(Decoder decoder) {
        return new ValueBox<>(decoder.decodeBoolean());
    }

    public void serialize(Encoder encoder, ValueBox<Boolean> value) {
        // The boxed Boolean is unboxed to a primitive for encodeBoolean, so the box must hold a
        // non-null value.
        encoder.encodeBoolean(value.getValue());
    }
}
