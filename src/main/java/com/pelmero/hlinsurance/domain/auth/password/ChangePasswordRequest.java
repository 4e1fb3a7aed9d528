/*
 * Holds a current and a new password, each in a ValueBox<String>, and converts them to and from
 * kotlinx.serialization formats. Encoding goes through $serializer.serialize, which opens a
 * structure and lets writeSelf write both elements with SecureStringSerializer. Decoding goes
 * through $serializer.deserialize, which records in a bit mask which elements it read and passes
 * that mask to the four-argument constructor. The descriptor built in the static block makes
 * element 0 CurrentPassword and element 1 NewPassword, and writeSelf, childSerializers and
 * deserialize all rely on that index order.
 */
package com.pelmero.hlinsurance.domain.auth.password;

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
public final class ChangePasswordRequest {

    public static final Companion Companion = new Companion(null);
    /**
     * Declared before currentPassword, but its element index is 1; the descriptor's index order,
     * not the order of the fields, decides the encoded order.
     */
    private final ValueBox<String> newPassword;
    private final ValueBox<String> currentPassword;

    /**
     * Rejects null boxes, so objects made here always hold two non-null fields, which hashCode
     * relies on.
     */
    public ChangePasswordRequest(ValueBox<String> currentPassword, ValueBox<String> newPassword) {
        super();
        Intrinsics.checkNotNullParameter(currentPassword, "currentPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    public static final void writeSelf(ChangePasswordRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        SecureStringSerializer stringSerializer = SecureStringSerializer.INSTANCE;
        KSerializer serializer = stringSerializer;
        // Index 0 is CurrentPassword and index 1 is NewPassword in the descriptor; swapping these
        // two calls would write each value under the other's key.
        output.encodeSerializableElement(serialDesc, 0, serializer, self.currentPassword);
        output.encodeSerializableElement(serialDesc, 1, serializer, self.newPassword);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ChangePasswordRequest)) {
            return false;
        } else if(!Intrinsics.areEqual(this.currentPassword, ((ChangePasswordRequest) other).currentPassword)) {
            return false;
        } else {
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls ValueBox.equals,
            // so equality follows whatever ValueBox compares.
            return Intrinsics.areEqual(this.newPassword, ((ChangePasswordRequest) other).newPassword);
        }
    }

    @Override
    public int hashCode() {
        // Combines the two box hashes with multiplier 31; for example, box hashes 2 and 5 give 2 *
        // 31 + 5 = 67.
        return this.currentPassword.hashCode() * 0x1F + this.newPassword.hashCode();
    }

    @Override
    public String toString() {
        return "ChangePasswordRequest(currentPassword=" + this.currentPassword + ", newPassword=" + this.newPassword + ')';
    }

    // Used by the generated serializer; fails when a required field was not read.
    public ChangePasswordRequest(int seen0, ValueBox currentPassword, ValueBox newPassword, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // Bit 1 stands for CurrentPassword and bit 2 for NewPassword, so 3 means both were read;
        // with seen0 = 1 the test fails and NewPassword is reported missing.
        if((seen0 & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        /**
         * Returns the single $serializer instance, which is the serializer to pass to a format's
         * encode or decode call.
         */
        public final KSerializer<ChangePasswordRequest> serializer() {
            return ChangePasswordRequest.$serializer.INSTANCE;
        }

        /**
         * Ignores its marker argument; the static Companion field calls it with null to reach the
         * private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<ChangePasswordRequest> {
        public static final ChangePasswordRequest.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            SecureStringSerializer stringSerializer = SecureStringSerializer.INSTANCE;
            // Positions match the descriptor indices, and both use SecureStringSerializer.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public ChangePasswordRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            ValueBox newPassword = null;
            int seen = 0;
            ValueBox currentPassword = null;
            // In sequential mode the format supplies every element in index order, so no index
            // loop is needed.
            if(composite.decodeSequentially()) {
                SecureStringSerializer stringSerializer = SecureStringSerializer.INSTANCE;
                currentPassword = (ValueBox)composite.decodeSerializableElement(descriptor, 0, stringSerializer, null);
                // Sequential mode always reads both elements, so the full mask is set at once
                // instead of bit by bit.
                seen = 3;
                newPassword = (ValueBox)composite.decodeSerializableElement(descriptor, 1, stringSerializer, null);
            } else {
                boolean reading = true;

                while(reading) {
                    // Returns the index of the next element present in the input, or DECODE_DONE
                    // when the structure has no more elements.
                    int index = composite.decodeElementIndex(descriptor);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE -> reading = false;
                        case 0 -> {
                            // Passing the earlier value as the old value lets a repeated key be
                            // decoded against what was already read; the bit is set the same way
                            // either time.
                            currentPassword = composite.decodeSerializableElement(descriptor, 0, SecureStringSerializer.INSTANCE, currentPassword);
                            seen |= 1;
                        }
                        case 1 -> {
                            newPassword = composite.decodeSerializableElement(descriptor, 1, SecureStringSerializer.INSTANCE, newPassword);
                            seen |= 2;
                        }
                        // Any index other than 0 or 1 is not in the descriptor and aborts
                        // decoding.
                        default -> throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before construction, so a missing-field error comes only
            // after the input has been consumed.
            composite.endStructure(descriptor);
            return new ChangePasswordRequest(seen, currentPassword, newPassword, null);
        }

        @Override
        public void serialize(Encoder encoder, ChangePasswordRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            ChangePasswordRequest.writeSelf(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            ChangePasswordRequest.$serializer serializer = new ChangePasswordRequest.$serializer();
            INSTANCE = serializer;
            // The descriptor's serial name is the fully qualified class name, and it declares
            // exactly two elements.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.password.ChangePasswordRequest", serializer, 2);
            // The serial names differ from the field names, so the encoded keys are
            // CurrentPassword and NewPassword; false marks each one required, which is why
            // deserialize demands the full mask 3.
            serialDescriptor.addElement("CurrentPassword", false);
            serialDescriptor.addElement("NewPassword", false);
            descriptor = serialDescriptor;
        }
    }
}
