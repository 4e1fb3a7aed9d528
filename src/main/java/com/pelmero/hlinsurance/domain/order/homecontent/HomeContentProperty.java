/*
 * Holds four values describing a property (a ground-floor flag, a building age, whether to reuse
 * an existing address, and an OrderAddress) as an immutable value with field-by-field equality.
 * The nested $serializer converts it to and from kotlinx.serialization formats under the keys
 * GroundFloor, BuildingAge, UseExistingAddress and Address, and hands the address to
 * OrderAddress's own serializer. Encoding runs serialize, then writeSelf, which writes elements 0
 * to 3 in index order. Decoding reads those indices into locals and passes them, with a bitmask of
 * the keys it saw, to the marker constructor, which rejects input that lacks any of the four keys.
 */
package com.pelmero.hlinsurance.domain.order.homecontent;

import com.pelmero.hlinsurance.domain.order.OrderAddress;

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

/**
 * Companion.serializer() returns the shared $serializer singleton, so every caller encodes and
 * decodes with the same descriptor.
 */
@Serializable
public final class HomeContentProperty {
    /**
     * The public Companion constructor takes an unused marker argument and only delegates to the
     * private one; null is passed here.
     */
    public static final Companion Companion = new Companion(null);
    private final OrderAddress address;
    private final int buildingAge;
    private final boolean groundFloor;
    private final boolean useExistingAddress;

    // Used by the generated serializer; each bit of the first argument marks a decoded property, all four are required.
    public HomeContentProperty(int seen, boolean groundFloor, int buildingAge, boolean useExistingAddress, OrderAddress orderAddress, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 0 to 3 stand for GroundFloor, BuildingAge, UseExistingAddress and Address. For
        // example, input without Address gives seen = 7, 7 & 15 = 7 is not 15, so the
        // missing-field exception is thrown and no object is built.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.groundFloor = groundFloor;
        this.buildingAge = buildingAge;
        this.useExistingAddress = useExistingAddress;
        this.address = orderAddress;
    }

    public HomeContentProperty(boolean groundFloor, int buildingAge, boolean useExistingAddress, OrderAddress orderAddress) {
        // Only the address can be null at this point, because the other three parameters are
        // primitives; a null address is rejected with an exception before any field is set.
        Intrinsics.checkNotNullParameter(orderAddress, "address");
        this.groundFloor = groundFloor;
        this.buildingAge = buildingAge;
        this.useExistingAddress = useExistingAddress;
        this.address = orderAddress;
    }

    /**
     * The index passed with each element must match its addElement position in the descriptor.
     * Reordering either one alone would write values under the wrong keys.
     */
    public static final void writeSelf(HomeContentProperty self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeBooleanElement(serialDesc, 0, self.groundFloor);
        output.encodeIntElement(serialDesc, 1, self.buildingAge);
        output.encodeBooleanElement(serialDesc, 2, self.useExistingAddress);
        output.encodeSerializableElement(serialDesc, 3, OrderAddress.$serializer.INSTANCE, self.address);
    }

    @Override
    public boolean equals(Object other) {
        // The identity check short-circuits to true; otherwise each field is compared in turn, and
        // the address is compared with its own equals through areEqual.
        if (this != other) {
            if (!(other instanceof HomeContentProperty)) {
                return false;
            }
            HomeContentProperty homeContentProperty = (HomeContentProperty) other;
            if (this.groundFloor != homeContentProperty.groundFloor) {
                return false;
            }
            if (this.buildingAge != homeContentProperty.buildingAge) {
                return false;
            }
            if (this.useExistingAddress != homeContentProperty.useExistingAddress) {
                return false;
            }
            if (!Intrinsics.areEqual(this.address, homeContentProperty.address)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int groundFloorHash = this.groundFloor ? 1 : 0;
        // Each step multiplies the running hash by 31 and adds the next field. For example,
        // groundFloor=true, buildingAge=10, useExistingAddress=false: (1*31+10)*31 = 1271, then
        // (1271+0)*31 = 39401, and the result is 39401 plus the address hash.
        int hash = ((groundFloorHash * 31) + Integer.hashCode(this.buildingAge)) * 31;
        return ((hash + (this.useExistingAddress ? 1 : 0)) * 31) + this.address.hashCode();
    }

    @Override
    public String toString() {
        return "HomeContentProperty(groundFloor=" + this.groundFloor + ", buildingAge=" + this.buildingAge + ", useExistingAddress=" + this.useExistingAddress + ", address=" + this.address + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<HomeContentProperty> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * A single stateless instance serves every call; the descriptor is built once in the static
     * block below.
     */
    public static final class $serializer implements GeneratedSerializer<HomeContentProperty> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The element count 4 must equal the number of addElement calls. Passing false marks
            // each key as not optional, which is why the decode path insists on all four bits.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homecontent.HomeContentProperty", INSTANCE, 4);
            serialDescriptor.addElement("GroundFloor", false);
            serialDescriptor.addElement("BuildingAge", false);
            serialDescriptor.addElement("UseExistingAddress", false);
            serialDescriptor.addElement("Address", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // The order must follow the element indices: 0 and 2 are booleans (one serializer
            // instance reused), 1 is an int, 3 is the address.
            return new KSerializer[]{booleanSerializer, IntSerializer.INSTANCE, booleanSerializer, OrderAddress.$serializer.INSTANCE};
        }

        @Override
        public HomeContentProperty deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            OrderAddress address;
            boolean groundFloor;
            boolean useExistingAddress;
            int buildingAge;
            int seenFields;
            // When the decoder reports sequential mode, elements are read strictly in order 0 to 3
            // without asking for indices, and every field counts as seen.
            if (compositeDecoder.decodeSequentially()) {
                groundFloor = compositeDecoder.decodeBooleanElement(descriptor, 0);
                buildingAge = compositeDecoder.decodeIntElement(descriptor, 1);
                useExistingAddress = compositeDecoder.decodeBooleanElement(descriptor, 2);
                address = compositeDecoder.decodeSerializableElement(descriptor, 3, OrderAddress.$serializer.INSTANCE, null);
                seenFields = 15;
            } else {
                // These defaults are placeholders only; the constructor throws unless all four
                // bits get set, so a default never reaches a built object.
                boolean reading = true;
                groundFloor = false;
                buildingAge = 0;
                seenFields = 0;
                address = null;
                useExistingAddress = false;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            continue;
                        case 0:
                            groundFloor = compositeDecoder.decodeBooleanElement(descriptor, 0);
                            seenFields |= 1;
                            continue;
                        case 1:
                            buildingAge = compositeDecoder.decodeIntElement(descriptor, 1);
                            seenFields |= 2;
                            continue;
                        case 2:
                            useExistingAddress = compositeDecoder.decodeBooleanElement(descriptor, 2);
                            seenFields |= 4;
                            continue;
                        case 3:
                            // The address read so far is passed as the previous value. If the key
                            // appears twice, the variable keeps whatever the last read returned.
                            address = compositeDecoder.decodeSerializableElement(descriptor, 3, OrderAddress.$serializer.INSTANCE, address);
                            seenFields |= 8;
                            continue;
                        default:
                            // Any index other than DECODE_DONE or 0 to 3 aborts decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a missing-field error is raised only
            // after the whole object has been read.
            compositeDecoder.endStructure(descriptor);
            return new HomeContentProperty(seenFields, groundFloor, buildingAge, useExistingAddress, address, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, HomeContentProperty value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // writeSelf does the per-element work between beginStructure and endStructure, so the
            // same element order applies wherever this class is encoded.
            HomeContentProperty.writeSelf(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
