/*
 * Defines a request that pairs a required single-travel order detail with an optional marketing
 * program code, and lets kotlinx.serialization convert it to and from a structured format. On
 * encoding, serialize calls writeSelf, which writes the detail at index 0 and the possibly-null
 * program at index 1. On decoding, deserialize collects both values and a bitmask of the indices
 * it saw, then hands them to the marker constructor, which rejects missing elements. All instances
 * share one serializer and one descriptor, reached through Companion.serializer().
 */
package com.pelmero.hlinsurance.domain.order.travel.single;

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
public final class SingleTravelVerifyRequest {
    public static final Companion Companion = new Companion(null);

    private final SingleTravelOrderDetail orderDetail;

    private final MarketingProgramCode marketingProgram;

    /**
     * Only deserialization calls this constructor. Bit 0 of seen marks OrderDetail and bit 1 marks
     * MarketingProgram, and both bits must be set. For example, seen = 1 gives 1 & 3 = 1, so a
     * missing-field exception naming the absent element is thrown. seen = 3 passes even if the
     * program decoded as null. Values are stored as given, with no null checks.
     */
    public SingleTravelVerifyRequest(int seen, SingleTravelOrderDetail orderDetail, MarketingProgramCode marketingProgram, SerializationConstructorMarker serializationConstructorMarker) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.orderDetail = orderDetail;
        this.marketingProgram = marketingProgram;
    }

    /**
     * A null orderDetail throws immediately. marketingProgram may be null, which stands for no
     * program.
     */
    public SingleTravelVerifyRequest(SingleTravelOrderDetail orderDetail, MarketingProgramCode marketingProgram) {
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
        this.orderDetail = orderDetail;
        this.marketingProgram = marketingProgram;
    }

    /**
     * Indices 0 and 1 must match the descriptor order and the indices that deserialize switches
     * on. The program is written with the nullable variant, so a null value goes to the format as
     * null instead of failing.
     */
    public static final void writeSelf(SingleTravelVerifyRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, SingleTravelOrderDetail.$serializer.INSTANCE, self.orderDetail);
        output.encodeNullableSerializableElement(serialDesc, 1, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgram);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SingleTravelVerifyRequest)) {
            return false;
        }
        SingleTravelVerifyRequest singleTravelVerifyRequest = (SingleTravelVerifyRequest) o;
        return Intrinsics.areEqual(this.orderDetail, singleTravelVerifyRequest.orderDetail) && Intrinsics.areEqual(this.marketingProgram, singleTravelVerifyRequest.marketingProgram);
    }

    /**
     * Computes 31 * hash(orderDetail) + hash(program), with a null program counting as 0. This
     * keeps it consistent with equals, which compares both fields with null-aware areEqual.
     */
    public int hashCode() {
        int result = this.orderDetail.hashCode() * 31;
        MarketingProgramCode marketingProgramCode = this.marketingProgram;
        return result + (marketingProgramCode == null ? 0 : marketingProgramCode.hashCode());
    }

    public String toString() {
        return "SingleTravelVerifyRequest(orderDetail=" + this.orderDetail + ", marketingProgram=" + this.marketingProgram + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<SingleTravelVerifyRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SingleTravelVerifyRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor takes
            // this serializer as its owner.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelVerifyRequest", serializer, 2);
            // The wire names OrderDetail and MarketingProgram are capitalised, unlike the fields,
            // so renaming them changes which input is accepted. The false flag makes each element
            // non-optional, so even the nullable program must appear in the input.
            pluginGeneratedSerialDescriptor.addElement("OrderDetail", false);
            pluginGeneratedSerialDescriptor.addElement("MarketingProgram", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        public SingleTravelVerifyRequest deserialize(Decoder decoder) {
            Object value1;
            Object value2;
            int seen1;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder decoding = decoder.beginStructure(descriptor2);
            Object obj = null;
            // When the format guarantees declaration order, both elements are read directly and
            // the mask is set to 3 without tracking.
            if (decoding.decodeSequentially()) {
                value1 = decoding.decodeSerializableElement(descriptor2, 0, SingleTravelOrderDetail.$serializer.INSTANCE, null);
                value2 = decoding.decodeNullableSerializableElement(descriptor2, 1, MarketingProgramCode.$serializer.INSTANCE, null);
                seen1 = 3;
            } else {
                Object value12 = null;
                int seen12 = 0;
                boolean done1 = true;
                // Otherwise elements arrive in any order until DECODE_DONE. Each one sets its bit,
                // and a repeated key overwrites the earlier value, which is passed in as the
                // previous value. Any index other than 0 or 1 throws UnknownFieldException.
                while (done1) {
                    int decodeElementIndex = decoding.decodeElementIndex(descriptor2);
                    int index = decodeElementIndex;
                    if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                        if (index == 0) {
                            obj = decoding.decodeSerializableElement(descriptor2, 0, SingleTravelOrderDetail.$serializer.INSTANCE, obj);
                            seen12 |= 1;
                        } else if (index == 1) {
                            value12 = decoding.decodeNullableSerializableElement(descriptor2, 1, MarketingProgramCode.$serializer.INSTANCE, value12);
                            seen12 |= 2;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        done1 = false;
                    }
                }
                seen1 = seen12;
                value1 = obj;
                value2 = value12;
            }
            // The structure is closed before the object is built, so a missing-field exception
            // comes only after the whole structure has been consumed.
            decoding.endStructure(descriptor2);
            return new SingleTravelVerifyRequest(seen1, (SingleTravelOrderDetail) value1, (MarketingProgramCode) value2, (SerializationConstructorMarker) null);
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, SingleTravelVerifyRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            SingleTravelVerifyRequest.writeSelf(value, output, descriptor2);
            output.endStructure(descriptor2);
        }

        public KSerializer<?>[] childSerializers() {
            // The order matches the element indices. The program serializer is wrapped as
            // nullable, so formats see that index 1 accepts null.
            return new KSerializer[]{SingleTravelOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE)};
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
