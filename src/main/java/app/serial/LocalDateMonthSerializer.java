/*
 * Converts a LocalDate to and from a JSON string that holds only the month, using the pattern MM.
 */
package app.serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public final class LocalDateMonthSerializer implements KSerializer<LocalDate> {
    private static final DateTimeFormatter formatter;

    public static final LocalDateMonthSerializer INSTANCE = new LocalDateMonthSerializer();

    private LocalDateMonthSerializer() {
    }

    public LocalDate deserialize(Decoder decoder) {
        return LocalDate.parse(decoder.decodeString(), formatter);
    }

    public void serialize(Encoder encoder, LocalDate value) {
        // Only the month is kept, so the year and day are lost; any date in March is written as
        // "03", because MM pads to two digits.
        String text = value.format(formatter);
        encoder.encodeString(text);
    }

    public SerialDescriptor getDescriptor() {
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("LocalDateMM", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    }

    static {
        formatter = DateTimeFormatter.ofPattern("MM");
    }
}
