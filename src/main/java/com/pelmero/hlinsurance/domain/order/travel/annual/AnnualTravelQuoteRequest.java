/*
 * Holds the input for an annual travel quote (an order-info object, a spouse flag and a child
 * count) and converts it to and from kotlinx.serialization formats. The nested serializer builds a
 * three-element descriptor whose element order (OrderInfo, WithSpouse, Children) fixes the indices
 * that writeSelf writes and deserialize reads. serialize opens a structure, delegates to writeSelf
 * and closes it. deserialize collects the fields, records each one it reads in a bitmask and
 * passes that mask to the marker constructor, which rejects incomplete input. The Companion hands
 * out the single serializer instance.
 */
package com.pelmero.hlinsurance.domain.order.travel.annual;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class AnnualTravelQuoteRequest {
    public static final Companion Companion;

    /**
     * Serialized under the key OrderInfo; only the public constructor checks it for null.
     */
    private final AnnualTravelOrderInfo orderInfo;
    private final boolean withSpouse;
    /**
     * Stored as given: neither constructor checks its sign or range.
     */
    private final int children;

    // Used by the generated serializer: each bit of seenFields marks a property read from the input, and all are required.
    public AnnualTravelQuoteRequest(int seenFields, AnnualTravelOrderInfo orderInfo, boolean withSpouse, int children, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 1, 2 and 4 stand for OrderInfo, WithSpouse and Children. Input carrying only
        // OrderInfo and Children gives 5, and since 5 & 7 = 5 is not 7, construction fails with a
        // missing-field exception.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.orderInfo = orderInfo;
        this.withSpouse = withSpouse;
        this.children = children;
    }

    public AnnualTravelQuoteRequest(AnnualTravelOrderInfo orderInfo, boolean withSpouse, int children) {
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        this.orderInfo = orderInfo;
        this.withSpouse = withSpouse;
        this.children = children;
    }

    /**
     * Writes the properties at indices 0, 1 and 2, which must match the addElement order in the
     * descriptor. The caller must already have opened the structure, as serialize does.
     */
    public static final void writeSelf(AnnualTravelQuoteRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, AnnualTravelOrderInfo.$serializer.INSTANCE, self.orderInfo);
        output.encodeBooleanElement(serialDesc, 1, self.withSpouse);
        output.encodeIntElement(serialDesc, 2, self.children);
    }

    public static final class $serializer implements GeneratedSerializer<AnnualTravelQuoteRequest> {
        public static final AnnualTravelQuoteRequest.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[]{AnnualTravelOrderInfo.$serializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
            return serializers;
        }

        @Override
        public AnnualTravelQuoteRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            AnnualTravelOrderInfo orderInfo;
            boolean withSpouse;
            int children;
            int seenFields;
            // When the format guarantees every element in index order, the three reads run
            // straight through and all bits are set without a loop.
            if (input.decodeSequentially()) {
                orderInfo = input.decodeSerializableElement(descriptor, 0, AnnualTravelOrderInfo.$serializer.INSTANCE, null);
                withSpouse = input.decodeBooleanElement(descriptor, 1);
                children = input.decodeIntElement(descriptor, 2);
                seenFields = 7;
            } else {
                boolean reading = true;
                orderInfo = null;
                withSpouse = false;
                children = 0;
                seenFields = 0;

                while (reading) {
                    // Elements may arrive in any order; each branch stores its value and sets its
                    // bit, and DECODE_DONE ends the loop.
                    int index = input.decodeElementIndex(descriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    // Any index other than 0, 1 or 2 is rejected rather than
                                    // skipped.
                                    throw new UnknownFieldException(index);
                                }

                                children = input.decodeIntElement(descriptor, 2);
                                seenFields |= 4;
                            } else {
                                withSpouse = input.decodeBooleanElement(descriptor, 1);
                                seenFields |= 2;
                            }
                        } else {
                            // The value read so far is passed as the previous value, so a repeated
                            // OrderInfo key is handed what was already decoded.
                            orderInfo = input.decodeSerializableElement(descriptor, 0, AnnualTravelOrderInfo.$serializer.INSTANCE, orderInfo);
                            seenFields |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
            }

            // The structure is closed before construction, so a missing field is reported only
            // after the whole object has been consumed.
            input.endStructure(descriptor);
            return new AnnualTravelQuoteRequest(seenFields, orderInfo, withSpouse, children, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AnnualTravelQuoteRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            AnnualTravelQuoteRequest.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            AnnualTravelQuoteRequest.$serializer serializer = new AnnualTravelQuoteRequest.$serializer();
            INSTANCE = serializer;
            // INSTANCE is assigned first because the descriptor keeps a reference to this
            // serializer; the element count 3 matches the three addElement calls below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.travel.annual.AnnualTravelQuoteRequest", serializer, 3);
            // Every element is marked non-optional, so a key such as WithSpouse must appear in the
            // input even though a Java boolean defaults to false.
            serialDescriptor.addElement("OrderInfo", false);
            serialDescriptor.addElement("WithSpouse", false);
            serialDescriptor.addElement("Children", false);
            descriptor = serialDescriptor;
        }
    }

    @Override
    public String toString() {
        return "AnnualTravelQuoteRequest(orderInfo=" + this.orderInfo + ", withSpouse=" + this.withSpouse + ", children=" + this.children + ")";
    }

    @Override
    public int hashCode() {
        int orderInfoHash = this.orderInfo.hashCode();
        boolean withSpouse = this.withSpouse;
        int childrenHash = Integer.hashCode(this.children);
        // The flag counts as 1 or 0. With an orderInfo hash of 10, withSpouse true and two
        // children, the result is (1 + 310) * 31 + 2 = 9643.
        int result = (withSpouse ? 1 : 0) + orderInfoHash * 31;
        return result * 31 + childrenHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AnnualTravelQuoteRequest)) {
            return false;
        } else {
            AnnualTravelQuoteRequest request = (AnnualTravelQuoteRequest) other;
            // Compares orderInfo with its own equals and the two primitives by value, the same
            // three fields that hashCode mixes in.
            if (!Intrinsics.areEqual(this.orderInfo, request.orderInfo)) {
                return false;
            } else if (this.withSpouse != request.withSpouse) {
                return false;
            } else {
                return this.children == request.children;
            }
        }
    }

    static {
        AnnualTravelQuoteRequest.Companion companion = new AnnualTravelQuoteRequest.Companion((DefaultConstructorMarker) null);
        Companion = companion;
    }

    public static final class Companion {
        public final KSerializer<AnnualTravelQuoteRequest> serializer() {
            return AnnualTravelQuoteRequest.$serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
