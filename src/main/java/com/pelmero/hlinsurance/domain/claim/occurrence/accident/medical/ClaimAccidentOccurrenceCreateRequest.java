/*
 * Holds one accident occurrence of a claim (employment flag, accident details, further-treatment
 * flag, optional police report, claim detail list and other-insurance cover) and maps it to and
 * from kotlinx.serialization formats. Required elements are IsEmployment, AccidentDetail,
 * RequireFurtherTreatment and CoveredByOtherInsurance. PoliceReport defaults to null and
 * ClaimDetails to an empty list. $serializer.deserialize tracks a seen bitmask, which the seen
 * constructor checks and uses to fill in defaults, while serialize calls the static write, which
 * can leave defaulted optional elements out. The mask constructor and copy$default apply the same
 * defaults and bit positions for calls that omit arguments, and the class also implements
 * java.io.Serializable.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical;

import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@kotlinx.serialization.Serializable
public final class ClaimAccidentOccurrenceCreateRequest implements Serializable {
   public static final ClaimAccidentOccurrenceCreateRequest.Companion Companion = new ClaimAccidentOccurrenceCreateRequest.Companion((DefaultConstructorMarker)null);
   private final List<ClaimDetail> claimDetails;
   private final CoveredByOtherInsurance coveredByOtherInsurance;
   /**
    * Serialized under the name AccidentDetail rather than its field name, so input must use that
    * key.
    */
   private final ClaimOccurrenceAccidentBase occurrenceAccidentBase;
   private final PoliceReport policeReport;
   private final boolean requireFurtherTreatment;
   /**
    * Encoded as element 0 even though it is declared last: the descriptor, not field order,
    * decides encoding order.
    */
   private final boolean isEmployment;

   /**
    * Decoding constructor. Bit i of seen means element i was present: 1 IsEmployment, 2
    * AccidentDetail, 4 RequireFurtherTreatment, 8 PoliceReport, 16 ClaimDetails, 32
    * CoveredByOtherInsurance.
    */
   public ClaimAccidentOccurrenceCreateRequest(int seen, boolean isEmployment, ClaimOccurrenceAccidentBase occurrenceAccidentBase, boolean requireFurtherTreatment,
         PoliceReport policeReport, List claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, SerializationConstructorMarker serializationConstructorMarker) {
      // 0x27 (39 = 1+2+4+32) selects the four required bits. Example: seen = 7 lacks
      // CoveredByOtherInsurance, so 7 & 39 = 7, not 39, and the missing-field exception is thrown.
      // By contrast, seen = 39 passes and both optional fields take their defaults.
      if (39 != (seen & 0x27)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 39, $serializer.INSTANCE.getDescriptor());
      }
      this.isEmployment = isEmployment;
      this.occurrenceAccidentBase = occurrenceAccidentBase;
      this.requireFurtherTreatment = requireFurtherTreatment;
      if ((seen & 8) == 0) {
         this.policeReport = null;
      } else {
         this.policeReport = policeReport;
      }
      if ((seen & 0x10) == 0) {
         // An absent ClaimDetails becomes an empty list rather than null, so readers of
         // getClaimDetails get an empty list in that case.
         this.claimDetails = CollectionsKt.emptyList();
      } else {
         this.claimDetails = claimDetails;
      }
      // CoveredByOtherInsurance is required but nullable: its bit must be set, yet the value it
      // carries may be null.
      this.coveredByOtherInsurance = coveredByOtherInsurance;
   }

   /**
    * occurrenceAccidentBase and claimDetails must be non-null; policeReport and
    * coveredByOtherInsurance may be null.
    */
   public ClaimAccidentOccurrenceCreateRequest(boolean isEmployment, ClaimOccurrenceAccidentBase occurrenceAccidentBase,
         boolean requireFurtherTreatment, PoliceReport policeReport, List<ClaimDetail> claimDetails, CoveredByOtherInsurance coveredByOtherInsurance) {
      Intrinsics.checkNotNullParameter(occurrenceAccidentBase, "occurrenceAccidentBase");
      Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
      this.isEmployment = isEmployment;
      this.occurrenceAccidentBase = occurrenceAccidentBase;
      this.requireFurtherTreatment = requireFurtherTreatment;
      this.policeReport = policeReport;
      this.claimDetails = claimDetails;
      this.coveredByOtherInsurance = coveredByOtherInsurance;
   }

   // Applies default values for the parameters whose bit is set in mask.
   public ClaimAccidentOccurrenceCreateRequest(boolean isEmployment, ClaimOccurrenceAccidentBase occurrenceAccidentBase, boolean requireFurtherTreatment,
         PoliceReport policeReport, List claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, int mask, DefaultConstructorMarker marker) {
      // Only bits 8 (policeReport) and 0x10 (claimDetails) have an effect here. Example: mask =
      // 0x18 builds with a null police report and an empty list, whatever was passed for those
      // two; the marker is not read.
      this(isEmployment, occurrenceAccidentBase, requireFurtherTreatment, (mask & 8) != 0 ? null : policeReport,
            (mask & 0x10) != 0 ? CollectionsKt.emptyList() : claimDetails, coveredByOtherInsurance);
   }

   // Copies request, taking the existing value for each parameter whose bit is set in mask.
   public static ClaimAccidentOccurrenceCreateRequest copy$default(ClaimAccidentOccurrenceCreateRequest request, boolean isEmployment,
         ClaimOccurrenceAccidentBase occurrenceAccidentBase, boolean requireFurtherTreatment, PoliceReport policeReport, List claimDetails,
         CoveredByOtherInsurance coveredByOtherInsurance, int mask, Object marker) {
      // Each set bit, from 1 for isEmployment to 0x20 for coveredByOtherInsurance, keeps the field
      // from request. Example: mask = 0x1F keeps the first five fields and takes only the passed
      // coveredByOtherInsurance, while mask = 0 takes every argument. The result still goes
      // through copy, so a null occurrenceAccidentBase or claimDetails is rejected.
      return request.copy((mask & 1) != 0 ? request.isEmployment : isEmployment,
            (mask & 2) != 0 ? request.occurrenceAccidentBase : occurrenceAccidentBase,
            (mask & 4) != 0 ? request.requireFurtherTreatment : requireFurtherTreatment,
            (mask & 8) != 0 ? request.policeReport : policeReport,
            (mask & 0x10) != 0 ? request.claimDetails : claimDetails,
            (mask & 0x20) != 0 ? request.coveredByOtherInsurance : coveredByOtherInsurance);
   }

   /**
    * Elements 0, 1, 2 and 5 are always written; elements 3 and 4 are written only under the
    * conditions below.
    */
   public static final void write(ClaimAccidentOccurrenceCreateRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      output.encodeBooleanElement(serialDesc, 0, self.isEmployment);
      output.encodeSerializableElement(serialDesc, 1, ClaimOccurrenceAccidentBase.$serializer.INSTANCE, self.occurrenceAccidentBase);
      output.encodeBooleanElement(serialDesc, 2, self.requireFurtherTreatment);
      // Optional elements are written only when they differ from their defaults or when defaults are encoded.
      if (output.shouldEncodeElementDefault(serialDesc, 3) || self.policeReport != null) {
         output.encodeNullableSerializableElement(serialDesc, 3, PoliceReport.$serializer.INSTANCE, self.policeReport);
      }
      // Intrinsics.areEqual relies on List.equals, so any empty list counts as the default, not
      // only the default instance. Such a list is skipped unless the format encodes defaults, and
      // decoding then rebuilds it as an empty list.
      if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.claimDetails, CollectionsKt.emptyList())) {
         output.encodeSerializableElement(serialDesc, 4, new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), self.claimDetails);
      }
      // Written even when null, because element 5 has no default and decoding requires its bit.
      output.encodeNullableSerializableElement(serialDesc, 5, CoveredByOtherInsurance.$serializer.INSTANCE, self.coveredByOtherInsurance);
   }

   /**
    * Builds a new instance through the checking constructor. The given list and nested objects are
    * assigned as they are, without copying.
    */
   public final ClaimAccidentOccurrenceCreateRequest copy(boolean isEmployment, ClaimOccurrenceAccidentBase occurrenceAccidentBase,
         boolean requireFurtherTreatment, PoliceReport policeReport, List<ClaimDetail> claimDetails, CoveredByOtherInsurance coveredByOtherInsurance) {
      Intrinsics.checkNotNullParameter(occurrenceAccidentBase, "occurrenceAccidentBase");
      Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
      return new ClaimAccidentOccurrenceCreateRequest(isEmployment, occurrenceAccidentBase, requireFurtherTreatment, policeReport, claimDetails, coveredByOtherInsurance);
   }

   public final List<ClaimDetail> getClaimDetails() {
      return claimDetails;
   }

   public final CoveredByOtherInsurance getCoveredByOtherInsurance() {
      return coveredByOtherInsurance;
   }

   public final ClaimOccurrenceAccidentBase getOccurrenceAccidentBase() {
      return occurrenceAccidentBase;
   }

   /**
    * Compares fields in turn, booleans with == and the rest with Intrinsics.areEqual, which treats
    * two nulls as equal, and returns at the first difference.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ClaimAccidentOccurrenceCreateRequest)) {
         return false;
      }
      ClaimAccidentOccurrenceCreateRequest request = (ClaimAccidentOccurrenceCreateRequest) other;
      if (isEmployment != request.isEmployment) {
         return false;
      }
      if (!Intrinsics.areEqual(occurrenceAccidentBase, request.occurrenceAccidentBase)) {
         return false;
      }
      if (requireFurtherTreatment != request.requireFurtherTreatment) {
         return false;
      }
      if (!Intrinsics.areEqual(policeReport, request.policeReport)) {
         return false;
      }
      if (!Intrinsics.areEqual(claimDetails, request.claimDetails)) {
         return false;
      }
      if (!Intrinsics.areEqual(coveredByOtherInsurance, request.coveredByOtherInsurance)) {
         return false;
      }
      return true;
   }

   public final PoliceReport getPoliceReport() {
      return policeReport;
   }

   public final boolean getRequireFurtherTreatment() {
      return requireFurtherTreatment;
   }

   public final boolean isEmployment() {
      return isEmployment;
   }

   @Override
   public int hashCode() {
      // Booleans count as 1 or 0 and null references as 0, and each step multiplies by 31.
      // Example: isEmployment true with every other term 0 gives 31^5 = 28629151.
      int result = isEmployment ? 1 : 0;
      result = result * 31 + occurrenceAccidentBase.hashCode();
      result = result * 31 + (requireFurtherTreatment ? 1 : 0);
      result = result * 31 + (policeReport == null ? 0 : policeReport.hashCode());
      result = result * 31 + claimDetails.hashCode();
      result = result * 31 + (coveredByOtherInsurance == null ? 0 : coveredByOtherInsurance.hashCode());
      return result;
   }

   @Override
   public String toString() {
      return "ClaimAccidentOccurrenceCreateRequest(isEmployment=" + isEmployment + ", occurrenceAccidentBase=" + occurrenceAccidentBase
            + ", requireFurtherTreatment=" + requireFurtherTreatment + ", policeReport=" + policeReport + ", claimDetails=" + claimDetails
            + ", coveredByOtherInsurance=" + coveredByOtherInsurance + ")";
   }

   /**
    * Serializer singleton. Its descriptor and child serializers share element order 0 to 5 with
    * write and deserialize.
    */
   public static final class $serializer implements GeneratedSerializer<ClaimAccidentOccurrenceCreateRequest> {
      public static final ClaimAccidentOccurrenceCreateRequest.$serializer INSTANCE;
      public static final SerialDescriptor descriptor;

      private $serializer() {
      }

      static {
         ClaimAccidentOccurrenceCreateRequest.$serializer serializer = new ClaimAccidentOccurrenceCreateRequest.$serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimAccidentOccurrenceCreateRequest", serializer, 6);
         serialDescriptor.addElement("IsEmployment", false);
         serialDescriptor.addElement("AccidentDetail", false);
         serialDescriptor.addElement("RequireFurtherTreatment", false);
         // true marks elements that may be absent. CoveredByOtherInsurance below is false, so it
         // must be present even though it may be null.
         serialDescriptor.addElement("PoliceReport", true);
         serialDescriptor.addElement("ClaimDetails", true);
         serialDescriptor.addElement("CoveredByOtherInsurance", false);
         descriptor = serialDescriptor;
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         // ClaimDetails is not wrapped as nullable: it may be omitted but not sent as null,
         // whereas PoliceReport and CoveredByOtherInsurance accept null.
         KSerializer<?>[] serializers = new KSerializer[]{BooleanSerializer.INSTANCE, ClaimOccurrenceAccidentBase.$serializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(PoliceReport.$serializer.INSTANCE), new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(CoveredByOtherInsurance.$serializer.INSTANCE)};
         return serializers;
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public ClaimAccidentOccurrenceCreateRequest deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor serialDescriptor = this.getDescriptor();
         CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
         boolean decoding = true;
         int seen = 0;
         Object occurrenceAccidentBase;
         Object policeReport;
         Object claimDetails;
         Object coveredByOtherInsurance;
         boolean isEmployment;
         boolean requireFurtherTreatment;
         // Sequential decoders supply all six elements in order, so seen becomes 63 and no
         // defaults are applied.
         if (compositeDecoder.decodeSequentially()) {
            isEmployment = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
            occurrenceAccidentBase = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, ClaimOccurrenceAccidentBase.$serializer.INSTANCE, null);
            requireFurtherTreatment = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
            policeReport = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, PoliceReport.$serializer.INSTANCE, null);
            claimDetails = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), null);
            coveredByOtherInsurance = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, CoveredByOtherInsurance.$serializer.INSTANCE, null);
            seen = 63;
         } else {
            occurrenceAccidentBase = null;
            policeReport = null;
            claimDetails = null;
            coveredByOtherInsurance = null;
            // Booleans start as false. If a required boolean never arrives, its bit stays clear
            // and the constructor throws rather than keeping the false.
            requireFurtherTreatment = false;
            isEmployment = false;

            // Reads element indices until DECODE_DONE, setting each element's bit, and passes the
            // value decoded so far as the previous value. An unknown index raises
            // UnknownFieldException.
            while (decoding) {
               int index = compositeDecoder.decodeElementIndex(serialDescriptor);
               switch (index) {
               case CompositeDecoder.DECODE_DONE:
                  decoding = false;
                  break;
               case 0:
                  isEmployment = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  occurrenceAccidentBase = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, ClaimOccurrenceAccidentBase.$serializer.INSTANCE, occurrenceAccidentBase);
                  seen |= 2;
                  break;
               case 2:
                  requireFurtherTreatment = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
                  seen |= 4;
                  break;
               case 3:
                  policeReport = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, PoliceReport.$serializer.INSTANCE, policeReport);
                  seen |= 8;
                  break;
               case 4:
                  claimDetails = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), claimDetails);
                  seen |= 16;
                  break;
               case 5:
                  coveredByOtherInsurance = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, CoveredByOtherInsurance.$serializer.INSTANCE, coveredByOtherInsurance);
                  seen |= 32;
                  break;
               default:
                  throw new UnknownFieldException(index);
               }
            }
         }

         // Ended before construction, so the missing-field check runs only after the whole
         // structure has been consumed.
         compositeDecoder.endStructure(serialDescriptor);
         return new ClaimAccidentOccurrenceCreateRequest(seen, isEmployment, (ClaimOccurrenceAccidentBase)occurrenceAccidentBase, requireFurtherTreatment, (PoliceReport)policeReport, (List)claimDetails, (CoveredByOtherInsurance)coveredByOtherInsurance, (SerializationConstructorMarker)null);
      }

      @Override
      public void serialize(Encoder encoder, ClaimAccidentOccurrenceCreateRequest value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDescriptor = this.getDescriptor();
         CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
         // The static write produces all elements and must run between beginStructure and
         // endStructure.
         ClaimAccidentOccurrenceCreateRequest.write(value, compositeEncoder, serialDescriptor);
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
       * Returns the shared singleton for lookups of this class's serializer.
       */
      public final KSerializer<ClaimAccidentOccurrenceCreateRequest> serializer() {
         return ClaimAccidentOccurrenceCreateRequest.$serializer.INSTANCE;
      }
   }
}
