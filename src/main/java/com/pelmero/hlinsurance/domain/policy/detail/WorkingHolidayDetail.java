/*
 * Models a working-holiday policy's detail as an immutable value and serializes it with
 * kotlinx.serialization through an eight-element descriptor. The nested $serializer decodes
 * elements into locals while setting one bit per element read. The constructor checks that mask
 * against 247, which requires every element but ProductPlan. When ProductPlan is absent the
 * constructor stores null, and write omits a null ProductPlan unless the format asks for defaults,
 * so the two sides agree on its default. Element indices in the descriptor, childSerializers,
 * write and deserialize must stay in the same order.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

import org.threeten.bp.LocalDate;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
import kotlinx.serialization.internal.StringSerializer;
import app.serial.LocalDateIsoLenientSerializer;

@Serializable
public final class WorkingHolidayDetail extends PolicyDetail {

  public static final Companion Companion = new Companion(null);

  /**
   * Read through a list serializer of InsuredPerson, entry by entry.
   */
  private final List<InsuredPerson> insuredPersons;

  private final PolicyHolder policyHolder;

  private final String policyNo;

  /**
   * Null when ProductPlan is missing from the input or carried there as null.
   */
  private final String productPlan;

  private final Trip trip;

  private final String workingHolidayCountry;

  private final LocalDate policyEndDate;

  /**
   * May be null, but the Breakdown key is still required in the input.
   */
  private final String breakdown;


  /**
   * Receives the presence mask from deserialize, where element i sets bit 1 << i; the mask is
   * passed on to PolicyDetail's constructor before anything here is checked.
   */
  public WorkingHolidayDetail(int lastIndex, List insuredPersons, PolicyHolder policyHolder, String policyNo, String productPlan, Trip trip, String workingHolidayCountry, LocalDate policyEndDate, String breakdown, SerializationConstructorMarker serializationConstructorMarker) {
    super(lastIndex, serializationConstructorMarker);
    // Every field except ProductPlan (bit 8) is required
    if (247 != (lastIndex & 247)) {
      // 247 is 255 with the bit for value 8 cleared, that bit being index 3. A mask of 247 passes;
      // missing Trip gives 255 - 16 = 239, and 239 & 247 = 231 differs from 247, so a
      // missing-field exception is thrown.
      PluginExceptionsKt.throwMissingFieldException(lastIndex, 247, $serializer.INSTANCE.getDescriptor());
    }
    this.insuredPersons = insuredPersons;
    this.policyHolder = policyHolder;
    this.policyNo = policyNo;
    // The argument is ignored when bit 8 is clear, so an absent ProductPlan becomes null whatever
    // placeholder deserialize passed.
    if ((lastIndex & 8) == 0) {
      this.productPlan = null;
    } else {
      this.productPlan = productPlan;
    }
    this.trip = trip;
    this.workingHolidayCountry = workingHolidayCountry;
    this.policyEndDate = policyEndDate;
    this.breakdown = breakdown;
  }

  /**
   * Encodes into a structure the caller has begun; PolicyDetail.writeSelf goes first with the same
   * encoder, then indices 0 to 7 follow in descriptor order.
   */
  public static final void write(WorkingHolidayDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    PolicyDetail.writeSelf(self, output, serialDesc);

    output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(InsuredPerson.Companion.serializer()), self.insuredPersons);
    output.encodeSerializableElement(serialDesc, 1, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
    output.encodeStringElement(serialDesc, 2, self.policyNo);
    // The optional product plan is written only when set or when defaults are encoded
    if (output.shouldEncodeElementDefault(serialDesc, 3) || self.productPlan != null) {
      output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.productPlan);
    }

    output.encodeSerializableElement(serialDesc, 4, Trip.$serializer.INSTANCE, self.trip);
    output.encodeStringElement(serialDesc, 5, self.workingHolidayCountry);
    output.encodeSerializableElement(serialDesc, 6, LocalDateIsoLenientSerializer.INSTANCE, self.policyEndDate);
    // Breakdown is written even when null, since the descriptor marks it required and decoding
    // would otherwise fail the 247 check.
    output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, self.breakdown);
  }

  public final String getBreakdown() {
    return this.breakdown;
  }

  public final List<com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson> getInsuredPersons() {
    return this.insuredPersons;
  }

  public final PolicyHolder getPolicyHolder() {
    return this.policyHolder;
  }

  /**
   * Compares all eight fields; any object that is not a WorkingHolidayDetail, including null, is
   * unequal.
   */
  @Override
  public boolean equals(Object object) {
    boolean z = true;
    if (this != object) {
      if (!(object instanceof WorkingHolidayDetail)) {
        z = false;
      } else {
        WorkingHolidayDetail workingHolidayDetail = (WorkingHolidayDetail) object;
        if (!Intrinsics.areEqual(this.insuredPersons, workingHolidayDetail.insuredPersons) || !Intrinsics.areEqual(this.policyHolder, workingHolidayDetail.policyHolder) || !Intrinsics.areEqual(this.policyNo, workingHolidayDetail.policyNo) || !Intrinsics.areEqual(this.productPlan, workingHolidayDetail.productPlan) || !Intrinsics.areEqual(this.trip, workingHolidayDetail.trip) || !Intrinsics.areEqual(this.workingHolidayCountry, workingHolidayDetail.workingHolidayCountry) || !Intrinsics.areEqual(this.policyEndDate, workingHolidayDetail.policyEndDate) || !Intrinsics.areEqual(this.breakdown, workingHolidayDetail.breakdown)) {
          return false;
        }
      }
    }
    return z;
  }

  public final String getPolicyNo() {
    return this.policyNo;
  }

  public final String getProductPlan() {
    return this.productPlan;
  }

  @Override
  public int hashCode() {
    // Folds fields in equals order as code * 31 + next; the two nullable fields, productPlan and
    // breakdown, add 0 when null.
    int code = ((((this.insuredPersons.hashCode() * 31) + this.policyHolder.hashCode()) * 31) + this.policyNo.hashCode()) * 31;
    String productPlan = this.productPlan;
    int hashCode = (((((((code + (productPlan == null ? 0 : productPlan.hashCode())) * 31) + this.trip.hashCode()) * 31) + this.workingHolidayCountry.hashCode()) * 31) + this.policyEndDate.hashCode()) * 31;
    String breakdown = this.breakdown;
    return hashCode + (breakdown != null ? breakdown.hashCode() : 0);
  }

  public final Trip getTrip() {
    return this.trip;
  }

  public final String getWorkingHolidayCountry() {
    return this.workingHolidayCountry;
  }


  @Override
  public String toString() {
    return "WorkingHolidayDetail(insuredPersons=" + this.insuredPersons + ", policyHolder=" + this.policyHolder + ", policyNo=" + this.policyNo + ", productPlan=" + this.productPlan + ", trip=" + this.trip + ", workingHolidayCountry=" + this.workingHolidayCountry + ", policyEndDate=" + this.policyEndDate + ", breakdown=" + this.breakdown + ')';
  }


  /**
   * Stateless singleton; the constructor's missing-field check and Companion.serializer both reach
   * it through INSTANCE.
   */
  public static final class $serializer implements GeneratedSerializer<WorkingHolidayDetail> {

    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      // Built once at class load; the 8 must match the number of addElement calls, and call order
      // fixes each element's index.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
              new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.policy.detail.WorkingHolidayDetail", INSTANCE, 8);
      pluginGeneratedSerialDescriptor.addElement("InsuredPersons", false);
      pluginGeneratedSerialDescriptor.addElement("PolicyHolder", false);
      pluginGeneratedSerialDescriptor.addElement("PolicyNo", false);
      // true marks ProductPlan optional, which is why its bit is left out of the constructor's
      // required mask.
      pluginGeneratedSerialDescriptor.addElement("ProductPlan", true);
      pluginGeneratedSerialDescriptor.addElement("Trip", false);
      pluginGeneratedSerialDescriptor.addElement("WorkingHolidayCountry", false);
      pluginGeneratedSerialDescriptor.addElement("PolicyEndDate", false);
      // false keeps Breakdown required even though its serializer accepts null.
      pluginGeneratedSerialDescriptor.addElement("Breakdown", false);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // One serializer per element index; indices 3 and 7 are wrapped with getNullable to allow
      // null values.
      KSerializer[] serializers = new KSerializer[8];
      serializers[0] = new ArrayListSerializer<>(InsuredPerson.Companion.serializer());
      serializers[1] = PolicyHolder.$serializer.INSTANCE;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      serializers[2] = stringSerializer;
      serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
      serializers[4] = Trip.$serializer.INSTANCE;
      serializers[5] = stringSerializer;
      serializers[6] = LocalDateIsoLenientSerializer.INSTANCE;
      serializers[7] = BuiltinSerializersKt.getNullable(stringSerializer);
      return serializers;
    }

    /**
     * Builds a WorkingHolidayDetail from the decoder; presence checks and the ProductPlan default
     * are left to the constructor.
     */
    @Override
    public WorkingHolidayDetail deserialize(Decoder decoder) {
      List<InsuredPerson> insuredPersons;
      PolicyHolder policyHolder;
      String policyNo;
      String productPlan;
      Trip trip;
      String workingHolidayCountry;
      LocalDate policyEndDate;
      String breakdown;
      int seen;
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor2 = getDescriptor();
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
      // Sequential mode reads every element in index order, ProductPlan included, so the mask is
      // 255 and the constructor keeps whatever was decoded at index 3.
      if (beginStructure.decodeSequentially()) {
        insuredPersons = (List) beginStructure.decodeSerializableElement(descriptor2, 0, new ArrayListSerializer<>(InsuredPerson.Companion.serializer()), null);
        policyHolder = beginStructure.decodeSerializableElement(descriptor2, 1, PolicyHolder.$serializer.INSTANCE, null);
        policyNo = beginStructure.decodeStringElement(descriptor2, 2);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        productPlan = beginStructure.decodeNullableSerializableElement(descriptor2, 3, stringSerializer, null);
        trip = beginStructure.decodeSerializableElement(descriptor2, 4, Trip.$serializer.INSTANCE, null);
        workingHolidayCountry = beginStructure.decodeStringElement(descriptor2, 5);
        policyEndDate = beginStructure.decodeSerializableElement(descriptor2, 6, LocalDateIsoLenientSerializer.INSTANCE, null);
        breakdown = beginStructure.decodeNullableSerializableElement(descriptor2, 7, stringSerializer, null);
        seen = 255;
      } else {
        boolean reading = true;
        insuredPersons = null;
        policyHolder = null;
        policyNo = null;
        // Placeholders until read; a null productPlan passed with bit 8 clear is replaced by the
        // constructor's own null, and a missing required element makes the constructor throw.
        productPlan = null;
        trip = null;
        workingHolidayCountry = null;
        policyEndDate = null;
        breakdown = null;
        seen = 0;
        while (reading) {
          // Each read index sets bit 1 << index. Input without ProductPlan ends with
          // 1|2|4|16|32|64|128 = 247, which passes; input that also lacks PolicyEndDate ends with
          // 183 and fails.
          int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
          switch (decodeElementIndex) {
            case CompositeDecoder.DECODE_DONE:
              reading = false;
              break;
            case 0:
              // The previous value is handed back to the decoder, so a repeated key is decoded
              // with the earlier result available.
              insuredPersons = (List) beginStructure.decodeSerializableElement(descriptor2, 0, new ArrayListSerializer<>(InsuredPerson.Companion.serializer()), insuredPersons);
              seen |= 1;
              break;
            case 1:
              policyHolder = beginStructure.decodeSerializableElement(descriptor2, 1, PolicyHolder.$serializer.INSTANCE, policyHolder);
              seen |= 2;
              break;
            case 2:
              policyNo = beginStructure.decodeStringElement(descriptor2, 2);
              seen |= 4;
              break;
            case 3:
              productPlan = beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, productPlan);
              seen |= 8;
              break;
            case 4:
              trip = beginStructure.decodeSerializableElement(descriptor2, 4, Trip.$serializer.INSTANCE, trip);
              seen |= 16;
              break;
            case 5:
              workingHolidayCountry = beginStructure.decodeStringElement(descriptor2, 5);
              seen |= 32;
              break;
            case 6:
              policyEndDate = beginStructure.decodeSerializableElement(descriptor2, 6, LocalDateIsoLenientSerializer.INSTANCE, policyEndDate);
              seen |= 64;
              break;
            case 7:
              breakdown = beginStructure.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, breakdown);
              seen |= 128;
              break;
            // Indices outside 0 to 7 other than DECODE_DONE throw instead of being skipped.
            default:
              throw new UnknownFieldException(decodeElementIndex);
          }
        }
      }
      // Closed before construction, so the decoder has consumed the object before any
      // missing-field error.
      beginStructure.endStructure(descriptor2);
      return new WorkingHolidayDetail(seen, insuredPersons, policyHolder, policyNo, productPlan, trip, workingHolidayCountry, policyEndDate, breakdown, null);
    }


    /**
     * Opens a structure, delegates all elements to write, then closes it.
     */
    @Override
    public void serialize(Encoder encoder, WorkingHolidayDetail workingHolidayDetail) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(workingHolidayDetail, "value");
      SerialDescriptor descriptor2 = getDescriptor();
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
      WorkingHolidayDetail.write(workingHolidayDetail, beginStructure, descriptor2);
      beginStructure.endStructure(descriptor2);
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Returns the shared $serializer singleton used to encode or decode this type.
     */
    public final KSerializer<WorkingHolidayDetail> serializer() {
      return $serializer.INSTANCE;
    }
  }
}
