/*
 * Wraps a single required amount string, serialized as a structure with one element named Amount.
 * It can be built directly from a string or through the nested $serializer. The serializer's
 * deserialize passes a presence bit to the checking constructor, its serialize delegates the write
 * to writeSelf, and Companion.serializer() returns the same singleton.
 */
package com.pelmero.hlinsurance.domain.order;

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
public final class PaymentAmount {

    public static final Companion Companion = new Companion(null);
    /**
     * The amount is kept as a string; this class does no parsing or numeric check on it.
     */
    private final String amount;

    // Used by the serializer; bit 0 of seen marks whether the amount was present.
    public PaymentAmount(int seen, String amount, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 must be set; a decoded structure with no Amount element leaves seen at 0, and the
        // missing-field exception is thrown.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.amount = amount;
    }

    /**
     * Direct constructor that stores the argument with no presence or content check.
     */
    public PaymentAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Writes the one string at index 0 into a structure the caller has already begun and will
     * close.
     */
    public static final void writeSelf(PaymentAmount self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.amount);
    }

    public final String getAmount() {
        return this.amount;
    }

    /**
     * Equality, like hashCode below, rests on the amount string alone.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, ((PaymentAmount) obj).amount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.amount.hashCode();
    }

    public final String toString() {
        return "PaymentAmount(amount=" + this.amount + ")";
    }

    public static final class $serializer implements GeneratedSerializer<PaymentAmount> {

        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // One element, Amount, not optional, which is why the constructor's required mask is
            // 1.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.PaymentAmount", $serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("Amount", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final PaymentAmount deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // seen starts at 1 for the sequential path, where the single element is always read;
            // the loop path replaces it with readMask.
            int seen = 1;
            String amount;
            if (compositeDecoder.decodeSequentially()) {
                amount = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            } else {
                amount = null;
                boolean reading = true;
                int readMask = 0;
                // Only index 0 is accepted; any other index throws UnknownFieldException, and a
                // repeated index 0 keeps the last string read.
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        amount = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        readMask |= 1;
                    }
                }
                // If Amount never appeared, readMask is still 0 and amount is null, and the
                // constructor rejects the result.
                seen = readMask;
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The trailing null fills the marker parameter, which selects the checking constructor
            // over the single-argument one.
            return new PaymentAmount(seen, amount, null);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, PaymentAmount value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            PaymentAmount.writeSelf(value, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Holds serializer(), which returns the same $serializer.INSTANCE whose descriptor the
     * checking constructor uses.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<PaymentAmount> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
