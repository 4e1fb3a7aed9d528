/*
 * Models one validation error from the authentication API. It has three required elements
 * serialized as key, Code and Message, and only key may be null. The nested serializer singleton
 * owns the descriptor. deserialize reads the elements either in one fixed pass or by index,
 * records each in a three-bit mask, and passes the mask to the marker constructor, which throws if
 * any bit is clear. serialize wraps writeSelf in a structure, and Companion.serializer returns the
 * same singleton. Only code has a getter; key and message show up only through equality, hashing
 * and toString.
 */
package com.pelmero.hlinsurance.data.auth.impl;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
public final class AuthValidationError {
    public static final Companion Companion = new Companion(null);
    private final String code;
    private final String key;
    private final String message;

    /**
     * Bits 0, 1 and 2 of seen stand for key, Code and Message. Input with key and Code but no
     * Message gives seen 3, and 3 & 7 = 3, not 7, so the exception fires. A key that is present
     * but null still sets bit 0.
     */
    public AuthValidationError(int seen, String key, String code, String message, SerializationConstructorMarker marker) {
        // Fails when any of the three required fields was missing from the input.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.key = key;
        this.code = code;
        this.message = message;
    }

    public static final void writeSelf(AuthValidationError self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // key goes through the nullable encoder, so a null key is written as null, while code and
        // message are written as plain strings. Indices 0 to 2 follow the descriptor order.
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.key);
        output.encodeStringElement(serialDesc, 1, self.code);
        output.encodeStringElement(serialDesc, 2, self.message);
    }

    public final String getCode() {
        return this.code;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthValidationError)) {
            return false;
        }
        AuthValidationError authValidationError = (AuthValidationError) other;
        // areEqual treats two null keys as equal instead of throwing.
        if (!Intrinsics.areEqual(this.key, authValidationError.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, authValidationError.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, authValidationError.message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String keyValue = this.key;
        // A null key contributes 0. With key null, code "A" (hash 65) and message "B" (hash 66),
        // the result is (0 * 31 + 65) * 31 + 66 = 2081.
        return ((((keyValue == null ? 0 : keyValue.hashCode()) * 31) + this.code.hashCode()) * 31) + this.message.hashCode();
    }

    public String toString() {
        return "AuthValidationError(key=" + this.key + ", code=" + this.code + ", message=" + this.message + ")";
    }

    public static final class $serializer implements GeneratedSerializer<AuthValidationError> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // The serializer exists before the descriptor because the descriptor takes it as an
            // argument.
            $serializer authValidationErrorSerializer = new $serializer();
            INSTANCE = authValidationErrorSerializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.data.auth.impl.AuthValidationError", authValidationErrorSerializer, 3);
            // All three elements are added as not optional, so each needs its bit. The serial
            // names differ in case: key is lowercase, while Code and Message are capitalized.
            serialDescriptor.addElement("key", false);
            serialDescriptor.addElement("Code", false);
            serialDescriptor.addElement("Message", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Positions in this array must match the descriptor indices, and only slot 0 is
            // wrapped as nullable to match the key element.
            KSerializer<?>[] serializers = new KSerializer[3];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            return serializers;
        }

        @Override
        public AuthValidationError deserialize(Decoder decoder) {
            int seen;
            String message;
            String code;
            Object key;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            String partialKey = null;
            // In sequential mode the decoder supplies all three elements in order, so the mask is
            // set straight to 7 with no per-element checks.
            if (compositeDecoder.decodeSequentially()) {
                key = compositeDecoder.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, null);
                String decodedCode = compositeDecoder.decodeStringElement(desc, 1);
                seen = 7;
                code = decodedCode;
                message = compositeDecoder.decodeStringElement(desc, 2);
            } else {
                String partialCode = null;
                String partialMessage = null;
                int seenFields = 0;
                boolean reading = true;
                // Index mode accepts elements in any order. Each known index stores its value and
                // sets its bit, and a repeated index overwrites the earlier value. An undeclared
                // index throws UnknownFieldException.
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        partialKey = compositeDecoder.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, partialKey);
                        seenFields |= 1;
                    } else if (index == 1) {
                        partialCode = compositeDecoder.decodeStringElement(desc, 1);
                        seenFields |= 2;
                    } else if (index != 2) {
                        throw new UnknownFieldException(index);
                    } else {
                        partialMessage = compositeDecoder.decodeStringElement(desc, 2);
                        seenFields |= 4;
                    }
                }
                key = partialKey;
                seen = seenFields;
                message = partialMessage;
                code = partialCode;
            }
            compositeDecoder.endStructure(desc);
            // The arguments go in constructor order, key, code, message, which is also the
            // descriptor order.
            return new AuthValidationError(seen, (String) key, code, message, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, AuthValidationError value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
            AuthValidationError.writeSelf(value, compositeEncoder, desc);
            compositeEncoder.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<AuthValidationError> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
