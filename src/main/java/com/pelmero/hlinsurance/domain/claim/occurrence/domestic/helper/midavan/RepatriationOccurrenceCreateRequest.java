/*
 * Holds the fields of a midavan occurrence request and converts it to and from a twelve-element
 * structured encoding through the nested $serializer. Encoding runs serialize, then writeSelf,
 * which writes the elements in descriptor order and omits an empty ClaimDetails list unless the
 * encoder asks for defaults. Decoding runs deserialize, then the seen-mask constructor, which
 * rejects input lacking any of the eleven required elements and substitutes an empty list for an
 * absent ClaimDetails. The descriptor's element order is the contract shared by writeSelf,
 * childSerializers, deserialize and every bit mask. Other code builds instances through the
 * null-checking constructor or copy.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan;

import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.DomesticHelper;

import org.threeten.bp.LocalDate;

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

import app.serial.LocalDateIsoLenientSerializer;

/**
 * A serializable request that carries the midavan occurrence fields together with an optional
 * list of claim details.
 */
@kotlinx.serialization.Serializable
public final class RepatriationOccurrenceCreateRequest implements Serializable {

    /**
     * Gives access to the generated serializer through Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Element 0 and bit 0 of every mask in this class. It is the only element the encoding may
     * omit, and it becomes the empty list when absent from decoded input.
     */
    private final List<ClaimDetail> claimDetails;

    /**
     * Element 1 (bit 0x2). It is the one field the public constructor and copy let through as
     * null, which is why hashCode, writeSelf, childSerializers and both decode paths treat it as
     * nullable.
     */
    private final CoveredByOtherInsurance coveredByOtherInsurance;

    /**
     * Elements 2 to 5 (bits 0x4 to 0x20) are plain strings written with encodeStringElement. The
     * public constructor rejects only null, so an empty string passes every check.
     */
    private final String description;

    private final String diagnosis;

    private final String doctorContact;

    private final String doctorName;

    /**
     * Element 6 (bit 0x40), encoded through whatever serializer DomesticHelper's Companion
     * returns, rather than a fixed instance.
     */
    private final DomesticHelper domesticHelper;

    /**
     * Elements 7, 8, 9 and 11 are dates handled by LocalDateIsoLenientSerializer. Their bits are
     * 0x80, 0x100, 0x200 and 0x800, because place takes index 10 between the last two.
     */
    private final LocalDate employmentTerminationDate;

    private final LocalDate immigrationNoticeDate;

    /**
     * Typed as LocalDate despite its name, so it holds a calendar date with no time of day.
     */
    private final LocalDate occurDateTime;

    /**
     * Element 10 (bit 0x400), the only string among the trailing date elements.
     */
    private final String place;

    private final LocalDate midavanDate;

    /**
     * Used by the generated serializer; every element except ClaimDetails is required.
     */
    public RepatriationOccurrenceCreateRequest(int seen1, List<ClaimDetail> claimDetails,
            CoveredByOtherInsurance coveredByOtherInsurance, String description, String diagnosis,
            String doctorContact, String doctorName, DomesticHelper domesticHelper, LocalDate employmentTerminationDate,
            LocalDate immigrationNoticeDate, LocalDate occurDateTime, String place, LocalDate midavanDate,
            SerializationConstructorMarker serializationConstructorMarker) {
        // The mask 0xffe (4094) covers bits 1 to 11, one per required element; bit 0 is
        // ClaimDetails and is left out because that element is optional. For example, seen1 =
        // 0xffe passes and leaves the list empty, while seen1 = 0xdfe (bit 0x200, OccurDateTime,
        // unset) throws and names the missing element from the descriptor.
        if (4094 != (seen1 & 0xffe)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 4094, $serializer.INSTANCE.getDescriptor());
        }
        // An absent ClaimDetails becomes the empty list, the same value writeSelf compares against
        // when it decides to skip the element, so a skipped list decodes back to an equal request.
        if ((seen1 & 1) == 0) {
            this.claimDetails = CollectionsKt.emptyList();
        } else {
            // When bit 0 is set the decoded list is stored as it is, including when it is empty.
            this.claimDetails = claimDetails;
        }
        // None of these fields is null-checked here. The mask test is the only guard, and
        // coveredByOtherInsurance may arrive as null because element 1 is decoded as nullable.
        this.coveredByOtherInsurance = coveredByOtherInsurance;
        this.description = description;
        this.diagnosis = diagnosis;
        this.doctorContact = doctorContact;
        this.doctorName = doctorName;
        this.domesticHelper = domesticHelper;
        this.employmentTerminationDate = employmentTerminationDate;
        this.immigrationNoticeDate = immigrationNoticeDate;
        this.occurDateTime = occurDateTime;
        this.place = place;
        this.midavanDate = midavanDate;
    }

    /**
     * Takes every field directly; only coveredByOtherInsurance may be null.
     */
    public RepatriationOccurrenceCreateRequest(List<ClaimDetail> claimDetails,
            CoveredByOtherInsurance coveredByOtherInsurance, String description, String diagnosis,
            String doctorContact, String doctorName, DomesticHelper domesticHelper, LocalDate employmentTerminationDate,
            LocalDate immigrationNoticeDate, LocalDate occurDateTime, String place, LocalDate midavanDate) {
        // coveredByOtherInsurance is the only parameter left unchecked, so it is the only field
        // that may be null. Every other argument throws here if it is null.
        Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(diagnosis, "diagnosis");
        Intrinsics.checkNotNullParameter(doctorContact, "doctorContact");
        Intrinsics.checkNotNullParameter(doctorName, "doctorName");
        Intrinsics.checkNotNullParameter(domesticHelper, "domesticHelper");
        Intrinsics.checkNotNullParameter(employmentTerminationDate, "employmentTerminationDate");
        Intrinsics.checkNotNullParameter(immigrationNoticeDate, "immigrationNoticeDate");
        Intrinsics.checkNotNullParameter(occurDateTime, "occurDateTime");
        Intrinsics.checkNotNullParameter(place, "place");
        Intrinsics.checkNotNullParameter(midavanDate, "midavanDate");
        // The list is stored by reference, not copied, so later changes to a mutable list passed
        // in show through getClaimDetails, equals and hashCode.
        this.claimDetails = claimDetails;
        this.coveredByOtherInsurance = coveredByOtherInsurance;
        this.description = description;
        this.diagnosis = diagnosis;
        this.doctorContact = doctorContact;
        this.doctorName = doctorName;
        this.domesticHelper = domesticHelper;
        this.employmentTerminationDate = employmentTerminationDate;
        this.immigrationNoticeDate = immigrationNoticeDate;
        this.occurDateTime = occurDateTime;
        this.place = place;
        this.midavanDate = midavanDate;
    }

    /**
     * Bit 0 of the mask selects an empty claim detail list.
     */
    public RepatriationOccurrenceCreateRequest(List<ClaimDetail> claimDetails,
            CoveredByOtherInsurance coveredByOtherInsurance, String description, String diagnosis,
            String doctorContact, String doctorName, DomesticHelper domesticHelper, LocalDate employmentTerminationDate,
            LocalDate immigrationNoticeDate, LocalDate occurDateTime, String place, LocalDate midavanDate, int mask,
            DefaultConstructorMarker marker) {
        // Only bit 0 is honoured; every other argument is passed through unchanged and is still
        // null-checked by the primary constructor.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : claimDetails, coveredByOtherInsurance, description,
                diagnosis, doctorContact, doctorName, domesticHelper, employmentTerminationDate,
                immigrationNoticeDate, occurDateTime, place, midavanDate);
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<ClaimDetail> getClaimDetails() {
        return claimDetails;
    }

    /**
     * May return null; callers must handle that case.
     */
    public final CoveredByOtherInsurance getCoveredByOtherInsurance() {
        return coveredByOtherInsurance;
    }

    public final String getDescription() {
        return description;
    }

    public final String getDiagnosis() {
        return diagnosis;
    }

    public final String getDoctorContact() {
        return doctorContact;
    }

    public final String getDoctorName() {
        return doctorName;
    }

    public final DomesticHelper getDomesticHelper() {
        return domesticHelper;
    }

    public final LocalDate getEmploymentTerminationDate() {
        return employmentTerminationDate;
    }

    public final LocalDate getImmigrationNoticeDate() {
        return immigrationNoticeDate;
    }

    public final LocalDate getOccurDateTime() {
        return occurDateTime;
    }

    public final String getPlace() {
        return place;
    }

    public final LocalDate getMidavanDate() {
        return midavanDate;
    }

    @Override
    public int hashCode() {
        // The fields are combined in declaration order with multiplier 31. coveredByOtherInsurance
        // contributes 0 when it is null; the other fields are non-null because of the constructor
        // checks.
        int result = claimDetails.hashCode() * 31;
        // Example: an empty claimDetails list hashes to 1 under the List contract, so result is 31
        // before coveredByOtherInsurance is added.
        CoveredByOtherInsurance covered = this.coveredByOtherInsurance;
        // Each step multiplies the running total by 31 in int arithmetic, so large values wrap
        // around; the result only needs to agree with equals.
        return ((((((((((result + (covered == null ? 0 : covered.hashCode())) * 31 + description.hashCode()) * 31
                + diagnosis.hashCode()) * 31 + doctorContact.hashCode()) * 31 + doctorName.hashCode()) * 31
                + domesticHelper.hashCode()) * 31 + employmentTerminationDate.hashCode()) * 31
                + immigrationNoticeDate.hashCode()) * 31 + occurDateTime.hashCode()) * 31 + place.hashCode()) * 31
                + midavanDate.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this instanceof test is equivalent to an exact class check.
        if (!(other instanceof RepatriationOccurrenceCreateRequest)) {
            return false;
        }
        RepatriationOccurrenceCreateRequest request = (RepatriationOccurrenceCreateRequest) other;
        // The fields are compared in the same order as hashCode, so requests that are equal here
        // always hash alike.
        if (!Intrinsics.areEqual(claimDetails, request.claimDetails)) {
            // List equality is element by element and ignores the concrete list type, so
            // emptyList() and an empty ArrayList compare equal.
            return false;
        }
        // areEqual accepts null on either side, so two requests that both lack
        // coveredByOtherInsurance compare equal here.
        if (!Intrinsics.areEqual(coveredByOtherInsurance, request.coveredByOtherInsurance)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, request.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(diagnosis, request.diagnosis)) {
            return false;
        }
        if (!Intrinsics.areEqual(doctorContact, request.doctorContact)) {
            return false;
        }
        if (!Intrinsics.areEqual(doctorName, request.doctorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(domesticHelper, request.domesticHelper)) {
            return false;
        }
        if (!Intrinsics.areEqual(employmentTerminationDate, request.employmentTerminationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(immigrationNoticeDate, request.immigrationNoticeDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(occurDateTime, request.occurDateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(place, request.place)) {
            return false;
        }
        if (!Intrinsics.areEqual(midavanDate, request.midavanDate)) {
            return false;
        }
        // Reached only when all twelve fields match.
        return true;
    }

    /**
     * Applies the same null checks as the public constructor, so a copy never holds a null where
     * construction would have rejected one.
     */
    public final RepatriationOccurrenceCreateRequest copy(List<ClaimDetail> claimDetails,
            CoveredByOtherInsurance coveredByOtherInsurance, String description, String diagnosis,
            String doctorContact, String doctorName, DomesticHelper domesticHelper, LocalDate employmentTerminationDate,
            LocalDate immigrationNoticeDate, LocalDate occurDateTime, String place, LocalDate midavanDate) {
        Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(diagnosis, "diagnosis");
        Intrinsics.checkNotNullParameter(doctorContact, "doctorContact");
        Intrinsics.checkNotNullParameter(doctorName, "doctorName");
        Intrinsics.checkNotNullParameter(domesticHelper, "domesticHelper");
        Intrinsics.checkNotNullParameter(employmentTerminationDate, "employmentTerminationDate");
        Intrinsics.checkNotNullParameter(immigrationNoticeDate, "immigrationNoticeDate");
        Intrinsics.checkNotNullParameter(occurDateTime, "occurDateTime");
        Intrinsics.checkNotNullParameter(place, "place");
        Intrinsics.checkNotNullParameter(midavanDate, "midavanDate");
        // copy never reads this, so the result depends only on the arguments. copy$default is the
        // path that fills in the receiver's current values.
        return new RepatriationOccurrenceCreateRequest(claimDetails, coveredByOtherInsurance, description, diagnosis,
                doctorContact, doctorName, domesticHelper, employmentTerminationDate, immigrationNoticeDate,
                occurDateTime, place, midavanDate);
    }

    /**
     * Each set bit of the mask keeps the request's current value for that parameter.
     */
    public static RepatriationOccurrenceCreateRequest copy$default(RepatriationOccurrenceCreateRequest request,
            List<ClaimDetail> claimDetails, CoveredByOtherInsurance coveredByOtherInsurance, String description,
            String diagnosis, String doctorContact, String doctorName, DomesticHelper domesticHelper,
            LocalDate employmentTerminationDate, LocalDate immigrationNoticeDate, LocalDate occurDateTime, String place,
            LocalDate midavanDate, int mask, Object marker) {
        // Bit n of mask stands for the n-th parameter, from 0x1 for claimDetails to 0x800 for
        // midavanDate. For example, mask 0xffe keeps every current value except claimDetails,
        // which is taken from the argument.
        return request.copy((mask & 1) != 0 ? request.claimDetails : claimDetails,
                (mask & 2) != 0 ? request.coveredByOtherInsurance : coveredByOtherInsurance,
                (mask & 4) != 0 ? request.description : description,
                (mask & 8) != 0 ? request.diagnosis : diagnosis,
                (mask & 0x10) != 0 ? request.doctorContact : doctorContact,
                (mask & 0x20) != 0 ? request.doctorName : doctorName,
                (mask & 0x40) != 0 ? request.domesticHelper : domesticHelper,
                (mask & 0x80) != 0 ? request.employmentTerminationDate : employmentTerminationDate,
                (mask & 0x100) != 0 ? request.immigrationNoticeDate : immigrationNoticeDate,
                (mask & 0x200) != 0 ? request.occurDateTime : occurDateTime,
                (mask & 0x400) != 0 ? request.place : place,
                (mask & 0x800) != 0 ? request.midavanDate : midavanDate);
    }

    @Override
    public String toString() {
        // Every field is printed, and a null coveredByOtherInsurance appears as "null". The label
        // MidavanOccurrenceCreateRequest matches the last segment of the descriptor's serial name,
        // not the Java class name.
        return "MidavanOccurrenceCreateRequest(claimDetails=" + claimDetails + ", coveredByOtherInsurance="
                + coveredByOtherInsurance + ", description=" + description + ", diagnosis=" + diagnosis
                + ", doctorContact=" + doctorContact + ", doctorName=" + doctorName + ", domesticHelper="
                + domesticHelper + ", employmentTerminationDate=" + employmentTerminationDate
                + ", immigrationNoticeDate=" + immigrationNoticeDate + ", occurDateTime=" + occurDateTime
                + ", place=" + place + ", midavanDate=" + midavanDate + ")";
    }

    /**
     * Writes all elements; ClaimDetails is skipped when it is the default empty list.
     */
    public static final void writeSelf(RepatriationOccurrenceCreateRequest self, CompositeEncoder output,
            SerialDescriptor serialDesc) {
        // serialize passes the descriptor it opened the structure with; any other caller must do
        // the same so that indices 0 to 11 line up with the element names.
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // The list is written when the encoder asks for defaults or when it holds at least one
        // entry. areEqual uses List equality, so any empty list counts as the default, not only
        // the one returned by emptyList().
        if (output.shouldEncodeElementDefault(serialDesc, 0)
                || !Intrinsics.areEqual(self.claimDetails, CollectionsKt.emptyList())) {
            // A new ArrayListSerializer is built on each call. Its element serializer must be the
            // same one that childSerializers and deserialize use for element 0.
            output.encodeSerializableElement(serialDesc, 0,
                    new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), self.claimDetails);
        }
        // Element 1 goes through the nullable path because coveredByOtherInsurance is the one
        // field the public constructor does not null-check.
        output.encodeNullableSerializableElement(serialDesc, 1, CoveredByOtherInsurance.$serializer.INSTANCE,
                self.coveredByOtherInsurance);
        // Indices 2 to 5 must follow the descriptor order. All four are strings, so a swap here
        // would exchange their values without raising any error.
        output.encodeStringElement(serialDesc, 2, self.description);
        output.encodeStringElement(serialDesc, 3, self.diagnosis);
        output.encodeStringElement(serialDesc, 4, self.doctorContact);
        output.encodeStringElement(serialDesc, 5, self.doctorName);
        // The serializer is fetched from the DomesticHelper Companion on each write. The same call
        // appears in childSerializers and in both decode paths, and all four must agree.
        output.encodeSerializableElement(serialDesc, 6, DomesticHelper.Companion.serializer(), self.domesticHelper);
        // One date serializer instance is shared by elements 7, 8, 9 and 11. OccurDateTime is
        // encoded with the same LocalDateIsoLenientSerializer as the other three date fields.
        LocalDateIsoLenientSerializer dateSerializer = LocalDateIsoLenientSerializer.INSTANCE;
        output.encodeSerializableElement(serialDesc, 7, dateSerializer, self.employmentTerminationDate);
        output.encodeSerializableElement(serialDesc, 8, dateSerializer, self.immigrationNoticeDate);
        output.encodeSerializableElement(serialDesc, 9, dateSerializer, self.occurDateTime);
        // Place is element 10, between two date elements, so it uses the string encoder rather
        // than dateSerializer.
        output.encodeStringElement(serialDesc, 10, self.place);
        output.encodeSerializableElement(serialDesc, 11, dateSerializer, self.midavanDate);
    }

    /**
     * A singleton serializer whose descriptor is built once, in the static block, and shared by
     * every encode and decode.
     */
    public static final class $serializer implements GeneratedSerializer<RepatriationOccurrenceCreateRequest> {
        /**
         * Initialised before the static block, so the descriptor constructor below receives a
         * non-null INSTANCE. Reordering these would pass null instead.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Assigned once in the static block and returned by getDescriptor. The seen-mask
         * constructor also reads it, to name missing elements.
         */
        public static final SerialDescriptor descriptor;

        static {
            // The order of addElement calls fixes each element's index and its bit in the seen
            // mask. writeSelf, childSerializers, deserialize and the copy$default mask all assume
            // this order, so adding or reordering an element means changing all of them together.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.MidavanOccurrenceCreateRequest",
                    INSTANCE, 12);
            // Only ClaimDetails is optional (true), matching bit 0 being left out of the required
            // mask 4094.
            serialDescriptor.addElement("ClaimDetails", true);
            // CoveredByOtherInsurance is required even though its value is nullable: the key must
            // be present, but it may carry null.
            serialDescriptor.addElement("CoveredByOtherInsurance", false);
            serialDescriptor.addElement("Description", false);
            serialDescriptor.addElement("Diagnosis", false);
            serialDescriptor.addElement("DoctorContact", false);
            serialDescriptor.addElement("DoctorName", false);
            serialDescriptor.addElement("DomesticHelper", false);
            serialDescriptor.addElement("EmploymentTerminationDate", false);
            serialDescriptor.addElement("ImmigrationNoticeDate", false);
            serialDescriptor.addElement("OccurDateTime", false);
            serialDescriptor.addElement("Place", false);
            // The twelfth element, at index 11 with bit 0x800, matches the element count of 12
            // passed to the descriptor constructor. Adding an element means raising that count as
            // well.
            serialDescriptor.addElement("MidavanDate", false);
            // Assigned only after all twelve elements have been added.
            descriptor = serialDescriptor;
        }

        /**
         * Private, so INSTANCE is the only instance.
         */
        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class declares no type parameters, so this defers to the library default.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array slot i must hold the serializer for element i of the descriptor. Slot 1 is
            // wrapped as nullable to match encodeNullableSerializableElement.
            KSerializer[] serializers = new KSerializer[12];
            // Slot 0 is not wrapped as nullable, matching the non-nullable decode of element 0 in
            // both reading paths.
            serializers[0] = new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE);
            serializers[1] = BuiltinSerializersKt.getNullable(CoveredByOtherInsurance.$serializer.INSTANCE);
            // A single StringSerializer.INSTANCE fills slots 2 to 5 and slot 10.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            serializers[5] = stringSerializer;
            serializers[6] = DomesticHelper.Companion.serializer();
            LocalDateIsoLenientSerializer dateSerializer = LocalDateIsoLenientSerializer.INSTANCE;
            serializers[7] = dateSerializer;
            serializers[8] = dateSerializer;
            serializers[9] = dateSerializer;
            // Slot 10 holds a string even though it sits among the date slots, matching place's
            // position in the descriptor.
            serializers[10] = stringSerializer;
            serializers[11] = dateSerializer;
            return serializers;
        }

        @Override
        public void serialize(Encoder encoder, RepatriationOccurrenceCreateRequest value) {
            // A null encoder or value fails here, before any structure is opened.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            // writeSelf runs between beginStructure and endStructure, so all twelve elements are
            // written inside one structure.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            RepatriationOccurrenceCreateRequest.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public RepatriationOccurrenceCreateRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // Both reading paths below share this structure, and it is closed once, after
            // whichever path ran.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // When the decoder reports sequential input, all twelve elements are read in
            // descriptor order without index lookups. seen is then forced to 4095 (0xfff, all
            // twelve bits), so the constructor's mask check always passes on this path.
            boolean sequential = input.decodeSequentially();
            // Only claimDetails is given null at its declaration. The sequential branch overwrites
            // it, and the loop branch may never see element 0. In that case it stays null, and the
            // constructor replaces it with emptyList because bit 0 is clear.
            List<ClaimDetail> claimDetails = null;
            CoveredByOtherInsurance coveredByOtherInsurance;
            String diagnosis;
            DomesticHelper domesticHelper;
            LocalDate employmentTerminationDate;
            LocalDate midavanDate;
            String place;
            String doctorName;
            LocalDate immigrationNoticeDate;
            String doctorContact;
            String description;
            LocalDate occurDateTime;
            int seen;
            if (sequential) {
                // On this path element 0 is read unconditionally, so even the optional list must
                // be present in sequential input.
                claimDetails = (List) input.decodeSerializableElement(descriptor, 0,
                        new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), null);
                // Null is passed as the previous value because nothing has been read yet. The
                // nullable variant lets element 1 decode to null.
                coveredByOtherInsurance = input.decodeNullableSerializableElement(descriptor, 1,
                        CoveredByOtherInsurance.$serializer.INSTANCE, null);
                description = input.decodeStringElement(descriptor, 2);
                diagnosis = input.decodeStringElement(descriptor, 3);
                doctorContact = input.decodeStringElement(descriptor, 4);
                doctorName = input.decodeStringElement(descriptor, 5);
                domesticHelper = input.decodeSerializableElement(descriptor, 6, DomesticHelper.Companion.serializer(),
                        null);
                LocalDateIsoLenientSerializer dateSerializer = LocalDateIsoLenientSerializer.INSTANCE;
                employmentTerminationDate = input.decodeSerializableElement(descriptor, 7, dateSerializer, null);
                immigrationNoticeDate = input.decodeSerializableElement(descriptor, 8, dateSerializer, null);
                occurDateTime = input.decodeSerializableElement(descriptor, 9, dateSerializer, null);
                place = input.decodeStringElement(descriptor, 10);
                midavanDate = input.decodeSerializableElement(descriptor, 11, dateSerializer, null);
                seen = 4095;
            } else {
                // All bits start clear. Bit 0 may stay clear, but the loop must set each of the
                // other eleven bits for the constructor to accept the result.
                seen = 0;
                // An int flag: any non-zero value keeps the loop running, and only the DECODE_DONE
                // case sets it to 0.
                int reading = 1;
                midavanDate = null;
                immigrationNoticeDate = null;
                occurDateTime = null;
                employmentTerminationDate = null;
                coveredByOtherInsurance = null;
                domesticHelper = null;
                description = null;
                diagnosis = null;
                doctorContact = null;
                doctorName = null;
                place = null;
                // Reads index/value pairs in any order until decodeElementIndex returns -1. Each
                // decoded element sets its own bit in seen, so the constructor can tell which
                // elements were absent.
                while (reading != 0) {
                    // The order of indices is up to the input, so any element may arrive before or
                    // after any other.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // DECODE_DONE is -1. The continue jumps back to the while test, which now
                        // sees reading as 0 and stops.
                        case CompositeDecoder.DECODE_DONE:
                            reading = 0;
                            continue;
                        case 0:
                            // The previous value is passed back to the decoder so that a repeated
                            // key is handled by the decoder rather than silently reset to null.
                            claimDetails = (List) input.decodeSerializableElement(descriptor, 0,
                                    new ArrayListSerializer<>(ClaimDetail.$serializer.INSTANCE), claimDetails);
                            seen |= 1;
                            continue;
                        case 1:
                            // Element 1 uses the nullable decode, so a key that is present with a
                            // null value still sets bit 0x2 and satisfies the required check.
                            coveredByOtherInsurance = input.decodeNullableSerializableElement(descriptor, 1,
                                    CoveredByOtherInsurance.$serializer.INSTANCE, coveredByOtherInsurance);
                            seen |= 2;
                            continue;
                        case 2:
                            // String elements take no previous value, so a repeated key keeps only
                            // the last value read.
                            description = input.decodeStringElement(descriptor, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            diagnosis = input.decodeStringElement(descriptor, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            doctorContact = input.decodeStringElement(descriptor, 4);
                            seen |= 0x10;
                            continue;
                        case 5:
                            doctorName = input.decodeStringElement(descriptor, 5);
                            seen |= 0x20;
                            continue;
                        case 6:
                            domesticHelper = input.decodeSerializableElement(descriptor, 6,
                                    DomesticHelper.Companion.serializer(), domesticHelper);
                            seen |= 0x40;
                            continue;
                        case 7:
                            employmentTerminationDate = input.decodeSerializableElement(descriptor, 7,
                                    LocalDateIsoLenientSerializer.INSTANCE, employmentTerminationDate);
                            seen |= 0x80;
                            continue;
                        case 8:
                            immigrationNoticeDate = input.decodeSerializableElement(descriptor, 8,
                                    LocalDateIsoLenientSerializer.INSTANCE, immigrationNoticeDate);
                            seen |= 0x100;
                            continue;
                        case 9:
                            occurDateTime = input.decodeSerializableElement(descriptor, 9,
                                    LocalDateIsoLenientSerializer.INSTANCE, occurDateTime);
                            seen |= 0x200;
                            continue;
                        case 10:
                            // Index 10 sets 1 << 10 = 0x400; every case sets bit 1 << index, with
                            // no gaps.
                            place = input.decodeStringElement(descriptor, 10);
                            seen |= 0x400;
                            continue;
                        case 11:
                            // The last index handled. It matches the descriptor's twelfth element,
                            // so any higher index falls through to default.
                            midavanDate = input.decodeSerializableElement(descriptor, 11,
                                    LocalDateIsoLenientSerializer.INSTANCE, midavanDate);
                            seen |= 0x800;
                            continue;
                        default:
                            // Any index other than -1 or 0 to 11 is rejected here, because no
                            // element in the descriptor matches it.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the mask check, so a missing element is reported only
            // after the whole object has been read.
            input.endStructure(descriptor);
            // Elements that never appeared are still null at this point. The serializer
            // constructor checks seen against 4094 before storing any field, so a missing required
            // element fails there instead of producing a request with null fields.
            return new RepatriationOccurrenceCreateRequest(seen, claimDetails, coveredByOtherInsurance, description,
                    diagnosis, doctorContact, doctorName, domesticHelper, employmentTerminationDate,
                    immigrationNoticeDate, occurDateTime, place, midavanDate, null);
        }

        /**
         * Returns the static descriptor, which is built once and shared by every encode and
         * decode.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    /**
     * Holds the serializer accessor; the class exposes one shared Companion instance.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Only builds the Companion; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Always returns the same $serializer.INSTANCE, the entry point for encoding and decoding
         * this request.
         */
        public final KSerializer<RepatriationOccurrenceCreateRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
