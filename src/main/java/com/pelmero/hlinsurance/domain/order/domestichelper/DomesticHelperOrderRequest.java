/*
 * Carries a domestic helper order submission and converts it to and from a kotlinx.serialization
 * structure of six required elements: a verification code, the order detail, and optional
 * marketing consent, payment info, marketing program code and marketing promotion. The nested
 * $serializer, reached through Companion.serializer(), encodes via write$Self and decodes either
 * in fixed order or by index, building a six-bit mask that the marker-taking constructor checks
 * before storing values. The order detail is handled by DomesticHelperOrderDetail's own
 * $serializer, so a whole request nests that class and, through it, DomesticHelperOrderInfo. Only
 * verifyCode and orderDetail are null-checked by the public constructor; the other four fields
 * accept null.
 */
package com.pelmero.hlinsurance.domain.order.domestichelper;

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
public final class DomesticHelperOrderRequest {
    public static final Companion Companion = new Companion(null);
    private final String verifyCode;
    private final DomesticHelperOrderDetail orderDetail;
    /**
     * This field and the three below it may be null; each is encoded through a getNullable-wrapped
     * serializer.
     */
    private final MarketingConsent marketingConsent;
    private final PaymentInfo paymentInfo;
    /**
     * Serialized under the name MarketingProgram, not MarketingProgramCode.
     */
    private final MarketingProgramCode marketingProgramCode;
    private final MarketingPromotion marketingPromotion;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared $serializer singleton, so all callers use one descriptor.
         */
        public final KSerializer<DomesticHelperOrderRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Converter shared through INSTANCE; element indices 0 to 5 must agree across the descriptor,
     * childSerializers, deserialize and write$Self.
     */
    public static final class $serializer implements GeneratedSerializer<DomesticHelperOrderRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Built after INSTANCE because the descriptor is given this serializer; 6 must equal
            // the number of addElement calls.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.domestichelper.DomesticHelperOrderRequest", $serializer, 6);
            // Serial names are capitalised strings held in the descriptor, so renaming a Java
            // field changes no format output unless the string changes too; false makes all six
            // required, so each nullable element must appear, possibly as null.
            pluginGeneratedSerialDescriptor.addElement("VerifyCode", false);
            pluginGeneratedSerialDescriptor.addElement("OrderDetail", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingConsent", false);
            pluginGeneratedSerialDescriptor.addElement("PaymentInfo", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingProgram", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingPromotion", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index order again: the string and order-detail serializers are bare, and the
            // remaining four are wrapped by getNullable so null values are read and written.
            return new KSerializer[]{StringSerializer.INSTANCE, DomesticHelperOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(PaymentInfo.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingPromotion.$serializer.INSTANCE)};
        }

        @Override
        public DomesticHelperOrderRequest deserialize(Decoder decoder) {
            int seenMask;
            Object marketingPromotion;
            Object marketingConsent;
            Object paymentInfo;
            Object orderDetail;
            Object marketingProgramCode;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // reading and verifyCode are declared before the branch so both paths can reach them;
            // verifyCode stays null only if element 0 never arrives, which the mask check then
            // rejects.
            boolean reading = true;
            boolean sequential = composite.decodeSequentially();
            String verifyCode = null;
            // Fixed-order path: all six elements are read once and the mask is set to 63 (binary
            // 111111) without per-element bookkeeping.
            if (sequential) {
                verifyCode = composite.decodeStringElement(serialDescriptor, 0);
                orderDetail = composite.decodeSerializableElement(serialDescriptor, 1, DomesticHelperOrderDetail.$serializer.INSTANCE, null);
                Object decodedConsent = composite.decodeNullableSerializableElement(serialDescriptor, 2, MarketingConsent.$serializer.INSTANCE, null);
                paymentInfo = composite.decodeNullableSerializableElement(serialDescriptor, 3, PaymentInfo.$serializer.INSTANCE, null);
                Object decodedProgramCode = composite.decodeNullableSerializableElement(serialDescriptor, 4, MarketingProgramCode.$serializer.INSTANCE, null);
                marketingPromotion = composite.decodeNullableSerializableElement(serialDescriptor, 5, MarketingPromotion.$serializer.INSTANCE, null);
                marketingConsent = decodedConsent;
                marketingProgramCode = decodedProgramCode;
                seenMask = 63;
            } else {
                int mask = 0;
                Object decodedOrderDetail = null;
                Object decodedConsent = null;
                Object decodedPaymentInfo = null;
                Object decodedProgramCode = null;
                marketingPromotion = null;
                // Index-driven path: each index sets one bit (1, 2, 4, 8, 16 or 32), and a
                // repeated index overwrites the earlier value.
                while (reading) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        verifyCode = composite.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                    } else if (index == 1) {
                        // Order-detail decoding recurses into DomesticHelperOrderDetail's
                        // serializer, so that class's own missing-element check can throw from
                        // here.
                        decodedOrderDetail = composite.decodeSerializableElement(serialDescriptor, 1, DomesticHelperOrderDetail.$serializer.INSTANCE, decodedOrderDetail);
                        mask |= 2;
                    } else if (index == 2) {
                        // A present but null value still sets its bit, so an explicit null
                        // satisfies the required check for elements 2 to 5.
                        decodedConsent = composite.decodeNullableSerializableElement(serialDescriptor, 2, MarketingConsent.$serializer.INSTANCE, decodedConsent);
                        mask |= 4;
                    } else if (index == 3) {
                        decodedPaymentInfo = composite.decodeNullableSerializableElement(serialDescriptor, 3, PaymentInfo.$serializer.INSTANCE, decodedPaymentInfo);
                        mask |= 8;
                    } else if (index == 4) {
                        decodedProgramCode = composite.decodeNullableSerializableElement(serialDescriptor, 4, MarketingProgramCode.$serializer.INSTANCE, decodedProgramCode);
                        mask |= 16;
                    } else if (index == 5) {
                        marketingPromotion = composite.decodeNullableSerializableElement(serialDescriptor, 5, MarketingPromotion.$serializer.INSTANCE, marketingPromotion);
                        mask |= 32;
                    } else {
                        // Any index outside 0 to 5 aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                seenMask = mask;
                orderDetail = decodedOrderDetail;
                marketingProgramCode = decodedProgramCode;
                marketingConsent = decodedConsent;
                paymentInfo = decodedPaymentInfo;
            }
            // Must come after the last element is read so the decoder closes this structure before
            // the object is built.
            composite.endStructure(serialDescriptor);
            // Example: a payload with only VerifyCode, OrderDetail and PaymentInfo gives mask 1 +
            // 2 + 8 = 11, so 11 & 63 is not 63 and the constructor throws.
            return new DomesticHelperOrderRequest(seenMask, verifyCode, (DomesticHelperOrderDetail) orderDetail, (MarketingConsent) marketingConsent, (PaymentInfo) paymentInfo, (MarketingProgramCode) marketingProgramCode, (MarketingPromotion) marketingPromotion, null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the GeneratedSerializer default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, DomesticHelperOrderRequest domesticHelperOrderRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(domesticHelperOrderRequest, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            // write$Self writes into the open composite encoder, so it must sit between
            // beginStructure and endStructure.
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            DomesticHelperOrderRequest.write$Self(domesticHelperOrderRequest, composite, serialDescriptor);
            composite.endStructure(serialDescriptor);
        }
    }

    /**
     * Deserialization constructor: the mask carries one bit per element read, and values are
     * stored as given once all six bits are present.
     */
    public DomesticHelperOrderRequest(int seenMask, String verifyCode, DomesticHelperOrderDetail orderDetail, MarketingConsent marketingConsent, PaymentInfo paymentInfo, MarketingProgramCode marketingProgramCode, MarketingPromotion marketingPromotion, SerializationConstructorMarker serializationConstructorMarker) {
        // All six properties are required.
        if (63 != (seenMask & 63)) {
            // Passes the actual mask, the required mask 63 and the descriptor so the exception can
            // list which elements were absent.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 63, $serializer.INSTANCE.getDescriptor());
        }
        this.verifyCode = verifyCode;
        this.orderDetail = orderDetail;
        this.marketingConsent = marketingConsent;
        this.paymentInfo = paymentInfo;
        this.marketingProgramCode = marketingProgramCode;
        this.marketingPromotion = marketingPromotion;
    }

    /**
     * Direct construction: only verifyCode and orderDetail are null-checked.
     */
    public DomesticHelperOrderRequest(String verifyCode, DomesticHelperOrderDetail orderDetail, MarketingConsent marketingConsent, PaymentInfo paymentInfo, MarketingProgramCode marketingProgramCode, MarketingPromotion marketingPromotion) {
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
     * Writes the six elements in index order, always including the four nullable ones, so a null
     * value is written as null rather than omitted.
     */
    public static final void write$Self(DomesticHelperOrderRequest domesticHelperOrderRequest, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(domesticHelperOrderRequest, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        output.encodeStringElement(serialDescriptor, 0, domesticHelperOrderRequest.verifyCode);
        output.encodeSerializableElement(serialDescriptor, 1, DomesticHelperOrderDetail.$serializer.INSTANCE, domesticHelperOrderRequest.orderDetail);
        output.encodeNullableSerializableElement(serialDescriptor, 2, MarketingConsent.$serializer.INSTANCE, domesticHelperOrderRequest.marketingConsent);
        output.encodeNullableSerializableElement(serialDescriptor, 3, PaymentInfo.$serializer.INSTANCE, domesticHelperOrderRequest.paymentInfo);
        output.encodeNullableSerializableElement(serialDescriptor, 4, MarketingProgramCode.$serializer.INSTANCE, domesticHelperOrderRequest.marketingProgramCode);
        output.encodeNullableSerializableElement(serialDescriptor, 5, MarketingPromotion.$serializer.INSTANCE, domesticHelperOrderRequest.marketingPromotion);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DomesticHelperOrderRequest)) {
            return false;
        }
        DomesticHelperOrderRequest domesticHelperOrderRequest = (DomesticHelperOrderRequest) obj;
        // Fields compare in declaration order with the null-safe Intrinsics.areEqual; orderDetail
        // equality delegates to DomesticHelperOrderDetail.equals, which in turn compares the
        // nested order info.
        if (!Intrinsics.areEqual(this.verifyCode, domesticHelperOrderRequest.verifyCode) || !Intrinsics.areEqual(this.orderDetail, domesticHelperOrderRequest.orderDetail) || !Intrinsics.areEqual(this.marketingConsent, domesticHelperOrderRequest.marketingConsent) || !Intrinsics.areEqual(this.paymentInfo, domesticHelperOrderRequest.paymentInfo) || !Intrinsics.areEqual(this.marketingProgramCode, domesticHelperOrderRequest.marketingProgramCode) || !Intrinsics.areEqual(this.marketingPromotion, domesticHelperOrderRequest.marketingPromotion)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 31-multiplier hash over all six fields; verifyCode and orderDetail are hashed directly,
        // and each nullable field adds 0 when null.
        int base = ((this.verifyCode.hashCode() * 31) + this.orderDetail.hashCode()) * 31;
        MarketingConsent consent = this.marketingConsent;
        int promotionHash = 0;
        int withConsent = (base + (consent == null ? 0 : consent.hashCode())) * 31;
        PaymentInfo payment = this.paymentInfo;
        int withPayment = (withConsent + (payment == null ? 0 : payment.hashCode())) * 31;
        MarketingProgramCode programCode = this.marketingProgramCode;
        int withProgramCode = (withPayment + (programCode == null ? 0 : programCode.hashCode())) * 31;
        MarketingPromotion promotion = this.marketingPromotion;
        if (promotion != null) {
            promotionHash = promotion.hashCode();
        }
        // Example: with all four nullable fields null, the result is (verifyCode.hashCode() * 31 +
        // orderDetail.hashCode()) * 31^4, computed with int overflow.
        return withProgramCode + promotionHash;
    }

    @Override
    public String toString() {
        // Nests orderDetail's toString, which in turn nests the order info; field names are the
        // Java ones.
        return "DomesticHelperOrderRequest(verifyCode=" + this.verifyCode + ", orderDetail=" + this.orderDetail + ", marketingConsent=" + this.marketingConsent + ", paymentInfo=" + this.paymentInfo + ", marketingProgramCode=" + this.marketingProgramCode + ", marketingPromotion=" + this.marketingPromotion + ')';
    }
}
