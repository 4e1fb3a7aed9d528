/*
 * Holds a plan entry as an immutable code and name pair with getters, and converts it to and from
 * a kotlinx.serialization structure of two required strings named Code and Name at indexes 0 and
 * 1. Writing goes from $serializer.serialize through writeSelf inside an opened structure. Reading
 * goes through $serializer.deserialize, which gathers both strings plus a bitmask of the elements
 * it met and hands them to the checking constructor. The static block of $serializer builds the
 * one shared instance and descriptor, which the constructor, serialize, deserialize and
 * Companion.serializer all reach through $serializer.
 */
package com.pelmero.hlinsurance.domain.info;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class SDEPlan {

    /**
     * The descriptor exposes this value as Code and the other as Name, so those capitalised names
     * are what formats read and write.
     */
    private final String code;

    private final String name;

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Element indexes 0 and 1 here must match both the descriptor order and the cases in
     * deserialize. Opening and closing the structure is left to serialize.
     */
    public static final void writeSelf(SDEPlan $self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, $self.code);
        output.encodeStringElement(serialDesc, 1, $self.name);
    }

    // Used by the generated serializer; seen is the bitmask of the fields that were read.
    public SDEPlan(int seen, String code, String name, SerializationConstructorMarker serializationConstructorMarker) {
        // A complete decode sets bits 1 and 2 for a mask of 3. If only Code arrived, seen is 1 and
        // 1 & 3 = 1, so construction stops with a missing-field exception before any field is
        // assigned.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }

        this.code = code;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SDEPlan)) {
            return false;
        }
        SDEPlan other = (SDEPlan) o;
        if (!Intrinsics.areEqual(this.code, other.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses 31 times the code hash plus the name hash, so objects that are equal by code and
        // name always share a hash.
        return this.code.hashCode() * 31 + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "SDEPlan(code=" + this.code + ", name=" + this.name + ")";
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Returns the same $serializer.INSTANCE each time, so every caller shares one descriptor.
         */
        public final KSerializer<SDEPlan> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SDEPlan> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SDEPlan deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String code = null;
            String Name = null;
            int seen = 0;
            // Sequential mode means the format supplies every element in order, so the method
            // reads both strings directly and marks the mask complete as 3.
            if (input.decodeSequentially()) {
                code = input.decodeStringElement(descriptor, 0);
                Name = input.decodeStringElement(descriptor, 1);
                seen = 3;
            } else {
                boolean reading = true;

                // In non-sequential mode the loop pulls element indexes until DECODE_DONE, setting
                // bit 1 for Code and bit 2 for Name. An index beyond the two declared elements
                // throws UnknownFieldException, and a duplicate element replaces the earlier
                // string.
                while(reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            code = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            Name = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is ended before construction, so the missing-field check in the
            // constructor runs only after the decoder has finished with this object.
            input.endStructure(descriptor);
            return new SDEPlan(seen, code, Name, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, SDEPlan value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            SDEPlan.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Registers exactly two required elements, in the order writeSelf and deserialize use.
            // The count passed here must match the number of addElement calls.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.SDEPlan", serializer, 2);
            serialDescriptor.addElement("Code", false);
            serialDescriptor.addElement("Name", false);
            descriptor = serialDescriptor;
        }
    }
}
