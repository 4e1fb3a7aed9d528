/*
 * Holds the single string returned after requesting a one-time code, serialized under the key
 * PassCodePrefix, which ConfirmOTPRequest also uses for its second element. Unlike the request
 * types, it uses the plain StringSerializer and primitive string element calls instead of a boxed
 * secure serializer. The nested $serializer reads the element into a one-bit mask, and the
 * checking constructor enforces presence. Encoding goes through writeSelf.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SendOTPResponse {

    public static final Companion Companion = new Companion(null);
    /**
     * The value read from element 0. It is exposed through getPassCodePrefix and drives equals,
     * hashCode and toString.
     */
    private final String passCodePrefix;

    /**
     * This is the only constructor, so instances come from decoding. Bit 0 of seen must be set or a
     * missing-field exception is thrown. For decoded values this keeps passCodePrefix non-null,
     * which hashCode relies on.
     */
    public SendOTPResponse(int seen, String passCodePrefix, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SendOTPResponse.$serializer.INSTANCE.getDescriptor());
        }
        this.passCodePrefix = passCodePrefix;
    }

    public static final void writeSelf(SendOTPResponse sendOTPResponse, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(sendOTPResponse, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Writes a primitive string at index 0. This must match decodeStringElement in deserialize
        // and StringSerializer in childSerializers.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, sendOTPResponse.passCodePrefix);
    }

    public final String getPassCodePrefix() {
        return this.passCodePrefix;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendOTPResponse)) {
            return false;
        }
        // A null-safe string comparison, so two responses are equal when their prefixes have the
        // same characters.
        return Intrinsics.areEqual(this.passCodePrefix, ((SendOTPResponse) obj).passCodePrefix);
    }

    @Override
    public int hashCode() {
        return this.passCodePrefix.hashCode();
    }

    @Override
    public String toString() {
        // The label here is prefix, while the key in encoded data is PassCodePrefix.
        return "SendOTPResponse(prefix=" + this.passCodePrefix + ")";
    }

    public static final class $serializer implements GeneratedSerializer<SendOTPResponse> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.otp.SendOTPResponse", serializer, 1);
            // One required element, index 0, keyed PassCodePrefix.
            serialDescriptor.addElement("PassCodePrefix", false);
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
            // A single plain string serializer, matching the primitive string calls used for
            // element 0.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SendOTPResponse deserialize(Decoder decoder) {
            int mask;
            String prefix;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // Sequential mode reads element 0 directly and marks it seen.
            if (input.decodeSequentially()) {
                prefix = input.decodeStringElement(desc, 0);
                mask = 1;
            } else {
                boolean reading = true;
                mask = 0;
                // prefixValue stays null unless the key appears, and the constructor's mask check
                // then throws instead of storing null. A repeated key keeps the last value read.
                String prefixValue = null;
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        prefixValue = input.decodeStringElement(desc, 0);
                        mask |= 1;
                    } else {
                        // Any index other than 0 aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                prefix = prefixValue;
            }
            input.endStructure(desc);
            // The structure is already closed here, so a missing-field exception is raised after
            // endStructure.
            return new SendOTPResponse(mask, prefix, null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, SendOTPResponse sendOTPResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(sendOTPResponse, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Brackets writeSelf between beginStructure and endStructure on the same descriptor.
            SendOTPResponse.writeSelf(sendOTPResponse, output, desc);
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
         * Returns the same singleton that the constructor uses for its missing-field message.
         */
        public final KSerializer<SendOTPResponse> serializer() {
            return SendOTPResponse.$serializer.INSTANCE;
        }
    }
}
