/*
 * Carries a username, a password and an app type, each a ValueBox of String, and maps them to and
 * from three required serialized elements named "UserName", "Password" and "AppType". Each element
 * goes through SecureStringSerializer, both when write emits them in index order and when the
 * nested $serializer decodes them. Decoding sets one bit per element read, and the mask-checking
 * constructor rejects any mask short of 7. Callers use the null-checked public constructor, and
 * Companion.serializer exposes the shared $serializer instance.
 */
package com.pelmero.hlinsurance.domain.auth.deregister;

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
public final class EmailDeregisterOTPRequest {
    public static final Companion Companion = new Companion(null);
    private final ValueBox<String> username;
    private final ValueBox<String> password;
    private final ValueBox<String> appType;

    // Used by the generated serializer; seen1 is the bit mask of the fields that were read.
    public EmailDeregisterOTPRequest(int seen1, ValueBox username, ValueBox password, ValueBox appType, SerializationConstructorMarker serializationConstructorMarker) {
        // The required mask 7 is bits 0, 1 and 2 for UserName, Password and AppType. For example,
        // seen1 = 5 (username and appType only) gives 5 & 7 = 5, which is not 7, so the call
        // throws naming Password as missing.
        if (7 != (seen1 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.username = username;
        this.password = password;
        this.appType = appType;
    }

    /**
     * Rejects a null box for any of the three at once; what a box may hold is left to ValueBox and
     * the serializer.
     */
    public EmailDeregisterOTPRequest(ValueBox<String> username, ValueBox<String> password, ValueBox<String> appType) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(appType, "appType");
        this.username = username;
        this.password = password;
        this.appType = appType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailDeregisterOTPRequest)) {
            return false;
        }
        EmailDeregisterOTPRequest emailDeregisterOTPRequest = (EmailDeregisterOTPRequest) obj;
        // Short-circuits on the first field that differs, checking username, then password, then
        // appType.
        return Intrinsics.areEqual(this.username, emailDeregisterOTPRequest.username) && Intrinsics.areEqual(this.password, emailDeregisterOTPRequest.password) && Intrinsics.areEqual(this.appType, emailDeregisterOTPRequest.appType);
    }

    @Override
    public int hashCode() {
        // Uses the data-class weighting. With field hashes username 1, password 2 and appType 3,
        // this gives (1·31 + 2)·31 + 3 = 1026, so swapping two values changes the hash.
        return this.appType.hashCode() + ((this.password.hashCode() + (this.username.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "EmailDeregisterOTPRequest(username=" + this.username + ", password=" + this.password + ", appType=" + this.appType + ')';
    }

    public static final void write(EmailDeregisterOTPRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // One serializer instance is reused for all three elements. Indices 0 to 2 must stay
        // aligned with the addElement order in the descriptor.
        SecureStringSerializer secureStringSerializer = SecureStringSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 0, secureStringSerializer, self.username);
        output.encodeSerializableElement(serialDesc, 1, secureStringSerializer, self.password);
        output.encodeSerializableElement(serialDesc, 2, secureStringSerializer, self.appType);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<EmailDeregisterOTPRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<EmailDeregisterOTPRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.deregister.EmailDeregisterOTPRequest", INSTANCE, 3);
            // The order of these addElement calls fixes the indices used by write,
            // childSerializers and deserialize.
            serialDescriptor.addElement("UserName", false);
            serialDescriptor.addElement("Password", false);
            serialDescriptor.addElement("AppType", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Position i must hold the serializer for element i.
            KSerializer[] serializers = new KSerializer[3];
            SecureStringSerializer secureStringSerializer = SecureStringSerializer.INSTANCE;
            serializers[0] = secureStringSerializer;
            serializers[1] = secureStringSerializer;
            serializers[2] = secureStringSerializer;
            return serializers;
        }

        @Override
        public EmailDeregisterOTPRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            ValueBox<String> username;
            ValueBox<String> password;
            ValueBox<String> appType;
            int seen;
            if (input.decodeSequentially()) {
                SecureStringSerializer secureStringSerializer = SecureStringSerializer.INSTANCE;
                username = input.decodeSerializableElement(descriptor, 0, secureStringSerializer, null);
                password = input.decodeSerializableElement(descriptor, 1, secureStringSerializer, null);
                appType = input.decodeSerializableElement(descriptor, 2, secureStringSerializer, null);
                // Sequential mode reads all three elements in order, so every bit is set at once:
                // 1 | 2 | 4 = 7.
                seen = 7;
            } else {
                username = null;
                password = null;
                appType = null;
                seen = 0;
                boolean readMore = true;
                // Elements may arrive in any order. Each branch ORs in its own bit, so a repeated
                // key leaves the mask unchanged, and an index above 2 aborts with
                // UnknownFieldException.
                while (readMore) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        readMore = false;
                    } else if (index == 0) {
                        // The prior value is passed so the serializer can merge or overwrite it
                        // when the key repeats; the same holds for the other two branches.
                        username = input.decodeSerializableElement(descriptor, 0, SecureStringSerializer.INSTANCE, username);
                        seen |= 1;
                    } else if (index == 1) {
                        password = input.decodeSerializableElement(descriptor, 1, SecureStringSerializer.INSTANCE, password);
                        seen |= 2;
                    } else if (index == 2) {
                        appType = input.decodeSerializableElement(descriptor, 2, SecureStringSerializer.INSTANCE, appType);
                        seen |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // Any element still missing surfaces here as a missing-field error from the
            // constructor, naming each unset bit's element.
            return new EmailDeregisterOTPRequest(seen, username, password, appType, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, EmailDeregisterOTPRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            EmailDeregisterOTPRequest.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
