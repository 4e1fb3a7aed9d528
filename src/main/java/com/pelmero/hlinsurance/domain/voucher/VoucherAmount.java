/*
 * Wraps one required BigDecimal amount and maps it to a single element named "Amount" through
 * BigDecimalStringSerializer. Encoding runs serialize, then write$Self. Decoding records a one-bit
 * seen mask and passes it to the checking constructor, which throws when the amount is absent.
 * equals and hashCode delegate to BigDecimal, so they follow its scale-sensitive rules.
 */
package com.pelmero.hlinsurance.domain.voucher;

import app.serial.BigDecimalStringSerializer;

import java.math.BigDecimal;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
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

@kotlinx.serialization.Serializable
public final class VoucherAmount {
    /**
     * Assigned only by the mask-checking constructor below, the only constructor this class
     * declares, which performs no null check of its own.
     */
    private final BigDecimal amount;

    public final BigDecimal getAmount() {
        return this.amount;
    }

    @Override
    public String toString() {
        return "VoucherAmount(amount=" + this.amount + ')';
    }

    @Override
    public int hashCode() {
        // BigDecimal.hashCode depends on scale, which keeps it consistent with the scale-sensitive
        // equals.
        return this.amount.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VoucherAmount) {
                VoucherAmount voucherAmount = (VoucherAmount) other;
                // BigDecimal.equals compares scale as well as value: amounts of 1.0 and 1.00 are
                // not equal here, although compareTo would rank them the same.
                if (Intrinsics.areEqual(this.amount, voucherAmount.amount)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final void write$Self(VoucherAmount self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Written as element 0 every time; there is no default value that would let it be skipped.
        output.encodeSerializableElement(serialDesc, 0, BigDecimalStringSerializer.INSTANCE, self.amount);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final KSerializer<VoucherAmount> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<VoucherAmount> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.pelmero.hlinsurance.domain.voucher.VoucherAmount", INSTANCE, 1);
            // Marked not optional, so input without "Amount" is rejected once decoding finishes.
            serialDescriptor.addElement("Amount", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BigDecimalStringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public VoucherAmount deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            BigDecimal amount;
            int flag;
            // Sequential mode reads the single element by index and sets the mask to 1 directly.
            if (input.decodeSequentially()) {
                amount = input.decodeSerializableElement(descriptor, 0, BigDecimalStringSerializer.INSTANCE, null);
                flag = 1;
            } else {
                amount = null;
                flag = 0;
                boolean reading = true;

                while (reading) {
                    int i = input.decodeElementIndex(descriptor);
                    switch (i) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // The current amount is passed as previousValue, so a repeated key
                            // replaces it; bit value 1 marks it as seen.
                            amount = input.decodeSerializableElement(descriptor, 0,
                                    BigDecimalStringSerializer.INSTANCE, amount);
                            flag |= 1;
                            break;
                        default:
                            throw new UnknownFieldException(i);
                    }
                }
            }

            input.endStructure(descriptor);
            // Hands the possibly-null amount and the mask to the checking constructor, which
            // decides whether the input was complete.
            return new VoucherAmount(flag, amount, null);
        }

        @Override
        public void serialize(Encoder encoder, VoucherAmount value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            VoucherAmount.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    // Used by the generated serializer; seen is the bitmask of decoded fields.
    public VoucherAmount(int seen, BigDecimal amount, SerializationConstructorMarker serializationConstructorMarker) {
        // Example: seen = 0 gives 0 & 1 = 0, so a missing-field error citing the descriptor is
        // thrown. With seen = 1 construction continues.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }

        this.amount = amount;
    }
}
