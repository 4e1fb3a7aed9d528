/*
 * Holds one claimant record of three strings (name, address, description) and two ClaimAmount
 * values, one for property and one for injury, all fixed at construction. Callers build it through
 * the public constructor, which rejects nulls. kotlinx.serialization uses the nested $serializer:
 * serialize hands off to writeSelf$app_release, which writes the five elements at indices 0 to 4,
 * and deserialize reads them back while recording each arrival as a bit in a mask. The mask then
 * goes to the seen0 constructor, which refuses the object unless all five bits are set. Companion
 * exposes the single serializer instance.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimAmount;

import kotlinx.serialization.UnknownFieldException;

import java.io.Serializable;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class HomeThirdClaimant implements Serializable {
   private final String name;
   private final String address;
   private final String description;
   private final ClaimAmount claimPropertyAmount;
   private final ClaimAmount claimInjuryAmount;
   /**
    * Single shared entry point for obtaining the serializer; the marker argument only selects the
    * public Companion constructor.
    */
   public static final HomeThirdClaimant.Companion Companion = new HomeThirdClaimant.Companion((DefaultConstructorMarker)null);

   /**
    * Used by deserialize: bit 1 means name arrived, 2 address, 4 description, 8 property amount
    * and 16 injury amount, so 31 means all five. For example, seen0 = 27 lacks bit 4, so 27 & 31 =
    * 27 differs from 31 and a missing-field exception is thrown using the descriptor to name what
    * is absent. Unlike the public constructor, this path does no null checks of its own.
    */
   public HomeThirdClaimant(int seen0, String name, String address, String description, ClaimAmount claimPropertyAmount, ClaimAmount claimInjuryAmount, SerializationConstructorMarker serializationConstructorMarker) {
      if (31 != (seen0 & 31)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 31, $serializer.INSTANCE.getDescriptor());
      }

      this.name = name;
      this.address = address;
      this.description = description;
      this.claimPropertyAmount = claimPropertyAmount;
      this.claimInjuryAmount = claimInjuryAmount;
   }

   /**
    * Each argument is checked for null before any field is assigned, so a null fails here rather
    * than later in hashCode or serialization.
    */
   public HomeThirdClaimant(String name, String address, String description, ClaimAmount claimPropertyAmount, ClaimAmount claimInjuryAmount) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(address, "address");
      Intrinsics.checkNotNullParameter(description, "description");
      Intrinsics.checkNotNullParameter(claimPropertyAmount, "claimPropertyAmount");
      Intrinsics.checkNotNullParameter(claimInjuryAmount, "claimInjuryAmount");
      this.name = name;
      this.address = address;
      this.description = description;
      this.claimPropertyAmount = claimPropertyAmount;
      this.claimInjuryAmount = claimInjuryAmount;
   }

   /**
    * Writes every element unconditionally, with no default-value skipping, and the indices must
    * match the order of addElement calls in the descriptor. One ClaimAmount serializer instance
    * serves both amount elements.
    */
   public static final void writeSelf$app_release(HomeThirdClaimant self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      output.encodeStringElement(serialDesc, 0, self.name);
      output.encodeStringElement(serialDesc, 1, self.address);
      output.encodeStringElement(serialDesc, 2, self.description);
      ClaimAmount.$serializer amountSerializer = ClaimAmount.$serializer.INSTANCE;
      output.encodeSerializableElement(serialDesc, 3, amountSerializer, self.claimPropertyAmount);
      output.encodeSerializableElement(serialDesc, 4, amountSerializer, self.claimInjuryAmount);
   }

   public final String getAddress() {
      return this.address;
   }

   public final ClaimAmount getClaimInjuryAmount() {
      return this.claimInjuryAmount;
   }

   public final ClaimAmount getClaimPropertyAmount() {
      return this.claimPropertyAmount;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getName() {
      return this.name;
   }

   /**
    * Compares the five fields in declaration order and stops at the first mismatch, so two
    * claimants are equal only when all five fields match.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HomeThirdClaimant)) {
         return false;
      } else {
         HomeThirdClaimant claimant = (HomeThirdClaimant)other;
         if (!Intrinsics.areEqual(this.name, claimant.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.address, claimant.address)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, claimant.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.claimPropertyAmount, claimant.claimPropertyAmount)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.claimInjuryAmount, claimant.claimInjuryAmount);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the five field hashes with multiplier 31 in the same order equals compares them,
      // which keeps equal objects on equal hashes.
      return (((this.name.hashCode() * 31 + this.address.hashCode()) * 31 + this.description.hashCode()) * 31 + this.claimPropertyAmount.hashCode()) * 31 + this.claimInjuryAmount.hashCode();
   }

   @Override
   public String toString() {
      return "HomeThirdClaimant(name=" + this.name + ", address=" + this.address + ", description=" + this.description + ", claimPropertyAmount=" + this.claimPropertyAmount + ", claimInjuryAmount=" + this.claimInjuryAmount + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Returns the same singleton each time instead of creating a new serializer.
       */
      public final KSerializer<HomeThirdClaimant> serializer() {
         return HomeThirdClaimant.$serializer.INSTANCE;
      }
   }

   public static final class $serializer implements GeneratedSerializer<HomeThirdClaimant> {
      public static final HomeThirdClaimant.$serializer INSTANCE;
      public static final SerialDescriptor descriptor;

      private $serializer() {
      }

      /**
       * The array order must line up with element indices 0 to 4: three string serializers
       * followed by two ClaimAmount serializers.
       */
      @Override
      public KSerializer<?>[] childSerializers() {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         KSerializer nameSerializer = stringSerializer;
         KSerializer addressSerializer = stringSerializer;
         KSerializer descriptionSerializer = stringSerializer;
         KSerializer propertyAmountSerializer = ClaimAmount.$serializer.INSTANCE;
         KSerializer injuryAmountSerializer = ClaimAmount.$serializer.INSTANCE;
         KSerializer[] serializers = new KSerializer[]{nameSerializer, addressSerializer, descriptionSerializer, propertyAmountSerializer, injuryAmountSerializer};
         return serializers;
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public HomeThirdClaimant deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor serialDesc = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(serialDesc);
         int seen = 0;
         Object name = null;
         Object address = null;
         Object description = null;
         Object claimPropertyAmount = null;
         Object claimInjuryAmount = null;

         // When the decoder guarantees elements in declaration order, all five are read directly
         // and the mask is set to 31 without checking each one.
         if (input.decodeSequentially()) {
            // elements arrive in declaration order
            name = input.decodeStringElement(serialDesc, 0);
            address = input.decodeStringElement(serialDesc, 1);
            description = input.decodeStringElement(serialDesc, 2);
            claimPropertyAmount = input.decodeSerializableElement(serialDesc, 3, ClaimAmount.$serializer.INSTANCE, null);
            claimInjuryAmount = input.decodeSerializableElement(serialDesc, 4, ClaimAmount.$serializer.INSTANCE, null);
            seen = 31;
         } else {
            // Otherwise elements may come in any order or be absent, so the loop asks for the next
            // index until DECODE_DONE and sets one mask bit per element read.
            boolean reading = true;

            while(reading) {
               int index = input.decodeElementIndex(serialDesc);
               switch(index) {
               case CompositeDecoder.DECODE_DONE:
                  reading = false;
                  break;
               case 0:
                  name = input.decodeStringElement(serialDesc, 0);
                  seen |= 1;
                  break;
               case 1:
                  address = input.decodeStringElement(serialDesc, 1);
                  seen |= 2;
                  break;
               case 2:
                  description = input.decodeStringElement(serialDesc, 2);
                  seen |= 4;
                  break;
               case 3:
                  // The previously decoded value is passed back in, so a repeated index hands the
                  // serializer the earlier value rather than null.
                  claimPropertyAmount = input.decodeSerializableElement(serialDesc, 3, ClaimAmount.$serializer.INSTANCE, claimPropertyAmount);
                  seen |= 8;
                  break;
               case 4:
                  claimInjuryAmount = input.decodeSerializableElement(serialDesc, 4, ClaimAmount.$serializer.INSTANCE, claimInjuryAmount);
                  seen |= 16;
                  break;
               default:
                  // An index outside 0 to 4 aborts decoding instead of being ignored.
                  throw new UnknownFieldException(index);
               }
            }
         }

         // The structure is closed before construction, so the mask check happens last. For
         // example, input carrying only name and address leaves seen at 1 | 2 = 3, and the
         // constructor throws.
         input.endStructure(serialDesc);
         return new HomeThirdClaimant(seen, (String)name, (String)address, (String)description, (ClaimAmount)claimPropertyAmount, (ClaimAmount)claimInjuryAmount, (SerializationConstructorMarker)null);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, HomeThirdClaimant value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDesc = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         // Field writing is delegated to writeSelf$app_release between beginStructure and
         // endStructure, keeping a single place that defines element order.
         HomeThirdClaimant.writeSelf$app_release(value, output, serialDesc);
         output.endStructure(serialDesc);
      }

      static {
         // INSTANCE is assigned before the descriptor is built because the descriptor constructor
         // takes the serializer instance as an argument.
         $serializer instance = new $serializer();
         INSTANCE = instance;
         // The serial name is the fully qualified class name and the element count of 5 must equal
         // the number of addElement calls below.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.HomeThirdClaimant", instance, 5);
         // Element names are capitalised, so formats that write names, such as JSON, use these
         // keys rather than the Java field names; false marks each element as required, matching
         // the mask of 31.
         generatedDescriptor.addElement("Name", false);
         generatedDescriptor.addElement("Address", false);
         generatedDescriptor.addElement("Description", false);
         generatedDescriptor.addElement("ClaimPropertyAmount", false);
         generatedDescriptor.addElement("ClaimInjuryAmount", false);
         descriptor = generatedDescriptor;
      }
   }
}
