/*
 * Wraps a list of question records and an optional message string, converting them to and from
 * kotlinx.serialization formats under the keys Questions and Message. Questions is required.
 * Message is optional, nullable and defaults to the empty string: the constructor fills in "" when
 * the mask shows it absent, and writeSelf leaves it out when it equals "" unless the encoder asks
 * for defaults. Decoding follows the same bitmask pattern as the question and answer types, and
 * each list element goes through the question serializer.
 */
package com.pelmero.hlinsurance.domain.product;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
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
public final class PromotionQuestionnaire {

    public static final Companion Companion = new Companion(null);

    private final String message;
    private final List<PromotionQuestion> questions;

    /**
     * Only bit 0 (Questions) is required, so the check masks with 1. Bit 1 records whether Message
     * was read: mask 1 leaves message as "", and mask 3 keeps the decoded value. That value may be
     * null, because the element is read with a nullable serializer. For example, input holding
     * only an empty Questions list gives mask 1 and message "".
     */
    public PromotionQuestionnaire(int seen1, List questions, String message, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.questions = questions;
        if ((seen1 & 2) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }
    }

    public static final void writeSelf(PromotionQuestionnaire self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer(PromotionQuestion.$serializer.INSTANCE), self.questions);
        boolean shouldEncodeMessage = false;
        // Message is skipped only when it equals "" and the format does not require defaults. A
        // null message differs from "", so it is written as null and decodes back to null rather
        // than "".
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.message, "")) {
            shouldEncodeMessage = true;
        }
        if (shouldEncodeMessage) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.message);
        }
    }

    public final String getMessage() {
        return this.message;
    }

    public final List<PromotionQuestion> getQuestions() {
        return this.questions;
    }

    @Override
    public boolean equals(Object o) {
        // equals compares the questions list by value and message with a null-aware check, so a
        // null message equals only another null message.
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromotionQuestionnaire)) {
            return false;
        }
        PromotionQuestionnaire promotionQuestionnaire = (PromotionQuestionnaire) o;
        if (!Intrinsics.areEqual(this.questions, promotionQuestionnaire.questions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, promotionQuestionnaire.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // message contributes 0 when null. questions is dereferenced directly and must be
        // non-null.
        int result = this.questions.hashCode() * 31;
        String str = this.message;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "PromotionQuestionnaire(questions=" + this.questions + ", message=" + this.message + ')';
    }

    public static final class $serializer implements GeneratedSerializer<PromotionQuestionnaire> {
        public static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.product.PromotionQuestionnaire", INSTANCE, 2);
            generatedDescriptor.addElement("Questions", false);
            // true marks Message as optional, which lets keyed decoding finish without it, while
            // Questions stays required.
            generatedDescriptor.addElement("Message", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The message serializer is wrapped as nullable to match the nullable reads and writes
            // in deserialize and writeSelf.
            return new KSerializer[]{new ArrayListSerializer(PromotionQuestion.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public PromotionQuestionnaire deserialize(Decoder decoder) {
            Object questions;
            Object message;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = INSTANCE.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The fast path sets the mask to 3, so the "" default is never applied here, and a
            // null read stays null.
            if (compositeDecoder.decodeSequentially()) {
                questions = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer(PromotionQuestion.$serializer.INSTANCE), null);
                message = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
                seen = 3;
            } else {
                // Keyed path: if Message never appears, its bit stays 0 and the constructor
                // substitutes "".
                boolean reading = true;
                questions = null;
                Object decodedMessage = null;
                int decodedMask = 0;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        questions = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer(PromotionQuestion.$serializer.INSTANCE), questions);
                        decodedMask |= 1;
                    } else {
                        if (index != 1) {
                            // Unknown indices abort, and a repeated Questions key passes the
                            // earlier list in as the previous value.
                            throw new UnknownFieldException(index);
                        }
                        decodedMessage = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, decodedMessage);
                        decodedMask |= 2;
                    }
                }
                message = decodedMessage;
                seen = decodedMask;
            }
            compositeDecoder.endStructure(serialDescriptor);
            // A missing Questions key leaves bit 0 unset, so the constructor throws before the
            // cast list is stored.
            return new PromotionQuestionnaire(seen, (List) questions, (String) message, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PromotionQuestionnaire promotionQuestionnaire) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(promotionQuestionnaire, "value");
            SerialDescriptor serialDescriptor = INSTANCE.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // writeSelf writes only the elements; this method opens and closes the structure
            // around it.
            PromotionQuestionnaire.writeSelf(promotionQuestionnaire, compositeEncoder, serialDescriptor);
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
         * Returns the singleton serializer for callers that need a KSerializer for this type.
         */
        public final KSerializer<PromotionQuestionnaire> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
