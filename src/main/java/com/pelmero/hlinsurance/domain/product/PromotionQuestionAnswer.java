/*
 * Immutable pair of strings, a code and a content, that serializes under the keys Code and Content
 * and serves as the element type of the question's Answers list. serialize wraps writeSelf in a
 * structure. deserialize collects both strings with a two-bit mask, and the constructor rejects
 * the object unless both bits are set. Equality, hashing and the text form all use the same two
 * fields.
 */
package com.pelmero.hlinsurance.domain.product;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PromotionQuestionAnswer {

    public static final Companion Companion = new Companion(null);

    private final String code;
    private final String content;

    /**
     * Bit 0 of seen1 marks Code and bit 1 marks Content, and the value 3 requires both. For
     * example, input carrying only Code gives mask 1; since 1 & 3 = 1, which is not 3, the
     * missing-field exception is thrown.
     */
    public PromotionQuestionAnswer(int seen1, String code, String content, SerializationConstructorMarker serializationConstructorMarker) {
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.code = code;
        this.content = content;
    }

    /**
     * Writes both strings unconditionally at indices 0 and 1, inside a structure the caller has
     * opened.
     */
    public static final void writeSelf(PromotionQuestionAnswer self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.code);
        output.encodeStringElement(serialDesc, 1, self.content);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getContent() {
        return this.content;
    }

    @Override
    public boolean equals(Object o) {
        // Two answers are equal only when both code and content match by value.
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromotionQuestionAnswer)) {
            return false;
        }
        PromotionQuestionAnswer promotionQuestionAnswer = (PromotionQuestionAnswer) o;
        if (!Intrinsics.areEqual(this.code, promotionQuestionAnswer.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, promotionQuestionAnswer.content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equals code * 31 + content. For example, code "a" (hash 97) and content "b" (hash 98)
        // give 97 * 31 + 98 = 3105. Both fields must be non-null here.
        return this.content.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "PromotionQuestionAnswer(code=" + this.code + ", content=" + this.content + ')';
    }

    public static final class $serializer implements GeneratedSerializer<PromotionQuestionAnswer> {
        public static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // Two elements, both marked required by false, which matches the constructor's mask of
            // 3.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.product.PromotionQuestionAnswer", INSTANCE, 2);
            generatedDescriptor.addElement("Code", false);
            generatedDescriptor.addElement("Content", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public PromotionQuestionAnswer deserialize(Decoder decoder) {
            String code;
            String content;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = INSTANCE.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Fast path: both strings are read in order and the mask is set to 3 without further
            // checks.
            if (compositeDecoder.decodeSequentially()) {
                code = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                content = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seen = 3;
            } else {
                // Keyed path: each string starts as null and stays null if its key never appears,
                // and the constructor then rejects the missing bit.
                boolean reading = true;
                code = null;
                String decodedContent = null;
                int decodedMask = 0;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        code = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        decodedMask |= 1;
                    } else {
                        // Any index other than 0 or 1 aborts with UnknownFieldException, while a
                        // repeated key simply overwrites the earlier string.
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        decodedContent = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        decodedMask |= 2;
                    }
                }
                content = decodedContent;
                seen = decodedMask;
            }
            // The structure is closed before the constructor runs its mask check.
            compositeDecoder.endStructure(serialDescriptor);
            return new PromotionQuestionAnswer(seen, code, content, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PromotionQuestionAnswer promotionQuestionAnswer) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(promotionQuestionAnswer, "value");
            SerialDescriptor serialDescriptor = INSTANCE.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // writeSelf relies on this method for the surrounding beginStructure and endStructure
            // calls.
            PromotionQuestionAnswer.writeSelf(promotionQuestionAnswer, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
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
         * Returns the same singleton that the question serializer references directly for its
         * answer list.
         */
        public final KSerializer<PromotionQuestionAnswer> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
