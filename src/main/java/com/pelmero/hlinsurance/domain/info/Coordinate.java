/*
 * Holds a latitude and longitude pair as two doubles and also implements java.io.Serializable. It
 * converts the pair with kotlinx.serialization under the names Latitude and Longitude. The nested
 * $serializer writes both values through writeSelf and reads them either in fixed or in reported
 * order. While reading, it tracks a two-bit mask that the marker constructor checks before storing
 * the values without any range check.
 */
package com.pelmero.hlinsurance.domain.info;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * The annotation is written in full because the simple name Serializable is imported as
 * java.io.Serializable.
 */
@kotlinx.serialization.Serializable
public final class Coordinate implements Serializable {

  public static final Companion Companion = new Companion(null);
  private final double latitude;
  private final double longitude;

  public static final class Companion {
    private Companion() {
    }

    public Companion(final DefaultConstructorMarker marker) {
      this();
    }

    public final KSerializer<Coordinate> serializer() {
      return $serializer.INSTANCE;
    }
  }

  /**
   * Bit 0x1 marks latitude and 0x2 marks longitude; input lacking Longitude yields 0x1 and is
   * rejected.
   */
  public Coordinate(final int seenMask, final double latitude, final double longitude, final SerializationConstructorMarker serializationConstructorMarker) {
    // Both fields are required
    if ((seenMask & 0x3) !=
        0x3) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 0x3, $serializer.INSTANCE.getDescriptor());
    }
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public static final void writeSelf(final Coordinate coordinate, final CompositeEncoder compositeEncoder, final SerialDescriptor serialDescriptor) {
    Intrinsics.checkNotNullParameter(coordinate, "self");
    Intrinsics.checkNotNullParameter(compositeEncoder, "output");
    Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
    compositeEncoder.encodeDoubleElement(serialDescriptor, 0, coordinate.latitude);
    compositeEncoder.encodeDoubleElement(serialDescriptor, 1, coordinate.longitude);
  }

  public final double getLatitude() {
    return this.latitude;
  }

  public final double getLongitude() {
    return this.longitude;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Coordinate)) {
      return false;
    }
    Coordinate coordinate = (Coordinate) o;
    // Both values are boxed and compared with Double.equals, so NaN equals NaN while 0.0 and -0.0
    // differ. This keeps equals consistent with Double.hashCode below.
    if (!Intrinsics.areEqual((Double) this.latitude, coordinate.latitude)) {
      return false;
    }
    if (!Intrinsics.areEqual((Double) this.longitude, coordinate.longitude)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the two Double hashes with multiplier 31, latitude first.
    return Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude);
  }

  @Override
  public String toString() {
    return "Coordinate(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
  }

  public static final class $serializer implements GeneratedSerializer<Coordinate> {

    public static final $serializer INSTANCE;

    public static final SerialDescriptor descriptor;

    static {
      $serializer obj = new $serializer();
      INSTANCE = obj;
      // Two non-optional elements, at indices 0 and 1, in the order writeSelf uses.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.Coordinate", obj, 2);
      pluginGeneratedSerialDescriptor.addElement("Latitude", false);
      pluginGeneratedSerialDescriptor.addElement("Longitude", false);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
    }

    @Override
    public Coordinate deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      double latitude;
      double longitude;
      int seenMask;
      // In fixed-order mode both doubles are read back to back and the mask is set to 0x3.
      if (compositeDecoder.decodeSequentially()) {
        latitude = compositeDecoder.decodeDoubleElement(descriptor, 0);
        longitude = compositeDecoder.decodeDoubleElement(descriptor, 1);
        seenMask = 0x3;
      } else {
        // These 0.0 starting values never reach a returned object on their own: a missing element
        // leaves its bit clear, and the constructor throws.
        latitude = 0.0;
        seenMask = 0;
        boolean reading = true;
        longitude = 0.0;
        while (reading) {
          int index = compositeDecoder.decodeElementIndex(descriptor);
          switch (index) {
            case CompositeDecoder.DECODE_DONE:
              reading = false;
              continue;
            case 0:
              latitude = compositeDecoder.decodeDoubleElement(descriptor, 0);
              seenMask |= 0x1;
              continue;
            case 1:
              longitude = compositeDecoder.decodeDoubleElement(descriptor, 1);
              seenMask |= 0x2;
              continue;
            default:
              // Any index besides 0, 1 or DECODE_DONE raises UnknownFieldException.
              throw new UnknownFieldException(index);
          }
        }
      }
      // The format finishes reading the object before the constructor checks the mask.
      compositeDecoder.endStructure(descriptor);
      return new Coordinate(seenMask, latitude, longitude, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Coordinate value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      Coordinate.writeSelf(value, compositeEncoder, descriptor);
      compositeEncoder.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
  }
}
