/*
 * Pairs a question code with its answer and serializes them as two required elements: QuestionCode
 * as a plain string and Answer as a nested MarketingPromotionAnswer structure. The public
 * constructor rejects a null argument through Intrinsics checks. Values read by $serializer go
 * through the mask constructor instead, which throws unless bits 0 and 1 are both set. writeSelf
 * writes both elements every time, in descriptor order. MarketingPromotion uses this type as its
 * list element, so one entry is decoded here per list item.
 */
package com.pelmero.hlinsurance.domain.order.promotion;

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
public final class MarketingPromotionQuestionAndAnswer {

  private final String questionCode;
  private final MarketingPromotionAnswer answer;

  // Used by the generated serializer; both fields must be flagged in seenMask
  public MarketingPromotionQuestionAndAnswer(int seenMask, String questionCode, MarketingPromotionAnswer answer,
      SerializationConstructorMarker serializationConstructorMarker) {
    // 3 covers bits 0 and 1. For example, a document with QuestionCode but no Answer gives
    // seenMask 1, and 1 & 3 = 1 differs from 3, so a missing-field exception follows.
    if (3 != (seenMask & 3)) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
    }
    this.questionCode = questionCode;
    this.answer = answer;
  }

  public MarketingPromotionQuestionAndAnswer(
      String questionCode,
      MarketingPromotionAnswer answer
  ) {
    // A null argument fails here with an exception naming the parameter, which keeps both fields
    // non-null for objects built through this constructor.
    Intrinsics.checkNotNullParameter(questionCode, "questionCode");
    Intrinsics.checkNotNullParameter(answer, "answer");
    this.questionCode = questionCode;
    this.answer = answer;
  }

  public static final void writeSelf(MarketingPromotionQuestionAndAnswer self, CompositeEncoder output,
      SerialDescriptor serialDesc) {
    // Both elements are written without a check because neither is optional, and the answer goes
    // through its own serializer, which opens a nested structure inside this one.
    output.encodeStringElement(serialDesc, 0, self.questionCode);
    output.encodeSerializableElement(serialDesc, 1, MarketingPromotionAnswer.Companion.serializer(), self.answer);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MarketingPromotionQuestionAndAnswer)) {
      return false;
    }
    MarketingPromotionQuestionAndAnswer data = (MarketingPromotionQuestionAndAnswer) other;
    if (!Intrinsics.areEqual(this.questionCode, data.questionCode)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.answer, data.answer)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash is questionCode.hashCode() times 31 plus answer.hashCode(), so it agrees with
    // equals over the same two fields.
    return this.questionCode.hashCode() * 31 + this.answer.hashCode();
  }

  @Override
  public String toString() {
    return (new StringBuilder()).append("MarketingPromotionQuestionAndAnswer(questionCode=").append(this.questionCode).append(", answer=").append(this.answer).append(")").toString();
  }


  public static final class $serializer implements GeneratedSerializer<MarketingPromotionQuestionAndAnswer> {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotionQuestionAndAnswer", (GeneratedSerializer) INSTANCE, 2);
      // false on both elements marks them required, and the mask constructor enforces this with
      // mask 3.
      generatedDescriptor.addElement("QuestionCode", false);
      generatedDescriptor.addElement("Answer", false);
      descriptor = (SerialDescriptor) generatedDescriptor;
    }

    private $serializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, MarketingPromotionQuestionAndAnswer value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor serialDesc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      MarketingPromotionQuestionAndAnswer.writeSelf(value, output, serialDesc);
      output.endStructure(serialDesc);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      return new KSerializer[]{
          (KSerializer) StringSerializer.INSTANCE,
          (KSerializer) MarketingPromotionAnswer.$serializer.INSTANCE};
    }

    @Override
    public MarketingPromotionQuestionAndAnswer deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDesc = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      Object answer;
      String questionCode;
      int seenMask;
      // Sequential mode reads index 0 and then index 1, and sets both bits.
      if (input.decodeSequentially()) {
        questionCode = input.decodeStringElement(serialDesc, 0);
        answer = input.decodeSerializableElement(serialDesc, 1, MarketingPromotionAnswer.Companion.serializer(), (MarketingPromotionAnswer) null);
        seenMask = 3;
      } else {
        questionCode = null;
        answer = null;
        seenMask = 0;
        boolean reading = true;

        while (reading) {
          int index = input.decodeElementIndex(serialDesc);
          switch (index) {
            case CompositeDecoder.DECODE_DONE:
              reading = false;
              break;
            case 0:
              // A repeated QuestionCode overwrites the earlier string.
              questionCode = input.decodeStringElement(serialDesc, 0);
              seenMask |= 1;
              break;
            case 1:
              // The answer decoded so far is passed as the previous value for a repeated Answer
              // key.
              answer = input.decodeSerializableElement(serialDesc, 1, MarketingPromotionAnswer.Companion.serializer(), (MarketingPromotionAnswer) answer);
              seenMask |= 2;
              break;
            default:
              throw new UnknownFieldException(index);
          }
        }
      }

      input.endStructure(serialDesc);
      // A missing element leaves its local variable null and its bit clear, which the constructor
      // turns into a missing-field exception.
      return new MarketingPromotionQuestionAndAnswer(seenMask, questionCode, (MarketingPromotionAnswer) answer, (SerializationConstructorMarker) null);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
  }

  public static final MarketingPromotionQuestionAndAnswer.Companion Companion = new MarketingPromotionQuestionAndAnswer.Companion((DefaultConstructorMarker) null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final KSerializer<MarketingPromotionQuestionAndAnswer> serializer() {
      return MarketingPromotionQuestionAndAnswer.$serializer.INSTANCE;
    }
  }
}
