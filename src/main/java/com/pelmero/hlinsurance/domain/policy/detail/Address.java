/*
 * Holds a postal address of five optional strings and converts it to and from any
 * kotlinx.serialization format. Callers build one with the five-argument constructor, or with the
 * defaults-mask constructor, where each set bit replaces its argument with null. Decoding goes
 * through $serializer.deserialize, which builds a seen mask and passes it to the mask constructor,
 * leaving unseen fields null. Encoding runs through $serializer.serialize into the static write,
 * which skips null fields unless the format asks for defaults. The descriptor, childSerializers,
 * write and deserialize all use indexes 0 to 4 for Area, Building, District, Estate and
 * FlatFloorBlock.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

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
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Address {
    private final String area;
    private final String building;
    private final String district;
    private final String estate;
    private final String flatFloorBlock;

    public static final Companion Companion = new Companion(null);

    /**
     * Decoding constructor: bit i of seen tells whether element i was present. Example: seen = 6
     * (bits 1 and 2) keeps building and district from the arguments and sets area, estate and
     * flatFloorBlock to null.
     */
    public Address(int seen, String area, String building, String district, String estate, String flatFloorBlock, SerializationConstructorMarker serializationConstructorMarker) {
        // Every field is optional, so no field can be missing.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
        }
        if ((seen & 1) == 0) {
            this.area = null;
        } else {
            this.area = area;
        }
        if ((seen & 2) == 0) {
            this.building = null;
        } else {
            this.building = building;
        }
        if ((seen & 4) == 0) {
            this.district = null;
        } else {
            this.district = district;
        }
        if ((seen & 8) == 0) {
            this.estate = null;
        } else {
            this.estate = estate;
        }
        if ((seen & 16) == 0) {
            this.flatFloorBlock = null;
        } else {
            this.flatFloorBlock = flatFloorBlock;
        }
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<Address> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Mask 31 sets all five bits, so the delegate discards every argument and the address starts
     * with all fields null.
     */
    public Address() {
        this(null, null, null, null, null, 31, null);
    }

    /**
     * Each set bit in defaults replaces the matching argument with null. Example: defaults = 9
     * (bits 0 and 3) nulls area and estate and keeps building, district and flatFloorBlock.
     */
    public Address(String area, String building, String district, String estate, String flatFloorBlock, int defaults, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaults & 1) != 0 ? null : area, (defaults & 2) != 0 ? null : building, (defaults & 4) != 0 ? null : district, (defaults & 8) != 0 ? null : estate, (defaults & 16) != 0 ? null : flatFloorBlock);
    }

    public Address(String area, String building, String district, String estate, String flatFloorBlock) {
        this.area = area;
        this.building = building;
        this.district = district;
        this.estate = estate;
        this.flatFloorBlock = flatFloorBlock;
    }

    // A null field is the default; it is written only when the format asks for defaults.
    public static final void write(Address self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Each element is checked on its own, so a sparse address writes only its non-null keys.
        // For example, only Building is written when the other fields are null and the format does
        // not request defaults.
        boolean shouldWrite = output.shouldEncodeElementDefault(serialDesc, 0) || self.area != null;
        if (shouldWrite) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.area);
        }
        shouldWrite = output.shouldEncodeElementDefault(serialDesc, 1) || self.building != null;
        if (shouldWrite) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.building);
        }
        shouldWrite = output.shouldEncodeElementDefault(serialDesc, 2) || self.district != null;
        if (shouldWrite) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.district);
        }
        shouldWrite = output.shouldEncodeElementDefault(serialDesc, 3) || self.estate != null;
        if (shouldWrite) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.estate);
        }
        shouldWrite = output.shouldEncodeElementDefault(serialDesc, 4) || self.flatFloorBlock != null;
        if (shouldWrite) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.flatFloorBlock);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Address)) {
            return false;
        }
        Address address = (Address) obj;
        // Compares all five fields in index order with a null-safe check, so two all-null
        // addresses are equal.
        if (!Intrinsics.areEqual(this.area, address.area)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.building, address.building)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.district, address.district)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.estate, address.estate)) {
            return false;
        }
        return Intrinsics.areEqual(this.flatFloorBlock, address.flatFloorBlock);
    }

    /**
     * Folds the same five fields as equals with multiplier 31, and each null contributes 0. Equal
     * addresses therefore hash alike, and an all-null address hashes to 0.
     */
    public int hashCode() {
        String area = this.area;
        String building = this.building;
        String district = this.district;
        String estate = this.estate;
        String flatFloorBlock = this.flatFloorBlock;

        return (((((area == null ? 0 : area.hashCode()) * 31) + (building == null ? 0 : building.hashCode())) * 31 + (district == null ? 0 : district.hashCode())) * 31 + (estate == null ? 0 : estate.hashCode())) * 31 + (flatFloorBlock == null ? 0 : flatFloorBlock.hashCode());
    }

    /**
     * Builds one line of flatFloorBlock, building, estate and district separated by single spaces,
     * printing each null as empty. Example: building "B" and district "D" with the others null
     * gives " B  D".
     */
    public String toString() {
        String building = this.building;
        String district = this.district;
        String estate = this.estate;
        String flatFloorBlock = this.flatFloorBlock;

        StringBuilder sb = new StringBuilder();
        sb.append(flatFloorBlock == null ? "" : flatFloorBlock).append(' ');
        sb.append(building == null ? "" : building).append(' ');
        sb.append(estate == null ? "" : estate).append(' ');
        sb.append(district == null ? "" : district);

        return sb.toString();
    }

    public static final class $serializer implements GeneratedSerializer<Address> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // The true flags mark all five elements as optional, which matches the constructor
            // accepting any seen mask.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.policy.detail.Address", INSTANCE, 5);
            pluginGeneratedSerialDescriptor.addElement("Area", true);
            pluginGeneratedSerialDescriptor.addElement("Building", true);
            pluginGeneratedSerialDescriptor.addElement("District", true);
            pluginGeneratedSerialDescriptor.addElement("Estate", true);
            pluginGeneratedSerialDescriptor.addElement("FlatFloorBlock", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Every element uses a nullable string serializer, listed in index order, because any
            // field may hold null.
            KSerializer<String> nullable = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{nullable, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public Address deserialize(Decoder decoder) {
            int seen;
            Object area;
            Object building;
            Object district;
            Object estate;
            Object flatFloorBlock;
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Sequential formats deliver all five elements in order, so the mask is set to 31 and
            // each field keeps whatever was decoded, null included.
            if (input.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                area = input.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
                building = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                district = input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                estate = input.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
                flatFloorBlock = input.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
                seen = 31;
            } else {
                // Elements come in any order until DECODE_DONE. Fields start null, and each index
                // read sets its bit so the constructor knows which values to keep.
                boolean reading = true;
                seen = 0;
                area = null;
                building = null;
                district = null;
                estate = null;
                flatFloorBlock = null;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        area = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, area);
                        seen |= 1;
                    } else if (index == 1) {
                        building = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, building);
                        seen |= 2;
                    } else if (index == 2) {
                        district = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, district);
                        seen |= 4;
                    } else if (index == 3) {
                        estate = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, estate);
                        seen |= 8;
                    } else if (index == 4) {
                        flatFloorBlock = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, flatFloorBlock);
                        seen |= 16;
                    } else {
                        // Any index other than 0 to 4 throws UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // Values are held as Object while decoding and cast back to String here. Unseen fields
            // are null either way.
            return new Address(seen, (String) area, (String) building, (String) district, (String) estate, (String) flatFloorBlock, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Address value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The element work is done by the static write, which beginStructure and endStructure
            // must bracket.
            Address.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
