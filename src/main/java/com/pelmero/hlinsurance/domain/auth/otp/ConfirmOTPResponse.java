/*
 * Models the answer to a one-time-code confirmation as a single required boolean, serialized under
 * the key Valid. Decoding goes through the nested $serializer, which tracks whether Valid was seen
 * in a one-bit mask and hands it to the checking constructor. Encoding goes through writeSelf as a
 * primitive boolean element.
 */
package com.pelmero.hlinsurance.domain.auth.otp;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class ConfirmOTPResponse {

    /**
     * Assigned in the static block. serializer() gives access to the shared $serializer.
     */
    public static final Companion Companion;
    /**
     * The only state. It is set once by the decoding constructor and exposed through getValid.
     */
    private final boolean valid;

    static {
        Companion = new Companion(null);
    }

    /**
     * Decoding constructor. Bit 0 of seen marks Valid as read. Without it the call throws, so the
     * false placeholder in deserialize never becomes a result on its own.
     */
    public ConfirmOTPResponse(int seen, boolean valid, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.valid = valid;
    }

    public static final void writeSelf(ConfirmOTPResponse confirmOTPResponse, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(confirmOTPResponse, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Uses the primitive boolean element call at index 0, matching BooleanSerializer in
        // childSerializers.
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, confirmOTPResponse.valid);
    }

    public final boolean getValid() {
        return this.valid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmOTPResponse)) {
            return false;
        }
        // Compares the primitive directly. Two responses are equal exactly when both report the
        // same validity.
        return this.valid == ((ConfirmOTPResponse) obj).valid;
    }

    @Override
    public int hashCode() {
        // Yields 1 for true and 0 for false, so equal instances always hash alike.
        boolean value = this.valid;
        int result = value ? 1 : 0;
        if (value) {
            result = 1;
        }
        return result;
    }

    @Override
    public String toString() {
        return "ConfirmOTPResponse(valid=" + this.valid + ")";
    }

    public static final class $serializer implements GeneratedSerializer<ConfirmOTPResponse> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // A descriptor with one element, index 0, named Valid, which must be present.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.otp.ConfirmOTPResponse", serializer, 1);
            serialDescriptor.addElement("Valid", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public ConfirmOTPResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int mask;
            boolean valid;
            // In sequential mode element 0 is read directly and counted as seen.
            if (input.decodeSequentially()) {
                valid = input.decodeBooleanElement(descriptor, 0);
                mask = 1;
            } else {
                // Starts from false and an empty mask. If Valid never arrives the mask stays 0,
                // and the constructor throws instead of returning false.
                valid = false;
                mask = 0;
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        valid = input.decodeBooleanElement(descriptor, 0);
                        mask |= 1;
                    } else {
                        // Any index other than 0 aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure before the constructor's mask check runs.
            input.endStructure(descriptor);
            return new ConfirmOTPResponse(mask, valid, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ConfirmOTPResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Brackets writeSelf between beginStructure and endStructure on the same descriptor.
            ConfirmOTPResponse.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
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

        /**
         * Returns the same singleton used inside deserialize and the constructor check.
         */
        public final KSerializer<ConfirmOTPResponse> serializer() {
            return ConfirmOTPResponse.$serializer.INSTANCE;
        }
    }
}
