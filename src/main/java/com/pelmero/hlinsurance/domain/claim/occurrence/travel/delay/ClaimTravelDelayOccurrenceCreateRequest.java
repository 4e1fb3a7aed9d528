/*
 * Describes a travel-delay occurrence: actual and scheduled departure and arrival times, airline,
 * places, flight number, a required reason type and a list of ClaimDetail entries. It maps these
 * to and from kotlinx.serialization as ten indexed elements. $serializer.deserialize collects the
 * elements into locals, records which arrived in a bitmask, and hands both to the marker
 * constructor, which checks the reason type and fills in absent properties. serialize goes through
 * write$Self, which leaves out optional properties equal to their defaults. The mask constructor
 * and copyWithDefaults use the same bit positions to default or keep properties when building and
 * copying in code.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.delay;

import org.threeten.bp.LocalDateTime;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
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
import kotlinx.serialization.internal.StringSerializer;

import app.serial.LocalDateTimeIsoSerializer;

/**
 * Request body for a travel-delay occurrence. Only TripIncidentReasonType is required on the wire.
 * The other nine properties fall back to defaults: the value from LocalDateTime.now(), an empty string or an
 * empty list.
 */
@kotlinx.serialization.Serializable
public final class ClaimTravelDelayOccurrenceCreateRequest implements Serializable {
    /**
     * Field order matches element indexes 0 to 9 and the bits 1, 2, 4 … 512 used by every mask in
     * this class. Reordering fields without also changing the descriptor, the masks,
     * childSerializers and write$Self would misroute values.
     */
    private final LocalDateTime actualArrivalDateTime;
    private final LocalDateTime actualDepartureDateTime;
    private final String airlineName;
    private final String arrivalPlace;
    private final String departurePlace;
    private final String flightNo;
    private final LocalDateTime scheduledArrivalDateTime;
    private final LocalDateTime scheduledDepartureDateTime;
    /**
     * The only required property: decoding throws unless bit 256 is set. Neither masked
     * constructor substitutes a default for it.
     */
    private final String tripIncidentReasonType;
    /**
     * Serialized through an ArrayListSerializer of ClaimDetail. When absent, it becomes Kotlin's
     * empty list.
     */
    private final List<ClaimDetail> claimDetails;

    public ClaimTravelDelayOccurrenceCreateRequest(
                                            LocalDateTime actualArrivalDateTime,
                                            LocalDateTime actualDepartureDateTime,
                                            String airlineName,
                                            String arrivalPlace,
                                            String departurePlace,
                                            String flightNo,
                                            LocalDateTime scheduledArrivalDateTime,
                                            LocalDateTime scheduledDepartureDateTime,
                                            String tripIncidentReasonType,
                                            List<ClaimDetail> claimDetails) {
        super();
        // All ten arguments are checked before any field is assigned, so a null anywhere throws
        // with that parameter's name and no instance is produced.
        Intrinsics.checkNotNullParameter(actualArrivalDateTime, "actualArrivalDateTime");
        Intrinsics.checkNotNullParameter(actualDepartureDateTime, "actualDepartureDateTime");
        Intrinsics.checkNotNullParameter(airlineName, "airlineName");
        Intrinsics.checkNotNullParameter(arrivalPlace, "arrivalPlace");
        Intrinsics.checkNotNullParameter(departurePlace, "departurePlace");
        Intrinsics.checkNotNullParameter(flightNo, "flightNo");
        Intrinsics.checkNotNullParameter(scheduledArrivalDateTime, "scheduledArrivalDateTime");
        Intrinsics.checkNotNullParameter(scheduledDepartureDateTime, "scheduledDepartureDateTime");
        Intrinsics.checkNotNullParameter(tripIncidentReasonType, "tripIncidentReasonType");
        Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");

        this.actualArrivalDateTime = actualArrivalDateTime;
        this.actualDepartureDateTime = actualDepartureDateTime;
        this.airlineName = airlineName;
        this.arrivalPlace = arrivalPlace;
        this.departurePlace = departurePlace;
        this.flightNo = flightNo;
        this.scheduledArrivalDateTime = scheduledArrivalDateTime;
        this.scheduledDepartureDateTime = scheduledDepartureDateTime;
        this.tripIncidentReasonType = tripIncidentReasonType;
        this.claimDetails = claimDetails;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public ClaimTravelDelayOccurrenceCreateRequest(LocalDateTime actualArrivalDateTime, LocalDateTime actualDepartureDateTime,
            String airlineName, String arrivalPlace, String departurePlace, String flightNo,
            LocalDateTime scheduledArrivalDateTime, LocalDateTime scheduledDepartureDateTime, String tripIncidentReasonType,
            List claimDetails, int mask, DefaultConstructorMarker constructorMarker) {
        // Example: mask = 4 | 32 = 36 gives an empty airlineName and flightNo and keeps the other
        // arguments. Each defaulted time calls LocalDateTime.now() separately, so two defaulted
        // times can differ slightly. The result still passes through the checking constructor, so
        // a null tripIncidentReasonType throws there.
        this((mask & 1) != 0 ? LocalDateTime.now() : actualArrivalDateTime,
                (mask & 2) != 0 ? LocalDateTime.now() : actualDepartureDateTime,
                (mask & 4) != 0 ? "" : airlineName,
                (mask & 8) != 0 ? "" : arrivalPlace,
                (mask & 16) != 0 ? "" : departurePlace,
                (mask & 32) != 0 ? "" : flightNo,
                (mask & 64) != 0 ? LocalDateTime.now() : scheduledArrivalDateTime,
                (mask & 128) != 0 ? LocalDateTime.now() : scheduledDepartureDateTime,
                tripIncidentReasonType,
                (mask & 512) != 0 ? CollectionsKt.emptyList() : claimDetails);
    }

    public final LocalDateTime getActualArrivalDateTime() {
        return actualArrivalDateTime;
    }

    public final LocalDateTime getActualDepartureDateTime() {
        return actualDepartureDateTime;
    }

    public final String getAirlineName() {
        return airlineName;
    }

    public final String getArrivalPlace() {
        return arrivalPlace;
    }

    public final String getDeparturePlace() {
        return departurePlace;
    }

    public final String getFlightNo() {
        return flightNo;
    }

    public final LocalDateTime getScheduledArrivalDateTime() {
        return scheduledArrivalDateTime;
    }

    public final LocalDateTime getScheduledDepartureDateTime() {
        return scheduledDepartureDateTime;
    }

    public final String getTripIncidentReasonType() {
        return tripIncidentReasonType;
    }

    public final List<ClaimDetail> getClaimDetails() {
        return claimDetails;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ClaimTravelDelayOccurrenceCreateRequest)) {
            return false;
        }

        ClaimTravelDelayOccurrenceCreateRequest request = (ClaimTravelDelayOccurrenceCreateRequest) object;

        // Compares all ten properties in declaration order and returns at the first difference.
        // The list comparison uses List.equals, so element order and count matter.
        if (!Intrinsics.areEqual(this.actualArrivalDateTime, request.actualArrivalDateTime))
            return false;
        if (!Intrinsics.areEqual(this.actualDepartureDateTime, request.actualDepartureDateTime))
            return false;
        if (!Intrinsics.areEqual(this.airlineName, request.airlineName))
            return false;
        if (!Intrinsics.areEqual(this.arrivalPlace, request.arrivalPlace))
            return false;
        if (!Intrinsics.areEqual(this.departurePlace, request.departurePlace))
            return false;
        if (!Intrinsics.areEqual(this.flightNo, request.flightNo))
            return false;
        if (!Intrinsics.areEqual(this.scheduledArrivalDateTime, request.scheduledArrivalDateTime))
            return false;
        if (!Intrinsics.areEqual(this.scheduledDepartureDateTime, request.scheduledDepartureDateTime))
            return false;
        if (!Intrinsics.areEqual(this.tripIncidentReasonType, request.tripIncidentReasonType))
            return false;
        return Intrinsics.areEqual(this.claimDetails, request.claimDetails);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same ten properties that equals compares, which keeps
        // equal objects at equal hashes. Integer overflow wraps silently. Each field's hashCode is
        // called directly, so a null field would throw here.
        int result2 = this.actualArrivalDateTime.hashCode();
        result2 = result2 * 31 + this.actualDepartureDateTime.hashCode();
        result2 = result2 * 31 + this.airlineName.hashCode();
        result2 = result2 * 31 + this.arrivalPlace.hashCode();
        result2 = result2 * 31 + this.departurePlace.hashCode();
        result2 = result2 * 31 + this.flightNo.hashCode();
        result2 = result2 * 31 + this.scheduledArrivalDateTime.hashCode();
        result2 = result2 * 31 + this.scheduledDepartureDateTime.hashCode();
        result2 = result2 * 31 + this.tripIncidentReasonType.hashCode();
        return result2 * 31 + this.claimDetails.hashCode();
    }

    @Override
    public String toString() {
        // Prints every property, including the whole claimDetails list through its own toString.
        return "ClaimTravelDelayOccurrenceCreateRequest(actualArrivalDateTime=" + this.actualArrivalDateTime + ", actualDepartureDateTime=" + this.actualDepartureDateTime + ", airlineName=" + this.airlineName + ", arrivalPlace=" + this.arrivalPlace + ", departurePlace=" + this.departurePlace + ", flightNo=" + this.flightNo + ", scheduledArrivalDateTime=" + this.scheduledArrivalDateTime + ", scheduledDepartureDateTime=" + this.scheduledDepartureDateTime + ", tripIncidentReasonType=" + this.tripIncidentReasonType + ", claimDetails=" + this.claimDetails + ")";
    }

    public static final class $serializer implements GeneratedSerializer<ClaimTravelDelayOccurrenceCreateRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned first because the descriptor constructor takes it as its
            // generated serializer. The count 10 must match the addElement calls below.
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.pelmero.hlinsurance.domain.claim.occurrence.travel.delay.ClaimTravelDelayOccurrenceCreateRequest",
                    INSTANCE, 10);
            // These serial names are the wire keys and are used exactly as written, including
            // "ActualArrivaleDateTime" for element 0. The true flag marks an element optional, so
            // element 8 is the only required one.
            pluginDescriptor.addElement("ActualArrivaleDateTime", true);
            pluginDescriptor.addElement("ActualDepartureDateTime", true);
            pluginDescriptor.addElement("AirlineName", true);
            pluginDescriptor.addElement("ArrivalPlace", true);
            pluginDescriptor.addElement("DeparturePlace", true);
            pluginDescriptor.addElement("FlightNo", true);
            pluginDescriptor.addElement("ScheduledArrivalDateTime", true);
            pluginDescriptor.addElement("ScheduledDepartureDateTime", true);
            pluginDescriptor.addElement("TripIncidentReasonType", false);
            pluginDescriptor.addElement("ClaimDetails", true);
            descriptor = pluginDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The serializers are listed by element index: four date-times use
            // LocalDateTimeIsoSerializer, five strings use StringSerializer, and element 9 wraps
            // ClaimDetail's serializer in an ArrayListSerializer.
            return new KSerializer[]{LocalDateTimeIsoSerializer.INSTANCE, LocalDateTimeIsoSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LocalDateTimeIsoSerializer.INSTANCE, LocalDateTimeIsoSerializer.INSTANCE, StringSerializer.INSTANCE, new ArrayListSerializer(ClaimDetail.$serializer.INSTANCE)};
        }

        @Override
        public ClaimTravelDelayOccurrenceCreateRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder inputDecoder = decoder.beginStructure(descriptor);

            int complete = 1;
            int initSerializationFlag = 0;
            // These locals hold decoded values until construction. Any element that never arrives
            // stays null and is replaced by its default in the marker constructor.
            Object object = null;
            Object object3 = null;
            String s = null;
            String s2 = null;
            String s3 = null;
            String s4 = null;
            Object object5 = null;
            Object object6 = null;
            String s7 = null;
            Object object7 = null;

            boolean shouldDecodeElementsCompletely = inputDecoder.decodeSequentially();
            // In sequential mode the format supplies every element in index order, so all ten are
            // read directly without decodeElementIndex.
            if (shouldDecodeElementsCompletely) {
                object = inputDecoder.decodeSerializableElement(this.getDescriptor(), 0, LocalDateTimeIsoSerializer.INSTANCE, null);

                object3 = inputDecoder.decodeSerializableElement(this.getDescriptor(), 1, LocalDateTimeIsoSerializer.INSTANCE, null);

                s = inputDecoder.decodeStringElement(this.getDescriptor(), 2);

                s2 = inputDecoder.decodeStringElement(this.getDescriptor(), 3);

                s3 = inputDecoder.decodeStringElement(this.getDescriptor(), 4);

                s4 = inputDecoder.decodeStringElement(this.getDescriptor(), 5);

                object5 = inputDecoder.decodeSerializableElement(this.getDescriptor(), 6, LocalDateTimeIsoSerializer.INSTANCE, null);

                object6 = inputDecoder.decodeSerializableElement(this.getDescriptor(), 7, LocalDateTimeIsoSerializer.INSTANCE, null);

                s7 = inputDecoder.decodeStringElement(this.getDescriptor(), 8);

                object7 = inputDecoder.decodeSerializableElement(this.getDescriptor(), 9, new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), null);
                // 1023 is 2^10 - 1, setting bits 1 through 512 to mark all ten elements present.
                initSerializationFlag = 1023;
            } else {
                // In keyed mode the format yields indexes in any order until DECODE_DONE, and each
                // case ORs in its bit. Example: a payload with only keys for indexes 8 and 2 ends
                // with 256 | 4 = 260. Repeated date-time or list elements pass the earlier value
                // back as previousValue; repeated strings overwrite.
                while (complete != 0) {
                    int n4 = inputDecoder.decodeElementIndex(this.getDescriptor());
                    switch (n4) {
                        case CompositeDecoder.DECODE_DONE: {
                            complete = 0;
                            break;
                        }
                        case 0: {
                            object = inputDecoder.decodeSerializableElement(this.getDescriptor(), 0, LocalDateTimeIsoSerializer.INSTANCE, object);
                            initSerializationFlag |= 1;
                            break;
                        }
                        case 1: {
                            object3 = inputDecoder.decodeSerializableElement(this.getDescriptor(), 1, LocalDateTimeIsoSerializer.INSTANCE, object3);
                            initSerializationFlag |= 2;
                            break;
                        }
                        case 2: {
                            s = inputDecoder.decodeStringElement(this.getDescriptor(), 2);
                            initSerializationFlag |= 4;
                            break;
                        }
                        case 3: {
                            s2 = inputDecoder.decodeStringElement(this.getDescriptor(), 3);
                            initSerializationFlag |= 8;
                            break;
                        }
                        case 4: {
                            s3 = inputDecoder.decodeStringElement(this.getDescriptor(), 4);
                            initSerializationFlag |= 16;
                            break;
                        }
                        case 5: {
                            s4 = inputDecoder.decodeStringElement(this.getDescriptor(), 5);
                            initSerializationFlag |= 32;
                            break;
                        }
                        case 6: {
                            object5 = inputDecoder.decodeSerializableElement(this.getDescriptor(), 6, LocalDateTimeIsoSerializer.INSTANCE, object5);
                            initSerializationFlag |= 64;
                            break;
                        }
                        case 7: {
                            object6 = inputDecoder.decodeSerializableElement(this.getDescriptor(), 7, LocalDateTimeIsoSerializer.INSTANCE, object6);
                            initSerializationFlag |= 128;
                            break;
                        }
                        case 8: {
                            s7 = inputDecoder.decodeStringElement(this.getDescriptor(), 8);
                            initSerializationFlag |= 256;
                            break;
                        }
                        case 9: {
                            object7 = inputDecoder.decodeSerializableElement(this.getDescriptor(), 9, new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), object7);
                            initSerializationFlag |= 512;
                            break;
                        }
                        // An index outside 0 to 9 throws UnknownFieldException.
                        default: {
                            throw new UnknownFieldException(n4);
                        }
                    }
                }
            }

            inputDecoder.endStructure(descriptor);
            // The bitmask comes first so the marker constructor can reject a missing reason type
            // and default absent properties. Null locals cast without error and are replaced
            // there.
            return new ClaimTravelDelayOccurrenceCreateRequest(initSerializationFlag, (LocalDateTime) object, (LocalDateTime) object3, s, s2, s3, s4, (LocalDateTime) object5, (LocalDateTime) object6, s7, (List<ClaimDetail>) object7, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ClaimTravelDelayOccurrenceCreateRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder outputEncoder = encoder.beginStructure(descriptor);

            // write$Self holds the rules for skipping default values. It runs between
            // beginStructure and endStructure, so the skipped elements still sit inside one
            // encoded object.
            ClaimTravelDelayOccurrenceCreateRequest.write$Self(value, outputEncoder, descriptor);
            outputEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private $serializer() {
        }

    }

    public static final Companion Companion;

    static {
        Companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Returns the shared $serializer singleton, so every lookup reuses one descriptor.
         */
        public final KSerializer<ClaimTravelDelayOccurrenceCreateRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Properties still holding their default value are skipped unless the encoder asks for defaults.
    public static final void write$Self(ClaimTravelDelayOccurrenceCreateRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        boolean shouldWriteDefaultValueForField = output.shouldEncodeElementDefault(serialDesc, 0);

        // A value equal to LocalDateTime.now() is left out of the output. On decoding, the clear bit restores
        // that same value, so the round trip holds.
        if (shouldWriteDefaultValueForField || !Intrinsics.areEqual(self.actualArrivalDateTime, LocalDateTime.now())) {
            output.encodeSerializableElement(serialDesc, 0, LocalDateTimeIsoSerializer.INSTANCE, self.actualArrivalDateTime);
        }

        boolean shouldWriteDefaultValueForField2 = output.shouldEncodeElementDefault(serialDesc, 1);
        if (shouldWriteDefaultValueForField2 || !Intrinsics.areEqual(self.actualDepartureDateTime, LocalDateTime.now())) {
            output.encodeSerializableElement(serialDesc, 1, LocalDateTimeIsoSerializer.INSTANCE, self.actualDepartureDateTime);
        }

        boolean shouldWriteDefaultValueForField3 = output.shouldEncodeElementDefault(serialDesc, 2);
        // Example: an airlineName of "" is left out unless defaults are requested, while any
        // non-empty name is written. On decoding, the clear bit 4 restores "".
        if (shouldWriteDefaultValueForField3 || !Intrinsics.areEqual(self.airlineName, "")) {
            output.encodeStringElement(serialDesc, 2, self.airlineName);
        }

        boolean shouldWriteDefaultValueForField4 = output.shouldEncodeElementDefault(serialDesc, 3);
        if (shouldWriteDefaultValueForField4 || !Intrinsics.areEqual(self.arrivalPlace, "")) {
            output.encodeStringElement(serialDesc, 3, self.arrivalPlace);
        }

        boolean shouldWriteDefaultValueForField5 = output.shouldEncodeElementDefault(serialDesc, 4);
        if (shouldWriteDefaultValueForField5 || !Intrinsics.areEqual(self.departurePlace, "")) {
            output.encodeStringElement(serialDesc, 4, self.departurePlace);
        }

        boolean shouldWriteDefaultValueForField6 = output.shouldEncodeElementDefault(serialDesc, 5);
        if (shouldWriteDefaultValueForField6 || !Intrinsics.areEqual(self.flightNo, "")) {
            output.encodeStringElement(serialDesc, 5, self.flightNo);
        }

        boolean shouldWriteDefaultValueForField7 = output.shouldEncodeElementDefault(serialDesc, 6);
        if (shouldWriteDefaultValueForField7 || !Intrinsics.areEqual(self.scheduledArrivalDateTime, LocalDateTime.now())) {
            output.encodeSerializableElement(serialDesc, 6, LocalDateTimeIsoSerializer.INSTANCE, self.scheduledArrivalDateTime);
        }

        boolean shouldWriteDefaultValueForField8 = output.shouldEncodeElementDefault(serialDesc, 7);
        if (shouldWriteDefaultValueForField8 || !Intrinsics.areEqual(self.scheduledDepartureDateTime, LocalDateTime.now())) {
            output.encodeSerializableElement(serialDesc, 7, LocalDateTimeIsoSerializer.INSTANCE, self.scheduledDepartureDateTime);
        }

        // Element 8 is written unconditionally because it is required and has no default to
        // compare against.
        output.encodeStringElement(serialDesc, 8, self.tripIncidentReasonType);
        boolean shouldWriteDefaultValueForField9 = output.shouldEncodeElementDefault(serialDesc, 9);

        // Uses list equality, so any empty list counts as the default and is skipped, not just the
        // shared empty-list instance.
        if (shouldWriteDefaultValueForField9 || !Intrinsics.areEqual(self.claimDetails, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 9, new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), self.claimDetails);
        }

    }

    // Used by the generated serializer; each bit of seen tells whether the matching property was present.
    public ClaimTravelDelayOccurrenceCreateRequest(
                                           int seen,
                                           LocalDateTime actualArrivalDateTime,
                                           LocalDateTime actualDepartureDateTime,
                                           String airlineName,
                                           String arrivalPlace,
                                           String departurePlace,
                                           String flightNo,
                                           LocalDateTime scheduledArrivalDateTime,
                                           LocalDateTime scheduledDepartureDateTime,
                                           String tripIncidentReasonType,
                                           List<ClaimDetail> claimDetails,
                                           SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // Example: a payload carrying only TripIncidentReasonType gives seen = 256 and passes, with
        // the other nine properties defaulted. A seen of 255 throws, because bit 256 is clear.
        if ((256 & seen) != 256) {
            PluginExceptionsKt.throwMissingFieldException(seen, 256, ClaimTravelDelayOccurrenceCreateRequest.$serializer.INSTANCE.getDescriptor());
        }
        // Each absent optional element receives its default here instead of the null passed in.
        // Defaulted times read the clock at construction, so decoding the same payload twice can
        // yield different times.
        if ((seen & 1) == 0) {
            actualArrivalDateTime = LocalDateTime.now();
        }
        this.actualArrivalDateTime = actualArrivalDateTime;
        if ((seen & 2) == 0) {
            actualDepartureDateTime = LocalDateTime.now();

        }
        this.actualDepartureDateTime = actualDepartureDateTime;
        if ((seen & 4) == 0) {
            airlineName = "";
        }
        this.airlineName = airlineName;
        if ((seen & 8) == 0) {
            arrivalPlace = "";
        }
        this.arrivalPlace = arrivalPlace;
        if ((seen & 16) == 0) {
            departurePlace = "";
        }
        this.departurePlace = departurePlace;
        if ((seen & 32) == 0) {
            flightNo = "";
        }
        this.flightNo = flightNo;
        if ((seen & 64) == 0) {
            scheduledArrivalDateTime = LocalDateTime.now();
        }
        this.scheduledArrivalDateTime = scheduledArrivalDateTime;
        if ((seen & 128) == 0) {
            scheduledDepartureDateTime = LocalDateTime.now();
        }
        this.scheduledDepartureDateTime = scheduledDepartureDateTime;
        // Assigned as received, after the check above has required bit 256.
        this.tripIncidentReasonType = tripIncidentReasonType;
        if ((512 & seen) == 0) {
            claimDetails = CollectionsKt.emptyList();
        }
        this.claimDetails = claimDetails;
    }

    /**
     * Builds a new instance through the checking constructor, so null arguments throw as in direct
     * construction. The given list reference is stored as is.
     */
    public final ClaimTravelDelayOccurrenceCreateRequest copy(LocalDateTime actualArrivalDateTime, LocalDateTime actualDepartureDateTime,
            String airlineName, String arrivalPlace, String departurePlace, String flightNo,
            LocalDateTime scheduledArrivalDateTime, LocalDateTime scheduledDepartureDateTime, String tripIncidentReasonType,
            List<ClaimDetail> claimDetails) {
        Intrinsics.checkNotNullParameter(actualArrivalDateTime, "actualArrivalDateTime");
        Intrinsics.checkNotNullParameter(actualDepartureDateTime, "actualDepartureDateTime");
        Intrinsics.checkNotNullParameter(airlineName, "airlineName");
        Intrinsics.checkNotNullParameter(arrivalPlace, "arrivalPlace");
        Intrinsics.checkNotNullParameter(departurePlace, "departurePlace");
        Intrinsics.checkNotNullParameter(flightNo, "flightNo");
        Intrinsics.checkNotNullParameter(scheduledArrivalDateTime, "scheduledArrivalDateTime");
        Intrinsics.checkNotNullParameter(scheduledDepartureDateTime, "scheduledDepartureDateTime");
        Intrinsics.checkNotNullParameter(tripIncidentReasonType, "tripIncidentReasonType");
        Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
        return new ClaimTravelDelayOccurrenceCreateRequest(actualArrivalDateTime, actualDepartureDateTime, airlineName,
                arrivalPlace, departurePlace, flightNo, scheduledArrivalDateTime, scheduledDepartureDateTime,
                tripIncidentReasonType, claimDetails);
    }

    // Each bit set in n keeps the current value of the matching property instead of the argument.
    public static ClaimTravelDelayOccurrenceCreateRequest copyWithDefaults(ClaimTravelDelayOccurrenceCreateRequest request, LocalDateTime actualArrivalDateTime, LocalDateTime actualDepartureDateTime, String airlineName, String arrivalPlace, String departurePlace, String flightNo, LocalDateTime scheduledArrivalDateTime, LocalDateTime scheduledDepartureDateTime, String tripIncidentReasonType, List claimDetails, int n, Object object) {
        // Example: n = 256 | 512 = 768 keeps the current reason type and claim details and takes
        // the other eight properties from the arguments.
        if ((n & 1) != 0) {
            actualArrivalDateTime = request.actualArrivalDateTime;
        }

        if ((n & 2) != 0) {
            actualDepartureDateTime = request.actualDepartureDateTime;
        }

        if ((n & 4) != 0) {
            airlineName = request.airlineName;
        }

        if ((n & 8) != 0) {
            arrivalPlace = request.arrivalPlace;
        }

        if ((n & 16) != 0) {
            departurePlace = request.departurePlace;
        }

        if ((n & 32) != 0) {
            flightNo = request.flightNo;
        }

        if ((n & 64) != 0) {
            scheduledArrivalDateTime = request.scheduledArrivalDateTime;
        }

        if ((n & 128) != 0) {
            scheduledDepartureDateTime = request.scheduledDepartureDateTime;
        }

        if ((n & 256) != 0) {
            tripIncidentReasonType = request.tripIncidentReasonType;
        }

        if ((n & 512) != 0) {
            claimDetails = request.claimDetails;
        }

        // The merged values go through copy, so kept and replaced properties pass the same null
        // checks.
        return request.copy(actualArrivalDateTime, actualDepartureDateTime, airlineName, arrivalPlace, departurePlace, flightNo, scheduledArrivalDateTime, scheduledDepartureDateTime, tripIncidentReasonType, claimDetails);
    }
}
