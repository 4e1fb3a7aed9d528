/*
 * Converts a ValueBox<LocalDate> to and from a JSON string. It writes the boxed date as ISO
 * yyyy-MM-dd and reads either that form or an ISO local date-time, keeping only the date.
 */
package app.serial;

import app.event.ValueBox;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

public final class SecureLocalDateSerializer implements KSerializer<ValueBox<LocalDate>> {
    public static final SecureLocalDateSerializer INSTANCE = new SecureLocalDateSerializer();

    private SecureLocalDateSerializer() {
    }

    public SerialDescriptor getDescriptor() {
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("SecureLocalDate", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    }

    public ValueBox<LocalDate> deserialize(Decoder decoder) {
        ValueBox<LocalDate> result;
        String target = decoder.decodeString();

        try {
            // The strict date parse runs first; text with a time part throws
            // DateTimeParseException and is retried as a date-time, and if that also fails, the
            // exception propagates.
            LocalDate date = LocalDate.parse(target, DateTimeFormatter.ISO_LOCAL_DATE);
            result = new ValueBox<>(date);
        } catch (DateTimeParseException e) {
            // Also accepts a date-time value and keeps only its date part
            result = new ValueBox<>(LocalDateTime.parse(target, DateTimeFormatter.ISO_LOCAL_DATE_TIME).toLocalDate());
        }

        return result;
    }

    public void serialize(Encoder encoder, ValueBox<LocalDate> value) {
        // The output is the form the first parse reads, so an encoded value decodes without the
        // date-time fallback.
        String formated = value.getValue().format(DateTimeFormatter.ISO_LOCAL_DATE);
        encoder.encodeString(formated);
    }
}
