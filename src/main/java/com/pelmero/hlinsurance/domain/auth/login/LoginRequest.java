/*
 * Carries the email and password for a credential login. Each value is held in a ValueBox, and
 * both are encoded and decoded with SecureStringSerializer under the element names "UserName" and
 * "Password". The nested $serializer reads elements either in any order or sequentially, tracks
 * which ones arrived in a two-bit mask, and passes the mask to a constructor that rejects missing
 * ones. Its serialize method delegates to the static write method. The public two-argument
 * constructor builds requests in code, and the four-argument one serves decoding.
 */
package com.pelmero.hlinsurance.domain.auth.login;

import app.event.ValueBox;
import app.serial.SecureStringSerializer;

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
public final class LoginRequest {
    public static final Companion Companion = new Companion(null);
    private final ValueBox<String> email;
    private final ValueBox<String> password;

    public static final class $serializer implements GeneratedSerializer<LoginRequest> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Index 0 is "UserName", which holds the email field, and index 1 is "Password".
         * childSerializers, deserialize and write all rely on these indices.
         */
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One entry per element in index order, and both are SecureStringSerializer.
            return new KSerializer[]{SecureStringSerializer.INSTANCE, SecureStringSerializer.INSTANCE};
        }

        @Override
        public LoginRequest deserialize(Decoder decoder) {
            int i;
            Object password;
            Object email;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // The loop below handles input in any order. The else branch reads both elements
            // positionally when the format promises declared order.
            if (!beginStructure.decodeSequentially()) {
                email = null;
                password = null;
                boolean reading = true;
                i = 0;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        // Sets bit 0 for index 0. The earlier email is passed as the old value, so
                        // a repeated element goes to the decoder together with the prior result.
                        email = beginStructure.decodeSerializableElement(descriptor, 0, SecureStringSerializer.INSTANCE, email);
                        i |= 1;
                    } else if (decodeElementIndex == 1) {
                        password = beginStructure.decodeSerializableElement(descriptor, 1, SecureStringSerializer.INSTANCE, password);
                        // Sets bit 1 for index 1. Once both elements have arrived, the mask is 1 |
                        // 2 = 3.
                        i |= 2;
                    } else {
                        // Unrecognised indices are rejected instead of ignored, so an unknown
                        // element fails the whole decode.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            } else {
                email = beginStructure.decodeSerializableElement(descriptor, 0, SecureStringSerializer.INSTANCE, (Object) null);
                password = beginStructure.decodeSerializableElement(descriptor, 1, SecureStringSerializer.INSTANCE, (Object) null);
                // On the sequential path both elements are read in order and both are marked
                // present with the value 3.
                i = 3;
            }
            // Both paths close the structure here before the object is built.
            beginStructure.endStructure(descriptor);
            return new LoginRequest(i, (ValueBox) email, (ValueBox) password, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, LoginRequest loginRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(loginRequest, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            LoginRequest.write(loginRequest, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.login.LoginRequest", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("UserName", false);
            pluginGeneratedSerialDescriptor.addElement("Password", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<LoginRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Example: input with only UserName gives seen = 1. Since 1 & 3 = 1, which is not 3, a
     * missing-field exception is thrown, and the descriptor lets it name Password as absent.
     */
    public LoginRequest(int seen, ValueBox<String> email, ValueBox<String> password, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.email = email;
        this.password = password;
    }

    public static final void write(LoginRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Email and then password are written at indices 0 and 1 with the serializer the decoder
        // expects, keeping encoding and decoding symmetric.
        SecureStringSerializer secureStringSerializer = SecureStringSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 0, secureStringSerializer, self.email);
        output.encodeSerializableElement(serialDesc, 1, secureStringSerializer, self.password);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginRequest)) {
            return false;
        }
        LoginRequest loginRequest = (LoginRequest) other;
        // Both holders must be equal, and the order of checks does not change the result.
        return Intrinsics.areEqual(this.email, loginRequest.email) && Intrinsics.areEqual(this.password, loginRequest.password);
    }

    @Override
    public int hashCode() {
        // For example, an email hash of 4 and a password hash of 7 give 4*31+7 = 131. Swapping the
        // values generally gives a different hash.
        return (this.email.hashCode() * 31) + this.password.hashCode();
    }

    @Override
    public String toString() {
        return "LoginRequest(email=" + this.email + ", password=" + this.password + ')';
    }

    /**
     * Null arguments fail at once with an exception naming the parameter, so objects made here
     * satisfy the dereferences in hashCode.
     */
    public LoginRequest(ValueBox<String> email, ValueBox<String> password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.email = email;
        this.password = password;
    }
}
