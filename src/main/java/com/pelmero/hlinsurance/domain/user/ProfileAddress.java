/*
 * Holds a postal address of four lines plus a district, each a nullable ValueBox of String, and
 * converts it to and from kotlinx.serialization formats. The nested $serializer decodes elements
 * into locals, records which ones arrived in a bitmask and passes everything to the bitmask
 * constructor. That constructor rejects input missing any element other than Line4. Encoding goes
 * through writeSelf, which can leave out Line4 when it equals the empty default. The same five
 * fields drive equals and hashCode, while formatLines and toString render only the four lines and
 * omit the district.
 */
package com.pelmero.hlinsurance.domain.user;

import app.event.ValueBox;
import app.serial.SecureStringSerializer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class ProfileAddress {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   /**
    * A field and the string inside its box may each be null; formatLines, toString, equals and
    * hashCode all accept either without throwing.
    */
   private final ValueBox<String> line1;
   private final ValueBox<String> line2;
   private final ValueBox<String> line3;
   private final ValueBox<String> line4;
   private final ValueBox<String> district;

   /**
    * Used only by deserialize: each bit of seen marks one element index (1, 2, 4, 8, 16 for
    * indices 0 to 4). For example, seen = 15 (Line1 to Line4 present) gives 15 & 23 = 7, not 23,
    * so decoding fails for the missing District. The keys must be present, but their values may
    * still be null.
    */
   public ProfileAddress(int seen, ValueBox line1, ValueBox line2, ValueBox line3, ValueBox line4, ValueBox district, SerializationConstructorMarker marker) {
      // Line1, Line2, Line3 and District are required; Line4 is optional
      if (23 != (seen & 23)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 23, $serializer.INSTANCE.getDescriptor());
      }

      this.line1 = line1;
      this.line2 = line2;
      this.line3 = line3;
      // An absent Line4 becomes a box holding the empty string, the same default that writeSelf
      // compares against. An address encoded without Line4 therefore decodes back to an equal
      // object.
      if ((seen & 8) == 0) {
         this.line4 = new ValueBox<>("");
      } else {
         this.line4 = line4;
      }

      this.district = district;
   }

   /**
    * No null checks are made here, so any of the five boxes may be null.
    */
   public ProfileAddress(ValueBox<String> line1, ValueBox<String> line2, ValueBox<String> line3, ValueBox<String> line4, ValueBox<String> district) {
      this.line1 = line1;
      this.line2 = line2;
      this.line3 = line3;
      this.line4 = line4;
      this.district = district;
   }

   /**
    * Writes elements in descriptor index order 0 to 4, all through the one nullable string
    * serializer. Indices 0 to 2 and 4 are always written, so only Line4 can be missing from the
    * output.
    */
   public static final void writeSelf(ProfileAddress self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      KSerializer serializer = SecureStringSerializer.INSTANCE;
      output.encodeNullableSerializableElement(serialDesc, 0, serializer, self.line1);
      output.encodeNullableSerializableElement(serialDesc, 1, serializer, self.line2);
      output.encodeNullableSerializableElement(serialDesc, 2, serializer, self.line3);
      boolean shouldWriteLine4;
      // Line4 is omitted only when the encoder does not ask for defaults and the box equals a
      // fresh empty-string box by its own equals. A null box is not equal, so it is still written.
      if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.line4, new ValueBox<>(""))) {
         shouldWriteLine4 = true;
      } else {
         shouldWriteLine4 = false;
      }

      if (shouldWriteLine4) {
         output.encodeNullableSerializableElement(serialDesc, 3, serializer, self.line4);
      }

      output.encodeNullableSerializableElement(serialDesc, 4, serializer, self.district);
   }

   public final ValueBox<String> getLine1() {
      return this.line1;
   }

   /**
    * Keeps the non-null values of line1 to line4 in order and joins them with newlines, with no
    * length limit. A null box or null value is dropped, but an empty string stays and yields an
    * empty line. For example, "A", null, "C", "" gives "A\nC\n".
    */
   public final String formatLines() {
      return CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{this.line1 != null ? this.line1.getValue() : null, this.line2 != null ? this.line2.getValue() : null, this.line3 != null ? this.line3.getValue() : null, this.line4 != null ? this.line4.getValue() : null}), "\n", "", "", -1, "...", null);
   }

   /**
    * Compares all five boxes with null-tolerant equality, in field order, and stops at the first
    * difference.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProfileAddress)) {
         return false;
      } else {
         ProfileAddress address = (ProfileAddress)other;
         if (!Intrinsics.areEqual(this.line1, address.line1)) {
            return false;
         } else if (!Intrinsics.areEqual(this.line2, address.line2)) {
            return false;
         } else if (!Intrinsics.areEqual(this.line3, address.line3)) {
            return false;
         } else if (!Intrinsics.areEqual(this.line4, address.line4)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.district, address.district);
         }
      }
   }

   /**
    * Uses the usual 31-multiplier fold over the same five fields equals uses, with a null box
    * counting as 0. Equal addresses therefore hash equally.
    */
   @Override
   public int hashCode() {
      ValueBox<String> box = this.line1;
      int districtHash = 0;
      int line1Hash;
      if (box == null) {
         line1Hash = 0;
      } else {
         line1Hash = box.hashCode();
      }

      box = this.line2;
      int line2Hash;
      if (box == null) {
         line2Hash = 0;
      } else {
         line2Hash = box.hashCode();
      }

      box = this.line3;
      int line3Hash;
      if (box == null) {
         line3Hash = 0;
      } else {
         line3Hash = box.hashCode();
      }

      box = this.line4;
      int line4Hash;
      if (box == null) {
         line4Hash = 0;
      } else {
         line4Hash = box.hashCode();
      }

      box = this.district;
      if (box != null) {
         districtHash = box.hashCode();
      }

      return (((line1Hash * 31 + line2Hash) * 31 + line3Hash) * 31 + line4Hash) * 31 + districtHash;
   }

   /**
    * Always emits exactly four space-separated parts, substituting "" for a null box or value, and
    * leaves out the district. For example, "A", null, "C", null gives "A  C ".
    */
   @Override
   public String toString() {
      String[] parts = new String[4];
      ValueBox<String> box = this.line1;
      String text = box != null ? box.getValue() : null;
      String lastLine = "";
      if (text == null) {
         text = "";
      }

      parts[0] = text;
      box = this.line2;
      text = box != null ? box.getValue() : null;
      if (text == null) {
         text = "";
      }

      parts[1] = text;
      box = this.line3;
      text = box != null ? box.getValue() : null;
      if (text == null) {
         text = "";
      }

      parts[2] = text;
      box = this.line4;
      text = box != null ? box.getValue() : null;
      if (text != null) {
         lastLine = text;
      }

      parts[3] = lastLine;
      return CollectionsKt.joinToString(CollectionsKt.listOf(parts), " ", "", "", -1, "...", null);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Returns the single shared serializer instance.
       */
      public final KSerializer<ProfileAddress> serializer() {
         return (KSerializer)ProfileAddress.$serializer.INSTANCE;
      }
   }

   public static final class $serializer implements GeneratedSerializer<ProfileAddress> {
      public static final $serializer INSTANCE;
      public static final SerialDescriptor descriptor;

      private $serializer() {
      }

      /**
       * One nullable string serializer per element, in descriptor order.
       */
      @Override
      public KSerializer<?>[] childSerializers() {
         KSerializer serializer = SecureStringSerializer.INSTANCE;
         return new KSerializer[]{BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer)};
      }

      @Override
      public ProfileAddress deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         ValueBox line1 = null;
         ValueBox line2;
         ValueBox line3;
         ValueBox line4;
         ValueBox district;
         int seen;
         // In sequential mode the format supplies every element in index order, so all five are
         // read directly and marked present (31 = all bits).
         if (composite.decodeSequentially()) {
            KSerializer serializer = SecureStringSerializer.INSTANCE;
            line1 = (ValueBox)composite.decodeNullableSerializableElement(descriptor, 0, serializer, null);
            line2 = (ValueBox)composite.decodeNullableSerializableElement(descriptor, 1, serializer, null);
            line3 = (ValueBox)composite.decodeNullableSerializableElement(descriptor, 2, serializer, null);
            line4 = (ValueBox)composite.decodeNullableSerializableElement(descriptor, 3, serializer, null);
            district = (ValueBox)composite.decodeNullableSerializableElement(descriptor, 4, serializer, null);
            seen = 31;
         } else {
            seen = 0;
            line2 = null;
            line3 = null;
            line4 = null;
            district = null;
            boolean reading = true;

            // Otherwise elements may arrive in any order or not at all. Each one read sets its
            // bit, and the loop ends at DECODE_DONE.
            while (reading) {
               int index = composite.decodeElementIndex(descriptor);
               switch (index) {
                  case CompositeDecoder.DECODE_DONE:
                     reading = false;
                     break;
                  case 0:
                     // The value read so far is passed in as the previous value, so a repeated key
                     // is decoded against it.
                     line1 = composite.decodeNullableSerializableElement(descriptor, 0, (KSerializer)SecureStringSerializer.INSTANCE, line1);
                     seen |= 1;
                     break;
                  case 1:
                     line2 = composite.decodeNullableSerializableElement(descriptor, 1, (KSerializer)SecureStringSerializer.INSTANCE, line2);
                     seen |= 2;
                     break;
                  case 2:
                     line3 = composite.decodeNullableSerializableElement(descriptor, 2, (KSerializer)SecureStringSerializer.INSTANCE, line3);
                     seen |= 4;
                     break;
                  case 3:
                     line4 = composite.decodeNullableSerializableElement(descriptor, 3, (KSerializer)SecureStringSerializer.INSTANCE, line4);
                     seen |= 8;
                     break;
                  case 4:
                     district = composite.decodeNullableSerializableElement(descriptor, 4, (KSerializer)SecureStringSerializer.INSTANCE, district);
                     seen |= 16;
                     break;
                  default:
                     // An index outside 0 to 4 stops decoding with an exception.
                     throw new UnknownFieldException(index);
               }
            }
         }

         composite.endStructure(descriptor);
         // The missing-field check and the Line4 default happen in the bitmask constructor, not
         // here.
         return new ProfileAddress(seen, line1, line2, line3, line4, district, (SerializationConstructorMarker)null);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, ProfileAddress value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         ProfileAddress.writeSelf(value, output, descriptor);
         output.endStructure(descriptor);
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      static {
         $serializer instance = new $serializer();
         INSTANCE = instance;
         // The order of addElement calls fixes the indices 0 to 4 used by writeSelf and
         // deserialize. The strings are the key names used in the encoded form.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.user.ProfileAddress", (GeneratedSerializer)instance, 5);
         serialDescriptor.addElement("Line1", false);
         serialDescriptor.addElement("Line2", false);
         serialDescriptor.addElement("Line3", false);
         // Line4 is the only element marked optional, which matches the bit 8 default in the
         // bitmask constructor.
         serialDescriptor.addElement("Line4", true);
         serialDescriptor.addElement("District", false);
         descriptor = (SerialDescriptor)serialDescriptor;
      }
   }
}
