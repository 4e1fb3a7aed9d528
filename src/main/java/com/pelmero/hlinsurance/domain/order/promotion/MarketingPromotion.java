/*
 * Holds a promotion as a list of question-and-answer entries and serializes it with
 * kotlinx.serialization as one required element, PromotionQuestionAnswers. Encoding runs from
 * Companion.serializer() to $serializer.serialize, which opens a structure, lets writeSelf write
 * the list through an ArrayListSerializer of MarketingPromotionQuestionAndAnswer, and then closes
 * it. Decoding reads the list into a local variable and records in a bit mask whether it was seen.
 * It then passes both to the mask constructor, which throws when the element was absent. equals
 * and hashCode depend only on the list.
 */
package com.pelmero.hlinsurance.domain.order.promotion;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class MarketingPromotion {

  /**
   * List of Promotion Question Code and Answer code
   */
  private final List<MarketingPromotionQuestionAndAnswer> promotionQuestionAnswers;

  // Used by the generated serializer; seenMask flags the fields that were decoded
  public MarketingPromotion(int seenMask, List promotionQuestionAnswers,
      SerializationConstructorMarker serializationConstructorMarker) {
    // Bit 0 stands for element 0. A document with no PromotionQuestionAnswers key leaves seenMask
    // at 0, so 0 & 1 differs from 1 and construction fails with a missing-field exception,
    // reported against the shared descriptor.
    if (1 != (seenMask & 1)) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
    }
    this.promotionQuestionAnswers = promotionQuestionAnswers;
  }

  /**
   * Stores the given list as passed, and equality and hashing later delegate to that list.
   */
  public MarketingPromotion(
      List<MarketingPromotionQuestionAndAnswer> promotionquestionAnswers
  ) {
    promotionQuestionAnswers = promotionquestionAnswers;
  }

  /**
   * Writes the list as element 0 through a fresh ArrayListSerializer over the entry serializer,
   * and writes it every time because the element is not optional. It must run between
   * beginStructure and endStructure, as serialize does.
   */
  public static final void writeSelf(MarketingPromotion self, CompositeEncoder output,
      SerialDescriptor serialDesc) {
    output.encodeSerializableElement(serialDesc,
        0, // index
        new ArrayListSerializer(MarketingPromotionQuestionAndAnswer.Companion.serializer()),
        self.promotionQuestionAnswers
    );
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MarketingPromotion)) {
      return false;
    }
    MarketingPromotion data = (MarketingPromotion) other;
    // Intrinsics.areEqual compares with null handling, so two null lists count as equal.
    if (!Intrinsics.areEqual(this.promotionQuestionAnswers, data.promotionQuestionAnswers)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Agrees with equals because both use only the list, and List hashing follows element order,
    // so reordered entries hash differently.
    return this.promotionQuestionAnswers.hashCode();
  }

  @Override
  public String toString() {
    return (new StringBuilder()).append("MarketingPromotion(promotionquestionAnswers=").append(this.promotionQuestionAnswers).append(")").toString();
  }


  /**
   * Singleton serializer whose descriptor is built once in the static block and shared by
   * serialize, deserialize and the mask constructor's error report.
   */
  public static final class $serializer implements GeneratedSerializer<MarketingPromotion> {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      // The serial name is the fully qualified class name with one element, and addElement's false
      // marks that element required, which is why the mask constructor demands bit 0.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion", (GeneratedSerializer) INSTANCE, 1);
      generatedDescriptor.addElement("PromotionQuestionAnswers", false);
      descriptor = (SerialDescriptor) generatedDescriptor;
    }

    private $serializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, MarketingPromotion value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor serialDesc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      MarketingPromotion.writeSelf(value, output, serialDesc);
      output.endStructure(serialDesc);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // Gives one serializer per element in descriptor order, matching the list serializer used by
      // writeSelf and deserialize.
      return new KSerializer[]{
          (KSerializer) (new ArrayListSerializer((KSerializer) MarketingPromotionQuestionAndAnswer.$serializer.INSTANCE))};
    }

    @Override
    public MarketingPromotion deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDesc = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      List list;
      Object result;
      int prop;
      Object element;
      // In sequential mode the decoder reads element 0 directly without asking for indices, so the
      // mask is set to 1 without a check.
      if (input.decodeSequentially()) {
        element = input.decodeSerializableElement(serialDesc, 0,
            new ArrayListSerializer(MarketingPromotionQuestionAndAnswer.Companion.serializer()), (Object) null);
        prop = 1;
        result = element;
      } else {
        list = null;
        prop = 0;
        boolean reading = true;

        // Otherwise it loops over the indices the format reports until DECODE_DONE, and any index
        // other than 0 raises UnknownFieldException. A repeated element 0 passes the earlier list
        // as the previous value and then replaces it.
        while (reading) {
          int index = input.decodeElementIndex(serialDesc);
          switch (index) {
            case CompositeDecoder.DECODE_DONE:
              reading = false;
              break;
            case 0:
              element = input.decodeSerializableElement(serialDesc, 0,
                  new ArrayListSerializer(MarketingPromotionQuestionAndAnswer.Companion.serializer()), list);
              prop |= 1;
              list = (List) element;
              break;
            default:
              throw new UnknownFieldException(index);
          }
        }
        result = list;
      }

      input.endStructure(serialDesc);
      // If element 0 never appeared, prop is still 0 here and the constructor throws instead of
      // returning an object.
      return new MarketingPromotion(prop, (List) result, null);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
  }

  public static final MarketingPromotion.Companion Companion = new MarketingPromotion.Companion((DefaultConstructorMarker) null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final KSerializer<MarketingPromotion> serializer() {
      return MarketingPromotion.$serializer.INSTANCE;
    }
  }
}
