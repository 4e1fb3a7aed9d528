/*
 * Holds a boolean flag and a string key, and maps them through the nested $serializer to the
 * payload elements IsEnabled (index 0) and BiometricKey (index 1). Reading goes through
 * $serializer.deserialize. It collects both values and a bit mask of which elements appeared, then
 * hands them to the mask-checking constructor. Writing goes through serialize, which opens a
 * structure, calls writeSelf and closes it. The descriptor, writeSelf, childSerializers and
 * deserialize all depend on the same index order, so an element added or moved must change in all
 * four places.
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
public final class BiometricKeyResponse {
    /**
     * Static holder for serializer(), created when the class loads, so callers reach the
     * serializer without an instance.
     */
    public static final Companion Companion = new Companion(null);
    private final boolean isEnabled;
    private final String key;

    /**
     * Constructor used by the deserializer. In seen0, bit 0 (value 1) marks IsEnabled as read and
     * bit 1 (value 2) marks BiometricKey. For example, a payload with only IsEnabled gives seen0 =
     * 1. Then 1 & 3 = 1, which is not 3, so the missing-field error is thrown before any field is
     * assigned.
     */
    public BiometricKeyResponse(int seen0, boolean isEnabled, String key, SerializationConstructorMarker serializationConstructorMarker) {
        // both fields are required
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.isEnabled = isEnabled;
        this.key = key;
    }

    /**
     * Writes the flag at index 0, then the key at index 1; these indices must match the
     * descriptor's element order. The caller must open the structure before this call and close it
     * after.
     */
    public static final void writeSelf(BiometricKeyResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeBooleanElement(serialDesc, 0, self.isEnabled);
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
        if (!(other instanceof BiometricKeyResponse)) {
            return false;
        }
        BiometricKeyResponse biometricKeyResponse = (BiometricKeyResponse) other;
        if (this.isEnabled != biometricKeyResponse.isEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, biometricKeyResponse.key)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0, so the hash is flag * 31 + key hash; for true and key "a"
        // that is 31 + 97 = 128.
        int i = this.isEnabled ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return (i * 31) + this.key.hashCode();
    }

    @Override
    public String toString() {
        return "BiometricKeyResponse(isEnabled=" + this.isEnabled + ", key=" + this.key + ")";
    }

    public static final class $serializer implements GeneratedSerializer<BiometricKeyResponse> {
        /**
         * INSTANCE is declared before the static block, so it is already set when the block passes
         * it to the descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The payload uses the serial names IsEnabled and BiometricKey, not the field names.
            // The false argument marks each element as required, which matches the constructor's
            // mask check.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.biometric.BiometricKeyResponse", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("IsEnabled", false);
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
        public void serialize(Encoder encoder, BiometricKeyResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            // endStructure must follow writeSelf so the format can finish the object it opened
            // here.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            BiometricKeyResponse.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order follows the element indices: the boolean serializer for 0, the string
            // serializer for 1.
            return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public BiometricKeyResponse deserialize(Decoder decoder) {
            int seen1;
            boolean isEnabled;
            String key;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // The true branch of decodeSequentially() reads both indices in order and sets the mask to 3. The loop
            // can end with a partial mask, which the constructor then checks.
            if (!input.decodeSequentially()) {
                String decodedKey = null;
                // These defaults apply only when an element never appears. In that case the
                // constructor's mask check throws, so they never reach a field.
                boolean decodedEnabled = false;
                seen1 = 0;
                boolean reading = true;
                while (reading) {
                    // Returns the next element index found in the input, or DECODE_DONE when none
                    // remain. A repeated element overwrites the earlier value and leaves its bit
                    // set.
                    int it = input.decodeElementIndex(serialDesc);
                    if (it != CompositeDecoder.DECODE_DONE) {
                        if (it == 0) {
                            decodedEnabled = input.decodeBooleanElement(serialDesc, 0);
                            seen1 |= 1;
                        } else if (it == 1) {
                            decodedKey = input.decodeStringElement(serialDesc, 1);
                            seen1 |= 2;
                        } else {
                            throw new UnknownFieldException(it);
                        }
                    } else {
                        reading = false;
                    }
                }
                isEnabled = decodedEnabled;
                key = decodedKey;
            } else {
                isEnabled = input.decodeBooleanElement(serialDesc, 0);
                key = input.decodeStringElement(serialDesc, 1);
                seen1 = 3;
            }
            // The structure is closed before construction, so a missing element is reported only
            // afterwards, by the constructor.
            input.endStructure(serialDesc);
            return new BiometricKeyResponse(seen1, isEnabled, key, null);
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
        public final KSerializer<BiometricKeyResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
