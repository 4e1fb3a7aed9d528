/*
 * Holds a claimant's occupation, name, age, relationship and optional sex, and converts it to and
 * from kotlinx.serialization formats. Encoding runs serialize, then write, which emits elements 0
 * to 4. Decoding runs deserialize, which gathers the elements and a five-bit mask that the marker
 * constructor checks for completeness. Occupation is the only field that can change after
 * construction, through setOccupation; copy and copy$default build new instances with selected
 * values replaced. Relationship is encoded with an enum serializer built from
 * Relationship.values(), and sex is the only nullable element.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical;

import com.pelmero.hlinsurance.domain.policy.detail.Relationship;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class ClaimantRequiredOccupation implements Serializable {
  /**
   * Shared instance whose serializer() returns the $serializer singleton.
   */
  public static final Companion Companion = new Companion(null);
  private final int age;
  private final String name;
  /**
   * Not final; setOccupation can replace it. equals and hashCode read it, so changing it on an
   * instance used as a hash key or set member changes that instance's hash.
   */
  private String occupation;
  private final Relationship relationship;
  private final String sex;

  /**
   * Occupation, name and relationship must be non-null or this throws; sex may be null. Age is
   * accepted as any int, including negative values.
   */
  public ClaimantRequiredOccupation(String occupation, String name, int age, Relationship relationship, String sex) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(occupation, "occupation");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relationship, "relationship");
    this.occupation = occupation;
    this.name = name;
    this.age = age;
    this.relationship = relationship;
    this.sex = sex;
  }

  // Each set bit in mask keeps the current value of the matching property.
  public static ClaimantRequiredOccupation copy$default(ClaimantRequiredOccupation claimantRequiredOccupation, String occupation, String name, int age, Relationship relationship, String sex, int mask, Object ignored) {
    // Example: mask 17 (1|16) keeps the current occupation and sex and takes name, age and
    // relationship from the arguments. Arguments for kept properties are discarded, and the last
    // parameter is not read.
    return claimantRequiredOccupation.copy((mask & 1) != 0 ? claimantRequiredOccupation.occupation : occupation, (mask & 2) != 0 ? claimantRequiredOccupation.name : name, (mask & 4) != 0 ? claimantRequiredOccupation.age : age, (mask & 8) != 0 ? claimantRequiredOccupation.relationship : relationship, (mask & 16) != 0 ? claimantRequiredOccupation.sex : sex);
  }

  public final ClaimantRequiredOccupation copy(String occupation, String name, int age, Relationship relationship, String sex) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(occupation, "occupation");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relationship, "relationship");
    // Goes through the public constructor, so the same null checks apply to the new values.
    return new ClaimantRequiredOccupation(occupation, name, age, relationship, sex);
  }

  public final String getOccupation() {
    return this.occupation;
  }

  public final void setOccupation(String occupation) {
    // A null argument throws, and the message reports it under the name "<set-?>".
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(occupation, "<set-?>");
    this.occupation = occupation;
  }

  public final String getName() {
    return this.name;
  }

  public final int getAge() {
    return this.age;
  }

  public final Relationship getRelationship() {
    return this.relationship;
  }

  public final String getSex() {
    return this.sex;
  }

  // Used by the generated serializer; seenFields holds one bit per decoded property.
  public ClaimantRequiredOccupation(int seenFields, String occupation, String name, int age, Relationship relationship, String sex, SerializationConstructorMarker serializationConstructorMarker) {
    // 31 covers bits 1, 2, 4, 8 and 16, one per element. Sex must appear in the input even though
    // its value may be null. Example: input without Sex gives 15, and 15 & 31 != 31, so this
    // throws.
    if (31 != (seenFields & 31)) {
      PluginExceptionsKt.throwMissingFieldException(seenFields, 31, ClaimantRequiredOccupation.$serializer.INSTANCE.getDescriptor());
    }
    this.occupation = occupation;
    this.name = name;
    this.age = age;
    this.relationship = relationship;
    this.sex = sex;
  }

  public static final void write(ClaimantRequiredOccupation self, CompositeEncoder output, SerialDescriptor serialDesc) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "self");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(output, "output");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    // Age is written as an int element and relationship through a new enum serializer on each
    // call. Sex uses the nullable element encoder, so a null sex is written out rather than
    // rejected.
    output.encodeStringElement(serialDesc, 0, self.occupation);
    output.encodeStringElement(serialDesc, 1, self.name);
    output.encodeIntElement(serialDesc, 2, self.age);
    output.encodeSerializableElement(serialDesc, 3, new EnumSerializer<>("com.pelmero.hlinsurance.domain.policy.detail.Relationship", Relationship.values()), self.relationship);
    output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.sex);
  }

  public static final class $serializer implements GeneratedSerializer<ClaimantRequiredOccupation> {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    private $serializer() {
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {
      // Five elements with capitalised names (Occupation, Name, Age, Relationship, Sex), none
      // optional. Their order sets the indices used by write and deserialize.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation", INSTANCE, 5);
      pluginGeneratedSerialDescriptor.addElement("Occupation", false);
      pluginGeneratedSerialDescriptor.addElement("Name", false);
      pluginGeneratedSerialDescriptor.addElement("Age", false);
      pluginGeneratedSerialDescriptor.addElement("Relationship", false);
      pluginGeneratedSerialDescriptor.addElement("Sex", false);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Must stay in descriptor order. Only the fifth serializer is wrapped as nullable, matching
      // the one nullable field.
      return new KSerializer[]{stringSerializer, stringSerializer, IntSerializer.INSTANCE, new EnumSerializer<>("com.pelmero.hlinsurance.domain.policy.detail.Relationship", Relationship.values()), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public ClaimantRequiredOccupation deserialize(Decoder decoder) {
      int seenFields;
      String occupation;
      String name;
      int age;
      Relationship relationship;
      String sex;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      // In sequential mode the format supplies all five elements in order, so they are read
      // directly and the mask is set to 31.
      if (beginStructure.decodeSequentially()) {
        occupation = beginStructure.decodeStringElement(descriptor, 0);
        name = beginStructure.decodeStringElement(descriptor, 1);
        age = beginStructure.decodeIntElement(descriptor, 2);
        relationship = beginStructure.decodeSerializableElement(descriptor, 3, new EnumSerializer<>("com.pelmero.hlinsurance.domain.policy.detail.Relationship", Relationship.values()), null);
        sex = beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, null);
        seenFields = 31;
      } else {
        // Placeholders for elements that may be missing. Age starts at 0, but a missing age leaves
        // bit 4 unset and the constructor throws before that 0 is kept.
        occupation = null;
        name = null;
        relationship = null;
        sex = null;
        seenFields = 0;
        age = 0;
        boolean reading = true;
        while (reading) {
          int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
          // DECODE_DONE ends the loop. A repeated index overwrites the value, and its bit is
          // already set.
          if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
            reading = false;
          } else if (decodeElementIndex == 0) {
            occupation = beginStructure.decodeStringElement(descriptor, 0);
            seenFields |= 1;
          } else if (decodeElementIndex == 1) {
            name = beginStructure.decodeStringElement(descriptor, 1);
            seenFields |= 2;
          } else if (decodeElementIndex == 2) {
            age = beginStructure.decodeIntElement(descriptor, 2);
            seenFields |= 4;
          } else if (decodeElementIndex == 3) {
            // The value read so far is passed as the previous value, which is null unless
            // Relationship appeared earlier in the input.
            relationship = beginStructure.decodeSerializableElement(descriptor, 3, new EnumSerializer<>("com.pelmero.hlinsurance.domain.policy.detail.Relationship", Relationship.values()), relationship);
            seenFields |= 8;
          } else if (decodeElementIndex == 4) {
            sex = beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, sex);
            seenFields |= 16;
          } else {
            // Indices outside 0..4 abort decoding.
            throw new UnknownFieldException(decodeElementIndex);
          }
        }
      }
      // Called once all elements are consumed; the mask check happens in the constructor that
      // follows.
      beginStructure.endStructure(descriptor);
      return new ClaimantRequiredOccupation(seenFields, occupation, name, age, relationship, sex, null);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, ClaimantRequiredOccupation value) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
      // write emits all five elements inside the structure opened just above.
      ClaimantRequiredOccupation.write(value, beginStructure, descriptor);
      beginStructure.endStructure(descriptor);
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final KSerializer<ClaimantRequiredOccupation> serializer() {
      return $serializer.INSTANCE;
    }
  }

  @Override // java.lang.Object
  public String toString() {
    return "ClaimantRequiredOccupation(occupation=" + this.occupation + ", name=" + this.name + ", age=" + this.age + ", relationship=" + this.relationship + ", sex=" + this.sex + ")";
  }

  @Override
  public int hashCode() {
    // Folds the five fields with multiplier 31. A null sex contributes 0 instead of calling
    // hashCode on it.
    int hashCode = ((((((this.occupation.hashCode() * 31) + this.name.hashCode()) * 31) + Integer.hashCode(this.age)) * 31) + this.relationship.hashCode()) * 31;
    String str = this.sex;
    return hashCode + (str == null ? 0 : str.hashCode());
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ClaimantRequiredOccupation)) {
      return false;
    }
    ClaimantRequiredOccupation claimantRequiredOccupation = (ClaimantRequiredOccupation) other;
    // Relationship values are compared by identity, which holds for enum constants. The other
    // fields use areEqual, so two null sexes count as equal.
    return kotlin.jvm.internal.Intrinsics.areEqual(this.occupation, claimantRequiredOccupation.occupation) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, claimantRequiredOccupation.name) && this.age == claimantRequiredOccupation.age && this.relationship == claimantRequiredOccupation.relationship && kotlin.jvm.internal.Intrinsics.areEqual(this.sex, claimantRequiredOccupation.sex);
  }
}
