/*
 * Immutable record of six values (an enum type, two flags, a code, a text and a list of answer
 * records) that converts to and from any kotlinx.serialization format under the keys Type,
 * IsFirst, AnswerRequired, Code, Content and Answers. Encoding runs serialize, then writeSelf,
 * which writes the six elements by index 0 to 5. Decoding reads them into locals, records each one
 * in a bitmask and passes the mask to the constructor, which rejects the result unless all six
 * were present. The descriptor, childSerializers, writeSelf and deserialize must all keep the same
 * index order.
 */
package com.pelmero.hlinsurance.domain.product;

import app.product.QuestionType;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PromotionQuestion {

    public static final Companion Companion = new Companion(null);

    /**
     * Each entry is encoded through the answer type's own serializer as element 5.
     */
    private final List<PromotionQuestionAnswer> answers;
    private final boolean answerRequired;

    private final String code;
    private final String content;
    private final QuestionType type;
    private final boolean isFirst;

    /**
     * The deserializer calls this constructor with seen1 carrying one bit per element read: bit 0
     * for Type up to bit 5 for Answers. Masking with 63 and comparing against 63 demands all six
     * bits. For example, input without Answers gives seen1 = 31, 31 & 63 = 31, and the exception
     * is thrown before any field is assigned. The marker argument is passed as null.
     */
    public PromotionQuestion(int seen1, QuestionType type, boolean isFirst, boolean answerRequired, String code, String content, List answers, SerializationConstructorMarker serializationConstructorMarker) {
        if (63 != (seen1 & 63)) {
            // Always throws, naming the absent elements through the descriptor, so no partially
            // filled object is returned.
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, $serializer.INSTANCE.getDescriptor());
        }
        this.type = type;
        this.isFirst = isFirst;
        this.answerRequired = answerRequired;
        this.code = code;
        this.content = content;
        this.answers = answers;
    }

    /**
     * Writes every element unconditionally, with no default skipping, in descriptor order. The
     * caller must already have opened the structure; serialize does this with beginStructure and
     * closes it afterwards.
     */
    public static final void writeSelf(PromotionQuestion self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // A new enum serializer is built from QuestionType.values() on each call, and the serial
        // name given here must match the one in childSerializers and deserialize.
        output.encodeSerializableElement(serialDesc, 0, new EnumSerializer("com.pelmero.hlinsurance.domain.product.PromotionQuestionType", QuestionType.values()), self.type);
        output.encodeBooleanElement(serialDesc, 1, self.isFirst);
        output.encodeBooleanElement(serialDesc, 2, self.answerRequired);
        output.encodeStringElement(serialDesc, 3, self.code);
        output.encodeStringElement(serialDesc, 4, self.content);
        output.encodeSerializableElement(serialDesc, 5, new ArrayListSerializer(PromotionQuestionAnswer.$serializer.INSTANCE), self.answers);
    }

    public final List<PromotionQuestionAnswer> getAnswers() {
        return this.answers;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getContent() {
        return this.content;
    }

    public final QuestionType getType() {
        return this.type;
    }

    public final boolean getIsFirst() {
        return this.isFirst;
    }

    @Override
    public boolean equals(Object o) {
        // Compares all six fields, with the enum by identity and the strings and answer list by
        // value, so answer lists must hold equal entries in the same order.
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromotionQuestion)) {
            return false;
        }
        PromotionQuestion promotionQuestion = (PromotionQuestion) o;
        if (this.type != promotionQuestion.type) {
            return false;
        }
        if (this.isFirst != promotionQuestion.isFirst) {
            return false;
        }
        if (this.answerRequired != promotionQuestion.answerRequired) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, promotionQuestion.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, promotionQuestion.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.answers, promotionQuestion.answers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, and each boolean counts
        // as 1 or 0. Flipping only isFirst changes the hash by 31^4 = 923521, modulo int overflow.
        // code, content and answers are dereferenced directly, so they must be non-null.
        int result = this.type.hashCode() * 31;
        result = (result + (this.isFirst ? 1 : 0)) * 31;
        result = (result + (this.answerRequired ? 1 : 0)) * 31;
        return ((result + this.code.hashCode()) * 31 + this.content.hashCode()) * 31 + this.answers.hashCode();
    }

    @Override
    public String toString() {
        return "PromotionQuestion(type=" + this.type + ", isFirst=" + this.isFirst + ", answerRequired=" + this.answerRequired + ", code=" + this.code + ", content=" + this.content + ", answers=" + this.answers + ')';
    }

    /**
     * Singleton serializer. The static block passes INSTANCE into the descriptor, and INSTANCE is
     * already set because its initializer comes earlier in the class text.
     */
    public static final class $serializer implements GeneratedSerializer<PromotionQuestion> {
        public static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.product.PromotionQuestion", INSTANCE, 6);
            // The false flag marks each element as required, which matches the all-six-bits check
            // in the constructor.
            generatedDescriptor.addElement("Type", false);
            generatedDescriptor.addElement("IsFirst", false);
            generatedDescriptor.addElement("AnswerRequired", false);
            generatedDescriptor.addElement("Code", false);
            generatedDescriptor.addElement("Content", false);
            generatedDescriptor.addElement("Answers", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Element serializers in index order; they must stay aligned with the descriptor
            // entries.
            return new KSerializer[]{new EnumSerializer("com.pelmero.hlinsurance.domain.product.PromotionQuestionType", QuestionType.values()), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, new ArrayListSerializer(PromotionQuestionAnswer.$serializer.INSTANCE)};
        }

        @Override
        public PromotionQuestion deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            Object type;
            Object answers;
            String code;
            String content;
            boolean isFirst;
            boolean answerRequired;
            int seen;
            // Fast path for formats that guarantee every element in index order: each element is
            // read once and the mask is set to 63 directly.
            if (compositeDecoder.decodeSequentially()) {
                type = compositeDecoder.decodeSerializableElement(descriptor, 0, new EnumSerializer("com.pelmero.hlinsurance.domain.product.PromotionQuestionType", QuestionType.values()), null);
                isFirst = compositeDecoder.decodeBooleanElement(descriptor, 1);
                answerRequired = compositeDecoder.decodeBooleanElement(descriptor, 2);
                code = compositeDecoder.decodeStringElement(descriptor, 3);
                content = compositeDecoder.decodeStringElement(descriptor, 4);
                answers = compositeDecoder.decodeSerializableElement(descriptor, 5, new ArrayListSerializer(PromotionQuestionAnswer.$serializer.INSTANCE), null);
                seen = 63;
            } else {
                // Keyed path, where elements may arrive in any order. A local is meaningful only
                // when its mask bit is set, and an unset bit makes the constructor throw.
                type = null;
                code = null;
                content = null;
                answers = null;
                boolean reading = true;
                isFirst = false;
                answerRequired = false;
                seen = 0;
                while (reading) {
                    // Yields the next element's index, or DECODE_DONE once the structure is
                    // exhausted.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            continue;
                        case 0:
                            // A repeated Type key overwrites the earlier value, which is handed in
                            // as the previous value.
                            type = compositeDecoder.decodeSerializableElement(descriptor, 0, new EnumSerializer("com.pelmero.hlinsurance.domain.product.PromotionQuestionType", QuestionType.values()), type);
                            seen |= 1;
                            continue;
                        case 1:
                            isFirst = compositeDecoder.decodeBooleanElement(descriptor, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            answerRequired = compositeDecoder.decodeBooleanElement(descriptor, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            code = compositeDecoder.decodeStringElement(descriptor, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            content = compositeDecoder.decodeStringElement(descriptor, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            // As with Type, a repeated Answers key passes the list read earlier as
                            // the previous value.
                            answers = compositeDecoder.decodeSerializableElement(descriptor, 5, new ArrayListSerializer(PromotionQuestionAnswer.$serializer.INSTANCE), answers);
                            seen |= 32;
                            continue;
                        default:
                            // Any index outside 0 to 5 aborts decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a missing element is reported only
            // after the whole object has been consumed.
            compositeDecoder.endStructure(descriptor);
            return new PromotionQuestion(seen, (QuestionType) type, isFirst, answerRequired, code, content, (List) answers, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PromotionQuestion promotionQuestion) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(promotionQuestion, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // writeSelf does not open or close the structure itself, so it must be called between
            // these two calls.
            PromotionQuestion.writeSelf(promotionQuestion, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Exposes the singleton serializer. The public constructor only delegates to the private one,
     * and the static Companion field uses it with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<PromotionQuestion> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
