/*
 * Holds two yes/no underwriting answers for an overseas-student order and converts them to and
 * from a kotlinx.serialization format under the keys Question1 and Question2. The $serializer
 * singleton reads both booleans, marking bit 1 for the first and bit 2 for the second. The
 * mask-taking constructor throws unless both bits are set. writeSelf writes the answers back in
 * the same order, and equality and hashing use both of them.
 */
package com.pelmero.hlinsurance.domain.order.overseastudent;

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

/**
 * Immutable; both fields are primitives, so there is nothing to null-check and the public
 * constructor stores its arguments directly.
 */
@Serializable
public final class OverseasStudentUnderwrite {
    public static final Companion Companion = new Companion(null);

    private final boolean question1;

    private final boolean question2;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer<OverseasStudentUnderwrite> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public OverseasStudentUnderwrite(boolean question1, boolean question2) {
        this.question1 = question1;
        this.question2 = question2;
    }

    public static final class $serializer implements GeneratedSerializer<OverseasStudentUnderwrite> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Two non-optional elements: the input must contain both keys, and a false answer
            // still has to be sent explicitly.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.overseastudent.OverseasStudentUnderwrite", $serializer, 2);
            $serialDesc.addElement("Question1", false);
            $serialDesc.addElement("Question2", false);
            descriptor = $serialDesc;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // The one BooleanSerializer instance serves both index 0 and index 1.
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            return new KSerializer[]{booleanSerializer, booleanSerializer};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public OverseasStudentUnderwrite deserialize(Decoder decoder) {
            boolean question1;
            boolean question2;
            int seenMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // Sequential mode reads index 0 then index 1 and sets the mask to 3, both bits at
            // once.
            if (compositeDecoder.decodeSequentially()) {
                question1 = compositeDecoder.decodeBooleanElement(descriptor, 0);
                question2 = compositeDecoder.decodeBooleanElement(descriptor, 1);
                seenMask = 3;
            } else {
                int readMask = 0;
                // The answers start as false so they hold a value even when a key is absent; that
                // default never reaches an instance, because the constructor rejects a mask
                // missing either bit.
                boolean firstAnswer = false;
                boolean reading = true;
                boolean secondAnswer = false;
                // Keys may come in either order; each sets its own bit, a repeated key overwrites
                // the earlier answer, and any other index throws UnknownFieldException.
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        firstAnswer = compositeDecoder.decodeBooleanElement(descriptor, 0);
                        readMask |= 1;
                    } else if (index == 1) {
                        secondAnswer = compositeDecoder.decodeBooleanElement(descriptor, 1);
                        readMask |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                seenMask = readMask;
                question1 = firstAnswer;
                question2 = secondAnswer;
            }
            compositeDecoder.endStructure(descriptor);
            // Built through the mask-checking constructor so an absent key is reported rather than
            // silently treated as false.
            return new OverseasStudentUnderwrite(seenMask, question1, question2, null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, OverseasStudentUnderwrite overseasStudentUnderwrite) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(overseasStudentUnderwrite, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            OverseasStudentUnderwrite.writeSelf(overseasStudentUnderwrite, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverseasStudentUnderwrite)) {
            return false;
        }
        OverseasStudentUnderwrite overseasStudentUnderwrite = (OverseasStudentUnderwrite) other;
        // Compares the two primitives directly, with no null handling needed.
        if (this.question1 != overseasStudentUnderwrite.question1 || this.question2 != overseasStudentUnderwrite.question2) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each answer maps to 1 or 0, so only four hashes occur: true,false gives 1*31+0 = 31,
        // false,true gives 1, true,true gives 32 and false,false gives 0.
        return (this.question1 ? 1 : 0) * 31 + (this.question2 ? 1 : 0);
    }

    @Override
    public String toString() {
        return "OverseasStudentUnderwrite(question1=" + this.question1 + ", question2=" + this.question2 + ')';
    }

    /**
     * Called by deserialize with the mask of keys read; the marker argument only separates it from
     * the public two-boolean constructor.
     */
    public OverseasStudentUnderwrite(int seenMask, boolean question1, boolean question2, SerializationConstructorMarker serializationConstructorMarker) {
        // Example: with only Question1 present the mask is 1; 1 & 3 = 1, not 3, so the exception
        // reports Question2 as missing through the descriptor.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.question1 = question1;
        this.question2 = question2;
    }

    public static final void writeSelf(OverseasStudentUnderwrite overseasStudentUnderwrite, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(overseasStudentUnderwrite, "self");
        Intrinsics.checkNotNullParameter(compositeEncoder, "output");
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
        // Writes the answers at indices 0 and 1, the order deserialize relies on in sequential
        // mode.
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, overseasStudentUnderwrite.question1);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 1, overseasStudentUnderwrite.question2);
    }
}
