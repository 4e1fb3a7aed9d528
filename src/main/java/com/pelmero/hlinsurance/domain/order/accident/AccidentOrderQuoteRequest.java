/*
 * A quote-request value made of a nested AccidentOrderInfo, a spouse flag and a child count,
 * serialized as the required elements OrderInfo, WithSpouse and Children. OrderInfo is written
 * through AccidentOrderInfo.$serializer as a nested structure holding its own two elements.
 * Decoding gathers the elements into locals, sets one bit per index in a three-bit mask, and
 * relies on the marker constructor to reject missing ones. Encoding runs from
 * Companion.serializer() through serialize to writeSelf, and equals, hashCode and toString cover
 * all three fields.
 */
package com.pelmero.hlinsurance.domain.order.accident;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class AccidentOrderQuoteRequest {

    private final AccidentOrderInfo orderInfo;
    private final boolean withSpouse;
    /**
     * A plain int with no range check, so a negative or very large count passes through the
     * constructors and serializer unchanged.
     */
    private final int children;
    public static final Companion Companion = new Companion(null);

    /**
     * Singleton serializer. Its descriptor, built once in the static block, declares index 0
     * OrderInfo, 1 WithSpouse and 2 Children, none of them optional.
     */
    public static final class $serializer implements GeneratedSerializer<AccidentOrderQuoteRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.accident.AccidentOrderQuoteRequest", $serializer, 3);
            $serialDesc.addElement("OrderInfo", false);
            $serialDesc.addElement("WithSpouse", false);
            $serialDesc.addElement("Children", false);
            descriptor = $serialDesc;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Child serializers by index: the nested order-info serializer, then the boolean and
            // int primitive serializers.
            return new KSerializer[]{AccidentOrderInfo.$serializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public AccidentOrderQuoteRequest deserialize(Decoder decoder) {
            int seen;
            boolean withSpouse;
            int children;
            Object orderInfo;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            // Sequential mode reads all three elements in order and sets the mask to 7 (bits 0 to
            // 2).
            if (compositeDecoderBeginStructure.decodeSequentially()) {
                orderInfo = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, AccidentOrderInfo.$serializer.INSTANCE, null);
                withSpouse = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 1);
                children = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 2);
                seen = 7;
            } else {
                // Keyed mode fills separate loop locals that start at null, false and 0. These
                // defaults never reach an instance: a missing key leaves its bit clear, so the
                // constructor throws.
                Object loopOrderInfo = null;
                int loopChildren = 0;
                boolean loopWithSpouse = false;
                int seenSoFar = 0;
                while (true) {
                    int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index == 0) {
                            // A repeated OrderInfo key is decoded with the earlier value as
                            // previousValue; repeated primitive keys simply overwrite.
                            loopOrderInfo = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, AccidentOrderInfo.$serializer.INSTANCE, loopOrderInfo);
                            seenSoFar |= 1;
                        } else if (index == 1) {
                            loopWithSpouse = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 1);
                            seenSoFar |= 2;
                        } else {
                            if (index != 2) {
                                // Any index other than 0, 1 or 2 aborts decoding with
                                // UnknownFieldException.
                                throw new UnknownFieldException(index);
                            }
                            loopChildren = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 2);
                            seenSoFar |= 4;
                        }
                    } else {
                        // The loop results and the mask are copied into the outer variables only
                        // on DECODE_DONE, so both modes reach endStructure and the constructor the
                        // same way.
                        withSpouse = loopWithSpouse;
                        children = loopChildren;
                        orderInfo = loopOrderInfo;
                        seen = seenSoFar;
                        break;
                    }
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            return new AccidentOrderQuoteRequest(seen, (AccidentOrderInfo) orderInfo, withSpouse, children, (SerializationConstructorMarker) null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, AccidentOrderQuoteRequest accidentOrderQuoteRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(accidentOrderQuoteRequest, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            AccidentOrderQuoteRequest.writeSelf(accidentOrderQuoteRequest, compositeEncoderBeginStructure, serialDescriptor);
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<AccidentOrderQuoteRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Only orderInfo is null-checked; the boolean and int parameters are primitives and cannot be
     * null.
     */
    public AccidentOrderQuoteRequest(AccidentOrderInfo accidentOrderInfo, boolean withSpouse, int children) {
        Intrinsics.checkNotNullParameter(accidentOrderInfo, "orderInfo");
        this.orderInfo = accidentOrderInfo;
        this.withSpouse = withSpouse;
        this.children = children;
    }

    // Used by the serializer; the bit mask records which elements were read, all of them are required.
    public AccidentOrderQuoteRequest(int seen, AccidentOrderInfo accidentOrderInfo, boolean withSpouse, int children, SerializationConstructorMarker serializationConstructorMarker) {
        // Example: input with OrderInfo and Children but no WithSpouse gives seen = 1 | 4 = 5, and
        // 5 & 7 = 5 ≠ 7. A missing-field exception is therefore thrown, even though the boolean
        // local already holds false.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.orderInfo = accidentOrderInfo;
        this.withSpouse = withSpouse;
        this.children = children;
    }

    /**
     * Writes the order info, the boolean and the int in index order, matching the descriptor.
     */
    public static final void writeSelf(AccidentOrderQuoteRequest accidentOrderQuoteRequest, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(accidentOrderQuoteRequest, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, AccidentOrderInfo.$serializer.INSTANCE, accidentOrderQuoteRequest.orderInfo);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 1, accidentOrderQuoteRequest.withSpouse);
        compositeEncoder.encodeIntElement(serialDescriptor, 2, accidentOrderQuoteRequest.children);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AccidentOrderQuoteRequest)) {
                return false;
            }
            AccidentOrderQuoteRequest accidentOrderQuoteRequest = (AccidentOrderQuoteRequest) obj;
            // withSpouse and children are primitives compared with !=; only orderInfo needs
            // Intrinsics.areEqual.
            if (!Intrinsics.areEqual(this.orderInfo, accidentOrderQuoteRequest.orderInfo) || this.withSpouse != accidentOrderQuoteRequest.withSpouse || this.children != accidentOrderQuoteRequest.children) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds with multiplier 31, where true adds 1 and false adds 0. Example: with orderInfo
        // hash h, withSpouse true and children 2, the result is (h * 31 + 1) * 31 + 2.
        int iHashCode = this.orderInfo.hashCode() * 31;
        boolean z = this.withSpouse;
        int i2 = z ? 1 : 0;
        if (i2 != 0) {
            i2 = 1;
        }
        return ((iHashCode + i2) * 31) + Integer.hashCode(this.children);
    }

    @Override
    public String toString() {
        // Prints all three fields, with the nested order info rendered through its own toString.
        return "AccidentOrderQuoteRequest(orderInfo=" + this.orderInfo + ", withSpouse=" + this.withSpouse + ", children=" + this.children + ')';
    }
}
