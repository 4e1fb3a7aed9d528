/*
 * Wraps one OTPCode under the payload element name OTP and carries it as a nested object that
 * OTPCode's own serializer writes and reads. Code builds it with the one-argument constructor,
 * which rejects null. The deserializer instead decodes the element, records it in a one-bit mask
 * and builds the object through the mask-checking constructor. writeSelf, childSerializers and
 * deserialize must all use index 0 with the same nested serializer, so changing one of them means
 * changing all three.
 */
package com.pelmero.hlinsurance.domain.auth.biometric;

import com.pelmero.hlinsurance.domain.auth.OTPCode;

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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class BiometricOTPRequest {
    public static final Companion Companion = new Companion(null);
    private final OTPCode otp;

    /**
     * Constructor used by the deserializer; bit 0 of seen0 is set once OTP has been read. With
     * seen0 = 0, 1 & 0 = 0 fails the check and the missing-field error is thrown. Unlike the
     * public constructor, it does not check otp for null.
     */
    public BiometricOTPRequest(int seen0, OTPCode otp, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.otp = otp;
    }

    /**
     * Constructor for building a request in code; a null otp throws at once, naming the parameter
     * otp.
     */
    public BiometricOTPRequest(OTPCode otp) {
        Intrinsics.checkNotNullParameter(otp, "otp");
        this.otp = otp;
    }

    public static final void writeSelf(BiometricOTPRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // OTPCode's serializer encodes the OTP element as a nested value, not as a primitive.
        output.encodeSerializableElement(serialDesc, 0, OTPCode.$serializer.INSTANCE, self.otp);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BiometricOTPRequest)) {
            return false;
        }
        // Equality and the hash both defer to OTPCode, so two requests match exactly when their
        // codes are equal.
        if (!Intrinsics.areEqual(this.otp, ((BiometricOTPRequest) other).otp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.otp.hashCode();
    }

    @Override
    public String toString() {
        return "BiometricOTPRequest(otp=" + this.otp + ")";
    }

    public static final class $serializer implements GeneratedSerializer<BiometricOTPRequest> {
        /**
         * INSTANCE is declared before the static block, so the descriptor receives a non-null
         * serializer.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // One element, OTP, marked required by the false argument.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.biometric.BiometricOTPRequest", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("OTP", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, BiometricOTPRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            BiometricOTPRequest.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The single child serializer for index 0 must be the same one that writeSelf and
            // deserialize use.
            return new KSerializer[]{OTPCode.$serializer.INSTANCE};
        }

        @Override
        public BiometricOTPRequest deserialize(Decoder decoder) {
            Object otp;
            int seen1;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            if (input.decodeSequentially()) {
                // The true branch of decodeSequentially() reads index 0 once and sets the mask to 1 directly.
                otp = input.decodeSerializableElement(serialDesc, 0, OTPCode.$serializer.INSTANCE, null);
                seen1 = 1;
            } else {
                boolean reading = true;
                Object decodedOtp = null;
                seen1 = 0;
                while (reading) {
                    // DECODE_DONE ends the loop. A repeated index 0 sets bit 0 again, so
                    // duplicates keep the mask at 1.
                    int it = input.decodeElementIndex(serialDesc);
                    if (it == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (it == 0) {
                        // The value decoded so far is passed back as the previous value; on the
                        // first occurrence it is null.
                        decodedOtp = input.decodeSerializableElement(serialDesc, 0, OTPCode.$serializer.INSTANCE, decodedOtp);
                        seen1 |= 1;
                    } else {
                        throw new UnknownFieldException(it);
                    }
                }
                otp = decodedOtp;
            }
            input.endStructure(serialDesc);
            // If OTP never appeared, otp is null and seen1 is 0, so the constructor throws before
            // storing anything.
            return new BiometricOTPRequest(seen1, (OTPCode) otp, null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the same shared serializer instance on every call.
         */
        public final KSerializer<BiometricOTPRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
