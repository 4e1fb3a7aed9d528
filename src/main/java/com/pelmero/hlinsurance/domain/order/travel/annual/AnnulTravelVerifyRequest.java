/*
 * Carries an annual travel order detail together with an optional marketing program code and
 * converts it to and from kotlinx.serialization formats. The nested serializer's two-element
 * descriptor (OrderDetail, MarketingProgram) fixes the indices that writeSelf writes and
 * deserialize reads. serialize wraps writeSelf in a begin/end structure pair. deserialize tracks
 * the elements it has seen in a bitmask that the marker constructor checks. The marketing program
 * may be null both on the wire and in the object, and equals and hashCode treat a null program as
 * an ordinary value.
 */
package com.pelmero.hlinsurance.domain.order.travel.annual;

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
public final class AnnulTravelVerifyRequest {
    public static final Companion Companion;

    /**
     * Must not be null: the public constructor checks it, and it is encoded with the plain,
     * non-nullable serializer.
     */
    private final AnnualTravelOrderDetail orderDetail;
    /**
     * May be null; it is written with encodeNullableSerializableElement.
     */
    private final MarketingProgramCode marketingProgram;

    // Used by the generated serializer: each bit of seenFields marks a property read from the input, and all are required.
    public AnnulTravelVerifyRequest(int seenFields, AnnualTravelOrderDetail orderDetail, MarketingProgramCode marketingProgram, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 1 is OrderDetail and bit 2 is MarketingProgram. Input carrying only OrderDetail
        // yields 1, and 1 & 3 is not 3, so the MarketingProgram key must be present even when its
        // value is null.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.orderDetail = orderDetail;
        this.marketingProgram = marketingProgram;
    }

    public AnnulTravelVerifyRequest(AnnualTravelOrderDetail orderDetail, MarketingProgramCode marketingProgram) {
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
        this.orderDetail = orderDetail;
        this.marketingProgram = marketingProgram;
    }

    /**
     * Writes index 0 and then index 1, matching the addElement order. The program goes through the
     * nullable call so that a null value can be encoded.
     */
    public static final void writeSelf(AnnulTravelVerifyRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, AnnualTravelOrderDetail.$serializer.INSTANCE, self.orderDetail);
        output.encodeNullableSerializableElement(serialDesc, 1, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgram);
    }

    public static final class $serializer implements GeneratedSerializer<AnnulTravelVerifyRequest> {
        public static final AnnulTravelVerifyRequest.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The second child serializer is wrapped with getNullable so that it agrees with the
            // nullable encode and decode calls for that element.
            KSerializer[] serializers = new KSerializer[]{AnnualTravelOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE)};
            return serializers;
        }

        @Override
        public AnnulTravelVerifyRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            AnnualTravelOrderDetail orderDetail;
            MarketingProgramCode marketingProgram;
            int seenFields;
            // In sequential mode both elements are read in index order and the mask is set to 3 at
            // once.
            if (input.decodeSequentially()) {
                orderDetail = input.decodeSerializableElement(descriptor, 0, AnnualTravelOrderDetail.$serializer.INSTANCE, null);
                marketingProgram = input.decodeNullableSerializableElement(descriptor, 1, MarketingProgramCode.$serializer.INSTANCE, null);
                seenFields = 3;
            } else {
                orderDetail = null;
                marketingProgram = null;
                seenFields = 0;
                boolean reading = true;

                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            if (index != 1) {
                                // Indices other than 0 and 1 throw instead of being ignored.
                                throw new UnknownFieldException(index);
                            }

                            // A repeated key receives the previously decoded program as its old
                            // value. An explicit null yields a null program but still sets bit 2.
                            marketingProgram = input.decodeNullableSerializableElement(descriptor, 1, MarketingProgramCode.$serializer.INSTANCE, marketingProgram);
                            seenFields |= 2;
                        } else {
                            orderDetail = input.decodeSerializableElement(descriptor, 0, AnnualTravelOrderDetail.$serializer.INSTANCE, orderDetail);
                            seenFields |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
            }

            // The structure is closed before the mask is checked, so an incomplete object fails
            // only after its input has been fully read.
            input.endStructure(descriptor);
            return new AnnulTravelVerifyRequest(seenFields, orderDetail, marketingProgram, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AnnulTravelVerifyRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            AnnulTravelVerifyRequest.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            AnnulTravelVerifyRequest.$serializer serializer = new AnnulTravelVerifyRequest.$serializer();
            INSTANCE = serializer;
            // INSTANCE is set before the descriptor is built because the descriptor holds this
            // serializer. The count of 2 matches the two non-optional elements added next.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.travel.annual.AnnulTravelVerifyRequest", serializer, 2);
            serialDescriptor.addElement("OrderDetail", false);
            serialDescriptor.addElement("MarketingProgram", false);
            descriptor = serialDescriptor;
        }
    }

    @Override
    public String toString() {
        return "AnnulTravelVerifyRequest(orderDetail=" + this.orderDetail + ", marketingProgram=" + this.marketingProgram + ")";
    }

    @Override
    public int hashCode() {
        int orderDetailHash = this.orderDetail.hashCode();
        // A null program contributes 0, so an orderDetail hash of 5 with no program gives 5 * 31 +
        // 0 = 155.
        int marketingProgramHash = 0;

        MarketingProgramCode marketingProgram = this.marketingProgram;
        if (marketingProgram != null) {
            marketingProgramHash = marketingProgram.hashCode();
        }

        return orderDetailHash * 31 + marketingProgramHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AnnulTravelVerifyRequest)) {
            return false;
        } else {
            AnnulTravelVerifyRequest request = (AnnulTravelVerifyRequest) other;
            if (!Intrinsics.areEqual(this.orderDetail, request.orderDetail)) {
                return false;
            } else {
                // areEqual treats two null programs as equal, and a null program against a
                // non-null one as unequal.
                return Intrinsics.areEqual(this.marketingProgram, request.marketingProgram);
            }
        }
    }

    static {
        AnnulTravelVerifyRequest.Companion companion = new AnnulTravelVerifyRequest.Companion((DefaultConstructorMarker) null);
        Companion = companion;
    }

    public static final class Companion {
        /**
         * Returns the shared serializer singleton instead of creating a new serializer.
         */
        public final KSerializer<AnnulTravelVerifyRequest> serializer() {
            return AnnulTravelVerifyRequest.$serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
