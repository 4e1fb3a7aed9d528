/*
 * Holds one accident-insurance order submission and converts it to and from a serialized form with
 * kotlinx.serialization. The fields are a verification code, the order detail, an optional
 * marketing consent, underwriting data, payment info, and an optional marketing program and
 * promotion. Application code builds an instance with the public constructor. The nested
 * $serializer writes it through write$Self$app_uat. On reading, it collects the seven elements
 * into locals, records in a bit mask which ones arrived, and hands the mask to the marker
 * constructor, which rejects incomplete input. Equality, hashing and toString cover all seven
 * fields.
 */
package com.pelmero.hlinsurance.domain.order.accident;

import com.pelmero.hlinsurance.domain.order.PaymentInfo;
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

/**
 * Every field is final and is assigned only in the two constructors, so an instance's references
 * never change after it is built.
 */
@Serializable
public final class AccidentOrderRequest {
    /**
     * Field declaration order differs from serial order; the element index comes from the
     * descriptor and write$Self$app_uat, where verifyCode is 0 and orderDetail is 1.
     */
    private final AccidentOrderDetail orderDetail;
    private final PaymentInfo paymentInfo;
    /**
     * May be null, as may marketingPromotion and marketingConsent; it is serialized under the key
     * "MarketingProgram", not under the field name.
     */
    private final MarketingProgramCode marketingProgramCode;
    private final MarketingPromotion marketingPromotion;
    private final MarketingConsent marketingConsent;
    private final String verifyCode;
    private final Underwrite underwrite;
    /**
     * Exposes serializer(), through which kotlinx.serialization looks up this class's single
     * $serializer instance.
     */
    public static final Companion Companion = new Companion(null);

    /* Used by the serializer; throws when a required field was not decoded. */
    public AccidentOrderRequest(int seen, String verifyCode, AccidentOrderDetail accidentOrderDetail, MarketingConsent marketingConsent, Underwrite underwrite, PaymentInfo paymentInfo, MarketingProgramCode marketingProgramCode, MarketingPromotion marketingPromotion, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit i of seen is set when element i was decoded, so 127 (seven one-bits) means all seven
        // were read. For example, input lacking "PaymentInfo" (index 4, bit 16) gives seen = 111.
        // Because 111 & 127 is 111 rather than 127, the missing-field exception is thrown, using
        // the descriptor to report which elements are absent.
        if (127 != (seen & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 127, $serializer.INSTANCE.getDescriptor());
        }
        // Reached only when every bit is set, so the values are stored exactly as decoded, with no
        // further null checks.
        this.verifyCode = verifyCode;
        this.orderDetail = accidentOrderDetail;
        this.marketingConsent = marketingConsent;
        this.underwrite = underwrite;
        this.paymentInfo = paymentInfo;
        this.marketingProgramCode = marketingProgramCode;
        this.marketingPromotion = marketingPromotion;
    }

    /**
     * Constructor for application code: verifyCode, orderDetail, underwrite and paymentInfo are
     * checked and throw on null, while consent, program code and promotion may be null.
     */
    public AccidentOrderRequest(String verifyCode, AccidentOrderDetail orderDetail, MarketingConsent marketingConsent, Underwrite underwrite, PaymentInfo paymentInfo, MarketingProgramCode marketingProgramCode, MarketingPromotion marketingPromotion) {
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
     * Writes elements 0 to 6 in index order into a structure the caller has already begun;
     * serialize wraps this call in beginStructure and endStructure. Each index must match the
     * addElement order in the descriptor, or values land under the wrong keys.
     */
    public static final void write$Self$app_uat(AccidentOrderRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.verifyCode);
        output.encodeSerializableElement(serialDesc, 1, AccidentOrderDetail.$serializer.INSTANCE, self.orderDetail);
        // The three optional-value fields use encodeNullableSerializableElement, which accepts
        // null. The required fields use encodeSerializableElement.
        output.encodeNullableSerializableElement(serialDesc, 2, MarketingConsent.$serializer.INSTANCE, self.marketingConsent);
        // Underwrite's serializer comes from its Companion rather than a $serializer instance;
        // childSerializers and deserialize obtain it the same way.
        output.encodeSerializableElement(serialDesc, 3, Underwrite.Companion.serializer(), self.underwrite);
        output.encodeSerializableElement(serialDesc, 4, PaymentInfo.$serializer.INSTANCE, self.paymentInfo);
        output.encodeNullableSerializableElement(serialDesc, 5, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgramCode);
        output.encodeNullableSerializableElement(serialDesc, 6, MarketingPromotion.$serializer.INSTANCE, self.marketingPromotion);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccidentOrderRequest)) {
            return false;
        }
        AccidentOrderRequest accidentOrderRequest = (AccidentOrderRequest) other;
        // Compares all seven fields with Intrinsics.areEqual, which treats two nulls as equal, so
        // optional fields that are null on both sides don't make two requests unequal.
        return Intrinsics.areEqual(this.verifyCode, accidentOrderRequest.verifyCode) && Intrinsics.areEqual(this.orderDetail, accidentOrderRequest.orderDetail) && Intrinsics.areEqual(this.marketingConsent, accidentOrderRequest.marketingConsent) && Intrinsics.areEqual(this.underwrite, accidentOrderRequest.underwrite) && Intrinsics.areEqual(this.paymentInfo, accidentOrderRequest.paymentInfo) && Intrinsics.areEqual(this.marketingProgramCode, accidentOrderRequest.marketingProgramCode) && Intrinsics.areEqual(this.marketingPromotion, accidentOrderRequest.marketingPromotion);
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31, in the same order equals compares them; null
        // fields add 0. For example, a verifyCode hash of 2 and an orderDetail hash of 3 give
        // (2*31+3)*31 = 2015 before marketingConsent is added. Large values wrap around as normal
        // int arithmetic does.
        int hashCode = ((this.verifyCode.hashCode() * 31) + this.orderDetail.hashCode()) * 31;
        MarketingConsent marketingConsent = this.marketingConsent;
        int hashCode2 = (((((hashCode + (marketingConsent == null ? 0 : marketingConsent.hashCode())) * 31) + this.underwrite.hashCode()) * 31) + this.paymentInfo.hashCode()) * 31;
        MarketingProgramCode marketingProgramCode = this.marketingProgramCode;
        int hashCode3 = (hashCode2 + (marketingProgramCode == null ? 0 : marketingProgramCode.hashCode())) * 31;
        MarketingPromotion marketingPromotion = this.marketingPromotion;
        return hashCode3 + (marketingPromotion != null ? marketingPromotion.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists the fields in serial-element order, labelled with property names rather than
        // serial keys.
        return "AccidentOrderRequest(verifyCode=" + this.verifyCode + ", orderDetail=" + this.orderDetail + ", marketingConsent=" + this.marketingConsent + ", underwrite=" + this.underwrite + ", paymentInfo=" + this.paymentInfo + ", marketingProgramCode=" + this.marketingProgramCode + ", marketingPromotion=" + this.marketingPromotion + ")";
    }

    /**
     * Holder for serializer(); the private constructor means only the static Companion field
     * creates one.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The DefaultConstructorMarker argument is ignored; this public signature just delegates
         * to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Always returns the same stateless instance, which callers pass to a format's encode or
         * decode functions.
         */
        public final KSerializer<AccidentOrderRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton serializer whose descriptor names the class and its seven element keys.
     */
    public static final class $serializer implements GeneratedSerializer<AccidentOrderRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is initialised on the line above before this static block runs, so the
            // descriptor receives a non-null serializer reference. Seven is the element count and
            // must equal the number of addElement calls.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.accident.AccidentOrderRequest", INSTANCE, 7);
            // Keys are capitalised, unlike the fields. Every element is added with isOptional
            // false, so decoding demands all seven keys, including those whose values may be null.
            serialDesc.addElement("VerifyCode", false);
            serialDesc.addElement("OrderDetail", false);
            serialDesc.addElement("MarketingConsent", false);
            serialDesc.addElement("Underwrite", false);
            serialDesc.addElement("PaymentInfo", false);
            serialDesc.addElement("MarketingProgram", false);
            serialDesc.addElement("MarketingPromotion", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Child serializers are listed in element-index order. The three optional-value
            // elements are wrapped with getNullable, matching the nullable encode and decode
            // calls.
            return new KSerializer[]{StringSerializer.INSTANCE, AccidentOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE), Underwrite.Companion.serializer(), PaymentInfo.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingPromotion.$serializer.INSTANCE)};
        }

        @Override
        public AccidentOrderRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // Opens the object; endStructure must follow only after every element has been
            // consumed.
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // verifyCode starts as null, while the branch below assigns the other locals. If
            // element 0 never arrives, the mask check in the constructor throws before the null is
            // stored.
            String verifyCode = null;
            AccidentOrderDetail orderDetail;
            MarketingConsent marketingConsent;
            Underwrite underwrite;
            PaymentInfo paymentInfo;
            MarketingProgramCode marketingProgramCode;
            MarketingPromotion marketingPromotion;
            int seen;
            // In sequential mode the decoder promises every element once, in index order, so each
            // is read directly and the mask is set to the full 127 without bit-by-bit tracking.
            if (composite.decodeSequentially()) {
                verifyCode = composite.decodeStringElement(descriptor, 0);
                orderDetail = composite.decodeSerializableElement(descriptor, 1, AccidentOrderDetail.$serializer.INSTANCE, null);
                marketingConsent = composite.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, null);
                underwrite = composite.decodeSerializableElement(descriptor, 3, Underwrite.Companion.serializer(), null);
                paymentInfo = composite.decodeSerializableElement(descriptor, 4, PaymentInfo.$serializer.INSTANCE, null);
                marketingProgramCode = composite.decodeNullableSerializableElement(descriptor, 5, MarketingProgramCode.$serializer.INSTANCE, null);
                marketingPromotion = composite.decodeNullableSerializableElement(descriptor, 6, MarketingPromotion.$serializer.INSTANCE, null);
                seen = 127;
            } else {
                // Otherwise the decoder reports element indices in whatever order the input holds
                // them, until DECODE_DONE. Each case reads one element and sets bit 1 << index.
                seen = 0;
                boolean decoding = true;
                orderDetail = null;
                marketingConsent = null;
                underwrite = null;
                paymentInfo = null;
                marketingProgramCode = null;
                marketingPromotion = null;
                while (decoding) {
                    int index = composite.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            break;
                        case 0:
                            verifyCode = composite.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            // The value read so far is passed as previousValue, so a repeated key
                            // is decoded with the earlier result supplied; its bit is just set
                            // again.
                            orderDetail = composite.decodeSerializableElement(descriptor, 1, AccidentOrderDetail.$serializer.INSTANCE, orderDetail);
                            seen |= 2;
                            break;
                        case 2:
                            marketingConsent = composite.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, marketingConsent);
                            seen |= 4;
                            break;
                        case 3:
                            underwrite = composite.decodeSerializableElement(descriptor, 3, Underwrite.Companion.serializer(), underwrite);
                            seen |= 8;
                            break;
                        case 4:
                            paymentInfo = composite.decodeSerializableElement(descriptor, 4, PaymentInfo.$serializer.INSTANCE, paymentInfo);
                            seen |= 16;
                            break;
                        case 5:
                            marketingProgramCode = composite.decodeNullableSerializableElement(descriptor, 5, MarketingProgramCode.$serializer.INSTANCE, marketingProgramCode);
                            seen |= 32;
                            break;
                        case 6:
                            marketingPromotion = composite.decodeNullableSerializableElement(descriptor, 6, MarketingPromotion.$serializer.INSTANCE, marketingPromotion);
                            seen |= 64;
                            break;
                        // Any index outside 0 to 6 throws UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closing happens before construction, so a missing-field error is raised only after
            // the whole object has been read.
            composite.endStructure(descriptor);
            return new AccidentOrderRequest(seen, verifyCode, orderDetail, marketingConsent, underwrite, paymentInfo, marketingProgramCode, marketingPromotion, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AccidentOrderRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // The element writing itself lives in write$Self$app_uat; this method only brackets it
            // with beginStructure and endStructure.
            AccidentOrderRequest.write$Self$app_uat(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library's default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
