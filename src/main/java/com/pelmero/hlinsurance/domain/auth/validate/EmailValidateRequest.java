/*
 * Holds one email value wrapped in ValueBox and converts it to and from a structure with a single
 * required element named "Email". Encoding runs from serialize into writeSelf, which writes the
 * field through SecureStringSerializer. Decoding runs through deserialize, which collects the
 * value and a seen bitmask and then passes both to the mask-checking constructor. The nested
 * $serializer singleton owns the static descriptor that both directions read, and
 * Companion.serializer returns that same singleton.
 */
package com.pelmero.hlinsurance.domain.auth.validate;

import app.event.ValueBox;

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

import app.serial.SecureStringSerializer;

@Serializable
public final class EmailValidateRequest {
    private final ValueBox<String> email;

    public EmailValidateRequest(ValueBox<String> email) {
        this.email = email;
    }

    /**
     * deserialize calls this constructor with its seen mask, where bit 0 means "Email" was read.
     * If that bit is clear, throwMissingFieldException names the absent element from the
     * descriptor, so input without it never yields an instance; for example, mask 0 gives 0 & 1 ==
     * 0 and throws.
     */
    public EmailValidateRequest(int seen1, ValueBox<String> email, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.email = email;
    }

    public static final void writeSelf(EmailValidateRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Index 0 and SecureStringSerializer must agree with the descriptor and with the case 0
        // branch in deserialize, or the value would not round-trip.
        output.encodeSerializableElement(serialDesc, 0, SecureStringSerializer.INSTANCE, self.email);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmailValidateRequest)) return false;

        EmailValidateRequest request = (EmailValidateRequest) o;

        // areEqual treats two nulls as equal and otherwise defers to ValueBox.equals.
        if (!Intrinsics.areEqual(email, request.email)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return email.hashCode();
    }

    @Override
    public String toString() {
        return "EmailValidateRequest(email=" + email + ")";
    }

    /**
     * The private constructor leaves INSTANCE as the only instance, and it holds no per-call
     * state.
     */
    public static final class $serializer implements GeneratedSerializer<EmailValidateRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public EmailValidateRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor d = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(d);
            // One bit per element; with a single element, the full mask is 1.
            int seen1 = 0;
            boolean complete = false;
            ValueBox<String> email = null;
            // When the format guarantees ordered, complete input, the element is read directly and
            // the mask is set to full without asking for an index.
            if (input.decodeSequentially()) {
                // decoding sequentially
                email = input.decodeSerializableElement(d, 0, SecureStringSerializer.INSTANCE, null);
                seen1 = 1;
            } else {
                while (!complete) {
                    int idx = input.decodeElementIndex(d);
                    switch (idx) {
                        case CompositeDecoder.DECODE_DONE:
                            // no more elements
                            complete = true;
                            break;
                        case 0:
                            // The current value is passed as the previous one, so a repeated
                            // "Email" key is decoded again and the later result replaces the
                            // earlier one.
                            email = input.decodeSerializableElement(d, 0, SecureStringSerializer.INSTANCE, email);
                            seen1 |= 1;
                            break;
                        default:
                            // Any index other than 0 or the end marker fails the decode instead of
                            // being skipped.
                            throw new UnknownFieldException(idx);
                    }
                }
            }

            // The structure is closed before the constructor checks the mask, so a missing element
            // is reported only after the input is finished.
            input.endStructure(d);
            return new EmailValidateRequest(seen1, email, null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{SecureStringSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, EmailValidateRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor d = getDescriptor();
            // writeSelf opens nothing itself and relies on being called between this
            // beginStructure and the endStructure below.
            CompositeEncoder output = encoder.beginStructure(d);
            EmailValidateRequest.writeSelf(value, output, d);
            output.endStructure(d);
        }

        static {
            // INSTANCE is already assigned here because its initializer comes earlier in the
            // class; the final 1 is the element count.
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.validate.EmailValidateRequest", INSTANCE, 1);
            // "Email" is the external key, and false marks it required, which is why bit 0 is
            // demanded.
            d.addElement("Email", false);
            descriptor = d;
        }
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<EmailValidateRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
