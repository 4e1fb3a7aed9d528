/*
 * Carries an OTP code, an optional biometric key and a marketing-consent value as one serializable
 * request. The nested $serializer reads these three elements in either sequential or keyed order
 * and tracks arrivals in a bitmask. It then builds the object through the bitmask constructor,
 * which requires every key to be present. writeSelf always writes all three elements. Equality,
 * hashing and toString cover the same three fields.
 */
package com.pelmero.hlinsurance.domain.user;

import com.pelmero.hlinsurance.domain.auth.OTPCode;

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
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class UpdateMarketingConsentRequest {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * otp and biometricKey may be null. marketingConsent is null-checked by the public constructor
    * and uses a non-nullable serializer.
    */
   private final OTPCode otp;
   private final String biometricKey;
   private final MarketingConsent marketingConsent;

   /**
    * Bits 1, 2 and 4 mark OTP, BiometricKey and MarketingConsent. All three keys are required even
    * though the first two may carry null. For example, seen = 3 gives 3 & 7 = 3, not 7, so a
    * missing MarketingConsent raises a missing-field exception. No values are checked here.
    */
   public UpdateMarketingConsentRequest(int seen, OTPCode otp, String biometricKey, MarketingConsent marketingConsent, SerializationConstructorMarker marker) {
      if (7 != (seen & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
      }

      this.otp = otp;
      this.biometricKey = biometricKey;
      this.marketingConsent = marketingConsent;
   }

   /**
    * Only marketingConsent is checked for null. A null otp or biometricKey is accepted and later
    * encoded as null.
    */
   public UpdateMarketingConsentRequest(OTPCode otp, String biometricKey, MarketingConsent marketingConsent) {
      Intrinsics.checkNotNullParameter(marketingConsent, "marketingConsent");
      this.otp = otp;
      this.biometricKey = biometricKey;
      this.marketingConsent = marketingConsent;
   }

   /**
    * Because no element has a default, every element is written on every call, with no
    * shouldEncodeElementDefault check. Index 2 uses the non-nullable encode call.
    */
   public static final void writeSelf(UpdateMarketingConsentRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      output.encodeNullableSerializableElement(serialDesc, 0, (KSerializer)OTPCode.$serializer.INSTANCE, self.otp);
      output.encodeNullableSerializableElement(serialDesc, 1, (KSerializer)StringSerializer.INSTANCE, self.biometricKey);
      output.encodeSerializableElement(serialDesc, 2, (KSerializer)MarketingConsent.$serializer.INSTANCE, self.marketingConsent);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateMarketingConsentRequest)) {
         return false;
      } else {
         UpdateMarketingConsentRequest request = (UpdateMarketingConsentRequest)other;
         if (!Intrinsics.areEqual(this.otp, request.otp)) {
            return false;
         } else if (!Intrinsics.areEqual(this.biometricKey, request.biometricKey)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.marketingConsent, request.marketingConsent);
         }
      }
   }

   @Override
   public int hashCode() {
      OTPCode otp = this.otp;
      int biometricKeyHash = 0;
      int otpHash;
      if (otp == null) {
         otpHash = 0;
      } else {
         otpHash = otp.hashCode();
      }

      String biometricKey = this.biometricKey;
      if (biometricKey != null) {
         biometricKeyHash = biometricKey.hashCode();
      }

      // Folds the three field hashes with multiplier 31, treating a null otp or key as 0. It calls
      // marketingConsent.hashCode() directly, relying on that field being non-null.
      return (otpHash * 31 + biometricKeyHash) * 31 + this.marketingConsent.hashCode();
   }

   @Override
   public String toString() {
      // Prints all three fields, including the biometric key and OTP, through their own toString.
      return "UpdateMarketingConsentRequest(otp=" + this.otp + ", biometricKey=" + this.biometricKey + ", marketingConsent=" + this.marketingConsent + ')';
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final KSerializer<UpdateMarketingConsentRequest> serializer() {
         return (KSerializer)UpdateMarketingConsentRequest.$serializer.INSTANCE;
      }
   }

   public static final class $serializer implements GeneratedSerializer<UpdateMarketingConsentRequest> {
      public static final UpdateMarketingConsentRequest.$serializer INSTANCE;
      public static final SerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         // Nullable wrappers match the two nullable fields, and the bare consent serializer
         // matches the required non-null field.
         return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer)OTPCode.$serializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), (KSerializer)MarketingConsent.$serializer.INSTANCE};
      }

      @Override
      public UpdateMarketingConsentRequest deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         OTPCode otp = null;
         String biometricKey;
         MarketingConsent marketingConsent;
         int seen;
         // Sequential mode reads all three in index order and marks every bit (7).
         if (composite.decodeSequentially()) {
            otp = (OTPCode)composite.decodeNullableSerializableElement(descriptor, 0, (KSerializer)OTPCode.$serializer.INSTANCE, (Object)null);
            biometricKey = (String)composite.decodeNullableSerializableElement(descriptor, 1, (KSerializer)StringSerializer.INSTANCE, (Object)null);
            marketingConsent = (MarketingConsent)composite.decodeSerializableElement(descriptor, 2, (KSerializer)MarketingConsent.$serializer.INSTANCE, (Object)null);
            seen = 7;
         } else {
            biometricKey = null;
            marketingConsent = null;
            seen = 0;
            boolean reading = true;

            // Keyed mode accepts elements in any order until DECODE_DONE, setting one bit per
            // element read.
            while (reading) {
               int index = composite.decodeElementIndex(descriptor);
               switch(index) {
               case CompositeDecoder.DECODE_DONE:
                  reading = false;
                  break;
               case 0:
                  otp = (OTPCode)composite.decodeNullableSerializableElement(descriptor, 0, (KSerializer)OTPCode.$serializer.INSTANCE, (Object)otp);
                  seen |= 1;
                  break;
               case 1:
                  biometricKey = (String)composite.decodeNullableSerializableElement(descriptor, 1, (KSerializer)StringSerializer.INSTANCE, (Object)biometricKey);
                  seen |= 2;
                  break;
               case 2:
                  // Decoded with the non-nullable call, so the consent value cannot come back as
                  // null from this path.
                  marketingConsent = (MarketingConsent)composite.decodeSerializableElement(descriptor, 2, (KSerializer)MarketingConsent.$serializer.INSTANCE, (Object)marketingConsent);
                  seen |= 4;
                  break;
               default:
                  // An index outside 0 to 2 aborts decoding.
                  throw new UnknownFieldException(index);
               }
            }
         }

         composite.endStructure(descriptor);
         // Missing keys are detected here, through the seen check in the bitmask constructor.
         return new UpdateMarketingConsentRequest(seen, otp, biometricKey, marketingConsent, (SerializationConstructorMarker)null);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, UpdateMarketingConsentRequest value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         UpdateMarketingConsentRequest.writeSelf(value, output, descriptor);
         output.endStructure(descriptor);
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      static {
         UpdateMarketingConsentRequest.$serializer instance = new UpdateMarketingConsentRequest.$serializer();
         INSTANCE = instance;
         // Declares three elements, none of them optional. Their order fixes indices 0 to 2, and
         // the strings are the encoded key names.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.user.UpdateMarketingConsentRequest", (GeneratedSerializer)instance, 3);
         serialDescriptor.addElement("OTP", false);
         serialDescriptor.addElement("BiometricKey", false);
         serialDescriptor.addElement("MarketingConsent", false);
         descriptor = (SerialDescriptor)serialDescriptor;
      }
   }

}
