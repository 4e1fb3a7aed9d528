/*
 * Holds a pair of tokens, each in a ValueBox<String>, and converts the pair to and from
 * kotlinx.serialization formats under the keys "Access" and "Refresh". The nested $serializer
 * singleton, reached through Companion.serializer(), owns the descriptor. Its deserialize reads
 * the elements and records which ones arrived in a bit mask, then hands the mask and values to the
 * four-argument constructor, which rejects the object unless both were seen. Its serialize opens a
 * structure, passes the element writes to the static writeSelf and closes the structure. Both
 * elements use SecureStringSerializer in each direction, so reading and writing stay symmetric.
 */
package com.pelmero.hlinsurance.domain.auth.token;

import app.event.ValueBox;
import app.serial.SecureStringSerializer;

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
public final class AuthenticateToken {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final ValueBox<String> accessToken;
    private final ValueBox<String> refreshToken;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the one shared $serializer.INSTANCE rather than building a new serializer per
         * call.
         */
        public final KSerializer<AuthenticateToken> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AuthenticateToken> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block below. Its element indexes 0 and 1 are the indexes
         * deserialize and writeSelf use, so reordering the addElement calls would swap the two
         * fields on the wire.
         */
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // The element count 2 must match the number of addElement calls. Both elements are
            // added as non-optional (false), in line with the constructor's mask check.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.token.AuthenticateToken", INSTANCE, 2);
            serialDescriptor.addElement("Access", false);
            serialDescriptor.addElement("Refresh", false);
            descriptor = serialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order follows the descriptor: index 0 is the access token and index 1 is the
            // refresh token.
            return new KSerializer[]{SecureStringSerializer.INSTANCE, SecureStringSerializer.INSTANCE};
        }

        @Override
        public AuthenticateToken deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            ValueBox<String> accessToken;
            ValueBox<String> refreshToken;
            // Bit mask of the fields read so far: 1 = access token, 2 = refresh token
            int seen1;
            // When the decoder reports that elements arrive in declaration order, both are read by
            // position and the mask is set to 3 with no index checks.
            if (compositeDecoder.decodeSequentially()) {
                SecureStringSerializer serializer = SecureStringSerializer.INSTANCE;
                accessToken = compositeDecoder.decodeSerializableElement(desc, 0, serializer, null);
                refreshToken = compositeDecoder.decodeSerializableElement(desc, 1, serializer, null);
                seen1 = 3;
            } else {
                refreshToken = null;
                accessToken = null;
                seen1 = 0;
                boolean continueLoop = true;
                while (continueLoop) {
                    int index = compositeDecoder.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        continueLoop = false;
                    } else if (index == 0) {
                        // The earlier value is passed as the old value, so a repeated "Access" key
                        // is decoded again instead of rejected, and the mask bit simply stays set.
                        accessToken = compositeDecoder.decodeSerializableElement(desc, 0, SecureStringSerializer.INSTANCE, accessToken);
                        seen1 |= 1;
                    } else if (index == 1) {
                        refreshToken = compositeDecoder.decodeSerializableElement(desc, 1, SecureStringSerializer.INSTANCE, refreshToken);
                        seen1 |= 2;
                    } else {
                        // Any index other than 0 or 1 stops decoding with an exception.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure opened by beginStructure, only after every element has been
            // consumed.
            compositeDecoder.endStructure(desc);
            // Example: input with only "Access" leaves the mask at 1, so the constructor throws a
            // missing-field exception for the other element.
            return new AuthenticateToken(seen1, accessToken, refreshToken, null);
        }

        @Override
        public void serialize(Encoder encoder, AuthenticateToken value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            AuthenticateToken.writeSelf(value, compositeEncoder, desc);
            compositeEncoder.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Takes the presence mask from deserialize. A mask of 3 gives 3 & 3 = 3 and passes, while a
     * mask of 2 (refresh only) gives 2 != 3 and throws before either field is assigned.
     */
    public AuthenticateToken(int seen1, ValueBox accessToken, ValueBox refreshToken, SerializationConstructorMarker serializationConstructorMarker) {
        // Both fields are required
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public final ValueBox<String> getAccessToken() {
        return this.accessToken;
    }

    public final ValueBox<String> getRefreshToken() {
        return this.refreshToken;
    }

    /**
     * Writes index 0 and then index 1 with SecureStringSerializer. The caller must already have
     * opened a structure on output with this descriptor, as serialize does.
     */
    public static final void writeSelf(AuthenticateToken self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        SecureStringSerializer serializer = SecureStringSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 0, serializer, self.accessToken);
        output.encodeSerializableElement(serialDesc, 1, serializer, self.refreshToken);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthenticateToken)) {
            return false;
        }
        AuthenticateToken authenticateToken = (AuthenticateToken) other;
        // Intrinsics.areEqual is null-tolerant and otherwise calls ValueBox.equals, so equality
        // rests on how ValueBox compares its contents.
        if (!Intrinsics.areEqual(this.accessToken, authenticateToken.accessToken)) {
            return false;
        }
        return Intrinsics.areEqual(this.refreshToken, authenticateToken.refreshToken);
    }

    @Override
    public int hashCode() {
        // Combines the hashes as access * 31 + refresh, covering the same two fields that equals
        // compares.
        return (this.accessToken.hashCode() * 31) + this.refreshToken.hashCode();
    }

    @Override
    public String toString() {
        // Embeds each ValueBox's own toString, so what the tokens look like in this text depends
        // on that class.
        return "AuthenticateToken(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ")";
    }
}
