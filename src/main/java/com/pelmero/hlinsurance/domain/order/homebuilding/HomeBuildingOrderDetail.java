/*
 * Holds the details of a home-building order as an immutable value with field-wise equality:
 * policy holder, property, an optional mortgage, order info and an optional voucher list. It also
 * carries its own kotlinx.serialization serializer. Encoding runs from $serializer.serialize into
 * writeSelf, which writes the five fields as elements 0 to 4. Decoding collects those elements
 * plus a bitmask of the ones seen, then passes both to the marker constructor, which rejects any
 * missing element. The element order must stay the same in the static descriptor, writeSelf,
 * childSerializers and deserialize, because every call matches elements by index.
 */
package com.pelmero.hlinsurance.domain.order.homebuilding;

import com.pelmero.hlinsurance.domain.order.Mortgage;
import com.pelmero.hlinsurance.domain.order.PolicyHolder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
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
public final class HomeBuildingOrderDetail {

  /**
   * Singleton whose serializer() returns $serializer.INSTANCE. It is built through the
   * marker-taking constructor because the no-argument one is private.
   */
  public static final Companion Companion = new Companion(null);

  private final PolicyHolder policyHolder;
  private final HomeBuildingProperty property;
  /**
   * mortgage and vouchers are the only nullable fields. They are written and read with the
   * nullable element calls, wrapped with getNullable in childSerializers, and count as 0 in
   * hashCode.
   */
  private final Mortgage mortgage;
  private final HomeBuildingOrderInfo orderInfo;
  private final List<String> vouchers;

  // Used by the generated serializer; each bit of seen1 marks a decoded field.
  public HomeBuildingOrderDetail(
      int seen1,
      PolicyHolder policyHolder,
      HomeBuildingProperty property,
      Mortgage mortgage,
      HomeBuildingOrderInfo orderInfo,
      List<String> vouchers,
      SerializationConstructorMarker serializationConstructorMarker) {
    // All five fields are required.
    if (31 != (seen1 & 0x1f)) {
      // Worked case: a payload without Vouchers leaves seen1 at 0x0f = 15, and 15 & 31 = 15 ≠ 31,
      // so this throws a missing-field exception built from the descriptor. An element that is
      // present with a null value still sets its bit, so a null Mortgage passes.
      PluginExceptionsKt.throwMissingFieldException(seen1, 31, $serializer.INSTANCE.getDescriptor());
    }

    this.policyHolder = policyHolder;
    this.property = property;
    this.mortgage = mortgage;
    this.orderInfo = orderInfo;
    this.vouchers = vouchers;
  }

  /**
   * Only policyHolder, property and orderInfo are null-checked, so mortgage and vouchers may be
   * passed as null.
   */
  public HomeBuildingOrderDetail(
      PolicyHolder policyHolder,
      HomeBuildingProperty property,
      Mortgage mortgage,
      HomeBuildingOrderInfo orderInfo,
      List<String> vouchers) {
    super();
    Intrinsics.checkNotNullParameter(policyHolder, "policyHolder");
    Intrinsics.checkNotNullParameter(property, "property");
    Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");

    this.policyHolder = policyHolder;
    this.property = property;
    this.mortgage = mortgage;
    this.orderInfo = orderInfo;
    this.vouchers = vouchers;
  }

  /**
   * Writes the elements in descriptor index order 0 to 4. Required fields use
   * encodeSerializableElement and the two nullable ones use the nullable variant. The caller must
   * already have begun the structure on output, as $serializer.serialize does.
   */
  public static final void writeSelf(
      final HomeBuildingOrderDetail self,
      final CompositeEncoder output,
      final SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

    output.encodeSerializableElement(serialDesc, 0, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
    output.encodeSerializableElement(serialDesc, 1, HomeBuildingProperty.$serializer.INSTANCE, self.property);
    output.encodeNullableSerializableElement(serialDesc, 2, Mortgage.$serializer.INSTANCE, self.mortgage);
    output.encodeSerializableElement(serialDesc, 3, HomeBuildingOrderInfo.$serializer.INSTANCE, self.orderInfo);
    // A fresh ArrayListSerializer of strings is built on each call. It has to match the one
    // childSerializers and deserialize use for element 4.
    output.encodeNullableSerializableElement(serialDesc, 4, new ArrayListSerializer<>(StringSerializer.INSTANCE), self.vouchers);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof HomeBuildingOrderDetail)) {
      return false;
    }

    HomeBuildingOrderDetail otherDetail = (HomeBuildingOrderDetail) other;
    if (!Intrinsics.areEqual(this.policyHolder, otherDetail.policyHolder)) {
      return false;
    }

    if(!Intrinsics.areEqual(this.property, otherDetail.property)) {
      return false;
    }

    if(!Intrinsics.areEqual(this.mortgage, otherDetail.mortgage)) {
      return false;
    }

    if(!Intrinsics.areEqual(this.orderInfo, otherDetail.orderInfo)) {
      return false;
    }

    if(!Intrinsics.areEqual(this.vouchers, otherDetail.vouchers)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same fields equals compares, multiplying by 31 at each step; int overflow simply
    // wraps. The nullable mortgage and vouchers add 0 when null, while the other three are
    // dereferenced directly.
    int result = policyHolder.hashCode();
    result = 31 * result + property.hashCode();
    result = 31 * result + (mortgage == null ? 0 : mortgage.hashCode());
    result = 31 * result + orderInfo.hashCode();
    result = 31 * result + (vouchers == null ? 0 : vouchers.hashCode());

    return result;
  }

  @Override
  public String toString() {
    return "HomeBuildingOrderDetail(" +
        "policyHolder=" + policyHolder + ", " +
        "property=" + property + ", " +
        "mortgage=" + mortgage + ", " +
        "orderInfo=" + orderInfo + ", " +
        "vouchers=" + vouchers +
        ")";
  }


  public static final class Companion {

    private Companion() {
      super();
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final KSerializer<HomeBuildingOrderDetail> serializer() {
      return HomeBuildingOrderDetail.$serializer.INSTANCE;
    }
  }

  /**
   * Stateless singleton that serves both directions, and the one returned by the companion and
   * used by HomeBuildingOrderRequest for its element 1.
   */
  public static final class $serializer implements GeneratedSerializer<HomeBuildingOrderDetail> {

    public static final HomeBuildingOrderDetail.$serializer INSTANCE;
    public static final SerialDescriptor descriptor;

    private $serializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // Child serializers are listed in element order. Mortgage and vouchers are wrapped with
      // getNullable so the format knows those elements may hold null.
      return new KSerializer[] {
          PolicyHolder.$serializer.INSTANCE,
          HomeBuildingProperty.$serializer.INSTANCE,
          BuiltinSerializersKt.getNullable(Mortgage.$serializer.INSTANCE),
          HomeBuildingOrderInfo.$serializer.INSTANCE,
          BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(StringSerializer.INSTANCE))
      };
    }

    @Override
    public HomeBuildingOrderDetail deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor desc = this.getDescriptor();

      int index = 0;
      int bits = 0;
      Object local0 = null;
      Object local1 = null;
      Object local2 = null;
      Object local3 = null;
      Object local4 = null;

      CompositeDecoder dec = decoder.beginStructure(desc);

      // In sequential mode the decoder delivers every element in order, so each one is read at a
      // fixed index and its bit is set without asking for indices.
      if (dec.decodeSequentially()) {
        local0 = dec.decodeSerializableElement(desc, 0, PolicyHolder.$serializer.INSTANCE, local0);
        bits |= 0x1;
        local1 = dec.decodeSerializableElement(desc, 1, HomeBuildingProperty.$serializer.INSTANCE, local1);
        bits |= 0x2;
        local2 = dec.decodeNullableSerializableElement(desc, 2, Mortgage.$serializer.INSTANCE, local2);
        bits |= 0x4;
        local3 = dec.decodeSerializableElement(desc, 3, HomeBuildingOrderInfo.$serializer.INSTANCE, local3);
        bits |= 0x8;
        local4 = dec.decodeNullableSerializableElement(desc, 4, new ArrayListSerializer<>(StringSerializer.INSTANCE), local4);
        bits |= 0x10;
      } else {
        // Otherwise elements may arrive in any order or not at all. decodeElementIndex is called
        // until DECODE_DONE, each index fills its local and sets bit 1 << index, and any index
        // outside 0 to 4 throws UnknownFieldException.
        var yeet = true;

        while (yeet) {
          index = dec.decodeElementIndex(desc);
          if (index == CompositeDecoder.DECODE_DONE) {
            yeet = false;
          } else {
            switch (index) {
              case 0:
                // The current local is passed as the previous value, so a repeated element reaches
                // the decoder together with what was read before.
                local0 = dec.decodeSerializableElement(desc, 0, PolicyHolder.$serializer.INSTANCE, local0);
                bits |= 0x1;
                break;
              case 1:
                local1 = dec.decodeSerializableElement(desc, 1, HomeBuildingProperty.$serializer.INSTANCE, local1);
                bits |= 0x2;
                break;
              case 2:
                local2 = dec.decodeNullableSerializableElement(desc, 2, Mortgage.$serializer.INSTANCE, local2);
                bits |= 0x4;
                break;
              case 3:
                local3 = dec.decodeSerializableElement(desc, 3, HomeBuildingOrderInfo.$serializer.INSTANCE, local3);
                bits |= 0x8;
                break;
              case 4:
                local4 = dec.decodeNullableSerializableElement(desc, 4, new ArrayListSerializer<>(StringSerializer.INSTANCE), local4);
                bits |= 0x10;
                break;
              default:
                throw new UnknownFieldException(index);
            }
          }
        }
      }

      // The structure must be closed before building the object, so the decoder leaves this nested
      // level.
      dec.endStructure(desc);

      // The casts are unchecked. The marker constructor validates the mask instead, which is 0x1f
      // once all five elements have been seen.
      return new HomeBuildingOrderDetail(
          bits,
          (PolicyHolder) local0,
          (HomeBuildingProperty) local1,
          (Mortgage) local2,
          (HomeBuildingOrderInfo) local3,
          (List<String>) local4,
          null);
    }

    @Override
    public void serialize(Encoder encoder, HomeBuildingOrderDetail value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      HomeBuildingOrderDetail.writeSelf(value, output, desc);
      output.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {
      // INSTANCE is assigned before the descriptor is built because the descriptor receives the
      // instance as its generated serializer.
      HomeBuildingOrderDetail.$serializer instance =
          new HomeBuildingOrderDetail.$serializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor generatedDescriptor =
          new PluginGeneratedSerialDescriptor(
              "com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingOrderDetail",
              instance,
              5);
      // These names are the serial keys, in index order, so renaming one changes the encoded form
      // and reordering breaks every index-based call above. Each is added as not optional,
      // matching the constructor's demand that all five appear.
      generatedDescriptor.addElement("PolicyHolder", false);
      generatedDescriptor.addElement("Property", false);
      generatedDescriptor.addElement("Mortgage", false);
      generatedDescriptor.addElement("OrderInfo", false);
      generatedDescriptor.addElement("Vouchers", false);
      descriptor = (SerialDescriptor) generatedDescriptor;
    }
  }
}
