/*
 * Carries one Google ID token string and maps it to a structure with a single required element
 * named GoogleIdToken. $serializer.serialize wraps writeSelf, which writes the token as element 0.
 * $serializer.deserialize reads element 0, notes it in a one-bit mask and passes the mask to a
 * constructor that throws when the bit is clear. Code outside serialization builds instances
 * through the one-argument constructor, which rejects null, and Companion.serializer gives the
 * shared serializer.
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
public final class GoogleLoginRequest {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Assigned by either constructor; the public one checks it for null first.
     */
    private final String googleIdToken;

    public static final class $serializer implements GeneratedSerializer<GoogleLoginRequest> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // The descriptor is built once for the shared instance, with one element to match the
            // single field.
            PluginGeneratedSerialDescriptor serialDescriptorG = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.GoogleLoginRequest", INSTANCE, 1);
            // false makes the element required; its wire name GoogleIdToken differs in case from
            // the field.
            serialDescriptorG.addElement("GoogleIdToken", false);
            descriptor = serialDescriptorG;
        }

        private $serializer() {}

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Index 0 maps to a plain string serializer, consistent with decodeStringElement and
            // encodeStringElement below.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public GoogleLoginRequest deserialize(Decoder decoder) {
            String strDecodeStringElement;
            int iDecodeElementIndex;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            // Ordered formats yield the token without an index lookup, and the mask is set to 1
            // directly.
            if (compositeDecoderBeginStructure.decodeSequentially()) {
                strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                iDecodeElementIndex = 1;
            } else {
                // A token absent from the input leaves these at null and 0, which the constructor
                // then rejects.
                strDecodeStringElement = null;
                boolean decoding = true;
                iDecodeElementIndex = 0;
                while (decoding) {
                    // Reads element indices until DECODE_DONE; a second GoogleIdToken replaces the
                    // first and the mask stays 1.
                    int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decoding = false;
                    } else {
                        if (index != 0) {
                            // Only index 0 is declared, so any other index is reported as an
                            // unknown field.
                            throw new UnknownFieldException(index);
                        }
                        strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                        iDecodeElementIndex |= 1;
                    }
                }
            }
            // Both branches close the structure here, once, before the constructor runs its mask
            // check.
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            return new GoogleLoginRequest(iDecodeElementIndex, strDecodeStringElement, null);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.internal.GeneratedSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, GoogleLoginRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // writeSelf writes the element; this method brackets it with beginStructure and
            // endStructure.
            GoogleLoginRequest.writeSelf(value, compositeEncoderBeginStructure, serialDescriptor);
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the library's default is returned.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<GoogleLoginRequest> serializer() {
            // Always returns the one $serializer instance.
            return $serializer.INSTANCE;
        }
    }

    public static final void writeSelf(GoogleLoginRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The token is written as element 0 on every call, with no default-value skipping.
        output.encodeStringElement(serialDesc, 0, self.googleIdToken);
    }

    /**
     * Decoding constructor. Mask 1 stores the token. Mask 0 fails the (seen & 1) test and throws
     * before the assignment.
     */
    public GoogleLoginRequest(int seen, String googleIdToken, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.googleIdToken = googleIdToken;
    }

    /**
     * Application constructor: a null token is rejected here, since there is no mask to check.
     */
    public GoogleLoginRequest(String googleIdToken) {
        Intrinsics.checkNotNullParameter(googleIdToken, "googleIdToken");
        this.googleIdToken = googleIdToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoogleLoginRequest)) {
            return false;
        }
        GoogleLoginRequest googleLoginRequest = (GoogleLoginRequest) other;
        // Equality and hashCode both depend only on the token string.
        return Intrinsics.areEqual(this.googleIdToken, googleLoginRequest.googleIdToken);
    }

    @Override
    public int hashCode() {
        return this.googleIdToken.hashCode();
    }

    @Override
    public String toString() {
        return "GoogleLoginRequest(googleIdToken=" + this.googleIdToken + ")";
    }
}
