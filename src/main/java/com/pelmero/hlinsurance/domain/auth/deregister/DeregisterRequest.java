/*
 * Carries one OTPCode as the body of a deregistration request and maps it to and from a serialized
 * object with a single required element named "OTP". Callers build it through the null-checked
 * public constructor. The nested $serializer decodes the element, records it in a bit mask, and
 * passes both to the mask-checking constructor; it encodes through the static write. The OTPCode
 * is written as a nested structure by its own generated serializer.
 */
package com.pelmero.hlinsurance.domain.auth.deregister;

import com.pelmero.hlinsurance.domain.auth.OTPCode;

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
public final class DeregisterRequest {
    public static final Companion Companion = new Companion(null);
    private final OTPCode otp;

    // Used by the generated serializer; seen1 is the bit mask of the fields that were read.
    public DeregisterRequest(int seen1, OTPCode otp, SerializationConstructorMarker serializationConstructorMarker) {
        // With one element the required mask is 1. seen1 = 0 throws a missing-field error naming
        // OTP, so an absent key never produces an instance.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.otp = otp;
    }

    /**
     * Throws at once on a null otp, so instances built here can have otp.hashCode called directly
     * in hashCode.
     */
    public DeregisterRequest(OTPCode otp) {
        Intrinsics.checkNotNullParameter(otp, "otp");
        this.otp = otp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeregisterRequest)) {
            return false;
        }
        // areEqual treats two nulls as equal and otherwise defers to OTPCode.equals.
        return Intrinsics.areEqual(this.otp, ((DeregisterRequest) obj).otp);
    }

    @Override
    public int hashCode() {
        return this.otp.hashCode();
    }

    @Override
    public String toString() {
        return "DeregisterRequest(otp=" + this.otp + ')';
    }

    public static final void write(DeregisterRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Hands element 0 to OTPCode's own serializer, which opens its own structure inside this
        // one.
        output.encodeSerializableElement(serialDesc, 0, OTPCode.$serializer.INSTANCE, self.otp);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<DeregisterRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<DeregisterRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before this block runs, so the descriptor receives a non-null
            // owner.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.deregister.DeregisterRequest", INSTANCE, 1);
            serialDescriptor.addElement("OTP", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Must hold OTPCode's serializer at index 0 to match the single descriptor element.
            return new KSerializer[]{OTPCode.$serializer.INSTANCE};
        }

        @Override
        public DeregisterRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            OTPCode otp;
            int seen;
            // In sequential mode the only element arrives first, so it is read without an index
            // lookup and the mask is set to 1.
            if (input.decodeSequentially()) {
                otp = input.decodeSerializableElement(descriptor, 0, OTPCode.$serializer.INSTANCE, null);
                seen = 1;
            } else {
                otp = null;
                seen = 0;
                boolean readMore = true;
                while (readMore) {
                    // Loops until DECODE_DONE; an index other than 0 aborts with
                    // UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        readMore = false;
                    } else if (index == 0) {
                        // The prior value is passed so a repeated OTP key can be merged or
                        // replaced by OTPCode's serializer.
                        otp = input.decodeSerializableElement(descriptor, 0, OTPCode.$serializer.INSTANCE, otp);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // If the OTP element never arrived, the failure is raised here by the constructor's
            // mask check, not inside the loop.
            return new DeregisterRequest(seen, otp, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, DeregisterRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            DeregisterRequest.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
