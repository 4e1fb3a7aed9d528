/*
 * Holds flight and baggage-collection details for a claim occurrence: airline, flight number,
 * destination, arrival and collection times, a list of ClaimDetail entries, and an optional
 * other-insurance entry. It serializes them as seven optional named elements. Each property has a
 * default: "" for the three strings, the current time for both timestamps, an empty list for the
 * details and null for the cover. These defaults are applied in three places: the bitmask
 * constructor behind the no-argument constructor, the decoding constructor for elements missing
 * from input, and writeSelf, which leaves out values equal to them. The fields are final, so copy
 * and copy$default make changed instances.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.delay;

import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;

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

import org.threeten.bp.LocalDateTime;

import app.serial.LocalDateTimeIsoSerializer;

@kotlinx.serialization.Serializable
public final class ClaimOsiBaggageDelayOccurrenceCreateRequest implements Serializable {
    /**
     * Companion exposing serializer(), which returns the shared $serializer instance.
     */
    public static final Companion Companion = new Companion(null);
    private final String airlineName;
    /**
     * Encoded as text by LocalDateTimeIsoSerializer. Its default is the clock reading when the
     * object is built, not a fixed value.
     */
    private final LocalDateTime arrivalDateTime;
    private final LocalDateTime baggageCollectionDateTime;
    /**
     * Encoded through a list serializer wrapped around ClaimDetail's serializer. It defaults to an
     * empty list and cannot be null through the checked constructor.
     */
    private final List<ClaimDetail> claimDetails;
    /**
     * The only nullable field; null means no value was given, and it is also the default.
     */
    private final CoveredByOtherInsurance coveredByOtherInsurance;
    private final String destination;
    private final String flightNo;

    /**
     * 127 is binary 1111111, one bit for each of the seven parameters, so every null argument here
     * is replaced by its default. The two timestamps come from separate now() calls, so they can
     * differ slightly.
     */
    public ClaimOsiBaggageDelayOccurrenceCreateRequest() {
        this(null, null, null, null, null, null, null, 127, null);
    }

    // Used by the generated serializer; bit n of seen marks element n as decoded, missing ones get their defaults.
    public ClaimOsiBaggageDelayOccurrenceCreateRequest(int seen, String airlineName, LocalDateTime arrivalDateTime, LocalDateTime baggageCollectionDateTime, List claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String destination, String flightNo, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
        }
        // No element is required here; each missing one gets the same default that the bitmask
        // constructor uses. Example: input holding only FlightNo gives seen = 64, so airlineName
        // and destination become "", both times become now(), the details become empty and the
        // cover becomes null.
        if ((seen & 1) == 0) {
            this.airlineName = "";
        } else {
            this.airlineName = airlineName;
        }
        if ((seen & 2) == 0) {
            // The clock is read at decode time, so decoding the same input without ArrivalDateTime
            // twice gives objects that equals can report as different.
            LocalDateTime now = LocalDateTime.now();
            Intrinsics.checkNotNullExpressionValue(now, "now()");
            this.arrivalDateTime = now;
        } else {
            this.arrivalDateTime = arrivalDateTime;
        }
        if ((seen & 4) == 0) {
            LocalDateTime now = LocalDateTime.now();
            Intrinsics.checkNotNullExpressionValue(now, "now()");
            this.baggageCollectionDateTime = now;
        } else {
            this.baggageCollectionDateTime = baggageCollectionDateTime;
        }
        if ((seen & 8) == 0) {
            // A missing ClaimDetails yields an empty list rather than null, so getClaimDetails
            // never needs a null check after decoding a missing element.
            this.claimDetails = CollectionsKt.emptyList();
        } else {
            this.claimDetails = claimDetails;
        }
        if ((seen & 16) == 0) {
            this.coveredByOtherInsurance = null;
        } else {
            this.coveredByOtherInsurance = coveredByOtherInsurance;
        }
        if ((seen & 32) == 0) {
            this.destination = "";
        } else {
            this.destination = destination;
        }
        if ((seen & 64) == 0) {
            this.flightNo = "";
        } else {
            this.flightNo = flightNo;
        }
    }

    /**
     * Checked constructor: each parameter except coveredByOtherInsurance throws if null. The other
     * constructors that build from arguments, and copy, all pass through here.
     */
    public ClaimOsiBaggageDelayOccurrenceCreateRequest(String airlineName, LocalDateTime arrivalDateTime, LocalDateTime baggageCollectionDateTime, List<ClaimDetail> claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String destination, String flightNo) {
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

    // Bit n of defaults selects the default value for parameter n.
    public ClaimOsiBaggageDelayOccurrenceCreateRequest(String airlineName, LocalDateTime arrivalDateTime, LocalDateTime baggageCollectionDateTime, List claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String destination, String flightNo, int defaults, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit replaces its argument with the default before the checked constructor runs,
        // so a null passed with its bit set is accepted, but a null without its bit fails the null
        // checks. Example: defaults = 8 | 16 = 24 gives an empty details list and null cover, and
        // the other five arguments are used as passed.
        this((defaults & 1) != 0 ? "" : airlineName,
                (defaults & 2) != 0 ? LocalDateTime.now() : arrivalDateTime,
                (defaults & 4) != 0 ? LocalDateTime.now() : baggageCollectionDateTime,
                (defaults & 8) != 0 ? CollectionsKt.emptyList() : claimDetails,
                (defaults & 16) != 0 ? null : coveredByOtherInsurance,
                (defaults & 32) != 0 ? "" : destination,
                (defaults & 64) != 0 ? "" : flightNo);
    }

    /**
     * Supports copying with named arguments: a set bit keeps that field from request, and a clear
     * bit uses the argument. Example: defaults = 63 (all bits but 64) keeps six fields and
     * replaces only flightNo. The marker argument is never read.
     */
    public static ClaimOsiBaggageDelayOccurrenceCreateRequest copy$default(ClaimOsiBaggageDelayOccurrenceCreateRequest request, String airlineName, LocalDateTime arrivalDateTime, LocalDateTime baggageCollectionDateTime, List claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String destination, String flightNo, int defaults, Object marker) {
        if ((defaults & 1) != 0) {
            airlineName = request.airlineName;
        }
        if ((defaults & 2) != 0) {
            arrivalDateTime = request.arrivalDateTime;
        }
        if ((defaults & 4) != 0) {
            baggageCollectionDateTime = request.baggageCollectionDateTime;
        }
        if ((defaults & 8) != 0) {
            claimDetails = request.claimDetails;
        }
        if ((defaults & 16) != 0) {
            coveredByOtherInsurance = request.coveredByOtherInsurance;
        }
        if ((defaults & 32) != 0) {
            destination = request.destination;
        }
        if ((defaults & 64) != 0) {
            flightNo = request.flightNo;
        }
        return request.copy(airlineName, arrivalDateTime, baggageCollectionDateTime, claimDetails, coveredByOtherInsurance, destination, flightNo);
    }

    /**
     * Writes the elements in index order 0 to 6 and skips any value equal to its default unless
     * the encoder asks for defaults. It must run between beginStructure and endStructure, which
     * serialize provides.
     */
    public static final void writeSelf(ClaimOsiBaggageDelayOccurrenceCreateRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        boolean encodeAirlineName;
        boolean encodeArrivalDateTime;
        boolean encodeBaggageCollectionDateTime;
        boolean encodeClaimDetails;
        boolean encodeCoveredByOtherInsurance;
        boolean encodeDestination;
        boolean encodeFlightNo;
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // An empty airline name equals the default "", so it is left out of the output unless
        // defaults are forced; any non-empty name is written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || (!Intrinsics.areEqual(self.airlineName, ""))) {
            encodeAirlineName = true;
        } else {
            encodeAirlineName = false;
        }
        if (encodeAirlineName) {
            output.encodeStringElement(serialDesc, 0, self.airlineName);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1)) {
            encodeArrivalDateTime = true;
        } else {
            LocalDateTime arrivalDateTime = self.arrivalDateTime;
            // The timestamp default is the current time, so the stored value is compared with a
            // fresh now() read at this point. The element is left out only when the two are equal
            // at this instant.
            LocalDateTime now = LocalDateTime.now();
            Intrinsics.checkNotNullExpressionValue(now, "now()");
            if (!Intrinsics.areEqual(arrivalDateTime, now)) {
                encodeArrivalDateTime = true;
            } else {
                encodeArrivalDateTime = false;
            }
        }
        if (encodeArrivalDateTime) {
            output.encodeSerializableElement(serialDesc, 1, LocalDateTimeIsoSerializer.INSTANCE, self.arrivalDateTime);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2)) {
            encodeBaggageCollectionDateTime = true;
        } else {
            LocalDateTime baggageCollectionDateTime = self.baggageCollectionDateTime;
            // Same rule as the arrival time, with a separate clock reading taken for this element.
            LocalDateTime now = LocalDateTime.now();
            Intrinsics.checkNotNullExpressionValue(now, "now()");
            if (!Intrinsics.areEqual(baggageCollectionDateTime, now)) {
                encodeBaggageCollectionDateTime = true;
            } else {
                encodeBaggageCollectionDateTime = false;
            }
        }
        if (encodeBaggageCollectionDateTime) {
            output.encodeSerializableElement(serialDesc, 2, LocalDateTimeIsoSerializer.INSTANCE, self.baggageCollectionDateTime);
        }
        // The check is list equality against an empty list, so any empty details list is left out,
        // whatever its implementation.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || (!Intrinsics.areEqual(self.claimDetails, CollectionsKt.emptyList()))) {
            encodeClaimDetails = true;
        } else {
            encodeClaimDetails = false;
        }
        if (encodeClaimDetails) {
            output.encodeSerializableElement(serialDesc, 3, new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), self.claimDetails);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4)) {
            encodeCoveredByOtherInsurance = true;
        } else {
            // A null cover matches the default and is left out. The nullable encode call below
            // still lets null be written when defaults are forced.
            if (self.coveredByOtherInsurance != null) {
                encodeCoveredByOtherInsurance = true;
            } else {
                encodeCoveredByOtherInsurance = false;
            }
        }
        if (encodeCoveredByOtherInsurance) {
            output.encodeNullableSerializableElement(serialDesc, 4, CoveredByOtherInsurance.$serializer.INSTANCE, self.coveredByOtherInsurance);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || (!Intrinsics.areEqual(self.destination, ""))) {
            encodeDestination = true;
        } else {
            encodeDestination = false;
        }
        if (encodeDestination) {
            output.encodeStringElement(serialDesc, 5, self.destination);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || (!Intrinsics.areEqual(self.flightNo, ""))) {
            encodeFlightNo = true;
        } else {
            encodeFlightNo = false;
        }
        if (encodeFlightNo) {
            output.encodeStringElement(serialDesc, 6, self.flightNo);
        }
    }

    /**
     * Creates a new instance through the checked constructor, so a copy follows the same null
     * rules as direct construction.
     */
    public final ClaimOsiBaggageDelayOccurrenceCreateRequest copy(String airlineName, LocalDateTime arrivalDateTime, LocalDateTime baggageCollectionDateTime, List<ClaimDetail> claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String destination, String flightNo) {
        Intrinsics.checkNotNullParameter(airlineName, "airlineName");
        Intrinsics.checkNotNullParameter(arrivalDateTime, "arrivalDateTime");
        Intrinsics.checkNotNullParameter(baggageCollectionDateTime, "baggageCollectionDateTime");
        Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(flightNo, "flightNo");
        return new ClaimOsiBaggageDelayOccurrenceCreateRequest(airlineName, arrivalDateTime, baggageCollectionDateTime, claimDetails, coveredByOtherInsurance, destination, flightNo);
    }

    public final String getAirlineName() {
        return this.airlineName;
    }

    public final LocalDateTime getArrivalDateTime() {
        return this.arrivalDateTime;
    }

    public final LocalDateTime getBaggageCollectionDateTime() {
        return this.baggageCollectionDateTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClaimOsiBaggageDelayOccurrenceCreateRequest)) {
            return false;
        }
        ClaimOsiBaggageDelayOccurrenceCreateRequest claimOsiBaggageDelayOccurrenceCreateRequest = (ClaimOsiBaggageDelayOccurrenceCreateRequest) other;
        if (!Intrinsics.areEqual(this.airlineName, claimOsiBaggageDelayOccurrenceCreateRequest.airlineName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arrivalDateTime, claimOsiBaggageDelayOccurrenceCreateRequest.arrivalDateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.baggageCollectionDateTime, claimOsiBaggageDelayOccurrenceCreateRequest.baggageCollectionDateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimDetails, claimOsiBaggageDelayOccurrenceCreateRequest.claimDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coveredByOtherInsurance, claimOsiBaggageDelayOccurrenceCreateRequest.coveredByOtherInsurance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destination, claimOsiBaggageDelayOccurrenceCreateRequest.destination)) {
            return false;
        }
        return Intrinsics.areEqual(this.flightNo, claimOsiBaggageDelayOccurrenceCreateRequest.flightNo);
    }

    public final List<ClaimDetail> getClaimDetails() {
        return this.claimDetails;
    }

    public final CoveredByOtherInsurance getCoveredByOtherInsurance() {
        return this.coveredByOtherInsurance;
    }

    public final String getDestination() {
        return this.destination;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, each step being previous * 31
        // + next hash. The nullable cover counts as 0 when absent, and every other field is
        // non-null, so hashCode cannot throw.
        int result = ((((this.airlineName.hashCode() * 31) + this.arrivalDateTime.hashCode()) * 31 + this.baggageCollectionDateTime.hashCode()) * 31 + this.claimDetails.hashCode()) * 31;
        CoveredByOtherInsurance coveredByOtherInsurance = this.coveredByOtherInsurance;
        return ((((result + (coveredByOtherInsurance == null ? 0 : coveredByOtherInsurance.hashCode())) * 31) + this.destination.hashCode()) * 31) + this.flightNo.hashCode();
    }

    public final String getFlightNo() {
        return this.flightNo;
    }

    @Override
    public String toString() {
        return "ClaimOsiBaggageDelayOccurrenceCreateRequest(airlineName=" + this.airlineName + ", arrivalDateTime=" + this.arrivalDateTime + ", baggageCollectionDateTime=" + this.baggageCollectionDateTime + ", claimDetails=" + this.claimDetails + ", coveredByOtherInsurance=" + this.coveredByOtherInsurance + ", destination=" + this.destination + ", flightNo=" + this.flightNo + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<ClaimOsiBaggageDelayOccurrenceCreateRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Single serializer instance; its descriptor is built once in the static block and shared by
     * encoding, decoding and the decoding constructor.
     */
    public static final class $serializer implements GeneratedSerializer<ClaimOsiBaggageDelayOccurrenceCreateRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.delay.ClaimOsiBaggageDelayOccurrenceCreateRequest",
                    INSTANCE, 7);
            // All seven elements are flagged optional, which matches the decoding constructor
            // accepting any subset. The order of these calls fixes indices 0 to 6, and encoding,
            // decoding and the seen bitmask all use those indices, so reordering here shifts every
            // bit.
            serialDescriptor.addElement("AirlineName", true);
            serialDescriptor.addElement("ArrivalDateTime", true);
            serialDescriptor.addElement("BaggageCollectionDateTime", true);
            serialDescriptor.addElement("ClaimDetails", true);
            serialDescriptor.addElement("CoveredByOtherInsurance", true);
            serialDescriptor.addElement("Destination", true);
            serialDescriptor.addElement("FlightNo", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Each array slot matches an element index: 0, 5 and 6 share StringSerializer, 1 and 2
            // share LocalDateTimeIsoSerializer, 3 is the ClaimDetail list, and 4 is the cover
            // serializer made nullable.
            KSerializer[] serializers = new KSerializer[7];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[2] = serializers[1] = LocalDateTimeIsoSerializer.INSTANCE;
            serializers[3] = new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE);
            serializers[4] = BuiltinSerializersKt.getNullable(CoveredByOtherInsurance.$serializer.INSTANCE);
            serializers[5] = stringSerializer;
            serializers[6] = stringSerializer;
            return serializers;
        }

        @Override
        public ClaimOsiBaggageDelayOccurrenceCreateRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean sequential = composite.decodeSequentially();
            String airlineName = null;
            Object arrivalDateTime;
            Object baggageCollectionDateTime;
            Object claimDetails;
            Object coveredByOtherInsurance;
            String flightNo;
            String destination;
            int seen;
            // Sequential formats supply all seven elements in order, so seen is 127 and no default
            // is applied.
            if (sequential) {
                airlineName = composite.decodeStringElement(descriptor, 0);
                LocalDateTimeIsoSerializer dateTimeSerializer = LocalDateTimeIsoSerializer.INSTANCE;
                arrivalDateTime = composite.decodeSerializableElement(descriptor, 1, dateTimeSerializer, null);
                baggageCollectionDateTime = composite.decodeSerializableElement(descriptor, 2, dateTimeSerializer, null);
                claimDetails = composite.decodeSerializableElement(descriptor, 3, new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), null);
                coveredByOtherInsurance = composite.decodeNullableSerializableElement(descriptor, 4, CoveredByOtherInsurance.$serializer.INSTANCE, null);
                destination = composite.decodeStringElement(descriptor, 5);
                flightNo = composite.decodeStringElement(descriptor, 6);
                seen = 127;
            } else {
                seen = 0;
                boolean reading = true;
                arrivalDateTime = null;
                baggageCollectionDateTime = null;
                claimDetails = null;
                coveredByOtherInsurance = null;
                destination = null;
                flightNo = null;
                while (reading) {
                    // Otherwise indices arrive in any order until DECODE_DONE. Index n sets bit 1
                    // << n, so index 5 sets 32, and any index outside 0 to 6 throws
                    // UnknownFieldException.
                    int index = composite.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            continue;
                        case 0:
                            airlineName = composite.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            // The value already read is passed back in, so a repeated element is
                            // decoded with the earlier value available.
                            arrivalDateTime = composite.decodeSerializableElement(descriptor, 1, LocalDateTimeIsoSerializer.INSTANCE, arrivalDateTime);
                            seen |= 2;
                            continue;
                        case 2:
                            baggageCollectionDateTime = composite.decodeSerializableElement(descriptor, 2, LocalDateTimeIsoSerializer.INSTANCE, baggageCollectionDateTime);
                            seen |= 4;
                            continue;
                        case 3:
                            claimDetails = composite.decodeSerializableElement(descriptor, 3, new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), claimDetails);
                            seen |= 8;
                            continue;
                        case 4:
                            coveredByOtherInsurance = composite.decodeNullableSerializableElement(descriptor, 4, CoveredByOtherInsurance.$serializer.INSTANCE, coveredByOtherInsurance);
                            seen |= 16;
                            continue;
                        case 5:
                            destination = composite.decodeStringElement(descriptor, 5);
                            seen |= 32;
                            continue;
                        case 6:
                            flightNo = composite.decodeStringElement(descriptor, 6);
                            seen |= 64;
                            continue;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(descriptor);
            // The decoding constructor fills a default for each clear bit. The casts hold because
            // each variable is assigned only from its own element's serializer or left null.
            return new ClaimOsiBaggageDelayOccurrenceCreateRequest(seen, airlineName, (LocalDateTime) arrivalDateTime, (LocalDateTime) baggageCollectionDateTime, (List) claimDetails,
                    (CoveredByOtherInsurance) coveredByOtherInsurance, destination, flightNo, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ClaimOsiBaggageDelayOccurrenceCreateRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // writeSelf does all the per-element work; this method only opens and closes the
            // structure around it.
            ClaimOsiBaggageDelayOccurrenceCreateRequest.writeSelf(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The type has no type parameters, so the library's default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
