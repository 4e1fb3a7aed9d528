/*
 * Wraps a single HomeContentOrderInfo as the body of a quote request, serialized under the key
 * OrderInfo by delegating to HomeContentOrderInfo's own serializer. Decoding requires that key,
 * and equality and hashing depend only on the wrapped value.
 */
package com.pelmero.hlinsurance.domain.order.homecontent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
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
public final class HomeContentQuoteRequest {
    public static final Companion Companion = new Companion(null);
    /**
     * This is the only state; equals, hashCode and toString all derive from it.
     */
    private final HomeContentOrderInfo orderInfo;

    // Used by the generated serializer; bit 0 of the first argument marks that orderInfo was decoded.
    public HomeContentQuoteRequest(int seen, HomeContentOrderInfo orderInfo, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 stands for OrderInfo; an input with no OrderInfo key gives seen = 0, 0 & 1 = 0 is
        // not 1, and the missing-field exception is thrown.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.orderInfo = orderInfo;
    }

    public HomeContentQuoteRequest(HomeContentOrderInfo orderInfo) {
        // A null orderInfo is rejected here with an exception, so hashCode can call
        // orderInfo.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        this.orderInfo = orderInfo;
    }

    public static final void writeSelf(HomeContentQuoteRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Index 0 must stay aligned with the single addElement call in the descriptor.
        output.encodeSerializableElement(serialDesc, 0, HomeContentOrderInfo.$serializer.INSTANCE, self.orderInfo);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Two requests are equal exactly when their wrapped order infos are equal, or when
            // both references are the same object.
            return (other instanceof HomeContentQuoteRequest) && Intrinsics.areEqual(this.orderInfo, ((HomeContentQuoteRequest) other).orderInfo);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.orderInfo.hashCode();
    }

    @Override
    public String toString() {
        return "HomeContentQuoteRequest(orderInfo=" + this.orderInfo + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<HomeContentQuoteRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<HomeContentQuoteRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // A single non-optional element, so an encoded request always has exactly one key.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homecontent.HomeContentQuoteRequest", INSTANCE, 1);
            serialDescriptor.addElement("OrderInfo", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{HomeContentOrderInfo.$serializer.INSTANCE};
        }

        @Override
        public HomeContentQuoteRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            HomeContentOrderInfo orderInfo;
            int seenFields;
            // In sequential mode the lone element is read directly and counted as seen without
            // querying an index.
            if (compositeDecoder.decodeSequentially()) {
                orderInfo = compositeDecoder.decodeSerializableElement(descriptor, 0, HomeContentOrderInfo.$serializer.INSTANCE, null);
                seenFields = 1;
            } else {
                boolean reading = true;
                orderInfo = null;
                seenFields = 0;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            continue;
                        case 0:
                            // The previously decoded value is passed in; a repeated OrderInfo key
                            // leaves the variable holding the last value read.
                            orderInfo = compositeDecoder.decodeSerializableElement(descriptor, 0, HomeContentOrderInfo.$serializer.INSTANCE, orderInfo);
                            seenFields |= 1;
                            continue;
                        default:
                            // Any index besides 0 or DECODE_DONE ends decoding with an exception.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // The marker constructor checks the seen mask, so the structure is already closed when
            // a missing-key error is raised.
            return new HomeContentQuoteRequest(seenFields, orderInfo, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, HomeContentQuoteRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            HomeContentQuoteRequest.writeSelf(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
