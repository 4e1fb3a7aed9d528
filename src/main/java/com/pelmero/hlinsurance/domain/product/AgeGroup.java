/*
 * Holds one age band, a code and name with integer min and max bounds, and converts it to and from
 * kotlinx.serialization formats under the keys Code, Name, Min and Max. Decoding runs through
 * $serializer.deserialize, which reads fields into locals and records in a bit mask which ones
 * arrived. It hands both to the constructor, which rejects the object unless all four bits are
 * set. Encoding goes through $serializer.serialize, which opens a structure and lets write emit
 * the four elements. The descriptor's element indices, the order of childSerializers, write and
 * deserialize must all agree.
 */
package com.pelmero.hlinsurance.domain.product;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class AgeGroup {

    /**
     * Static entry point whose serializer() returns the shared $serializer instance.
     */
    public static final Companion Companion = new Companion(null);
    private final String code;
    private final int max;
    private final int min;
    private final String name;

    /**
     * Bit i of seenMask is set when descriptor element i was decoded: 1 for Code, 2 for Name, 4
     * for Min, 8 for Max.
     */
    public AgeGroup(int seenMask, String code, String name, int min, int max, SerializationConstructorMarker serializationConstructorMarker) {
        // All four fields are required, so every bit of 15 must be present. For input lacking Max
        // the mask is 7, and 7 & 15 = 7 is not 15, so a missing-field exception is thrown and no
        // object is built.
        if (15 != (seenMask & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.code = code;
        this.name = name;
        this.min = min;
        this.max = max;
    }

    /**
     * Writes elements 0 to 3 in the descriptor's order. Changing an index here without changing
     * the matching addElement would put a value under the wrong key.
     */
    public static final void write(AgeGroup ageGroup, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(ageGroup, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        compositeEncoder.encodeStringElement(serialDescriptor, 0, ageGroup.code);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, ageGroup.name);
        compositeEncoder.encodeIntElement(serialDescriptor, 2, ageGroup.min);
        compositeEncoder.encodeIntElement(serialDescriptor, 3, ageGroup.max);
    }

    public final String getCode() {
        return this.code;
    }

    public final int getMax() {
        return this.max;
    }

    public final int getMin() {
        return this.min;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgeGroup)) {
            return false;
        }
        AgeGroup ageGroup = (AgeGroup) obj;
        if (!Intrinsics.areEqual(this.code, ageGroup.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ageGroup.name)) {
            return false;
        }
        if (this.min != ageGroup.min) {
            return false;
        }
        return this.max == ageGroup.max;
    }

    @Override
    public int hashCode() {
        // Folds the four fields together with the multiply-by-31 scheme, in the same order equals
        // compares them, so equal groups hash alike. Integer.hashCode of an int is the int itself.
        // For example, a min of 18 adds 18 before the last multiplication by 31.
        return (((((this.code.hashCode() * 31) + this.name.hashCode()) * 31) + Integer.hashCode(this.min)) * 31) + Integer.hashCode(this.max);
    }

    @Override
    public String toString() {
        return "AgeGroup(code=" + this.code + ", name=" + this.name + ", min=" + this.min + ", max=" + this.max + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<AgeGroup> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AgeGroup> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The strings are the keys used in the serialized form and must stay in index order 0
            // to 3; false marks each element as required, which matches the mask of 15.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.product.AgeGroup", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("Code", false);
            pluginGeneratedSerialDescriptor.addElement("Name", false);
            pluginGeneratedSerialDescriptor.addElement("Min", false);
            pluginGeneratedSerialDescriptor.addElement("Max", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        /**
         * The order must follow the element indices: two string serializers for Code and Name,
         * then two int serializers for Min and Max.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, intSerializer, intSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public AgeGroup deserialize(Decoder decoder) {
            String name;
            int max;
            int min;
            int mask;
            String code;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // When the format promises every element in index order, each is read exactly once and
            // all bits are known to be set, so the mask is 15 outright.
            if (composite.decodeSequentially()) {
                code = composite.decodeStringElement(desc, 0);
                String decodedName = composite.decodeStringElement(desc, 1);
                int decodedMin = composite.decodeIntElement(desc, 2);
                max = composite.decodeIntElement(desc, 3);
                name = decodedName;
                min = decodedMin;
                mask = 15;
            } else {
                boolean reading = true;
                String readName = null;
                int readMask = 0;
                String readCode = null;
                int readMax = 0;
                int readMin = 0;
                while (reading) {
                    // Keyed formats can give elements in any order. Each index that is read sets
                    // its bit, a repeated key just overwrites the earlier value, and DECODE_DONE
                    // ends the loop.
                    int index = composite.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index != 0) {
                        if (index == 1) {
                            readName = composite.decodeStringElement(desc, 1);
                            readMask |= 2;
                        } else if (index == 2) {
                            readMin = composite.decodeIntElement(desc, 2);
                            readMask |= 4;
                        } else if (index == 3) {
                            readMax = composite.decodeIntElement(desc, 3);
                            readMask |= 8;
                        } else {
                            // An index past 3 maps to no field, so decoding stops with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        readCode = composite.decodeStringElement(desc, 0);
                        readMask |= 1;
                    }
                }
                // Fields never seen are still null or 0 at this point; the constructor's mask
                // check is what rejects them.
                code = readCode;
                name = readName;
                max = readMax;
                min = readMin;
                mask = readMask;
            }
            // endStructure comes after the last read and before the object is built, so the
            // decoder closes the structure even for input that the constructor then rejects.
            composite.endStructure(desc);
            return new AgeGroup(mask, code, name, min, max, null);
        }

        @Override
        public void serialize(Encoder encoder, AgeGroup ageGroup) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(ageGroup, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            // Encoding is bracketed by beginStructure and endStructure, with write making the
            // element calls in between.
            AgeGroup.write(ageGroup, composite, desc);
            composite.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
