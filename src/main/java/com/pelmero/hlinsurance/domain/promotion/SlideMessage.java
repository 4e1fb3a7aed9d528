/*
 * Wraps a single Message value that may be null and converts it to and from kotlinx.serialization
 * formats. The nested $serializer keeps one shared descriptor and instance, and serialize
 * delegates element writing to write. deserialize reads the element by fixed order or by index,
 * records which elements arrived in a bitmask, and lets the constructor throw when the key never
 * appeared. The key itself is required even though its value may be null, so an explicit null is
 * accepted but a missing key is not. equals, hashCode and toString depend only on message.
 */
package com.pelmero.hlinsurance.domain.promotion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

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
public final class SlideMessage
{

  public static final Companion Companion = new Companion(null);
  /**
   * May be null. hashCode maps null to 0, and toString prints it as "null".
   */
  private final String message;

  public SlideMessage(
      int seen, String message, SerializationConstructorMarker serializationConstructorMarker) {
    // Each bit of seen marks a field that was present in the input.
    if (1 != (seen & 1)) {
      // For example, seen = 0 when the Message key was absent. A present key with a null value
      // still sets bit 0 and passes this check.
      PluginExceptionsKt.throwMissingFieldException(
          seen, 1, SlideMessage.$serializer.INSTANCE.getDescriptor());
    }
    this.message = message;
  }

  public static final void write(
      SlideMessage self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    // This is a nullable element write, so a null message is encoded as the format's null instead
    // of being rejected as a plain string element would be.
    output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.message);
  }

  public final String getMessage() {
    return message;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SlideMessage)) {
      return false;
    }
    SlideMessage message = (SlideMessage) o;
    // areEqual treats two nulls as equal, so two SlideMessage objects holding null messages
    // compare equal.
    if (!Intrinsics.areEqual(this.message, message.message)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String message = this.message;
    // The null-to-0 mapping keeps hashCode consistent with equals when the message is null.
    return message == null ? 0 : message.hashCode();
  }

  @Override
  public String toString() {
    return "SlideMessage(message=" + message + ")";
  }

  public static final class Companion
  {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * This is the same singleton the constructor uses for its missing-field descriptor.
     */
    public final KSerializer<SlideMessage> serializer() {
      return $serializer.INSTANCE;
    }
  }

  public static final class $serializer implements GeneratedSerializer<SlideMessage>
  {

    public static final $serializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
      $serializer localSerializer = new $serializer();
      INSTANCE = localSerializer;
      PluginGeneratedSerialDescriptor pluginDescriptor =
          new PluginGeneratedSerialDescriptor(
              "com.pelmero.hlinsurance.domain.promotion.SlideMessage",
                  localSerializer, 1);
      // The element is not optional: the key must be present in the input, whatever its value.
      pluginDescriptor.addElement("Message", false);
      descriptor = pluginDescriptor;
    }

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // Wrapped with getNullable so the child serializer list agrees with the nullable field and
      // the nullable write.
      return new KSerializer[] { BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
    }

    @Override
    public SlideMessage deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      boolean decodeSequentially = compositeDecoder.decodeSequentially();
      int flags = 1;
      // Declared as Object because decodeNullableSerializableElement returns an untyped value. It
      // is cast back to String when the object is built.
      Object message;
      if (decodeSequentially) {
        // The final null is the previous value, since nothing has been read yet in fixed-order
        // decoding.
        message =
            compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                    0,
                    StringSerializer.INSTANCE,
                    null);
      } else {
        message = null;
        int seenFlags = 0;
        while (flags != 0) {
          int index = compositeDecoder.decodeElementIndex(descriptor);
          if (index != CompositeDecoder.DECODE_DONE) {
            if (index != 0) {
              throw new UnknownFieldException(index);
            }
            // The current message is passed as the previous value, for the decoder to use if the
            // key occurs more than once.
            message =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                        0,
                        StringSerializer.INSTANCE,
                        message);
            // The bit is set even when the decoded value is null, because presence of the key is
            // what the constructor checks.
            seenFlags |= 1;
          } else {
            flags = 0;
          }
        }
        flags = seenFlags;
      }
      compositeDecoder.endStructure(descriptor);
      // The cast holds because element 0 is always decoded with StringSerializer, which yields a
      // String or null.
      return new SlideMessage(flags, (String) message, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, SlideMessage value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      SlideMessage.write(value, compositeEncoder, descriptor);
      compositeEncoder.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
  }
}
