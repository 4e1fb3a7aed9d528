/*
 * Carries a new password wrapped in a ValueBox and converts it to and from a kotlinx.serialization
 * structure with one required element, NewPassword. Encoding goes from $serializer.serialize into
 * writeSelf, which writes the box with SecureStringSerializer. Decoding in $serializer.deserialize
 * reads that element, records in a bit mask whether it was seen, and passes both to the
 * mask-checking constructor. The descriptor, childSerializers, writeSelf and deserialize all treat
 * index 0 as the password, so a change to one must be matched in the others. Companion.serializer
 * hands out the single $serializer instance.
 */
package com.pelmero.hlinsurance.domain.auth;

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
public final class ChangeOneTimePasswordRequest {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Always encoded and decoded through SecureStringSerializer, never a plain string serializer;
     * the public constructor rejects null here.
     */
    private final ValueBox<String> newPassword;

    /**
     * One shared instance; the descriptor is built once in the static block and reused by every
     * encode and decode.
     */
    public static final class $serializer implements GeneratedSerializer<ChangeOneTimePasswordRequest> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptorG = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.ChangeOneTimePasswordRequest", INSTANCE, 1);
            // The wire name is NewPassword with a capital N, not the field name; false marks the
            // element as required, which the decoding constructor enforces through its mask.
            serialDescriptorG.addElement("NewPassword", false);
            descriptor = serialDescriptorG;
        }

        private $serializer() {}

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Position 0 lines up with element index 0, so it must stay the same serializer that
            // writeSelf and deserialize use.
            return new KSerializer[]{SecureStringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public ChangeOneTimePasswordRequest deserialize(Decoder decoder) {
            int i;
            int seen;
            Object newPassword;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            // Every return path below calls endStructure on this decoder before building the
            // object.
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            ValueBox valueBox = null;
            // When the format supplies elements in declaration order, the one element is read
            // directly and the mask is set to 1 without an index lookup.
            if (compositeDecoderBeginStructure.decodeSequentially()) {
                newPassword = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, SecureStringSerializer.INSTANCE, null);
                i = 1;
            } else {
                boolean decoding = true;
                i = 0;
                while (decoding) {
                    // Otherwise the decoder names each element as it arrives; a repeated
                    // NewPassword decodes again and the mask stays 1.
                    int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        decoding = false;
                    } else {
                        if (index != 0) {
                            // Only index 0 exists in the descriptor, so any other index ends
                            // decoding with an error.
                            throw new UnknownFieldException(index);
                        }
                        // The box read so far is passed as the previous value, which is null on
                        // the first occurrence.
                        valueBox = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, SecureStringSerializer.INSTANCE, valueBox);
                        i |= 1;
                    }
                }
                seen = i;
                newPassword = valueBox;
                compositeDecoderBeginStructure.endStructure(serialDescriptor);
                // If index 0 never arrived, the mask is 0 and the constructor raises the
                // missing-field error.
                return new ChangeOneTimePasswordRequest(seen, (ValueBox) newPassword, null);
            }
            seen = i;
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            return new ChangeOneTimePasswordRequest(seen, (ValueBox) newPassword, null);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.internal.GeneratedSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, ChangeOneTimePasswordRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // writeSelf writes the elements; serialize only opens and closes the structure around
            // it.
            ChangeOneTimePasswordRequest.writeSelf(value, compositeEncoderBeginStructure, serialDescriptor);
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<ChangeOneTimePasswordRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Writes element 0 with no check for a default, so the password appears in every encoded form.
     */
    public static final void writeSelf(ChangeOneTimePasswordRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, SecureStringSerializer.INSTANCE, self.newPassword);
    }

    /**
     * Decoding entry point. Bit 0 of seen is set only when NewPassword was read. An empty object
     * gives seen = 0, and 1 != (0 & 1) raises throwMissingFieldException before the field is
     * assigned. With the field present, seen = 1 passes.
     */
    public ChangeOneTimePasswordRequest(int seen, ValueBox newPassword, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.newPassword = newPassword;
    }

    /**
     * Constructor for application code; unlike the decoding one, it checks the box for null
     * instead of checking a mask.
     */
    public ChangeOneTimePasswordRequest(ValueBox<String> newPassword) {
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        this.newPassword = newPassword;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeOneTimePasswordRequest)) {
            return false;
        }
        ChangeOneTimePasswordRequest changeOneTimePasswordRequest = (ChangeOneTimePasswordRequest) other;
        // Equality and hashCode rest only on the box, so both follow ValueBox's own equals and
        // hashCode.
        return Intrinsics.areEqual(this.newPassword, changeOneTimePasswordRequest.newPassword);
    }

    @Override
    public int hashCode() {
        return this.newPassword.hashCode();
    }

    @Override
    public String toString() {
        return "ChangeOneTimePasswordRequest(newPassword=" + this.newPassword + ")";
    }
}
