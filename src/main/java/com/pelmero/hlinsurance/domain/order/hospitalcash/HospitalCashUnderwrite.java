/*
 * Immutable pair of boolean answers, question1 and question2, with equality, hashing, a text form
 * and kotlinx.serialization support. The nested $serializer maps them to the elements Question1
 * and Question2. It reads them either in order or by index and tracks a two-bit seen mask, and the
 * mask-taking constructor rejects input that lacks either answer. Encoding runs through writeSelf,
 * and Companion.serializer() returns the single serializer instance.
 */
package com.pelmero.hlinsurance.domain.order.hospitalcash;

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
public final class HospitalCashUnderwrite {
    public static final Companion Companion = new Companion(null);
    private final boolean question1;
    private final boolean question2;

    // Used by the generated serializer; reports any required field that was not read.
    public HospitalCashUnderwrite(final int seen1, final boolean question1, final boolean question2, final SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0x1 marks Question1 and 0x2 marks Question2, so 3 means both. For example, input
        // with only Question1 gives seen1 = 1, and 1 & 3 is not 3, so a missing-field exception is
        // thrown. A false answer still counts as present, because presence is tracked apart from
        // the value.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.question1 = question1;
        this.question2 = question2;
    }

    /**
     * No null checks are needed because both fields are primitives.
     */
    public HospitalCashUnderwrite(final boolean question1, final boolean question2) {
        this.question1 = question1;
        this.question2 = question2;
    }

    public static final void writeSelf(final HospitalCashUnderwrite self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Indices 0 and 1 must match the order in which the descriptor adds Question1 and
        // Question2.
        output.encodeBooleanElement(serialDesc, 0, self.question1);
        output.encodeBooleanElement(serialDesc, 1, self.question2);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof HospitalCashUnderwrite == false) {
            return false;
        }
        final HospitalCashUnderwrite hospitalCashUnderwrite = (HospitalCashUnderwrite)other;
        if (this.question1 != hospitalCashUnderwrite.question1) {
            return false;
        }
        if (this.question2 != hospitalCashUnderwrite.question2) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each boolean becomes 1 or 0 and the two are folded with 31. (true,false) gives 31,
        // (false,true) gives 1, (true,true) gives 32 and (false,false) gives 0, so the four
        // combinations hash to four different values.
        return (this.question1 ? 1 : 0) * 31 + (this.question2 ? 1 : 0);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("HospitalCashUnderwrite(question1=");
        sb.append(this.question1);
        sb.append(", question2=");
        sb.append(this.question2);
        sb.append(')');
        return sb.toString();
    }

    public static final class $serializer implements GeneratedSerializer<HospitalCashUnderwrite>
    {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.hospitalcash.HospitalCashUnderwrite", $serializer.INSTANCE, 2);
            // Both elements are non-optional, and these capitalized names, not the field names,
            // are the keys expected on the wire.
            pluginGeneratedSerialDescriptor.addElement("Question1", false);
            pluginGeneratedSerialDescriptor.addElement("Question2", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            final KSerializer[] array = new KSerializer[2];
            // The order follows element indices; both answers use the plain boolean serializer, so
            // null is not accepted for either.
            array[0] = BooleanSerializer.INSTANCE;
            array[1] = BooleanSerializer.INSTANCE;
            return array;
        }

        @Override
        public HospitalCashUnderwrite deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            boolean question1;
            boolean question2;
            int seen;
            // In the ordered path both elements are read directly, so the mask is set to 3 without
            // per-element tracking.
            if (compositeDecoder.decodeSequentially()) {
                question1 = compositeDecoder.decodeBooleanElement(descriptor, 0);
                question2 = compositeDecoder.decodeBooleanElement(descriptor, 1);
                seen = 3;
            }
            else {
                boolean reading = true;
                // The false defaults are only placeholders. A missing answer is caught by the seen
                // mask in the constructor, not by its value.
                question1 = false;
                question2 = false;
                seen = 0;
                while (reading) {
                    // Reads indices until DECODE_DONE. A repeated index overwrites the earlier
                    // answer, and any index other than 0 or 1 throws UnknownFieldException.
                    final int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    }
                    else if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        question2 = compositeDecoder.decodeBooleanElement(descriptor, 1);
                        seen |= 0x2;
                    }
                    else {
                        question1 = compositeDecoder.decodeBooleanElement(descriptor, 0);
                        seen |= 0x1;
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // The mask is passed along so the constructor can reject input with a missing answer.
            return new HospitalCashUnderwrite(seen, question1, question2, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(final Encoder encoder, final HospitalCashUnderwrite hospitalCashUnderwrite) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(hospitalCashUnderwrite, "value");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            HospitalCashUnderwrite.writeSelf(hospitalCashUnderwrite, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // There are no type parameters, so the library default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<HospitalCashUnderwrite> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
