/*
 * Holds an address as five optional parts, each a ValueBox of String that may be null, and maps it
 * to and from kotlinx.serialization formats. Every element goes through the nullable form of
 * SecureStringSerializer, so each ValueBox is encoded and decoded by that serializer. writeSelf
 * leaves out null parts unless the encoder asks for defaults. deserialize builds a bitmask of the
 * parts it read, and the bitmask constructor keeps only parts whose bit is set, nulling the rest.
 * The no-argument and mask constructors give callers an address with any subset of parts left
 * null.
 */
package com.pelmero.hlinsurance.domain.order;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.event.ValueBox;
import app.serial.SecureStringSerializer;

@Serializable
public final class OrderAddress {
    public static final Companion Companion = new Companion(null);
    /**
     * Every part is nullable: null marks an absent part and is also what an element gets when it
     * is not seen during decoding.
     */
    private final ValueBox<String> area;
    private final ValueBox<String> building;
    private final ValueBox<String> district;
    private final ValueBox<String> estate;
    private final ValueBox<String> flatFloorBlock;

    /**
     * Passes mask 31 (all five bits), so every argument is replaced by null and the address has no
     * parts.
     */
    public OrderAddress() {
        this(null, null, null, null, null, 31, null);
    }

    /**
     * Writes indexes 0 to 4 in the order flatFloorBlock, building, estate, district, area, which
     * follows the descriptor rather than the order the fields are declared in.
     */
    public static final void writeSelf(OrderAddress self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Each optional field is written when it is non-null or the format asks for defaults
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.flatFloorBlock != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, SecureStringSerializer.INSTANCE, self.flatFloorBlock);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.building != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, SecureStringSerializer.INSTANCE, self.building);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.estate != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, SecureStringSerializer.INSTANCE, self.estate);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.district != null) {
            // For example, with only district set and an encoder that skips defaults, only element
            // 3 is written; decoding that gives seen = 8, and the other four parts come back null.
            output.encodeNullableSerializableElement(serialDesc, 3, SecureStringSerializer.INSTANCE, self.district);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.area != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, SecureStringSerializer.INSTANCE, self.area);
        }
    }

    /**
     * Called from deserialize with bit 0 for flatFloorBlock, 1 building, 2 estate, 3 district and
     * 4 area. No element is required, so a clear bit never throws; it only leaves that field null.
     */
    public OrderAddress(int seen, ValueBox flatFloorBlock, ValueBox building, ValueBox estate, ValueBox district, ValueBox area, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
        }
        // Each field takes its argument only when its bit is set. For seen = 6, building and
        // estate keep their decoded values and the other three become null, whatever was passed.
        if ((seen & 1) == 0) {
            this.flatFloorBlock = null;
        } else {
            this.flatFloorBlock = flatFloorBlock;
        }
        if ((seen & 2) == 0) {
            this.building = null;
        } else {
            this.building = building;
        }
        if ((seen & 4) == 0) {
            this.estate = null;
        } else {
            this.estate = estate;
        }
        if ((seen & 8) == 0) {
            this.district = null;
        } else {
            this.district = district;
        }
        if ((seen & 16) == 0) {
            this.area = null;
        } else {
            this.area = area;
        }
    }

    /**
     * Main constructor: stores every part as given, null included, without checks.
     */
    public OrderAddress(ValueBox<String> flatFloorBlock, ValueBox<String> building, ValueBox<String> estate, ValueBox<String> district, ValueBox<String> area) {
        this.flatFloorBlock = flatFloorBlock;
        this.building = building;
        this.estate = estate;
        this.district = district;
        this.area = area;
    }

    /**
     * Bit n of mask replaces argument n with null. For example, mask = 6 nulls building and estate and
     * keeps the other three passed values.
     */
    public OrderAddress(ValueBox flatFloorBlock, ValueBox building, ValueBox estate, ValueBox district, ValueBox area, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : flatFloorBlock, (mask & 2) != 0 ? null : building, (mask & 4) != 0 ? null : estate, (mask & 8) != 0 ? null : district, (mask & 16) != 0 ? null : area);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderAddress)) {
            return false;
        }
        OrderAddress address = (OrderAddress) o;
        // Compares all five parts with areEqual, so two null parts count as equal; otherwise
        // ValueBox's own equals decides.
        if (!Intrinsics.areEqual(this.flatFloorBlock, address.flatFloorBlock)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.building, address.building)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.estate, address.estate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.district, address.district)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.area, address.area)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null parts add 0 at their position, and the running value is multiplied by 31 before
        // each next part, so an address with no parts hashes to 0.
        ValueBox<String> valueBox = this.flatFloorBlock;
        int hashCode = (valueBox == null ? 0 : valueBox.hashCode()) * 31;
        ValueBox<String> valueBox2 = this.building;
        int hashCode2 = (hashCode + (valueBox2 == null ? 0 : valueBox2.hashCode())) * 31;
        ValueBox<String> valueBox3 = this.estate;
        int hashCode3 = (hashCode2 + (valueBox3 == null ? 0 : valueBox3.hashCode())) * 31;
        ValueBox<String> valueBox4 = this.district;
        int hashCode4 = (hashCode3 + (valueBox4 == null ? 0 : valueBox4.hashCode())) * 31;
        ValueBox<String> valueBox5 = this.area;
        return hashCode4 + (valueBox5 != null ? valueBox5.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Each part is printed with its ValueBox's own toString, so what appears depends on
        // ValueBox.
        return "OrderAddress(flatFloorBlock=" + this.flatFloorBlock + ", building=" + this.building + ", estate=" + this.estate + ", district=" + this.district + ", area=" + this.area + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer<OrderAddress> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Singleton that holds the five-element descriptor and performs encoding and decoding for
     * OrderAddress.
     */
    public static final class $serializer implements GeneratedSerializer<OrderAddress> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer orderAddressSerializer = new $serializer();
            INSTANCE = orderAddressSerializer;
            // Each of the five elements is added with the optional flag set to true, so a missing
            // key is accepted on decoding and writeSelf may leave null parts out.
            PluginGeneratedSerialDescriptor $this$apply = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.OrderAddress", orderAddressSerializer, 5);
            $this$apply.addElement("FlatFloorBlock", true);
            $this$apply.addElement("Building", true);
            $this$apply.addElement("Estate", true);
            $this$apply.addElement("District", true);
            $this$apply.addElement("Area", true);
            descriptor = $this$apply;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            SecureStringSerializer secureStringSerializer = SecureStringSerializer.INSTANCE;
            // All five child serializers are the nullable form of the single
            // SecureStringSerializer instance, listed in index order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(secureStringSerializer), BuiltinSerializersKt.getNullable(secureStringSerializer), BuiltinSerializersKt.getNullable(secureStringSerializer), BuiltinSerializersKt.getNullable(secureStringSerializer), BuiltinSerializersKt.getNullable(secureStringSerializer)};
        }

        @Override
        public OrderAddress deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            Object flatFloorBlock = null;
            Object building;
            Object estate;
            Object district;
            Object area;
            int seen1;
            // Sequential path: reads all five in order with null as the previous value, and sets
            // seen to 31 so the constructor keeps every decoded value, null or not.
            if (beginStructure.decodeSequentially()) {
                SecureStringSerializer secureStringSerializer = SecureStringSerializer.INSTANCE;
                flatFloorBlock = beginStructure.decodeNullableSerializableElement(descriptor2, 0, secureStringSerializer, null);
                building = beginStructure.decodeNullableSerializableElement(descriptor2, 1, secureStringSerializer, null);
                estate = beginStructure.decodeNullableSerializableElement(descriptor2, 2, secureStringSerializer, null);
                district = beginStructure.decodeNullableSerializableElement(descriptor2, 3, secureStringSerializer, null);
                area = beginStructure.decodeNullableSerializableElement(descriptor2, 4, secureStringSerializer, null);
                seen1 = 31;
            } else {
                seen1 = 0;
                building = null;
                estate = null;
                district = null;
                area = null;
                boolean decoding = true;
                // Indexed path: each element read sets its bit, and a repeated index passes the
                // earlier value back in as the previous value; elements never seen keep their null
                // locals and clear bits.
                while (decoding) {
                    int index = beginStructure.decodeElementIndex(descriptor2);
                    if (index != CompositeDecoder.DECODE_DONE) {
                        if (index == 0) {
                            flatFloorBlock = beginStructure.decodeNullableSerializableElement(descriptor2, 0, SecureStringSerializer.INSTANCE, flatFloorBlock);
                            seen1 |= 1;
                        } else if (index == 1) {
                            building = beginStructure.decodeNullableSerializableElement(descriptor2, 1, SecureStringSerializer.INSTANCE, building);
                            seen1 |= 2;
                        } else if (index == 2) {
                            estate = beginStructure.decodeNullableSerializableElement(descriptor2, 2, SecureStringSerializer.INSTANCE, estate);
                            seen1 |= 4;
                        } else if (index == 3) {
                            district = beginStructure.decodeNullableSerializableElement(descriptor2, 3, SecureStringSerializer.INSTANCE, district);
                            seen1 |= 8;
                        } else if (index == 4) {
                            area = beginStructure.decodeNullableSerializableElement(descriptor2, 4, SecureStringSerializer.INSTANCE, area);
                            seen1 |= 16;
                        } else {
                            // Indexes beyond 4 throw UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        decoding = false;
                    }
                }
            }
            beginStructure.endStructure(descriptor2);
            // The casts to ValueBox succeed only if SecureStringSerializer yields ValueBox values;
            // null passes any cast.
            return new OrderAddress(seen1, (ValueBox) flatFloorBlock, (ValueBox) building, (ValueBox) estate, (ValueBox) district, (ValueBox) area, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, OrderAddress value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // writeSelf runs between beginStructure and endStructure, so its conditional element
            // writes land inside this structure.
            OrderAddress.writeSelf(value, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }
    }
}
