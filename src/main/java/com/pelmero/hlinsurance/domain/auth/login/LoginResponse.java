/*
 * Holds the result of a credential login: an AuthenticateToken plus a flag telling whether the
 * password must be changed. These are exchanged as the required elements "Token" and
 * "RequireChangePassword". The nested $serializer decodes elements in any order into locals,
 * records their presence in a two-bit mask, and hands the mask to a constructor that throws when
 * either element is missing. Its serialize method delegates to the static write method. The flag
 * goes through the primitive boolean element calls, while the token uses the AuthenticateToken
 * serializer.
 */
package com.pelmero.hlinsurance.domain.auth.login;

import com.pelmero.hlinsurance.domain.auth.token.AuthenticateToken;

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
public final class LoginResponse {
    public static final Companion Companion = new Companion(null);
    private final boolean shouldResetPassword;
    private final AuthenticateToken token;

    public static final class $serializer implements GeneratedSerializer<LoginResponse> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Filled by the static block. Index 0 is "Token" and index 1 is "RequireChangePassword",
         * and deserialize, write and childSerializers all follow that order.
         */
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // BooleanSerializer describes index 1 here, but write and deserialize handle that
            // element with the boolean element calls directly.
            return new KSerializer[]{com.pelmero.hlinsurance.domain.auth.token.AuthenticateToken.$serializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public LoginResponse deserialize(Decoder decoder) {
            int i;
            Object token;
            boolean shouldResetPassword;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            if (!beginStructure.decodeSequentially()) {
                boolean reading = true;
                Object decodedToken = null;
                // These defaults are only placeholders. If index 1 never arrives, bit 1 stays
                // clear and the constructor throws, so false is never used silently.
                shouldResetPassword = false;
                token = null;
                i = 0;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        // decodedToken is passed back as the old value for a repeated Token
                        // element, and it is copied into token after the loop.
                        decodedToken = beginStructure.decodeSerializableElement(descriptor, 0, com.pelmero.hlinsurance.domain.auth.token.AuthenticateToken.$serializer.INSTANCE, decodedToken);
                        i |= 1;
                    } else if (decodeElementIndex == 1) {
                        // A boolean read takes no old value, so a repeated flag element simply
                        // overwrites the earlier one.
                        shouldResetPassword = beginStructure.decodeBooleanElement(descriptor, 1);
                        i |= 2;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                token = decodedToken;
            } else {
                token = beginStructure.decodeSerializableElement(descriptor, 0, com.pelmero.hlinsurance.domain.auth.token.AuthenticateToken.$serializer.INSTANCE, (Object) null);
                shouldResetPassword = beginStructure.decodeBooleanElement(descriptor, 1);
                // On the sequential path both elements are read in declared order and the mask is
                // set to 3, marking both present.
                i = 3;
            }
            beginStructure.endStructure(descriptor);
            // The mask decides whether construction succeeds, whichever path filled it.
            return new LoginResponse(i, (AuthenticateToken) token, shouldResetPassword, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, LoginResponse loginResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(loginResponse, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            LoginResponse.write(loginResponse, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.login.LoginResponse", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("Token", false);
            pluginGeneratedSerialDescriptor.addElement("RequireChangePassword", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<LoginResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bit 0 of seen stands for Token and bit 1 for RequireChangePassword. For example, seen = 2
     * gives 2 & 3 = 2, which is not 3, so input carrying only the flag fails to decode.
     */
    public LoginResponse(int seen, AuthenticateToken token, boolean shouldResetPassword, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.token = token;
        this.shouldResetPassword = shouldResetPassword;
    }

    public static final void write(LoginResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, AuthenticateToken.$serializer.INSTANCE, self.token);
        // The token is written first and then the flag, matching the indices the decoder expects.
        output.encodeBooleanElement(serialDesc, 1, self.shouldResetPassword);
    }

    public final boolean getShouldResetPassword() {
        return this.shouldResetPassword;
    }

    public final AuthenticateToken getToken() {
        return this.token;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginResponse)) {
            return false;
        }
        LoginResponse loginResponse = (LoginResponse) other;
        // Objects are equal only when the tokens are equal and the flags match.
        return Intrinsics.areEqual(this.token, loginResponse.token) && this.shouldResetPassword == loginResponse.shouldResetPassword;
    }

    @Override
    public int hashCode() {
        // Hash = token hash * 31, plus 1 when the flag is true and 0 when it is false. For
        // example, a token hash of 10 with the flag set gives 311.
        int hashCode = this.token.hashCode() * 31;
        boolean resetFlag = this.shouldResetPassword;
        return hashCode + (resetFlag ? 1 : 0);
    }

    @Override
    public String toString() {
        return "LoginResponse(token=" + this.token + ", shouldResetPassword=" + this.shouldResetPassword + ')';
    }
}
