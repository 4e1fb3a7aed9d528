/*
 * Wraps the single "AccessToken" string of a token-refresh reply and converts it to and from
 * kotlinx.serialization formats. The $serializer singleton, returned by Companion.serializer(),
 * decodes the element either by position or by index lookup and notes its presence in a mask. The
 * mask-checking constructor then throws if the element was absent. Encoding wraps the static
 * writeSelf between beginStructure and endStructure. Equality, hashing and toString all use only
 * the access token.
 */
package com.pelmero.hlinsurance.domain.auth.token;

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
public final class TokenRefreshResponse {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String accessToken;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the single shared serializer instance.
         */
        public final KSerializer<TokenRefreshResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<TokenRefreshResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // The descriptor declares exactly one required element. Index 0 here is the index both
            // the decode and encode paths rely on.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.token.TokenRefreshResponse", INSTANCE, 1);
            serialDescriptor.addElement("AccessToken", false);
            descriptor = serialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // String serialization for index 0, consistent with the string-element calls in
            // deserialize and writeSelf.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public TokenRefreshResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            // Bit mask of the fields read so far
            int seen1 = 1;
            String accessToken;
            // A sequential decoder delivers the element in order, so it is read at index 0
            // directly.
            if (compositeDecoder.decodeSequentially()) {
                accessToken = compositeDecoder.decodeStringElement(desc, 0);
            } else {
                accessToken = null;
                seen1 = 0;
                boolean continueLoop = true;
                while (continueLoop) {
                    int index = compositeDecoder.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        continueLoop = false;
                    } else if (index == 0) {
                        // If the key appears twice, the last string wins, and the mask is
                        // unaffected.
                        accessToken = compositeDecoder.decodeStringElement(desc, 0);
                        seen1 |= 1;
                    } else {
                        // Indexes beyond 0 mean the input holds a field this type does not
                        // declare.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(desc);
            // Example: input that closes without "AccessToken" leaves the mask at 0, and
            // construction fails with a missing-field exception.
            return new TokenRefreshResponse(seen1, accessToken, null);
        }

        @Override
        public void serialize(Encoder encoder, TokenRefreshResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            TokenRefreshResponse.writeSelf(value, compositeEncoder, desc);
            compositeEncoder.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * The check passes only when bit 1 is set. A mask of 0 throws here, before accessToken is
     * assigned.
     */
    public TokenRefreshResponse(int seen1, String accessToken, SerializationConstructorMarker serializationConstructorMarker) {
        // The access token is required
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.accessToken = accessToken;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public static final void writeSelf(TokenRefreshResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Expects output to be inside a structure opened with serialDesc, as serialize arranges.
        output.encodeStringElement(serialDesc, 0, self.accessToken);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TokenRefreshResponse) {
            // Compares the two strings, tolerating null on either side.
            return Intrinsics.areEqual(this.accessToken, ((TokenRefreshResponse) other).accessToken);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Derives the hash from the access token alone, matching what equals compares.
        return this.accessToken.hashCode();
    }

    @Override
    public String toString() {
        return "TokenRefreshResponse(accessToken=" + this.accessToken + ")";
    }
}
