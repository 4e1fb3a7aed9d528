/*
 * Groups a policy holder, an order-info value and an optional list of voucher strings, and lets
 * kotlinx.serialization read and write them under the keys PolicyHolder, OrderInfo and Vouchers.
 * The $serializer singleton's descriptor fixes those three elements at indices 0 to 2. serialize
 * delegates to the static write method, and deserialize builds a three-bit mask of the elements
 * seen, which the mask-checking constructor requires to be complete. The vouchers element is read
 * and written with a nullable list-of-strings serializer.
 */
package com.pelmero.hlinsurance.domain.order.workingholiday;

import com.pelmero.hlinsurance.domain.order.PolicyHolder;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class WorkingHolidayVerifyOrderDetail {

  public static final Companion Companion = new Companion(null);
  private final PolicyHolder policyHolder;
  private final WorkingHolidayOrderInfo orderInfo;
  private final List<String> vouchers;

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }

    public final KSerializer<WorkingHolidayVerifyOrderDetail> serializer() {
      return WorkingHolidayVerifyOrderDetail.$serializer.INSTANCE;
    }
  }

  /**
   * Called by deserialize, where 7 (binary 111) means all three elements were read. Vouchers is
   * nullable but still declared required, so input that leaves the key out gives seen1 = 3 and
   * throws. An explicit null for Vouchers still sets bit 4 and is accepted.
   */
  public WorkingHolidayVerifyOrderDetail(int seen1, PolicyHolder policyHolder, WorkingHolidayOrderInfo orderInfo, List vouchers, SerializationConstructorMarker serializationConstructorMarker) {
    if (7 != (seen1 & 7)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 7, WorkingHolidayVerifyOrderDetail.$serializer.INSTANCE.getDescriptor());
    }
    this.policyHolder = policyHolder;
    this.orderInfo = orderInfo;
    this.vouchers = vouchers;
  }

  /**
   * policyHolder and orderInfo must be non-null, or a NullPointerException naming them is thrown.
   * vouchers may be null and is stored as the same reference that was passed in.
   */
  public WorkingHolidayVerifyOrderDetail(PolicyHolder policyHolder, WorkingHolidayOrderInfo orderInfo, List<String> vouchers) {
    Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
    Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
    this.policyHolder = policyHolder;
    this.orderInfo = orderInfo;
    this.vouchers = vouchers;
  }

  /**
   * Stateless singleton reached through INSTANCE or Companion.serializer(), translating this type
   * to and from encoder and decoder calls.
   */
  public static final class $serializer implements GeneratedSerializer<WorkingHolidayVerifyOrderDetail> {
    public static final WorkingHolidayVerifyOrderDetail.$serializer INSTANCE = new WorkingHolidayVerifyOrderDetail.$serializer();
    public static final SerialDescriptor descriptor;

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // Order matches indices 0 to 2, and the voucher list serializer is wrapped with getNullable
      // because the field may be null.
      return new KSerializer[]{PolicyHolder.$serializer.INSTANCE, WorkingHolidayOrderInfo.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(StringSerializer.INSTANCE))};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {
      // INSTANCE is already set when this block runs, and the descriptor declares three elements,
      // each marked non-optional.
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayVerifyOrderDetail", INSTANCE, 3);
      descriptor = serialDesc;
      serialDesc.addElement("PolicyHolder", false);
      serialDesc.addElement("OrderInfo", false);
      serialDesc.addElement("Vouchers", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public WorkingHolidayVerifyOrderDetail deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor2 = getDescriptor();
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
      boolean decodeSequentially = beginStructure.decodeSequentially();
      // each bit of seen1 marks an element that was decoded
      int seen1 = 0;
      // When the decoder promises in-order elements, all three are read directly and mask 7 is
      // passed.
      if (decodeSequentially) {
        Object policyHolder2 = beginStructure.decodeSerializableElement(descriptor2, 0, PolicyHolder.$serializer.INSTANCE, null);
        Object orderInfo2 = beginStructure.decodeSerializableElement(descriptor2, 1, WorkingHolidayOrderInfo.$serializer.INSTANCE, null);
        Object vouchers2 = beginStructure.decodeNullableSerializableElement(descriptor2, 2, new ArrayListSerializer<>(StringSerializer.INSTANCE), null);
        beginStructure.endStructure(descriptor2);
        return new WorkingHolidayVerifyOrderDetail(7, (PolicyHolder) policyHolder2, (WorkingHolidayOrderInfo) orderInfo2, (List) vouchers2, null);
      }
      boolean decodeSequentially2 = true;
      Object policyHolder = null;
      Object orderInfo = null;
      Object vouchers = null;
      // Reads indices until DECODE_DONE, and each index sets its own bit and passes the value
      // decoded so far as previousValue. An index above 2 throws UnknownFieldException.
      while (decodeSequentially2) {
        int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
        if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
          decodeSequentially2 = false;
        } else if (decodeElementIndex == 0) {
          policyHolder = beginStructure.decodeSerializableElement(descriptor2, 0, PolicyHolder.$serializer.INSTANCE, policyHolder);
          seen1 |= 1;
        } else if (decodeElementIndex == 1) {
          orderInfo = beginStructure.decodeSerializableElement(descriptor2, 1, WorkingHolidayOrderInfo.$serializer.INSTANCE, orderInfo);
          seen1 |= 2;
        } else if (decodeElementIndex == 2) {
          vouchers = beginStructure.decodeNullableSerializableElement(descriptor2, 2, new ArrayListSerializer<>(StringSerializer.INSTANCE), vouchers);
          seen1 |= 4;
        } else {
          throw new UnknownFieldException(decodeElementIndex);
        }
      }
      beginStructure.endStructure(descriptor2);
      // Locals for elements that never appeared stay null with their bits clear, and the
      // constructor turns that into a missing-field exception.
      return new WorkingHolidayVerifyOrderDetail(seen1, (PolicyHolder) policyHolder, (WorkingHolidayOrderInfo) orderInfo, (List) vouchers, null);
    }

    @Override
    public void serialize(Encoder encoder, WorkingHolidayVerifyOrderDetail value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor serialDesc = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      WorkingHolidayVerifyOrderDetail.write(value, output, serialDesc);
      output.endStructure(serialDesc);
    }
  }

  /**
   * Writes the three elements in the same index order the descriptor uses. vouchers goes through
   * the nullable path, so a null list is handed to the encoder as null.
   */
  public static final void write(WorkingHolidayVerifyOrderDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    output.encodeSerializableElement(serialDesc, 0, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
    output.encodeSerializableElement(serialDesc, 1, WorkingHolidayOrderInfo.$serializer.INSTANCE, self.orderInfo);
    output.encodeNullableSerializableElement(serialDesc, 2, new ArrayListSerializer<>(StringSerializer.INSTANCE), self.vouchers);
  }

  /**
   * Equal only when all three fields match. Vouchers compare by List equality, so the same strings
   * in a different order are not equal, while two null lists are.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof WorkingHolidayVerifyOrderDetail)) {
      return false;
    }
    WorkingHolidayVerifyOrderDetail workingHolidayVerifyOrderDetail = (WorkingHolidayVerifyOrderDetail) other;
    if (!Intrinsics.areEqual(this.policyHolder, workingHolidayVerifyOrderDetail.policyHolder)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.orderInfo, workingHolidayVerifyOrderDetail.orderInfo)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.vouchers, workingHolidayVerifyOrderDetail.vouchers)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds with multiplier 31, counting a null list as 0. With policyHolder hashing to 1 and
    // orderInfo to 2, (1*31+2)*31 = 1023, so null vouchers give 1023, while a list holding only
    // "a" adds List.hashCode 31*1+97 = 128 for 1151.
    int result = ((this.policyHolder.hashCode() * 31) + this.orderInfo.hashCode()) * 31;
    List<String> list = this.vouchers;
    return result + (list == null ? 0 : list.hashCode());
  }

  @Override
  public String toString() {
    // Prints each field through its own toString, and a null vouchers prints as null.
    return "WorkingHolidayVerifyOrderDetail(policyHolder=" + this.policyHolder + ", orderInfo=" + this.orderInfo + ", vouchers=" + this.vouchers + ")";
  }
}
