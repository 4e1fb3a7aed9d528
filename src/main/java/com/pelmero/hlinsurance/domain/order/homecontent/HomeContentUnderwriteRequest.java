/*
 * Carries the inputs for an underwrite call on a home-content order: a verify code, the order
 * detail and underwrite data, plus three nullable marketing values (consent, promotion and program
 * code). The nested $serializer maps these to the keys VerifyCode, OrderDetail, MarketingConsent,
 * Underwrite, MarketingPromotion and MarketingProgram in index order 0 to 5. Each nested type uses
 * its own serializer, and the three marketing values are wrapped to allow an explicit null.
 * Because every descriptor element is marked non-optional, decoding demands all six keys even when
 * a value is null. The marker constructor enforces this through a six-bit mask before the value is
 * built.
 */
package com.pelmero.hlinsurance.domain.order.homecontent;

import com.pelmero.hlinsurance.domain.order.Underwrite;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;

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
public final class HomeContentUnderwriteRequest {
    public static final Companion Companion = new Companion(null);
    private final HomeContentOrderDetail orderDetail;
    /**
     * Nullable, like marketingPromotion and marketingProgramCode; equals, hashCode and the encoder
     * all handle null for these three.
     */
    private final MarketingConsent marketingConsent;
    private final Underwrite underwrite;
    private final MarketingPromotion marketingPromotion;
    private final MarketingProgramCode marketingProgramCode;
    /**
     * Non-null, like orderDetail and underwrite; the public constructor checks all three.
     */
    private final String verifyCode;

    // Used by the generated serializer; each bit of the first argument marks a decoded property, all six are required.
    public HomeContentUnderwriteRequest(int seen, String verifyCode, HomeContentOrderDetail orderDetail, MarketingConsent marketingConsent, Underwrite underwrite, MarketingPromotion marketingPromotion, MarketingProgramCode marketingProgramCode, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 0 to 5 map to VerifyCode through MarketingProgram. For example, input lacking
        // MarketingPromotion (bit 4, value 16) gives seen = 47, which is not 63, so the
        // missing-field exception is thrown even though that property accepts null.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
        }
        this.verifyCode = verifyCode;
        this.orderDetail = orderDetail;
        this.marketingConsent = marketingConsent;
        this.underwrite = underwrite;
        this.marketingPromotion = marketingPromotion;
        this.marketingProgramCode = marketingProgramCode;
    }

    public HomeContentUnderwriteRequest(String verifyCode, HomeContentOrderDetail orderDetail, MarketingConsent marketingConsent, Underwrite underwrite, MarketingPromotion marketingPromotion, MarketingProgramCode marketingProgramCode) {
        // Only verifyCode, orderDetail and underwrite are checked; passing null for the three
        // marketing values is accepted.
        Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
        Intrinsics.checkNotNullParameter(underwrite, "underwrite");
        this.verifyCode = verifyCode;
        this.orderDetail = orderDetail;
        this.marketingConsent = marketingConsent;
        this.underwrite = underwrite;
        this.marketingPromotion = marketingPromotion;
        this.marketingProgramCode = marketingProgramCode;
    }

    public static final void writeSelf(HomeContentUnderwriteRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Elements are written in descriptor order 0 to 5; the index used here must match the
        // addElement position or values land under the wrong key.
        output.encodeStringElement(serialDesc, 0, self.verifyCode);
        output.encodeSerializableElement(serialDesc, 1, HomeContentOrderDetail.$serializer.INSTANCE, self.orderDetail);
        // Nullable encoding writes an explicit null when there is no value, so the key is still
        // emitted, which the decode side needs to set its bit.
        output.encodeNullableSerializableElement(serialDesc, 2, MarketingConsent.$serializer.INSTANCE, self.marketingConsent);
        // Underwrite's serializer is obtained through its Companion rather than a $serializer
        // singleton, and the same call is used in childSerializers and deserialize so that all
        // three stay consistent.
        output.encodeSerializableElement(serialDesc, 3, Underwrite.Companion.serializer(), self.underwrite);
        output.encodeNullableSerializableElement(serialDesc, 4, MarketingPromotion.$serializer.INSTANCE, self.marketingPromotion);
        output.encodeNullableSerializableElement(serialDesc, 5, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgramCode);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof HomeContentUnderwriteRequest)) {
                return false;
            }
            HomeContentUnderwriteRequest homeContentUnderwriteRequest = (HomeContentUnderwriteRequest) other;
            if (!Intrinsics.areEqual(this.verifyCode, homeContentUnderwriteRequest.verifyCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.orderDetail, homeContentUnderwriteRequest.orderDetail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.marketingConsent, homeContentUnderwriteRequest.marketingConsent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.underwrite, homeContentUnderwriteRequest.underwrite)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.marketingPromotion, homeContentUnderwriteRequest.marketingPromotion)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.marketingProgramCode, homeContentUnderwriteRequest.marketingProgramCode)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, taking 0
        // for a null field. For example, with all three nullable fields null, the result is
        // ((verifyHash*31 + detailHash)*31*31 + underwriteHash)*31*31.
        int hash = ((this.verifyCode.hashCode() * 31) + this.orderDetail.hashCode()) * 31;
        MarketingConsent marketingConsent = this.marketingConsent;
        int partialHash = (((((hash + (marketingConsent == null ? 0 : marketingConsent.hashCode())) * 31) + this.underwrite.hashCode()) * 31) + (this.marketingPromotion == null ? 0 : this.marketingPromotion.hashCode())) * 31;
        MarketingProgramCode marketingProgramCode = this.marketingProgramCode;
        return partialHash + (marketingProgramCode != null ? marketingProgramCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HomeContentUnderwriteRequest(verifyCode=" + this.verifyCode + ", orderDetail=" + this.orderDetail + ", marketingConsent=" + this.marketingConsent + ", underwrite=" + this.underwrite + ", marketingPromotion=" + this.marketingPromotion + ", marketingProgramCode=" + this.marketingProgramCode + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<HomeContentUnderwriteRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<HomeContentUnderwriteRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The element count 6 must equal the number of addElement calls; false on each call
            // makes every key required during decoding.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homecontent.HomeContentUnderwriteRequest", INSTANCE, 6);
            serialDescriptor.addElement("VerifyCode", false);
            serialDescriptor.addElement("OrderDetail", false);
            serialDescriptor.addElement("MarketingConsent", false);
            serialDescriptor.addElement("Underwrite", false);
            serialDescriptor.addElement("MarketingPromotion", false);
            // The key is MarketingProgram, not the field name marketingProgramCode, so input must
            // use this exact spelling to set bit 5.
            serialDescriptor.addElement("MarketingProgram", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must follow element indices 0 to 5; getNullable wraps the three marketing
            // serializers so that a null element decodes to null instead of failing.
            return new KSerializer[]{StringSerializer.INSTANCE, HomeContentOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE), Underwrite.Companion.serializer(), BuiltinSerializersKt.getNullable(MarketingPromotion.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE)};
        }

        @Override
        public HomeContentUnderwriteRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // Initialized here rather than in each branch; it stays null only if VerifyCode never
            // appears, and in that case the seen-mask check throws first.
            String verifyCode = null;
            HomeContentOrderDetail orderDetail;
            MarketingConsent marketingConsent;
            Underwrite underwrite;
            MarketingPromotion marketingPromotion;
            MarketingProgramCode marketingProgramCode;
            int seenFields;
            // In sequential mode all six elements are read in index order and the mask is set
            // straight to 63.
            if (compositeDecoder.decodeSequentially()) {
                verifyCode = compositeDecoder.decodeStringElement(descriptor, 0);
                orderDetail = compositeDecoder.decodeSerializableElement(descriptor, 1, HomeContentOrderDetail.$serializer.INSTANCE, null);
                marketingConsent = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, null);
                underwrite = compositeDecoder.decodeSerializableElement(descriptor, 3, Underwrite.Companion.serializer(), null);
                marketingPromotion = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, MarketingPromotion.$serializer.INSTANCE, null);
                marketingProgramCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, MarketingProgramCode.$serializer.INSTANCE, null);
                seenFields = 63;
            } else {
                // These null starting values are placeholders. The previous-value argument in each
                // case below receives them on the first read, and a repeated key receives the last
                // value read.
                seenFields = 0;
                boolean reading = true;
                orderDetail = null;
                marketingConsent = null;
                underwrite = null;
                marketingPromotion = null;
                marketingProgramCode = null;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            continue;
                        case 0:
                            verifyCode = compositeDecoder.decodeStringElement(descriptor, 0);
                            seenFields |= 1;
                            continue;
                        case 1:
                            orderDetail = compositeDecoder.decodeSerializableElement(descriptor, 1, HomeContentOrderDetail.$serializer.INSTANCE, orderDetail);
                            seenFields |= 2;
                            continue;
                        case 2:
                            // A key with an explicit null still sets its bit, so a null here
                            // counts as present for the required-key check.
                            marketingConsent = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, marketingConsent);
                            seenFields |= 4;
                            continue;
                        case 3:
                            underwrite = compositeDecoder.decodeSerializableElement(descriptor, 3, Underwrite.Companion.serializer(), underwrite);
                            seenFields |= 8;
                            continue;
                        case 4:
                            marketingPromotion = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, MarketingPromotion.$serializer.INSTANCE, marketingPromotion);
                            // 0x10 and 0x20 are bits 4 and 5 (16 and 32), completing the mask
                            // 1+2+4+8+16+32 = 63.
                            seenFields |= 0x10;
                            continue;
                        case 5:
                            marketingProgramCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, MarketingProgramCode.$serializer.INSTANCE, marketingProgramCode);
                            seenFields |= 0x20;
                            continue;
                        default:
                            // An index outside 0 to 5 that is not DECODE_DONE stops decoding with
                            // an exception.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // The structure has been closed before the marker constructor validates the mask and
            // assigns the six values.
            return new HomeContentUnderwriteRequest(seenFields, verifyCode, orderDetail, marketingConsent, underwrite, marketingPromotion, marketingProgramCode, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, HomeContentUnderwriteRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Encoding goes through writeSelf, so the element order and the explicit nulls above
            // apply to every format.
            HomeContentUnderwriteRequest.writeSelf(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
