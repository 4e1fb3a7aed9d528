/*
 * Holds a success flag and a string key, serialized under the payload element names Success (index
 * 0) and BiometricKey (index 1), with the key exposed through getKey. Reading goes through
 * $serializer.deserialize. It gathers both values and a two-bit mask of which elements appeared,
 * then passes them to the mask-checking constructor, which rejects an incomplete payload. Writing
 * goes through serialize, which brackets writeSelf with beginStructure and endStructure. The
 * element order is shared by the descriptor, writeSelf, childSerializers and deserialize, so all
 * four must change together.
 */
package com.pelmero.hlinsurance.domain.auth.biometric;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class BiometricRotateResponse {
    /**
     * Static holder whose serializer() gives the shared $serializer instance.
     */
    public static final Companion Companion = new Companion(null);
    private final boolean isSuccessful;
    private final String key;

    /**
     * Constructor used by the deserializer. In seen0, bit 0 (value 1) marks Success and bit 1
     * (value 2) marks BiometricKey. A payload with only BiometricKey gives seen0 = 2. Then 2 & 3 =
     * 2, which is not 3, so the missing-field error is thrown before either field is set.
     */
    public BiometricRotateResponse(int seen0, boolean isSuccessful, String key, SerializationConstructorMarker serializationConstructorMarker) {
        // both fields are required
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.isSuccessful = isSuccessful;
        this.key = key;
    }

    /**
     * Writes Success at index 0, then BiometricKey at index 1; this order must match the
     * descriptor.
     */
    public static final void writeSelf(BiometricRotateResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeBooleanElement(serialDesc, 0, self.isSuccessful);
        output.encodeStringElement(serialDesc, 1, self.key);
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BiometricRotateResponse)) {
            return false;
        }
        BiometricRotateResponse biometricRotateResponse = (BiometricRotateResponse) other;
        if (this.isSuccessful != biometricRotateResponse.isSuccessful) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, biometricRotateResponse.key)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The flag becomes 1 or 0, so the hash is flag * 31 + key hash. For false and key "a" that
        // is 0 + 97 = 97.
        int i = this.isSuccessful ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return (i * 31) + this.key.hashCode();
    }

    @Override
    public String toString() {
        return "BiometricRotateResponse(isSuccessful=" + this.isSuccessful + ", key=" + this.key + ")";
    }

    public static final class $serializer implements GeneratedSerializer<BiometricRotateResponse> {
        /**
         * INSTANCE is declared before the static block, so it is non-null when the descriptor is
         * built from it.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Two required elements. Success stands for the field isSuccessful in the payload, so
            // the serial names, not the field names, are what a format matches.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.biometric.BiometricRotateResponse", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("Success", false);
            pluginGeneratedSerialDescriptor.addElement("BiometricKey", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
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
        public void serialize(Encoder encoder, BiometricRotateResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // writeSelf writes the elements between the beginStructure and endStructure calls made
            // here.
            BiometricRotateResponse.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Child serializers in index order: boolean for Success, string for BiometricKey.
            return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public BiometricRotateResponse deserialize(Decoder decoder) {
            boolean isSuccessful;
            int seen1;
            String key;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // The true branch of decodeSequentially() reads both indices in order and sets the mask to 3 without
            // looping.
            if (input.decodeSequentially()) {
                isSuccessful = input.decodeBooleanElement(serialDesc, 0);
                key = input.decodeStringElement(serialDesc, 1);
                seen1 = 3;
            } else {
                String decodedKey = null;
                // False is the fallback if Success never appears; in that case the mask lacks bit
                // 0 and the constructor throws anyway.
                isSuccessful = false;
                seen1 = 0;
                boolean reading = true;
                while (reading) {
                    // Loops until DECODE_DONE. A repeated element overwrites its earlier value and
                    // leaves its bit set, and any index besides 0 or 1 throws
                    // UnknownFieldException.
                    int it = input.decodeElementIndex(serialDesc);
                    if (it == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (it == 0) {
                        isSuccessful = input.decodeBooleanElement(serialDesc, 0);
                        seen1 |= 1;
                    } else if (it == 1) {
                        decodedKey = input.decodeStringElement(serialDesc, 1);
                        seen1 |= 2;
                    } else {
                        throw new UnknownFieldException(it);
                    }
                }
                key = decodedKey;
            }
            input.endStructure(serialDesc);
            // seen1 is 3 only when both elements were read; any smaller mask makes this
            // constructor throw.
            return new BiometricRotateResponse(seen1, isSuccessful, key, null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the same shared instance on every call.
         */
        public final KSerializer<BiometricRotateResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
