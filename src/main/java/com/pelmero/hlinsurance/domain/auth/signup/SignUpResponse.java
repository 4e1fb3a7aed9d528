/*
 * Wraps the single AuthenticateToken returned by a sign-up and converts it to and from
 * kotlinx.serialization formats under the key "Token". The class's only constructor takes a
 * presence mask, and the nested $serializer's deserialize method is what supplies that mask.
 * serialize writes the token through writeSelf inside a begin/end structure pair. getToken exposes
 * the value, and equality, hashing and the string form all rest on it.
 */
package com.pelmero.hlinsurance.domain.auth.signup;

import com.pelmero.hlinsurance.domain.auth.token.AuthenticateToken;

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

@Serializable
public final class SignUpResponse {
    /**
     * SignUpResponse.Companion.serializer() is the entry point for formats that need this class's
     * serializer.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * The only state; equals, hashCode and toString all read it directly.
     */
    private final AuthenticateToken token;

    /**
     * Writes the token as element 0 with AuthenticateToken's own serializer; there are no nullable
     * elements to handle.
     */
    public static final void writeSelf(SignUpResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, AuthenticateToken.$serializer.INSTANCE, self.token);
    }

    public final AuthenticateToken getToken() {
        return this.token;
    }

    /**
     * Two responses are equal exactly when their tokens are equal under the null-safe
     * Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignUpResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, ((SignUpResponse) other).token)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The token's own hash is returned unchanged, so equal tokens give equal response hashes.
        return this.token.hashCode();
    }

    @Override
    public String toString() {
        return "SignUpResponse(token=" + this.token + ')';
    }

    /**
     * Stateless singleton; the static block creates INSTANCE and a one-element descriptor once.
     */
    public static final class $serializer implements GeneratedSerializer<SignUpResponse> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.signup.SignUpResponse", serializer, 1);
            // Element 0 is non-optional, so the mask constructor requires its bit.
            pluginGeneratedSerialDescriptor.addElement("Token", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One entry, at index 0, matching the token element.
            return new KSerializer[]{AuthenticateToken.$serializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Decodes the token and records its presence as bit 1, then hands both to the mask
         * constructor.
         */
        @Override
        public SignUpResponse deserialize(Decoder decoder) {
            int seenMask;
            Object token;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // On the in-order path the token is read once and the mask is 1; otherwise the loop
            // sets bit 1 only when index 0 appears, and any other index throws
            // UnknownFieldException.
            if (composite.decodeSequentially()) {
                seenMask = 1;
                token = composite.decodeSerializableElement(descriptor, 0, AuthenticateToken.$serializer.INSTANCE, (Object) null);
            } else {
                token = null;
                seenMask = 0;
                boolean reading = true;
                while (reading) {
                    int decodeElementIndex = composite.decodeElementIndex(descriptor);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        // The earlier token is passed back as the old value, so a repeated "Token"
                        // key decodes again without changing the mask.
                        token = composite.decodeSerializableElement(descriptor, 0, AuthenticateToken.$serializer.INSTANCE, token);
                        seenMask |= 1;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // The structure is closed before construction, so the decoder is finished even if the
            // mask check fails.
            composite.endStructure(descriptor);
            return new SignUpResponse(seenMask, (AuthenticateToken) token, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, SignUpResponse signUpResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(signUpResponse, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            SignUpResponse.writeSelf(signUpResponse, composite, descriptor);
            composite.endStructure(descriptor);
        }
    }

    /**
     * Requires bit 1. An input without "Token" leaves the mask at 0, and 0 & 1 = 0, so a
     * missing-field exception is thrown from the descriptor; the token is not checked for null
     * here.
     */
    public SignUpResponse(int seenMask, AuthenticateToken authenticateToken, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.token = authenticateToken;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared $serializer instance.
         */
        public final KSerializer<SignUpResponse> serializer() {
            return SignUpResponse.$serializer.INSTANCE;
        }
    }
}
