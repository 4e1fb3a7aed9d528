/*
 * Converts a LocalDate to and from a JSON string that holds only the year, using the pattern yyyy.
 */
package app.serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public final class LocalDateYearSerializer implements KSerializer<LocalDate> {
    private static final DateTimeFormatter formatter;

    public static final LocalDateYearSerializer INSTANCE = new LocalDateYearSerializer();

    private LocalDateYearSerializer() {
    }

    public LocalDate deserialize(Decoder decoder) {
        return LocalDate.parse(decoder.decodeString(), formatter);
    }

    public void serialize(Encoder encoder, LocalDate value) {
        // Month and day are dropped; yyyy pads to at least four digits, so year 987 is written as
        // "0987".
        String text = value.format(formatter);
        encoder.encodeString(text);
    }

    public SerialDescriptor getDescriptor() {
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("LocalDateYYYY", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    }

    static {
        formatter = DateTimeFormatter.ofPattern("yyyy");
    }
}
