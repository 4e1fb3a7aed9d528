/*
 * Immutable value holding an integer age, two boolean flags and an order address. It has
 * value-based equality and a kotlinx.serialization serializer that maps it to a structure of four
 * required elements keyed BuildingAge, GroundFloor, UseExistingAddress and Address. Encoding goes
 * through $serializer.serialize, which opens a structure and delegates to writeSelf. Decoding goes
 * through $serializer.deserialize, which fills locals and a bit mask and hands both to the marker
 * constructor that checks the mask. The descriptor built in the serializer's static block fixes
 * the element order that writeSelf, childSerializers and deserialize all index by.
 */
package com.pelmero.hlinsurance.domain.order.homebuilding;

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

@Serializable
public final class HomeBuildingProperty {
    /**
     * Companion created with a null marker; its serializer() is how callers obtain the shared
     * $serializer for this type.
     */
    public static final Companion Companion = new Companion(null);
    private final int buildingAge;
    private final boolean groundFloor;
    private final boolean useExistingAddress;
    private final OrderAddress address;

    /**
     * Rejects a null address with an exception naming the parameter. The flags and the age are
     * stored as given, with no range check on the age.
     */
    public HomeBuildingProperty(int buildingAge, boolean groundFloor, boolean useExistingAddress, OrderAddress orderAddress) {
        Intrinsics.checkNotNullParameter(orderAddress, "address");
        this.buildingAge = buildingAge;
        this.groundFloor = groundFloor;
        this.useExistingAddress = useExistingAddress;
        this.address = orderAddress;
    }

    /**
     * Called by deserialize with the mask of elements read: bit 1 is BuildingAge, 2 GroundFloor, 4
     * UseExistingAddress and 8 Address. For example, a payload lacking GroundFloor gives seen 13,
     * and 13 & 15 is 13, not 15, so the missing-field exception is thrown. Address is not
     * null-checked here; it relies on bit 8 being set only after the address element was decoded.
     */
    public HomeBuildingProperty(int seen, int buildingAge, boolean groundFloor, boolean useExistingAddress, OrderAddress orderAddress, SerializationConstructorMarker serializationConstructorMarker) {
        // All four fields are required; the mask tells which ones were read.
        if (15 != (seen & 15)) {
            // Throws before any field is assigned, so no partly filled object is returned.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.buildingAge = buildingAge;
        this.groundFloor = groundFloor;
        this.useExistingAddress = useExistingAddress;
        this.address = orderAddress;
    }

    /**
     * Writes the four elements in index order 0 to 3. Each index must match the position of the
     * matching addElement call, or the value is written under the wrong key. serialize calls this
     * between beginStructure and endStructure, so it must not open or close the structure itself.
     */
    public static final void writeSelf(HomeBuildingProperty homeBuildingProperty, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(homeBuildingProperty, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeIntElement(serialDescriptor, 0, homeBuildingProperty.buildingAge);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 1, homeBuildingProperty.groundFloor);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 2, homeBuildingProperty.useExistingAddress);
        // The address is written by OrderAddress's own serializer as a nested element.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, OrderAddress.$serializer.INSTANCE, homeBuildingProperty.address);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof also fails for null, so equals(null) returns false.
        if (!(object instanceof HomeBuildingProperty)) {
            return false;
        }
        HomeBuildingProperty other = (HomeBuildingProperty)object;
        if (this.buildingAge != other.buildingAge) {
            return false;
        }
        if (this.groundFloor != other.groundFloor) {
            return false;
        }
        if (this.useExistingAddress != other.useExistingAddress) {
            return false;
        }
        // The address is compared last, with equals, after the cheaper primitive checks.
        return Intrinsics.areEqual(this.address, other.address);
    }

    @Override
    public int hashCode() {
        // Folds the same fields equals compares, in declaration order, with multiplier 31. For
        // example, age 10, groundFloor true and useExistingAddress false give (10*31+1)*31 = 9641,
        // then 9641*31 + address hash = 298871 + address hash, with int overflow wrapping
        // silently.
        int result = Integer.hashCode(this.buildingAge);
        int groundFloorHash = this.groundFloor ? 1 : 0;
        result = (result * 31 + groundFloorHash) * 31;
        int useExistingAddressHash = this.useExistingAddress ? 1 : 0;
        return (result + useExistingAddressHash) * 31 + this.address.hashCode();
    }

    @Override
    public String toString() {
        return "HomeBuildingProperty(buildingAge=" + this.buildingAge + ", groundFloor=" + this.groundFloor + ", useExistingAddress=" + this.useExistingAddress + ", address=" + this.address + ')';
    }

    /**
     * Stateless serializer shared through INSTANCE; the descriptor is static and built once.
     */
    public static final class $serializer
    implements GeneratedSerializer<HomeBuildingProperty> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer;
            // INSTANCE is assigned before the descriptor is built, because the descriptor's
            // constructor takes this serializer as an argument.
            INSTANCE = $serializer = new $serializer();
            // The element count 4 must equal the number of addElement calls. Wire keys are
            // capitalized and differ from the Java field names, and each false marks an element as
            // not optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingProperty", $serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("BuildingAge", false);
            pluginGeneratedSerialDescriptor.addElement("GroundFloor", false);
            pluginGeneratedSerialDescriptor.addElement("UseExistingAddress", false);
            pluginGeneratedSerialDescriptor.addElement("Address", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in the same index order as the descriptor.
            return new KSerializer[]{IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, OrderAddress.$serializer.INSTANCE};
        }

        @Override
        public HomeBuildingProperty deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            int seen;
            int buildingAge;
            boolean groundFloor;
            boolean useExistingAddress;
            OrderAddress address;
            // In sequential mode the decoder supplies elements in index order, so all four are
            // read directly and the mask is set to 15 without a loop.
            if (compositeDecoder.decodeSequentially()) {
                buildingAge = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                groundFloor = compositeDecoder.decodeBooleanElement(serialDescriptor, 1);
                useExistingAddress = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
                address = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, OrderAddress.$serializer.INSTANCE, null);
                seen = 15;
            } else {
                boolean reading = true;
                buildingAge = 0;
                groundFloor = false;
                useExistingAddress = false;
                address = null;
                seen = 0;
                // Otherwise keys arrive in any order until DECODE_DONE. A repeated key overwrites
                // the earlier value and sets the same bit again, and an index outside 0 to 3
                // aborts with UnknownFieldException.
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                        continue;
                    }
                    if (index == 0) {
                        buildingAge = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        groundFloor = compositeDecoder.decodeBooleanElement(serialDescriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        useExistingAddress = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
                        seen |= 4;
                    } else if (index == 3) {
                        // The address read so far is passed as the previous value for a repeated
                        // Address key.
                        address = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, OrderAddress.$serializer.INSTANCE, address);
                        seen |= 8;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a missing element is only reported
            // afterwards by the marker constructor.
            compositeDecoder.endStructure(serialDescriptor);
            return new HomeBuildingProperty(seen, buildingAge, groundFloor, useExistingAddress, address, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, HomeBuildingProperty homeBuildingProperty) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(homeBuildingProperty, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            HomeBuildingProperty.writeSelf(homeBuildingProperty, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // This type has no type parameters, so the library default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker is ignored; this only forwards to the private constructor so the static
         * Companion field can be built with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<HomeBuildingProperty> serializer() {
            // Returns the same INSTANCE every time.
            return $serializer.INSTANCE;
        }
    }
}
