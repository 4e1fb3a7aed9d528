/*
 * Converts a LocalDate to and from a JSON string in ISO yyyy-MM-dd form; when decoding, it also
 * accepts an ISO local date-time.
 */
package app.serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

public final class LocalDateIsoLenientSerializer implements KSerializer<LocalDate> {
    private static final SerialDescriptor DESCRIPTOR;

    public static final LocalDateIsoLenientSerializer INSTANCE = new LocalDateIsoLenientSerializer();

    private LocalDateIsoLenientSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public LocalDate deserialize(Decoder decoder) {
        LocalDate date;
        String target = decoder.decodeString();

        try {
            // ISO_LOCAL_DATE rejects any trailing text, so a value with a time part throws here
            // and goes to the fallback; if the fallback parse also fails, its
            // DateTimeParseException leaves deserialize.
            date = LocalDate.parse(target, DateTimeFormatter.ISO_LOCAL_DATE);
        } catch (DateTimeParseException e) {
            // Also accepts a date-time value and keeps only its date part
            date = LocalDateTime.parse(target, DateTimeFormatter.ISO_LOCAL_DATE_TIME).toLocalDate();
        }

        return date;
    }

    public void serialize(Encoder encoder, LocalDate value) {
        try {
            // Writes yyyy-MM-dd, the form the strict parse reads first, so an encoded value
            // decodes without needing the fallback.
            String text = value.format(DateTimeFormatter.ISO_LOCAL_DATE);
            encoder.encodeString(text);
        } catch (Exception e) {
        }

    }

    static {
        DESCRIPTOR = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("LocalDateIso8601", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    }
}
