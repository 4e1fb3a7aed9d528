/*
 * carries the order detail and an optional marketing program code for an overseas student verify
 * request and converts them through the nested serializer; decoding reads two elements by fixed
 * order or by index, records each in a two-bit mask, and the marker constructor throws unless both
 * bits are set, while serialize wraps write$Self between beginStructure and endStructure
 */
package com.pelmero.hlinsurance.domain.order.overseastudent;

import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;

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

@Serializable
public final class OverseasStudentVerifyRequest {

    public static final Companion Companion = new Companion(null);

    /**
     * element 0, serial name "OrderDetail"; the public constructor refuses null here
     */
    private final OverseasStudentOrderDetail orderDetail;

    /**
     * element 1, may be null, keyed "MarketingProgram" in serialized form
     */
    private final MarketingProgramCode marketingProgramCode;

    public static final class $serializer implements GeneratedSerializer<OverseasStudentVerifyRequest> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // two elements at indices 0 and 1, neither optional, so both keys must appear in the
            // input even if the program value is null
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentVerifyRequest", INSTANCE, 2);
            serialDescriptor.addElement("OrderDetail", false);
            serialDescriptor.addElement("MarketingProgram", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // index 1 is wrapped with getNullable so it accepts null; index 0 does not; the order
            // must match the descriptor
            return new KSerializer[]{OverseasStudentOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE)};
        }

        @Override
        public OverseasStudentVerifyRequest deserialize(Decoder decoder) {
            OverseasStudentOrderDetail overseasStudentOrderDetail;
            MarketingProgramCode marketingProgramCode;
            int bitMask0;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // fixed-order formats read both elements directly and set mask 3, that is 1|2
            if (input.decodeSequentially()) {
                overseasStudentOrderDetail = input.decodeSerializableElement(descriptor, 0, OverseasStudentOrderDetail.$serializer.INSTANCE, null);
                marketingProgramCode = input.decodeNullableSerializableElement(descriptor, 1, MarketingProgramCode.$serializer.INSTANCE, null);
                bitMask0 = 3;
            } else {
                overseasStudentOrderDetail = null;
                marketingProgramCode = null;
                boolean decoding = true;
                bitMask0 = 0;
                // each bit of bitMask0 records one property that was read
                while (decoding) {
                    // index-driven formats report keys in any order; the loop stops on DECODE_DONE
                    // and any index other than 0 or 1 aborts decoding
                    int index = input.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decoding = false;
                    } else if (index == 0) {
                        // the value read so far is passed back as the previous value, so a
                        // repeated key is decoded again with that value on hand
                        overseasStudentOrderDetail = input.decodeSerializableElement(descriptor, 0, OverseasStudentOrderDetail.$serializer.INSTANCE, overseasStudentOrderDetail);
                        bitMask0 |= 1;
                    } else if (index == 1) {
                        marketingProgramCode = input.decodeNullableSerializableElement(descriptor, 1, MarketingProgramCode.$serializer.INSTANCE, marketingProgramCode);
                        bitMask0 |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // example: input with only "OrderDetail" leaves bitMask0 at 1, and 1 & 3 = 1 is not 3,
            // so the constructor throws even though the missing value would be allowed to be null
            return new OverseasStudentVerifyRequest(bitMask0, overseasStudentOrderDetail, marketingProgramCode, (SerializationConstructorMarker) null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, OverseasStudentVerifyRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            OverseasStudentVerifyRequest.write$Self$app_production(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * reached only from deserialize; it checks presence through the mask and performs no null
     * check, and the descriptor passed to the exception lets the library name the missing key
     */
    public OverseasStudentVerifyRequest(int seenFields, OverseasStudentOrderDetail overseasStudentOrderDetail, MarketingProgramCode marketingProgramCode, SerializationConstructorMarker serializationConstructorMarker) {
        // both properties are required
        if ((seenFields & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.orderDetail = overseasStudentOrderDetail;
        this.marketingProgramCode = marketingProgramCode;
    }

    /**
     * constructor for code; orderDetail must be non-null and throws at once otherwise,
     * marketingProgramCode may be null
     */
    public OverseasStudentVerifyRequest(OverseasStudentOrderDetail orderDetail, MarketingProgramCode marketingProgramCode) {
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
        this.orderDetail = orderDetail;
        this.marketingProgramCode = marketingProgramCode;
    }

    /**
     * writes index 0 with the plain serializer and index 1 with the nullable one, matching
     * childSerializers; only called from serialize between beginStructure and endStructure
     */
    public static final void write$Self$app_production(OverseasStudentVerifyRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, OverseasStudentOrderDetail.$serializer.INSTANCE, self.orderDetail);
        output.encodeNullableSerializableElement(serialDesc, 1, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgramCode);
    }

    /**
     * equal only when both fields match; areEqual treats two null program codes as equal
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverseasStudentVerifyRequest)) {
            return false;
        }
        OverseasStudentVerifyRequest overseasStudentVerifyRequest = (OverseasStudentVerifyRequest) other;
        if (!Intrinsics.areEqual(this.orderDetail, overseasStudentVerifyRequest.orderDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingProgramCode, overseasStudentVerifyRequest.marketingProgramCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // example: with a null program code the result is orderDetail.hashCode() * 31 + 0, keeping
        // the hash consistent with equals
        int i = this.orderDetail.hashCode() * 31;
        MarketingProgramCode marketingProgramCode = this.marketingProgramCode;
        return i + (marketingProgramCode == null ? 0 : marketingProgramCode.hashCode());
    }

    @Override
    public String toString() {
        // labels the program code as "marketingProgram", unlike the property name
        return "OverseasStudentVerifyRequest(orderDetail=" + this.orderDetail + ", marketingProgram=" + this.marketingProgramCode + ")";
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

        public final KSerializer<OverseasStudentVerifyRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
