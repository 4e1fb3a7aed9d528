/*
 * Carries one string, serialized under the payload element name PassCodePrefix, and exposes it
 * through getPrefix. Reading goes through $serializer.deserialize. It either reads index 0
 * directly, when the format decodes sequentially, or loops over element indices. In both cases it
 * tracks in a one-bit mask whether the element appeared and passes the value and mask to the
 * mask-checking constructor. Writing goes through writeSelf, inside a structure that serialize
 * opens and closes.
 */
package com.pelmero.hlinsurance.domain.auth.biometric;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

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
public final class BiometricOTPResponse {
    /**
     * Static holder whose serializer() returns the shared $serializer instance.
     */
    public static final Companion Companion = new Companion(null);
    private final String prefix;

    /**
     * Bit 0 of seen0 marks PassCodePrefix as read. With seen0 = 0, 1 & 0 = 0, so the missing-field
     * error is raised and the object is never built. Higher bits are ignored by the mask.
     */
    public BiometricOTPResponse(int seen0, String prefix, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.prefix = prefix;
    }

    public static final void writeSelf(BiometricOTPResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Index 0 must match PassCodePrefix's position in the descriptor.
        output.encodeStringElement(serialDesc, 0, self.prefix);
    }

    public final String getPrefix() {
        return this.prefix;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BiometricOTPResponse)) {
            return false;
        }
        // Equality and hashCode both use prefix alone, so equal prefixes always give equal hashes.
        if (!Intrinsics.areEqual(this.prefix, ((BiometricOTPResponse) other).prefix)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.prefix.hashCode();
    }

    @Override
    public String toString() {
        return "BiometricOTPResponse(prefix=" + this.prefix + ")";
    }

    public static final class $serializer implements GeneratedSerializer<BiometricOTPResponse> {
        /**
         * INSTANCE is declared before the static block, so the descriptor gets a non-null
         * serializer.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The payload key is the serial name PassCodePrefix, not the field name prefix; the
            // false argument marks it required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.biometric.BiometricOTPResponse", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("PassCodePrefix", false);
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
        public void serialize(Encoder encoder, BiometricOTPResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            BiometricOTPResponse.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public BiometricOTPResponse deserialize(Decoder decoder) {
            String prefix;
            int seen1;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // Formats that decode sequentially supply index 0 without a lookup, so the mask is set
            // to 1 directly.
            if (input.decodeSequentially()) {
                prefix = input.decodeStringElement(serialDesc, 0);
                seen1 = 1;
            } else {
                boolean reading = true;
                String decodedPrefix = null;
                seen1 = 0;
                while (reading) {
                    // Loops until DECODE_DONE. A repeated PassCodePrefix overwrites the earlier
                    // value and leaves the mask at 1, and any other index throws
                    // UnknownFieldException.
                    int it = input.decodeElementIndex(serialDesc);
                    if (it == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (it == 0) {
                        decodedPrefix = input.decodeStringElement(serialDesc, 0);
                        seen1 |= 1;
                    } else {
                        throw new UnknownFieldException(it);
                    }
                }
                prefix = decodedPrefix;
            }
            // endStructure runs before construction, so a payload missing the element is read to
            // its end before the constructor rejects it.
            input.endStructure(serialDesc);
            return new BiometricOTPResponse(seen1, prefix, null);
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
        public final KSerializer<BiometricOTPResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
