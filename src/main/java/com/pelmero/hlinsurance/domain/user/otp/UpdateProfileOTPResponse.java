/*
 * Holds a single required string, the pass code prefix, read and written under the key
 * "PassCodePrefix". The nested $serializer decodes the key into a local, tracks whether it
 * appeared in a one-bit mask, and builds the object through the mask-checking constructor.
 * writeSelf writes the string back as element 0. No equals or hashCode is overridden here, so two
 * instances compare by identity even when their prefixes match.
 */
package com.pelmero.hlinsurance.domain.user.otp;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class UpdateProfileOTPResponse {
    public static final Companion Companion = new Companion(null);
    /**
     * Final and assigned only in the mask-checking constructor, after the presence check has
     * passed.
     */
    private final String passCodePrefix;

    public final String getPassCodePrefix() {
        return this.passCodePrefix;
    }

    public static final class $serializer implements GeneratedSerializer<UpdateProfileOTPResponse> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.user.otp.UpdateProfileOTPResponse", serializer, 1);
            // Required (false), so a response without PassCodePrefix cannot be built.
            pluginGeneratedSerialDescriptor.addElement("PassCodePrefix", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, UpdateProfileOTPResponse updateProfileOTPResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(updateProfileOTPResponse, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            UpdateProfileOTPResponse.writeSelf(updateProfileOTPResponse, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public UpdateProfileOTPResponse deserialize(Decoder decoder) {
            String passCodePrefix;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // In sequential mode the decoder guarantees the element is present, so seen is set to
            // 1 without looping.
            if (beginStructure.decodeSequentially()) {
                passCodePrefix = beginStructure.decodeStringElement(descriptor2, 0);
                seen = 1;
            } else {
                boolean reading = true;
                int seenFlags = 0;
                // Starts as null, but if the key never arrives the mask stays at 0 and the
                // constructor throws before this null can reach the field.
                String readPassCodePrefix = null;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        // A repeated key overwrites the earlier string, so the last occurrence
                        // wins.
                        readPassCodePrefix = beginStructure.decodeStringElement(descriptor2, 0);
                        seenFlags |= 1;
                    }
                }
                passCodePrefix = readPassCodePrefix;
                seen = seenFlags;
            }
            beginStructure.endStructure(descriptor2);
            return new UpdateProfileOTPResponse(seen, passCodePrefix, null);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Element 0 is a plain non-nullable string, which matches decodeStringElement and
            // encodeStringElement.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<UpdateProfileOTPResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public UpdateProfileOTPResponse(int seen, String passCodePrefix, SerializationConstructorMarker serializationConstructorMarker) {
        // Checks bit 0 of the seen mask. For example, input {} leaves seen at 0, 0 & 1 is 0, and a
        // missing-field exception names PassCodePrefix.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.passCodePrefix = passCodePrefix;
    }

    public static final void writeSelf(UpdateProfileOTPResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Written unconditionally, so the output always carries the key that deserialize requires.
        output.encodeStringElement(serialDesc, 0, self.passCodePrefix);
    }
}
