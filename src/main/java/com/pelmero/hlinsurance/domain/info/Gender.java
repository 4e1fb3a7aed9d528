/*
 * Pairs a code string with a name string and converts it to and from a two-element structure with
 * keys Code and Name. Values can be built directly with the two-argument constructor or decoded by
 * $serializer. The decoder tracks the elements it finds in a two-bit mask and hands the mask to
 * the masked constructor for validation. Encoding opens a structure and delegates to the static
 * write method.
 */
package com.pelmero.hlinsurance.domain.info;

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
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Gender {

    public static final Companion Companion = new Companion(null);
    private final String code;
    private final String name;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer<Gender> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Decoding path: bit 0 of seen1 marks Code and bit 1 marks Name; the marker argument is passed
     * as null and only distinguishes this signature from the two-argument constructor.
     */
    public Gender(int seen1, String code, String name, SerializationConstructorMarker serializationConstructorMarker) {
        // both properties are required
        if (3 != (seen1 & 3)) {
            // Example: input with only Code gives seen1 = 1, and 1 & 3 is 1, not 3, so this throws
            // before either field is set.
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.code = code;
        this.name = name;
    }

    /**
     * For building values directly in code; unlike the masked constructor, it runs no presence
     * check.
     */
    public Gender(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Emits code at index 0 and name at index 1, matching the descriptor order.
     */
    public static final void write(Gender self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.code);
        output.encodeStringElement(serialDesc, 1, self.name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Gender)) {
            return false;
        }
        Gender gender = (Gender) other;
        if (!Intrinsics.areEqual(this.code, gender.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, gender.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with code "a" (hash 97) and name "b" (hash 98), the result is 97 * 31 + 98 =
        // 3105; hashCode is called on both properties directly, so neither may be null.
        return (this.code.hashCode() * 31) + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "Gender(code=" + this.code + ", name=" + this.name + ')';
    }

    public static final class $serializer implements GeneratedSerializer<Gender> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Two required elements; the descriptor receives INSTANCE, which is already set
            // because it is declared above this block.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.Gender", INSTANCE, 2);
            serialDescriptor.addElement("Code", false);
            serialDescriptor.addElement("Name", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<?>[] serializers = new KSerializer<?>[2];
            // Both indices share the single string serializer.
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public Gender deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String code = null;
            String name = null;
            int seen1 = 0;
            // In-order decoding reads both strings directly and sets the mask to 3.
            if (input.decodeSequentially()) {
                code = input.decodeStringElement(descriptor, 0);
                name = input.decodeStringElement(descriptor, 1);
                seen1 = 3;
            } else {
                boolean reading = true;
                while (reading) {
                    // Keyed decoding loops until DECODE_DONE; a repeated element overwrites the
                    // earlier value, and an index other than 0 or 1 raises UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            // no more elements in this structure
                            reading = false;
                            break;
                        case 0:
                            code = input.decodeStringElement(descriptor, 0);
                            seen1 |= 1;
                            break;
                        case 1:
                            name = input.decodeStringElement(descriptor, 1);
                            seen1 |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // The masked constructor performs the presence check, so a missing element surfaces
            // here as an exception.
            return new Gender(seen1, code, name, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Gender value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Gender.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
