/*
 * Holds a home-building policy's ten properties as immutable fields and converts them to and from
 * kotlinx.serialization formats through the nested $serializer. Eight properties are required.
 * productPlan and mortgage are optional and nullable, so writeSelf may leave them out, and the
 * marker constructor sets them to null when their bits are absent. serialize opens a structure and
 * calls writeSelf, which lets PolicyDetail write first and then emits elements 0 to 9. deserialize
 * gathers elements into a seen mask that the constructor checks against 703. The descriptor,
 * childSerializers, writeSelf and both decode paths share each property's element index.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

import com.pelmero.hlinsurance.domain.order.Mortgage;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class HomeBuildingDetail extends PolicyDetail {
   public static final Companion Companion;
   /**
    * Element 0, written and read as a raw int with no serializer object.
    */
   private final int buildingAge;
   private final org.threeten.bp.LocalDate commencementDate;
   /**
    * Element 2, a raw long: equals compares it with == and hashCode uses Long.hashCode.
    */
   private final long insuredAmount;
   private final List<InsuredPerson> insuredPersons;
   private final PolicyHolder policyHolder;
   private final String policyNo;
   /**
    * Element 6 and optional. It is null when the property was absent on decode, and on encode it
    * is left out when null unless the format encodes defaults.
    */
   private final String productPlan;
   private final PropertyAddress propertyAddress;
   /**
    * Element 8, optional in the same way as productPlan; its serializer is Mortgage's own
    * $serializer from the order package.
    */
   private final Mortgage mortgage;
   /**
    * Element 9, which shares the LocalDate serializer instance with commencementDate at index 1.
    */
   private final org.threeten.bp.LocalDate policyEndDate;

   public final org.threeten.bp.LocalDate getCommencementDate() {
      return this.commencementDate;
   }

   public final long getInsuredAmount() {
      return this.insuredAmount;
   }

   public final String getPolicyNo() {
      return this.policyNo;
   }

   public final org.threeten.bp.LocalDate getPolicyEndDate() {
      return this.policyEndDate;
   }

   /**
    * Expects an encoder that $serializer.serialize has already opened on serialDesc. After
    * PolicyDetail's part, elements go out in index order 0 to 9, with 6 and 8 conditional.
    */
   public static final void writeSelf(HomeBuildingDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      PolicyDetail.writeSelf(self, output, serialDesc);
      output.encodeIntElement(serialDesc, 0, self.buildingAge);
      app.serial.LocalDateIsoLenientSerializer dateSerializer = app.serial.LocalDateIsoLenientSerializer.INSTANCE;
      output.encodeSerializableElement(serialDesc, 1, dateSerializer, self.commencementDate);
      output.encodeLongElement(serialDesc, 2, self.insuredAmount);
      output.encodeSerializableElement(serialDesc, 3, new ArrayListSerializer<>(InsuredPerson.Companion.serializer()), self.insuredPersons);
      output.encodeSerializableElement(serialDesc, 4, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
      output.encodeStringElement(serialDesc, 5, self.policyNo);
      // optional properties are written only when set or when defaults are encoded
      if (output.shouldEncodeElementDefault(serialDesc, 6) || self.productPlan != null) {
         // The nullable encode allows an explicit null to be written when the format asks for
         // defaults.
         output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.productPlan);
      }

      output.encodeSerializableElement(serialDesc, 7, PropertyAddress.$serializer.INSTANCE, self.propertyAddress);
      // Same rule for mortgage at index 8.
      if (output.shouldEncodeElementDefault(serialDesc, 8) || self.mortgage != null) {
         output.encodeNullableSerializableElement(serialDesc, 8, Mortgage.$serializer.INSTANCE, self.mortgage);
      }

      output.encodeSerializableElement(serialDesc, 9, dateSerializer, self.policyEndDate);
   }

   @Override
   public String toString() {
      return "HomeBuildingDetail(buildingAge=" + this.buildingAge + ", commencementDate=" + this.commencementDate + ", insuredAmount=" + this.insuredAmount + ", insuredPersons=" + this.insuredPersons + ", policyHolder=" + this.policyHolder + ", policyNo=" + this.policyNo + ", productPlan=" + this.productPlan + ", propertyAddress=" + this.propertyAddress + ", mortgage=" + this.mortgage + ", policyEndDate=" + this.policyEndDate + ")";
   }

   @Override
   public int hashCode() {
      // Folds the ten fields in declaration order with multiplier 31. The nullable productPlan and
      // mortgage contribute 0 when null, so a detail without them can still be hashed.
      return ((((((((Integer.hashCode(this.buildingAge) * 31 + this.commencementDate.hashCode()) * 31 + Long.hashCode(this.insuredAmount)) * 31 + this.insuredPersons.hashCode()) * 31 + this.policyHolder.hashCode()) * 31 + this.policyNo.hashCode()) * 31 + (this.productPlan == null ? 0 : this.productPlan.hashCode())) * 31 + this.propertyAddress.hashCode()) * 31 + (this.mortgage == null ? 0 : this.mortgage.hashCode())) * 31 + this.policyEndDate.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HomeBuildingDetail) {
            HomeBuildingDetail detail = (HomeBuildingDetail)other;
            // Primitives are compared with ==; Intrinsics.areEqual covers the nullable productPlan
            // and mortgage and treats two nulls as equal.
            if (this.buildingAge == detail.buildingAge && Intrinsics.areEqual(this.commencementDate, detail.commencementDate) && this.insuredAmount == detail.insuredAmount && Intrinsics.areEqual(this.insuredPersons, detail.insuredPersons) && Intrinsics.areEqual(this.policyHolder, detail.policyHolder) && Intrinsics.areEqual(this.policyNo, detail.policyNo) && Intrinsics.areEqual(this.productPlan, detail.productPlan) && Intrinsics.areEqual(this.propertyAddress, detail.propertyAddress) && Intrinsics.areEqual(this.mortgage, detail.mortgage) && Intrinsics.areEqual(this.policyEndDate, detail.policyEndDate)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   static {
      Companion = new Companion(null);
   }

   /**
    * deserialize calls this with its seen mask. 703 is binary 1010111111, which covers bits 0 to
    * 5, 7 and 9, so a mask of 703 passes with both optional properties absent. Without
    * commencementDate the mask is 1021, and 1021 & 703 = 701, which is not 703, so the
    * missing-field exception is thrown.
    */
   public HomeBuildingDetail(int seen1, int buildingAge, org.threeten.bp.LocalDate commencementDate, long insuredAmount, List insuredPersons, PolicyHolder policyHolder, String policyNo, String productPlan, PropertyAddress propertyAddress, Mortgage mortgage, org.threeten.bp.LocalDate policyEndDate, SerializationConstructorMarker serializationConstructorMarker) {
      super(seen1, serializationConstructorMarker);
      // every property except productPlan (bit 6) and mortgage (bit 8) is required
      if (703 != (seen1 & 703)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 703, $serializer.INSTANCE.getDescriptor());
      }

      this.buildingAge = buildingAge;
      this.commencementDate = commencementDate;
      this.insuredAmount = insuredAmount;
      this.insuredPersons = insuredPersons;
      this.policyHolder = policyHolder;
      this.policyNo = policyNo;
      // A clear bit 64 means ProductPlan was never read, so the field is set to null instead of
      // taking the argument.
      if ((seen1 & 64) == 0) {
         this.productPlan = null;
      } else {
         this.productPlan = productPlan;
      }

      this.propertyAddress = propertyAddress;
      // Bit 256 is the mortgage flag; the same rule applies.
      if ((seen1 & 256) == 0) {
         this.mortgage = null;
      } else {
         this.mortgage = mortgage;
      }

      this.policyEndDate = policyEndDate;
   }

   public static final class Companion {
      public final KSerializer<HomeBuildingDetail> serializer() {
         return $serializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static final class $serializer implements GeneratedSerializer<HomeBuildingDetail> {
      /**
       * INSTANCE is declared before the static block so it is already set when the descriptor is
       * given it.
       */
      public static final $serializer INSTANCE = new $serializer();
      public static final SerialDescriptor descriptor;

      static {
         // Ten elements. The second argument of addElement is true only for ProductPlan and
         // Mortgage, which marks them optional; these are the bits 64 and 256 that 703 leaves out.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.policy.detail.HomeBuildingDetail", INSTANCE, 10);
         generatedDescriptor.addElement("BuildingAge", false);
         generatedDescriptor.addElement("CommencementDate", false);
         generatedDescriptor.addElement("InsuredAmount", false);
         generatedDescriptor.addElement("InsuredPersons", false);
         generatedDescriptor.addElement("PolicyHolder", false);
         generatedDescriptor.addElement("PolicyNo", false);
         generatedDescriptor.addElement("ProductPlan", true);
         generatedDescriptor.addElement("PropertyAddress", false);
         generatedDescriptor.addElement("Mortgage", true);
         generatedDescriptor.addElement("PolicyEndDate", false);
         descriptor = generatedDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         // Holds one serializer per element index, in the order writeSelf and deserialize use; the
         // primitive elements appear as IntSerializer, LongSerializer and StringSerializer.
         KSerializer[] serializers = new KSerializer[10];
         serializers[0] = IntSerializer.INSTANCE;
         app.serial.LocalDateIsoLenientSerializer dateSerializer = app.serial.LocalDateIsoLenientSerializer.INSTANCE;
         serializers[1] = dateSerializer;
         serializers[2] = LongSerializer.INSTANCE;
         serializers[3] = new ArrayListSerializer<>(InsuredPerson.Companion.serializer());
         serializers[4] = PolicyHolder.$serializer.INSTANCE;
         serializers[5] = StringSerializer.INSTANCE;
         // Slots 6 and 8 wrap the plain serializer with kotlinx.serialization.builtins.BuiltinSerializersKt.p; they are the two elements this
         // class treats as nullable.
         serializers[6] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
         serializers[7] = PropertyAddress.$serializer.INSTANCE;
         serializers[8] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(Mortgage.$serializer.INSTANCE);
         serializers[9] = dateSerializer;
         return serializers;
      }

      @Override
      public HomeBuildingDetail deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         Object commencementDate;
         long insuredAmount;
         Object insuredPersons;
         Object policyHolder;
         Object productPlan;
         Object propertyAddress;
         String policyNo;
         Object policyEndDate;
         int buildingAge;
         Object mortgage;
         int seen;
         // Sequential decoding reads all ten elements in index order, with nullable decodes at 6
         // and 8, and sets seen to 1023 because every element was read.
         if (input.decodeSequentially()) {
            buildingAge = input.decodeIntElement(descriptor, 0);
            app.serial.LocalDateIsoLenientSerializer dateSerializer = app.serial.LocalDateIsoLenientSerializer.INSTANCE;
            commencementDate = input.decodeSerializableElement(descriptor, 1, dateSerializer, null);
            insuredAmount = input.decodeLongElement(descriptor, 2);
            insuredPersons = input.decodeSerializableElement(descriptor, 3, new ArrayListSerializer<>(InsuredPerson.Companion.serializer()), null);
            policyHolder = input.decodeSerializableElement(descriptor, 4, PolicyHolder.$serializer.INSTANCE, null);
            policyNo = input.decodeStringElement(descriptor, 5);
            productPlan = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, null);
            propertyAddress = input.decodeSerializableElement(descriptor, 7, PropertyAddress.$serializer.INSTANCE, null);
            mortgage = input.decodeNullableSerializableElement(descriptor, 8, Mortgage.$serializer.INSTANCE, null);
            policyEndDate = input.decodeSerializableElement(descriptor, 9, dateSerializer, null);
            seen = 1023;
         } else {
            // Locals start at null or zero. An optional element that never appears keeps null with
            // a clear bit, and the constructor turns that into a null field.
            boolean reading = true;
            buildingAge = 0;
            mortgage = null;
            policyEndDate = null;
            propertyAddress = null;
            productPlan = null;
            policyNo = null;
            insuredAmount = 0L;
            commencementDate = null;
            insuredPersons = null;
            policyHolder = null;
            seen = 0;

            while (reading) {
               // Returns DECODE_DONE at the end, or an element index; anything outside 0 to 9
               // reaches the default branch and throws UnknownFieldException.
               int index = input.decodeElementIndex(descriptor);
               switch (index) {
               case CompositeDecoder.DECODE_DONE:
                  reading = false;
                  break;
               case 0:
                  // The int, long and string reads take no previous value, so a repeated key
                  // overwrites the earlier one. The serializable cases pass the value read so far.
                  buildingAge = input.decodeIntElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  commencementDate = input.decodeSerializableElement(descriptor, 1, app.serial.LocalDateIsoLenientSerializer.INSTANCE, commencementDate);
                  seen |= 2;
                  break;
               case 2:
                  insuredAmount = input.decodeLongElement(descriptor, 2);
                  seen |= 4;
                  break;
               case 3:
                  insuredPersons = input.decodeSerializableElement(descriptor, 3, new ArrayListSerializer<>(InsuredPerson.Companion.serializer()), insuredPersons);
                  seen |= 8;
                  break;
               case 4:
                  policyHolder = input.decodeSerializableElement(descriptor, 4, PolicyHolder.$serializer.INSTANCE, policyHolder);
                  seen |= 16;
                  break;
               case 5:
                  policyNo = input.decodeStringElement(descriptor, 5);
                  seen |= 32;
                  break;
               case 6:
                  // The nullable decode accepts an explicit null and still sets bit 64, so the
                  // constructor keeps that null argument.
                  productPlan = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, productPlan);
                  seen |= 64;
                  break;
               case 7:
                  propertyAddress = input.decodeSerializableElement(descriptor, 7, PropertyAddress.$serializer.INSTANCE, propertyAddress);
                  seen |= 128;
                  break;
               case 8:
                  mortgage = input.decodeNullableSerializableElement(descriptor, 8, Mortgage.$serializer.INSTANCE, mortgage);
                  seen |= 256;
                  break;
               case 9:
                  policyEndDate = input.decodeSerializableElement(descriptor, 9, app.serial.LocalDateIsoLenientSerializer.INSTANCE, policyEndDate);
                  seen |= 512;
                  break;
               default:
                  throw new UnknownFieldException(index);
               }
            }
         }

         // The structure is closed before the constructor checks the seen mask.
         input.endStructure(descriptor);
         // Primitive locals pass straight through, the rest are cast from Object, and null fills
         // the marker slot.
         return new HomeBuildingDetail(seen, buildingAge, (org.threeten.bp.LocalDate)commencementDate, insuredAmount, (List)insuredPersons, (PolicyHolder)policyHolder, policyNo, (String)productPlan, (PropertyAddress)propertyAddress, (Mortgage)mortgage, (org.threeten.bp.LocalDate)policyEndDate, null);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, HomeBuildingDetail value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         HomeBuildingDetail.writeSelf(value, output, descriptor);
         output.endStructure(descriptor);
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }
   }
}
