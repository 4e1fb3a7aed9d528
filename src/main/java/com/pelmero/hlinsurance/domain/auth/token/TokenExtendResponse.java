/*
 * Wraps the single "RefreshToken" string of a token-extend reply and maps it to and from
 * kotlinx.serialization formats. The $serializer singleton, reached through
 * Companion.serializer(), reads the one element while tracking its presence in a mask. It then
 * passes the mask to the checking constructor, which throws if the element never arrived. Writing
 * goes through serialize, which brackets the static writeSelf between beginStructure and
 * endStructure. Equality, hashing and the text form depend only on the refresh token string.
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
public final class TokenExtendResponse {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String refreshToken;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Hands out the shared INSTANCE on each call.
         */
        public final KSerializer<TokenExtendResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<TokenExtendResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // One element, added as required. Its index 0 is the index deserialize and writeSelf
            // use.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.token.TokenExtendResponse", INSTANCE, 1);
            serialDescriptor.addElement("RefreshToken", false);
            descriptor = serialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // StringSerializer for index 0, in line with the decodeStringElement and
            // encodeStringElement calls below.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public TokenExtendResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            // Bit mask of the fields read so far
            int seen1 = 1;
            String refreshToken;
            // In sequential mode the element is read by position, with no index lookup.
            if (compositeDecoder.decodeSequentially()) {
                refreshToken = compositeDecoder.decodeStringElement(desc, 0);
            } else {
                refreshToken = null;
                seen1 = 0;
                boolean continueLoop = true;
                while (continueLoop) {
                    int index = compositeDecoder.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        continueLoop = false;
                    } else if (index == 0) {
                        // A repeated key overwrites the earlier string, and the mask bit stays
                        // set.
                        refreshToken = compositeDecoder.decodeStringElement(desc, 0);
                        seen1 |= 1;
                    } else {
                        // Any index other than 0 is rejected with an exception.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(desc);
            // Example: an empty object ends the loop at once with the mask at 0, so the
            // constructor throws a missing-field exception.
            return new TokenExtendResponse(seen1, refreshToken, null);
        }

        @Override
        public void serialize(Encoder encoder, TokenExtendResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            TokenExtendResponse.writeSelf(value, compositeEncoder, desc);
            compositeEncoder.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * With a mask of 1, 1 & 1 = 1 and the check passes. A mask of 0 throws before the field is
     * assigned.
     */
    public TokenExtendResponse(int seen1, String refreshToken, SerializationConstructorMarker serializationConstructorMarker) {
        // The refresh token is required
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.refreshToken = refreshToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public static final void writeSelf(TokenExtendResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Must run inside a structure opened with the same descriptor, which serialize sets up.
        output.encodeStringElement(serialDesc, 0, self.refreshToken);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TokenExtendResponse)) {
            return false;
        }
        // Compares the two strings, tolerating null on either side.
        return Intrinsics.areEqual(this.refreshToken, ((TokenExtendResponse) other).refreshToken);
    }

    @Override
    public int hashCode() {
        // Uses only the string's hash, in line with equals comparing only this field.
        return this.refreshToken.hashCode();
    }

    @Override
    public String toString() {
        return "TokenExtendResponse(refreshToken=" + this.refreshToken + ")";
    }
}
