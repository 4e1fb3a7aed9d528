/*
 * Wraps one Google ID token string in a serializable object whose single required element is named
 * GoogleIdToken. $serializer.serialize opens a structure and lets writeSelf write the token as a
 * plain string. $serializer.deserialize reads it back, tracks in a mask whether index 0 was seen,
 * and passes the mask to the decoding constructor, which throws if the token is absent.
 * Application code builds instances with the one-argument constructor, and Companion.serializer
 * returns the shared $serializer for callers needing a KSerializer.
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
public final class GoogleAccountLinkRequest {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Non-null when built by the public constructor; the decoding constructor reaches its
     * assignment only after the mask shows the token was read.
     */
    private final String googleIdToken;

    public static final class $serializer implements GeneratedSerializer<GoogleAccountLinkRequest> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptorG = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.GoogleAccountLinkRequest", INSTANCE, 1);
            // The capitalised wire name differs from the field name; false declares the element
            // required, matching the mask test in the decoding constructor.
            serialDescriptorG.addElement("GoogleIdToken", false);
            descriptor = serialDescriptorG;
        }

        private $serializer() {}

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // One entry per element, in index order; index 0 is a plain string.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public GoogleAccountLinkRequest deserialize(Decoder decoder) {
            String strDecodeStringElement;
            int iDecodeElementIndex;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            // For ordered formats the token is read straight from index 0 and the mask is set to
            // 1.
            if (compositeDecoderBeginStructure.decodeSequentially()) {
                strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                iDecodeElementIndex = 1;
            } else {
                // Starts at null with mask 0, so an input with no token reaches the constructor as
                // mask 0 and fails there.
                strDecodeStringElement = null;
                boolean decoding = true;
                iDecodeElementIndex = 0;
                while (decoding) {
                    // Each pass asks for the next element index until the decoder reports
                    // DECODE_DONE; a repeated key overwrites the token and leaves the mask at 1.
                    int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decoding = false;
                    } else {
                        if (index != 0) {
                            // The descriptor has one element, so every index but 0 is rejected.
                            throw new UnknownFieldException(index);
                        }
                        strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                        iDecodeElementIndex |= 1;
                    }
                }
            }
            // Both branches meet here, so endStructure runs once for either path before the object
            // is built.
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            return new GoogleAccountLinkRequest(iDecodeElementIndex, strDecodeStringElement, null);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.internal.GeneratedSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, GoogleAccountLinkRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // Element writing is left to writeSelf between beginStructure and endStructure.
            GoogleAccountLinkRequest.writeSelf(value, compositeEncoderBeginStructure, serialDescriptor);
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the same singleton on every call.
         */
        public final KSerializer<GoogleAccountLinkRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final void writeSelf(GoogleAccountLinkRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The token is written unconditionally as element 0.
        output.encodeStringElement(serialDesc, 0, self.googleIdToken);
    }

    /**
     * Used only by deserialize. A mask of 0 fails the (seen & 1) check and throws a missing-field
     * error naming GoogleIdToken. A mask of 1 stores the decoded string.
     */
    public GoogleAccountLinkRequest(int seen, String googleIdToken, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.googleIdToken = googleIdToken;
    }

    /**
     * For application code: null is rejected here, whereas the decoding constructor only checks
     * the mask.
     */
    public GoogleAccountLinkRequest(String googleIdToken) {
        Intrinsics.checkNotNullParameter(googleIdToken, "googleIdToken");
        this.googleIdToken = googleIdToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoogleAccountLinkRequest)) {
            return false;
        }
        GoogleAccountLinkRequest googleAccountLinkRequest = (GoogleAccountLinkRequest) other;
        // Two requests are equal exactly when their token strings are equal; hashCode below uses
        // the same string.
        return Intrinsics.areEqual(this.googleIdToken, googleAccountLinkRequest.googleIdToken);
    }

    @Override
    public int hashCode() {
        return this.googleIdToken.hashCode();
    }

    @Override
    public String toString() {
        return "GoogleAccountLinkRequest(googleIdToken=" + this.googleIdToken + ")";
    }
}
