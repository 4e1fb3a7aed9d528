/*
 * Holds the data of an overseas-student insurance order submission and converts it to and from a
 * kotlinx.serialization format under capitalised keys such as VerifyCode and OrderDetail. The
 * nested $serializer singleton builds a seven-element descriptor once. Its deserialize reads the
 * elements either in fixed order or key by key, recording each index it sees as a bit in a mask.
 * It hands that mask to a second constructor, which throws if any of the seven keys was absent.
 * Writing goes through the static writeSelf, which emits the seven elements in descriptor order,
 * and equals, hashCode and toString cover all seven fields.
 */
package com.pelmero.hlinsurance.domain.order.overseastudent;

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

/**
 * Immutable value type: verifyCode, orderDetail and underwrite are non-null, while the consent,
 * payment, promotion and program fields may hold null.
 */
@Serializable
public final class OverseasStudentOrderRequest {
    /**
     * Static entry point for obtaining the serializer; Companion.serializer() hands back the
     * shared $serializer.INSTANCE instead of building a new serializer per call.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Written under the key VerifyCode as a plain string at element index 0.
     */
    private final String verifyCode;

    private final OverseasStudentOrderDetail orderDetail;

    private final MarketingConsent marketingConsent;

    private final PaymentInfo paymentInfo;

    private final OverseasStudentUnderwrite underwrite;

    private final MarketingPromotion marketingPromotion;

    /**
     * Written at index 6 under the key MarketingProgram, not MarketingProgramCode, so incoming
     * data must use that shorter key.
     */
    private final MarketingProgramCode marketingProgramCode;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this overload only delegates to the private constructor
         * so the static Companion field above can be initialised.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer<OverseasStudentOrderRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Throws before assigning anything if verifyCode, orderDetail or underwrite is null; the other
     * four arguments are stored as given, null included.
     */
    public OverseasStudentOrderRequest(String verifyCode, OverseasStudentOrderDetail orderDetail, MarketingConsent marketingConsent, PaymentInfo paymentInfo, OverseasStudentUnderwrite underwrite, MarketingPromotion marketingPromotion, MarketingProgramCode marketingProgramCode) {
        Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
        Intrinsics.checkNotNullParameter(underwrite, "underwrite");
        this.verifyCode = verifyCode;
        this.orderDetail = orderDetail;
        this.marketingConsent = marketingConsent;
        this.paymentInfo = paymentInfo;
        this.underwrite = underwrite;
        this.marketingPromotion = marketingPromotion;
        this.marketingProgramCode = marketingProgramCode;
    }

    /**
     * Stateless singleton doing the field-by-field work; index i in the descriptor, in
     * childSerializers, in deserialize and in writeSelf all refer to the same field, so all four
     * places must change together and keep the same order if a field is added or moved.
     */
    public static final class $serializer implements GeneratedSerializer<OverseasStudentOrderRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The descriptor carries the fully qualified class name and declares exactly seven
            // elements, so exactly seven addElement calls must follow, in field order.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentOrderRequest", $serializer, 7);
            // Every element is added with optional set to false, so even the nullable fields must
            // appear in the input, at least as an explicit null, or decoding ends with a
            // missing-field error.
            $serialDesc.addElement("VerifyCode", false);
            $serialDesc.addElement("OrderDetail", false);
            $serialDesc.addElement("MarketingConsent", false);
            $serialDesc.addElement("PaymentInfo", false);
            $serialDesc.addElement("Underwrite", false);
            $serialDesc.addElement("MarketingPromotion", false);
            $serialDesc.addElement("MarketingProgram", false);
            descriptor = $serialDesc;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Ordered to match descriptor indices 0 to 6; the four nullable fields are wrapped
            // with getNullable so an explicit null is accepted for them, while the serializers for
            // VerifyCode, OrderDetail and Underwrite take no null.
            return new KSerializer[]{StringSerializer.INSTANCE, OverseasStudentOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(PaymentInfo.$serializer.INSTANCE), OverseasStudentUnderwrite.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingPromotion.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public OverseasStudentOrderRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String verifyCode = null;
            Object orderDetail;
            Object marketingConsent;
            Object paymentInfo;
            Object underwrite;
            Object marketingPromotion;
            Object marketingProgramCode;
            int seenMask;
            // The decoder decides whether sequential mode applies; in it the elements are read
            // strictly by index 0 to 6 and the mask is set straight to 127 (binary 1111111), since
            // every element has then been read.
            if (compositeDecoder.decodeSequentially()) {
                verifyCode = compositeDecoder.decodeStringElement(descriptor, 0);
                orderDetail = compositeDecoder.decodeSerializableElement(descriptor, 1, OverseasStudentOrderDetail.$serializer.INSTANCE, null);
                marketingConsent = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, null);
                paymentInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, PaymentInfo.$serializer.INSTANCE, null);
                underwrite = compositeDecoder.decodeSerializableElement(descriptor, 4, OverseasStudentUnderwrite.$serializer.INSTANCE, null);
                marketingPromotion = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, MarketingPromotion.$serializer.INSTANCE, null);
                marketingProgramCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, MarketingProgramCode.$serializer.INSTANCE, null);
                seenMask = 127;
            } else {
                // Otherwise keys can arrive in any order, so each case sets its own bit: index 0
                // sets 1, index 3 sets 8, index 6 sets 64, and the mask reaches 127 only after all
                // seven keys were read.
                seenMask = 0;
                boolean reading = true;
                orderDetail = null;
                marketingConsent = null;
                paymentInfo = null;
                underwrite = null;
                marketingPromotion = null;
                marketingProgramCode = null;
                while (reading) {
                    // Yields the index of the next key, or DECODE_DONE once the structure ends;
                    // the loop stops only on DECODE_DONE or on an exception.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            verifyCode = compositeDecoder.decodeStringElement(descriptor, 0);
                            seenMask |= 1;
                            break;
                        case 1:
                            // The value read so far is passed back in as the previous one, so if
                            // OrderDetail appears twice it is decoded again and the later result
                            // replaces the earlier.
                            orderDetail = compositeDecoder.decodeSerializableElement(descriptor, 1, OverseasStudentOrderDetail.$serializer.INSTANCE, orderDetail);
                            seenMask |= 2;
                            break;
                        case 2:
                            marketingConsent = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, marketingConsent);
                            seenMask |= 4;
                            break;
                        case 3:
                            paymentInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, PaymentInfo.$serializer.INSTANCE, paymentInfo);
                            seenMask |= 8;
                            break;
                        case 4:
                            underwrite = compositeDecoder.decodeSerializableElement(descriptor, 4, OverseasStudentUnderwrite.$serializer.INSTANCE, underwrite);
                            seenMask |= 16;
                            break;
                        case 5:
                            marketingPromotion = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, MarketingPromotion.$serializer.INSTANCE, marketingPromotion);
                            seenMask |= 32;
                            break;
                        case 6:
                            marketingProgramCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, MarketingProgramCode.$serializer.INSTANCE, marketingProgramCode);
                            seenMask |= 64;
                            break;
                        default:
                            // Any index outside 0 to 6, other than DECODE_DONE, aborts decoding
                            // with an exception instead of being skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure opened by beginStructure; it has to run after every element is
            // read and before the object is built.
            compositeDecoder.endStructure(descriptor);
            // Builds through the mask-checking constructor rather than the public one, so a
            // missing key surfaces as a missing-field error; the casts are needed because the
            // element values were held as Object during decoding.
            return new OverseasStudentOrderRequest(seenMask, verifyCode, (OverseasStudentOrderDetail) orderDetail, (MarketingConsent) marketingConsent, (PaymentInfo) paymentInfo, (OverseasStudentUnderwrite) underwrite, (MarketingPromotion) marketingPromotion, (MarketingProgramCode) marketingProgramCode, null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, OverseasStudentOrderRequest overseasStudentOrderRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(overseasStudentOrderRequest, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Element writing is delegated to the static writeSelf, keeping beginStructure and
            // endStructure paired around it here.
            OverseasStudentOrderRequest.writeSelf(overseasStudentOrderRequest, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverseasStudentOrderRequest)) {
            return false;
        }
        OverseasStudentOrderRequest overseasStudentOrderRequest = (OverseasStudentOrderRequest) other;
        // Uses null-aware comparison for each of the seven fields, so two requests that both have
        // a null paymentInfo are equal when the remaining fields match.
        if (!Intrinsics.areEqual(this.verifyCode, overseasStudentOrderRequest.verifyCode) || !Intrinsics.areEqual(this.orderDetail, overseasStudentOrderRequest.orderDetail) || !Intrinsics.areEqual(this.marketingConsent, overseasStudentOrderRequest.marketingConsent) || !Intrinsics.areEqual(this.paymentInfo, overseasStudentOrderRequest.paymentInfo) || !Intrinsics.areEqual(this.underwrite, overseasStudentOrderRequest.underwrite) || !Intrinsics.areEqual(this.marketingPromotion, overseasStudentOrderRequest.marketingPromotion) || !Intrinsics.areEqual(this.marketingProgramCode, overseasStudentOrderRequest.marketingProgramCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order with multiplier 31; a null nullable field adds 0,
        // while verifyCode, orderDetail and underwrite are dereferenced directly and rely on being
        // non-null.
        int iHashCode = ((this.verifyCode.hashCode() * 31) + this.orderDetail.hashCode()) * 31;
        MarketingConsent marketingConsent = this.marketingConsent;
        int iHashCode2 = (iHashCode + (marketingConsent == null ? 0 : marketingConsent.hashCode())) * 31;
        PaymentInfo paymentInfo = this.paymentInfo;
        int iHashCode3 = (((iHashCode2 + (paymentInfo == null ? 0 : paymentInfo.hashCode())) * 31) + this.underwrite.hashCode()) * 31;
        MarketingPromotion marketingPromotion = this.marketingPromotion;
        int iHashCode4 = (iHashCode3 + (marketingPromotion == null ? 0 : marketingPromotion.hashCode())) * 31;
        MarketingProgramCode marketingProgramCode = this.marketingProgramCode;
        return iHashCode4 + (marketingProgramCode != null ? marketingProgramCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OverseasStudentOrderRequest(verifyCode=" + this.verifyCode + ", orderDetail=" + this.orderDetail + ", marketingConsent=" + this.marketingConsent + ", paymentInfo=" + this.paymentInfo + ", underwrite=" + this.underwrite + ", marketingPromotion=" + this.marketingPromotion + ", marketingProgramCode=" + this.marketingProgramCode + ')';
    }

    /**
     * Called by deserialize with the bit mask of keys actually read; the trailing marker argument
     * only separates this signature from the public constructor, and no null checks are done here.
     */
    public OverseasStudentOrderRequest(int seenMask, String verifyCode, OverseasStudentOrderDetail overseasStudentOrderDetail, MarketingConsent marketingConsent, PaymentInfo paymentInfo, OverseasStudentUnderwrite overseasStudentUnderwrite, MarketingPromotion marketingPromotion, MarketingProgramCode marketingProgramCode, SerializationConstructorMarker serializationConstructorMarker) {
        // all seven fields are required
        if (127 != (seenMask & 127)) {
            // For example, input lacking PaymentInfo yields mask 119 (127 minus 8); 119 & 127 is
            // 119, not 127, so this throws and reports the missing element through the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 127, $serializer.INSTANCE.getDescriptor());
        }
        this.verifyCode = verifyCode;
        this.orderDetail = overseasStudentOrderDetail;
        this.marketingConsent = marketingConsent;
        this.paymentInfo = paymentInfo;
        this.underwrite = overseasStudentUnderwrite;
        this.marketingPromotion = marketingPromotion;
        this.marketingProgramCode = marketingProgramCode;
    }

    /**
     * Writes the seven elements in index order using the same child serializers deserialize reads
     * with; nullable fields go through encodeNullableSerializableElement so a null value is passed
     * to the encoder as null.
     */
    public static final void writeSelf(OverseasStudentOrderRequest overseasStudentOrderRequest, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(overseasStudentOrderRequest, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeStringElement(serialDescriptor, 0, overseasStudentOrderRequest.verifyCode);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, OverseasStudentOrderDetail.$serializer.INSTANCE, overseasStudentOrderRequest.orderDetail);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, MarketingConsent.$serializer.INSTANCE, overseasStudentOrderRequest.marketingConsent);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, PaymentInfo.$serializer.INSTANCE, overseasStudentOrderRequest.paymentInfo);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 4, OverseasStudentUnderwrite.$serializer.INSTANCE, overseasStudentOrderRequest.underwrite);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, MarketingPromotion.$serializer.INSTANCE, overseasStudentOrderRequest.marketingPromotion);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, MarketingProgramCode.$serializer.INSTANCE, overseasStudentOrderRequest.marketingProgramCode);
    }
}
