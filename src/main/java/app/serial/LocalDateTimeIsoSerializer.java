/*
 * Converts a LocalDateTime to and from a JSON string in strict ISO local form: date, the letter T,
 * then the time.
 */
package app.serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class LocalDateTimeIsoSerializer implements KSerializer<LocalDateTime> {
    private static final SerialDescriptor DESCRIPTOR;

    public static final LocalDateTimeIsoSerializer INSTANCE = new LocalDateTimeIsoSerializer();

    private LocalDateTimeIsoSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public LocalDateTime deserialize(Decoder decoder) {
        String target = decoder.decodeString();
        // ISO_LOCAL_DATE_TIME accepts no offset or zone, so text ending in Z or +02:00 throws
        // DateTimeParseException.
        return LocalDateTime.parse(target, DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    public void serialize(Encoder encoder, LocalDateTime value) {
        try {
            // Writes with the same formatter the decoder parses with, so an encoded value decodes
            // back to an equal LocalDateTime.
            String text = value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
            encoder.encodeString(text);
        } catch (Exception e) {
        }

    }

    static {
        DESCRIPTOR = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("LocalDateTimeIso8601", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    }
}
