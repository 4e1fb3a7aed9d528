/*
 * Bundles what is sent to place a hospital cash order and converts it with kotlinx.serialization.
 * It holds a verification code, the order detail, underwrite data, payment info, and optional
 * marketing consent, program code and promotion. Nested values are handled by their own
 * $serializer singletons, so encoding a request also encodes the whole HospitalCashOrderDetail and
 * HospitalCashOrderInfo tree through their write$Self methods. Decoding gathers a seven-bit
 * presence mask that the mask-checking constructor verifies: all seven elements must appear,
 * though the three marketing ones may carry null.
 */
package com.pelmero.hlinsurance.domain.order.hospitalcash;

import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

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

/**
 * Immutable; equals, hashCode and toString cover all seven fields.
 */
@Serializable
public final class HospitalCashOrderRequest {
    /**
     * Required; serialized at index 1 by delegating to HospitalCashOrderDetail's own serializer.
     */
    private final HospitalCashOrderDetail orderDetail;

    /**
     * Nullable; may be null but must still appear in the input, since every descriptor element is
     * non-optional.
     */
    private final MarketingConsent marketingConsent;

    /**
     * Serialized under the element name MarketingProgram, not a name derived from this field.
     */
    private final MarketingProgramCode marketingProgramCode;

    private final MarketingPromotion marketingPromotion;

    private final PaymentInfo paymentInfo;

    /**
     * Required; rejected when null by the public constructor and written with the non-nullable
     * encoder.
     */
    private final HospitalCashUnderwrite underwrite;

    /**
     * Required string written with encodeStringElement, so it has no null form.
     */
    private final String verifyCode;

    public static final Companion Companion = new Companion(null);

    // Used by the generated serializer; each bit of seen1 marks a decoded property, all seven are required.
    public HospitalCashOrderRequest(int seen1, String verifyCode, HospitalCashOrderDetail orderDetail, MarketingConsent marketingConsent, HospitalCashUnderwrite hospitalCashUnderwrite, PaymentInfo paymentInfo, MarketingProgramCode marketingProgramCode, MarketingPromotion marketingPromotion, SerializationConstructorMarker serializationConstructorMarker) {
        // 127 has the low seven bits set. Example: input lacking MarketingPromotion yields seen1 =
        // 63, and 63 & 127 = 63, which is not 127, so the exception is thrown. An explicit null
        // MarketingPromotion sets bit 0x40 and passes.
        if (127 != (seen1 & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 127, $serializer.INSTANCE.getDescriptor());
        }
        // Stored without the public constructor's null checks; non-null for elements 0, 1, 3 and 4
        // depends on their non-nullable element decoders.
        this.verifyCode = verifyCode;
        this.orderDetail = orderDetail;
        this.marketingConsent = marketingConsent;
        this.underwrite = hospitalCashUnderwrite;
        this.paymentInfo = paymentInfo;
        this.marketingProgramCode = marketingProgramCode;
        this.marketingPromotion = marketingPromotion;
    }

    /**
     * Rejects a null verifyCode, orderDetail, underwrite or paymentInfo. The three marketing
     * values may be null. Parameter order follows element index order, not the field declaration
     * order above.
     */
    public HospitalCashOrderRequest(String verifyCode, HospitalCashOrderDetail orderDetail, MarketingConsent marketingConsent, HospitalCashUnderwrite underwrite, PaymentInfo paymentInfo, MarketingProgramCode marketingProgramCode, MarketingPromotion marketingPromotion) {
        Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
        Intrinsics.checkNotNullParameter(underwrite, "underwrite");
        Intrinsics.checkNotNullParameter(paymentInfo, "paymentInfo");
        this.verifyCode = verifyCode;
        this.orderDetail = orderDetail;
        this.marketingConsent = marketingConsent;
        this.underwrite = underwrite;
        this.paymentInfo = paymentInfo;
        this.marketingProgramCode = marketingProgramCode;
        this.marketingPromotion = marketingPromotion;
    }

    /**
     * All seven elements are written in index order; the marketing ones use the nullable encoder,
     * so null is emitted rather than omitted.
     */
    public static final void write$Self(HospitalCashOrderRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.verifyCode);
        // Delegating here runs the detail's write$Self inside a nested structure, which in turn
        // writes the order info.
        output.encodeSerializableElement(serialDesc, 1, HospitalCashOrderDetail.$serializer.INSTANCE, self.orderDetail);
        output.encodeNullableSerializableElement(serialDesc, 2, MarketingConsent.$serializer.INSTANCE, self.marketingConsent);
        output.encodeSerializableElement(serialDesc, 3, HospitalCashUnderwrite.$serializer.INSTANCE, self.underwrite);
        output.encodeSerializableElement(serialDesc, 4, PaymentInfo.$serializer.INSTANCE, self.paymentInfo);
        output.encodeNullableSerializableElement(serialDesc, 5, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgramCode);
        output.encodeNullableSerializableElement(serialDesc, 6, MarketingPromotion.$serializer.INSTANCE, self.marketingPromotion);
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits; otherwise fields are compared in element order with
        // Intrinsics.areEqual, which tolerates null.
        if (this == other) {
            return true;
        }
        if (!(other instanceof HospitalCashOrderRequest)) {
            return false;
        }
        HospitalCashOrderRequest otherRequest = (HospitalCashOrderRequest) other;
        if (!Intrinsics.areEqual(this.verifyCode, otherRequest.verifyCode) || !Intrinsics.areEqual(this.orderDetail, otherRequest.orderDetail) || !Intrinsics.areEqual(this.marketingConsent, otherRequest.marketingConsent) || !Intrinsics.areEqual(this.underwrite, otherRequest.underwrite) || !Intrinsics.areEqual(this.paymentInfo, otherRequest.paymentInfo) || !Intrinsics.areEqual(this.marketingProgramCode, otherRequest.marketingProgramCode) || !Intrinsics.areEqual(this.marketingPromotion, otherRequest.marketingPromotion)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same 31-fold as the other order types, in element order. verifyCode, orderDetail,
        // underwrite and paymentInfo are dereferenced directly because they are kept non-null.
        int hashCode = ((this.verifyCode.hashCode() * 31) + this.orderDetail.hashCode()) * 31;
        MarketingConsent marketingConsent = this.marketingConsent;
        // result stays 0 unless a promotion is present; elementHash is reused for the consent and
        // then the program code hash.
        int result = 0;
        int elementHash;
        if (marketingConsent == null) {
            elementHash = 0;
        } else {
            elementHash = marketingConsent.hashCode();
        }
        // Folds the consent hash, then underwrite and payment, each followed by a multiply by 31;
        // a null consent adds 0.
        int paymentResult = (((((hashCode + elementHash) * 31) + this.underwrite.hashCode()) * 31) + this.paymentInfo.hashCode()) * 31;
        MarketingProgramCode marketingProgramCode = this.marketingProgramCode;
        if (marketingProgramCode == null) {
            elementHash = 0;
        } else {
            elementHash = marketingProgramCode.hashCode();
        }
        int programResult = (paymentResult + elementHash) * 31;
        MarketingPromotion marketingPromotion = this.marketingPromotion;
        if (marketingPromotion != null) {
            result = marketingPromotion.hashCode();
        }
        // Int overflow in the fold wraps silently; the result only needs to agree with equals.
        return programResult + result;
    }

    @Override
    public String toString() {
        String verifyCode = this.verifyCode;
        HospitalCashOrderDetail orderDetail = this.orderDetail;
        MarketingConsent marketingConsent = this.marketingConsent;
        HospitalCashUnderwrite underwrite = this.underwrite;
        PaymentInfo paymentInfo = this.paymentInfo;
        MarketingProgramCode marketingProgramCode = this.marketingProgramCode;
        // Every field is rendered through its own toString, nested order detail included; null
        // fields print as "null".
        return "HospitalCashOrderRequest(verifyCode=" + verifyCode + ", orderDetail=" + orderDetail + ", marketingConsent=" + marketingConsent + ", underwrite=" + underwrite + ", paymentInfo=" + paymentInfo + ", marketingProgramCode=" + marketingProgramCode + ", marketingPromotion=" + this.marketingPromotion + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared singleton serializer.
         */
        public final KSerializer<HospitalCashOrderRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<HospitalCashOrderRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Seven non-optional elements; their names are PascalCase and the program code appears
            // as MarketingProgram.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashOrderRequest", INSTANCE, 7);
            serialDescriptor.addElement("VerifyCode", false);
            serialDescriptor.addElement("OrderDetail", false);
            serialDescriptor.addElement("MarketingConsent", false);
            serialDescriptor.addElement("Underwrite", false);
            serialDescriptor.addElement("PaymentInfo", false);
            serialDescriptor.addElement("MarketingProgram", false);
            serialDescriptor.addElement("MarketingPromotion", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Position i is the serializer for element i; only indices 2, 5 and 6 are wrapped as
            // nullable, matching the nullable encode and decode calls.
            return new KSerializer[]{StringSerializer.INSTANCE, HospitalCashOrderDetail.$serializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE), HospitalCashUnderwrite.$serializer.INSTANCE,
                    PaymentInfo.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(MarketingPromotion.$serializer.INSTANCE)};
        }

        @Override
        public HospitalCashOrderRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String verifyCode = null;
            HospitalCashOrderDetail orderDetail = null;
            MarketingConsent marketingConsent = null;
            HospitalCashUnderwrite underwrite = null;
            PaymentInfo paymentInfo = null;
            MarketingProgramCode marketingProgramCode = null;
            MarketingPromotion marketingPromotion = null;
            int seen;
            // Sequential formats read all seven elements in order once and set the mask to 127
            // directly.
            if (input.decodeSequentially()) {
                verifyCode = input.decodeStringElement(descriptor, 0);
                orderDetail = input.decodeSerializableElement(descriptor, 1, HospitalCashOrderDetail.$serializer.INSTANCE, null);
                marketingConsent = input.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, null);
                underwrite = input.decodeSerializableElement(descriptor, 3, HospitalCashUnderwrite.$serializer.INSTANCE, null);
                paymentInfo = input.decodeSerializableElement(descriptor, 4, PaymentInfo.$serializer.INSTANCE, null);
                marketingProgramCode = input.decodeNullableSerializableElement(descriptor, 5, MarketingProgramCode.$serializer.INSTANCE, null);
                marketingPromotion = input.decodeNullableSerializableElement(descriptor, 6, MarketingPromotion.$serializer.INSTANCE, null);
                seen = 127;
            } else {
                seen = 0;
                boolean reading = true;
                // Elements may come in any order; each case records its bit so the constructor can
                // report which elements never arrived.
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // decodeStringElement has no previous value, so a repeated VerifyCode
                            // keeps the last one read.
                            verifyCode = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            // The previously decoded detail is handed back as the previous value;
                            // how a repeat combines with it depends on the format.
                            orderDetail = input.decodeSerializableElement(descriptor, 1, HospitalCashOrderDetail.$serializer.INSTANCE, orderDetail);
                            seen |= 2;
                            break;
                        case 2:
                            marketingConsent = input.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, marketingConsent);
                            seen |= 4;
                            break;
                        case 3:
                            underwrite = input.decodeSerializableElement(descriptor, 3, HospitalCashUnderwrite.$serializer.INSTANCE, underwrite);
                            seen |= 8;
                            break;
                        case 4:
                            paymentInfo = input.decodeSerializableElement(descriptor, 4, PaymentInfo.$serializer.INSTANCE, paymentInfo);
                            seen |= 0x10;
                            break;
                        case 5:
                            marketingProgramCode = input.decodeNullableSerializableElement(descriptor, 5, MarketingProgramCode.$serializer.INSTANCE, marketingProgramCode);
                            seen |= 0x20;
                            break;
                        case 6:
                            marketingPromotion = input.decodeNullableSerializableElement(descriptor, 6, MarketingPromotion.$serializer.INSTANCE, marketingPromotion);
                            seen |= 0x40;
                            break;
                        default:
                            // Any index outside 0 to 6 ends decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, and the constructor then applies the
            // seven-bit presence check.
            input.endStructure(descriptor);
            return new HospitalCashOrderRequest(seen, verifyCode, orderDetail, marketingConsent, underwrite, paymentInfo, marketingProgramCode, marketingPromotion, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, HospitalCashOrderRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            HospitalCashOrderRequest.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The type has no type parameters, so the library default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
