/*
 * Holds the six fields of a travel burglary occurrence create request and converts it to and from
 * kotlinx.serialization formats. Decoding goes through $serializer.deserialize, which records the
 * keys that arrived in a bitmask and passes it to the seen-mask constructor, so absent fields take
 * their defaults. Encoding goes through serialize into the static write, which leaves out fields
 * still equal to those defaults. The decoder, both mask constructors and copy$default share one
 * bit order: 1 claimDetails, 2 coveredByOtherInsurance, 4 description, 8 occurDateTime, 16 place,
 * 32 policeReport. Companion.serializer returns the single $serializer instance.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary;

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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.serial.LocalDateTimeIsoSerializer;

/**
 * Request to create a travel burglary occurrence. Every field is optional on the wire. A missing
 * field takes its default: empty list, null, "", LocalDateTime.now(), "", null.
 */
@kotlinx.serialization.Serializable
public final class ClaimTravelBurglaryOccurrenceCreateRequest implements Serializable {
    /**
     * Static entry point, so callers can get the serializer through Companion.serializer() without
     * naming $serializer.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Non-null on every shown path: the public constructors reject null, and decoding falls back
     * to an empty list.
     */
    private final List<ClaimDetail> claimDetails;
    /**
     * One of the two nullable fields, together with policeReport; null is both a legal value and
     * the default.
     */
    private final CoveredByOtherInsurance coveredByOtherInsurance;
    private final String description;
    /**
     * Only this field has a default that changes with time, so two instances built from the same
     * input at different moments can differ here.
     */
    private final LocalDateTime occurDateTime;
    private final String place;
    private final PoliceReport policeReport;

    /**
     * Single stateless serializer, created once in the static block and shared through INSTANCE
     * and Companion.serializer().
     */
    public static final class $serializer implements GeneratedSerializer<ClaimTravelBurglaryOccurrenceCreateRequest> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // The descriptor holds exactly six elements, and its index order must stay in step
            // with childSerializers, the deserialize switch, the seen bits and write; reordering
            // any one of these alone would mix up fields.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.ClaimTravelBurglaryOccurrenceCreateRequest", serializer, 6);
            // The wire keys are capitalised and differ from the Java field names. The true flag
            // marks each element optional, so an absent key is not reported as missing.
            serialDescriptor.addElement("ClaimDetails", true);
            serialDescriptor.addElement("CoveredByOtherInsurance", true);
            serialDescriptor.addElement("Description", true);
            serialDescriptor.addElement("OccurDateTime", true);
            serialDescriptor.addElement("Place", true);
            serialDescriptor.addElement("PoliceReport", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entries follow element index 0 to 5. Indices 1 and 5 are wrapped as nullable so that
            // an explicit null on the wire decodes without error.
            return new KSerializer[]{new ArrayListSerializer(ClaimDetail.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(CoveredByOtherInsurance.$serializer.INSTANCE), StringSerializer.INSTANCE, LocalDateTimeIsoSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(PoliceReport.$serializer.INSTANCE)};
        }

        @Override
        public ClaimTravelBurglaryOccurrenceCreateRequest deserialize(Decoder decoder) {
            // Bitmask of the elements actually decoded, bit n for element n; the seen-mask
            // constructor reads it to decide which defaults to apply.
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            // Every beginStructure here is matched by the endStructure below, once all elements
            // have been read.
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Object claimDetails = null;
            Object coveredByOtherInsurance;
            String description;
            Object occurDateTime;
            String place;
            Object policeReport;
            // When the format promises all elements in index order, each one is read directly,
            // with no index lookups.
            if(compositeDecoder.decodeSequentially()) {
                claimDetails = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer(ClaimDetail.$serializer.INSTANCE), null);
                coveredByOtherInsurance = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, CoveredByOtherInsurance.$serializer.INSTANCE, null);
                description = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                occurDateTime = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, LocalDateTimeIsoSerializer.INSTANCE, null);
                place = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                policeReport = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, PoliceReport.$serializer.INSTANCE, null);
                // 63 is 0b111111, all six bits, so the constructor keeps every decoded value and
                // applies no defaults.
                seen = 63;
            } else {
                // A local left null here means its key never appeared, and its seen bit stays
                // clear so the constructor replaces it with the default.
                coveredByOtherInsurance = null;
                description = null;
                occurDateTime = null;
                place = null;
                policeReport = null;
                boolean reading = true;
                seen = 0;
                while(reading) {
                    // Returns the next element index present in the input, or DECODE_DONE when the
                    // structure ends; keys may arrive in any order.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE: {
                            reading = false;
                            break;
                        }
                        case 0: {
                            // Any value already decoded for this element is passed back as the
                            // previous value, for the case where the same key appears more than
                            // once.
                            claimDetails = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer(ClaimDetail.$serializer.INSTANCE), claimDetails);
                            // Sets bit 0 so the constructor keeps the decoded list instead of the
                            // empty default.
                            seen |= 1;
                            break;
                        }
                        case 1: {
                            coveredByOtherInsurance = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, CoveredByOtherInsurance.$serializer.INSTANCE, coveredByOtherInsurance);
                            seen |= 2;
                            break;
                        }
                        case 2: {
                            description = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            seen |= 4;
                            break;
                        }
                        case 3: {
                            occurDateTime = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, LocalDateTimeIsoSerializer.INSTANCE, occurDateTime);
                            seen |= 8;
                            break;
                        }
                        case 4: {
                            place = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                            seen |= 16;
                            break;
                        }
                        case 5: {
                            policeReport = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, PoliceReport.$serializer.INSTANCE, policeReport);
                            seen |= 32;
                            break;
                        }
                        default: {
                            // Any index other than DECODE_DONE and 0 to 5 stops decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Example: input with only Description and Place gives seen = 4 | 16 = 20. The
            // constructor then sets claimDetails to an empty list, coveredByOtherInsurance and
            // policeReport to null, and occurDateTime to the current time.
            return new ClaimTravelBurglaryOccurrenceCreateRequest(seen, ((List)claimDetails), ((CoveredByOtherInsurance)coveredByOtherInsurance), description, ((LocalDateTime)occurDateTime), place, ((PoliceReport)policeReport), null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ClaimTravelBurglaryOccurrenceCreateRequest claimTravelBurglaryOccurrenceCreateRequest) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(claimTravelBurglaryOccurrenceCreateRequest, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            ClaimTravelBurglaryOccurrenceCreateRequest.write(claimTravelBurglaryOccurrenceCreateRequest, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * The public constructor takes only a DefaultConstructorMarker and delegates to the private
     * one; the static Companion field is built through it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<ClaimTravelBurglaryOccurrenceCreateRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Mask 63 sets all six bits, so every field takes its default, and occurDateTime becomes the
     * time of this call.
     */
    public ClaimTravelBurglaryOccurrenceCreateRequest() {
        this(null, null, null, null, null, null, 63, null);
    }

    // Used by the generated serializer; fields missing from the input take their defaults.
    public ClaimTravelBurglaryOccurrenceCreateRequest(int seen, List claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String description, LocalDateTime occurDateTime, String place, PoliceReport policeReport, SerializationConstructorMarker serializationConstructorMarker) {
        // No element is required, so the required mask is 0 and this check can never throw.
        if(((seen & 0) != 0)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
        }
        List list;
        // Each field keeps the decoded value only when its seen bit is set; otherwise it takes the
        // default, whatever was passed in.
        if(((seen & 1) == 0)) {
            list = CollectionsKt.emptyList();
        } else {
            list = claimDetails;
        }
        this.claimDetails = list;
        if(((seen & 2) == 0)) {
            this.coveredByOtherInsurance = null;
        } else {
            this.coveredByOtherInsurance = coveredByOtherInsurance;
        }
        if(((seen & 4) == 0)) {
            this.description = "";
        } else {
            this.description = description;
        }
        if(((seen & 8) == 0)) {
            // The default comes from LocalDateTime.now() at the moment of decoding, not from a stored
            // constant.
            LocalDateTime localDateTime = LocalDateTime.now();
            this.occurDateTime = localDateTime;
        } else {
            this.occurDateTime = occurDateTime;
        }
        if(((seen & 16) == 0)) {
            this.place = "";
        } else {
            this.place = place;
        }
        if(((seen & 32) == 0)) {
            this.policeReport = null;
        } else {
            this.policeReport = policeReport;
        }
    }

    /**
     * Enforces non-null for the list, both strings and occurDateTime; coveredByOtherInsurance and
     * policeReport may be null.
     */
    public ClaimTravelBurglaryOccurrenceCreateRequest(List<ClaimDetail> claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String description, LocalDateTime occurDateTime, String place, PoliceReport policeReport) {
        Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(occurDateTime, "occurDateTime");
        Intrinsics.checkNotNullParameter(place, "place");
        this.claimDetails = claimDetails;
        this.coveredByOtherInsurance = coveredByOtherInsurance;
        this.description = description;
        this.occurDateTime = occurDateTime;
        this.place = place;
        this.policeReport = policeReport;
    }

    /**
     * Bit n of mask replaces argument n with its default before the checked constructor runs.
     * Example: mask 24 (8 | 16) sets occurDateTime to now and place to "", and keeps the other
     * arguments as given.
     */
    public ClaimTravelBurglaryOccurrenceCreateRequest(List claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String description, LocalDateTime occurDateTime, String place, PoliceReport policeReport, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(((mask & 1) != 0) ? CollectionsKt.emptyList() : claimDetails,
                ((mask & 2) != 0) ? null : coveredByOtherInsurance,
                ((mask & 4) != 0) ? "" : description,
                ((mask & 8) != 0) ? LocalDateTime.now() : occurDateTime,
                ((mask & 16) != 0) ? "" : place,
                ((mask & 32) != 0) ? null : policeReport);
    }

    /**
     * Builds a new instance through the checked constructor, so the same null rules apply as for
     * direct construction.
     */
    public final ClaimTravelBurglaryOccurrenceCreateRequest copy(List<ClaimDetail> claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String description, LocalDateTime occurDateTime, String place, PoliceReport policeReport) {
        Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(occurDateTime, "occurDateTime");
        Intrinsics.checkNotNullParameter(place, "place");
        return new ClaimTravelBurglaryOccurrenceCreateRequest(claimDetails, coveredByOtherInsurance, description, occurDateTime, place, policeReport);
    }

    public final List<ClaimDetail> getClaimDetails() {
        return this.claimDetails;
    }

    public final CoveredByOtherInsurance getCoveredByOtherInsurance() {
        return this.coveredByOtherInsurance;
    }

    public final String getDescription() {
        return this.description;
    }

    public final LocalDateTime getOccurDateTime() {
        return this.occurDateTime;
    }

    public final String getPlace() {
        return this.place;
    }

    public final PoliceReport getPoliceReport() {
        return this.policeReport;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 31 (0x1F) in declaration order; the two nullable
        // fields contribute 0 when null.
        int hashCode = this.claimDetails.hashCode() * 0x1F;
        CoveredByOtherInsurance coveredByOtherInsurance = this.coveredByOtherInsurance;
        return (
                ((((((hashCode + (coveredByOtherInsurance == null ? 0 : coveredByOtherInsurance.hashCode())) * 0x1F
                        + this.description.hashCode()) * 0x1F) + this.occurDateTime.hashCode()) * 0x1F)
                        + this.place.hashCode()
        ) * 0x1F + (this.policeReport == null ? 0 : this.policeReport.hashCode()));
    }

    @Override
    public boolean equals(Object other) {
        // Compares all six fields in declaration order, using null-tolerant equality, and stops at
        // the first mismatch.
        if(this == other) {
            return true;
        }
        if(!(other instanceof ClaimTravelBurglaryOccurrenceCreateRequest)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.claimDetails, ((ClaimTravelBurglaryOccurrenceCreateRequest)other).claimDetails)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.coveredByOtherInsurance, ((ClaimTravelBurglaryOccurrenceCreateRequest)other).coveredByOtherInsurance)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.description, ((ClaimTravelBurglaryOccurrenceCreateRequest)other).description)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.occurDateTime, ((ClaimTravelBurglaryOccurrenceCreateRequest)other).occurDateTime)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.place, ((ClaimTravelBurglaryOccurrenceCreateRequest)other).place)) {
            return false;
        }
        return Intrinsics.areEqual(this.policeReport, ((ClaimTravelBurglaryOccurrenceCreateRequest)other).policeReport);
    }

    @Override
    public String toString() {
        return "ClaimTravelBurglaryOccurrenceCreateRequest(claimDetails=" + this.claimDetails + ", coveredByOtherInsurance=" + this.coveredByOtherInsurance + ", description=" + this.description + ", occurDateTime=" + this.occurDateTime + ", place=" + this.place + ", policeReport=" + this.policeReport + ")";
    }

    /**
     * Each set mask bit takes that field from request instead of the argument. Example: mask 33 (1
     * | 0x20) keeps request's claimDetails and policeReport and uses the other four arguments.
     */
    public static ClaimTravelBurglaryOccurrenceCreateRequest copy$default(ClaimTravelBurglaryOccurrenceCreateRequest request, List claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String description, LocalDateTime occurDateTime, String place, PoliceReport policeReport, int mask, Object object) {
        if(((mask & 1) != 0)) {
            claimDetails = request.claimDetails;
        }
        if(((mask & 2) != 0)) {
            coveredByOtherInsurance = request.coveredByOtherInsurance;
        }
        if(((mask & 4) != 0)) {
            description = request.description;
        }
        if(((mask & 8) != 0)) {
            occurDateTime = request.occurDateTime;
        }
        if(((mask & 16) != 0)) {
            place = request.place;
        }
        if(((mask & 0x20) != 0)) {
            policeReport = request.policeReport;
        }
        return request.copy(claimDetails, coveredByOtherInsurance, description, occurDateTime, place, policeReport);
    }

    // Fields still holding their default value are skipped unless the format asks for defaults.
    public static final void write(ClaimTravelBurglaryOccurrenceCreateRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The list is written when the format asks for defaults or when it is not equal to an
        // empty list; an empty claimDetails is otherwise left out.
        if(output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.claimDetails, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer(ClaimDetail.$serializer.INSTANCE), self.claimDetails);
        }
        // The empty branch skips a null coveredByOtherInsurance unless the format asks for
        // defaults; any non-null value is always written.
        if(!output.shouldEncodeElementDefault(serialDesc, 1) && self.coveredByOtherInsurance == null) {
        } else {
            output.encodeNullableSerializableElement(serialDesc, 1, CoveredByOtherInsurance.$serializer.INSTANCE, self.coveredByOtherInsurance);
        }
        // The empty string is this field's default, so an empty description is left out unless the
        // format asks for defaults.
        if(output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.description, "")) {
            output.encodeStringElement(serialDesc, 2, self.description);
        }
        // occurDateTime is written unless it equals the value LocalDateTime.now() returns during this call.
        // The check is made only when the format does not already ask for defaults.
        boolean z = output.shouldEncodeElementDefault(serialDesc, 3);
        if(!z) {
            LocalDateTime localDateTime = LocalDateTime.now();
            Intrinsics.checkNotNullExpressionValue(localDateTime, "now()");
            z = !Intrinsics.areEqual(self.occurDateTime, localDateTime);
        }
        if(z) {
            output.encodeSerializableElement(serialDesc, 3, LocalDateTimeIsoSerializer.INSTANCE, self.occurDateTime);
        }
        // As with description, an empty place is written only when the format asks for defaults.
        if(output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.place, "")) {
            output.encodeStringElement(serialDesc, 4, self.place);
        }
        // Returns early when policeReport is null and defaults are not wanted, so index 5 is
        // absent from the output.
        if(!output.shouldEncodeElementDefault(serialDesc, 5) && self.policeReport == null) {
            return;
        }
        output.encodeNullableSerializableElement(serialDesc, 5, PoliceReport.$serializer.INSTANCE, self.policeReport);
    }
}
