/*
 * Carries the three values of a one-time-code confirmation (phone, prefix and code) and converts
 * it to and from kotlinx.serialization formats under the keys Phone, PassCodePrefix and PassCode.
 * Each value is a ValueBox<String> written and read through SecureStringSerializer. The nested
 * $serializer singleton holds the descriptor. Its serialize delegates to writeSelf, and its
 * deserialize collects elements into a bit mask. The decoding constructor then checks that mask.
 * Element indexes 0, 1 and 2 must stay in the same order in the descriptor, writeSelf,
 * childSerializers and both decode branches.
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
public final class ConfirmOTPRequest {

    /**
     * Static holder whose serializer() returns the shared $serializer, the entry point callers use
     * to encode or decode this type.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Elements 0, 1 and 2 of the descriptor, in this order. Each one is boxed and uses
     * SecureStringSerializer rather than a plain string serializer.
     */
    private final ValueBox<String> phone;
    private final ValueBox<String> prefix;
    private final ValueBox<String> code;

    /**
     * Decoding constructor. Bit 0 of seen marks phone, bit 1 marks prefix and bit 2 marks code, so 7
     * means all three were read. A mask of 5 lacks bit 1, so a missing PassCodePrefix throws here
     * before any field is set.
     */
    public ConfirmOTPRequest(int seen, ValueBox<String> phone, ValueBox<String> prefix, ValueBox<String> code, SerializationConstructorMarker serializationConstructorMarker) {
        // Masking with 7 keeps only the three known bits, so a caller that sets higher bits does
        // not change the outcome.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ConfirmOTPRequest.$serializer.INSTANCE.getDescriptor());
        }
        this.phone = phone;
        this.prefix = prefix;
        this.code = code;
    }

    /**
     * Rejects a null argument before assigning anything. Instances built here therefore always
     * hold three non-null boxes, which hashCode dereferences without checks.
     */
    public ConfirmOTPRequest(ValueBox<String> phone, ValueBox<String> prefix, ValueBox<String> code) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(code, "code");
        this.phone = phone;
        this.prefix = prefix;
        this.code = code;
    }

    /**
     * Writes the elements strictly by index 0, 1, 2. Reordering these calls without also changing
     * the addElement order would put values under the wrong keys.
     */
    public static final void writeSelf(ConfirmOTPRequest confirmOTPRequest, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(confirmOTPRequest, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");

        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, SecureStringSerializer.INSTANCE, confirmOTPRequest.phone);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, SecureStringSerializer.INSTANCE, confirmOTPRequest.prefix);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, SecureStringSerializer.INSTANCE, confirmOTPRequest.code);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmOTPRequest)) {
            return false;
        }
        ConfirmOTPRequest confirmOTPRequest = (ConfirmOTPRequest) obj;
        // Compares field by field with the null-safe Intrinsics.areEqual and stops at the first
        // mismatch. Equality therefore rests on ValueBox's own equals.
        if (!Intrinsics.areEqual(this.phone, confirmOTPRequest.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prefix, confirmOTPRequest.prefix)) {
            return false;
        }
        return Intrinsics.areEqual(this.code, confirmOTPRequest.code);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination. For example, field hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        return (((this.phone.hashCode() * 31) + this.prefix.hashCode()) * 31) + this.code.hashCode();
    }

    @Override
    public String toString() {
        // Each box appears through its own toString, so what is shown for phone and code depends
        // on ValueBox.
        return "ConfirmOTPRequest(phone=" + this.phone + ", prefix=" + this.prefix + ", code=" + this.code + ")";
    }

    /**
     * Singleton serializer. It is reached through Companion.serializer() and through the decoding
     * constructor's missing-field check.
     */
    public static final class $serializer implements GeneratedSerializer<ConfirmOTPRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is set first because the descriptor constructor takes the serializer
            // itself.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.otp.ConfirmOTPRequest", serializer, 3);
            // The false flag makes every element required. The serial names, not the field names,
            // are the keys seen in encoded data.
            serialDescriptor.addElement("Phone", false);
            serialDescriptor.addElement("PassCodePrefix", false);
            serialDescriptor.addElement("PassCode", false);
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
            // One serializer instance serves all three positions, and the array order matches the
            // element indexes.
            SecureStringSerializer serializer = SecureStringSerializer.INSTANCE;
            return new KSerializer[]{serializer, serializer, serializer};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public ConfirmOTPRequest deserialize(Decoder decoder) {
            int mask;
            Object code;
            Object prefix;

            Object phone;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // Sequential mode means the format supplies every element in index order. The mask is
            // therefore set to 7 without tracking individual reads.
            if (input.decodeSequentially()) {
                SecureStringSerializer serializer = SecureStringSerializer.INSTANCE;
                phone = input.decodeSerializableElement(desc, 0, serializer, (Object) null);
                prefix = input.decodeSerializableElement(desc, 1, serializer, (Object) null);
                code = input.decodeSerializableElement(desc, 2, serializer, (Object) null);
                mask = 7;
            } else {
                Object phoneValue = null;
                Object codeValue = null;
                Object prefixValue = null;
                int seen = 0;
                boolean reading = true;
                // Reads keys in any order until DECODE_DONE, OR-ing one bit per element. Input
                // with only PassCode and Phone ends with 4|1 = 5, and the constructor then throws
                // for the missing PassCodePrefix.
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        phoneValue = input.decodeSerializableElement(desc, 0, SecureStringSerializer.INSTANCE, phoneValue);
                        seen |= 1;
                    } else if (index == 1) {
                        prefixValue = input.decodeSerializableElement(desc, 1, SecureStringSerializer.INSTANCE, prefixValue);
                        seen |= 2;
                    } else if (index == 2) {
                        codeValue = input.decodeSerializableElement(desc, 2, SecureStringSerializer.INSTANCE, codeValue);
                        seen |= 4;
                    } else {
                        // Any index other than 0, 1 or 2 aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                Object prefixRead = prefixValue;
                phone = phoneValue;
                code = codeValue;
                mask = seen;
                prefix = prefixRead;
            }
            // The structure is closed before construction, so the missing-field exception is
            // raised after endStructure.
            input.endStructure(desc);
            return new ConfirmOTPRequest(mask, (ValueBox) phone, (ValueBox) prefix, (ValueBox) code, null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, ConfirmOTPRequest confirmOTPRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(confirmOTPRequest, "value");
            SerialDescriptor desc = getDescriptor();
            // Brackets writeSelf between beginStructure and endStructure on the same descriptor.
            CompositeEncoder output = encoder.beginStructure(desc);
            ConfirmOTPRequest.writeSelf(confirmOTPRequest, output, desc);
            output.endStructure(desc);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<ConfirmOTPRequest> serializer() {
            return ConfirmOTPRequest.$serializer.INSTANCE;
        }
    }
}
