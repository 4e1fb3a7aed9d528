/*
 * Holds one claimant together with the purchase items claimed for them, and converts that pair to
 * and from kotlinx.serialization formats. Output goes through $serializer.serialize, which opens a
 * structure, lets the static write method emit both elements and then closes it. Input goes
 * through deserialize, which reads elements either in fixed order or by index and records the
 * elements it saw in a bit mask. It passes that mask to the four-argument constructor, which
 * rejects the object unless both elements arrived. equals, hashCode and toString all cover the
 * same two fields.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.delay;

import com.pelmero.hlinsurance.domain.claim.occurrence.shared.PurchaseItem;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import kotlinx.serialization.UnknownFieldException;

import java.io.Serializable;
import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class ClaimDetail implements Serializable {

  /**
   * Single shared instance whose serializer() hands out $serializer.INSTANCE.
   */
  public static final Companion Companion = new Companion(null);

  private final InsuredPerson claimant;

  private final List<PurchaseItem> purchaseItems;

  /**
   * Both arguments must be non-null; Intrinsics throws before any field is assigned if one is
   * null.
   */
  public ClaimDetail(InsuredPerson claimant, List<PurchaseItem> purchaseItems) {
    Intrinsics.checkNotNullParameter(claimant, "claimant");
    Intrinsics.checkNotNullParameter(purchaseItems, "purchaseItems");
    this.claimant = claimant;
    this.purchaseItems = purchaseItems;
  }

  /**
   * Deserialization constructor: seen1 has bit 0 set when Claimant was read and bit 1 when
   * PurchaseItems was. Both elements are required, so the masked value must be 3. For example,
   * seen1 = 1 (only Claimant read) gives 1 & 3 = 1, and a missing-field exception is thrown. The
   * arguments themselves are not null-checked here.
   */
  public ClaimDetail(
      int seen1,
      InsuredPerson claimant,
      List purchaseItems,
      SerializationConstructorMarker serializationConstructorMarker) {
    if (3 != (seen1 & 3)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
    }
    this.claimant = claimant;
    this.purchaseItems = purchaseItems;
  }

  public final InsuredPerson getClaimant() {
    return this.claimant;
  }

  public final List<PurchaseItem> getPurchaseItems() {
    return this.purchaseItems;
  }

  /**
   * Writes both elements at indices 0 and 1, matching the descriptor order, with no default check
   * because neither element has a default. The caller must already have begun the structure, as
   * serialize does.
   */
  public static final void write(
      ClaimDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    output.encodeSerializableElement(
        serialDesc, 0, InsuredPerson.Companion.serializer(), self.claimant);
    output.encodeSerializableElement(
        serialDesc, 1, new ArrayListSerializer<>(PurchaseItem.Companion.serializer()),
        self.purchaseItems);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ClaimDetail)) {
      return false;
    }
    ClaimDetail claimDetail = (ClaimDetail)other;
    if (!Intrinsics.areEqual(this.claimant, claimDetail.claimant)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.purchaseItems, claimDetail.purchaseItems)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the two field hashes with multiplier 31, over the same fields equals compares; no
    // null guard is applied to either field.
    return this.claimant.hashCode() * 31 + this.purchaseItems.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ClaimDetail(claimant=");
    stringBuilder.append(this.claimant);
    stringBuilder.append(", purchaseItems=");
    stringBuilder.append(this.purchaseItems);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }

  /**
   * Singleton serializer; its descriptor declares Claimant and PurchaseItems as required elements
   * 0 and 1.
   */
  public static final class $serializer implements GeneratedSerializer<ClaimDetail> {
    public static final $serializer INSTANCE = new $serializer();

    public static final SerialDescriptor descriptor;

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // Array order must match the element indices: claimant first, then the purchase-item list.
      return new KSerializer[] { (KSerializer)InsuredPerson.Companion.serializer(), (KSerializer)(new ArrayListSerializer(PurchaseItem.Companion.serializer())) };
    }

    @Override
    public ClaimDetail deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      int seen1 = 0;
      Object claimant = null;
      Object purchaseItems = null;
      // When the format promises every element in index order, both are read directly and seen1
      // becomes 3, so the required-field check passes.
      if (compositeDecoder.decodeSequentially()) {
        claimant = compositeDecoder.decodeSerializableElement(descriptor, 0, (KSerializer)InsuredPerson.Companion.serializer(), claimant);
        seen1 = 3;
        purchaseItems = compositeDecoder.decodeSerializableElement(descriptor, 1, (KSerializer)(new ArrayListSerializer(PurchaseItem.Companion.serializer())), purchaseItems);
      }
      else {
        boolean complete = true;
        do {
          // Otherwise elements may arrive in any order; each read ORs in its own bit, and the loop
          // stops at DECODE_DONE.
          int index = compositeDecoder.decodeElementIndex(descriptor);
          switch (index) {
            case CompositeDecoder.DECODE_DONE:
              complete = false;
              // continue jumps to the while test, which is now false, so the loop ends.
              continue;
            case 0:
              claimant = compositeDecoder.decodeSerializableElement(descriptor, 0, (KSerializer)InsuredPerson.Companion.serializer(), claimant);
              seen1 |= 1;
              continue;
            case 1:
              purchaseItems = compositeDecoder.decodeSerializableElement(descriptor, 1, (KSerializer)
                      (new ArrayListSerializer(PurchaseItem.Companion.serializer())), purchaseItems);
              seen1 |= 2;
              continue;
            default:
              // Any index other than 0 or 1 is rejected rather than skipped.
              throw new UnknownFieldException(index);
          }
        } while (complete);
      }

      // The structure is closed first, so a missing element is reported only after the whole input
      // object has been consumed.
      compositeDecoder.endStructure(descriptor);
      return new ClaimDetail(seen1, (InsuredPerson)claimant, (List)purchaseItems, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, ClaimDetail value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      ClaimDetail.write(value, compositeEncoder, descriptor);
      compositeEncoder.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
          "com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.delay.ClaimDetail",
          INSTANCE, 2);
      // Wire names are capitalised, unlike the property names; false marks each element as
      // required.
      serialDescriptor.addElement("Claimant", false);
      serialDescriptor.addElement("PurchaseItems", false);
      descriptor = serialDescriptor;
    }
  }

  public static final class Companion {
    public final KSerializer<ClaimDetail> serializer() {
      return $serializer.INSTANCE;
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
