/*
 * Holds an order's insured amount and commencement date as an immutable value and serializes it
 * with kotlinx.serialization. $serializer.serialize goes through writeSelf, which writes the int
 * as element 0 and the date as element 1 through LocalDateIsoLenientSerializer. deserialize reads
 * both back in sequential or indexed mode and records the elements seen in a two-bit mask, which
 * the marker constructor checks. The descriptor, writeSelf, childSerializers and deserialize must
 * keep the same index order.
 */
package com.pelmero.hlinsurance.domain.order.homebuilding;

import app.serial.LocalDateIsoLenientSerializer;

import org.threeten.bp.LocalDate;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class HomeBuildingOrderInfo {

  /**
   * Singleton whose serializer() returns $serializer.INSTANCE, built through the marker
   * constructor because the no-argument one is private.
   */
  public static final Companion Companion = new Companion(null);

  private final int insuredAmount;
  private final LocalDate commencementDate;

  // Used by the generated serializer; each bit of seen1 marks a decoded field.
  public HomeBuildingOrderInfo(
      int seen1,
      int insuredAmount,
      LocalDate commencementDate,
      SerializationConstructorMarker serializationConstructorMarker) {
    // Both fields are required.
    if (3 != (seen1 & 3)) {
      // Worked case: input with only InsuredAmount gives seen1 = 0x1, and 1 & 3 = 1 ≠ 3, so this
      // throws. A missing amount therefore never silently becomes 0.
      PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
    }

    this.insuredAmount = insuredAmount;
    this.commencementDate = commencementDate;
  }

  /**
   * Only the date is null-checked. insuredAmount is a primitive and accepts any int, including
   * zero and negative values.
   */
  public HomeBuildingOrderInfo(int insuredAmount, LocalDate commencementDate) {
    super();
    Intrinsics.checkNotNullParameter(commencementDate, "commencementDate");

    this.insuredAmount = insuredAmount;
    this.commencementDate = commencementDate;
  }

  /**
   * The amount is written with encodeIntElement and needs no serializer object. The date must go
   * through LocalDateIsoLenientSerializer, the same serializer deserialize and childSerializers
   * use for element 1, so that encoding and decoding agree.
   */
  public static final void writeSelf(
      final HomeBuildingOrderInfo self,
      final CompositeEncoder output,
      final SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

    output.encodeIntElement(serialDesc, 0, self.insuredAmount);
    output.encodeSerializableElement(serialDesc, 1, LocalDateIsoLenientSerializer.INSTANCE, self.commencementDate);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof HomeBuildingOrderInfo)) {
      return false;
    }

    HomeBuildingOrderInfo otherOrderInfo = (HomeBuildingOrderInfo) other;
    if (this.insuredAmount != otherOrderInfo.insuredAmount) {
      return false;
    }

    if(!Intrinsics.areEqual(this.commencementDate, otherOrderInfo.commencementDate)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Integer.hashCode of an int is the int itself. For example, an amount of 1000 with a date
    // hash of h gives 31000 + h. The date is dereferenced without a null check.
    int result = Integer.hashCode(insuredAmount);
    result = 31 * result + commencementDate.hashCode();

    return result;
  }

  @Override
  public String toString() {
    return "HomeBuildingOrderInfo(" +
        "insuredAmount=" + insuredAmount + ", " +
        "commencementDate=" + commencementDate +
        ")";
  }


  public static final class Companion {

    private Companion() {
      super();
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final KSerializer<HomeBuildingOrderInfo> serializer() {
      return HomeBuildingOrderInfo.$serializer.INSTANCE;
    }
  }

  public static final class $serializer implements GeneratedSerializer<HomeBuildingOrderInfo> {

    public static final HomeBuildingOrderInfo.$serializer INSTANCE;
    public static final SerialDescriptor descriptor;

    private $serializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // Listed in element order, and neither is wrapped with getNullable, so both elements are
      // non-null.
      return new KSerializer[] {
          IntSerializer.INSTANCE,
          LocalDateIsoLenientSerializer.INSTANCE
      };
    }

    @Override
    public HomeBuildingOrderInfo deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor desc = this.getDescriptor();

      int index = 0;
      int bits = 0;
      // A primitive that starts at 0, so only bit 0x1 in bits, not this value, shows whether
      // InsuredAmount was actually read.
      int local0 = 0;
      Object local1 = null;

      CompositeDecoder dec = decoder.beginStructure(desc);

      // In sequential mode both elements arrive in order and are read at fixed indices without
      // asking for them.
      if (dec.decodeSequentially()) {
        local0 = dec.decodeIntElement(desc, 0);
        bits |= 0x1;
        local1 = dec.decodeSerializableElement(desc, 1, LocalDateIsoLenientSerializer.INSTANCE, local1);
        bits |= 0x2;
      } else {
        // In indexed mode, indices are read until DECODE_DONE. Index 0 or 1 fills its local and
        // sets its bit, and any other index throws UnknownFieldException.
        var yeet = true;

        while (yeet) {
          index = dec.decodeElementIndex(desc);
          if (index == CompositeDecoder.DECODE_DONE) {
            yeet = false;
          } else {
            switch (index) {
              case 0:
                local0 = dec.decodeIntElement(desc, 0);
                bits |= 0x1;
                break;
              case 1:
                local1 = dec.decodeSerializableElement(desc, 1, LocalDateIsoLenientSerializer.INSTANCE, local1);
                bits |= 0x2;
                break;
              default:
                throw new UnknownFieldException(index);
            }
          }
        }
      }

      // Closes the structure so the decoder leaves this level before the object is built.
      dec.endStructure(desc);

      // The marker constructor throws unless bits has both low bits set, that is 0x3.
      return new HomeBuildingOrderInfo(bits, local0, (LocalDate) local1, null);
    }

    @Override
    public void serialize(Encoder encoder, HomeBuildingOrderInfo value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      HomeBuildingOrderInfo.writeSelf(value, output, desc);
      output.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {
      // INSTANCE is set first because the descriptor is given the instance. The two element names
      // are the serial keys, in index order and both not optional.
      HomeBuildingOrderInfo.$serializer instance =
          new HomeBuildingOrderInfo.$serializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor generatedDescriptor =
          new PluginGeneratedSerialDescriptor(
              "com.pelmero.hlinsurance.domain.order.homebuilding.HomeBuildingOrderInfo",
              instance,
              2);
      generatedDescriptor.addElement("InsuredAmount", false);
      generatedDescriptor.addElement("CommencementDate", false);
      descriptor = (SerialDescriptor) generatedDescriptor;
    }
  }
}
