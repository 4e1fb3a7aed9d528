/*
 * Holds one answer as an optional code and optional free text, both nullable with null defaults,
 * serialized as the elements AnswerCode and InputText. The no-argument and mask constructors pass
 * through the two-string constructor after replacing flagged arguments with null. When encoding,
 * writeSelf skips a null field unless the format asks for defaults. When decoding, $serializer
 * collects the fields and a seen mask, and the mask constructor keeps only fields whose bits are
 * set, so absent keys come back as null. Equality, hashing and toString cover both fields.
 */
package com.pelmero.hlinsurance.domain.order.promotion;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
public final class MarketingPromotionAnswer {
  private final String code;
  private final String text;

  public MarketingPromotionAnswer() {
    // Mask 3 sets bits 0 and 1, so both code and text are defaulted to null.
    this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
  }

  // Used by the generated serializer; fields missing from seenMask stay null
  public MarketingPromotionAnswer(int seenMask, String code, String text,
      SerializationConstructorMarker serializationConstructorMarker) {
    if ((seenMask & 0) != 0) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 0, $serializer.INSTANCE.getDescriptor());
    }
    // Bit 0 means AnswerCode was read and bit 1 means InputText was read. For example, seenMask 2
    // yields code null and text as decoded.
    if ((seenMask & 1) == 0) {
      this.code = null;
    } else {
      this.code = code;
    }
    if ((seenMask & 2) == 0) {
      this.text = null;
    } else {
      this.text = text;
    }
  }

  public MarketingPromotionAnswer(String code, String text) {
    this.code = code;
    this.text = text;
  }

  // Defaults each argument whose bit is set in mask to null
  public MarketingPromotionAnswer(String code, String text, int mask, DefaultConstructorMarker $constructor_marker) {
    // Example: ("A", "B") with mask 2 keeps code "A" and replaces text with null, while mask 0
    // keeps both.
    this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : text);
  }

  /**
   * Indices 0 and 1 follow the descriptor order. Skipping a null field still round-trips, because
   * the decoder leaves an unseen field null.
   */
  public static final void writeSelf(MarketingPromotionAnswer self, CompositeEncoder output,
      SerialDescriptor serialDesc) {
    // Optional fields are written when non-null or when defaults must be encoded
    if (output.shouldEncodeElementDefault(serialDesc, 0) || self.code != null) {
      // The nullable encode call lets a null code be written when the format forces defaults.
      output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.code);
    }

    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.text != null) {
      output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.text);
    }

  }


  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MarketingPromotionAnswer)) {
      return false;
    }
    MarketingPromotionAnswer data = (MarketingPromotionAnswer) other;
    if (!Intrinsics.areEqual(this.code, data.code)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.text, data.text)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String value = this.code;
    // A null field contributes 0. For example, code and text both null hash to 0 * 31 + 0 = 0,
    // matching equals, which treats two nulls as equal.
    int result = (value == null ? 0 : value.hashCode()) * 31;
    value = this.text;
    return result + (value == null ? 0 : value.hashCode());
  }

  @Override
  public String toString() {
    return (new StringBuilder()).append("MarketingPromotionAnswer(code=").append(this.code).append(", text=").append(this.text).append(")").toString();
  }


  public static final class $serializer implements GeneratedSerializer<MarketingPromotionAnswer> {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      // Both elements are added with optional true, matching their null defaults, so decoding
      // accepts a document with either key or both keys missing.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotionAnswer", (GeneratedSerializer) INSTANCE, 2);
      generatedDescriptor.addElement("AnswerCode", true);
      generatedDescriptor.addElement("InputText", true);
      descriptor = (SerialDescriptor) generatedDescriptor;
    }

    private $serializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, MarketingPromotionAnswer value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor serialDesc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      MarketingPromotionAnswer.writeSelf(value, output, serialDesc);
      output.endStructure(serialDesc);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // The nullable wrappers show that either element may carry an explicit null.
      return new KSerializer[]{
          (KSerializer) BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
          (KSerializer) BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public MarketingPromotionAnswer deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDesc = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      String previous;
      Object text;
      Object code;
      int seenMask;
      // Sequential decoding reads both elements in order and marks both as seen with mask 3.
      if (input.decodeSequentially()) {
        code = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, (String) null);
        text = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, (String) null);
        seenMask = 3;
      } else {
        text = null;
        code = null;
        seenMask = 0;
        boolean reading = true;

        while (reading) {
          int index = input.decodeElementIndex(serialDesc);
          switch (index) {
            case CompositeDecoder.DECODE_DONE:
              reading = false;
              break;
            case 0:
              // The current value is handed over as the previous one for a repeated key, and code
              // is reassigned with the value read last.
              previous = (String) code;
              code = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, previous);
              seenMask |= 1;
              break;
            case 1:
              previous = (String) text;
              text = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, previous);
              seenMask |= 2;
              break;
            default:
              throw new UnknownFieldException(index);
          }
        }
      }

      input.endStructure(serialDesc);
      // Unseen elements reach the constructor as null, and their clear bits make the constructor
      // store null for them in any case.
      return new MarketingPromotionAnswer(seenMask, (String) code, (String) text, (SerializationConstructorMarker) null);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
  }

  public static final MarketingPromotionAnswer.Companion Companion = new MarketingPromotionAnswer.Companion((DefaultConstructorMarker) null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final KSerializer<MarketingPromotionAnswer> serializer() {
      return MarketingPromotionAnswer.$serializer.INSTANCE;
    }
  }
}
