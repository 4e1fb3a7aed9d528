/*
 * Defines an immutable hospital-cash policy record of eight values and the kotlinx.serialization
 * serializer for it, with the same flow as HomeContentDetail. serialize opens a structure and
 * calls writeHospitalCashDetail, which writes the PolicyDetail part and then elements 0 to 7.
 * deserialize gathers elements into a bit mask, and the constructor requires that mask to be
 * complete. Two values, the holder's occupation and the coverage, may be null. They are written
 * and read with the nullable element calls, wrapped with getNullable in childSerializers, and
 * count as 0 in hashCode when null.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

import app.serial.LocalDateIsoLenientSerializer;

import org.threeten.bp.LocalDate;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality, hashing and the text form cover the eight values declared here. Getters exist only for
 * insuredPersons, policyHolder, policyNo and productPlan.
 */
@Serializable
public final class HospitalCashDetail extends PolicyDetail {
  /**
   * Shared instance through which callers obtain the serializer.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * This date and policyEndDate use LocalDateIsoLenientSerializer for both writing and reading.
   */
  private final LocalDate commencementDate;

  private final List<InsuredPerson> insuredPersons;

  private final PolicyHolder policyHolder;

  /**
   * May be null. A null is written as an explicit null element, and a null that is read still
   * counts as seen.
   */
  private final String policyHolderOccupation;

  private final String policyNo;

  private final String productPlan;

  /**
   * Enum value or null. It is encoded through an EnumSerializer whose serial name is the string
   * "...detail.Coverage" given in the code rather than the CoverageType class name, with constants
   * taken from CoverageType.values().
   */
  private final CoverageType coverage;

  private final LocalDate policyEndDate;

  /**
   * Deserializing constructor. Bit i of seen0 marks element i as read, from CommencementDate at
   * bit 1 to PolicyEndDate at bit 128. The mask and marker also go to PolicyDetail.
   */
  public HospitalCashDetail(int seen0, LocalDate commencementDate, List<InsuredPerson> insuredPersons, PolicyHolder policyHolder, String policyHolderOccupation, String policyNo, String productPlan, CoverageType coverage, LocalDate policyEndDate, SerializationConstructorMarker serializationConstructorMarker) {
    super(seen0, serializationConstructorMarker);
    // all eight fields are required
    if (255 != (seen0 & 255)) {
      PluginExceptionsKt.throwMissingFieldException(seen0, 255, $serializer.INSTANCE.getDescriptor());
    }
    // Values are stored as decoded; the check above has already ruled out any unread element.
    this.commencementDate = commencementDate;
    this.insuredPersons = insuredPersons;
    this.policyHolder = policyHolder;
    this.policyHolderOccupation = policyHolderOccupation;
    this.policyNo = policyNo;
    this.productPlan = productPlan;
    this.coverage = coverage;
    this.policyEndDate = policyEndDate;
  }

  public final List<InsuredPerson> getInsuredPersons() {
    return this.insuredPersons;
  }

  public final PolicyHolder getPolicyHolder() {
    return this.policyHolder;
  }

  public final String getPolicyNo() {
    return this.policyNo;
  }

  /**
   * Compares in declaration order and stops at the first difference. coverage is compared by
   * reference, which for enum constants is value equality and also matches two nulls.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof HospitalCashDetail)) {
      return false;
    }
    HospitalCashDetail hospitalCashDetail = (HospitalCashDetail) obj;
    if (!Intrinsics.areEqual(this.commencementDate, hospitalCashDetail.commencementDate)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.insuredPersons, hospitalCashDetail.insuredPersons)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.policyHolder, hospitalCashDetail.policyHolder)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.policyHolderOccupation, hospitalCashDetail.policyHolderOccupation)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.policyNo, hospitalCashDetail.policyNo)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.productPlan, hospitalCashDetail.productPlan)) {
      return false;
    }
    if (this.coverage != hospitalCashDetail.coverage) {
      return false;
    }
    if (!Intrinsics.areEqual(this.policyEndDate, hospitalCashDetail.policyEndDate)) {
      return false;
    }
    return true;
  }

  public final String getProductPlan() {
    return this.productPlan;
  }

  /**
   * Folds the eight fields with a multiplier of 31, split over two statements, and the two
   * nullable fields add 0 when null. Example: the occupation is followed by four more fields, so
   * records that differ only in a null occupation versus one hashing to 7 differ by 7 × 31^4 =
   * 6464647, with int overflow wrapping as usual.
   */
  public int hashCode() {
    int hashCode = (((((this.commencementDate.hashCode() * 31) + this.insuredPersons.hashCode()) * 31) + this.policyHolder.hashCode()) * 31) + (this.policyHolderOccupation == null ? 0 : this.policyHolderOccupation.hashCode());
    return (((((((hashCode * 31) + this.policyNo.hashCode()) * 31) + this.productPlan.hashCode()) * 31) + (this.coverage == null ? 0 : this.coverage.hashCode())) * 31) + this.policyEndDate.hashCode();
  }

  /**
   * Lists every field as name=value in declaration order; null values print as "null".
   */
  public String toString() {
    return "HospitalCashDetail(commencementDate=" + this.commencementDate + ", insuredPersons=" + this.insuredPersons + ", policyHolder=" + this.policyHolder + ", policyHolderOccupation=" + this.policyHolderOccupation + ", policyNo=" + this.policyNo + ", productPlan=" + this.productPlan + ", coverage=" + this.coverage + ", policyEndDate=" + this.policyEndDate + ')';
  }

  /**
   * Writes into a structure opened by serialize: the PolicyDetail part first, then elements 0 to 7
   * in descriptor order.
   */
  public static final void writeHospitalCashDetail(HospitalCashDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
    // Every argument is null-checked by name before any output.
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    PolicyDetail.writeSelf(self, output, serialDesc);
    LocalDateIsoLenientSerializer localDateIsoLenientSerializer = LocalDateIsoLenientSerializer.INSTANCE;
    output.encodeSerializableElement(serialDesc, 0, localDateIsoLenientSerializer, self.commencementDate);
    output.encodeSerializableElement(serialDesc, 1, new ArrayListSerializer(InsuredPerson.Companion.serializer()), self.insuredPersons);
    output.encodeSerializableElement(serialDesc, 2, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
    // The nullable write lets a null occupation be emitted as a null value rather than rejected.
    output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.policyHolderOccupation);
    output.encodeStringElement(serialDesc, 4, self.policyNo);
    output.encodeStringElement(serialDesc, 5, self.productPlan);
    CompositeEncoder compositeEncoder = output;
    // A new EnumSerializer is built here, and deserialize and childSerializers build their own
    // with the same serial name and constants. All of them must agree for values to round-trip.
    compositeEncoder.encodeNullableSerializableElement(serialDesc, 6, new EnumSerializer("com.pelmero.hlinsurance.domain.policy.detail.Coverage", CoverageType.values()), self.coverage);
    output.encodeSerializableElement(serialDesc, 7, localDateIsoLenientSerializer, self.policyEndDate);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Always returns the one shared $serializer instance.
     */
    public final KSerializer<HospitalCashDetail> serializer() {
      return $serializer.INSTANCE;
    }
  }

  /**
   * Stateless singleton serializer whose INSTANCE and descriptor are set once in the static block.
   */
  public static final class $serializer implements GeneratedSerializer<HospitalCashDetail> {

    public static final $serializer INSTANCE;

    public static final SerialDescriptor descriptor;

    static {
      $serializer $serializer = new $serializer();
      INSTANCE = $serializer;
      // Eight elements named CommencementDate through PolicyEndDate. These capitalised names are
      // the keys in the encoded form.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.policy.detail.HospitalCashDetail", $serializer, 8);
      // Every element, the nullable ones included, is added as not optional.
      pluginGeneratedSerialDescriptor.addElement("CommencementDate", false);
      pluginGeneratedSerialDescriptor.addElement("InsuredPersons", false);
      pluginGeneratedSerialDescriptor.addElement("PolicyHolder", false);
      pluginGeneratedSerialDescriptor.addElement("PolicyHolderOccupation", false);
      pluginGeneratedSerialDescriptor.addElement("PolicyNo", false);
      pluginGeneratedSerialDescriptor.addElement("ProductPlan", false);
      pluginGeneratedSerialDescriptor.addElement("Coverage", false);
      pluginGeneratedSerialDescriptor.addElement("PolicyEndDate", false);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      // There are no type parameters, so the library default is returned.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // The order must match the element indices. The occupation and coverage slots are wrapped
      // with getNullable so that they admit null.
      return new KSerializer[]{LocalDateIsoLenientSerializer.INSTANCE, new ArrayListSerializer(InsuredPerson.Companion.serializer()), PolicyHolder.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(new EnumSerializer("com.pelmero.hlinsurance.domain.policy.detail.Coverage", CoverageType.values())), LocalDateIsoLenientSerializer.INSTANCE};
    }

    @Override
    public HospitalCashDetail deserialize(Decoder decoder) {
      LocalDate commencementDate;
      List insuredPersons;
      PolicyHolder policyHolder;
      CoverageType coverage;
      LocalDate policyEndDate;
      String policyHolderOccupation;
      String policyNo;
      String productPlan;
      int seenFields;
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor2 = getDescriptor();
      // Opens the structure; both paths below close it before the object is built.
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
      // The decoder promises all eight elements in index order, so they are read straight through
      // and the mask is simply 255.
      if (beginStructure.decodeSequentially()) {
        LocalDate decodedCommencementDate = beginStructure.decodeSerializableElement(descriptor2, 0, LocalDateIsoLenientSerializer.INSTANCE, null);
        List decodedInsuredPersons = (List) beginStructure.decodeSerializableElement(descriptor2, 1, new ArrayListSerializer(InsuredPerson.Companion.serializer()), null);
        PolicyHolder decodedPolicyHolder = beginStructure.decodeSerializableElement(descriptor2, 2, PolicyHolder.$serializer.INSTANCE, null);
        // The nullable decode lets an encoded null come back as null.
        String decodedPolicyHolderOccupation = beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, null);
        String decodedPolicyNo = beginStructure.decodeStringElement(descriptor2, 4);
        String decodedProductPlan = beginStructure.decodeStringElement(descriptor2, 5);
        CoverageType decodedCoverage = (CoverageType) beginStructure.decodeNullableSerializableElement(descriptor2, 6, new EnumSerializer("com.pelmero.hlinsurance.domain.policy.detail.Coverage", CoverageType.values()), null);
        policyEndDate = beginStructure.decodeSerializableElement(descriptor2, 7, LocalDateIsoLenientSerializer.INSTANCE, null);
        commencementDate = decodedCommencementDate;
        insuredPersons = decodedInsuredPersons;
        policyHolderOccupation = decodedPolicyHolderOccupation;
        policyNo = decodedPolicyNo;
        productPlan = decodedProductPlan;
        policyHolder = decodedPolicyHolder;
        coverage = decodedCoverage;
        seenFields = 255;
      } else {
        // By-index path. Every value starts as null, elements may arrive in any order, and each
        // arm sets its own bit.
        int readFields = 0;
        CoverageType readCoverage = null;
        LocalDate readPolicyEndDate = null;
        List readInsuredPersons = null;
        PolicyHolder readPolicyHolder = null;
        String readPolicyHolderOccupation = null;
        String readPolicyNo = null;
        String readProductPlan = null;
        LocalDate readCommencementDate = null;
        boolean reading = true;
        while (reading) {
            // Yields an index, DECODE_DONE at the end, or an index the switch does not know.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                case CompositeDecoder.DECODE_DONE:
                    reading = false;
                    break;
                case 0:
                    readCommencementDate = beginStructure.decodeSerializableElement(descriptor2, 0, LocalDateIsoLenientSerializer.INSTANCE, readCommencementDate);
                    readFields |= 1;
                    break;
                case 1:
                    // For a repeated InsuredPersons key, the list read so far is handed to the
                    // list serializer as the value to update.
                    readInsuredPersons = beginStructure.decodeSerializableElement(descriptor2, 1, new ArrayListSerializer(InsuredPerson.Companion.serializer()), readInsuredPersons);
                    readFields |= 2;
                    break;
                case 2:
                    readPolicyHolder = beginStructure.decodeSerializableElement(descriptor2, 2, PolicyHolder.$serializer.INSTANCE, readPolicyHolder);
                    readFields |= 4;
                    break;
                case 3:
                    // A null decoded here still sets bit 8, so an explicit null passes the
                    // constructor check.
                    readPolicyHolderOccupation = beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, readPolicyHolderOccupation);
                    readFields |= 8;
                    break;
                case 4:
                    readPolicyNo = beginStructure.decodeStringElement(descriptor2, 4);
                    readFields |= 16;
                    break;
                case 5:
                    readProductPlan = beginStructure.decodeStringElement(descriptor2, 5);
                    readFields |= 32;
                    break;
                case 6:
                    // Passing readCoverage hands any earlier value of a repeated Coverage key to
                    // the enum serializer.
                    readCoverage = beginStructure.decodeNullableSerializableElement(descriptor2, 6, new EnumSerializer("com.pelmero.hlinsurance.domain.policy.detail.Coverage", CoverageType.values()), readCoverage);
                    readFields |= 64;
                    break;
                case 7:
                    readPolicyEndDate = beginStructure.decodeSerializableElement(descriptor2, 7, LocalDateIsoLenientSerializer.INSTANCE, readPolicyEndDate);
                    readFields |= 128;
                    break;
                default:
                    // Any index outside 0 to 7 ends decoding with UnknownFieldException carrying
                    // that index.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        commencementDate = readCommencementDate;
        insuredPersons = readInsuredPersons;
        policyHolder = readPolicyHolder;
        coverage = readCoverage;
        policyEndDate = readPolicyEndDate;
        policyHolderOccupation = readPolicyHolderOccupation;
        policyNo = readPolicyNo;
        productPlan = readProductPlan;
        // Unread elements stay null with their bits clear, so the constructor throws for them.
        seenFields = readFields;
      }
      // Closed before the mask is checked, so a missing-field error comes only after the input has
      // been read to its end.
      beginStructure.endStructure(descriptor2);
      // The null marker selects the deserializing constructor, where the mask is validated.
      return new HospitalCashDetail(seenFields, commencementDate, insuredPersons, policyHolder, policyHolderOccupation, policyNo, productPlan, coverage, policyEndDate, (SerializationConstructorMarker) null);
    }

    @Override
    public void serialize(Encoder encoder, HospitalCashDetail value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor2 = getDescriptor();
      // Opening and closing the structure here brackets the element writes done by
      // writeHospitalCashDetail.
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
      HospitalCashDetail.writeHospitalCashDetail(value, beginStructure, descriptor2);
      beginStructure.endStructure(descriptor2);
    }
  }
}
