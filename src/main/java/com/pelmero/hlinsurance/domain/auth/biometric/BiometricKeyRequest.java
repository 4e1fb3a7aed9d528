/*
 * Models a request that carries one plain string key, serialized under the key BiometricKey with
 * the library's built-in string handling rather than a custom serializer. Callers build it with
 * the one-argument constructor, which rejects null. The nested $serializer writes the string
 * through writeSelf and reads it back into a local plus a bit mask, which the mask-checking
 * constructor validates.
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
public final class BiometricKeyRequest {
    /**
     * Static Companion obtained through the public marker constructor, which calls the private
     * one.
     */
    public static final Companion Companion = new Companion(null);
    private final String key;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Always hands out the single static $serializer instance.
         */
        public final KSerializer<BiometricKeyRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Called by deserialization; bit 0 of seenMask means BiometricKey was present. Input without
     * it gives mask 0, 0 & 1 = 0 is not 1, so the missing-field exception is thrown, built from
     * the mask and descriptor. The marker parameter is ignored and only keeps this signature apart
     * from the public constructor.
     */
    public BiometricKeyRequest(int seenMask, String key, SerializationConstructorMarker marker) {
        // The single field is required; report it when the input did not contain it.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.key = key;
    }

    /**
     * The null check means directly built instances always hold a non-null key; an empty string is
     * still accepted.
     */
    public BiometricKeyRequest(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    public static final void writeSelf(BiometricKeyRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Writes the key as a primitive string element at index 0 every time.
        output.encodeStringElement(serialDesc, 0, self.key);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BiometricKeyRequest)) {
            return false;
        }
        BiometricKeyRequest request = (BiometricKeyRequest) other;
        // Equality is plain string equality on the key.
        if (!Intrinsics.areEqual(this.key, request.key)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the key's String hash, consistent with equals.
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        // The key is embedded as-is in the text.
        return "BiometricKeyRequest(key=" + this.key + ')';
    }

    /**
     * Stateless singleton; the descriptor built in the static block is shared by all calls.
     */
    public static final class $serializer implements GeneratedSerializer<BiometricKeyRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The size argument 1 matches the single addElement call.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.biometric.BiometricKeyRequest", INSTANCE, 1);
            // Not optional, so input without this key fails the constructor's mask check.
            generatedDescriptor.addElement("BiometricKey", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Its one entry matches element index 0 and the string-element calls used when
            // encoding and decoding.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public BiometricKeyRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int seenMask = 0;
            String key = null;
            // Sequential formats supply the element in order, so it is read once and counted as
            // present.
            if(composite.decodeSequentially()) {
                key = composite.decodeStringElement(descriptor, 0);
                seenMask = 1;
            }
            else {
                boolean reading = true;
                while(reading) {
                    // Otherwise the decoder reports each index until DECODE_DONE ends the loop.
                    int index = composite.decodeElementIndex(descriptor);
                    if(index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    }
                    else if(index == 0) {
                        // A repeated key overwrites the earlier string, so the last one wins.
                        key = composite.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                    }
                    else {
                        // Only index 0 exists; any other index throws at once.
                        throw new UnknownFieldException(index);
                    }
                }
            }

            // Closes the structure opened by beginStructure; an unread key is still null here and
            // is caught by the constructor.
            composite.endStructure(descriptor);
            return new BiometricKeyRequest(seenMask, key, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, BiometricKeyRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Writing of the element is delegated to writeSelf inside the begin/end pair.
            BiometricKeyRequest.writeSelf(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the library default is returned.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

}
