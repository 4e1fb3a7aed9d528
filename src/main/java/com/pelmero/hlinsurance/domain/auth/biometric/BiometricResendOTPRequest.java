/*
 * Carries one string, the earlier passcode prefix, under the payload element name
 * PreviousPassCodePrefix. Code creates it through the null-checking one-argument constructor and
 * writes it through serialize, which wraps writeSelf in an opened and closed structure. Reading
 * goes through $serializer.deserialize, which builds a one-bit mask of whether the element
 * appeared and passes it to the mask-checking constructor. Index 0 is shared by the descriptor,
 * writeSelf, childSerializers and deserialize, so those four must stay in step.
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
public final class BiometricResendOTPRequest {
    public static final Companion Companion = new Companion(null);
    private final String previousPrefix;

    /**
     * Constructor used by the deserializer. Bit 0 of seen0 shows the element was read; for seen0 =
     * 0, 1 & 0 = 0, so the missing-field error is thrown and previousPrefix is never set.
     */
    public BiometricResendOTPRequest(int seen0, String previousPrefix, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.previousPrefix = previousPrefix;
    }

    /**
     * Constructor for building a request in code; a null previousPrefix throws at once, naming
     * that parameter.
     */
    public BiometricResendOTPRequest(String previousPrefix) {
        Intrinsics.checkNotNullParameter(previousPrefix, "previousPrefix");
        this.previousPrefix = previousPrefix;
    }

    public static final void writeSelf(BiometricResendOTPRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Writes the string at index 0, the position of PreviousPassCodePrefix in the descriptor.
        output.encodeStringElement(serialDesc, 0, self.previousPrefix);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BiometricResendOTPRequest)) {
            return false;
        }
        // Equality and hashCode both rest on previousPrefix alone, so equal objects always share a
        // hash.
        if (!Intrinsics.areEqual(this.previousPrefix, ((BiometricResendOTPRequest) other).previousPrefix)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.previousPrefix.hashCode();
    }

    @Override
    public String toString() {
        return "BiometricResendOTPRequest(previousPrefix=" + this.previousPrefix + ")";
    }

    public static final class $serializer implements GeneratedSerializer<BiometricResendOTPRequest> {
        /**
         * INSTANCE is declared before the static block, so the descriptor receives the
         * already-built serializer.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // A single element, serialized as PreviousPassCodePrefix rather than under the field
            // name, and marked required by the false argument.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.biometric.BiometricResendOTPRequest", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("PreviousPassCodePrefix", false);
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
        public void serialize(Encoder encoder, BiometricResendOTPRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            // The structure opened here must be closed after writeSelf, or the format cannot
            // finish the object.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            BiometricResendOTPRequest.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The one child serializer matches index 0 and the string element read and written
            // below.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public BiometricResendOTPRequest deserialize(Decoder decoder) {
            String previousPrefix;
            int seen1;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // The true branch of decodeSequentially() reads index 0 once and sets seen1 to 1. Otherwise the loop
            // below builds the mask.
            if (input.decodeSequentially()) {
                previousPrefix = input.decodeStringElement(serialDesc, 0);
                seen1 = 1;
            } else {
                boolean reading = true;
                String decodedPrefix = null;
                seen1 = 0;
                while (reading) {
                    // Each index 0 overwrites the value and sets bit 0 again, so duplicates leave
                    // the mask at 1; DECODE_DONE stops the loop.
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
                // If the loop saw no element, this is null with seen1 = 0, and the constructor
                // throws before storing it.
                previousPrefix = decodedPrefix;
            }
            // Closing the structure comes before construction, so a missing element is reported
            // only after the whole object has been read.
            input.endStructure(serialDesc);
            return new BiometricResendOTPRequest(seen1, previousPrefix, null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the same shared serializer instance on every call.
         */
        public final KSerializer<BiometricResendOTPRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
