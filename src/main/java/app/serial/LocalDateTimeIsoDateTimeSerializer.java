/*
 * Converts a LocalDateTime to and from a JSON string using ISO_DATE_TIME, which also accepts an
 * offset and zone after the local date-time when parsing.
 */
package app.serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class LocalDateTimeIsoDateTimeSerializer
  implements KSerializer<LocalDateTime> {
   private static final SerialDescriptor DESCRIPTOR = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("LocalDateIso8601", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

   public static final LocalDateTimeIsoDateTimeSerializer INSTANCE;

   private LocalDateTimeIsoDateTimeSerializer() {
   }

   public SerialDescriptor getDescriptor() {
      return DESCRIPTOR;
   }

   public LocalDateTime deserialize(Decoder decoder) {
      String target = decoder.decodeString();
      // Parsing into a LocalDateTime drops any offset or zone in the text; a value ending in
      // +02:00 keeps its local fields unchanged, without converting them.
      return LocalDateTime.parse(target, DateTimeFormatter.ISO_DATE_TIME);
   }

   public void serialize(Encoder encoder, LocalDateTime value) {
      // A LocalDateTime carries no offset or zone, so none is written and the output is a plain
      // local date-time.
      String text = value.format(DateTimeFormatter.ISO_DATE_TIME);
      encoder.encodeString(text);
   }

   static {
      LocalDateTimeIsoDateTimeSerializer serializer = new LocalDateTimeIsoDateTimeSerializer();
      INSTANCE = serializer;
   }
}
