/*
 * Carries a push registration made of three required strings, Token, Language and Provider, and
 * converts it to and from kotlinx.serialization formats. Application code builds it with the
 * three-argument constructor, which rejects nulls. $serializer.deserialize reads the elements
 * either in fixed order or by index and ORs one bit per element into a mask. It passes the mask to
 * the mask-checking constructor, which throws unless all three bits are set. serialize brackets
 * the static write, which emits the elements in index order, between beginStructure and
 * endStructure. equals and hashCode combine all three fields in the order token, language,
 * provider.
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
public final class PushTokenRequest
{

  public static final Companion Companion = new Companion(null);
  /**
   * The fields are declared in a different order from their serial indexes. The indexes, not this
   * order, decide the encoded layout: Token 0, Language 1, Provider 2.
   */
  private final String language;
  private final String provider;
  private final String token;

  /**
   * The parameter order (token, language, provider) follows the element indexes, not the field
   * declarations.
   */
  public PushTokenRequest(
      int seen,
          String token,
          String language,
          String provider,
          SerializationConstructorMarker serializationConstructorMarker) {
    // Each bit of seen marks a field that was present in the input; all three are required.
    if (7 != (seen & 7)) {
      // Example: seen = 5 (token bit 1 plus provider bit 4) gives 5 & 7 = 5, not 7, so decoding
      // fails because Language is missing.
      PluginExceptionsKt.throwMissingFieldException(
          seen, 7, PushTokenRequest.$serializer.INSTANCE.getDescriptor());
    }
    this.token = token;
    this.language = language;
    this.provider = provider;
  }

  /**
   * Null arguments fail at once in checkNotNullParameter, checked in the order token, language,
   * provider.
   */
  public PushTokenRequest(String token, String language, String provider) {
    Intrinsics.checkNotNullParameter(token, "token");
    Intrinsics.checkNotNullParameter(language, "language");
    Intrinsics.checkNotNullParameter(provider, "provider");
    this.token = token;
    this.language = language;
    this.provider = provider;
  }

  public static final void write(
      PushTokenRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    // Indexes 0, 1 and 2 must match the addElement order in the static initializer.
    output.encodeStringElement(serialDesc, 0, self.token);
    output.encodeStringElement(serialDesc, 1, self.language);
    output.encodeStringElement(serialDesc, 2, self.provider);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PushTokenRequest)) {
      return false;
    }
    PushTokenRequest request = (PushTokenRequest) o;
    // Fields are compared one by one, and the first mismatch returns false.
    if (!Intrinsics.areEqual(token, request.token)) {
      return false;
    }
    if (!Intrinsics.areEqual(language, request.language)) {
      return false;
    }
    if (!Intrinsics.areEqual(provider, request.provider)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With field hashes t, l and p, the result is (t*31 + l)*31 + p, which equals 961t + 31l + p.
    // The arithmetic is int and wraps on overflow, and no null check is made.
    return (token.hashCode() * 31 + language.hashCode()) * 31 + provider.hashCode();
  }

  @Override
  public String toString() {
    return "PushTokenRequest(token=" + token + ", language=" + language + ", provider="
        + provider + ")";
  }

  public static final class Companion
  {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final KSerializer<PushTokenRequest> serializer() {
      return $serializer.INSTANCE;
    }
  }

  public static final class $serializer implements GeneratedSerializer<PushTokenRequest>
  {

    public static final $serializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
      $serializer localSerializer = new $serializer();
      INSTANCE = localSerializer;
      PluginGeneratedSerialDescriptor pluginDescriptor =
          new PluginGeneratedSerialDescriptor(
              "com.pelmero.hlinsurance.domain.push.PushTokenRequest",
                  localSerializer, 3);
      // The three addElement calls fix the indexes Token 0, Language 1 and Provider 2. All three
      // elements are required.
      pluginDescriptor.addElement("Token", false);
      pluginDescriptor.addElement("Language", false);
      pluginDescriptor.addElement("Provider", false);
      descriptor = pluginDescriptor;
    }

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // One plain string serializer per element, with the same instance reused three times.
      return new KSerializer[] {
          stringSerializer, stringSerializer,
          stringSerializer
      };
    }

    @Override
    public PushTokenRequest deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      String token;
      String language;
      String provider;
      int flags;
      if (compositeDecoder.decodeSequentially()) {
        token = compositeDecoder.decodeStringElement(descriptor, 0);
        language = compositeDecoder.decodeStringElement(descriptor, 1);
        provider = compositeDecoder.decodeStringElement(descriptor, 2);
        // Fixed-order decoding reads every element, so all three bits are marked present.
        flags = 7;
      } else {
        token = null;
        provider = null;
        language = null;
        // flags starts empty here and gains bit 1, 2 or 4 as each element arrives. keepGoing, not
        // flags, controls the loop.
        flags = 0;
        int keepGoing = 1;
        while (keepGoing != 0) {
          int index = compositeDecoder.decodeElementIndex(descriptor);
          if (index != CompositeDecoder.DECODE_DONE) {
            if (index != 0) {
              if (index != 1) {
                if (index != 2) {
                  // Any index outside 0 to 2 aborts decoding.
                  throw new UnknownFieldException(index);
                }
                // Index 2 sets bit 4, index 1 sets bit 2, and index 0 sets bit 1. A repeated key
                // overwrites the earlier value and sets the same bit again.
                provider = compositeDecoder.decodeStringElement(descriptor, 2);
                flags |= 4;
              } else {
                language = compositeDecoder.decodeStringElement(descriptor, 1);
                flags |= 2;
              }
            } else {
              token = compositeDecoder.decodeStringElement(descriptor, 0);
              flags |= 1;
            }
          } else {
            keepGoing = 0;
          }
        }
      }
      compositeDecoder.endStructure(descriptor);
      // Arguments go in constructor order (token, language, provider). The constructor checks the
      // mask before any field is set.
      return new PushTokenRequest(flags, token, language, provider, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, PushTokenRequest value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      PushTokenRequest.write(value, compositeEncoder, descriptor);
      // endStructure follows write, after all three elements have been emitted.
      compositeEncoder.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
  }
}
