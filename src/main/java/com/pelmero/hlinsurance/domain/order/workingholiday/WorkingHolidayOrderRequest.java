/*
 * Holds an order request made of a verify code string, a required order detail and four nullable
 * parts (marketing consent, payment info, marketing promotion, marketing program code), and lets
 * kotlinx.serialization read and write it. Companion.serializer hands out the single $serializer,
 * whose descriptor fixes the six elements at indices 0 to 5 under their serial names. serialize
 * leaves the field writing to the static write method, and deserialize gathers the elements into a
 * bit mask before calling the mask-checking constructor. Element indices, the childSerializers
 * order, the write order and the mask bits must stay aligned, because each side addresses fields
 * only by index.
 */
package com.pelmero.hlinsurance.domain.order.workingholiday;

import com.pelmero.hlinsurance.domain.order.PaymentInfo;
import com.pelmero.hlinsurance.domain.order.marketingprogram.MarketingProgramCode;
import com.pelmero.hlinsurance.domain.order.promotion.MarketingPromotion;
import com.pelmero.hlinsurance.domain.user.MarketingConsent;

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
public final class WorkingHolidayOrderRequest {

  public static final Companion Companion = new Companion(null);
  private final MarketingConsent marketingConsent;
  private final MarketingProgramCode marketingProgramCode;
  private final MarketingPromotion marketingPromotion;
  private final WorkingHolidayOrderDetail orderDetail;
  private final PaymentInfo paymentInfo;
  private final String verifyCode;

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }

    /**
     * Returns the shared serializer instance rather than building one, so every caller works
     * against the same descriptor.
     */
    public final KSerializer<WorkingHolidayOrderRequest> serializer() {
      return WorkingHolidayOrderRequest.$serializer.INSTANCE;
    }
  }

  /**
   * Called by deserialize, where seen1 carries one bit per element index and 63 (binary 111111)
   * means all six were read. Every element is declared non-optional, so even a nullable part that
   * is simply absent from the input fails here. For example, input without PaymentInfo leaves bit
   * 8 clear, giving seen1 = 55, and throwMissingFieldException reports the gap against the
   * descriptor. The arguments are stored without null checks of their own.
   */
  public WorkingHolidayOrderRequest(int seen1, String verifyCode, WorkingHolidayOrderDetail orderDetail, MarketingConsent marketingConsent, PaymentInfo paymentInfo, MarketingPromotion marketingPromotion, MarketingProgramCode marketingProgramCode, SerializationConstructorMarker serializationConstructorMarker) {
    if (63 != (seen1 & 63)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 63, WorkingHolidayOrderRequest.$serializer.INSTANCE.getDescriptor());
    }
    this.verifyCode = verifyCode;
    this.orderDetail = orderDetail;
    this.marketingConsent = marketingConsent;
    this.paymentInfo = paymentInfo;
    this.marketingPromotion = marketingPromotion;
    this.marketingProgramCode = marketingProgramCode;
  }

  /**
   * verifyCode and orderDetail must be non-null, or checkNotNullParameter throws a
   * NullPointerException naming the parameter. The four marketing and payment parts may be null.
   */
  public WorkingHolidayOrderRequest(String verifyCode, WorkingHolidayOrderDetail orderDetail, MarketingConsent marketingConsent, PaymentInfo paymentInfo, MarketingPromotion marketingPromotion, MarketingProgramCode marketingProgramCode) {
    Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
    Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
    this.verifyCode = verifyCode;
    this.orderDetail = orderDetail;
    this.marketingConsent = marketingConsent;
    this.paymentInfo = paymentInfo;
    this.marketingPromotion = marketingPromotion;
    this.marketingProgramCode = marketingProgramCode;
  }

  /**
   * Stateless singleton that maps the request to and from encoder and decoder calls, reached
   * through INSTANCE or Companion.serializer().
   */
  public static final class $serializer implements GeneratedSerializer<WorkingHolidayOrderRequest> {
    public static final WorkingHolidayOrderRequest.$serializer INSTANCE = new WorkingHolidayOrderRequest.$serializer();
    /**
     * Assigned in the static block below, after INSTANCE, because the descriptor is built with a
     * reference to INSTANCE.
     */
    public static final SerialDescriptor descriptor;

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // Entry i is the serializer for element i, so the order must follow the descriptor. The last
      // four are wrapped with getNullable to match the nullable fields.
      return new KSerializer[]{StringSerializer.INSTANCE, WorkingHolidayOrderDetail.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(MarketingConsent.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(PaymentInfo.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingPromotion.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(MarketingProgramCode.$serializer.INSTANCE)};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {
      // Static initialisers run in textual order, so INSTANCE is already set when it is passed
      // here. The serial name is the fully qualified class name, and 6 is the element count.
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayOrderRequest", INSTANCE, 6);
      descriptor = serialDesc;
      serialDesc.addElement("VerifyCode", false);
      serialDesc.addElement("OrderDetail", false);
      serialDesc.addElement("MarketingConsent", false);
      serialDesc.addElement("PaymentInfo", false);
      serialDesc.addElement("MarketingPromotion", false);
      // The serial name for marketingProgramCode is MarketingProgram rather than the field name,
      // so input must use that key. Each false marks its element as required, which the mask of 63
      // then enforces.
      serialDesc.addElement("MarketingProgram", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public WorkingHolidayOrderRequest deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor2 = getDescriptor();
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
      // A decoder that returns true promises to supply every element in index order, so this path
      // reads all six directly without consulting decodeElementIndex.
      boolean decodeSequentially = beginStructure.decodeSequentially();
      // each bit of seen1 marks an element that was decoded
      int seen1 = 0;
      if (decodeSequentially) {
        String verifyCode2 = beginStructure.decodeStringElement(descriptor2, 0);
        WorkingHolidayOrderDetail orderDetail2 = beginStructure.decodeSerializableElement(descriptor2, 1, WorkingHolidayOrderDetail.$serializer.INSTANCE, null);
        Object marketingConsent2 = beginStructure.decodeNullableSerializableElement(descriptor2, 2, MarketingConsent.$serializer.INSTANCE, null);
        Object paymentInfo2 = beginStructure.decodeNullableSerializableElement(descriptor2, 3, PaymentInfo.$serializer.INSTANCE, null);
        Object marketingPromotion2 = beginStructure.decodeNullableSerializableElement(descriptor2, 4, MarketingPromotion.$serializer.INSTANCE, null);
        Object marketingProgramCode2 = beginStructure.decodeNullableSerializableElement(descriptor2, 5, MarketingProgramCode.$serializer.INSTANCE, null);
        beginStructure.endStructure(descriptor2);
        // The mask is fixed at 63 here because each of the six indices was read above.
        return new WorkingHolidayOrderRequest(63, verifyCode2, orderDetail2, (MarketingConsent) marketingConsent2, (PaymentInfo) paymentInfo2, (MarketingPromotion) marketingPromotion2, (MarketingProgramCode) marketingProgramCode2, null);
      }
      boolean decodeSequentially2 = true;
      String verifyCode3 = null;
      WorkingHolidayOrderDetail orderDetail3 = null;
      Object marketingConsent3 = null;
      Object paymentInfo3 = null;
      Object marketingPromotion3 = null;
      Object marketingProgramCode3 = null;
      // Reads elements in whatever order the input gives them until the decoder reports
      // DECODE_DONE, and each branch sets the bit for its own index.
      while (decodeSequentially2) {
        int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
        if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
          decodeSequentially2 = false;
        } else if (decodeElementIndex == 0) {
          verifyCode3 = beginStructure.decodeStringElement(descriptor2, 0);
          seen1 |= 1;
        } else if (decodeElementIndex == 1) {
          // The value held so far is passed as previousValue, so a key repeated in the input is
          // decoded with the earlier result available, and the newer result then overwrites the
          // local.
          orderDetail3 = beginStructure.decodeSerializableElement(descriptor2, 1, WorkingHolidayOrderDetail.$serializer.INSTANCE, orderDetail3);
          seen1 |= 2;
        } else if (decodeElementIndex == 2) {
          marketingConsent3 = beginStructure.decodeNullableSerializableElement(descriptor2, 2, MarketingConsent.$serializer.INSTANCE, marketingConsent3);
          seen1 |= 4;
        } else if (decodeElementIndex == 3) {
          paymentInfo3 = beginStructure.decodeNullableSerializableElement(descriptor2, 3, PaymentInfo.$serializer.INSTANCE, paymentInfo3);
          seen1 |= 8;
        } else if (decodeElementIndex == 4) {
          marketingPromotion3 = beginStructure.decodeNullableSerializableElement(descriptor2, 4, MarketingPromotion.$serializer.INSTANCE, marketingPromotion3);
          seen1 |= 16;
        } else if (decodeElementIndex == 5) {
          marketingProgramCode3 = beginStructure.decodeNullableSerializableElement(descriptor2, 5, MarketingProgramCode.$serializer.INSTANCE, marketingProgramCode3);
          seen1 |= 32;
        } else {
          // Any index outside 0 to 5 means the decoder reported an element this descriptor does
          // not define.
          throw new UnknownFieldException(decodeElementIndex);
        }
      }
      beginStructure.endStructure(descriptor2);
      // Elements that never appeared leave their locals null and their bits clear, and the
      // constructor rejects any mask short of all six bits.
      return new WorkingHolidayOrderRequest(seen1, verifyCode3, orderDetail3, (MarketingConsent) marketingConsent3, (PaymentInfo) paymentInfo3, (MarketingPromotion) marketingPromotion3, (MarketingProgramCode) marketingProgramCode3, null);
    }

    @Override
    public void serialize(Encoder encoder, WorkingHolidayOrderRequest value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor serialDesc = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      // Element writing lives in the static write method so it can run against an already open
      // CompositeEncoder, and beginStructure and endStructure must bracket it.
      WorkingHolidayOrderRequest.write(value, output, serialDesc);
      output.endStructure(serialDesc);
    }
  }

  /**
   * Writes all six elements in the same index order that the descriptor and deserialize use.
   * Nullable parts go through encodeNullableSerializableElement, so a null field is handed to the
   * encoder as null rather than skipped here.
   */
  public static final void write(WorkingHolidayOrderRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    output.encodeStringElement(serialDesc, 0, self.verifyCode);
    output.encodeSerializableElement(serialDesc, 1, WorkingHolidayOrderDetail.$serializer.INSTANCE, self.orderDetail);
    output.encodeNullableSerializableElement(serialDesc, 2, MarketingConsent.$serializer.INSTANCE, self.marketingConsent);
    output.encodeNullableSerializableElement(serialDesc, 3, PaymentInfo.$serializer.INSTANCE, self.paymentInfo);
    output.encodeNullableSerializableElement(serialDesc, 4, MarketingPromotion.$serializer.INSTANCE, self.marketingPromotion);
    output.encodeNullableSerializableElement(serialDesc, 5, MarketingProgramCode.$serializer.INSTANCE, self.marketingProgramCode);
  }

  /**
   * Two requests are equal when all six fields match. Intrinsics.areEqual treats two nulls as
   * equal and compares non-null values with equals.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof WorkingHolidayOrderRequest)) {
      return false;
    }
    WorkingHolidayOrderRequest workingHolidayOrderRequest = (WorkingHolidayOrderRequest) other;
    if (!Intrinsics.areEqual(this.verifyCode, workingHolidayOrderRequest.verifyCode)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.orderDetail, workingHolidayOrderRequest.orderDetail)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.marketingConsent, workingHolidayOrderRequest.marketingConsent)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.paymentInfo, workingHolidayOrderRequest.paymentInfo)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.marketingPromotion, workingHolidayOrderRequest.marketingPromotion)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.marketingProgramCode, workingHolidayOrderRequest.marketingProgramCode)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields in constructor-parameter order with multiplier 31, counting a null part as
    // 0, and int overflow wraps silently. For example, with verifyCode hashing to 1, orderDetail
    // to 2 and all four optional parts null, (1*31+2)*31 = 1023, then 31713, 983103 and 30476193,
    // plus 0 gives 30476193.
    int result = ((this.verifyCode.hashCode() * 31) + this.orderDetail.hashCode()) * 31;
    MarketingConsent marketingConsent2 = this.marketingConsent;
    int hashCode = 0;
    int hashCode2 = (result + (marketingConsent2 == null ? 0 : marketingConsent2.hashCode())) * 31;
    PaymentInfo paymentInfo2 = this.paymentInfo;
    int hashCode3 = (hashCode2 + (paymentInfo2 == null ? 0 : paymentInfo2.hashCode())) * 31;
    MarketingPromotion marketingPromotion2 = this.marketingPromotion;
    int hashCode4 = (hashCode3 + (marketingPromotion2 == null ? 0 : marketingPromotion2.hashCode())) * 31;
    MarketingProgramCode marketingProgramCode2 = this.marketingProgramCode;
    if (marketingProgramCode2 != null) {
      hashCode = marketingProgramCode2.hashCode();
    }
    return hashCode4 + hashCode;
  }

  @Override
  public String toString() {
    // Lists every field, verifyCode included, through each part's own toString, and null parts
    // print as null.
    return "WorkingHolidayOrderRequest(verifyCode=" + this.verifyCode + ", orderDetail=" + this.orderDetail + ", marketingConsent=" + this.marketingConsent + ", paymentInfo=" + this.paymentInfo + ", marketingPromotion=" + this.marketingPromotion + ", marketingProgramCode=" + this.marketingProgramCode + ")";
  }
}
