/*
 * Holds the voucher verification reply, whose single required element is the amount. The nested
 * $serializer reads and writes it under the JSON key "Amount". Decoding records each element it
 * meets in a bit mask and passes the mask to the deserialization constructor, which rejects a
 * reply without that key. Companion.serializer exposes the singleton serializer to callers that
 * decode with kotlinx.serialization.
 */
package com.pelmero.hlinsurance.data.voucher.impl;

import com.pelmero.hlinsurance.domain.voucher.VoucherAmount;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class VoucherVerifyResponse {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final VoucherAmount amount;

   // Deserialization constructor: bit 0 of "seen" marks the required "Amount" field.
   public VoucherVerifyResponse(int seen, VoucherAmount amount, SerializationConstructorMarker serializationConstructorMarker) {
      // Example: a reply with no "Amount" key leaves seen at 0, and 0 & 1 = 0 ≠ 1, so a
      // MissingFieldException is thrown; seen = 1 passes.
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
      }

      this.amount = amount;
   }

   /**
    * Writes element 0 through VoucherAmount's own serializer; the index must match the position of
    * "Amount" in the descriptor.
    */
   public static final void writeSelf(VoucherVerifyResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
      output.encodeSerializableElement(serialDesc, 0, com.pelmero.hlinsurance.domain.voucher.VoucherAmount.$serializer.INSTANCE, self.amount);
   }

   public final VoucherAmount getAmount() {
      return this.amount;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VoucherVerifyResponse)) {
         return false;
      } else {
         VoucherVerifyResponse response = (VoucherVerifyResponse)other;
         return Intrinsics.areEqual(this.amount, response.amount);
      }
   }

   @Override
   public int hashCode() {
      // Only the amount is hashed, matching equals, which compares only the amount.
      return this.amount.hashCode();
   }

   @Override
   public String toString() {
      return "VoucherVerifyResponse(amount=" + this.amount + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final KSerializer<VoucherVerifyResponse> serializer() {
         return $serializer.INSTANCE;
      }
   }

   public static final class $serializer implements GeneratedSerializer<VoucherVerifyResponse> {
      public static final VoucherVerifyResponse.$serializer INSTANCE;
      public static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public VoucherVerifyResponse deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         int seen;
         VoucherAmount amount;
         // In sequential mode the decoder promises elements in descriptor order, so element 0 is
         // read directly without an index lookup and marked as seen.
         if (composite.decodeSequentially()) {
            amount = composite.decodeSerializableElement(descriptor, 0, com.pelmero.hlinsurance.domain.voucher.VoucherAmount.$serializer.INSTANCE, null);
            seen = 1;
         } else {
            amount = null;
            seen = 0;
            boolean reading = true;

            while(reading) {
               int index = composite.decodeElementIndex(descriptor);
               switch(index) {
               case 0:
                  // The value decoded so far is passed back in, so a repeated "Amount" key is
                  // handed the earlier value; the bit is already set on the second pass.
                  amount = composite.decodeSerializableElement(descriptor, 0, com.pelmero.hlinsurance.domain.voucher.VoucherAmount.$serializer.INSTANCE, amount);
                  seen |= 1;
                  break;
               case CompositeDecoder.DECODE_DONE:
                  reading = false;
                  break;
               default:
                  // Any index other than 0 or DECODE_DONE is rejected, so this serializer does not
                  // skip keys it does not know.
                  throw new UnknownFieldException(index);
               }
            }
         }

         composite.endStructure(descriptor);
         return new VoucherVerifyResponse(seen, amount, (SerializationConstructorMarker)null);
      }

      @Override
      public void serialize(Encoder encoder, VoucherVerifyResponse value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         VoucherVerifyResponse.writeSelf(value, composite, descriptor);
         composite.endStructure(descriptor);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         // One child serializer, in the same order as the descriptor's single element.
         return new KSerializer<?>[]{com.pelmero.hlinsurance.domain.voucher.VoucherAmount.$serializer.INSTANCE};
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      static {
         INSTANCE = new $serializer();
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.data.voucher.impl.VoucherVerifyResponse", INSTANCE, 1);
         // The wire key is "Amount" with a capital A, unlike the Kotlin property; renaming this
         // string changes the JSON format. false marks it as not optional.
         generatedDescriptor.addElement("Amount", false);
         descriptor = generatedDescriptor;
      }
   }
}
