/*
 * Models a response holding a single required boolean, serialized under the key Success with the
 * library's BooleanSerializer. In the shown code it is created only through the mask-checking
 * constructor, which the nested $serializer calls after decoding. Encoding goes from
 * $serializer.serialize to writeSelf, which writes the one element at index 0. getSuccess exposes
 * the decoded value.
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

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class BiometricDisableResponse {
    /**
     * Static Companion built via the public marker constructor, which delegates to the private
     * one.
     */
    public static final Companion Companion = new Companion(null);
    private final boolean success;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the one static $serializer instance.
         */
        public final KSerializer<BiometricDisableResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bit 0 of seenMask records whether Success was read. If the key was absent, the mask is 0, 0
     * & 1 = 0 is not 1, and a missing-field exception is thrown from the mask and descriptor. The
     * marker parameter is not read and exists only to give this constructor a distinct signature.
     */
    public BiometricDisableResponse(int seenMask, boolean success, SerializationConstructorMarker marker) {
        // The single field is required; report it when the input did not contain it.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.success = success;
    }

    /**
     * Always writes the boolean at element index 0 as a primitive element, with no default-value
     * skipping.
     */
    public static final void writeSelf(BiometricDisableResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeBooleanElement(serialDesc, 0, self.success);
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BiometricDisableResponse)) {
            return false;
        }
        BiometricDisableResponse response = (BiometricDisableResponse) other;
        // Two instances are equal exactly when their success flags match.
        return this.success == response.success;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0; the following line leaves those values unchanged, so
        // equal flags always give equal hashes.
        int hash = this.success ? 1 : 0;
        return hash != 0 ? 1 : hash;
    }

    @Override
    public String toString() {
        return "BiometricDisableResponse(success=" + this.success + ')';
    }

    /**
     * Stateless singleton sharing one descriptor created in the static block.
     */
    public static final class $serializer implements GeneratedSerializer<BiometricDisableResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The size argument 1 matches the single addElement call.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.biometric.BiometricDisableResponse", INSTANCE, 1);
            // Marked not optional, which is why the constructor rejects input lacking this key.
            generatedDescriptor.addElement("Success", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Its one entry corresponds to element index 0.
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public BiometricDisableResponse deserialize(Decoder decoder) {
            int seenMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Starts as false only as a placeholder; if the key never arrives, the constructor
            // throws rather than keeping this value.
            boolean success = false;
            // With sequential decoding the single element is read directly and counted as present.
            if(composite.decodeSequentially()) {
                success = composite.decodeBooleanElement(descriptor, 0);
                seenMask = 1;
            }
            else {
                // Tracks presence in a local mask that is copied to seenMask after the loop.
                int readMask = 0;
                boolean reading = true;
                while(reading) {
                    int index = composite.decodeElementIndex(descriptor);
                    if(index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    }
                    else if(index == 0) {
                        // A repeated Success key simply overwrites the earlier value, so the last
                        // one wins.
                        success = composite.decodeBooleanElement(descriptor, 0);
                        readMask |= 1;
                    }
                    else {
                        // Only index 0 is known; any other index throws immediately.
                        throw new UnknownFieldException(index);
                    }
                }

                seenMask = readMask;
            }

            // Closes the structure opened above; the presence check happens afterwards in the
            // constructor.
            composite.endStructure(descriptor);
            return new BiometricDisableResponse(seenMask, success, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, BiometricDisableResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Element writing is delegated to writeSelf within the begin/end pair.
            BiometricDisableResponse.writeSelf(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the library default is returned.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

}
