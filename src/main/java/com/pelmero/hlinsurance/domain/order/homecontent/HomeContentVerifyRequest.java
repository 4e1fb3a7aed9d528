/*
 * Wraps a home-content order detail and an optional marketing program code as the body of a verify
 * request. Its kotlinx.serialization serializer works like the one for the order detail. Each
 * element seen during decoding sets a bit in a mask, and the mask constructor demands both bits.
 * Nested OrderDetail content is handled by HomeContentVerifyOrderDetail's own serializer, so its
 * four-field presence rule applies inside this request.
 */
package com.pelmero.hlinsurance.domain.order.homecontent;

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
public final class HomeContentVerifyRequest {
    public static final Companion Companion = new Companion(null);
    private final HomeContentVerifyOrderDetail orderDetail;
    /**
     * May be null: it is encoded and decoded as nullable, and the public constructor does not
     * check it.
     */
    private final MarketingProgramCode marketingProgram;

    public static final class $serializer implements GeneratedSerializer<HomeContentVerifyRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Two elements, at indices 0 (OrderDetail) and 1 (MarketingProgram), which must match
            // the indices used in deserialize and writeSelf.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homecontent.HomeContentVerifyRequest", INSTANCE, 2);
            serialDescriptor.addElement("OrderDetail", false);
            // Marked not optional like OrderDetail, so the key must appear even when its value is
            // null.
            serialDescriptor.addElement("MarketingProgram", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * A sequential decoder gives both elements in order and the mask is set to 3 (bits 1|2).
         * Otherwise the loop reads indices until DECODE_DONE and records a bit for each element it
         * handles.
         */
        @Override
        public HomeContentVerifyRequest deserialize(Decoder decoder) {
            Object orderDetail;
            int seenMask;
            Object marketingProgram;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            if (input.decodeSequentially()) {
                orderDetail = input.decodeSerializableElement(descriptor, 0, HomeContentVerifyOrderDetail.$serializer.INSTANCE, null);
                // Nullable decode, so an explicit null marketing program is accepted and stored as
                // null.
                marketingProgram = input.decodeNullableSerializableElement(descriptor, 1, MarketingProgramCode.$serializer.INSTANCE, null);
                seenMask = 3;
            } else {
                Object decodedMarketingProgram = null;
                orderDetail = null;
                boolean reading = true;
                int decodedMask = 0;
                while (reading) {
                    // Elements may arrive in either order; a repeated index passes its previous
                    // value as the old value.
                    int index = input.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index == 0) {
                            orderDetail = input.decodeSerializableElement(descriptor, 0, HomeContentVerifyOrderDetail.$serializer.INSTANCE, orderDetail);
                            decodedMask |= 1;
                        } else if (index != 1) {
                            // Only indices 0 and 1 exist, so any other index ends decoding with an
                            // exception.
                            throw new UnknownFieldException(index);
                        } else {
                            decodedMarketingProgram = input.decodeNullableSerializableElement(descriptor, 1, MarketingProgramCode.$serializer.INSTANCE, decodedMarketingProgram);
                            decodedMask |= 2;
                        }
                    } else {
                        reading = false;
                    }
                }
                seenMask = decodedMask;
                marketingProgram = decodedMarketingProgram;
            }
            input.endStructure(descriptor);
            // Presence is checked in the constructor. For example, input with only OrderDetail
            // gives mask 1, so missing-field exception names MarketingProgram.
            return new HomeContentVerifyRequest(seenMask, (HomeContentVerifyOrderDetail) orderDetail, (MarketingProgramCode) marketingProgram, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, HomeContentVerifyRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            HomeContentVerifyRequest.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order matches indices 0 and 1, with the marketing program serializer wrapped as
            // nullable to match how that element is read and written.
            return new KSerializer[]{HomeContentVerifyOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<HomeContentVerifyRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Reached from deserialize; the marker argument is not read and the values are not
     * null-checked. With mask 2, 2 & 3 = 2 is not 3, so it throws and reports OrderDetail as
     * missing.
     */
    public HomeContentVerifyRequest(int seenMask, HomeContentVerifyOrderDetail orderDetail, MarketingProgramCode marketingProgram, SerializationConstructorMarker marker) {
        // Both fields must have been present in the input
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.orderDetail = orderDetail;
        this.marketingProgram = marketingProgram;
    }

    /**
     * Rejects a null orderDetail, while marketingProgram may be null.
     */
    public HomeContentVerifyRequest(HomeContentVerifyOrderDetail orderDetail, MarketingProgramCode marketingProgram) {
        Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
        this.orderDetail = orderDetail;
        this.marketingProgram = marketingProgram;
    }

    /**
     * Static writer used by serialize. It emits OrderDetail and then MarketingProgram, in index
     * order, with the serializers deserialize expects.
     */
    public static final void writeSelf(HomeContentVerifyRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, HomeContentVerifyOrderDetail.$serializer.INSTANCE, self.orderDetail);
        // A null marketing program goes through the nullable encode call rather than being
        // skipped, which keeps the element present for the required-key check on decode.
        output.encodeNullableSerializableElement(serialDesc, 1, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgram);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeContentVerifyRequest)) {
            return false;
        }
        HomeContentVerifyRequest other = (HomeContentVerifyRequest) obj;
        // Intrinsics.areEqual handles null, so two requests that both lack a marketing program can
        // be equal.
        return Intrinsics.areEqual(this.orderDetail, other.orderDetail) && Intrinsics.areEqual(this.marketingProgram, other.marketingProgram);
    }

    @Override
    public int hashCode() {
        // orderDetail is dereferenced directly, relying on the non-null rule; a null marketing
        // program adds 0 to the hash.
        int hashCode = this.orderDetail.hashCode() * 31;
        MarketingProgramCode marketingProgramCode = this.marketingProgram;
        return hashCode + (marketingProgramCode == null ? 0 : marketingProgramCode.hashCode());
    }

    @Override
    public String toString() {
        return "HomeContentVerifyRequest(orderDetail=" + this.orderDetail + ", marketingProgram=" + this.marketingProgram + ")";
    }
}
