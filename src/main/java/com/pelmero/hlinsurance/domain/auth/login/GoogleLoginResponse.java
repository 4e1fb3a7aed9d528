/*
 * Holds the AuthenticateToken returned after a Google sign-in and converts it to and from a
 * structure with one required element named "Token". The nested $serializer handles both
 * directions. When decoding, it reads elements through a CompositeDecoder, records which ones were
 * seen in a bit mask, and passes that mask to the constructor that checks it. When encoding, it
 * opens a structure and delegates to the static write method. Companion.serializer() hands out the
 * single $serializer instance, whose descriptor is built once in its static block.
 */
package com.pelmero.hlinsurance.domain.auth.login;

import com.pelmero.hlinsurance.domain.auth.token.AuthenticateToken;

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
public final class GoogleLoginResponse {
    public static final Companion Companion = new Companion(null);
    private final AuthenticateToken token;

    public static final class $serializer implements GeneratedSerializer<GoogleLoginResponse> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Set by the static block below. Element index 0 is "Token", and that index must agree
         * with childSerializers, deserialize and write.
         */
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entries follow the descriptor's element indices: index 0 uses the AuthenticateToken
            // serializer.
            return new KSerializer[]{com.pelmero.hlinsurance.domain.auth.token.AuthenticateToken.$serializer.INSTANCE};
        }

        @Override
        public GoogleLoginResponse deserialize(Decoder decoder) {
            Object token;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // When the format can promise elements in declared order, the single-read path at the
            // end is taken. Otherwise elements are requested by index in whatever order the input
            // supplies them.
            if (!beginStructure.decodeSequentially()) {
                int i = 0;
                boolean reading = true;
                token = null;
                while (reading) {
                    // Each call returns the next element index or DECODE_DONE. Index 0 is the only
                    // known element, so any other index raises UnknownFieldException instead of
                    // being skipped.
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        // The earlier token is passed as the old value, so a repeated "Token"
                        // element is handed to the decoder together with the prior result. Bit 0
                        // of the mask records that the token arrived.
                        token = beginStructure.decodeSerializableElement(descriptor, 0, com.pelmero.hlinsurance.domain.auth.token.AuthenticateToken.$serializer.INSTANCE, token);
                        i |= 1;
                    }
                }
                beginStructure.endStructure(descriptor);
                // If the input had no Token, the mask stays 0 and the constructor throws a
                // missing-field exception rather than building an object with no token.
                return new GoogleLoginResponse(i, (AuthenticateToken) token, null);
            }
            // On the sequential path the single element is read directly with no old value, and
            // the mask is set to 1 because the element is taken as present.
            token = beginStructure.decodeSerializableElement(descriptor, 0, com.pelmero.hlinsurance.domain.auth.token.AuthenticateToken.$serializer.INSTANCE, null);
            beginStructure.endStructure(descriptor);
            return new GoogleLoginResponse(1, (AuthenticateToken) token, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, GoogleLoginResponse googleLoginResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(googleLoginResponse, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            GoogleLoginResponse.write(googleLoginResponse, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.login.GoogleLoginResponse", INSTANCE, 1);
            // Passing false marks the element as not optional, which is why the decoding
            // constructor insists on bit 0.
            pluginGeneratedSerialDescriptor.addElement("Token", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<GoogleLoginResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Used by decoding, where seen carries bit 0 for Token. For example, seen = 0 gives 0 & 1 = 0,
     * which is not 1, so throwMissingFieldException reports the missing element through the
     * descriptor.
     */
    public GoogleLoginResponse(int seen, AuthenticateToken token, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.token = token;
    }

    public static final void write(GoogleLoginResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The token is written at index 0 with the same serializer deserialize reads with, so
        // encoded output decodes back to an equal object.
        output.encodeSerializableElement(serialDesc, 0, AuthenticateToken.$serializer.INSTANCE, self.token);
    }

    public final AuthenticateToken getToken() {
        return this.token;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoogleLoginResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.token, ((GoogleLoginResponse) other).token);
    }

    @Override
    public int hashCode() {
        // Uses only the token, in step with equals.
        return this.token.hashCode();
    }

    @Override
    public String toString() {
        return "GoogleLoginResponse(token=" + this.token + ')';
    }
}
