/*
 * Converts a BigDecimal to and from a JSON number by way of double, through one shared stateless
 * INSTANCE.
 */
package app.serial;

import java.math.BigDecimal;
import java.math.MathContext;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class BigDecimalDoubleSerializer implements KSerializer<BigDecimal> {
    private static final SerialDescriptor DESCRIPTOR;

    public static final BigDecimalDoubleSerializer INSTANCE = new BigDecimalDoubleSerializer();

    private BigDecimalDoubleSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public BigDecimal deserialize(Decoder decoder) {
        double number = decoder.decodeDouble();
        // The exact binary value of the double is rounded to 16 significant digits, so decoding
        // 0.1 gives 0.1000000000000000 rather than its long exact expansion.
        return new BigDecimal(number, MathContext.DECIMAL64);
    }

    public void serialize(Encoder encoder, BigDecimal value) {
        // doubleValue rounds to the nearest double, so digits beyond about 17 significant ones are
        // lost.
        encoder.encodeDouble(value.doubleValue());
    }

    static {
        DESCRIPTOR = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("BigDecimalDefault", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    }
}
