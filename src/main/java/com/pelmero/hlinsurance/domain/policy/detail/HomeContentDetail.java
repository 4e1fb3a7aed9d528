/*
 * Defines an immutable home-contents policy record of nine values and the kotlinx.serialization
 * serializer that reads and writes it. Writing goes through serialize, which calls
 * writeHomeContentDetail; that method emits the PolicyDetail part first and then elements 0 to 8
 * in declaration order. Reading goes through deserialize. It collects elements either in fixed
 * order or by index and records each one read as a bit in a mask. It then passes the mask to the
 * constructor, which rejects the object unless all nine bits are set. The descriptor is built once
 * in the static block and supplies the element names and indices that both paths share.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

import app.serial.LocalDateIsoLenientSerializer;

import org.threeten.bp.LocalDate;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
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
 * Equality, hashing and the text form all cover the nine values declared here, and nothing from
 * PolicyDetail takes part in them. Only insuredPersons, policyHolder, policyNo, productPlan and
 * propertyAddress have getters.
 */
@Serializable
public final class HomeContentDetail extends PolicyDetail {
  /**
   * Single shared instance through which callers obtain the serializer.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * The only primitive value. It is written and read with the int element calls. In the by-index
   * read it stays at 0 until its element arrives, and the constructor's mask check makes sure that
   * element did arrive.
   */
  private final int buildingAge;

  /**
   * This date and policyEndDate go through LocalDateIsoLenientSerializer in both directions, so
   * their encoded form is whatever that serializer produces and accepts.
   */
  private final LocalDate commencementDate;

  private final String floorArea;

  /**
   * Written and read as a list through ArrayListSerializer over InsuredPerson's own serializer.
   * Equality compares the lists element by element, in order.
   */
  private final List<InsuredPerson> insuredPersons;

  private final PolicyHolder policyHolder;

  private final String policyNo;

  private final String productPlan;

  private final PropertyAddress propertyAddress;

  private final LocalDate policyEndDate;

  /**
   * Entry point used by deserialize. Bit i of seen0 is set when element i of the descriptor was
   * read, so BuildingAge (element 0) is bit 1 and PolicyEndDate (element 8) is bit 256. The same
   * mask and marker are also passed on to PolicyDetail.
   */
  public HomeContentDetail(int seen0, int buildingAge, LocalDate commencementDate, String floorArea, List<InsuredPerson> insuredPersons, PolicyHolder policyHolder, String policyNo, String productPlan, PropertyAddress propertyAddress, LocalDate policyEndDate, SerializationConstructorMarker serializationConstructorMarker) {
    super(seen0, serializationConstructorMarker);
    // all nine fields are required
    if (511 != (seen0 & 511)) {
      PluginExceptionsKt.throwMissingFieldException(seen0, 511, $serializer.INSTANCE.getDescriptor());
    }
    // Values are stored exactly as decoded. No default is ever substituted for a missing element,
    // because the check above has already thrown.
    this.buildingAge = buildingAge;
    this.commencementDate = commencementDate;
    this.floorArea = floorArea;
    this.insuredPersons = insuredPersons;
    this.policyHolder = policyHolder;
    this.policyNo = policyNo;
    this.productPlan = productPlan;
    this.propertyAddress = propertyAddress;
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
   * Short-cuts on identity, then compares fields in declaration order and stops at the first
   * difference. buildingAge uses ==. The rest use Intrinsics.areEqual, which treats two nulls as
   * equal and otherwise calls equals.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof HomeContentDetail)) {
      return false;
    }
    HomeContentDetail homeContentDetail = (HomeContentDetail) obj;
    if (this.buildingAge != homeContentDetail.buildingAge) {
      return false;
    }
    if (!Intrinsics.areEqual(this.commencementDate, homeContentDetail.commencementDate)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.floorArea, homeContentDetail.floorArea)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.insuredPersons, homeContentDetail.insuredPersons)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.policyHolder, homeContentDetail.policyHolder)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.policyNo, homeContentDetail.policyNo)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.productPlan, homeContentDetail.productPlan)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.propertyAddress, homeContentDetail.propertyAddress)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.policyEndDate, homeContentDetail.policyEndDate)) {
      return false;
    }
    return true;
  }

  public final String getProductPlan() {
    return this.productPlan;
  }

  public final PropertyAddress getPropertyAddress() {
    return this.propertyAddress;
  }

  /**
   * Folds the nine fields in declaration order with a multiplier of 31, starting from buildingAge
   * itself. Example with just the first two fields: age 10 and a date hashing to 5 give 10*31+5 =
   * 315. Reference fields are dereferenced without a null test, so each must be non-null when this
   * runs.
   */
  public int hashCode() {
    return (((((((((((((((Integer.hashCode(this.buildingAge) * 31) + this.commencementDate.hashCode()) * 31) + this.floorArea.hashCode()) * 31) + this.insuredPersons.hashCode()) * 31) + this.policyHolder.hashCode()) * 31) + this.policyNo.hashCode()) * 31) + this.productPlan.hashCode()) * 31) + this.propertyAddress.hashCode()) * 31) + this.policyEndDate.hashCode();
  }

  /**
   * Lists every field as name=value in declaration order, using each value's own toString.
   */
  public String toString() {
    return "HomeContentDetail(buildingAge=" + this.buildingAge + ", commencementDate=" + this.commencementDate + ", floorArea=" + this.floorArea + ", insuredPersons=" + this.insuredPersons + ", policyHolder=" + this.policyHolder + ", policyNo=" + this.policyNo + ", productPlan=" + this.productPlan + ", propertyAddress=" + this.propertyAddress + ", policyEndDate=" + this.policyEndDate + ')';
  }

  /**
   * Writes this class's part into a structure that serialize has already opened and will close.
   * The indices 0 to 8 must match the descriptor's order, since formats use the index to look up
   * the element name.
   */
  public static final void writeHomeContentDetail(HomeContentDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
    // Each argument is checked for null first, which throws with the parameter's name before
    // anything is written.
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    // The base class's part goes out before any element of this class.
    PolicyDetail.writeSelf(self, output, serialDesc);
    output.encodeIntElement(serialDesc, 0, self.buildingAge);
    // One serializer instance is shared by both date elements, 1 and 8.
    LocalDateIsoLenientSerializer localDateIsoLenientSerializer = LocalDateIsoLenientSerializer.INSTANCE;
    output.encodeSerializableElement(serialDesc, 1, localDateIsoLenientSerializer, self.commencementDate);
    output.encodeStringElement(serialDesc, 2, self.floorArea);
    // A new list serializer is built on each call, wrapping InsuredPerson's serializer.
    output.encodeSerializableElement(serialDesc, 3, new ArrayListSerializer(InsuredPerson.Companion.serializer()), self.insuredPersons);
    output.encodeSerializableElement(serialDesc, 4, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
    output.encodeStringElement(serialDesc, 5, self.policyNo);
    output.encodeStringElement(serialDesc, 6, self.productPlan);
    output.encodeSerializableElement(serialDesc, 7, PropertyAddress.$serializer.INSTANCE, self.propertyAddress);
    output.encodeSerializableElement(serialDesc, 8, localDateIsoLenientSerializer, self.policyEndDate);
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
    public final KSerializer<HomeContentDetail> serializer() {
      return $serializer.INSTANCE;
    }
  }

  /**
   * Stateless singleton that converts HomeContentDetail to and from any kotlinx.serialization
   * format. INSTANCE and descriptor are set once, in the static block.
   */
  public static final class $serializer implements GeneratedSerializer<HomeContentDetail> {

    public static final $serializer INSTANCE;

    public static final SerialDescriptor descriptor;

    static {
      $serializer $serializer = new $serializer();
      INSTANCE = $serializer;
      // The descriptor is named by the full class name and has nine elements. The capitalised
      // names added below, such as BuildingAge, are the keys that formats such as JSON read and
      // write, not the Java field names.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.policy.detail.HomeContentDetail", $serializer, 9);
      // The false flag marks each element as not optional, which matches the constructor's demand
      // for all nine bits.
      pluginGeneratedSerialDescriptor.addElement("BuildingAge", false);
      pluginGeneratedSerialDescriptor.addElement("CommencementDate", false);
      pluginGeneratedSerialDescriptor.addElement("FloorArea", false);
      pluginGeneratedSerialDescriptor.addElement("InsuredPersons", false);
      pluginGeneratedSerialDescriptor.addElement("PolicyHolder", false);
      pluginGeneratedSerialDescriptor.addElement("PolicyNo", false);
      pluginGeneratedSerialDescriptor.addElement("ProductPlan", false);
      pluginGeneratedSerialDescriptor.addElement("PropertyAddress", false);
      pluginGeneratedSerialDescriptor.addElement("PolicyEndDate", false);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      // The class has no type parameters, so the library default is returned.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // Slot i must hold the serializer used for element i in writeHomeContentDetail and
      // deserialize. One StringSerializer fills slots 2, 5 and 6.
      KSerializer<?>[] kSerializerArr = new KSerializer[9];
      kSerializerArr[0] = IntSerializer.INSTANCE;
      kSerializerArr[1] = LocalDateIsoLenientSerializer.INSTANCE;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      kSerializerArr[2] = stringSerializer;
      kSerializerArr[3] = new ArrayListSerializer(InsuredPerson.Companion.serializer());
      kSerializerArr[4] = PolicyHolder.$serializer.INSTANCE;
      kSerializerArr[5] = stringSerializer;
      kSerializerArr[6] = stringSerializer;
      kSerializerArr[7] = PropertyAddress.$serializer.INSTANCE;
      kSerializerArr[8] = LocalDateIsoLenientSerializer.INSTANCE;
      return kSerializerArr;
    }

    @Override
    public HomeContentDetail deserialize(Decoder decoder) {
      LocalDate commencementDate;
      List insuredPersons;
      PolicyHolder policyHolder;
      PropertyAddress propertyAddress;
      LocalDate policyEndDate;
      String productPlan;
      String policyNo;
      String floorArea;
      int buildingAge;
      int seenFields;
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor2 = getDescriptor();
      // Opens the structure. Both paths below must reach endStructure before the object is built.
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
      // A decoder that answers true promises every element in index order, with none skipped. The
      // elements are therefore read straight through, and the mask is set to 511 without tracking
      // each one.
      if (beginStructure.decodeSequentially()) {
        int decodedBuildingAge = beginStructure.decodeIntElement(descriptor2, 0);
        LocalDateIsoLenientSerializer localDateIsoLenientSerializer = LocalDateIsoLenientSerializer.INSTANCE;
        // null is passed as the previous value because nothing has been read yet.
        LocalDate decodedCommencementDate = beginStructure.decodeSerializableElement(descriptor2, 1, localDateIsoLenientSerializer, null);
        String decodedFloorArea = beginStructure.decodeStringElement(descriptor2, 2);
        List decodedInsuredPersons = (List) beginStructure.decodeSerializableElement(descriptor2, 3, new ArrayListSerializer(InsuredPerson.Companion.serializer()), null);
        PolicyHolder decodedPolicyHolder = beginStructure.decodeSerializableElement(descriptor2, 4, PolicyHolder.$serializer.INSTANCE, null);
        String decodedPolicyNo = beginStructure.decodeStringElement(descriptor2, 5);
        String decodedProductPlan = beginStructure.decodeStringElement(descriptor2, 6);
        PropertyAddress decodedPropertyAddress = beginStructure.decodeSerializableElement(descriptor2, 7, PropertyAddress.$serializer.INSTANCE, null);
        policyEndDate = beginStructure.decodeSerializableElement(descriptor2, 8, localDateIsoLenientSerializer, null);
        buildingAge = decodedBuildingAge;
        propertyAddress = decodedPropertyAddress;
        policyHolder = decodedPolicyHolder;
        productPlan = decodedProductPlan;
        policyNo = decodedPolicyNo;
        insuredPersons = decodedInsuredPersons;
        floorArea = decodedFloorArea;
        commencementDate = decodedCommencementDate;
        seenFields = 511;
      } else {
        // By-index path. The decoder reports which element comes next, in any order, and each arm
        // stores the value and sets that element's bit.
        boolean reading = true;
        int readBuildingAge = 0;
        int readFields = 0;
        String readFloorArea = null;
        LocalDate readPolicyEndDate = null;
        List readInsuredPersons = null;
        PolicyHolder readPolicyHolder = null;
        String readPolicyNo = null;
        String readProductPlan = null;
        PropertyAddress readPropertyAddress = null;
        LocalDate readCommencementDate = null;
        while (reading) {
            // Yields an element index, DECODE_DONE at the end of the structure, or an index the
            // switch does not know.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                case CompositeDecoder.DECODE_DONE:
                    reading = false;
                    break;
                case 0:
                    readBuildingAge = beginStructure.decodeIntElement(descriptor2, 0);
                    readFields |= 1;
                    break;
                case 1:
                    // The value read so far is passed as the previous value, so a repeated
                    // CommencementDate key hands the earlier date to the serializer instead of
                    // null.
                    readCommencementDate = beginStructure.decodeSerializableElement(descriptor2, 1, LocalDateIsoLenientSerializer.INSTANCE, readCommencementDate);
                    readFields |= 2;
                    break;
                case 2:
                    readFloorArea = beginStructure.decodeStringElement(descriptor2, 2);
                    readFields |= 4;
                    break;
                case 3:
                    // For a repeated InsuredPersons key, the list read so far is handed to the
                    // list serializer as the value to update.
                    readInsuredPersons = beginStructure.decodeSerializableElement(descriptor2, 3, new ArrayListSerializer(InsuredPerson.Companion.serializer()), readInsuredPersons);
                    readFields |= 8;
                    break;
                case 4:
                    readPolicyHolder = beginStructure.decodeSerializableElement(descriptor2, 4, PolicyHolder.$serializer.INSTANCE, readPolicyHolder);
                    readFields |= 16;
                    break;
                case 5:
                    readPolicyNo = beginStructure.decodeStringElement(descriptor2, 5);
                    readFields |= 32;
                    break;
                case 6:
                    readProductPlan = beginStructure.decodeStringElement(descriptor2, 6);
                    readFields |= 64;
                    break;
                case 7:
                    readPropertyAddress = beginStructure.decodeSerializableElement(descriptor2, 7, PropertyAddress.$serializer.INSTANCE, readPropertyAddress);
                    readFields |= 128;
                    break;
                case 8:
                    readPolicyEndDate = beginStructure.decodeSerializableElement(descriptor2, 8, LocalDateIsoLenientSerializer.INSTANCE, readPolicyEndDate);
                    readFields |= 256;
                    break;
                // Any index outside 0 to 8 ends decoding with UnknownFieldException, which carries
                // that index.
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        commencementDate = readCommencementDate;
        insuredPersons = readInsuredPersons;
        policyHolder = readPolicyHolder;
        propertyAddress = readPropertyAddress;
        policyEndDate = readPolicyEndDate;
        productPlan = readProductPlan;
        policyNo = readPolicyNo;
        floorArea = readFloorArea;
        buildingAge = readBuildingAge;
        // Elements never seen keep their null or 0 start values. Their clear bits make the
        // constructor throw.
        seenFields = readFields;
      }
      // The structure is closed before the constructor checks the mask, so a missing-field error
      // comes only after the input has been read to its end.
      beginStructure.endStructure(descriptor2);
      // The null marker selects the deserializing constructor, and the mask decides there whether
      // the object is accepted.
      return new HomeContentDetail(seenFields, buildingAge, commencementDate, floorArea, insuredPersons, policyHolder, policyNo, productPlan, propertyAddress, policyEndDate, (SerializationConstructorMarker) null);
    }

    @Override
    public void serialize(Encoder encoder, HomeContentDetail value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor2 = getDescriptor();
      // Opening and closing the structure here brackets the element writes done by
      // writeHomeContentDetail.
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
      HomeContentDetail.writeHomeContentDetail(value, beginStructure, descriptor2);
      beginStructure.endStructure(descriptor2);
    }
  }
}
