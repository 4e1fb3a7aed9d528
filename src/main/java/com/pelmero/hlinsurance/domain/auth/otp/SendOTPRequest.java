/*
 * Wraps a phone value for a one-time-code request and converts it to and from
 * kotlinx.serialization formats as a single required element keyed Phone. The value is a
 * ValueBox<String> written and read through SecureStringSerializer, the same serializer
 * ConfirmOTPRequest uses for its Phone element. The nested $serializer builds the descriptor, and
 * it decodes either sequentially or through an index loop. It passes a one-bit mask to the
 * checking constructor. Encoding runs through writeSelf.
 */
package com.pelmero.hlinsurance.domain.auth.otp;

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
public final class SendOTPRequest {

    public static final Companion Companion = new Companion(null);
    /**
     * Element 0 of the descriptor and the only state. Equality, hashing and text form all derive
     * from it.
     */
    private final ValueBox<String> phone;

    /**
     * Decoding constructor. Bit 0 of seen marks Phone as read. A mask of 0 throws a missing-field
     * exception that names this descriptor.
     */
    public SendOTPRequest(int seen, ValueBox<String> phone, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SendOTPRequest.$serializer.INSTANCE.getDescriptor());
        }
        this.phone = phone;
    }

    /**
     * The public constructor refuses a null phone, so instances built here can be hashed without a
     * null check.
     */
    public SendOTPRequest(ValueBox<String> phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.phone = phone;
    }

    public static final void writeSelf(SendOTPRequest sendOTPRequest, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(sendOTPRequest, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Index 0 and SecureStringSerializer must match the descriptor and childSerializers, or
        // the value lands under the wrong key.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, SecureStringSerializer.INSTANCE, sendOTPRequest.phone);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendOTPRequest)) {
            return false;
        }
        // Uses the null-safe Intrinsics.areEqual. The result still depends on ValueBox's own
        // equals.
        return Intrinsics.areEqual(this.phone, ((SendOTPRequest) obj).phone);
    }

    @Override
    public int hashCode() {
        // Delegates to the box's hash. This would throw if phone were null, which only the
        // unchecked decoding constructor could allow.
        return this.phone.hashCode();
    }

    @Override
    public String toString() {
        // Shows the box through its own toString, so what appears depends on ValueBox.
        return "SendOTPRequest(phone=" + this.phone + ")";
    }

    public static final class $serializer implements GeneratedSerializer<SendOTPRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // A descriptor with one required element, named Phone in encoded data.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.otp.SendOTPRequest", serializer, 1);
            serialDescriptor.addElement("Phone", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // A single entry, at index 0, matching the one element.
            return new KSerializer[]{SecureStringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SendOTPRequest deserialize(Decoder decoder) {
            int mask;
            Object phone;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // Sequential mode supplies element 0 directly, so the mask is set to 1 outright.
            if (input.decodeSequentially()) {
                phone = input.decodeSerializableElement(desc, 0, SecureStringSerializer.INSTANCE, (Object) null);
                mask = 1;
            } else {
                boolean reading = true;
                mask = 0;
                // phoneValue starts null and is passed back as the previous value on each read. A
                // repeated Phone key is decoded again, and its bit is simply set again.
                Object phoneValue = null;
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        phoneValue = input.decodeSerializableElement(desc, 0, SecureStringSerializer.INSTANCE, phoneValue);
                        mask |= 1;
                    } else {
                        // Any index other than 0 aborts decoding with this exception.
                        throw new UnknownFieldException(index);
                    }
                }
                phone = phoneValue;
            }
            input.endStructure(desc);
            // The raw result is cast to the boxed type. If the loop never saw Phone, the mask is 0
            // and the constructor throws.
            return new SendOTPRequest(mask, (ValueBox<String>) phone, null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, SendOTPRequest sendOTPRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(sendOTPRequest, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Brackets writeSelf between beginStructure and endStructure on the same descriptor.
            SendOTPRequest.writeSelf(sendOTPRequest, output, desc);
            output.endStructure(desc);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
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

        /**
         * Gives callers the shared singleton for use with a format's encode or decode calls.
         */
        public final KSerializer<SendOTPRequest> serializer() {
            return SendOTPRequest.$serializer.INSTANCE;
        }
    }
}
