/*
 * Carries one required, non-null token and converts it to and from kotlinx.serialization formats
 * under the key "Token". Callers build it with the one-argument constructor, which rejects null.
 * Decoding goes through $serializer.deserialize, which reads the element, records a presence
 * bitmask and calls the mask-checking constructor, so a missing Token key throws. serialize
 * brackets the static write between beginStructure and endStructure. Companion.serializer hands
 * out the same shared $serializer instance. Equality and hashing use the token only.
 */
package com.pelmero.hlinsurance.domain.push;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class DeauthorizeTokenRequest
{

  public static final Companion Companion = new Companion(null);
  /**
   * The one-argument constructor checks this for null, and decoding reads it with
   * decodeStringElement. hashCode dereferences it directly.
   */
  private final String token;

  public DeauthorizeTokenRequest(
      int seen, String token, SerializationConstructorMarker serializationConstructorMarker) {
    // Each bit of seen marks a field that was present in the input.
    if (1 != (seen & 1)) {
      // Thrown before token is assigned. Here seen = 0 means no Token key was read.
      PluginExceptionsKt.throwMissingFieldException(
          seen,
              1,
              DeauthorizeTokenRequest.$serializer.INSTANCE.getDescriptor());
    }
    this.token = token;
  }

  /**
   * Used by code that builds a request to send. A null token fails immediately in
   * checkNotNullParameter, not later during encoding.
   */
  public DeauthorizeTokenRequest(String token) {
    Intrinsics.checkNotNullParameter(token, "token");
    this.token = token;
  }

  public static final void write(
      DeauthorizeTokenRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    // Element index 0 is the "Token" entry added in the static initializer, and the two must stay
    // in step.
    output.encodeStringElement(serialDesc, 0, self.token);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DeauthorizeTokenRequest)) {
      return false;
    }
    DeauthorizeTokenRequest request = (DeauthorizeTokenRequest) o;
    if (!Intrinsics.areEqual(token, request.token)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Depends only on token, matching equals.
    return token.hashCode();
  }

  @Override
  public String toString() {
    return "DeauthorizeTokenRequest(token=" + token + ")";
  }

  public static final class Companion
  {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Returns the singleton also used by the constructor's missing-field check.
     */
    public final KSerializer<DeauthorizeTokenRequest> serializer() {
      return $serializer.INSTANCE;
    }
  }

  public static final class $serializer implements GeneratedSerializer<DeauthorizeTokenRequest>
  {

    public static final $serializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
      $serializer localSerializer =
          new $serializer();
      INSTANCE = localSerializer;
      PluginGeneratedSerialDescriptor pluginDescriptor =
          new PluginGeneratedSerialDescriptor(
              "com.pelmero.hlinsurance.domain.push.DeauthorizeTokenRequest",
                  localSerializer, 1);
      // Required element with serial name "Token". This capitalised string, not the Java field
      // name, is the key in the encoded form.
      pluginDescriptor.addElement("Token", false);
      descriptor = pluginDescriptor;
    }

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // One non-null string serializer, listed in descriptor element order.
      return new KSerializer[] { StringSerializer.INSTANCE };
    }

    @Override
    public DeauthorizeTokenRequest deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      boolean decodeSequentially = compositeDecoder.decodeSequentially();
      // Starts at 1 so the fixed-order path, which reads token unconditionally, reports it as
      // present.
      int flags = 1;
      String token;
      if (decodeSequentially) {
        token = compositeDecoder.decodeStringElement(descriptor, 0);
      } else {
        token = null;
        int seenFlags = 0;
        // Reads keys until DECODE_DONE. Each Token occurrence overwrites the previous value.
        while (flags != 0) {
          int index = compositeDecoder.decodeElementIndex(descriptor);
          if (index != CompositeDecoder.DECODE_DONE) {
            if (index != 0) {
              // An unknown index stops decoding with an exception instead of being ignored.
              throw new UnknownFieldException(index);
            }
            token = compositeDecoder.decodeStringElement(descriptor, 0);
            seenFlags |= 1;
          } else {
            flags = 0;
          }
        }
        // Hands the constructor the real mask, 0 or 1, in place of the loop switch.
        flags = seenFlags;
      }
      compositeDecoder.endStructure(descriptor);
      return new DeauthorizeTokenRequest(flags, token, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, DeauthorizeTokenRequest value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      // The structure is opened before write and closed after it. write itself neither begins nor
      // ends the structure.
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      DeauthorizeTokenRequest.write(value, compositeEncoder, descriptor);
      compositeEncoder.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      // No type parameters, so the default implementation applies.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
  }
}
