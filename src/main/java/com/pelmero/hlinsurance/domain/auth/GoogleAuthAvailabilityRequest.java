/*
 * Serializes a single Google ID token string as a structure with one required element,
 * GoogleIdToken. Encoding flows from $serializer.serialize into writeSelf, which writes index 0 as
 * a string. Decoding flows from $serializer.deserialize into the mask-taking constructor, which
 * refuses input where index 0 never appeared. The public one-argument constructor is the way to
 * build it in code, and Companion.serializer exposes the single serializer instance. Its shape
 * matches the other token-carrying request types in this package, but it is a separate type with
 * its own serial name.
 */
package com.pelmero.hlinsurance.domain.auth;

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
public final class GoogleAuthAvailabilityRequest {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Token text; the public constructor rejects null for it.
     */
    private final String googleIdToken;

    public static final class $serializer implements GeneratedSerializer<GoogleAuthAvailabilityRequest> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // The serial name is the fully qualified class name, and the element count of 1
            // matches the single addElement below.
            PluginGeneratedSerialDescriptor serialDescriptorG = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.GoogleAuthAvailabilityRequest", INSTANCE, 1);
            // Required element under the capitalised wire name GoogleIdToken.
            serialDescriptorG.addElement("GoogleIdToken", false);
            descriptor = serialDescriptorG;
        }

        private $serializer() {}

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Index 0 is decoded and encoded as a plain string.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public GoogleAuthAvailabilityRequest deserialize(Decoder decoder) {
            String strDecodeStringElement;
            int iDecodeElementIndex;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            // If the decoder delivers elements in order, the token is read without asking for an
            // index and the mask is fixed at 1.
            if (compositeDecoderBeginStructure.decodeSequentially()) {
                strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                iDecodeElementIndex = 1;
            } else {
                // A null token and a zero mask are the starting state; they reach the constructor
                // unchanged when the input lacks the element.
                strDecodeStringElement = null;
                boolean decoding = true;
                iDecodeElementIndex = 0;
                while (decoding) {
                    // Loops until DECODE_DONE; reading the token twice keeps the later value and
                    // the mask stays 1.
                    int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decoding = false;
                    } else {
                        if (index != 0) {
                            // No index other than 0 is declared, so it is reported as unknown.
                            throw new UnknownFieldException(index);
                        }
                        strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                        iDecodeElementIndex |= 1;
                    }
                }
            }
            // Shared tail of both branches: the structure is closed once before construction.
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            return new GoogleAuthAvailabilityRequest(iDecodeElementIndex, strDecodeStringElement, null);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.internal.GeneratedSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, GoogleAuthAvailabilityRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // serialize itself writes nothing; writeSelf emits the element inside the opened
            // structure.
            GoogleAuthAvailabilityRequest.writeSelf(value, compositeEncoderBeginStructure, serialDescriptor);
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library's default handling is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<GoogleAuthAvailabilityRequest> serializer() {
            // Same singleton on every call.
            return $serializer.INSTANCE;
        }
    }

    public static final void writeSelf(GoogleAuthAvailabilityRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Writes element 0 on every call; there is no optional default to skip.
        output.encodeStringElement(serialDesc, 0, self.googleIdToken);
    }

    /**
     * Reached only from deserialize. Mask 1 passes. Mask 0 fails (seen & 1) and throws before the
     * field is set, so null never lands in googleIdToken.
     */
    public GoogleAuthAvailabilityRequest(int seen, String googleIdToken, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.googleIdToken = googleIdToken;
    }

    /**
     * Builds an instance in application code after rejecting a null token.
     */
    public GoogleAuthAvailabilityRequest(String googleIdToken) {
        Intrinsics.checkNotNullParameter(googleIdToken, "googleIdToken");
        this.googleIdToken = googleIdToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoogleAuthAvailabilityRequest)) {
            return false;
        }
        GoogleAuthAvailabilityRequest googleAuthAvailabilityRequest = (GoogleAuthAvailabilityRequest) other;
        // Equality compares the token strings only; hashCode uses the same string, keeping the two
        // consistent.
        return Intrinsics.areEqual(this.googleIdToken, googleAuthAvailabilityRequest.googleIdToken);
    }

    @Override
    public int hashCode() {
        return this.googleIdToken.hashCode();
    }

    @Override
    public String toString() {
        return "GoogleAuthAvailabilityRequest(googleIdToken=" + this.googleIdToken + ")";
    }
}
