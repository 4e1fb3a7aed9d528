/*
 * Holds the eight required details of a home-assistant policy as immutable fields and converts
 * them to and from kotlinx.serialization formats through the nested $serializer. To encode,
 * serialize opens a structure and calls writeSelf, which lets PolicyDetail write first and then
 * emits elements 0 to 7 in descriptor order. To decode, deserialize reads elements either in fixed
 * order or by index and records each one in a bit mask. The marker constructor then rejects the
 * object unless all eight bits are set. The descriptor, childSerializers, writeSelf and both
 * decode paths share one index per property, so they must change together.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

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
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class HomeAssistantDetail extends PolicyDetail {
   /**
    * Created in the static block; its serializer() method gives callers the shared $serializer
    * without naming the nested class.
    */
   public static final Companion Companion;
   /**
    * Written and read as element 0 with app.serial.LocalDateIsoLenientSerializer; policyEndDate at
    * element 7 goes through the same serializer instance.
    */
   private final org.threeten.bp.LocalDate commencementDate;
   private final EmploymentAddress employmentAddress;
   /**
    * Element 2, carried by an ArrayListSerializer around InsuredPerson's companion serializer; on
    * decode the list that serializer returns is cast to a raw List and assigned directly.
    */
   private final List<InsuredPerson> insuredPersons;
   private final PolicyHolder policyHolder;
   private final String policyNo;
   /**
    * Element 5; the EnumSerializer for it is built with the serial name ending in ProductPlan,
    * while its constants come from AssistantPlan.values().
    */
   private final AssistantPlan productPlan;
   private final WorkingHourType workingHourType;
   private final org.threeten.bp.LocalDate policyEndDate;

   public final org.threeten.bp.LocalDate getCommencementDate() {
      return this.commencementDate;
   }

   public final String getPolicyNo() {
      return this.policyNo;
   }

   public final WorkingHourType getWorkingHourType() {
      return this.workingHourType;
   }

   public final org.threeten.bp.LocalDate getPolicyEndDate() {
      return this.policyEndDate;
   }

   /**
    * Expects an encoder that $serializer.serialize has already opened on serialDesc. Every element
    * is written without a condition because the descriptor marks none of them optional, and each
    * index used here must match the position of its addElement call.
    */
   public static final void writeSelf(HomeAssistantDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      // PolicyDetail writes through the same encoder and descriptor before any element of this
      // class, so its output comes first.
      PolicyDetail.writeSelf(self, output, serialDesc);
      // One instance is shared by element 0 and element 7, both of type org.threeten.bp.LocalDate.
      app.serial.LocalDateIsoLenientSerializer dateSerializer = app.serial.LocalDateIsoLenientSerializer.INSTANCE;
      output.encodeSerializableElement(serialDesc, 0, dateSerializer, self.commencementDate);
      output.encodeSerializableElement(serialDesc, 1, EmploymentAddress.$serializer.INSTANCE, self.employmentAddress);
      // A new list serializer is built on every call rather than kept in a field.
      output.encodeSerializableElement(serialDesc, 2, new ArrayListSerializer<>(InsuredPerson.Companion.serializer()), self.insuredPersons);
      output.encodeSerializableElement(serialDesc, 3, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
      // policyNo is a plain string, so it goes through encodeStringElement with no serializer
      // object.
      output.encodeStringElement(serialDesc, 4, self.policyNo);
      output.encodeSerializableElement(serialDesc, 5, new EnumSerializer<>("com.pelmero.hlinsurance.domain.policy.detail.ProductPlan", AssistantPlan.values()), self.productPlan);
      output.encodeSerializableElement(serialDesc, 6, new EnumSerializer<>("com.pelmero.hlinsurance.domain.policy.detail.WorkingHourType", WorkingHourType.values()), self.workingHourType);
      output.encodeSerializableElement(serialDesc, 7, dateSerializer, self.policyEndDate);
   }

   @Override
   public String toString() {
      return "HomeAssistantDetail(commencementDate=" + this.commencementDate + ", employmentAddress=" + this.employmentAddress + ", insuredPersons=" + this.insuredPersons + ", policyHolder=" + this.policyHolder + ", policyNo=" + this.policyNo + ", productPlan=" + this.productPlan + ", workingHourType=" + this.workingHourType + ", policyEndDate=" + this.policyEndDate + ")";
   }

   @Override
   public int hashCode() {
      // Folds the eight fields in declaration order with multiplier 31, over the same fields that
      // equals compares, so equal details give equal hashes.
      return ((((((this.commencementDate.hashCode() * 31 + this.employmentAddress.hashCode()) * 31 + this.insuredPersons.hashCode()) * 31 + this.policyHolder.hashCode()) * 31 + this.policyNo.hashCode()) * 31 + this.productPlan.hashCode()) * 31 + this.workingHourType.hashCode()) * 31 + this.policyEndDate.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HomeAssistantDetail) {
            HomeAssistantDetail detail = (HomeAssistantDetail)other;
            // The two enum fields are compared by identity; the rest use Intrinsics.areEqual,
            // which also counts two nulls as equal.
            if (Intrinsics.areEqual(this.commencementDate, detail.commencementDate) && Intrinsics.areEqual(this.employmentAddress, detail.employmentAddress) && Intrinsics.areEqual(this.insuredPersons, detail.insuredPersons) && Intrinsics.areEqual(this.policyHolder, detail.policyHolder) && Intrinsics.areEqual(this.policyNo, detail.policyNo) && this.productPlan == detail.productPlan && this.workingHourType == detail.workingHourType && Intrinsics.areEqual(this.policyEndDate, detail.policyEndDate)) {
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
      // Runs when the class is initialised, so Companion is set before any caller can reach
      // serializer().
      Companion = new Companion(null);
   }

   /**
    * deserialize calls this with its seen mask and a null marker. The check below runs before any
    * field is assigned, so a missing property stops construction. Example: if PolicyNo (bit 16)
    * was never read, seen1 is 239; 239 & 255 = 239, which is not 255, so the missing-field
    * exception is thrown with this class's descriptor.
    */
   public HomeAssistantDetail(int seen1, org.threeten.bp.LocalDate commencementDate, EmploymentAddress employmentAddress, List insuredPersons, PolicyHolder policyHolder, String policyNo, AssistantPlan productPlan, WorkingHourType workingHourType, org.threeten.bp.LocalDate policyEndDate, SerializationConstructorMarker serializationConstructorMarker) {
      // PolicyDetail receives the same mask and marker before this class checks its own bits.
      super(seen1, serializationConstructorMarker);
      // all eight properties are required
      if (255 != (seen1 & 255)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 255, $serializer.INSTANCE.getDescriptor());
      }

      this.commencementDate = commencementDate;
      this.employmentAddress = employmentAddress;
      this.insuredPersons = insuredPersons;
      this.policyHolder = policyHolder;
      this.policyNo = policyNo;
      this.productPlan = productPlan;
      this.workingHourType = workingHourType;
      this.policyEndDate = policyEndDate;
   }

   public static final class Companion {
      public final KSerializer<HomeAssistantDetail> serializer() {
         return $serializer.INSTANCE;
      }

      private Companion() {
      }

      /**
       * Public entry that the static block calls with null; it only delegates to the private
       * constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static final class $serializer implements GeneratedSerializer<HomeAssistantDetail> {
      /**
       * INSTANCE is declared before the static block, so it is already set when the block passes
       * it to the descriptor.
       */
      public static final $serializer INSTANCE = new $serializer();
      public static final SerialDescriptor descriptor;

      static {
         // The count 8 must equal the number of addElement calls. Each call's position becomes the
         // element index, and its string is the name that formats use. The false argument marks
         // every element as required.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.policy.detail.HomeAssistantDetail", INSTANCE, 8);
         generatedDescriptor.addElement("CommencementDate", false);
         generatedDescriptor.addElement("EmploymentAddress", false);
         generatedDescriptor.addElement("InsuredPersons", false);
         generatedDescriptor.addElement("PolicyHolder", false);
         generatedDescriptor.addElement("PolicyNo", false);
         generatedDescriptor.addElement("ProductPlan", false);
         generatedDescriptor.addElement("WorkingHourType", false);
         generatedDescriptor.addElement("PolicyEndDate", false);
         descriptor = generatedDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         // Holds one serializer per element index, in the same order and of the same kinds that
         // writeSelf and deserialize use.
         KSerializer[] serializers = new KSerializer[8];
         app.serial.LocalDateIsoLenientSerializer dateSerializer = app.serial.LocalDateIsoLenientSerializer.INSTANCE;
         serializers[0] = dateSerializer;
         serializers[1] = EmploymentAddress.$serializer.INSTANCE;
         serializers[2] = new ArrayListSerializer<>(InsuredPerson.Companion.serializer());
         serializers[3] = PolicyHolder.$serializer.INSTANCE;
         serializers[4] = StringSerializer.INSTANCE;
         serializers[5] = new EnumSerializer<>("com.pelmero.hlinsurance.domain.policy.detail.ProductPlan", AssistantPlan.values());
         serializers[6] = new EnumSerializer<>("com.pelmero.hlinsurance.domain.policy.detail.WorkingHourType", WorkingHourType.values());
         serializers[7] = dateSerializer;
         return serializers;
      }

      @Override
      public HomeAssistantDetail deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         // When the format reports sequential decoding, elements are read in index order without
         // asking for indices. All eight are then taken as present, so seen is set straight to
         // 255.
         boolean sequential = input.decodeSequentially();
         Object commencementDate = null;
         Object employmentAddress;
         Object policyHolder;
         String policyNo;
         Object productPlan;
         Object policyEndDate;
         Object insuredPersons;
         Object workingHourType;
         int seen;
         if (sequential) {
            app.serial.LocalDateIsoLenientSerializer dateSerializer = app.serial.LocalDateIsoLenientSerializer.INSTANCE;
            commencementDate = input.decodeSerializableElement(descriptor, 0, dateSerializer, null);
            employmentAddress = input.decodeSerializableElement(descriptor, 1, EmploymentAddress.$serializer.INSTANCE, null);
            insuredPersons = input.decodeSerializableElement(descriptor, 2, new ArrayListSerializer<>(InsuredPerson.Companion.serializer()), null);
            policyHolder = input.decodeSerializableElement(descriptor, 3, PolicyHolder.$serializer.INSTANCE, null);
            policyNo = input.decodeStringElement(descriptor, 4);
            productPlan = input.decodeSerializableElement(descriptor, 5, new EnumSerializer<>("com.pelmero.hlinsurance.domain.policy.detail.ProductPlan", AssistantPlan.values()), null);
            workingHourType = input.decodeSerializableElement(descriptor, 6, new EnumSerializer<>("com.pelmero.hlinsurance.domain.policy.detail.WorkingHourType", WorkingHourType.values()), null);
            policyEndDate = input.decodeSerializableElement(descriptor, 7, dateSerializer, null);
            seen = 255;
         } else {
            // Otherwise every property starts as null, and its bit in seen is set only when its
            // index is read. A property that never arrives stays null with its bit clear, and the
            // constructor rejects it.
            seen = 0;
            boolean reading = true;
            policyEndDate = null;
            workingHourType = null;
            policyHolder = null;
            productPlan = null;
            employmentAddress = null;
            insuredPersons = null;
            policyNo = null;

            while (reading) {
               // Returns the next element's index, or DECODE_DONE at the end; any index outside 0
               // to 7 reaches the default branch and throws UnknownFieldException.
               int index = input.decodeElementIndex(descriptor);
               switch (index) {
               case CompositeDecoder.DECODE_DONE:
                  reading = false;
                  break;
               case 0:
                  // The value decoded so far is passed as previousValue, so a repeated key is
                  // handed what was read before it. The string at index 4 takes no previous value,
                  // so a repeat of it simply overwrites the earlier one.
                  commencementDate = input.decodeSerializableElement(descriptor, 0, app.serial.LocalDateIsoLenientSerializer.INSTANCE, commencementDate);
                  seen |= 1;
                  break;
               case 1:
                  employmentAddress = input.decodeSerializableElement(descriptor, 1, EmploymentAddress.$serializer.INSTANCE, employmentAddress);
                  seen |= 2;
                  break;
               case 2:
                  insuredPersons = input.decodeSerializableElement(descriptor, 2, new ArrayListSerializer<>(InsuredPerson.Companion.serializer()), insuredPersons);
                  seen |= 4;
                  break;
               case 3:
                  policyHolder = input.decodeSerializableElement(descriptor, 3, PolicyHolder.$serializer.INSTANCE, policyHolder);
                  seen |= 8;
                  break;
               case 4:
                  policyNo = input.decodeStringElement(descriptor, 4);
                  seen |= 16;
                  break;
               case 5:
                  productPlan = input.decodeSerializableElement(descriptor, 5, new EnumSerializer<>("com.pelmero.hlinsurance.domain.policy.detail.ProductPlan", AssistantPlan.values()), productPlan);
                  seen |= 32;
                  break;
               case 6:
                  workingHourType = input.decodeSerializableElement(descriptor, 6, new EnumSerializer<>("com.pelmero.hlinsurance.domain.policy.detail.WorkingHourType", WorkingHourType.values()), workingHourType);
                  seen |= 64;
                  break;
               case 7:
                  policyEndDate = input.decodeSerializableElement(descriptor, 7, app.serial.LocalDateIsoLenientSerializer.INSTANCE, policyEndDate);
                  seen |= 128;
                  break;
               default:
                  throw new UnknownFieldException(index);
               }
            }
         }

         // The structure is closed before construction, so a missing-field exception from the
         // constructor comes after the input has been consumed.
         input.endStructure(descriptor);
         // The Object locals are cast back to their field types, and null fills the marker slot.
         return new HomeAssistantDetail(seen, (org.threeten.bp.LocalDate)commencementDate, (EmploymentAddress)employmentAddress, (List)insuredPersons, (PolicyHolder)policyHolder, policyNo, (AssistantPlan)productPlan, (WorkingHourType)workingHourType, (org.threeten.bp.LocalDate)policyEndDate, null);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, HomeAssistantDetail value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         HomeAssistantDetail.writeSelf(value, output, descriptor);
         output.endStructure(descriptor);
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }
   }
}
