/*
 * Models a home-building order request with field-wise equality and a kotlinx.serialization
 * serializer. It holds a verify code, a HomeBuildingOrderDetail, an Underwrite and four nullable
 * parts: marketing consent, payment info, marketing program code and marketing promotion. Encoding
 * nests the detail's own $serializer, which nests HomeBuildingOrderInfo's, so a single serialize
 * call writes the whole tree. Decoding mirrors this: each element's child serializer builds its
 * part, a seven-bit mask records which elements arrived, and the marker constructor throws unless
 * all seven are present. Element indices 0 to 6 must match across the descriptor, writeSelf,
 * childSerializers and deserialize.
 */
package com.pelmero.hlinsurance.domain.order.homebuilding;

import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.Underwrite;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class HomeBuildingOrderRequest {

  /**
   * Singleton whose serializer() returns $serializer.INSTANCE, built through the marker
   * constructor because the no-argument one is private.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * A plain string, written and read with the string element calls, so no serializer object is
   * involved.
   */
  private final String verifyCode;
  private final HomeBuildingOrderDetail orderDetail;
  /**
   * marketingConsent, paymentInfo, marketingProgramCode and marketingPromotion are the nullable
   * fields. They use the nullable element calls, are wrapped with getNullable and count as 0 in
   * hashCode.
   */
  private final MarketingConsent marketingConsent;
  /**
   * Serialized through Underwrite.Companion.serializer() rather than a $serializer singleton. That
   * lookup is repeated at every use.
   */
  private final Underwrite underwrite;
  private final PaymentInfo paymentInfo;
  private final MarketingProgramCode marketingProgramCode;
  private final MarketingPromotion marketingPromotion;

  // Used by the generated serializer; each bit of seen1 marks a decoded field.
  public HomeBuildingOrderRequest(
      int seen1,
      String verifyCode,
      HomeBuildingOrderDetail orderDetail,
      MarketingConsent marketingConsent,
      Underwrite underwrite,
      PaymentInfo paymentInfo,
      MarketingProgramCode marketingProgramCode,
      MarketingPromotion marketingPromotion,
      SerializationConstructorMarker serializationConstructorMarker) {
    // All seven fields are required.
    if (127 != (seen1 & 0x7f)) {
      // Worked case: a payload lacking MarketingPromotion yields seen1 = 0x3f = 63, and 63 & 127 =
      // 63 ≠ 127, so this throws. An element that is present with a null value still sets its bit.
      PluginExceptionsKt.throwMissingFieldException(seen1, 127, $serializer.INSTANCE.getDescriptor());
    }

    this.verifyCode = verifyCode;
    this.orderDetail = orderDetail;
    this.marketingConsent = marketingConsent;
    this.underwrite = underwrite;
    this.paymentInfo = paymentInfo;
    this.marketingProgramCode = marketingProgramCode;
    this.marketingPromotion = marketingPromotion;
  }

  /**
   * Null-checks verifyCode, orderDetail and underwrite; the other four arguments may be null.
   */
  public HomeBuildingOrderRequest(
      String verifyCode,
      HomeBuildingOrderDetail orderDetail,
      MarketingConsent marketingConsent,
      Underwrite underwrite,
      PaymentInfo paymentInfo,
      MarketingProgramCode marketingProgramCode,
      MarketingPromotion marketingPromotion) {
    super();
    Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
    Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
    Intrinsics.checkNotNullParameter(underwrite, "underwrite");

    this.verifyCode = verifyCode;
    this.orderDetail = orderDetail;
    this.marketingConsent = marketingConsent;
    this.underwrite = underwrite;
    this.paymentInfo = paymentInfo;
    this.marketingProgramCode = marketingProgramCode;
    this.marketingPromotion = marketingPromotion;
  }

  /**
   * Writes elements 0 to 6 in descriptor order into a structure the caller has already begun.
   * Element 1 goes through HomeBuildingOrderDetail's serializer, so the detail is written as a
   * nested structure with its own elements.
   */
  public static final void writeSelf(
      final HomeBuildingOrderRequest self,
      final CompositeEncoder output,
      final SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

    output.encodeStringElement(serialDesc, 0, self.verifyCode);
    output.encodeSerializableElement(serialDesc, 1, HomeBuildingOrderDetail.$serializer.INSTANCE, self.orderDetail);
    output.encodeNullableSerializableElement(serialDesc, 2, MarketingConsent.$serializer.INSTANCE, self.marketingConsent);
    // childSerializers and deserialize fetch the Underwrite serializer the same way, which keeps
    // element 3 symmetric between encoding and decoding.
    output.encodeSerializableElement(serialDesc, 3, Underwrite.Companion.serializer(), self.underwrite);
    output.encodeNullableSerializableElement(serialDesc, 4, PaymentInfo.$serializer.INSTANCE, self.paymentInfo);
    output.encodeNullableSerializableElement(serialDesc, 5, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgramCode);
    output.encodeNullableSerializableElement(serialDesc, 6, MarketingPromotion.$serializer.INSTANCE, self.marketingPromotion);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof HomeBuildingOrderRequest)) {
      return false;
    }

    HomeBuildingOrderRequest _orderRequest = (HomeBuildingOrderRequest) other;
    if(!Intrinsics.areEqual(this.verifyCode, _orderRequest.verifyCode)) {
      return false;
    }

    if(!Intrinsics.areEqual(this.orderDetail, _orderRequest.orderDetail)) {
      return false;
    }

    if(!Intrinsics.areEqual(this.marketingConsent, _orderRequest.marketingConsent)) {
      return false;
    }

    if(!Intrinsics.areEqual(this.underwrite, _orderRequest.underwrite)) {
      return false;
    }

    if(!Intrinsics.areEqual(this.paymentInfo, _orderRequest.paymentInfo)) {
      return false;
    }

    if(!Intrinsics.areEqual(this.marketingProgramCode, _orderRequest.marketingProgramCode)) {
      return false;
    }

    if(!Intrinsics.areEqual(this.marketingPromotion, _orderRequest.marketingPromotion)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // verifyCode, orderDetail and underwrite are dereferenced directly, relying on the public
    // constructor's checks. When all four optional fields are null, each of the last four steps
    // multiplies by 31 and adds 0, so the result is the first three fields' fold times 31^4,
    // wrapped to int.
    int result = verifyCode.hashCode();
    result = 31 * result + orderDetail.hashCode();
    result = 31 * result + (marketingConsent == null ? 0 : marketingConsent.hashCode());
    result = 31 * result + underwrite.hashCode();
    result = 31 * result + (paymentInfo == null ? 0 : paymentInfo.hashCode());
    result = 31 * result + (marketingProgramCode == null ? 0 : marketingProgramCode.hashCode());
    result = 31 * result + (marketingPromotion == null ? 0 : marketingPromotion.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Embeds the detail's own toString, so the output shows the whole nested tree, and it uses
    // field names rather than serial names.
    return "HomeBuildingOrderRequest(" +
        "verifyCode=" + verifyCode + ", " +
        "orderDetail=" + orderDetail + ", " +
        "marketingConsent=" + marketingConsent + ", " +
        "underwrite=" + underwrite + ", " +
        "paymentInfo=" + paymentInfo + ", " +
        "marketingProgramCode=" + marketingProgramCode + ", " +
        "marketingPromotion=" + marketingPromotion + ")";
  }


  public static final class Companion {

    private Companion() {
      super();
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final KSerializer<HomeBuildingOrderRequest> serializer() {
      return HomeBuildingOrderRequest.$serializer.INSTANCE;
    }
  }

  public static final class $serializer implements GeneratedSerializer<HomeBuildingOrderRequest> {

    public static final HomeBuildingOrderRequest.$serializer INSTANCE;
    public static final SerialDescriptor descriptor;

    private $serializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // Listed in element order. Only the four nullable parts are wrapped with getNullable, and
      // the Underwrite entry comes from the companion lookup.
      return new KSerializer[] {
          StringSerializer.INSTANCE,
          HomeBuildingOrderDetail.$serializer.INSTANCE,
          BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE),
          Underwrite.Companion.serializer(),
          BuiltinSerializersKt.getNullable(PaymentInfo.$serializer.INSTANCE),
          BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE),
          BuiltinSerializersKt.getNullable(MarketingPromotion.$serializer.INSTANCE)
      };
    }

    @Override
    public HomeBuildingOrderRequest deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor desc = this.getDescriptor();

      int index = 0;
      int bits = 0;
      Object local0 = null;
      Object local1 = null;
      Object local2 = null;
      Object local3 = null;
      Object local4 = null;
      Object local5 = null;
      Object local6 = null;

      CompositeDecoder dec = decoder.beginStructure(desc);

      // In sequential mode all seven elements arrive in order and are read at fixed indices, each
      // setting bit 1 << index.
      if (dec.decodeSequentially()) {
        local0 = dec.decodeStringElement(desc, 0);
        bits |= 0x1;
        local1 = dec.decodeSerializableElement(desc, 1, HomeBuildingOrderDetail.$serializer.INSTANCE, local1);
        bits |= 0x2;
        local2 = dec.decodeNullableSerializableElement(desc, 2, MarketingConsent.$serializer.INSTANCE, local2);
        bits |= 0x4;
        local3 = dec.decodeSerializableElement(desc, 3, Underwrite.Companion.serializer(), local3);
        bits |= 0x8;
        local4 = dec.decodeNullableSerializableElement(desc, 4, PaymentInfo.$serializer.INSTANCE, local4);
        bits |= 0x10;
        local5 = dec.decodeNullableSerializableElement(desc, 5, MarketingProgramCode.$serializer.INSTANCE, local5);
        bits |= 0x20;
        local6 = dec.decodeNullableSerializableElement(desc, 6, MarketingPromotion.$serializer.INSTANCE, local6);
        bits |= 0x40;
      } else {
        // In indexed mode, indices are read until DECODE_DONE, in any order. Absent elements leave
        // their bits clear, and the constructor later rejects them.
        var yeet = true;

        while (yeet) {
          index = dec.decodeElementIndex(desc);
          if (index == CompositeDecoder.DECODE_DONE) {
            yeet = false;
          } else {
            switch (index) {
              case 0:
                local0 = dec.decodeStringElement(desc, 0);
                bits |= 0x1;
                break;
              case 1:
                // The current local is passed as the previous value, so a repeated OrderDetail
                // element reaches the decoder together with what was already read.
                local1 = dec.decodeSerializableElement(desc, 1, HomeBuildingOrderDetail.$serializer.INSTANCE, local1);
                bits |= 0x2;
                break;
              case 2:
                local2 = dec.decodeNullableSerializableElement(desc, 2, MarketingConsent.$serializer.INSTANCE, local2);
                bits |= 0x4;
                break;
              case 3:
                local3 = dec.decodeSerializableElement(desc, 3, Underwrite.Companion.serializer(), local3);
                bits |= 0x8;
                break;
              case 4:
                local4 = dec.decodeNullableSerializableElement(desc, 4, PaymentInfo.$serializer.INSTANCE, local4);
                bits |= 0x10;
                break;
              case 5:
                local5 = dec.decodeNullableSerializableElement(desc, 5, MarketingProgramCode.$serializer.INSTANCE, local5);
                bits |= 0x20;
                break;
              case 6:
                local6 = dec.decodeNullableSerializableElement(desc, 6, MarketingPromotion.$serializer.INSTANCE, local6);
                bits |= 0x40;
                break;
              default:
                // Any index outside 0 to 6 aborts decoding.
                throw new UnknownFieldException(index);
            }
          }
        }
      }

      // Closes the structure so the decoder leaves this level before the request is built.
      dec.endStructure(desc);

      // The casts are unchecked. The marker constructor validates the mask instead, which is 0x7f
      // when all seven elements were seen.
      return new HomeBuildingOrderRequest(
          bits,
          (String) local0,
          (HomeBuildingOrderDetail) local1,
          (MarketingConsent) local2,
          (Underwrite) local3,
          (PaymentInfo) local4,
          (MarketingProgramCode) local5,
          (MarketingPromotion) local6,
          null);
    }

    @Override
    public void serialize(Encoder encoder, HomeBuildingOrderRequest value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      HomeBuildingOrderRequest.writeSelf(value, output, desc);
      output.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {
      // INSTANCE is set before the descriptor is built because the descriptor is given the
      // instance as its generated serializer.
      HomeBuildingOrderRequest.$serializer instance =
          new HomeBuildingOrderRequest.$serializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor generatedDescriptor =
          new PluginGeneratedSerialDescriptor(
              "com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingOrderRequest",
              instance,
              7);
      // These names are the serial keys, in index order and all not optional. Reordering them
      // breaks the index-based calls above.
      generatedDescriptor.addElement("VerifyCode", false);
      generatedDescriptor.addElement("OrderDetail", false);
      generatedDescriptor.addElement("MarketingConsent", false);
      generatedDescriptor.addElement("Underwrite", false);
      generatedDescriptor.addElement("PaymentInfo", false);
      // The serial name MarketingProgram differs from the field name marketingProgramCode, so
      // encoded data carries this key for element 5.
      generatedDescriptor.addElement("MarketingProgram", false);
      generatedDescriptor.addElement("MarketingPromotion", false);
      descriptor = (SerialDescriptor) generatedDescriptor;
    }
  }
}
