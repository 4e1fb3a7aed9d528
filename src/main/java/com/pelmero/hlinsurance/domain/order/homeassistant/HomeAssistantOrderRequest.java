/*
 * Bundles a verify code and a HomeAssistantOrderDetail with four optional parts (marketing
 * consent, payment info, marketing program code and promotion) into one serializable request.
 * $serializer.serialize wraps writeSelf, which writes indices 0 to 5 and nests the order detail
 * through HomeAssistantOrderDetail.$serializer, which in turn runs the order info serializer
 * inside it. $serializer.deserialize collects the six elements and a six-bit seen mask and hands
 * both to the marker constructor, which throws unless all six were seen. The descriptor in the
 * static block sets the serial names and the index order that writeSelf, childSerializers and
 * deserialize follow.
 */
package com.pelmero.hlinsurance.domain.order.homeassistant;

import com.pelmero.hlinsurance.domain.order.PaymentInfo;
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
public final class HomeAssistantOrderRequest {
    /**
     * A required string: the public constructor checks it for null, and it is written as a plain
     * string element at index 0.
     */
    private final String verifyCode;
    private final HomeAssistantOrderDetail orderDetail;
    /**
     * This and the three fields below are nullable: writeSelf, childSerializers and deserialize
     * all handle indices 2 to 5 as nullable elements, and hashCode adds 0 for each null.
     */
    private final MarketingConsent marketingConsent;
    private final PaymentInfo paymentInfo;
    /**
     * Serialized under the element name MarketingProgram, not MarketingProgramCode.
     */
    private final MarketingProgramCode marketingProgramCode;
    private final MarketingPromotion marketingPromotion;

    /**
     * deserialize calls this with the seen mask; it assigns every field without null checks.
     */
    public HomeAssistantOrderRequest(int seen1, String verifyCode, HomeAssistantOrderDetail homeAssistantOrderDetail, MarketingConsent marketingConsent, PaymentInfo paymentInfo, MarketingProgramCode marketingProgramCode, MarketingPromotion marketingPromotion, SerializationConstructorMarker serializationConstructorMarker) {
        this.verifyCode = verifyCode;
        this.orderDetail = homeAssistantOrderDetail;
        this.marketingConsent = marketingConsent;
        this.paymentInfo = paymentInfo;
        this.marketingProgramCode = marketingProgramCode;
        this.marketingPromotion = marketingPromotion;
        // Each bit of seen1 marks a decoded property; all six are required.
        if ((63 != (seen1 & 63))) {
            // Example: a request without a MarketingPromotion key yields seen1 = 31, and 31 & 63 =
            // 31, which is not 63, so this throws even though that element accepts null. A present
            // key whose value is null sets bit 32 and passes.
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, $serializer.INSTANCE.getDescriptor());
        }
    }

    /**
     * Only verifyCode and orderDetail must be non-null; the four marketing and payment arguments
     * may be null.
     */
    public HomeAssistantOrderRequest(String verifyCode, HomeAssistantOrderDetail orderDetail, MarketingConsent marketingConsent, PaymentInfo paymentInfo, MarketingProgramCode marketingProgramCode, MarketingPromotion marketingPromotion) {
        Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");

        this.verifyCode = verifyCode;
        this.orderDetail = orderDetail;
        this.marketingConsent = marketingConsent;
        this.paymentInfo = paymentInfo;
        this.marketingProgramCode = marketingProgramCode;
        this.marketingPromotion = marketingPromotion;
    }

    /**
     * Index 0 uses encodeStringElement and index 1 a non-null serializable element, while indices
     * 2 to 5 use encodeNullableSerializableElement so that null fields can be written. The indices
     * and serializers must stay in step with childSerializers and deserialize.
     */
    public static final void writeSelf(HomeAssistantOrderRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        output.encodeStringElement(serialDesc, 0, self.verifyCode);
        output.encodeSerializableElement(serialDesc, 1, HomeAssistantOrderDetail.$serializer.INSTANCE, self.orderDetail);
        output.encodeNullableSerializableElement(serialDesc, 2, MarketingConsent.$serializer.INSTANCE, self.marketingConsent);
        output.encodeNullableSerializableElement(serialDesc, 3, PaymentInfo.$serializer.INSTANCE, self.paymentInfo);
        output.encodeNullableSerializableElement(serialDesc, 4, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgramCode);
        output.encodeNullableSerializableElement(serialDesc, 5, MarketingPromotion.$serializer.INSTANCE, self.marketingPromotion);
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof HomeAssistantOrderRequest)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.verifyCode, ((HomeAssistantOrderRequest) object).verifyCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderDetail, ((HomeAssistantOrderRequest) object).orderDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingConsent, ((HomeAssistantOrderRequest) object).marketingConsent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentInfo, ((HomeAssistantOrderRequest) object).paymentInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingProgramCode, ((HomeAssistantOrderRequest) object).marketingProgramCode)) {
            return false;
        }

        return Intrinsics.areEqual(this.marketingPromotion, ((HomeAssistantOrderRequest) object).marketingPromotion);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Starts the multiplier-31 fold with the two required fields, calling hashCode on them
        // directly.
        int result = ((this.verifyCode.hashCode() * 31) + this.orderDetail.hashCode()) * 31;

        int v1 = this.marketingConsent == null ? 0 : this.marketingConsent.hashCode();
        int v2 = this.paymentInfo == null ? 0 : this.paymentInfo.hashCode();
        int v3 = this.marketingProgramCode == null ? 0 : this.marketingProgramCode.hashCode();

        // Continues the fold in the order equals uses. For example, with all four optional fields
        // null each adds 0 and the result is result * 31 * 31 * 31.
        return (((((result + v1) * 31) + v2) * 31) + v3) * 31 + (this.marketingPromotion != null ? this.marketingPromotion.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "HomeAssistantOrderRequest(verifyCode=" + this.verifyCode + ", orderDetail=" + this.orderDetail + ", marketingConsent=" + this.marketingConsent + ", paymentInfo=" + this.paymentInfo + ", marketingProgramCode=" + this.marketingProgramCode + ", marketingPromotion=" + this.marketingPromotion + ")";
    }

    public static final class $serializer implements GeneratedSerializer<HomeAssistantOrderRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, HomeAssistantOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(PaymentInfo.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingPromotion.$serializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public HomeAssistantOrderRequest deserialize(Decoder decoder) {
            String verifyCode;
            HomeAssistantOrderDetail orderDetail;
            MarketingConsent marketingConsent;
            PaymentInfo paymentInfo;
            MarketingProgramCode marketingProgramCode;
            MarketingPromotion marketingPromotion;
            int seen1;

            Intrinsics.checkNotNullParameter(decoder, "decoder");

            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            if (!input.decodeSequentially()) {
                boolean readAll = false;
                verifyCode = null;
                orderDetail = null;
                marketingConsent = null;
                paymentInfo = null;
                marketingProgramCode = null;
                marketingPromotion = null;
                int seen = 0;
                // Each index sets its own bit, 1 << index; for example, receiving only VerifyCode
                // and OrderDetail leaves seen at 3, which the constructor rejects. Any index above
                // 5 throws UnknownFieldException, and a repeated object element is decoded again
                // with its earlier value passed as the previous value.
                while (!readAll) {
                    int decodeElementIndex = input.decodeElementIndex(serialDesc);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        readAll = true;
                    } else if (decodeElementIndex == 0) {
                        verifyCode = input.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                    } else if (decodeElementIndex == 1) {
                        orderDetail = input.decodeSerializableElement(serialDesc, 1, HomeAssistantOrderDetail.$serializer.INSTANCE, orderDetail);
                        seen |= 2;
                    } else if (decodeElementIndex == 2) {
                        marketingConsent = input.decodeNullableSerializableElement(serialDesc, 2, MarketingConsent.$serializer.INSTANCE, marketingConsent);
                        seen |= 4;
                    } else if (decodeElementIndex == 3) {
                        paymentInfo = input.decodeNullableSerializableElement(serialDesc, 3, PaymentInfo.$serializer.INSTANCE, paymentInfo);
                        seen |= 8;
                    } else if (decodeElementIndex == 4) {
                        marketingProgramCode = input.decodeNullableSerializableElement(serialDesc, 4, MarketingProgramCode.$serializer.INSTANCE, marketingProgramCode);
                        seen |= 16;
                    } else if (decodeElementIndex == 5) {
                        marketingPromotion = input.decodeNullableSerializableElement(serialDesc, 5, MarketingPromotion.$serializer.INSTANCE, marketingPromotion);
                        seen |= 32;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                seen1 = seen;
            } else {
                // On the sequential path all six elements are read in index order, so the mask
                // ends at 63.
                verifyCode = input.decodeStringElement(serialDesc, 0);
                seen1 = 0 | 1;
                orderDetail = input.decodeSerializableElement(serialDesc, 1, HomeAssistantOrderDetail.$serializer.INSTANCE, null);
                seen1 |= 2;
                marketingConsent = input.decodeNullableSerializableElement(serialDesc, 2, MarketingConsent.$serializer.INSTANCE, null);
                seen1 |= 4;
                paymentInfo = input.decodeNullableSerializableElement(serialDesc, 3, PaymentInfo.$serializer.INSTANCE, null);
                seen1 |= 8;
                marketingProgramCode = input.decodeNullableSerializableElement(serialDesc, 4, MarketingProgramCode.$serializer.INSTANCE, null);
                seen1 |= 16;
                marketingPromotion = input.decodeNullableSerializableElement(serialDesc, 5, MarketingPromotion.$serializer.INSTANCE, null);
                seen1 |= 32;
            }
            // The structure is closed before the object is built; the missing-element check
            // happens afterwards in the constructor.
            input.endStructure(serialDesc);

            return new HomeAssistantOrderRequest(seen1, verifyCode, orderDetail, marketingConsent, paymentInfo, marketingProgramCode, marketingPromotion, null);
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, HomeAssistantOrderRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            HomeAssistantOrderRequest.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            $serializer $serializer0 = new $serializer();
            INSTANCE = $serializer0;
            // Six elements named in index order. The name at index 4 is MarketingProgram while the
            // field is marketingProgramCode, and each false marks the element as required, so the
            // mask must reach 63.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homeassistant.HomeAssistantOrderRequest", $serializer0, 6);
            pluginGeneratedSerialDescriptor.addElement("VerifyCode", false);
            pluginGeneratedSerialDescriptor.addElement("OrderDetail", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingConsent", false);
            pluginGeneratedSerialDescriptor.addElement("PaymentInfo", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingProgram", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingPromotion", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared $serializer, which is how other code reaches this class's serializer.
         */
        public final KSerializer<HomeAssistantOrderRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion(null);
}
