/*
 * Wraps a single required order-info value as a quote request and lets kotlinx.serialization read
 * and write it under the key OrderInfo. The $serializer singleton describes one element at index
 * 0. serialize hands off to the static write method, while deserialize records in a one-bit mask
 * whether the element appeared, and the mask-checking constructor verifies that bit.
 */
package com.pelmero.hlinsurance.domain.order.workingholiday;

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

@Serializable
public final class WorkingHolidayQuoteRequest {

  public static final Companion Companion = new Companion(null);
  private final WorkingHolidayOrderInfo orderInfo;

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }

    /**
     * Returns the one shared serializer, so callers never build their own descriptor.
     */
    public final KSerializer<WorkingHolidayQuoteRequest> serializer() {
      return WorkingHolidayQuoteRequest.$serializer.INSTANCE;
    }
  }

  /**
   * Called by deserialize, where bit 1 set in seen1 means OrderInfo was read. Input that lacks it,
   * such as an empty object giving seen1 = 0, throws the missing-field exception. orderInfo is
   * stored as passed.
   */
  public WorkingHolidayQuoteRequest(int seen1, WorkingHolidayOrderInfo orderInfo, SerializationConstructorMarker serializationConstructorMarker) {
    if (1 != (seen1 & 1)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 1, WorkingHolidayQuoteRequest.$serializer.INSTANCE.getDescriptor());
    }
    this.orderInfo = orderInfo;
  }

  /**
   * orderInfo must be non-null, or checkNotNullParameter throws a NullPointerException naming it.
   */
  public WorkingHolidayQuoteRequest(WorkingHolidayOrderInfo orderInfo) {
    Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
    this.orderInfo = orderInfo;
  }

  public static final class $serializer implements GeneratedSerializer<WorkingHolidayQuoteRequest> {
    public static final WorkingHolidayQuoteRequest.$serializer INSTANCE = new WorkingHolidayQuoteRequest.$serializer();
    public static final SerialDescriptor descriptor;

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // One serializer for element 0, matching the single element the descriptor declares.
      return new KSerializer[]{WorkingHolidayOrderInfo.$serializer.INSTANCE};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {
      // INSTANCE is assigned earlier in textual order, so it is set when the descriptor is built
      // here with one required element.
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.order.workingholiday.WorkingHolidayQuoteRequest", INSTANCE, 1);
      descriptor = serialDesc;
      serialDesc.addElement("OrderInfo", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public WorkingHolidayQuoteRequest deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor2 = getDescriptor();
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
      boolean decodeSequentially = beginStructure.decodeSequentially();
      // each bit of seen1 marks an element that was decoded
      int seen1 = 0;
      // Sequential decoders supply element 0 directly, so mask 1 is passed without entering the
      // loop.
      if (decodeSequentially) {
        Object orderInfo2 = beginStructure.decodeSerializableElement(descriptor2, 0, WorkingHolidayOrderInfo.$serializer.INSTANCE, null);
        beginStructure.endStructure(descriptor2);
        return new WorkingHolidayQuoteRequest(1, (WorkingHolidayOrderInfo) orderInfo2, null);
      }
      boolean decodeSequentially2 = true;
      Object orderInfo = null;
      // Reads element indices until DECODE_DONE. A repeated OrderInfo is decoded with the earlier
      // value as previousValue and the local takes the newer result, and any other index throws
      // UnknownFieldException.
      while (decodeSequentially2) {
        int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
        if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
          decodeSequentially2 = false;
        } else if (decodeElementIndex == 0) {
          orderInfo = beginStructure.decodeSerializableElement(descriptor2, 0, WorkingHolidayOrderInfo.$serializer.INSTANCE, orderInfo);
          seen1 |= 1;
        } else {
          throw new UnknownFieldException(decodeElementIndex);
        }
      }
      beginStructure.endStructure(descriptor2);
      // If OrderInfo never appeared, orderInfo is still null and seen1 is 0, which the constructor
      // rejects.
      return new WorkingHolidayQuoteRequest(seen1, (WorkingHolidayOrderInfo) orderInfo, null);
    }

    @Override
    public void serialize(Encoder encoder, WorkingHolidayQuoteRequest value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor serialDesc = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      // beginStructure and endStructure bracket the static write so it can also run against an
      // encoder that is already open.
      WorkingHolidayQuoteRequest.write(value, output, serialDesc);
      output.endStructure(serialDesc);
    }
  }

  /**
   * Encodes orderInfo as element 0, the index the descriptor and deserialize both use.
   */
  public static final void write(WorkingHolidayQuoteRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    output.encodeSerializableElement(serialDesc, 0, WorkingHolidayOrderInfo.$serializer.INSTANCE, self.orderInfo);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof WorkingHolidayQuoteRequest)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.orderInfo, ((WorkingHolidayQuoteRequest) other).orderInfo)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash is just that of orderInfo, which keeps it consistent with equals, since equals
    // compares only that field.
    return this.orderInfo.hashCode();
  }

  @Override
  public String toString() {
    return "WorkingHolidayQuoteRequest(orderInfo=" + this.orderInfo + ")";
  }
}
