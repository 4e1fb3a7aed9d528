/*
 * Holds a voucher's cash amount as a single non-null string and lets kotlinx.serialization read
 * and write it as a one-element structure named "Amount". Encoding runs serialize, then writeSelf,
 * which writes element 0. Decoding records which elements it saw in a bitmask and passes that mask
 * to the checking constructor, which rejects input without the element. Equality, hashing and the
 * text form all depend only on the amount string, so two Cash values with the same text are
 * interchangeable, for example as map keys.
 */
package com.pelmero.hlinsurance.domain.voucher;

import java.io.Serializable;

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
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class Cash implements Serializable {
    /**
     * Kept as text, not a number: no parsing or format check happens here, so any non-null string
     * is accepted as is.
     */
    private final String amount;

    public final String getAmount() {
        return this.amount;
    }

    @Override
    public String toString() {
        return "Cash(amount=" + this.amount + ')';
    }

    @Override
    public int hashCode() {
        return this.amount.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise only another Cash with an equal amount string
        // matches, and any other type returns false.
        if (this != other) {
            if (other instanceof Cash) {
                Cash cash = (Cash) other;
                if (Intrinsics.areEqual(this.amount, cash.amount)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public Cash(String amount) {
        // Fails fast on a null amount, which is what lets hashCode and equals dereference the
        // field without guards.
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.amount = amount;
    }

    /**
     * Writes only element 0. The caller must already have begun the structure on output, as
     * serialize does, and must end it afterwards.
     */
    public static final void writeSelf(Cash self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.amount);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Callers use this to get the KSerializer for Cash; it hands back the shared singleton
         * every time.
         */
        public final KSerializer<Cash> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<Cash> {
        /**
         * INSTANCE is declared before the static block, so it is already assigned when the
         * descriptor below is built with it.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.voucher.Cash", INSTANCE, 1);
            // The false flag marks the element as not optional, so decoding input that lacks
            // "Amount" fails in the checking constructor.
            serialDescriptor.addElement("Amount", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public Cash deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String local;
            int flag;
            // In sequential mode the format reads elements in index order with no key lookup, so
            // the seen mask can be set to 1 directly.
            if (input.decodeSequentially()) {
                local = input.decodeStringElement(descriptor, 0);
                flag = 1;
            } else {
                local = null;
                flag = 0;
                boolean reading = true;

                while (reading) {
                    // Otherwise keys arrive in input order. DECODE_DONE ends the loop, and any
                    // index the descriptor does not define raises UnknownFieldException.
                    int i = input.decodeElementIndex(descriptor);
                    switch (i) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            local = input.decodeStringElement(descriptor, 0);
                            // Sets bit value 1 to record that amount was read; a repeated key
                            // simply overwrites local.
                            flag |= 1;
                            break;
                        default:
                            throw new UnknownFieldException(i);
                    }
                }
            }

            // endStructure has to follow the last read so the decoder can close the object before
            // the instance is built.
            input.endStructure(descriptor);
            // The mask goes to the checking constructor rather than the public one, so an absent
            // amount surfaces as a missing-field error instead of a null-parameter failure.
            return new Cash(flag, local, null);
        }

        @Override
        public void serialize(Encoder encoder, Cash value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Cash.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    // Used by the generated serializer; seen is the bitmask of decoded fields.
    public Cash(int seen, String amount, SerializationConstructorMarker serializationConstructorMarker) {
        // Example: an empty object gives seen = 0, and 0 & 1 = 0, so a missing-field error naming
        // the descriptor is thrown. With seen = 1 the check passes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }

        this.amount = amount;
    }
}
