/*
 * A kotlinx.serialization serializer that writes a LocalDate as one string and reads it back; the
 * constructor is private, so INSTANCE is the only object.
 */
package app.serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * A date as ISO 8601 text, yyyy-MM-dd, both ways.
 */
public final class LocalDateSerializer implements KSerializer<LocalDate> {
    /**
     * The STRING primitive kind makes the date a plain string value rather than an object with
     * fields.
     */
    private static final SerialDescriptor DESCRIPTOR = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("LocalDate", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    public static final LocalDateSerializer INSTANCE = new LocalDateSerializer();

    private LocalDateSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public LocalDate deserialize(Decoder decoder) {
        // Text not in yyyy-MM-dd form, such as a value with a time part, makes LocalDate.parse
        // throw DateTimeParseException.
        return LocalDate.parse(decoder.decodeString(), DateTimeFormatter.ISO_LOCAL_DATE);
    }

    @Override
    public void serialize(Encoder encoder, LocalDate value) {
        encoder.encodeString(value.format(DateTimeFormatter.ISO_LOCAL_DATE));
    }
}
