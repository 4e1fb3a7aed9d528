/*
 * Models a travel policy's detail as an immutable value and makes it readable and writable by
 * kotlinx.serialization. The nested $serializer builds a nine-element descriptor whose names are
 * the wire keys. It decodes elements into locals while recording in a bit mask which ones arrived,
 * then hands that mask to the constructor, which rejects input missing any element. Encoding goes
 * the other way through the static write method, which first lets PolicyDetail write its part and
 * then writes the nine elements by index. Element indices in the descriptor, childSerializers,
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import app.serial.LocalDateIsoLenientSerializer;

@Serializable
public final class TravelDetail extends PolicyDetail {

  public static final Companion Companion = new Companion(null);

  private final String destination;

  /**
   * Decoded through a list serializer of InsuredPerson, so each entry is read with that class's
   * own serializer.
   */
  private final List<InsuredPerson> insuredPersons;

  private final boolean isCruiseVacation;

  private final PolicyHolder policyHolder;

  private final String policyNo;

  private final String productPlan;

  private final Trip trip;

  /**
   * Read and written with LocalDateIsoLenientSerializer, the same date serializer Trip uses for
   * its two dates.
   */
  private final LocalDate policyEndDate;

  /**
   * The one field declared nullable; the descriptor still marks it non-optional, so the key has to
   * be present in the input even when its value is null.
   */
  private final String breakdown;

  /**
   * Used by the deserializer: lastIndex is the presence mask built there, with bit 1 << i set when
   * element i was read.
   */
  public TravelDetail(int lastIndex, String destination, List insuredPersons, boolean isCruiseVacation, PolicyHolder policyHolder, String policyNo, String productPlan, Trip trip, LocalDate policyEndDate, String breakdown, SerializationConstructorMarker serializationConstructorMarker) {
    // The same mask goes to PolicyDetail's constructor before any of this class's own fields is
    // checked.
    super(lastIndex, serializationConstructorMarker);
    // All nine fields are required
    if (511 != (lastIndex & 511)) {
      // 511 is 2^9 - 1, one bit per element. If Breakdown is absent the mask is 255, and 255 & 511
      // = 255 differs from 511, so a missing-field exception built from the mask and the
      // descriptor is thrown here.
      PluginExceptionsKt.throwMissingFieldException(lastIndex, 511, $serializer.INSTANCE.getDescriptor());
    }
    this.destination = destination;
    this.insuredPersons = insuredPersons;
    this.isCruiseVacation = isCruiseVacation;
    this.policyHolder = policyHolder;
    this.policyNo = policyNo;
    this.productPlan = productPlan;
    this.trip = trip;
    this.policyEndDate = policyEndDate;
    this.breakdown = breakdown;
  }

  /**
   * Encodes into a structure the caller has already begun and will end, as serialize does;
   * PolicyDetail.writeSelf runs first with the same encoder and descriptor, then elements 0 to 8
   * follow in descriptor order.
   */
  public static final void write(TravelDetail self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    PolicyDetail.writeSelf(self, output, serialDesc);

    output.encodeStringElement(serialDesc, 0, self.destination);
    // The list serializer made here must match index 1 of childSerializers and of deserialize.
    output.encodeSerializableElement(serialDesc, 1, new ArrayListSerializer<>(InsuredPerson.Companion.serializer()), self.insuredPersons);
    output.encodeBooleanElement(serialDesc, 2, self.isCruiseVacation);
    output.encodeSerializableElement(serialDesc, 3, PolicyHolder.$serializer.INSTANCE, self.policyHolder);
    output.encodeStringElement(serialDesc, 4, self.policyNo);
    output.encodeStringElement(serialDesc, 5, self.productPlan);
    output.encodeSerializableElement(serialDesc, 6, Trip.$serializer.INSTANCE, self.trip);
    output.encodeSerializableElement(serialDesc, 7, LocalDateIsoLenientSerializer.INSTANCE, self.policyEndDate);
    // Written even when null, so the required Breakdown key is present on output and decoding it
    // back passes the 511 check.
    output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.breakdown);
  }


  public final String getBreakdown() {
    return this.breakdown;
  }

  public final List<InsuredPerson> getInsuredPersons() {
    return this.insuredPersons;
  }

  public final PolicyHolder getPolicyHolder() {
    return this.policyHolder;
  }

  /**
   * Value equality over all nine fields; an object of any other type, or null, gives false because
   * instanceof fails.
   */
  @Override
  public boolean equals(Object object) {
    boolean z = true;
    if (this != object) {
      if (!(object instanceof TravelDetail)) {
        z = false;
      } else {
        TravelDetail travelDetail = (TravelDetail) object;
        if (!Intrinsics.areEqual(this.destination, travelDetail.destination) || !Intrinsics.areEqual(this.insuredPersons, travelDetail.insuredPersons) || this.isCruiseVacation != travelDetail.isCruiseVacation || !Intrinsics.areEqual(this.policyHolder, travelDetail.policyHolder) || !Intrinsics.areEqual(this.policyNo, travelDetail.policyNo) || !Intrinsics.areEqual(this.productPlan, travelDetail.productPlan) || !Intrinsics.areEqual(this.trip, travelDetail.trip) || !Intrinsics.areEqual(this.policyEndDate, travelDetail.policyEndDate) || !Intrinsics.areEqual(this.breakdown, travelDetail.breakdown)) {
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
    // The boolean counts as 1 or 0, then each field is folded in as code = code * 31 + next, in
    // the same field order equals uses.
    int cruiseHash = this.isCruiseVacation ? 1 : 0;

    int code = ((((((((((((((this.destination.hashCode() * 31) + this.insuredPersons.hashCode()) * 31) + cruiseHash) * 31) + this.policyHolder.hashCode()) * 31) + this.policyNo.hashCode()) * 31) + this.productPlan.hashCode()) * 31) + this.trip.hashCode()) * 31) + this.policyEndDate.hashCode()) * 31;

    // Only breakdown is null-checked, adding 0 when it is null.
    String breakdown = this.breakdown;
    return code + (breakdown == null ? 0 : breakdown.hashCode());
  }

  public final Trip getTrip() {
    return this.trip;
  }


  @Override
  public String toString() {
    return "TravelDetail(destination=" + this.destination + ", insuredPersons=" + this.insuredPersons + ", isCruiseVacation=" + this.isCruiseVacation + ", policyHolder=" + this.policyHolder + ", policyNo=" + this.policyNo + ", productPlan=" + this.productPlan + ", trip=" + this.trip + ", policyEndDate=" + this.policyEndDate + ", breakdown=" + this.breakdown + ')';
  }


  /**
   * Single stateless instance used for every TravelDetail; Companion.serializer and the
   * constructor's missing-field check both reach it through INSTANCE.
   */
  public static final class $serializer implements GeneratedSerializer<TravelDetail> {

    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor descriptor;

    static {
      // Built once when the class loads; the 9 passed here must match the number of addElement
      // calls below.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
              new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.policy.detail.TravelDetail", INSTANCE, 9);
      // Element names are the keys used in the encoded form, and the order of these calls fixes
      // indices 0 to 8.
      pluginGeneratedSerialDescriptor.addElement("Destination", false);
      pluginGeneratedSerialDescriptor.addElement("InsuredPersons", false);
      pluginGeneratedSerialDescriptor.addElement("IsCruiseVacation", false);
      pluginGeneratedSerialDescriptor.addElement("PolicyHolder", false);
      pluginGeneratedSerialDescriptor.addElement("PolicyNo", false);
      pluginGeneratedSerialDescriptor.addElement("ProductPlan", false);
      pluginGeneratedSerialDescriptor.addElement("Trip", false);
      pluginGeneratedSerialDescriptor.addElement("PolicyEndDate", false);
      // false marks Breakdown as required even though its value may be null.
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

    /**
     * One serializer per element index; index 8 is wrapped with getNullable because breakdown may
     * be null.
     */
    @Override
    public KSerializer<?>[] childSerializers() {
      KSerializer[] serializers = new KSerializer[9];
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      serializers[0] = stringSerializer;
      serializers[1] = new ArrayListSerializer<>(InsuredPerson.Companion.serializer());
      serializers[2] = BooleanSerializer.INSTANCE;
      serializers[3] = PolicyHolder.$serializer.INSTANCE;
      serializers[4] = stringSerializer;
      serializers[5] = stringSerializer;
      serializers[6] = Trip.$serializer.INSTANCE;
      serializers[7] = LocalDateIsoLenientSerializer.INSTANCE;
      serializers[8] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      return serializers;
    }


    /**
     * Builds a TravelDetail from the decoder in one of two modes and leaves all presence checking
     * to the constructor.
     */
    @Override
    public TravelDetail deserialize(Decoder decoder) {
      String destination;
      List<InsuredPerson> insuredPersons;
      boolean isCruiseVacation;
      PolicyHolder policyHolder;
      String policyNo;
      String productPlan;
      Trip trip;
      LocalDate policyEndDate;
      String breakdown;
      int seen;
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor2 = getDescriptor();
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
      // Sequential mode: the decoder reports that every element comes in index order, so each is
      // read once and the mask is set straight to 511.
      if (beginStructure.decodeSequentially()) {
        destination = beginStructure.decodeStringElement(descriptor2, 0);
        insuredPersons = (List) beginStructure.decodeSerializableElement(descriptor2, 1, new ArrayListSerializer<>(InsuredPerson.Companion.serializer()), null);
        isCruiseVacation = beginStructure.decodeBooleanElement(descriptor2, 2);
        policyHolder = beginStructure.decodeSerializableElement(descriptor2, 3, PolicyHolder.$serializer.INSTANCE, null);
        policyNo = beginStructure.decodeStringElement(descriptor2, 4);
        productPlan = beginStructure.decodeStringElement(descriptor2, 5);
        trip = beginStructure.decodeSerializableElement(descriptor2, 6, Trip.$serializer.INSTANCE, null);
        policyEndDate = beginStructure.decodeSerializableElement(descriptor2, 7, LocalDateIsoLenientSerializer.INSTANCE, null);
        breakdown = beginStructure.decodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, null);
        seen = 511;
      } else {
        // Free-order mode: placeholders stand until an element is read; an element never seen
        // leaves its bit clear and the constructor throws, so these defaults never end up in a
        // returned object.
        boolean reading = true;
        isCruiseVacation = false;
        breakdown = null;
        policyEndDate = null;
        destination = null;
        insuredPersons = null;
        policyHolder = null;
        policyNo = null;
        productPlan = null;
        trip = null;
        seen = 0;
        while (reading) {
          // Each read index sets bit 1 << index. For input carrying only Destination, Trip and
          // Breakdown the mask ends as 1 | 64 | 256 = 321, which fails the 511 check.
          int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
          switch (decodeElementIndex) {
            case CompositeDecoder.DECODE_DONE:
              reading = false;
              break;
            case 0:
              destination = beginStructure.decodeStringElement(descriptor2, 0);
              seen |= 1;
              break;
            case 1:
              // The value read so far is passed as the previous value, so a key seen twice is
              // decoded with the earlier result available to the decoder.
              insuredPersons = (List) beginStructure.decodeSerializableElement(descriptor2, 1, new ArrayListSerializer<>(InsuredPerson.Companion.serializer()), insuredPersons);
              seen |= 2;
              break;
            case 2:
              isCruiseVacation = beginStructure.decodeBooleanElement(descriptor2, 2);
              seen |= 4;
              break;
            case 3:
              policyHolder = beginStructure.decodeSerializableElement(descriptor2, 3, PolicyHolder.$serializer.INSTANCE, policyHolder);
              seen |= 8;
              break;
            case 4:
              policyNo = beginStructure.decodeStringElement(descriptor2, 4);
              seen |= 16;
              break;
            case 5:
              productPlan = beginStructure.decodeStringElement(descriptor2, 5);
              seen |= 32;
              break;
            case 6:
              trip = beginStructure.decodeSerializableElement(descriptor2, 6, Trip.$serializer.INSTANCE, trip);
              seen |= 64;
              break;
            case 7:
              policyEndDate = beginStructure.decodeSerializableElement(descriptor2, 7, LocalDateIsoLenientSerializer.INSTANCE, policyEndDate);
              seen |= 128;
              break;
            case 8:
              breakdown = beginStructure.decodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, breakdown);
              seen |= 256;
              break;
            // An index outside 0 to 8 that is not DECODE_DONE is rejected rather than skipped.
            default:
              throw new UnknownFieldException(decodeElementIndex);
          }
        }
      }
      // The structure is closed before construction, so a missing-field error comes only after the
      // decoder has consumed the whole object.
      beginStructure.endStructure(descriptor2);
      return new TravelDetail(seen, destination, insuredPersons, isCruiseVacation, policyHolder, policyNo, productPlan, trip, policyEndDate, breakdown, null);
    }


    /**
     * Opens a structure, delegates every element to write, then closes it; write alone neither
     * opens nor closes anything.
     */
    @Override
    public void serialize(Encoder encoder, TravelDetail travelDetail) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(travelDetail, "value");
      SerialDescriptor descriptor2 = getDescriptor();
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
      TravelDetail.write(travelDetail, beginStructure, descriptor2);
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
     * Returns the shared $serializer singleton, the entry point for encoding or decoding a
     * TravelDetail.
     */
    public final KSerializer<TravelDetail> serializer() {
      return $serializer.INSTANCE;
    }
  }
}
