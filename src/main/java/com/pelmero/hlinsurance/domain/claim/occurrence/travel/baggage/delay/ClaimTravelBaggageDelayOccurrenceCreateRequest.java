/*
 * Holds airline, flight number, destination, arrival and baggage-collection times, a list of
 * per-claimant claim details and an optional other-insurance record. It converts this data to and
 * from kotlinx.serialization formats. Defaults are applied in two places with opposite bit
 * meanings: the mask constructor replaces a field when its bit is set, while the serialization
 * constructor replaces a field when its bit is clear because that element was not seen. On output,
 * write omits each element still equal to its default unless the format asks for defaults. Nested
 * claim details go through ClaimDetail's own serializer.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.delay;

import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;

import org.threeten.bp.LocalDateTime;

import kotlinx.serialization.UnknownFieldException;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.io.Serializable;
import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.serial.LocalDateTimeIsoSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request body for creating a baggage delay occurrence. Every element is optional on the wire.
 * Text fields default to "", times to LocalDateTime.now(), claim details to an empty list, and
 * coveredByOtherInsurance to null.
 */
@kotlinx.serialization.Serializable
public final class ClaimTravelBaggageDelayOccurrenceCreateRequest implements Serializable {

  /**
   * Single shared instance; its serializer() is the entry point for obtaining
   * $serializer.INSTANCE.
   */
  public static final Companion Companion = new Companion(null);

  private final String airlineName;

  private final LocalDateTime arrivalDateTime;

  private final LocalDateTime baggageCollectionDateTime;

  /**
   * One entry per claimant, serialized as a list through ClaimDetail's serializer.
   */
  private final List<ClaimDetail> claimDetails;

  /**
   * The only field that may be null: no constructor checks it, and hashCode maps null to 0.
   */
  private final CoveredByOtherInsurance coveredByOtherInsurance;

  private final String destination;

  private final String flightNo;

  /**
   * Every argument except coveredByOtherInsurance must be non-null; Intrinsics throws before any
   * field is assigned if one is null.
   */
  public ClaimTravelBaggageDelayOccurrenceCreateRequest(
      String airlineName,
      LocalDateTime arrivalDateTime,
      LocalDateTime baggageCollectionDateTime,
      List<ClaimDetail> claimDetails,
      CoveredByOtherInsurance coveredByOtherInsurance,
      String destination,
      String flightNo) {
    Intrinsics.checkNotNullParameter(airlineName, "airlineName");
    Intrinsics.checkNotNullParameter(arrivalDateTime, "arrivalDateTime");
    Intrinsics.checkNotNullParameter(baggageCollectionDateTime, "baggageCollectionDateTime");
    Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
    Intrinsics.checkNotNullParameter(destination, "destination");
    Intrinsics.checkNotNullParameter(flightNo, "flightNo");
    this.airlineName = airlineName;
    this.arrivalDateTime = arrivalDateTime;
    this.baggageCollectionDateTime = baggageCollectionDateTime;
    this.claimDetails = claimDetails;
    this.coveredByOtherInsurance = coveredByOtherInsurance;
    this.destination = destination;
    this.flightNo = flightNo;
  }

  /**
   * Passes mask 127, which sets bits 0 to 6, so all seven fields take their defaults and the null
   * placeholders are ignored; both time fields receive the clock reading at construction.
   */
  public ClaimTravelBaggageDelayOccurrenceCreateRequest() {
    this(null,null,null,null,null, null,null,127, null);
  }

  /**
   * Copy helper in which a set mask bit keeps self's current value and a clear bit takes the
   * argument. For example, mask 0x41 keeps airlineName and flightNo and replaces the other five.
   * marker is not read. The result goes through copy, so every replaced non-nullable value must be
   * non-null.
   */
  public static ClaimTravelBaggageDelayOccurrenceCreateRequest copyWithDefaults(ClaimTravelBaggageDelayOccurrenceCreateRequest self,
                                                                                String airlineName,
                                                                                LocalDateTime arrivalDateTime,
                                                                                LocalDateTime baggageCollectionDateTime,
                                                                                List<ClaimDetail> claimDetails,
                                                                                CoveredByOtherInsurance coveredByOtherInsurance,
                                                                                String destination,
                                                                                String flightNo, int mask, Object marker) {

    return self.copy((mask & 1) != 0 ? self.airlineName : airlineName, (mask & 2) != 0 ? self.arrivalDateTime : arrivalDateTime, (mask & 4) != 0 ? self.baggageCollectionDateTime : baggageCollectionDateTime, (mask & 8) != 0 ? self.claimDetails : claimDetails, (mask & 16) != 0 ? self.coveredByOtherInsurance : coveredByOtherInsurance, (mask & 32) != 0 ? self.destination : destination, (mask & 64) != 0 ? self.flightNo : flightNo);

  }

  public ClaimTravelBaggageDelayOccurrenceCreateRequest(
     String airlineName,
      LocalDateTime arrivalDateTime,
      LocalDateTime baggageCollectionDateTime,
      List<ClaimDetail> claimDetails,
      CoveredByOtherInsurance coveredByOtherInsurance,
      String destination,
      String flightNo, int mask,
      DefaultConstructorMarker defaultConstructorMarker) {
    // Bit i of mask corresponds to the i-th parameter in field order, so mask 2 replaces only
    // arrivalDateTime with the current time. The six kept arguments must still pass the primary
    // constructor's null checks.
    this(
        (mask & 1) != 0 ? "" : airlineName,
            (mask & 2) != 0 ? LocalDateTime.now() : arrivalDateTime,
            (mask & 4) != 0 ? LocalDateTime.now() : baggageCollectionDateTime,
            (mask & 8) != 0 ? CollectionsKt.emptyList() : claimDetails,
            (mask & 16) != 0 ? null : coveredByOtherInsurance,
            (mask & 32) != 0 ? "" : destination,
            (mask & 64) != 0 ? "" : flightNo);

  }

  /**
   * Deserialization constructor: bit i of seen1 is set when element i was read, and each clear bit
   * installs that field's default instead. An input with no elements therefore yields an
   * all-default object. The arguments are not null-checked here.
   */
  public ClaimTravelBaggageDelayOccurrenceCreateRequest(
      int seen1,
      String airlineName,
      LocalDateTime arrivalDateTime,
      LocalDateTime baggageCollectionDateTime,
      List claimDetails,
      CoveredByOtherInsurance coveredByOtherInsurance,
      String destination,
      String flightNo,
      SerializationConstructorMarker serializationConstructorMarker) {
    if ((seen1 & 0) != 0) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 0, $serializer.INSTANCE.getDescriptor());
    }
    if ((seen1 & 1) == 0) {
      airlineName = "";
    }
    this.airlineName = airlineName;
    if ((seen1 & 2) == 0) {
      // An absent time takes the clock reading at decode time, so two decodes of the same input
      // that lacks this element give different values.
      arrivalDateTime = LocalDateTime.now();
      Intrinsics.checkNotNullExpressionValue(arrivalDateTime, "now()");
    }
    this.arrivalDateTime = arrivalDateTime;
    if ((seen1 & 4) == 0) {
      baggageCollectionDateTime = LocalDateTime.now();
      Intrinsics.checkNotNullExpressionValue(baggageCollectionDateTime, "now()");
    }
    this.baggageCollectionDateTime = baggageCollectionDateTime;
    if ((seen1 & 8) == 0) {
      claimDetails = CollectionsKt.emptyList();
    }
    this.claimDetails = (List<ClaimDetail>)claimDetails;
    if ((seen1 & 16) == 0) {
      coveredByOtherInsurance = (CoveredByOtherInsurance)null;
    }
    this.coveredByOtherInsurance = coveredByOtherInsurance;
    if ((seen1 & 32) == 0) {
      destination = "";
    }
    this.destination = destination;
    if ((seen1 & 64) == 0) {
      flightNo = "";
    }
    this.flightNo = flightNo;
  }

  public final String getAirlineName() {
    return airlineName;
  }

  public final LocalDateTime getArrivalDateTime() {
    return arrivalDateTime;
  }

  public final LocalDateTime getBaggageCollectionDateTime() {
    return baggageCollectionDateTime;
  }

  public final List<ClaimDetail> getClaimDetails() {
    return claimDetails;
  }

  public final CoveredByOtherInsurance getCoveredByOtherInsurance() {
    return coveredByOtherInsurance;
  }

  public final String getDestination() {
    return destination;
  }

  public final String getFlightNo() {
    return flightNo;
  }

  /**
   * Writes the elements in descriptor order. Each element is skipped when it equals its default,
   * unless the encoder's shouldEncodeElementDefault asks for defaults. The caller must have opened
   * the structure first, as serialize does.
   */
  public static final void write(
      ClaimTravelBaggageDelayOccurrenceCreateRequest self,
      CompositeEncoder output,
      SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    // The airline name is omitted only when it is empty and the format does not ask for defaults.
    boolean encodeAirlineName = false;
    if (output.shouldEncodeElementDefault(serialDesc, 0)
        || !Intrinsics.areEqual(self.airlineName, "")) {
      encodeAirlineName = true;
    }
    if (encodeAirlineName) {
      output.encodeStringElement(serialDesc, 0, self.airlineName);
    }
    boolean encodeArrivalDateTime = false;
    // The comparison uses a fresh LocalDateTime.now() reading taken at this moment, so the stored
    // time is treated as default only if it equals that exact instant.
    if (output.shouldEncodeElementDefault(serialDesc, 1)
        || !Intrinsics.areEqual(self.arrivalDateTime, LocalDateTime.now())) {
      encodeArrivalDateTime = true;
    }
    if (encodeArrivalDateTime) {
      output.encodeSerializableElement(serialDesc, 1, LocalDateTimeIsoSerializer.INSTANCE, self.arrivalDateTime);
    }
    boolean encodeBaggageCollectionDateTime = false;
    if (output.shouldEncodeElementDefault(serialDesc, 2)
        || !Intrinsics.areEqual(self.baggageCollectionDateTime, LocalDateTime.now())) {
      encodeBaggageCollectionDateTime = true;
    }
    if (encodeBaggageCollectionDateTime) {
        output.encodeSerializableElement(
          serialDesc, 2, LocalDateTimeIsoSerializer.INSTANCE, self.baggageCollectionDateTime);
    }
    boolean encodeClaimDetails = false;
    // Any empty list equals emptyList() under List equality, so an empty ArrayList also counts as
    // default and is omitted.
    if (output.shouldEncodeElementDefault(serialDesc, 3)
        || !Intrinsics.areEqual(self.claimDetails, CollectionsKt.emptyList())) {
      encodeClaimDetails = true;
    }

    if (encodeClaimDetails) {
      output.encodeSerializableElement(
          serialDesc, 3, new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), self.claimDetails);
    }
    boolean encodeCoveredByOtherInsurance = false;
    // null is the default, so a non-null value is always written; when defaults are requested,
    // null itself is written through the nullable element call.
    if (output.shouldEncodeElementDefault(serialDesc, 4)
        || self.coveredByOtherInsurance != null) {
      encodeCoveredByOtherInsurance = true;
    }
    if (encodeCoveredByOtherInsurance) {
      output.encodeNullableSerializableElement(
          serialDesc, 4, CoveredByOtherInsurance.$serializer.INSTANCE, self.coveredByOtherInsurance);
    }
    boolean encodeDestination = false;
    if (output.shouldEncodeElementDefault(serialDesc, 5)
        || !Intrinsics.areEqual(self.destination, "")) {
      encodeDestination = true;
    }

    if (encodeDestination) {
      output.encodeStringElement(serialDesc, 5, self.destination);
    }
    boolean encodeFlightNo = false;
    if (output.shouldEncodeElementDefault(serialDesc, 6)
        || !Intrinsics.areEqual(self.flightNo, "")) {
      encodeFlightNo = true;
    }
    if (encodeFlightNo) {
      output.encodeStringElement(serialDesc, 6, self.flightNo);
    }
  }

  /**
   * Builds a fresh instance from the given values alone, with the same null checks as the primary
   * constructor.
   */
  public final ClaimTravelBaggageDelayOccurrenceCreateRequest copy(
      String airlineName,
      LocalDateTime arrivalDateTime,
      LocalDateTime baggageCollectionDateTime,
      List<ClaimDetail> claimDetails,
      CoveredByOtherInsurance coveredByOtherInsurance,
      String destination,
      String flightNo) {
    Intrinsics.checkNotNullParameter(airlineName, "airlineName");
    Intrinsics.checkNotNullParameter(arrivalDateTime, "arrivalDateTime");
    Intrinsics.checkNotNullParameter(baggageCollectionDateTime, "baggageCollectionDateTime");
    Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
    Intrinsics.checkNotNullParameter(destination, "destination");
    Intrinsics.checkNotNullParameter(flightNo, "flightNo");
    return new ClaimTravelBaggageDelayOccurrenceCreateRequest(airlineName,arrivalDateTime, baggageCollectionDateTime, claimDetails, coveredByOtherInsurance, destination, flightNo);
  }

  /**
   * Compares all seven fields with the null-safe Intrinsics.areEqual, so two null
   * coveredByOtherInsurance values match, and times must be exactly equal.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ClaimTravelBaggageDelayOccurrenceCreateRequest)) {
      return false;
    }
    ClaimTravelBaggageDelayOccurrenceCreateRequest claimTravelBaggageDelayOccurrenceCreateRequest = (ClaimTravelBaggageDelayOccurrenceCreateRequest)other;
    if (!Intrinsics.areEqual(this.airlineName, claimTravelBaggageDelayOccurrenceCreateRequest.airlineName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.arrivalDateTime, claimTravelBaggageDelayOccurrenceCreateRequest.arrivalDateTime)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.baggageCollectionDateTime, claimTravelBaggageDelayOccurrenceCreateRequest.baggageCollectionDateTime)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.claimDetails, claimTravelBaggageDelayOccurrenceCreateRequest.claimDetails)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.coveredByOtherInsurance, claimTravelBaggageDelayOccurrenceCreateRequest.coveredByOtherInsurance)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.destination, claimTravelBaggageDelayOccurrenceCreateRequest.destination)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.flightNo, claimTravelBaggageDelayOccurrenceCreateRequest.flightNo)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the seven fields in declaration order with multiplier 31; a null
    // coveredByOtherInsurance adds 0, which stays consistent with equals treating two nulls as
    // equal.
    int result = this.airlineName.hashCode();
    result = result * 31 + this.arrivalDateTime.hashCode();
    result = result * 31 + this.baggageCollectionDateTime.hashCode();
    result = result * 31 + this.claimDetails.hashCode();
    int n = this.coveredByOtherInsurance == null ? 0 : this.coveredByOtherInsurance.hashCode();
    result = result * 31 + n;
    result = result * 31 + this.destination.hashCode();
    result = result * 31 + this.flightNo.hashCode();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ClaimTravelBaggageDelayOccurrenceCreateRequest(airlineName=");
    stringBuilder.append(this.airlineName);
    stringBuilder.append(", arrivalDateTime=");
    stringBuilder.append(this.arrivalDateTime);
    stringBuilder.append(", baggageCollectionDateTime=");
    stringBuilder.append(this.baggageCollectionDateTime);
    stringBuilder.append(", claimDetails=");
    stringBuilder.append(this.claimDetails);
    stringBuilder.append(", coveredByOtherInsurance=");
    stringBuilder.append(this.coveredByOtherInsurance);
    stringBuilder.append(", destination=");
    stringBuilder.append(this.destination);
    stringBuilder.append(", flightNo=");
    stringBuilder.append(this.flightNo);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }

  /**
   * Singleton serializer whose descriptor declares seven optional elements, with indices 0 to 6 in
   * field order.
   */
  public static final class $serializer implements GeneratedSerializer<ClaimTravelBaggageDelayOccurrenceCreateRequest> {
    public static final $serializer INSTANCE = new $serializer();

    public static final SerialDescriptor descriptor;

    private $serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // Array order must match the element indices; the other-insurance serializer is wrapped as
      // nullable because that element may carry null.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[] {
        (KSerializer)stringSerializer,
            (KSerializer)LocalDateTimeIsoSerializer.INSTANCE,
            (KSerializer)LocalDateTimeIsoSerializer.INSTANCE,
            (KSerializer)(new ArrayListSerializer(ClaimDetail.$serializer.INSTANCE)),
            (KSerializer)BuiltinSerializersKt.getNullable(CoveredByOtherInsurance.$serializer.INSTANCE),
            (KSerializer)stringSerializer, (KSerializer)stringSerializer };
    }

    @Override
    public ClaimTravelBaggageDelayOccurrenceCreateRequest deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      // Sequential mode means the format supplies every element in index order, so all seven are
      // read directly and seen1 becomes 127 to mark each one as seen.
      boolean decodeSequentially = compositeDecoder.decodeSequentially();
      int seen1 = 0;
      Object airlineName = null;
      Object arrivalDateTime = null;
      Object baggageCollectionDateTime = null;
      Object claimDetails = null;
      Object coveredByOtherInsurance = null;
      String destination = null;
      String flightNo = null;
      if (decodeSequentially) {
        airlineName = compositeDecoder.decodeStringElement(descriptor, 0);
        seen1 = 127;
        arrivalDateTime = compositeDecoder.decodeSerializableElement(descriptor, 1, (KSerializer)LocalDateTimeIsoSerializer.INSTANCE, arrivalDateTime);
        baggageCollectionDateTime = compositeDecoder.decodeSerializableElement(descriptor, 2, (KSerializer)LocalDateTimeIsoSerializer.INSTANCE, baggageCollectionDateTime);
        claimDetails = compositeDecoder.decodeSerializableElement(descriptor, 3, (KSerializer)(new ArrayListSerializer(ClaimDetail.$serializer.INSTANCE)), claimDetails);
        coveredByOtherInsurance = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, (KSerializer)CoveredByOtherInsurance.$serializer.INSTANCE, coveredByOtherInsurance);
        destination = compositeDecoder.decodeStringElement(descriptor, 5);
        flightNo = compositeDecoder.decodeStringElement(descriptor, 6);
      }
      else {
        // Index-driven mode: elements may arrive in any order or be absent, and each read ORs in
        // its bit. For example, reading only Destination and FlightNo leaves seen1 = 0x60, and the
        // constructor defaults the other five fields.
        boolean complete = true;
        do {
          int index = compositeDecoder.decodeElementIndex(descriptor);
          switch (index) {
            case CompositeDecoder.DECODE_DONE:
              complete = false;
              // break leaves only the switch; the while test then sees complete as false and stops
              // the loop.
              break;
            case 0:
              airlineName = compositeDecoder.decodeStringElement(descriptor, 0);
              seen1 |= 0x1;
              break;
            case 1:
              // The value decoded so far, null the first time, is passed to the element serializer
              // as its previous value.
              arrivalDateTime = compositeDecoder.decodeSerializableElement(descriptor, 1, (KSerializer)LocalDateTimeIsoSerializer.INSTANCE, arrivalDateTime);
              seen1 |= 0x2;
              break;
            case 2:
              baggageCollectionDateTime = compositeDecoder.decodeSerializableElement(descriptor, 2, (KSerializer)LocalDateTimeIsoSerializer.INSTANCE, baggageCollectionDateTime);
              seen1 |= 0x4;
              break;
            case 3:
              claimDetails = compositeDecoder.decodeSerializableElement(descriptor, 3, (KSerializer)
                      (new ArrayListSerializer(ClaimDetail.$serializer.INSTANCE)),claimDetails);
              seen1 |= 0x8;
              break;
            case 4:
              coveredByOtherInsurance = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, (KSerializer)CoveredByOtherInsurance.$serializer.INSTANCE, coveredByOtherInsurance);
              seen1 |= 0x10;
              break;
            case 5:
              destination = compositeDecoder.decodeStringElement(descriptor, 5);
              seen1 |= 0x20;
              break;
            case 6:
              flightNo = compositeDecoder.decodeStringElement(descriptor, 6);
              seen1 |= 0x40;
              break;
            default:
              // Indices outside 0 to 6 are rejected rather than skipped.
              throw new UnknownFieldException(index);
          }
        } while (complete);
      }

      // The structure is closed before the object is built; the constructor then fills the
      // defaults for every clear bit in seen1.
      compositeDecoder.endStructure(descriptor);
      return new ClaimTravelBaggageDelayOccurrenceCreateRequest(
              seen1, (String)airlineName, (LocalDateTime) arrivalDateTime, (LocalDateTime) baggageCollectionDateTime, (List)claimDetails, (CoveredByOtherInsurance)coveredByOtherInsurance, destination, flightNo, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, ClaimTravelBaggageDelayOccurrenceCreateRequest value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      // write handles the per-element default skipping; serialize only brackets it with
      // beginStructure and endStructure, which must be paired.
      ClaimTravelBaggageDelayOccurrenceCreateRequest.write(value, compositeEncoder, descriptor);
      compositeEncoder.endStructure(descriptor);
    }

    /**
     * The class has no type parameters, so the interface's default implementation is used.
     */
    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
          "com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.delay.ClaimTravelBaggageDelayOccurrenceCreateRequest",
          INSTANCE, 7);
      // Wire names are capitalised, unlike the property names; true marks each element optional,
      // so the decoder accepts input that lacks it.
      serialDescriptor.addElement("AirlineName", true);
      serialDescriptor.addElement("ArrivalDateTime", true);
      serialDescriptor.addElement("BaggageCollectionDateTime", true);
      serialDescriptor.addElement("ClaimDetails", true);
      serialDescriptor.addElement("CoveredByOtherInsurance", true);
      serialDescriptor.addElement("Destination", true);
      serialDescriptor.addElement("FlightNo", true);
      descriptor = serialDescriptor;
    }
  }

  public static final class Companion {
    public final KSerializer<ClaimTravelBaggageDelayOccurrenceCreateRequest> serializer() {
      return $serializer.INSTANCE;
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
