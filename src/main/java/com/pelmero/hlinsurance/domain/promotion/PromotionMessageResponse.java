/*
 * Holds one required string, Message, and converts it to and from any kotlinx.serialization
 * format. The nested $serializer owns one shared descriptor and instance. serialize opens a
 * structure and hands the fields to write. deserialize reads the element either in fixed order or
 * by index, collects a bitmask of what it saw and passes it to the mask-checking constructor,
 * which throws when the field is absent. Companion.serializer exposes that same instance. equals,
 * hashCode and toString use only the message.
 */
package com.pelmero.hlinsurance.domain.promotion;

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
public final class PromotionMessageResponse
{

  /**
   * Static entry point to serializer(). It is created through the marker constructor because
   * Companion's no-argument constructor is private.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Decoding always fills this from decodeStringElement, which yields a non-null string. hashCode
   * dereferences it without a null check.
   */
  private final String message;

  public PromotionMessageResponse(
      int seen, String message, SerializationConstructorMarker serializationConstructorMarker) {
    // Each bit of seen marks a field that was present in the input.
    if (1 != (seen & 1)) {
      // Reached when bit 0 is clear, for example seen = 0 after input with no Message key. The
      // check runs before the field is assigned, so no half-built object is returned.
      PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
    }
    this.message = message;
  }

  /**
   * Writes the fields into an already opened structure by descriptor index. serialize wraps this
   * call between beginStructure and endStructure.
   */
  public static final void write(
      PromotionMessageResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    // Index 0 must match the position at which "Message" was added to the descriptor.
    output.encodeStringElement(serialDesc, 0, self.message);
  }

  public final String getMessage() {
    return message;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PromotionMessageResponse)) {
      return false;
    }
    PromotionMessageResponse response = (PromotionMessageResponse) o;
    // Intrinsics.areEqual is a null-tolerant equals, so two responses compare by string content.
    if (!Intrinsics.areEqual(message, response.message)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return message.hashCode();
  }

  @Override
  public String toString() {
    return "PromotionMessageResponse(message=" + message + ")";
  }

  public static final class Companion
  {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Returns the same singleton as $serializer.INSTANCE, so every caller shares one descriptor.
     */
    public final KSerializer<PromotionMessageResponse> serializer() {
      return $serializer.INSTANCE;
    }
  }

  public static final class $serializer implements GeneratedSerializer<PromotionMessageResponse>
  {

    public static final $serializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
      $serializer localSerializer =
          new $serializer();
      INSTANCE = localSerializer;
      // The descriptor carries the fully qualified class name as its serial name and room for
      // exactly one element.
      PluginGeneratedSerialDescriptor pluginDescriptor =
          new PluginGeneratedSerialDescriptor(
              "com.pelmero.hlinsurance.domain.promotion.PromotionMessageResponse",
                  localSerializer, 1);
      // false marks the element as required. "Message", with a capital M, is the key the format
      // reads and writes.
      pluginDescriptor.addElement("Message", false);
      descriptor = pluginDescriptor;
    }

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // A plain, non-nullable string serializer, matching the non-null field.
      return new KSerializer[] { StringSerializer.INSTANCE };
    }

    @Override
    public PromotionMessageResponse deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      // When the format promises elements in declaration order, the single element is read
      // directly and flags stays 1, meaning present.
      boolean decodeSequentially = compositeDecoder.decodeSequentially();
      int flags = 1;
      String message;
      if (decodeSequentially) {
        message = compositeDecoder.decodeStringElement(descriptor, 0);
      } else {
        message = null;
        int seenFlags = 0;
        // Here flags serves as the keep-going switch. It is replaced by the collected mask only
        // after the loop ends.
        while (flags != 0) {
          int index = compositeDecoder.decodeElementIndex(descriptor);
          if (index != CompositeDecoder.DECODE_DONE) {
            if (index != 0) {
              // Any index other than 0 is rejected with an exception rather than skipped.
              throw new UnknownFieldException(index);
            }
            message = compositeDecoder.decodeStringElement(descriptor, 0);
            seenFlags |= 1;
          } else {
            flags = 0;
          }
        }
        // If the input ended without a Message element, seenFlags is still 0 and the constructor
        // throws.
        flags = seenFlags;
      }
      // Closes the structure opened above before the required-field check runs in the constructor.
      compositeDecoder.endStructure(descriptor);
      return new PromotionMessageResponse(flags, message, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, PromotionMessageResponse value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      PromotionMessageResponse.write(value, compositeEncoder, descriptor);
      compositeEncoder.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      // The class has no type parameters, so the interface's default implementation is used.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
  }
}
