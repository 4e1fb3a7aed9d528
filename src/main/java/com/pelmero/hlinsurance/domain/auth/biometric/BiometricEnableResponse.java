/*
 * Models a response wrapping one nested BiometricKeyResponse object, serialized under the key
 * Biometric. Encoding and decoding of the nested value are both delegated to
 * BiometricKeyResponse.$serializer.INSTANCE, so this class's format depends on that serializer.
 * This type's own $serializer reads the element into a local plus a bit mask and passes them to
 * the mask-checking constructor, the only constructor in the shown code. Encoding runs from
 * serialize through writeSelf, and getBiometric returns the decoded object.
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

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class BiometricEnableResponse {
    /**
     * Static Companion created with the public marker constructor, which forwards to the private
     * one.
     */
    public static final Companion Companion = new Companion(null);
    private final BiometricKeyResponse biometric;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Gives back the same static $serializer on every call.
         */
        public final KSerializer<BiometricEnableResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * seenMask bit 0 records that Biometric was read. Input without it yields mask 0, and since 0
     * & 1 = 0 is not 1, the library's missing-field exception is thrown using the descriptor. The
     * marker argument is unused and only sets this constructor apart.
     */
    public BiometricEnableResponse(int seenMask, BiometricKeyResponse biometric, SerializationConstructorMarker marker) {
        // The single field is required; report it when the input did not contain it.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.biometric = biometric;
    }

    public static final void writeSelf(BiometricEnableResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The nested object is written at index 0 by BiometricKeyResponse's own serializer,
        // producing a nested structure rather than a primitive.
        output.encodeSerializableElement(serialDesc, 0, BiometricKeyResponse.$serializer.INSTANCE, self.biometric);
    }

    public final BiometricKeyResponse getBiometric() {
        return this.biometric;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BiometricEnableResponse)) {
            return false;
        }
        BiometricEnableResponse response = (BiometricEnableResponse) other;
        // Equality is delegated to BiometricKeyResponse's equals.
        if (!Intrinsics.areEqual(this.biometric, response.biometric)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the nested object's hash directly, matching the single field compared in equals.
        return this.biometric.hashCode();
    }

    @Override
    public String toString() {
        // The nested value is shown through its own toString.
        return "BiometricEnableResponse(biometric=" + this.biometric + ')';
    }

    /**
     * One stateless instance; the descriptor is created once in the static block.
     */
    public static final class $serializer implements GeneratedSerializer<BiometricEnableResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The size argument 1 must match the one addElement call.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.biometric.BiometricEnableResponse", INSTANCE, 1);
            // Not optional, so input lacking this key fails the constructor's mask check.
            generatedDescriptor.addElement("Biometric", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Its single entry is the serializer for element 0 and must match the one used in
            // writeSelf and deserialize.
            return new KSerializer[]{BiometricKeyResponse.$serializer.INSTANCE};
        }

        @Override
        public BiometricEnableResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int seenMask = 0;
            BiometricKeyResponse biometric = null;
            // In sequential mode the nested object is read at once, with no earlier value, and
            // marked as present.
            if(composite.decodeSequentially()) {
                biometric = composite.decodeSerializableElement(descriptor, 0, BiometricKeyResponse.$serializer.INSTANCE, null);
                seenMask = 1;
            }
            else {
                boolean reading = true;
                while(reading) {
                    // Otherwise indices arrive from the decoder until DECODE_DONE.
                    int index = composite.decodeElementIndex(descriptor);
                    if(index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    }
                    else if(index == 0) {
                        // The object decoded so far is passed as previousValue, so a repeated key
                        // is decoded with the earlier value available; the last result is kept.
                        biometric = composite.decodeSerializableElement(descriptor, 0, BiometricKeyResponse.$serializer.INSTANCE, biometric);
                        seenMask |= 1;
                    }
                    else {
                        // Any index other than 0 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                    }
                }
            }

            // Closes the structure opened by beginStructure; a missing element is still null here
            // and is caught by the constructor.
            composite.endStructure(descriptor);
            return new BiometricEnableResponse(seenMask, biometric, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, BiometricEnableResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // writeSelf performs the element write between beginStructure and endStructure.
            BiometricEnableResponse.writeSelf(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the library default applies.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

}
