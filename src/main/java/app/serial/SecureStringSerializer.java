/*
 * Converts a ValueBox<String> to and from a plain JSON string, wrapping the decoded text when
 * reading and writing the boxed text when encoding.
 */
package app.serial;

import app.event.ValueBox;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SecureStringSerializer implements KSerializer<ValueBox<String>> {
    public static final SecureStringSerializer INSTANCE = new SecureStringSerializer();

    private SecureStringSerializer() {
    }

    public SerialDescriptor getDescriptor() {
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("SecureString", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    }

    public ValueBox<String> deserialize(Decoder decoder) {
        // Each decode creates a new box around the decoded text.
        return new ValueBox<>(decoder.decodeString());
    }

    public void serialize(Encoder encoder, ValueBox<String> value) {
        encoder.encodeString(value.getValue());
    }
}
