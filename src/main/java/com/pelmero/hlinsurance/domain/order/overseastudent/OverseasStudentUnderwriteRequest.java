/*
 * holds the six values of an overseas student underwrite request and converts them to and from any
 * kotlinx.serialization format through the nested serializer; decoding reads the elements either
 * in fixed order or by index, ORs one bit per element into a mask, and hands the values plus the
 * mask to the marker constructor, which rejects the result unless every bit is set; encoding goes
 * through serialize, which wraps write$Self in beginStructure and endStructure; the serial names
 * differ from the property names, so "MarketingProgram" on the wire maps to marketingProgramCode
 */
package com.pelmero.hlinsurance.domain.order.overseastudent;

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
public final class OverseasStudentUnderwriteRequest {

    /**
     * single holder of serializer(), the usual entry point for callers that need the KSerializer
     * of this class
     */
    public static final Companion Companion = new Companion(null);

    /**
     * element 0, serial name "VerifyCode"; the public constructor refuses null here
     */
    private final String verifyCode;

    private final OverseasStudentOrderDetail orderDetail;

    /**
     * element 2, may be null; it is the first of the three nullable elements, so it is read and
     * written with the nullable serializer wrapper
     */
    private final MarketingConsent marketingConsent;

    private final OverseasStudentUnderwrite underwrite;

    private final MarketingPromotion marketingPromotion;

    /**
     * element 5 under the serial name "MarketingProgram", not "MarketingProgramCode", so a renamed
     * key in the input will not bind to it
     */
    private final MarketingProgramCode marketingProgramCode;

    /**
     * stateless singleton shared by every encode and decode of this class; the descriptor is built
     * once in its static block
     */
    public static final class $serializer implements GeneratedSerializer<OverseasStudentUnderwriteRequest> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // the order of addElement calls fixes the indices 0 to 5 that childSerializers,
            // deserialize and write$Self all rely on, so reordering here means reordering all
            // four; the false flag marks no element as optional, so each key must be present even
            // when its value is null
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentUnderwriteRequest", INSTANCE, 6);
            serialDescriptor.addElement("VerifyCode", false);
            serialDescriptor.addElement("OrderDetail", false);
            serialDescriptor.addElement("MarketingConsent", false);
            serialDescriptor.addElement("Underwrite", false);
            serialDescriptor.addElement("MarketingPromotion", false);
            serialDescriptor.addElement("MarketingProgram", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // one serializer per index, in descriptor order; indices 2, 4 and 5 are wrapped with
            // getNullable so they accept null, while 0, 1 and 3 do not
            return new KSerializer[]{StringSerializer.INSTANCE, OverseasStudentOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE), OverseasStudentUnderwrite.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingPromotion.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE)};
        }

        @Override
        public OverseasStudentUnderwriteRequest deserialize(Decoder decoder) {
            String verifyCode;
            OverseasStudentOrderDetail orderDetail;
            MarketingConsent marketingConsent;
            OverseasStudentUnderwrite underwrite;
            MarketingPromotion marketingPromotion;
            MarketingProgramCode marketingProgramCode;
            int bitMask0;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // formats that promise elements in declaration order take this branch and read all six
            // by fixed index, with no lookup loop
            if (input.decodeSequentially()) {
                verifyCode = input.decodeStringElement(descriptor, 0);
                orderDetail = input.decodeSerializableElement(descriptor, 1, OverseasStudentOrderDetail.$serializer.INSTANCE, null);
                marketingConsent = input.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, null);
                underwrite = input.decodeSerializableElement(descriptor, 3, OverseasStudentUnderwrite.$serializer.INSTANCE, null);
                marketingPromotion = input.decodeNullableSerializableElement(descriptor, 4, MarketingPromotion.$serializer.INSTANCE, null);
                marketingProgramCode = input.decodeNullableSerializableElement(descriptor, 5, MarketingProgramCode.$serializer.INSTANCE, null);
                // 63 is 1|2|4|8|16|32, one bit per element, so the constructor check passes
                // because every element was read
                bitMask0 = 63;
            } else {
                verifyCode = null;
                orderDetail = null;
                marketingConsent = null;
                underwrite = null;
                marketingPromotion = null;
                marketingProgramCode = null;
                boolean decoding = true;
                bitMask0 = 0;
                // each bit of bitMask0 records one property that was read
                while (decoding) {
                    // keys may arrive in any order, so the format reports which index comes next
                    // until it reports DECODE_DONE
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            break;
                        case 0:
                            verifyCode = input.decodeStringElement(descriptor, 0);
                            bitMask0 |= 1;
                            break;
                        case 1:
                            // the value read so far is passed back as the previous value, so a
                            // repeated key is decoded again with that value on hand
                            orderDetail = input.decodeSerializableElement(descriptor, 1, OverseasStudentOrderDetail.$serializer.INSTANCE, orderDetail);
                            bitMask0 |= 2;
                            break;
                        case 2:
                            marketingConsent = input.decodeNullableSerializableElement(descriptor, 2, MarketingConsent.$serializer.INSTANCE, marketingConsent);
                            bitMask0 |= 4;
                            break;
                        case 3:
                            underwrite = input.decodeSerializableElement(descriptor, 3, OverseasStudentUnderwrite.$serializer.INSTANCE, underwrite);
                            bitMask0 |= 8;
                            break;
                        case 4:
                            marketingPromotion = input.decodeNullableSerializableElement(descriptor, 4, MarketingPromotion.$serializer.INSTANCE, marketingPromotion);
                            bitMask0 |= 16;
                            break;
                        case 5:
                            marketingProgramCode = input.decodeNullableSerializableElement(descriptor, 5, MarketingProgramCode.$serializer.INSTANCE, marketingProgramCode);
                            bitMask0 |= 32;
                            break;
                        default:
                            // any index outside 0 to 5 aborts the whole decode
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // the structure is closed before the object is built, so a failing check in the
            // constructor happens after the input was fully consumed
            input.endStructure(descriptor);
            // example: input without an "Underwrite" key leaves bitMask0 at 63 - 8 = 55, and the
            // constructor then throws a missing field error
            return new OverseasStudentUnderwriteRequest(bitMask0, verifyCode, orderDetail, marketingConsent, underwrite, marketingPromotion, marketingProgramCode, (SerializationConstructorMarker) null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, OverseasStudentUnderwriteRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            OverseasStudentUnderwriteRequest.write$Self$app_production(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * used only by the deserializer; it checks presence through the mask but does no null check of
     * its own. Example: seenFields 55 gives 55 & 63 = 55, not 63, so the exception is thrown with
     * the descriptor, which lets the library name the absent element
     */
    public OverseasStudentUnderwriteRequest(int seenFields, String verifyCode, OverseasStudentOrderDetail orderDetail, MarketingConsent marketingConsent, OverseasStudentUnderwrite underwrite, MarketingPromotion marketingPromotion, MarketingProgramCode marketingProgramCode, SerializationConstructorMarker serializationConstructorMarker) {
        // all six properties are required
        if ((seenFields & 63) != 63) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 63, $serializer.INSTANCE.getDescriptor());
        }
        this.verifyCode = verifyCode;
        this.orderDetail = orderDetail;
        this.marketingConsent = marketingConsent;
        this.underwrite = underwrite;
        this.marketingPromotion = marketingPromotion;
        this.marketingProgramCode = marketingProgramCode;
    }

    /**
     * constructor for code; verifyCode, orderDetail and underwrite must be non-null and throw at
     * once otherwise, while the three marketing values may be null
     */
    public OverseasStudentUnderwriteRequest(String verifyCode, OverseasStudentOrderDetail orderDetail, MarketingConsent marketingConsent, OverseasStudentUnderwrite underwrite, MarketingPromotion marketingPromotion, MarketingProgramCode marketingProgramCode) {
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

    /**
     * writes the six elements in index order; called only between beginStructure and endStructure
     * in serialize, and the nullable variant is used exactly for the elements wrapped with
     * getNullable in childSerializers
     */
    public static final void write$Self$app_production(OverseasStudentUnderwriteRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.verifyCode);
        output.encodeSerializableElement(serialDesc, 1, OverseasStudentOrderDetail.$serializer.INSTANCE, self.orderDetail);
        output.encodeNullableSerializableElement(serialDesc, 2, MarketingConsent.$serializer.INSTANCE, self.marketingConsent);
        output.encodeSerializableElement(serialDesc, 3, OverseasStudentUnderwrite.$serializer.INSTANCE, self.underwrite);
        output.encodeNullableSerializableElement(serialDesc, 4, MarketingPromotion.$serializer.INSTANCE, self.marketingPromotion);
        output.encodeNullableSerializableElement(serialDesc, 5, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgramCode);
    }

    /**
     * value equality over all six fields; areEqual treats two nulls as equal, which matters for
     * the three nullable fields
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverseasStudentUnderwriteRequest)) {
            return false;
        }
        OverseasStudentUnderwriteRequest overseasStudentUnderwriteRequest = (OverseasStudentUnderwriteRequest) other;
        if (!Intrinsics.areEqual(this.verifyCode, overseasStudentUnderwriteRequest.verifyCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderDetail, overseasStudentUnderwriteRequest.orderDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingConsent, overseasStudentUnderwriteRequest.marketingConsent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.underwrite, overseasStudentUnderwriteRequest.underwrite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingPromotion, overseasStudentUnderwriteRequest.marketingPromotion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingProgramCode, overseasStudentUnderwriteRequest.marketingProgramCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // classic 31-multiplier chain over the fields in declaration order; nullable fields add 0
        // when null, so two requests that are equal by equals give the same hash
        int result = ((this.verifyCode.hashCode() * 31) + this.orderDetail.hashCode()) * 31;
        MarketingConsent marketingConsent = this.marketingConsent;
        result = (((result + (marketingConsent == null ? 0 : marketingConsent.hashCode())) * 31) + this.underwrite.hashCode()) * 31;
        MarketingPromotion marketingPromotion = this.marketingPromotion;
        result = (result + (marketingPromotion == null ? 0 : marketingPromotion.hashCode())) * 31;
        MarketingProgramCode marketingProgramCode = this.marketingProgramCode;
        return result + (marketingProgramCode != null ? marketingProgramCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        // labels use property names, not serial names
        return "OverseasStudentUnderwriteRequest(verifyCode=" + this.verifyCode + ", orderDetail=" + this.orderDetail + ", marketingConsent=" + this.marketingConsent + ", underwrite=" + this.underwrite + ", marketingPromotion=" + this.marketingPromotion + ", marketingProgramCode=" + this.marketingProgramCode + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * lets the static field create the instance although the no-argument constructor is
         * private
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<OverseasStudentUnderwriteRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
