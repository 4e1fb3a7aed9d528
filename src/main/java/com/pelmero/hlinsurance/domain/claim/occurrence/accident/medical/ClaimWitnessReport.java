/*
 * Holds a witness's name, contact and address as three non-null strings and converts them to and
 * from kotlinx.serialization formats. Encoding runs serialize, then write, which emits elements 0,
 * 1 and 2 in that order. Decoding runs deserialize, which reads the same elements, sets one bit
 * per element read, and passes that mask to the marker constructor; the constructor throws unless
 * all three were present. The descriptor built in the static block fixes the element names and
 * indices that write and deserialize must share. equals, hashCode and toString cover all three
 * fields.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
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
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class ClaimWitnessReport implements Serializable {
  /**
   * Single shared instance whose serializer() hands callers the $serializer singleton.
   */
  public static final Companion Companion = new Companion(null);
  private final String witnessAddress;
  private final String witnessContact;
  private final String witnessName;

  /**
   * Each argument is checked and a null throws, so instances built here never hold a null field.
   */
  public ClaimWitnessReport(String witnessName, String witnessContact, String witnessAddress) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(witnessName, "witnessName");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(witnessContact, "witnessContact");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(witnessAddress, "witnessAddress");
    this.witnessName = witnessName;
    this.witnessContact = witnessContact;
    this.witnessAddress = witnessAddress;
  }

  public final String getWitnessName() {
    return witnessName;
  }

  public final String getWitnessContact() {
    return witnessContact;
  }

  public final String getWitnessAddress() {
    return witnessAddress;
  }

  // Used by the generated serializer; seenFields holds one bit per decoded property.
  public ClaimWitnessReport(int seenFields, String witnessName, String witnessContact, String witnessAddress, SerializationConstructorMarker serializationConstructorMarker) {
    // 7 is bits 1|2|4, one per element. Example: input with name and address but no contact gives
    // 1|4 = 5, and 5 & 7 != 7, so the missing-field exception is thrown against this class's
    // descriptor.
    if (7 != (seenFields & 7)) {
      PluginExceptionsKt.throwMissingFieldException(seenFields, 7, ClaimWitnessReport.$serializer.INSTANCE.getDescriptor());
    }
    // There are no null checks on this path; the bit mask is the only guard that every element was
    // read.
    this.witnessName = witnessName;
    this.witnessContact = witnessContact;
    this.witnessAddress = witnessAddress;
  }

  /**
   * Indices 0, 1 and 2 must match the order of the addElement calls in the descriptor and the
   * index branches in deserialize, or values land in the wrong properties.
   */
  public static final void write(ClaimWitnessReport self, CompositeEncoder output, SerialDescriptor serialDesc) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "self");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(output, "output");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    output.encodeStringElement(serialDesc, 0, self.witnessName);
    output.encodeStringElement(serialDesc, 1, self.witnessContact);
    output.encodeStringElement(serialDesc, 2, self.witnessAddress);
  }

  public static final class $serializer implements GeneratedSerializer<ClaimWitnessReport> {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    private $serializer() {
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {
      // Element names are capitalised, so encoded keys read WitnessName and so on rather than the
      // field names. Passing false marks each element as not optional, which is why the decoder's
      // mask must have all three bits set.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimWitnessReport", INSTANCE, 3);
      pluginGeneratedSerialDescriptor.addElement("WitnessName", false);
      pluginGeneratedSerialDescriptor.addElement("WitnessContact", false);
      pluginGeneratedSerialDescriptor.addElement("WitnessAddress", false);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] childSerializers() {
      // One string serializer per element, in descriptor order; the same instance serves all
      // three.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public ClaimWitnessReport deserialize(Decoder decoder) {
      int seenFields;
      String witnessName;
      String witnessContact;
      String witnessAddress;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      // In sequential mode the format supplies every element in descriptor order, so all three are
      // read directly and the mask is set to 7 without checking.
      if (beginStructure.decodeSequentially()) {
        witnessName = beginStructure.decodeStringElement(descriptor, 0);
        witnessContact = beginStructure.decodeStringElement(descriptor, 1);
        witnessAddress = beginStructure.decodeStringElement(descriptor, 2);
        seenFields = 7;
      } else {
        // These nulls and the zero mask are placeholders. An element absent from the input stays
        // null with its bit unset, and the constructor check rejects it.
        witnessName = null;
        witnessContact = null;
        witnessAddress = null;
        seenFields = 0;
        boolean reading = true;
        while (reading) {
          int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
          // DECODE_DONE ends the loop. A repeated index overwrites the earlier value, and ORing
          // its bit again changes nothing.
          if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
            reading = false;
          } else if (decodeElementIndex == 0) {
            witnessName = beginStructure.decodeStringElement(descriptor, 0);
            seenFields |= 1;
          } else if (decodeElementIndex == 1) {
            witnessContact = beginStructure.decodeStringElement(descriptor, 1);
            seenFields |= 2;
          } else if (decodeElementIndex == 2) {
            witnessAddress = beginStructure.decodeStringElement(descriptor, 2);
            seenFields |= 4;
          } else {
            // Any index outside 0..2 aborts decoding.
            throw new UnknownFieldException(decodeElementIndex);
          }
        }
      }
      // Closes the structure only after every element has been consumed, before the instance is
      // built.
      beginStructure.endStructure(descriptor);
      return new ClaimWitnessReport(seenFields, witnessName, witnessContact, witnessAddress, null);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, ClaimWitnessReport value) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
      // write emits the elements between the paired beginStructure and endStructure calls.
      ClaimWitnessReport.write(value, beginStructure, descriptor);
      beginStructure.endStructure(descriptor);
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final KSerializer<ClaimWitnessReport> serializer() {
      return $serializer.INSTANCE;
    }
  }

  @Override // java.lang.Object
  public String toString() {
    return "ClaimWitnessReport(witnessName=" + this.witnessName + ", witnessContact=" + this.witnessContact + ", witnessAddress=" + this.witnessAddress + ")";
  }

  @Override
  public int hashCode() {
    // Combines the three string hashes with multiplier 31. No null branch is needed because all
    // fields are non-null.
    return (((this.witnessName.hashCode() * 31) + this.witnessContact.hashCode()) * 31) + this.witnessAddress.hashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ClaimWitnessReport)) {
      return false;
    }
    ClaimWitnessReport claimWitnessReport = (ClaimWitnessReport) other;
    // Compares the fields with equals, so two reports holding equal strings are equal and share a
    // hash code.
    return kotlin.jvm.internal.Intrinsics.areEqual(this.witnessName, claimWitnessReport.witnessName) && kotlin.jvm.internal.Intrinsics.areEqual(this.witnessContact, claimWitnessReport.witnessContact) && kotlin.jvm.internal.Intrinsics.areEqual(this.witnessAddress, claimWitnessReport.witnessAddress);
  }
}
