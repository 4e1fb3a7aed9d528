/*
 * Wraps a single OverseasStudentOrderInfo as the body of an overseas-student quote request and
 * converts it to and from a kotlinx.serialization format under the key OrderInfo. The $serializer
 * singleton reads that one element and sets bit 1 when it is seen. It passes the mask to a second
 * constructor that throws if the key was missing. Writing goes through writeSelf, and equals,
 * hashCode and toString all rest on that single field.
 */
package com.pelmero.hlinsurance.domain.order.overseastudent;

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

/**
 * Immutable holder whose only field cannot be null when built through the public constructor.
 */
@Serializable
public final class OverseasStudentQuoteRequest {
    public static final Companion Companion = new Companion(null);

    private final OverseasStudentOrderInfo orderInfo;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer<OverseasStudentQuoteRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Rejects a null argument; the parameter name orderOrderInfo is the name that appears in the
     * null-check message.
     */
    public OverseasStudentQuoteRequest(OverseasStudentOrderInfo orderOrderInfo) {
        Intrinsics.checkNotNullParameter(orderOrderInfo, "orderOrderInfo");
        this.orderInfo = orderOrderInfo;
    }

    public static final class $serializer implements GeneratedSerializer<OverseasStudentQuoteRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // One element, added below as non-optional, so input without an OrderInfo key cannot
            // be decoded.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentQuoteRequest", $serializer, 1);
            $serialDesc.addElement("OrderInfo", false);
            descriptor = $serialDesc;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Single entry at index 0, matching the one element in the descriptor.
            return new KSerializer[]{OverseasStudentOrderInfo.$serializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public OverseasStudentQuoteRequest deserialize(Decoder decoder) {
            int seenMask;
            Object orderInfo;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            Object previousOrderInfo = null;
            // In sequential mode element 0 is read directly and the mask is set to 1 without
            // consulting keys.
            if (compositeDecoder.decodeSequentially()) {
                orderInfo = compositeDecoder.decodeSerializableElement(descriptor, 0, OverseasStudentOrderInfo.$serializer.INSTANCE, null);
                seenMask = 1;
            } else {
                int readMask = 0;
                boolean reading = true;
                // Runs until DECODE_DONE; a repeated OrderInfo key is decoded again with the
                // earlier value passed in and the later result is kept, while any other index
                // throws UnknownFieldException.
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        previousOrderInfo = compositeDecoder.decodeSerializableElement(descriptor, 0, OverseasStudentOrderInfo.$serializer.INSTANCE, previousOrderInfo);
                        readMask |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                // An empty structure leaves readMask at 0, which the constructor below turns into
                // a missing-field error.
                seenMask = readMask;
                orderInfo = previousOrderInfo;
            }
            compositeDecoder.endStructure(descriptor);
            // Goes through the mask-checking constructor; the cast is needed because the element
            // was held as Object.
            return new OverseasStudentQuoteRequest(seenMask, (OverseasStudentOrderInfo) orderInfo, null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, OverseasStudentQuoteRequest overseasStudentQuoteRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(overseasStudentQuoteRequest, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            OverseasStudentQuoteRequest.writeSelf(overseasStudentQuoteRequest, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Identical references short-circuit to true; otherwise equality rests only on orderInfo.
        if (this != other) {
            if (!(other instanceof OverseasStudentQuoteRequest)) {
                return false;
            }
            OverseasStudentQuoteRequest overseasStudentQuoteRequest = (OverseasStudentQuoteRequest) other;
            if (!Intrinsics.areEqual(this.orderInfo, overseasStudentQuoteRequest.orderInfo)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns orderInfo's own hash, consistent with equals comparing only that field.
        return this.orderInfo.hashCode();
    }

    @Override
    public String toString() {
        return "OverseasStudentQuoteRequest(orderOrderInfo=" + this.orderInfo + ')';
    }

    /**
     * Called by deserialize with the mask of keys read; the marker argument only separates this
     * signature from the public constructor.
     */
    public OverseasStudentQuoteRequest(int seenMask, OverseasStudentOrderInfo overseasStudentOrderInfo, SerializationConstructorMarker serializationConstructorMarker) {
        // Example: mask 0 gives 0 & 1 = 0, which differs from 1, so the missing-field exception is
        // thrown with the descriptor naming OrderInfo.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.orderInfo = overseasStudentOrderInfo;
    }

    /**
     * Writes element 0 with the same serializer deserialize reads it with, keeping the key and
     * index in step.
     */
    public static final void writeSelf(OverseasStudentQuoteRequest overseasStudentQuoteRequest, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(overseasStudentQuoteRequest, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, OverseasStudentOrderInfo.$serializer.INSTANCE, overseasStudentQuoteRequest.orderInfo);
    }
}
