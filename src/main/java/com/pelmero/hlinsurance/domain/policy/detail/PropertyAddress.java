/*
 * Holds a property address of up to four lines plus a district, each part nullable, and maps it to
 * and from a kotlinx.serialization format under the names District and Line1 to Line4. All five
 * elements are optional: writeSelf skips a null part unless the encoder asks for defaults, and
 * deserialize records in a bit mask which parts arrived so the mask-taking constructor leaves the
 * others null. The no-argument constructor and the mask-plus-marker constructor both end in the
 * five-argument constructor, with each mask bit standing for one argument left at null. toString
 * joins the four lines and the district with spaces.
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
public final class PropertyAddress {

    public static final Companion Companion = new Companion(null);
    /**
     * Any of these fields may be null; nothing in this class requires a value for any of them.
     */
    private final String district;
    private final String line1;
    private final String line2;
    private final String line3;
    private final String line4;

    /**
     * There is one shared serializer, and its descriptor is built once in the static block and
     * reused on every call.
     */
    public static final class $serializer implements GeneratedSerializer<PropertyAddress> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Holds five nullable string serializers, one for each element index from 0 to 4, in
            // descriptor order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        static {
            // Every addElement call passes true, so any of the five elements may be missing from
            // input.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.policy.detail.PropertyAddress", INSTANCE, 5);
            pluginGeneratedSerialDescriptor.addElement("District", true);
            pluginGeneratedSerialDescriptor.addElement("Line1", true);
            pluginGeneratedSerialDescriptor.addElement("Line2", true);
            pluginGeneratedSerialDescriptor.addElement("Line3", true);
            pluginGeneratedSerialDescriptor.addElement("Line4", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PropertyAddress propertyAddress) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(propertyAddress, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // writeSelf runs inside the opened structure, and endStructure has to follow it.
            PropertyAddress.writeSelf(propertyAddress, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public PropertyAddress deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            Object district = null;
            Object line1;
            Object line2;
            Object line3;
            Object line4;
            int seen;
            // With sequential decoding, all five elements are read by index and the mask is set to
            // 31 (bits 0 to 4), so each decoded value is kept whether or not it is null.
            if (beginStructure.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                district = beginStructure.decodeNullableSerializableElement(descriptor2, 0, stringSerializer, null);
                line1 = beginStructure.decodeNullableSerializableElement(descriptor2, 1, stringSerializer, null);
                line2 = beginStructure.decodeNullableSerializableElement(descriptor2, 2, stringSerializer, null);
                line3 = beginStructure.decodeNullableSerializableElement(descriptor2, 3, stringSerializer, null);
                line4 = beginStructure.decodeNullableSerializableElement(descriptor2, 4, stringSerializer, null);
                seen = 31;
            } else {
                // With out-of-order decoding, each element read sets its own bit (Line3 sets 8),
                // and the value read so far is passed back in for a repeated element.
                seen = 0;
                boolean reading = true;
                line1 = null;
                line2 = null;
                line3 = null;
                line4 = null;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        district = beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, district);
                        seen |= 1;
                    } else if (decodeElementIndex == 1) {
                        line1 = beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, line1);
                        seen |= 2;
                    } else if (decodeElementIndex == 2) {
                        line2 = beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, line2);
                        seen |= 4;
                    } else if (decodeElementIndex == 3) {
                        line3 = beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, line3);
                        seen |= 8;
                    } else if (decodeElementIndex == 4) {
                        line4 = beginStructure.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, line4);
                        seen |= 16;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            beginStructure.endStructure(descriptor2);
            return new PropertyAddress(seen, (String) district, (String) line1, (String) line2, (String) line3, (String) line4, (SerializationConstructorMarker) null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the singleton $serializer, which is how callers obtain the serializer for this
         * class.
         */
        public final KSerializer<PropertyAddress> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public PropertyAddress() {
        // Mask 31 sets all five bits, so every part starts out as null.
        this((String) null, (String) null, (String) null, (String) null, (String) null, 31, (DefaultConstructorMarker) null);
    }

    // Each set bit in the mask leaves the matching argument at its default of null.
    public PropertyAddress(String district, String line1, String line2, String line3, String line4, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 6 (bits 1 and 2) replaces line1 and line2 with null and keeps the other
        // three arguments as they were passed.
        this((mask & 1) != 0 ? null : district, (mask & 2) != 0 ? null : line1, (mask & 4) != 0 ? null : line2, (mask & 8) != 0 ? null : line3, (mask & 16) != 0 ? null : line4);
    }

    // Used by the deserializer; elements missing from the mask become null.
    public PropertyAddress(int seen, String district, String line1, String line2, String line3, String line4, SerializationConstructorMarker serializationConstructorMarker) {
        // The required mask is 0 because none of the five elements is required.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
        }
        // Example: a mask of 3 keeps district and line1 as decoded and sets line2 to line4 to null
        // even if values were passed for them.
        if ((seen & 1) == 0) {
            this.district = null;
        } else {
            this.district = district;
        }
        if ((seen & 2) == 0) {
            this.line1 = null;
        } else {
            this.line1 = line1;
        }
        if ((seen & 4) == 0) {
            this.line2 = null;
        } else {
            this.line2 = line2;
        }
        if ((seen & 8) == 0) {
            this.line3 = null;
        } else {
            this.line3 = line3;
        }
        if ((seen & 16) == 0) {
            this.line4 = null;
        } else {
            this.line4 = line4;
        }
    }

    public static final void writeSelf(PropertyAddress propertyAddress, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(propertyAddress, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // A null part is left out unless shouldEncodeElementDefault asks for it, and a part with a
        // value is always written, so an address with every part null can encode as a structure
        // with no elements.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || propertyAddress.district != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, propertyAddress.district);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || propertyAddress.line1 != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, propertyAddress.line1);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || propertyAddress.line2 != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, propertyAddress.line2);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || propertyAddress.line3 != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, propertyAddress.line3);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || propertyAddress.line4 != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, propertyAddress.line4);
        }
    }

    public final String getLine1() {
        return this.line1;
    }

    public final String getLine2() {
        return this.line2;
    }

    public final String getLine3() {
        return this.line3;
    }

    public final String getLine4() {
        return this.line4;
    }

    /**
     * This constructor stores its arguments as given; the mask constructor, and through it the
     * no-argument one, delegate here.
     */
    public PropertyAddress(String district, String line1, String line2, String line3, String line4) {
        this.district = district;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
    }

    @Override
    public int hashCode() {
        // Combines, with multiplier 31, the same five nullable parts that equals compares; a null
        // part adds 0.
        String str = this.district;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str3 = this.line1;
        int hashCode2 = (hashCode + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.line2;
        int hashCode3 = (hashCode2 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.line3;
        int hashCode4 = (hashCode3 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.line4;
        return hashCode4 + (str6 != null ? str6.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropertyAddress)) {
            return false;
        }
        PropertyAddress propertyAddress = (PropertyAddress) obj;
        // areEqual handles nulls, so two addresses with every part null are equal.
        if (!Intrinsics.areEqual(this.district, propertyAddress.district) || !Intrinsics.areEqual(this.line1, propertyAddress.line1) || !Intrinsics.areEqual(this.line2, propertyAddress.line2) || !Intrinsics.areEqual(this.line3, propertyAddress.line3) || !Intrinsics.areEqual(this.line4, propertyAddress.line4)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The lines are appended as they are, each followed by a single space, and StringBuilder
        // writes a null line as the text null. For example, line1 Flat A, line2 to line4 null and
        // district Central gives Flat A null null null Central.
        sb.append(this.line1).append(' ').append(this.line2).append(' ').append(this.line3).append(' ').append(this.line4).append(' ');
        String str = this.district;
        // A null district becomes the empty string, so the result then ends with the space that
        // follows line4.
        if (str == null) {
            str = "";
        }
        return sb.append(str).toString();
    }
}
