/*
 * Wraps a single non-null HomeBuildingOrderInfo and serializes it as a structure with one required
 * element keyed OrderInfo. Serialization runs from $serializer.serialize into writeSelf.
 * Deserialization runs through $serializer.deserialize, which records the one element in bit 1 of
 * a mask and passes the mask to the marker constructor for the presence check. Equality, hash and
 * text form all come from the wrapped order info alone, and the Companion hands out the single
 * serializer instance.
 */
package com.pelmero.hlinsurance.domain.order.homebuilding;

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
public final class HomeBuildingQuoteRequest {
    /**
     * Companion built with a null marker; serializer() on it returns the shared $serializer.
     */
    public static final Companion Companion = new Companion(null);
    private final HomeBuildingOrderInfo orderInfo;

    /**
     * Throws if the order info is null, naming the parameter orderInfo.
     */
    public HomeBuildingQuoteRequest(HomeBuildingOrderInfo homeBuildingOrderInfo) {
        Intrinsics.checkNotNullParameter(homeBuildingOrderInfo, "orderInfo");
        this.orderInfo = homeBuildingOrderInfo;
    }

    /**
     * Called by deserialize. seen is 1 when OrderInfo was read and 0 when the payload lacked that
     * key; in the second case the missing-field exception reports it using the descriptor.
     */
    public HomeBuildingQuoteRequest(int seen, HomeBuildingOrderInfo homeBuildingOrderInfo, SerializationConstructorMarker serializationConstructorMarker) {
        // The single field is required; the mask tells whether it was read.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        // Not null-checked here; bit 1 is set only after the order info was decoded.
        this.orderInfo = homeBuildingOrderInfo;
    }

    public static final void writeSelf(HomeBuildingQuoteRequest homeBuildingQuoteRequest, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(homeBuildingQuoteRequest, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // The only element, index 0, written by the order info's own serializer; the index must
        // match the single addElement call.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, HomeBuildingOrderInfo.$serializer.INSTANCE, homeBuildingQuoteRequest.orderInfo);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HomeBuildingQuoteRequest)) {
            return false;
        }
        HomeBuildingQuoteRequest other = (HomeBuildingQuoteRequest)object;
        // Two requests are equal exactly when their order infos are equal, which keeps hashCode
        // consistent because it also uses only that field.
        return Intrinsics.areEqual(this.orderInfo, other.orderInfo);
    }

    @Override
    public int hashCode() {
        // Safe to call without a null check because both constructors guarantee a non-null
        // orderInfo.
        return this.orderInfo.hashCode();
    }

    @Override
    public String toString() {
        return "HomeBuildingQuoteRequest(orderInfo=" + this.orderInfo + ')';
    }

    public static final class $serializer
    implements GeneratedSerializer<HomeBuildingQuoteRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer;
            INSTANCE = $serializer = new $serializer();
            // Descriptor with one element; false marks OrderInfo as required, which the mask check
            // enforces.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingQuoteRequest", $serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("OrderInfo", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{HomeBuildingOrderInfo.$serializer.INSTANCE};
        }

        @Override
        public HomeBuildingQuoteRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            int seen;
            HomeBuildingOrderInfo orderInfo;
            // Sequential mode reads index 0 directly and marks it present without looping.
            if (compositeDecoder.decodeSequentially()) {
                orderInfo = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, HomeBuildingOrderInfo.$serializer.INSTANCE, null);
                seen = 1;
            } else {
                boolean reading = true;
                orderInfo = null;
                seen = 0;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                        continue;
                    }
                    // Any index other than 0 or DECODE_DONE is an unknown key and aborts decoding.
                    // A repeated OrderInfo key is decoded again with the earlier value passed in,
                    // and bit 1 stays set.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    orderInfo = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, HomeBuildingOrderInfo.$serializer.INSTANCE, orderInfo);
                    seen |= 1;
                }
            }
            // Closes the structure before the mask is checked in the constructor.
            compositeDecoder.endStructure(serialDescriptor);
            // A null marker is passed; the marker type only selects this constructor over the
            // public one.
            return new HomeBuildingQuoteRequest(seen, orderInfo, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, HomeBuildingQuoteRequest homeBuildingQuoteRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(homeBuildingQuoteRequest, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            HomeBuildingQuoteRequest.writeSelf(homeBuildingQuoteRequest, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the library default applies.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<HomeBuildingQuoteRequest> serializer() {
            // Always the same serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
