/*
 * Describes a quote request for one trip: the trip details as a nested SingleTravelOrderInfo, plus
 * a spouse flag and counts of children and friends. A serializer for the request is included. The
 * nested order is written and read through SingleTravelOrderInfo's serializer, so its own
 * five-element check also applies when a quote request is decoded. Decoding then records a
 * four-bit mask, which must reach 15 or the marker constructor throws.
 */
package com.pelmero.hlinsurance.domain.order.travel.single;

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
public final class SingleTravelQuoteRequest {
    /**
     * Companion.serializer() returns the single $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);

    private final SingleTravelOrderInfo orderInfo;

    private final boolean withSpouse;

    /**
     * children and friends are stored as given; nothing here checks sign or range, so negative
     * values round-trip unchanged.
     */
    private final int children;

    private final int friends;

    // Used by the serializer; seen holds one bit per decoded element.
    public SingleTravelQuoteRequest(int seen, SingleTravelOrderInfo orderInfo, boolean withSpouse, int children, int friends, SerializationConstructorMarker marker) {
        // 15 is binary 1111, one bit for each element 0 to 3. For example, input without Friends
        // leaves seen at 7, and the check throws.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.orderInfo = orderInfo;
        this.withSpouse = withSpouse;
        this.children = children;
        this.friends = friends;
    }

    /**
     * Direct constructor, with no checks on the counts or on orderInfo.
     */
    public SingleTravelQuoteRequest(SingleTravelOrderInfo orderInfo, boolean withSpouse, int children, int friends) {
        this.orderInfo = orderInfo;
        this.withSpouse = withSpouse;
        this.children = children;
        this.friends = friends;
    }

    public static final void writeSelf(SingleTravelQuoteRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The nested order is written as a complete structure of its own, in element 0.
        output.encodeSerializableElement(serialDesc, 0, SingleTravelOrderInfo.$serializer.INSTANCE, self.orderInfo);
        output.encodeBooleanElement(serialDesc, 1, self.withSpouse);
        output.encodeIntElement(serialDesc, 2, self.children);
        output.encodeIntElement(serialDesc, 3, self.friends);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleTravelQuoteRequest)) {
            return false;
        }
        SingleTravelQuoteRequest request = (SingleTravelQuoteRequest)other;
        // The nested order is compared with its own equals, which covers all five of its fields.
        if (!Intrinsics.areEqual(this.orderInfo, request.orderInfo)) {
            return false;
        }
        if (this.withSpouse != request.withSpouse) {
            return false;
        }
        if (this.children != request.children) {
            return false;
        }
        return this.friends == request.friends;
    }

    @Override
    public int hashCode() {
        // orderInfo is dereferenced directly, so it is expected to be non-null; the spouse flag
        // then adds 1 or 0.
        final int hashCode = this.orderInfo.hashCode();
        final boolean withSpouse = this.withSpouse;
        int n = withSpouse ? 1 : 0;
        if (withSpouse) {
            n = 1;
        }
        // Integer.hashCode returns the int itself, so children = 2 adds 2 at its position before
        // the final multiply by 31.
        return (((hashCode * 31 + n) * 31 + Integer.hashCode(this.children)) * 31 + Integer.hashCode(this.friends));
    }

    @Override
    public String toString() {
        return "SingleTravelQuoteRequest(orderInfo=" + this.orderInfo + ", withSpouse=" + this.withSpouse + ", children=" + this.children + ", friends=" + this.friends + ')';
    }

    public static final class Companion
    {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<SingleTravelQuoteRequest> serializer() {
            return SingleTravelQuoteRequest.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SingleTravelQuoteRequest> {
        public static final $serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // Declares four required elements in the order that writeSelf uses.
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.travel.single.SingleTravelQuoteRequest", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("OrderInfo", false);
            pluginGeneratedSerialDescriptor.addElement("WithSpouse", false);
            pluginGeneratedSerialDescriptor.addElement("Children", false);
            pluginGeneratedSerialDescriptor.addElement("Friends", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
            super();
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Per-element serializers in index order; element 0 reuses the nested class's
            // serializer.
            return new KSerializer[] { SingleTravelOrderInfo.$serializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE };
        }

        @Override
        public SingleTravelQuoteRequest deserialize(Decoder decoder) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // In sequential mode, every element is read in order and the mask is set to 15
            // directly.
            boolean b = beginStructure.decodeSequentially();
            boolean boolean1 = false;
            int n = 0;
            int j;
            Object decodeSerializableElement;
            int i;
            int n2;
            if (b) {
                // A missing field inside the nested order throws from SingleTravelOrderInfo's
                // constructor during this call, before this class's own mask is checked.
                decodeSerializableElement = beginStructure.decodeSerializableElement(descriptor, 0, SingleTravelOrderInfo.$serializer.INSTANCE, null);
                boolean1 = beginStructure.decodeBooleanElement(descriptor, 1);
                n2 = beginStructure.decodeIntElement(descriptor, 2);
                i = beginStructure.decodeIntElement(descriptor, 3);
                j = 15;
            }
            else {
                j = 0;
                int k = 1;
                decodeSerializableElement = null;
                // The defaults are zero and null, and they reach the object only if the mask check
                // passes.
                n2 = (i = 0);
                while (k != 0) {
                    // n holds the element index here. In sequential mode it stays 0 and is never
                    // read.
                    n = beginStructure.decodeElementIndex(descriptor);
                    if (n != CompositeDecoder.DECODE_DONE) {
                        if (n != 0) {
                            if (n != 1) {
                                if (n != 2) {
                                    if (n != 3) {
                                        // Any index above 3 is rejected with
                                        // UnknownFieldException.
                                        throw new UnknownFieldException(n);
                                    }
                                    i = beginStructure.decodeIntElement(descriptor, 3);
                                    j |= 0x8;
                                }
                                else {
                                    n2 = beginStructure.decodeIntElement(descriptor, 2);
                                    j |= 0x4;
                                }
                            }
                            else {
                                boolean1 = beginStructure.decodeBooleanElement(descriptor, 1);
                                j |= 0x2;
                            }
                        }
                        else {
                            // The previously decoded order is passed in as the old value, so a
                            // repeated OrderInfo element replaces the earlier one.
                            decodeSerializableElement = beginStructure.decodeSerializableElement(descriptor, 0, SingleTravelOrderInfo.$serializer.INSTANCE, decodeSerializableElement);
                            j |= 0x1;
                        }
                    }
                    else {
                        k = 0;
                    }
                }
            }
            beginStructure.endStructure(descriptor);
            // j carries the mask into the constructor check, and the cast accepts whatever the
            // nested serializer produced.
            return new SingleTravelQuoteRequest(j, (SingleTravelOrderInfo)decodeSerializableElement, boolean1, n2, i, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public void serialize(final Encoder encoder, final SingleTravelQuoteRequest singleTravelQuoteRequest) {
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            SingleTravelQuoteRequest.writeSelf(singleTravelQuoteRequest, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
