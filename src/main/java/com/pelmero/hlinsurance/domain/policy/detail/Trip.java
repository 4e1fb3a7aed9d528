/*
 * Holds a trip's start and end dates as an immutable value and serializes it with
 * kotlinx.serialization under the keys FromDate and ToDate. The nested $serializer decodes both
 * dates with LocalDateIsoLenientSerializer and records in a two-bit mask which ones arrived. The
 * constructor throws when either is missing, and write encodes the dates back in the same index
 * order.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

import org.threeten.bp.LocalDate;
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
import app.serial.LocalDateIsoLenientSerializer;

@Serializable
public final class Trip {

  public static final Companion Companion = new Companion(null);

  private final LocalDate fromDate;

  private final LocalDate toDate;

  /**
   * Called from deserialize with the presence mask, where 3 means both bits. If only FromDate
   * arrived the mask is 1, 1 & 3 = 1 differs from 3, and a missing-field exception is thrown.
   */
  public Trip(int lastIndex, LocalDate fromDate, LocalDate toDate, SerializationConstructorMarker serializationConstructorMarker) {
    if (3 != (lastIndex & 3)) {
      PluginExceptionsKt.throwMissingFieldException(lastIndex, 3, $serializer.INSTANCE.getDescriptor());
    }
    this.fromDate = fromDate;
    this.toDate = toDate;
  }

  /**
   * Writes both dates into a structure the caller has already begun, index 0 then index 1, with
   * one shared date serializer.
   */
  public static final void write(Trip self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

    LocalDateIsoLenientSerializer localDateSerializer = LocalDateIsoLenientSerializer.INSTANCE;

    output.encodeSerializableElement(serialDesc, 0, localDateSerializer, self.fromDate);
    output.encodeSerializableElement(serialDesc, 1, localDateSerializer, self.toDate);
  }


  public final LocalDate getFromDate() {
    return this.fromDate;
  }


  public final LocalDate getToDate() {
    return this.toDate;
  }

  /**
   * Two trips are equal when both dates are equal; nothing else is compared.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object instanceof Trip) {
      Trip trip = (Trip) object;
      if (Intrinsics.areEqual(this.fromDate, trip.fromDate) && Intrinsics.areEqual(this.toDate, trip.toDate)) {
        return true;
      }
      return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the two dates as fromDate * 31 + toDate, covering exactly the fields equals
    // compares.
    return (this.fromDate.hashCode() * 31) + this.toDate.hashCode();
  }

  @Override
  public String toString() {
    return "Trip(fromDate=" + this.fromDate + ", toDate=" + this.toDate + ')';
  }


  /**
   * Stateless singleton serializer, reached from TravelDetail, WorkingHolidayDetail and
   * Companion.serializer through INSTANCE.
   */
  public static final class $serializer implements GeneratedSerializer<Trip> {

    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      // Built once at class load with two elements, each marked required by the false flag.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
              new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.policy.detail.Trip", INSTANCE, 2);
      pluginGeneratedSerialDescriptor.addElement("FromDate", false);
      pluginGeneratedSerialDescriptor.addElement("ToDate", false);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      KSerializer[] serializers = new KSerializer[2];
      serializers[0] = LocalDateIsoLenientSerializer.INSTANCE;
      // Both elements use the same date serializer instance.
      serializers[1] = serializers[0];
      return serializers;
    }

    /**
     * Reads the two dates either in fixed order or by index, then lets the constructor reject a
     * missing one.
     */
    @Override
    public Trip deserialize(Decoder decoder) {
      LocalDate fromDate;
      LocalDate toDate;
      int seen;
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor2 = getDescriptor();
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
      // Sequential mode reads index 0 then index 1 and sets the mask to 3 directly.
      if (beginStructure.decodeSequentially()) {
        LocalDateIsoLenientSerializer localDateSerializer = LocalDateIsoLenientSerializer.INSTANCE;
        fromDate = beginStructure.decodeSerializableElement(descriptor2, 0, localDateSerializer, null);
        toDate = beginStructure.decodeSerializableElement(descriptor2, 1, localDateSerializer, null);
        seen = 3;
      } else {
        toDate = null;
        fromDate = null;
        seen = 0;
        boolean reading = true;
        while (reading) {
          int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
          // Index 0 sets bit 1 and index 1 sets bit 2; any other index except DECODE_DONE throws,
          // and DECODE_DONE ends the loop. ToDate alone leaves the mask at 2, which fails the
          // constructor's check.
          if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
            if (decodeElementIndex != 0) {
              if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
              }
              toDate = beginStructure.decodeSerializableElement(descriptor2, 1, LocalDateIsoLenientSerializer.INSTANCE, toDate);
              seen |= 2;
              continue;
            }
            fromDate = beginStructure.decodeSerializableElement(descriptor2, 0, LocalDateIsoLenientSerializer.INSTANCE, fromDate);
            seen |= 1;
            continue;
          }
          reading = false;
        }
      }

      // Closing the structure before construction means the decoder has read the whole object
      // before any missing-field error.
      beginStructure.endStructure(descriptor2);
      return new Trip(seen, fromDate, toDate, (SerializationConstructorMarker) null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    /**
     * Begins a structure, writes through Trip.write, then ends it.
     */
    @Override
    public void serialize(Encoder encoder, Trip trip) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(trip, "value");
      SerialDescriptor descriptor2 = getDescriptor();
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
      Trip.write(trip, beginStructure, descriptor2);
      beginStructure.endStructure(descriptor2);
    }
  }


  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Returns the shared $serializer singleton used to encode or decode a Trip.
     */
    public final KSerializer<Trip> serializer() {
      return $serializer.INSTANCE;
    }
  }
}
