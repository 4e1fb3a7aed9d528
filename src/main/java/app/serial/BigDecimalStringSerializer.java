/*
 * Converts a BigDecimal to and from a JSON string, so every digit and the scale are kept.
 */
package app.serial;

import java.math.BigDecimal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class BigDecimalStringSerializer implements KSerializer<BigDecimal> {
    private static final SerialDescriptor DESCRIPTOR;

    public static final BigDecimalStringSerializer INSTANCE = new BigDecimalStringSerializer();

    private BigDecimalStringSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public BigDecimal deserialize(Decoder decoder) {
        String number = decoder.decodeString();
        // The String constructor keeps the text's scale, so "1.50" decodes with scale 2; text that
        // is not a decimal number throws NumberFormatException.
        return new BigDecimal(number);
    }

    public void serialize(Encoder encoder, BigDecimal value) {
        // toString may use exponent notation; for example, "1E+3" is written back as "1E+3", which
        // the decoder reads as an equal value.
        String text = value.toString();
        encoder.encodeString(text);
    }

    static {
        DESCRIPTOR = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("BigDecimalDefault", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    }
}
