/*
 * Holds one baggage-damage claim occurrence as an immutable value: airline report, list of claim
 * details, cover by other insurance, description, occurrence time, place and police report. It
 * converts to and from kotlinx.serialization formats, where each element appears under the
 * capitalised name given in the descriptor, such as "OccurDateTime", and not under its Java field
 * name. On reading, $serializer.deserialize collects the elements into locals and sets one bit of
 * seenMask per element found. It hands both to the mask constructor, which puts a default into
 * every field whose bit is clear. On writing, serialize brackets writeSelf, which leaves out
 * fields that still hold their default unless the encoder asks for defaults. Every element is
 * optional, so an empty input object still yields a complete request.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage;

import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;

import org.threeten.bp.LocalDateTime;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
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

import app.serial.LocalDateTimeIsoSerializer;

@kotlinx.serialization.Serializable
public final class ClaimOsiBaggageDamageOccurrenceCreateRequest implements Serializable {
    /**
     * Holds the single Companion, whose serializer() returns the shared $serializer instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Nullable; it defaults to null and is written only when non-null unless the encoder asks for
     * defaults.
     */
    private final AirlineReport airlineReport;
    /**
     * The default is an empty list. writeSelf compares with equals, so any empty list counts as
     * the default and is left out of the output.
     */
    private final List<ClaimDetail> claimDetails;
    /**
     * Nullable, with a default of null.
     */
    private final CoveredByOtherInsurance coveredByOtherInsurance;
    /**
     * hashCode calls description.hashCode() with no null check, so this field, claimDetails,
     * occurDateTime and place are expected to be non-null.
     */
    private final String description;
    /**
     * Is part of equals and hashCode, so two requests built with defaults at different instants
     * can compare unequal.
     */
    private final LocalDateTime occurDateTime;
    private final String place;
    private final PoliceReport policeReport;

    /**
     * Mask 127 (0x7F) sets all seven bits, so every field takes its default. That gives null
     * reports and cover, an empty claim list, an empty description and place, and an occurDateTime
     * from LocalDateTime.now().
     */
    public ClaimOsiBaggageDamageOccurrenceCreateRequest() {
        this(null, null, null, null, null, null, null, 127, null);
    }

    // Used by the deserializer; each bit of seenMask marks a field that was present in the input.
    @SuppressWarnings("unchecked")
    public ClaimOsiBaggageDamageOccurrenceCreateRequest(int seenMask, AirlineReport airlineReport, List claimDetails,
            CoveredByOtherInsurance coveredByOtherInsurance, String description, LocalDateTime occurDateTime, String place,
            PoliceReport policeReport, SerializationConstructorMarker serializationConstructorMarker) {
        // The required-field mask is 0 because every element is added as optional in the
        // descriptor.
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, $serializer.INSTANCE.getDescriptor());
        }
        // Bit 1 << i stands for descriptor element i. For example, input holding only Description
        // and Place gives seenMask 0x08 | 0x20 = 40, so the other five fields fall back to their
        // defaults.
        if ((seenMask & 1) == 0) {
            this.airlineReport = null;
        } else {
            this.airlineReport = airlineReport;
        }
        if ((seenMask & 2) == 0) {
            // An absent ClaimDetails becomes the shared empty list from CollectionsKt.
            this.claimDetails = CollectionsKt.emptyList();
        } else {
            this.claimDetails = claimDetails;
        }
        if ((seenMask & 4) == 0) {
            this.coveredByOtherInsurance = null;
        } else {
            this.coveredByOtherInsurance = coveredByOtherInsurance;
        }
        if ((seenMask & 8) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
        if ((seenMask & 0x10) == 0) {
            // An absent OccurDateTime takes the result of a LocalDateTime.now() call made while the object is
            // built.
            this.occurDateTime = LocalDateTime.now();
        } else {
            this.occurDateTime = occurDateTime;
        }
        if ((seenMask & 0x20) == 0) {
            this.place = "";
        } else {
            this.place = place;
        }
        if ((seenMask & 0x40) == 0) {
            this.policeReport = null;
        } else {
            this.policeReport = policeReport;
        }
    }

    /**
     * Stores each argument exactly as passed, with no defaults and no null checks; copy and the
     * mask constructor both end up here.
     */
    public ClaimOsiBaggageDamageOccurrenceCreateRequest(AirlineReport airlineReport, List<ClaimDetail> claimDetails,
            CoveredByOtherInsurance coveredByOtherInsurance, String description, LocalDateTime occurDateTime, String place,
            PoliceReport policeReport) {
        this.airlineReport = airlineReport;
        this.claimDetails = claimDetails;
        this.coveredByOtherInsurance = coveredByOtherInsurance;
        this.description = description;
        this.occurDateTime = occurDateTime;
        this.place = place;
        this.policeReport = policeReport;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    @SuppressWarnings("unchecked")
    public ClaimOsiBaggageDamageOccurrenceCreateRequest(AirlineReport airlineReport, List claimDetails,
            CoveredByOtherInsurance coveredByOtherInsurance, String description, LocalDateTime occurDateTime, String place,
            PoliceReport policeReport, int mask, DefaultConstructorMarker marker) {
        // Builds each argument before delegating to the plain constructor. Mask 0x10 alone keeps
        // every argument except occurDateTime, which becomes LocalDateTime.now(). The no-arg
        // constructor's 127 replaces all seven.
        this((mask & 1) != 0 ? null : airlineReport,
                (mask & 2) != 0 ? CollectionsKt.emptyList() : claimDetails,
                (mask & 4) != 0 ? null : coveredByOtherInsurance,
                (mask & 8) != 0 ? "" : description,
                (mask & 0x10) != 0 ? LocalDateTime.now() : occurDateTime,
                (mask & 0x20) != 0 ? "" : place,
                (mask & 0x40) != 0 ? null : policeReport);
    }

    @SuppressWarnings("unchecked")
    public static ClaimOsiBaggageDamageOccurrenceCreateRequest copy$default(
            ClaimOsiBaggageDamageOccurrenceCreateRequest request, AirlineReport airlineReport, List claimDetails,
            CoveredByOtherInsurance coveredByOtherInsurance, String description, LocalDateTime occurDateTime, String place,
            PoliceReport policeReport, int mask, Object marker) {
        return request.copy((mask & 1) != 0 ? request.airlineReport : airlineReport,
                (mask & 2) != 0 ? request.claimDetails : claimDetails,
                (mask & 4) != 0 ? request.coveredByOtherInsurance : coveredByOtherInsurance,
                (mask & 8) != 0 ? request.description : description,
                (mask & 0x10) != 0 ? request.occurDateTime : occurDateTime,
                (mask & 0x20) != 0 ? request.place : place,
                (mask & 0x40) != 0 ? request.policeReport : policeReport);
    }

    // Fields still holding their default value are skipped unless the format asks for defaults.
    public static final void writeSelf(ClaimOsiBaggageDamageOccurrenceCreateRequest self, CompositeEncoder output,
            SerialDescriptor serialDesc) {
        // When defaults are requested, a null report is written as an explicit null element.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.airlineReport != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, AirlineReport.$serializer.INSTANCE,
                    self.airlineReport);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1)
                || !Intrinsics.areEqual(self.claimDetails, CollectionsKt.emptyList())) {
            // Builds a fresh ArrayListSerializer around the ClaimDetail serializer on each call,
            // the same way deserialize and childSerializers do.
            output.encodeSerializableElement(serialDesc, 1,
                    new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), self.claimDetails);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.coveredByOtherInsurance != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, CoveredByOtherInsurance.$serializer.INSTANCE,
                    self.coveredByOtherInsurance);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.description, "")) {
            output.encodeStringElement(serialDesc, 3, self.description);
        }
        // The default is not stored. It is recomputed with a fresh LocalDateTime.now() call, and the element
        // is skipped only when occurDateTime equals that new result.
        boolean encodeOccurDateTime;
        if (!output.shouldEncodeElementDefault(serialDesc, 4)) {
            LocalDateTime occurDateTime = self.occurDateTime;
            LocalDateTime now = LocalDateTime.now();
            encodeOccurDateTime = !Intrinsics.areEqual(occurDateTime, now);
        } else {
            encodeOccurDateTime = true;
        }
        if (encodeOccurDateTime) {
            output.encodeSerializableElement(serialDesc, 4, LocalDateTimeIsoSerializer.INSTANCE, self.occurDateTime);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.place, "")) {
            output.encodeStringElement(serialDesc, 5, self.place);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.policeReport != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, PoliceReport.$serializer.INSTANCE,
                    self.policeReport);
        }
    }

    /**
     * Calls the plain constructor, so the new request holds the same claimDetails list instance as
     * the arguments.
     */
    public final ClaimOsiBaggageDamageOccurrenceCreateRequest copy(AirlineReport airlineReport,
            List<ClaimDetail> claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String description,
            LocalDateTime occurDateTime, String place, PoliceReport policeReport) {
        return new ClaimOsiBaggageDamageOccurrenceCreateRequest(airlineReport, claimDetails, coveredByOtherInsurance,
                description, occurDateTime, place, policeReport);
    }

    public final AirlineReport getAirlineReport() {
        return airlineReport;
    }

    public final List<ClaimDetail> getClaimDetails() {
        return claimDetails;
    }

    public final CoveredByOtherInsurance getCoveredByOtherInsurance() {
        return coveredByOtherInsurance;
    }

    @Override
    public boolean equals(Object other) {
        // Compares all seven fields in declaration order using null-aware areEqual and stops at
        // the first difference.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClaimOsiBaggageDamageOccurrenceCreateRequest)) {
            return false;
        }
        ClaimOsiBaggageDamageOccurrenceCreateRequest request = (ClaimOsiBaggageDamageOccurrenceCreateRequest) other;
        if (!Intrinsics.areEqual(airlineReport, request.airlineReport)) {
            return false;
        }
        if (!Intrinsics.areEqual(claimDetails, request.claimDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(coveredByOtherInsurance, request.coveredByOtherInsurance)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, request.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(occurDateTime, request.occurDateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(place, request.place)) {
            return false;
        }
        if (!Intrinsics.areEqual(policeReport, request.policeReport)) {
            return false;
        }
        return true;
    }

    public final String getDescription() {
        return description;
    }

    public final LocalDateTime getOccurDateTime() {
        return occurDateTime;
    }

    public final String getPlace() {
        return place;
    }

    @Override
    public int hashCode() {
        AirlineReport airlineReport = this.airlineReport;
        // Folds the fields in declaration order with multiplier 31, counting a null report or
        // cover as 0. This matches equals, because every field equals compares also feeds the
        // hash.
        int result = ((airlineReport == null ? 0 : airlineReport.hashCode()) * 31 + claimDetails.hashCode()) * 31;
        CoveredByOtherInsurance coveredByOtherInsurance = this.coveredByOtherInsurance;
        int partial = ((((result + (coveredByOtherInsurance == null ? 0 : coveredByOtherInsurance.hashCode())) * 31
                + description.hashCode()) * 31 + occurDateTime.hashCode()) * 31 + place.hashCode()) * 31;
        PoliceReport policeReport = this.policeReport;
        return partial + (policeReport != null ? policeReport.hashCode() : 0);
    }

    public final PoliceReport getPoliceReport() {
        return policeReport;
    }

    @Override
    public String toString() {
        // Prints every field, including description, place and the report objects through their
        // own toString.
        return "ClaimOsiBaggageDamageOccurrenceCreateRequest(airlineReport=" + airlineReport + ", claimDetails="
                + claimDetails + ", coveredByOtherInsurance=" + coveredByOtherInsurance + ", description="
                + description + ", occurDateTime=" + occurDateTime + ", place=" + place + ", policeReport="
                + policeReport + ")";
    }

    /**
     * The constructor taking a DefaultConstructorMarker exists only so the static Companion field
     * can create the single instance.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<ClaimOsiBaggageDamageOccurrenceCreateRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * A stateless singleton; the descriptor built in the static block is shared by every serialize
     * and deserialize call.
     */
    public static final class $serializer implements GeneratedSerializer<ClaimOsiBaggageDamageOccurrenceCreateRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The element order fixes the indices 0 to 6 that writeSelf, childSerializers,
            // deserialize and the seenMask bits all rely on. The true flag marks each element
            // optional, so missing keys are allowed.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage.ClaimOsiBaggageDamageOccurrenceCreateRequest",
                    INSTANCE, 7);
            serialDescriptor.addElement("AirlineReport", true);
            serialDescriptor.addElement("ClaimDetails", true);
            serialDescriptor.addElement("CoveredByOtherInsurance", true);
            serialDescriptor.addElement("Description", true);
            serialDescriptor.addElement("OccurDateTime", true);
            serialDescriptor.addElement("Place", true);
            serialDescriptor.addElement("PoliceReport", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Keeps index order; the three report and cover slots are wrapped nullable, so an
            // explicit null in the input is accepted there.
            KSerializer[] serializers = new KSerializer[7];
            serializers[0] = BuiltinSerializersKt.getNullable(AirlineReport.$serializer.INSTANCE);
            serializers[1] = new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE);
            serializers[2] = BuiltinSerializersKt.getNullable(CoveredByOtherInsurance.$serializer.INSTANCE);
            serializers[3] = StringSerializer.INSTANCE;
            serializers[4] = LocalDateTimeIsoSerializer.INSTANCE;
            serializers[5] = StringSerializer.INSTANCE;
            serializers[6] = BuiltinSerializersKt.getNullable(PoliceReport.$serializer.INSTANCE);
            return serializers;
        }

        @Override
        public ClaimOsiBaggageDamageOccurrenceCreateRequest deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // In sequential mode the format supplies all elements in index order, so each is read
            // once and seenMask is set to 127 (all seven bits).
            boolean sequential = input.decodeSequentially();
            Object airlineReport = null;
            Object claimDetails;
            Object coveredByOtherInsurance;
            Object occurDateTime;
            Object policeReport;
            String place;
            String description;
            int seenMask;
            if (sequential) {
                airlineReport = input.decodeNullableSerializableElement(descriptor, 0,
                        AirlineReport.$serializer.INSTANCE, null);
                claimDetails = input.decodeSerializableElement(descriptor, 1,
                        new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), null);
                coveredByOtherInsurance = input.decodeNullableSerializableElement(descriptor, 2,
                        CoveredByOtherInsurance.$serializer.INSTANCE, null);
                description = input.decodeStringElement(descriptor, 3);
                occurDateTime = input.decodeSerializableElement(descriptor, 4, LocalDateTimeIsoSerializer.INSTANCE,
                        null);
                place = input.decodeStringElement(descriptor, 5);
                policeReport = input.decodeNullableSerializableElement(descriptor, 6,
                        PoliceReport.$serializer.INSTANCE, null);
                seenMask = 127;
            } else {
                // In the general path elements come in any order. A repeated key is decoded again
                // with the earlier value passed as previousValue and overwrites it, and its bit
                // stays set.
                seenMask = 0;
                boolean reading = true;
                policeReport = null;
                claimDetails = null;
                coveredByOtherInsurance = null;
                description = null;
                occurDateTime = null;
                place = null;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // DECODE_DONE ends the loop once the decoder has no more elements for this
                        // structure.
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            continue;
                        case 0:
                            airlineReport = input.decodeNullableSerializableElement(descriptor, 0,
                                    AirlineReport.$serializer.INSTANCE, airlineReport);
                            seenMask |= 1;
                            continue;
                        case 1:
                            claimDetails = input.decodeSerializableElement(descriptor, 1,
                                    new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), claimDetails);
                            seenMask |= 2;
                            continue;
                        case 2:
                            coveredByOtherInsurance = input.decodeNullableSerializableElement(descriptor, 2,
                                    CoveredByOtherInsurance.$serializer.INSTANCE, coveredByOtherInsurance);
                            seenMask |= 4;
                            continue;
                        case 3:
                            description = input.decodeStringElement(descriptor, 3);
                            seenMask |= 8;
                            continue;
                        case 4:
                            occurDateTime = input.decodeSerializableElement(descriptor, 4,
                                    LocalDateTimeIsoSerializer.INSTANCE, occurDateTime);
                            seenMask |= 0x10;
                            continue;
                        case 5:
                            place = input.decodeStringElement(descriptor, 5);
                            seenMask |= 0x20;
                            continue;
                        case 6:
                            policeReport = input.decodeNullableSerializableElement(descriptor, 6,
                                    PoliceReport.$serializer.INSTANCE, policeReport);
                            seenMask |= 0x40;
                            continue;
                        default:
                            // Any index outside 0 to 6 aborts decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure before the object is built, so a decoder error at the end of
            // the structure surfaces before any defaults are filled in.
            input.endStructure(descriptor);
            // Fields never seen are still null or unset here; the mask constructor swaps them for
            // defaults based on the bits in seenMask.
            return new ClaimOsiBaggageDamageOccurrenceCreateRequest(seenMask, (AirlineReport) airlineReport,
                    (List) claimDetails, (CoveredByOtherInsurance) coveredByOtherInsurance, description,
                    (LocalDateTime) occurDateTime, place, (PoliceReport) policeReport, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ClaimOsiBaggageDamageOccurrenceCreateRequest value) {
            SerialDescriptor descriptor = getDescriptor();
            // writeSelf must run between beginStructure and endStructure on the same
            // CompositeEncoder.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ClaimOsiBaggageDamageOccurrenceCreateRequest.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
