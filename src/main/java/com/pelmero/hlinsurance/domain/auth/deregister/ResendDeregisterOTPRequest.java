/*
 * Carries one value, previousPassCodePrefix, as a ValueBox of String, and maps it to and from a
 * single required serialized element named "PreviousPassCodePrefix". The value is always encoded
 * and decoded through SecureStringSerializer. The nested $serializer decodes it, records it in a
 * bit mask, and passes both to the mask-checking constructor; it encodes through the static write.
 * Callers use the null-checked public constructor, while Companion.serializer hands out the
 * singleton serializer for use by a format.
 */
package com.pelmero.hlinsurance.domain.auth.deregister;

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
public final class ResendDeregisterOTPRequest {
    public static final Companion Companion = new Companion(null);
    /**
     * The only stored value; equals, hashCode and toString use it alone.
     */
    private final ValueBox<String> previousPassCodePrefix;

    // Used by the generated serializer; seen1 is the bit mask of the fields that were read.
    public ResendDeregisterOTPRequest(int seen1, ValueBox previousPassCodePrefix, SerializationConstructorMarker serializationConstructorMarker) {
        // The required mask is 1. seen1 = 0, meaning no PreviousPassCodePrefix key was read,
        // throws before the field is assigned.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.previousPassCodePrefix = previousPassCodePrefix;
    }

    public ResendDeregisterOTPRequest(ValueBox<String> previousPassCodePrefix) {
        // Throws at once on a null box, so hashCode can call the field directly for instances
        // built here.
        Intrinsics.checkNotNullParameter(previousPassCodePrefix, "previousPassCodePrefix");
        this.previousPassCodePrefix = previousPassCodePrefix;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResendDeregisterOTPRequest)) {
            return false;
        }
        // areEqual treats two nulls as equal and otherwise defers to ValueBox.equals.
        return Intrinsics.areEqual(this.previousPassCodePrefix, ((ResendDeregisterOTPRequest) obj).previousPassCodePrefix);
    }

    @Override
    public int hashCode() {
        return this.previousPassCodePrefix.hashCode();
    }

    @Override
    public String toString() {
        return "ResendDeregisterOTPRequest(previousPassCodePrefix=" + this.previousPassCodePrefix + ')';
    }

    public static final void write(ResendDeregisterOTPRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Index 0 and SecureStringSerializer must match the descriptor and the serializer used in
        // both decode branches.
        output.encodeSerializableElement(serialDesc, 0, SecureStringSerializer.INSTANCE, self.previousPassCodePrefix);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<ResendDeregisterOTPRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ResendDeregisterOTPRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before this block, so the descriptor gets a non-null owner;
            // reordering the static members would break that.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.auth.deregister.ResendDeregisterOTPRequest", INSTANCE, 1);
            // false makes the element required, so its absence reaches the missing-field check in
            // the constructor.
            serialDescriptor.addElement("PreviousPassCodePrefix", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // A single entry, matching the single descriptor element at index 0.
            return new KSerializer[]{SecureStringSerializer.INSTANCE};
        }

        @Override
        public ResendDeregisterOTPRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            ValueBox<String> previousPassCodePrefix;
            int seen;
            // Sequential formats deliver the one element first, so it is read straight away and
            // the mask is set to 1.
            if (input.decodeSequentially()) {
                previousPassCodePrefix = input.decodeSerializableElement(descriptor, 0, SecureStringSerializer.INSTANCE, null);
                seen = 1;
            } else {
                previousPassCodePrefix = null;
                seen = 0;
                boolean readMore = true;
                while (readMore) {
                    // Loops until DECODE_DONE; any index other than 0 throws
                    // UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        readMore = false;
                    } else if (index == 0) {
                        // The earlier value is passed so a repeated key can be merged or replaced
                        // by the serializer; the mask stays 1.
                        previousPassCodePrefix = input.decodeSerializableElement(descriptor, 0, SecureStringSerializer.INSTANCE, previousPassCodePrefix);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // If the element never arrived, seen is still 0 and the constructor throws the
            // missing-field error here.
            return new ResendDeregisterOTPRequest(seen, previousPassCodePrefix, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ResendDeregisterOTPRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ResendDeregisterOTPRequest.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
