/*
 * Models a pair of string values, a fixed prefix and a code, each held in a ValueBox and
 * serialized under the keys PassCodePrefix and PassCode. Code creates it with the two-argument
 * constructor. Companion.serializer() hands out the $serializer singleton, which writes the object
 * through writeSelf and rebuilds it by reading elements into locals and a bit mask, then passes
 * them to the mask-checking constructor. Both elements use SecureStringSerializer, and their
 * indices 0 and 1 must agree across the descriptor, writeSelf, childSerializers and deserialize.
 */
package com.pelmero.hlinsurance.domain.auth;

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

import app.serial.SecureStringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.event.ValueBox;

@Serializable
public final class OTPCode {
    /**
     * Static Companion created through the public marker constructor, which delegates to the
     * private one.
     */
    public static final Companion Companion = new Companion(null);
    private final ValueBox<String> smsFixedCode;
    private final ValueBox<String> smsCode;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Always returns the same static $serializer instance.
         */
        public final KSerializer<OTPCode> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Used only when decoding: bit 0 of seenMask marks smsFixedCode as read and bit 1 marks
     * smsCode. If only PassCode arrived, the mask is 2, 2 & 3 = 2 is not 3, and the library throws
     * a missing-field exception built from the mask and the descriptor. The marker argument is
     * unused and only separates this overload from the public one.
     */
    public OTPCode(int seenMask, ValueBox smsFixedCode, ValueBox smsCode, SerializationConstructorMarker marker) {
        // Both fields are required; report any that the input did not contain.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.smsFixedCode = smsFixedCode;
        this.smsCode = smsCode;
    }

    /**
     * Both arguments are null-checked, so a directly built OTPCode never holds a null field.
     */
    public OTPCode(ValueBox<String> smsFixedCode, ValueBox<String> smsCode) {
        Intrinsics.checkNotNullParameter(smsFixedCode, "smsFixedCode");
        Intrinsics.checkNotNullParameter(smsCode, "smsCode");
        this.smsFixedCode = smsFixedCode;
        this.smsCode = smsCode;
    }

    /**
     * Emits both elements unconditionally, prefix at index 0 then code at index 1, in the
     * descriptor's order.
     */
    public static final void writeSelf(OTPCode self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, SecureStringSerializer.INSTANCE, self.smsFixedCode);
        output.encodeSerializableElement(serialDesc, 1, SecureStringSerializer.INSTANCE, self.smsCode);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OTPCode)) {
            return false;
        }
        OTPCode code = (OTPCode) other;
        // Fields are compared by ValueBox equality, so the result depends on how ValueBox defines
        // equals.
        if (!Intrinsics.areEqual(this.smsFixedCode, code.smsFixedCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.smsCode, code.smsCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-based combination of both field hashes, consistent with equals.
        return this.smsFixedCode.hashCode() * 31 + this.smsCode.hashCode();
    }

    @Override
    public String toString() {
        // Both values appear as rendered by ValueBox's toString.
        return "OTPCode(smsFixedCode=" + this.smsFixedCode + ", smsCode=" + this.smsCode + ')';
    }

    /**
     * Holds no per-call state; one descriptor, built in the static block, serves every encode and
     * decode.
     */
    public static final class $serializer implements GeneratedSerializer<OTPCode> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The size argument 2 must match the two addElement calls that follow.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.OTPCode", INSTANCE, 2);
            // Serial keys differ from the Kotlin field names; false means neither element may be
            // omitted from input.
            generatedDescriptor.addElement("PassCodePrefix", false);
            generatedDescriptor.addElement("PassCode", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order mirrors element indices 0 and 1.
            return new KSerializer[]{SecureStringSerializer.INSTANCE, SecureStringSerializer.INSTANCE};
        }

        @Override
        public OTPCode deserialize(Decoder decoder) {
            int seenMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            ValueBox smsFixedCode = null;
            ValueBox smsCode = null;
            // A sequential-decoding format supplies both elements in order, so they are read
            // directly and the mask is set straight to 3.
            if (composite.decodeSequentially()) {
                smsFixedCode = (ValueBox) composite.decodeSerializableElement(descriptor, 0, SecureStringSerializer.INSTANCE, null);
                smsCode = (ValueBox) composite.decodeSerializableElement(descriptor, 1, SecureStringSerializer.INSTANCE, null);
                seenMask = 3;
            } else {
                boolean reading = true;
                seenMask = 0;
                while(reading) {
                    // Otherwise the decoder reports which element comes next; looping stops at
                    // DECODE_DONE.
                    int index = composite.decodeElementIndex(descriptor);
                    if(index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    }
                    else if(index == 0) {
                        // Passing the current local as previousValue lets a duplicated key be
                        // decoded with the earlier value available; the variable keeps the latest
                        // result.
                        smsFixedCode = composite.decodeSerializableElement(descriptor, 0, SecureStringSerializer.INSTANCE, smsFixedCode);
                        seenMask |= 1;
                    }
                    else if(index == 1) {
                        smsCode = composite.decodeSerializableElement(descriptor, 1, SecureStringSerializer.INSTANCE, smsCode);
                        seenMask |= 2;
                    }
                    else {
                        // Indices beyond the two known elements are an error, not ignored.
                        throw new UnknownFieldException(index);
                    }
                }
            }

            // Must be called to close the structure before the object is built; unread fields are
            // still null and are caught by the constructor's mask check.
            composite.endStructure(descriptor);
            return new OTPCode(seenMask, smsFixedCode, smsCode, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, OTPCode value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // writeSelf does the element writing inside the begin/end pair.
            OTPCode.writeSelf(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters exist, so the library default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

}
