/*
 * Holds nine lists of Category values and converts them to and from any kotlinx.serialization
 * format. The nested $serializer is the entry point both ways. serialize opens a structure and
 * hands it to writeSelf, which writes the lists as elements 0 to 8. deserialize reads the elements
 * either in fixed order or by reported index and records each one in a bit mask. It then passes
 * that mask to the marker constructor, which rejects input lacking any list. The descriptor's
 * element order, the indices in writeSelf and deserialize, and the mask bits must all stay
 * aligned.
 */
package com.pelmero.hlinsurance.domain.info;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class ClaimOptions {

  /**
   * Callers obtain the serializer through this handle; Companion.serializer() returns the shared
   * $serializer instance.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Serialized as ClinicalCategories at element index 0. Each later list field takes the next
   * index in declaration order, up to 8.
   */
  private final List<Category> clinicalCategories;

  private final List<Category> clinicalDiagnosisTypes;

  private final List<Category> dentalDiagnosisTypes;

  private final List<Category> damageCategories;

  private final List<Category> propertyCategories;

  private final List<Category> tripIncidentReasonTypes;

  private final List<Category> expenseCategories;

  /**
   * Serialized as NatureOfInjuryCategories rather than a capitalised field name. Wire names come
   * from the descriptor strings, so renaming this field leaves the input format unchanged.
   */
  private final List<Category> natureOfInjury;

  /**
   * Serialized as BodyInjuredCategories, the highest index (8), which owns mask bit 0x100.
   */
  private final List<Category> bodyInjured;

  public static final class Companion {
    private Companion() {
    }

    /**
     * Used by the static Companion initializer above; the marker argument is ignored and
     * construction delegates to the private constructor.
     */
    public Companion(final DefaultConstructorMarker marker) {
      this();
    }

    public final KSerializer<ClaimOptions> serializer() {
      return $serializer.INSTANCE;
    }
  }

  /**
   * Builds an instance from decoded values. Bit i of seenMask is set when element i was read, so
   * complete input gives 0x1FF, the nine low bits.
   */
  public ClaimOptions(final int seenMask, final List clinicalCategories, final List clinicalDiagnosisTypes, final List dentalDiagnosisTypes, final List damageCategories, final List propertyCategories, final List tripIncidentReasonTypes, final List expenseCategories, final List natureOfInjury, final List bodyInjured, final SerializationConstructorMarker serializationConstructorMarker) {
    // All nine fields are required
    if ((seenMask & 0x1FF) !=
        0x1FF) {
      // Example: if BodyInjuredCategories never appeared, seenMask is 0xFF, which differs from
      // 0x1FF, so this throws. The descriptor is passed so the missing elements can be identified.
      PluginExceptionsKt.throwMissingFieldException(seenMask, 0x1FF, $serializer.INSTANCE.getDescriptor());
    }
    // The lists are stored as given, with no copy, so the getters return these same references.
    this.clinicalCategories = clinicalCategories;
    this.clinicalDiagnosisTypes = clinicalDiagnosisTypes;
    this.dentalDiagnosisTypes = dentalDiagnosisTypes;
    this.damageCategories = damageCategories;
    this.propertyCategories = propertyCategories;
    this.tripIncidentReasonTypes = tripIncidentReasonTypes;
    this.expenseCategories = expenseCategories;
    this.natureOfInjury = natureOfInjury;
    this.bodyInjured = bodyInjured;
  }

  /**
   * Writes all nine lists in index order 0 to 8, each with a new ArrayListSerializer over
   * Category's serializer. None is skipped, since every element is declared non-optional. It must
   * run between beginStructure and endStructure, as serialize arranges.
   */
  public static final void writeSelf(final ClaimOptions claimOptions, final CompositeEncoder compositeEncoder, final SerialDescriptor serialDescriptor) {
    Intrinsics.checkNotNullParameter(claimOptions, "self");
    Intrinsics.checkNotNullParameter(compositeEncoder, "output");
    Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
    compositeEncoder.encodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer<>(Category.$serializer.INSTANCE), claimOptions.clinicalCategories);
    compositeEncoder.encodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer<>(Category.$serializer.INSTANCE), claimOptions.clinicalDiagnosisTypes);
    compositeEncoder.encodeSerializableElement(serialDescriptor, 2, new ArrayListSerializer<>(Category.$serializer.INSTANCE), claimOptions.dentalDiagnosisTypes);
    compositeEncoder.encodeSerializableElement(serialDescriptor, 3, new ArrayListSerializer<>(Category.$serializer.INSTANCE), claimOptions.damageCategories);
    compositeEncoder.encodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer<>(Category.$serializer.INSTANCE), claimOptions.propertyCategories);
    compositeEncoder.encodeSerializableElement(serialDescriptor, 5, new ArrayListSerializer<>(Category.$serializer.INSTANCE), claimOptions.tripIncidentReasonTypes);
    compositeEncoder.encodeSerializableElement(serialDescriptor, 6, new ArrayListSerializer<>(Category.$serializer.INSTANCE), claimOptions.expenseCategories);
    compositeEncoder.encodeSerializableElement(serialDescriptor, 7, new ArrayListSerializer<>(Category.$serializer.INSTANCE), claimOptions.natureOfInjury);
    compositeEncoder.encodeSerializableElement(serialDescriptor, 8, new ArrayListSerializer<>(Category.$serializer.INSTANCE), claimOptions.bodyInjured);
  }

  public final List<Category> getBodyInjured() {
    return this.bodyInjured;
  }

  public final List<Category> getClinicalCategories() {
    return this.clinicalCategories;
  }

  public final List<Category> getClinicalDiagnosisTypes() {
    return this.clinicalDiagnosisTypes;
  }

  public final List<Category> getDamageCategories() {
    return this.damageCategories;
  }

  public final List<Category> getDentalDiagnosisTypes() {
    return this.dentalDiagnosisTypes;
  }

  /**
   * Equal when all nine lists are pairwise equal by List.equals, so element order and Category's
   * own equals decide the result. Intrinsics.areEqual also treats two null lists as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ClaimOptions)) {
      return false;
    }
    ClaimOptions options = (ClaimOptions) o;
    if (!Intrinsics.areEqual(this.clinicalCategories, options.clinicalCategories)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.clinicalDiagnosisTypes, options.clinicalDiagnosisTypes)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.dentalDiagnosisTypes, options.dentalDiagnosisTypes)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.damageCategories, options.damageCategories)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.propertyCategories, options.propertyCategories)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.tripIncidentReasonTypes, options.tripIncidentReasonTypes)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.expenseCategories, options.expenseCategories)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.natureOfInjury, options.natureOfInjury)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.bodyInjured, options.bodyInjured)) {
      return false;
    }
    return true;
  }

  public final List<Category> getExpenseCategories() {
    return this.expenseCategories;
  }

  public final List<Category> getNatureOfInjury() {
    return this.natureOfInjury;
  }

  public final List<Category> getPropertyCategories() {
    return this.propertyCategories;
  }

  @Override
  public int hashCode() {
    // Folds each list's hash with multiplier 31 in the same field order equals uses, so equal
    // instances hash alike. Unlike equals, it calls hashCode directly and so expects non-null
    // lists. That holds after deserialize, because each list is decoded with a non-nullable
    // serializer.
    return (((((((this.clinicalCategories.hashCode() * 31 + this.clinicalDiagnosisTypes.hashCode()) * 31 + this.dentalDiagnosisTypes.hashCode()) * 31 + this.damageCategories.hashCode()) * 31 + this.propertyCategories.hashCode()) * 31 + this.tripIncidentReasonTypes.hashCode()) * 31 + this.expenseCategories.hashCode()) * 31 + this.natureOfInjury.hashCode()) * 31 + this.bodyInjured.hashCode();
  }

  public final List<Category> getTripIncidentReasonTypes() {
    return this.tripIncidentReasonTypes;
  }

  @Override
  public String toString() {
    // Each list renders through its own toString, so the output length grows with the number of
    // categories.
    return "ClaimOptions(clinicalCategories=" + this.clinicalCategories + ", clinicalDiagnosisTypes=" + this.clinicalDiagnosisTypes + ", dentalDiagnosisTypes=" + this.dentalDiagnosisTypes + ", damageCategories=" + this.damageCategories + ", propertyCategories=" + this.propertyCategories + ", tripIncidentReasonTypes=" + this.tripIncidentReasonTypes + ", expenseCategories=" + this.expenseCategories + ", natureOfInjury=" + this.natureOfInjury + ", bodyInjured=" + this.bodyInjured + ")";
  }

  /**
   * Singleton serializer, reached through Companion.serializer() and also used by the marker
   * constructor's missing-field check.
   */
  public static final class $serializer implements GeneratedSerializer<ClaimOptions> {

    public static final $serializer INSTANCE;

    public static final SerialDescriptor descriptor;

    static {
      // INSTANCE is assigned before the descriptor is built, because the descriptor is handed this
      // same serializer object.
      $serializer obj = new $serializer();
      INSTANCE = obj;
      // The element count of 9 must equal the number of addElement calls below and the highest
      // index in writeSelf plus one.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.info.ClaimOptions", obj, 9);
      // The false flag marks the element as not optional, which is why the marker constructor
      // demands every bit of 0x1FF.
      pluginGeneratedSerialDescriptor.addElement("ClinicalCategories", false);
      pluginGeneratedSerialDescriptor.addElement("ClinicalDiagnosisTypes", false);
      pluginGeneratedSerialDescriptor.addElement("DentalDiagnosisTypes", false);
      pluginGeneratedSerialDescriptor.addElement("DamageCategories", false);
      pluginGeneratedSerialDescriptor.addElement("PropertyCategories", false);
      pluginGeneratedSerialDescriptor.addElement("TripIncidentReasonTypes", false);
      pluginGeneratedSerialDescriptor.addElement("ExpenseCategories", false);
      pluginGeneratedSerialDescriptor.addElement("NatureOfInjuryCategories", false);
      pluginGeneratedSerialDescriptor.addElement("BodyInjuredCategories", false);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      return new KSerializer[]{new ArrayListSerializer<>(Category.$serializer.INSTANCE), new ArrayListSerializer<>(Category.$serializer.INSTANCE), new ArrayListSerializer<>(Category.$serializer.INSTANCE), new ArrayListSerializer<>(Category.$serializer.INSTANCE), new ArrayListSerializer<>(Category.$serializer.INSTANCE), new ArrayListSerializer<>(Category.$serializer.INSTANCE), new ArrayListSerializer<>(Category.$serializer.INSTANCE), new ArrayListSerializer<>(Category.$serializer.INSTANCE), new ArrayListSerializer<>(Category.$serializer.INSTANCE)};
    }

    @Override
    public ClaimOptions deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      // Only clinicalCategories gets a value at declaration. The other locals are assigned in both
      // branches below, which satisfies Java's definite-assignment rule.
      List<Category> clinicalCategories = null;
      List<Category> clinicalDiagnosisTypes;
      List<Category> dentalDiagnosisTypes;
      List<Category> damageCategories;
      List<Category> propertyCategories;
      List<Category> tripIncidentReasonTypes;
      List<Category> expenseCategories;
      List<Category> natureOfInjury;
      List<Category> bodyInjured;
      int seenMask;
      // When decodeSequentially is true, the format supplies every element in index order. Each is
      // read directly, and the mask is set to all nine bits without per-element tracking.
      if (compositeDecoder.decodeSequentially()) {
        // The null previous value means there is nothing earlier to combine with on this path.
        clinicalCategories = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(Category.$serializer.INSTANCE), null);
        clinicalDiagnosisTypes = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 1, new ArrayListSerializer<>(Category.$serializer.INSTANCE), null);
        dentalDiagnosisTypes = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 2, new ArrayListSerializer<>(Category.$serializer.INSTANCE), null);
        damageCategories = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 3, new ArrayListSerializer<>(Category.$serializer.INSTANCE), null);
        propertyCategories = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 4, new ArrayListSerializer<>(Category.$serializer.INSTANCE), null);
        tripIncidentReasonTypes = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 5, new ArrayListSerializer<>(Category.$serializer.INSTANCE), null);
        expenseCategories = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 6, new ArrayListSerializer<>(Category.$serializer.INSTANCE), null);
        natureOfInjury = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 7, new ArrayListSerializer<>(Category.$serializer.INSTANCE), null);
        bodyInjured = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 8, new ArrayListSerializer<>(Category.$serializer.INSTANCE), null);
        seenMask = 0x1FF;
      } else {
        seenMask = 0;
        boolean reading = true;
        natureOfInjury = null;
        bodyInjured = null;
        expenseCategories = null;
        propertyCategories = null;
        tripIncidentReasonTypes = null;
        clinicalDiagnosisTypes = null;
        dentalDiagnosisTypes = null;
        damageCategories = null;
        // Loops until DECODE_DONE, reading whichever index the format reports next, so elements
        // may arrive in any order.
        while (reading) {
          int index = compositeDecoder.decodeElementIndex(descriptor);
          switch (index) {
            case CompositeDecoder.DECODE_DONE:
              reading = false;
              continue;
            case 0:
              // The value read so far, which is null unless this element already appeared, is
              // passed back so the decoder may combine a repeated element with it. The mask bit is
              // set either way.
              clinicalCategories = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(Category.$serializer.INSTANCE), clinicalCategories);
              seenMask |= 0x1;
              continue;
            case 1:
              clinicalDiagnosisTypes = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 1, new ArrayListSerializer<>(Category.$serializer.INSTANCE), clinicalDiagnosisTypes);
              seenMask |= 0x2;
              continue;
            case 2:
              dentalDiagnosisTypes = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 2, new ArrayListSerializer<>(Category.$serializer.INSTANCE), dentalDiagnosisTypes);
              seenMask |= 0x4;
              continue;
            case 3:
              damageCategories = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 3, new ArrayListSerializer<>(Category.$serializer.INSTANCE), damageCategories);
              // Bit values double with each index: index 3 sets 0x8 and index 8 sets 0x100.
              seenMask |= 0x8;
              continue;
            case 4:
              propertyCategories = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 4, new ArrayListSerializer<>(Category.$serializer.INSTANCE), propertyCategories);
              seenMask |= 0x10;
              continue;
            case 5:
              tripIncidentReasonTypes = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 5, new ArrayListSerializer<>(Category.$serializer.INSTANCE), tripIncidentReasonTypes);
              seenMask |= 0x20;
              continue;
            case 6:
              expenseCategories = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 6, new ArrayListSerializer<>(Category.$serializer.INSTANCE), expenseCategories);
              seenMask |= 0x40;
              continue;
            case 7:
              natureOfInjury = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 7, new ArrayListSerializer<>(Category.$serializer.INSTANCE), natureOfInjury);
              seenMask |= 0x80;
              continue;
            case 8:
              bodyInjured = (List<Category>) compositeDecoder.decodeSerializableElement(descriptor, 8, new ArrayListSerializer<>(Category.$serializer.INSTANCE), bodyInjured);
              seenMask |= 0x100;
              continue;
            default:
              // Any reported index outside 0 to 8 that is not DECODE_DONE aborts decoding here.
              throw new UnknownFieldException(index);
          }
        }
      }
      // The structure is closed before construction, so a missing element is reported only after
      // the whole object has been consumed.
      compositeDecoder.endStructure(descriptor);
      // The trailing null fills the SerializationConstructorMarker parameter, which the
      // constructor never reads.
      return new ClaimOptions(seenMask, clinicalCategories, clinicalDiagnosisTypes, dentalDiagnosisTypes, damageCategories, propertyCategories, tripIncidentReasonTypes, expenseCategories, natureOfInjury, bodyInjured, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, ClaimOptions value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      ClaimOptions.writeSelf(value, compositeEncoder, descriptor);
      compositeEncoder.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      // ClaimOptions has no type parameters, so the interface's default implementation is used.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
  }
}
