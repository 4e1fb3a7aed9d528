/*
 * Carries an accident-claim submission (claim key, contact, general document keys, language,
 * occurrences and an optional settlement) and converts it to and from kotlinx.serialization
 * formats. Encoding goes from $serializer.serialize through the static write, which emits the six
 * elements in descriptor index order. Decoding goes through $serializer.deserialize, which
 * collects the elements and a bitmask of those seen, then passes both to the seen-mask constructor
 * for the missing-field check. The descriptor, built once in the $serializer static block, holds
 * the capitalised serial names and marks only Settlement as optional.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.accident;

import com.pelmero.hlinsurance.domain.claim.occurrence.Contact;
import com.pelmero.hlinsurance.domain.claim.occurrence.Occurrence;
import com.pelmero.hlinsurance.domain.claim.occurrence.Settlement;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ClaimAccidentSubmitRequest {
   /**
    * Static holder whose serializer() returns the shared $serializer.INSTANCE.
    */
   public static final ClaimAccidentSubmitRequest.Companion Companion = new ClaimAccidentSubmitRequest.Companion((DefaultConstructorMarker)null);
   private final String claimKey;
   private final Contact contact;
   private final List<String> generalDocumentKeys;
   /**
    * language is the only non-final field, because setLanguage replaces it after construction. Its
    * current value is what write emits as element 3 and what equals, hashCode and toString use.
    */
   private String language;
   private final List<Occurrence> occurrences;
   private final Settlement settlement;

   /**
    * Used by deserialize. Bit i of seen is set when element i was read: 1 ClaimKey, 2 Contact, 4
    * GeneralDocumentKeys, 8 Language, 16 Occurrences, 32 Settlement. The trailing marker parameter
    * only separates this overload from the public constructor.
    */
   public ClaimAccidentSubmitRequest(int seen, String claimKey, Contact contact, List generalDocumentKeys, String language, List occurrences, Settlement settlement, SerializationConstructorMarker serializationConstructorMarker) {
      // 0x1f (31) keeps the five required bits, and all of them must be set. Example: seen = 47
      // (0b101111) lacks Occurrences, so 47 & 31 = 15, not 31, and throwMissingFieldException
      // reports the absent element through the descriptor.
      if (31 != (seen & 0x1f)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
      }
      this.claimKey = claimKey;
      this.contact = contact;
      this.generalDocumentKeys = generalDocumentKeys;
      this.language = language;
      this.occurrences = occurrences;
      // Settlement is optional. When bit 32 is clear, the element was absent from the input and
      // the field takes its default null; for example, seen = 31 gives a null settlement.
      if ((seen & 0x20) == 0) {
         this.settlement = null;
      } else {
         this.settlement = settlement;
      }
   }

   /**
    * The four required references and the occurrence list are null-checked, with their serial
    * names reported as the parameter names; settlement alone may be null.
    */
   public ClaimAccidentSubmitRequest(String claimKey, Contact contact, List<String> generalDocumentKeys, String language, List<Occurrence> occurrences, Settlement settlement) {
      Intrinsics.checkNotNullParameter(claimKey, "ClaimKey");
      Intrinsics.checkNotNullParameter(contact, "Contact");
      Intrinsics.checkNotNullParameter(generalDocumentKeys, "GeneralDocumentKeys");
      Intrinsics.checkNotNullParameter(language, "Language");
      Intrinsics.checkNotNullParameter(occurrences, "Occurrences");
      this.claimKey = claimKey;
      this.contact = contact;
      this.generalDocumentKeys = generalDocumentKeys;
      this.language = language;
      this.occurrences = occurrences;
      this.settlement = settlement;
   }

   /**
    * Uses the same element indices as the descriptor and deserialize, so reordering only one side
    * would map values onto the wrong fields. The caller must already have begun the structure, as
    * serialize does.
    */
   public static final void write(ClaimAccidentSubmitRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      output.encodeStringElement(serialDesc, 0, self.claimKey);
      output.encodeSerializableElement(serialDesc, 1, Contact.$serializer.INSTANCE, self.contact);
      // A new list serializer wrapping the string serializer is built on each call, and the keys
      // are encoded as a sequence of strings.
      output.encodeSerializableElement(serialDesc, 2, new ArrayListSerializer<>(StringSerializer.INSTANCE), self.generalDocumentKeys);
      output.encodeStringElement(serialDesc, 3, self.language);
      output.encodeSerializableElement(serialDesc, 4, new ArrayListSerializer<>(Occurrence.$serializer.INSTANCE), self.occurrences);
      // The optional settlement is written only when set or when defaults are encoded.
      if (output.shouldEncodeElementDefault(serialDesc, 5) || self.settlement != null) {
         output.encodeNullableSerializableElement(serialDesc, 5, Settlement.$serializer.INSTANCE, self.settlement);
      }
   }

   /**
    * Rejects null, reporting the property placeholder name, so language stays non-null as required
    * element 3 expects.
    */
   public final void setLanguage(String language) {
      Intrinsics.checkNotNullParameter(language, "<set-?>");
      this.language = language;
   }

   /**
    * Compares all six fields in order and returns at the first difference. Intrinsics.areEqual
    * treats two nulls as equal, which only matters for settlement.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ClaimAccidentSubmitRequest)) {
         return false;
      }
      ClaimAccidentSubmitRequest request = (ClaimAccidentSubmitRequest) other;
      if (!Intrinsics.areEqual(claimKey, request.claimKey)) {
         return false;
      }
      if (!Intrinsics.areEqual(contact, request.contact)) {
         return false;
      }
      if (!Intrinsics.areEqual(generalDocumentKeys, request.generalDocumentKeys)) {
         return false;
      }
      if (!Intrinsics.areEqual(language, request.language)) {
         return false;
      }
      if (!Intrinsics.areEqual(occurrences, request.occurrences)) {
         return false;
      }
      if (!Intrinsics.areEqual(settlement, request.settlement)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // A 31-based polynomial over the fields in declaration order. The five required fields are
      // dereferenced directly, and a null settlement adds 0 in the last step.
      int result = ((((claimKey.hashCode() * 31 + contact.hashCode()) * 31 + generalDocumentKeys.hashCode()) * 31 + language.hashCode()) * 31 + occurrences.hashCode()) * 31;
      Settlement settlement = this.settlement;
      return result + (settlement == null ? 0 : settlement.hashCode());
   }

   @Override
   public String toString() {
      return "ClaimAccidentSubmitRequest(ClaimKey=" + claimKey + ", Contact=" + contact + ", GeneralDocumentKeys=" + generalDocumentKeys
            + ", Language=" + language + ", Occurrences=" + occurrences + ", Settlement=" + settlement + ")";
   }

   /**
    * Serializer singleton. Its descriptor, child serializers, deserialize and the static write all
    * rely on the same element order, 0 to 5.
    */
   public static final class $serializer implements GeneratedSerializer<ClaimAccidentSubmitRequest> {
      public static final ClaimAccidentSubmitRequest.$serializer INSTANCE;
      public static final SerialDescriptor descriptor;

      private $serializer() {
      }

      static {
         ClaimAccidentSubmitRequest.$serializer serializer = new ClaimAccidentSubmitRequest.$serializer();
         INSTANCE = serializer;
         // The element count of 6 must match the addElement calls below. The second argument of
         // addElement marks whether an element may be absent from the input.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.accident.ClaimAccidentSubmitRequest", serializer, 6);
         serialDescriptor.addElement("ClaimKey", false);
         serialDescriptor.addElement("Contact", false);
         serialDescriptor.addElement("GeneralDocumentKeys", false);
         serialDescriptor.addElement("Language", false);
         serialDescriptor.addElement("Occurrences", false);
         serialDescriptor.addElement("Settlement", true);
         descriptor = serialDescriptor;
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // Child serializers are listed in element order. Settlement is wrapped as nullable
         // because its field may hold null.
         KSerializer<?>[] serializers = new KSerializer[]{stringSerializer, Contact.$serializer.INSTANCE, new ArrayListSerializer<>(stringSerializer), stringSerializer, new ArrayListSerializer<>(Occurrence.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(Settlement.$serializer.INSTANCE)};
         return serializers;
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         // The class has no type parameters, so the library default implementation is used.
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public ClaimAccidentSubmitRequest deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor serialDescriptor = this.getDescriptor();
         CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
         int seen = 0;
         String claimKey = null;
         Object contact;
         Object generalDocumentKeys;
         String language;
         Object occurrences;
         Object settlement;
         // In sequential mode the decoder supplies every element in index order. All six are read
         // directly and seen is set to 63 (all six bits), which passes the required-field check.
         if (compositeDecoder.decodeSequentially()) {
            claimKey = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            contact = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, Contact.$serializer.INSTANCE, null);
            generalDocumentKeys = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, new ArrayListSerializer<>(StringSerializer.INSTANCE), null);
            language = compositeDecoder.decodeStringElement(serialDescriptor, 3);
            occurrences = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer<>(Occurrence.$serializer.INSTANCE), null);
            settlement = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, Settlement.$serializer.INSTANCE, null);
            seen = 63;
         } else {
            contact = null;
            generalDocumentKeys = null;
            language = null;
            occurrences = null;
            settlement = null;

            boolean decoding = true;
            // Otherwise elements may arrive in any order. Each case decodes one element and sets
            // its bit until DECODE_DONE, and an index outside 0 to 5 raises UnknownFieldException.
            // Elements that never arrive stay null and are caught by the seen check in the
            // constructor.
            while (decoding) {
               int index = compositeDecoder.decodeElementIndex(serialDescriptor);
               switch (index) {
               case CompositeDecoder.DECODE_DONE:
                  decoding = false;
                  break;
               case 0:
                  claimKey = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  contact = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, Contact.$serializer.INSTANCE, contact);
                  seen |= 2;
                  break;
               case 2:
                  generalDocumentKeys = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, new ArrayListSerializer<>(StringSerializer.INSTANCE), generalDocumentKeys);
                  seen |= 4;
                  break;
               case 3:
                  language = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                  seen |= 8;
                  break;
               case 4:
                  occurrences = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer<>(Occurrence.$serializer.INSTANCE), occurrences);
                  seen |= 16;
                  break;
               case 5:
                  settlement = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, Settlement.$serializer.INSTANCE, settlement);
                  seen |= 32;
                  break;
               default:
                  throw new UnknownFieldException(index);
               }
            }
         }

         // The structure is ended before the object is built, so a missing-field error is raised
         // only after the decoder has consumed the whole structure.
         compositeDecoder.endStructure(serialDescriptor);
         return new ClaimAccidentSubmitRequest(seen, claimKey, (Contact)contact, (List)generalDocumentKeys, language, (List)occurrences, (Settlement)settlement, (SerializationConstructorMarker)null);
      }

      @Override
      public void serialize(Encoder encoder, ClaimAccidentSubmitRequest value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDescriptor = this.getDescriptor();
         CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
         // Delegates all element output to the static write, between beginStructure and
         // endStructure.
         ClaimAccidentSubmitRequest.write(value, compositeEncoder, serialDescriptor);
         compositeEncoder.endStructure(serialDescriptor);
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Lookup point for the serializer of this class.
       */
      public final KSerializer<ClaimAccidentSubmitRequest> serializer() {
         return ClaimAccidentSubmitRequest.$serializer.INSTANCE;
      }
   }
}
