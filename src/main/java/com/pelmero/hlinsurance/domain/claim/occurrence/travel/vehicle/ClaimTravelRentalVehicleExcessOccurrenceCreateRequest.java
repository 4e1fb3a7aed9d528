/*
 * Holds the data of a rental-vehicle excess claim (claimant, two optional expenses,
 * other-insurance cover, free-text fields, occurrence date, police report and two required flags)
 * and maps it to a twelve-element serial structure. Element index i corresponds to bit 1 << i in
 * every mask used here. deserialize sets one bit for each element it reads, and the marker
 * constructor replaces each unset optional element with its default. writeSelf reverses this by
 * leaving out any element still equal to its default unless the encoder asks for defaults. The
 * default-argument constructor and copy$default use the same bit layout.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.vehicle;

import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.Expense;
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport;

import app.serial.LocalDateIsoLenientSerializer;

import org.threeten.bp.LocalDate;

import kotlinx.serialization.*;
import kotlinx.serialization.UnknownFieldException;

import java.io.Serializable;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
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

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Create request for a rental-vehicle excess claim. When decoding, only HasDriverLicense and
 * HasRentalAgreement must be present. Every other element falls back to a default: null for
 * objects, "" for strings and LocalDate.now() for OccurDateTime.
 */
@kotlinx.serialization.Serializable
public final class ClaimTravelRentalVehicleExcessOccurrenceCreateRequest implements Serializable {
    /**
     * Fields follow element order 0 to 11; the five object fields may be null, while the four
     * strings and occurDateTime are non-null whenever the public constructor is used.
     */
    private final ClaimDetail claimDetail;
    /**
     * Element 1; it is decoded with the same Expense serializer as motorPolicyExcessPaidExpense at
     * element 7.
     */
    private final Expense renveRex;
    private final CoveredByOtherInsurance coveredByOtherInsurance;
    private final String description;
    private final String diagnosisDescription;
    /**
     * Elements 5 and 6 have no default, which is why the decoder requires them and writeSelf
     * writes them every time.
     */
    private final boolean hasDriverLicense;
    private final boolean hasRentalAgreement;
    private final Expense motorPolicyExcessPaidExpense;
    /**
     * When absent it defaults to the current date at construction time, so decoding the same input
     * on different days gives different values and unequal instances.
     */
    private final LocalDate occurDateTime;
    private final String place;
    private final PoliceReport policeReport;
    private final String vehicleDamage;
    public static final Companion Companion = new Companion(null);

    /**
     * Decoding constructor. Example: input with only HasDriverLicense and HasRentalAgreement gives
     * seen = 32 | 64 = 96, which passes, and every optional field takes its default. Input missing
     * HasRentalAgreement gives seen = 32, so 96 != 32 and a missing-field exception is thrown.
     */
    public ClaimTravelRentalVehicleExcessOccurrenceCreateRequest(int seen, ClaimDetail claimDetail, Expense renveRex, CoveredByOtherInsurance coveredByOtherInsurance, String description, String diagnosisDescription, boolean hasDriverLicense, boolean hasRentalAgreement, Expense motorPolicyExcessPaidExpense, LocalDate occurDateTime, String place, PoliceReport policeReport, String vehicleDamage, SerializationConstructorMarker serializationConstructorMarker) {
        // HasDriverLicense and HasRentalAgreement are required
        if (96 != (seen & 96)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 96, $serializer.INSTANCE.getDescriptor());
        }
        // Each block tests its own bit. A clear bit means the element was absent, so the argument,
        // which deserialize left as null, is replaced by the default.
        if ((seen & 1) == 0) {
            this.claimDetail = null;
        } else {
            this.claimDetail = claimDetail;
        }
        if ((seen & 2) == 0) {
            this.renveRex = null;
        } else {
            this.renveRex = renveRex;
        }
        if ((seen & 4) == 0) {
            this.coveredByOtherInsurance = null;
        } else {
            this.coveredByOtherInsurance = coveredByOtherInsurance;
        }
        if ((seen & 8) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
        if ((seen & 16) == 0) {
            this.diagnosisDescription = "";
        } else {
            this.diagnosisDescription = diagnosisDescription;
        }
        // Assigned without a bit test, because the check above has already ensured both flags were
        // read.
        this.hasDriverLicense = hasDriverLicense;
        this.hasRentalAgreement = hasRentalAgreement;
        if ((seen & 128) == 0) {
            this.motorPolicyExcessPaidExpense = null;
        } else {
            this.motorPolicyExcessPaidExpense = motorPolicyExcessPaidExpense;
        }
        if ((seen & 256) == 0) {
            // Evaluated on each decode, so the default is today's date from the system clock in
            // the default time zone.
            this.occurDateTime = LocalDate.now();
        } else {
            this.occurDateTime = occurDateTime;
        }
        if ((seen & 512) == 0) {
            this.place = "";
        } else {
            this.place = place;
        }
        if ((seen & 1024) == 0) {
            this.policeReport = null;
        } else {
            this.policeReport = policeReport;
        }
        if ((seen & 2048) == 0) {
            this.vehicleDamage = "";
        } else {
            this.vehicleDamage = vehicleDamage;
        }
    }

    /**
     * Rejects null for the four strings and occurDateTime, while the five object fields accept
     * null.
     */
    public ClaimTravelRentalVehicleExcessOccurrenceCreateRequest(ClaimDetail claimDetail, Expense renveRex, CoveredByOtherInsurance coveredByOtherInsurance, String description, String diagnosisDescription, boolean hasDriverLicense, boolean hasRentalAgreement, Expense motorPolicyExcessPaidExpense, LocalDate occurDateTime, String place, PoliceReport policeReport, String vehicleDamage) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(diagnosisDescription, "diagnosisDescription");
        Intrinsics.checkNotNullParameter(occurDateTime, "occurDateTime");
        Intrinsics.checkNotNullParameter(place, "place");
        Intrinsics.checkNotNullParameter(vehicleDamage, "vehicleDamage");
        this.claimDetail = claimDetail;
        this.renveRex = renveRex;
        this.coveredByOtherInsurance = coveredByOtherInsurance;
        this.description = description;
        this.diagnosisDescription = diagnosisDescription;
        this.hasDriverLicense = hasDriverLicense;
        this.hasRentalAgreement = hasRentalAgreement;
        this.motorPolicyExcessPaidExpense = motorPolicyExcessPaidExpense;
        this.occurDateTime = occurDateTime;
        this.place = place;
        this.policeReport = policeReport;
        this.vehicleDamage = vehicleDamage;
    }

    /**
     * Serves calls that leave out arguments: bit 1 << i of mask replaces argument i with its
     * default. For example, mask 256 | 2048 = 2304 gives today's date and an empty vehicleDamage.
     * Bits 32 and 64 are never tested, because the two flags have no default and are always passed
     * through.
     */
    public ClaimTravelRentalVehicleExcessOccurrenceCreateRequest(ClaimDetail claimDetail, Expense renveRex, CoveredByOtherInsurance coveredByOtherInsurance, String description, String diagnosisDescription, boolean hasDriverLicense, boolean hasRentalAgreement, Expense motorPolicyExcessPaidExpense, LocalDate occurDateTime, String place, PoliceReport policeReport, String vehicleDamage, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : claimDetail, (mask & 2) != 0 ? null : renveRex, (mask & 4) != 0 ? null : coveredByOtherInsurance, (mask & 8) != 0 ? "" : description, (mask & 16) != 0 ? "" : diagnosisDescription, hasDriverLicense, hasRentalAgreement, (mask & 128) != 0 ? null : motorPolicyExcessPaidExpense, (mask & 256) != 0 ? LocalDate.now() : occurDateTime, (mask & 512) != 0 ? "" : place, (mask & 1024) != 0 ? null : policeReport, (mask & 2048) != 0 ? "" : vehicleDamage);
    }

    /**
     * Serves copy calls that leave out arguments. Here a set bit keeps the value from the existing
     * instance instead of using a default. For example, mask 4087 (4095 with bit 8 cleared) copies
     * every field except description, which comes from the argument. Unlike the constructor above,
     * bits 32 and 64 are tested, so the flags can be kept as well.
     */
    public static ClaimTravelRentalVehicleExcessOccurrenceCreateRequest copy$default(ClaimTravelRentalVehicleExcessOccurrenceCreateRequest claimTravelRentalVehicleExcessOccurrenceCreateRequest, ClaimDetail claimDetail, Expense renveRex, CoveredByOtherInsurance coveredByOtherInsurance, String description, String diagnosisDescription, boolean hasDriverLicense, boolean hasRentalAgreement, Expense motorPolicyExcessPaidExpense, LocalDate occurDateTime, String place, PoliceReport policeReport, String vehicleDamage, int mask, Object marker) {
        return claimTravelRentalVehicleExcessOccurrenceCreateRequest.copy((mask & 1) != 0 ? claimTravelRentalVehicleExcessOccurrenceCreateRequest.claimDetail : claimDetail, (mask & 2) != 0 ? claimTravelRentalVehicleExcessOccurrenceCreateRequest.renveRex : renveRex, (mask & 4) != 0 ? claimTravelRentalVehicleExcessOccurrenceCreateRequest.coveredByOtherInsurance : coveredByOtherInsurance, (mask & 8) != 0 ? claimTravelRentalVehicleExcessOccurrenceCreateRequest.description : description, (mask & 16) != 0 ? claimTravelRentalVehicleExcessOccurrenceCreateRequest.diagnosisDescription : diagnosisDescription, (mask & 32) != 0 ? claimTravelRentalVehicleExcessOccurrenceCreateRequest.hasDriverLicense : hasDriverLicense, (mask & 64) != 0 ? claimTravelRentalVehicleExcessOccurrenceCreateRequest.hasRentalAgreement : hasRentalAgreement, (mask & 128) != 0 ? claimTravelRentalVehicleExcessOccurrenceCreateRequest.motorPolicyExcessPaidExpense : motorPolicyExcessPaidExpense, (mask & 256) != 0 ? claimTravelRentalVehicleExcessOccurrenceCreateRequest.occurDateTime : occurDateTime, (mask & 512) != 0 ? claimTravelRentalVehicleExcessOccurrenceCreateRequest.place : place, (mask & 1024) != 0 ? claimTravelRentalVehicleExcessOccurrenceCreateRequest.policeReport : policeReport, (mask & 2048) != 0 ? claimTravelRentalVehicleExcessOccurrenceCreateRequest.vehicleDamage : vehicleDamage);
    }

    public final ClaimDetail getClaimDetail() {
        return this.claimDetail;
    }

    public final Expense getRenveRex() {
        return this.renveRex;
    }

    public final CoveredByOtherInsurance getCoveredByOtherInsurance() {
        return this.coveredByOtherInsurance;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDiagnosisDescription() {
        return this.diagnosisDescription;
    }

    public final boolean getHasDriverLicense() {
        return this.hasDriverLicense;
    }

    public final boolean getHasRentalAgreement() {
        return this.hasRentalAgreement;
    }

    public final Expense getMotorPolicyExcessPaidExpense() {
        return this.motorPolicyExcessPaidExpense;
    }

    public final LocalDate getOccurDateTime() {
        return this.occurDateTime;
    }

    public final String getPlace() {
        return this.place;
    }

    public final PoliceReport getPoliceReport() {
        return this.policeReport;
    }

    /**
     * Goes through the checked constructor, so copies follow the same null rules as new instances.
     */
    public final ClaimTravelRentalVehicleExcessOccurrenceCreateRequest copy(ClaimDetail claimDetail, Expense renveRex, CoveredByOtherInsurance coveredByOtherInsurance, String description, String diagnosisDescription, boolean hasDriverLicense, boolean hasRentalAgreement, Expense motorPolicyExcessPaidExpense, LocalDate occurDateTime, String place, PoliceReport policeReport, String vehicleDamage) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(diagnosisDescription, "diagnosisDescription");
        Intrinsics.checkNotNullParameter(occurDateTime, "occurDateTime");
        Intrinsics.checkNotNullParameter(place, "place");
        Intrinsics.checkNotNullParameter(vehicleDamage, "vehicleDamage");
        return new ClaimTravelRentalVehicleExcessOccurrenceCreateRequest(claimDetail, renveRex, coveredByOtherInsurance, description, diagnosisDescription, hasDriverLicense, hasRentalAgreement, motorPolicyExcessPaidExpense, occurDateTime, place, policeReport, vehicleDamage);
    }

    /**
     * Compares all twelve fields in element order. Intrinsics.areEqual treats two nulls as equal,
     * so two instances that both lack an optional object still match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClaimTravelRentalVehicleExcessOccurrenceCreateRequest)) {
            return false;
        }
        ClaimTravelRentalVehicleExcessOccurrenceCreateRequest claimTravelRentalVehicleExcessOccurrenceCreateRequest = (ClaimTravelRentalVehicleExcessOccurrenceCreateRequest) other;
        return Intrinsics.areEqual(this.claimDetail, claimTravelRentalVehicleExcessOccurrenceCreateRequest.claimDetail) && Intrinsics.areEqual(this.renveRex, claimTravelRentalVehicleExcessOccurrenceCreateRequest.renveRex) && Intrinsics.areEqual(this.coveredByOtherInsurance, claimTravelRentalVehicleExcessOccurrenceCreateRequest.coveredByOtherInsurance) && Intrinsics.areEqual(this.description, claimTravelRentalVehicleExcessOccurrenceCreateRequest.description) && Intrinsics.areEqual(this.diagnosisDescription, claimTravelRentalVehicleExcessOccurrenceCreateRequest.diagnosisDescription) && this.hasDriverLicense == claimTravelRentalVehicleExcessOccurrenceCreateRequest.hasDriverLicense && this.hasRentalAgreement == claimTravelRentalVehicleExcessOccurrenceCreateRequest.hasRentalAgreement && Intrinsics.areEqual(this.motorPolicyExcessPaidExpense, claimTravelRentalVehicleExcessOccurrenceCreateRequest.motorPolicyExcessPaidExpense) && Intrinsics.areEqual(this.occurDateTime, claimTravelRentalVehicleExcessOccurrenceCreateRequest.occurDateTime) && Intrinsics.areEqual(this.place, claimTravelRentalVehicleExcessOccurrenceCreateRequest.place) && Intrinsics.areEqual(this.policeReport, claimTravelRentalVehicleExcessOccurrenceCreateRequest.policeReport) && Intrinsics.areEqual(this.vehicleDamage, claimTravelRentalVehicleExcessOccurrenceCreateRequest.vehicleDamage);
    }

    /**
     * Combines the fields in element order with a multiplier of 31. A null object adds 0, and each
     * flag adds 1 when true and 0 when false, which keeps the result consistent with equals.
     */
    public int hashCode() {
        ClaimDetail claimDetail = this.claimDetail;
        int hashCode = (claimDetail == null ? 0 : claimDetail.hashCode()) * 31;
        Expense expense = this.renveRex;
        int hashCode2 = (hashCode + (expense == null ? 0 : expense.hashCode())) * 31;
        CoveredByOtherInsurance coveredByOtherInsurance = this.coveredByOtherInsurance;
        int hashCode3 = (((((hashCode2 + (coveredByOtherInsurance == null ? 0 : coveredByOtherInsurance.hashCode())) * 31) + this.description.hashCode()) * 31) + this.diagnosisDescription.hashCode()) * 31;
        boolean hasDriverLicense = this.hasDriverLicense;
        // Starts at 1 and drops to 0 below when hasRentalAgreement is false.
        int rentalAgreementHash = 1;
        int driverLicenseHash = hasDriverLicense ? 1 : 0;
        int hashCode4 = (hashCode3 + driverLicenseHash) * 31;
        boolean hasRentalAgreement = this.hasRentalAgreement;
        if (!hasRentalAgreement) {
            rentalAgreementHash = 0;
        }
        int hashCode5 = (((((((hashCode4 + rentalAgreementHash) * 31) + (this.motorPolicyExcessPaidExpense == null ? 0 : this.motorPolicyExcessPaidExpense.hashCode())) * 31) + this.occurDateTime.hashCode()) * 31) + this.place.hashCode()) * 31;
        PoliceReport policeReport = this.policeReport;
        return ((hashCode5 + (policeReport != null ? policeReport.hashCode() : 0)) * 31) + this.vehicleDamage.hashCode();
    }

    public String toString() {
        ClaimDetail claimDetail = this.claimDetail;
        Expense renveRex = this.renveRex;
        CoveredByOtherInsurance coveredByOtherInsurance = this.coveredByOtherInsurance;
        String description = this.description;
        String diagnosisDescription = this.diagnosisDescription;
        boolean hasDriverLicense = this.hasDriverLicense;
        boolean hasRentalAgreement = this.hasRentalAgreement;
        Expense motorPolicyExcessPaidExpense = this.motorPolicyExcessPaidExpense;
        LocalDate occurDateTime = this.occurDateTime;
        String place = this.place;
        PoliceReport policeReport = this.policeReport;
        String vehicleDamage = this.vehicleDamage;
        // Lists every field, printing absent objects as null.
        return "ClaimTravelRentalVehicleExcessOccurrenceCreateRequest(claimDetail=" + claimDetail + ", renveRex=" + renveRex + ", coveredByOtherInsurance=" + coveredByOtherInsurance + ", description=" + description + ", diagnosisDescription=" + diagnosisDescription + ", hasDriverLicense=" + hasDriverLicense + ", hasRentalAgreement=" + hasRentalAgreement + ", motorPolicyExcessPaidExpense=" + motorPolicyExcessPaidExpense + ", occurDateTime=" + occurDateTime + ", place=" + place + ", policeReport=" + policeReport + ", vehicleDamage=" + vehicleDamage + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared $serializer singleton.
         */
        public final KSerializer<ClaimTravelRentalVehicleExcessOccurrenceCreateRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Writes elements in index order. Each optional element is written when the encoder asks for
     * defaults at that index or when its value differs from the default the decoding constructor
     * would supply. Otherwise it is skipped, and a later decode rebuilds the same default.
     */
    public static final void writeSelf(ClaimTravelRentalVehicleExcessOccurrenceCreateRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
        boolean encodeOccurDateTime;
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Starts as 1, meaning write, and is cleared below only when defaults are not requested
        // and vehicleDamage is empty.
        int encodeVehicleDamage = 1;
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.claimDetail != null) {
            // Uses the nullable form because shouldEncodeElementDefault can force a null
            // claimDetail to be written.
            output.encodeNullableSerializableElement(serialDesc, 0, ClaimDetail.$serializer.INSTANCE, self.claimDetail);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.renveRex != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, Expense.Companion.serializer(), self.renveRex);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.coveredByOtherInsurance != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, CoveredByOtherInsurance.$serializer.INSTANCE, self.coveredByOtherInsurance);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.description, "")) {
            output.encodeStringElement(serialDesc, 3, self.description);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.diagnosisDescription, "")) {
            output.encodeStringElement(serialDesc, 4, self.diagnosisDescription);
        }
        // The two required flags are written every time, even when false.
        output.encodeBooleanElement(serialDesc, 5, self.hasDriverLicense);
        output.encodeBooleanElement(serialDesc, 6, self.hasRentalAgreement);
        if (output.shouldEncodeElementDefault(serialDesc, 7) || self.motorPolicyExcessPaidExpense != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, Expense.Companion.serializer(), self.motorPolicyExcessPaidExpense);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8)) {
            encodeOccurDateTime = true;
        } else {
            LocalDate occurDateTime = self.occurDateTime;
            // The default test uses the date at encoding time: a date equal to today is left out,
            // and the decoder then fills in its own current date.
            LocalDate now = LocalDate.now();
            Intrinsics.checkNotNullExpressionValue(now, "now()");
            encodeOccurDateTime = !Intrinsics.areEqual(occurDateTime, now);
        }
        if (encodeOccurDateTime) {
            // Written with LocalDateIsoLenientSerializer, the same serializer used for element 8 when
            // decoding.
            output.encodeSerializableElement(serialDesc, 8, LocalDateIsoLenientSerializer.INSTANCE, self.occurDateTime);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || !Intrinsics.areEqual(self.place, "")) {
            output.encodeStringElement(serialDesc, 9, self.place);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || self.policeReport != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, PoliceReport.$serializer.INSTANCE, self.policeReport);
        }
        // Same default test as the other strings, held in a flag: the element is omitted when
        // empty and defaults are not requested.
        if (!output.shouldEncodeElementDefault(serialDesc, 11) && Intrinsics.areEqual(self.vehicleDamage, "")) {
            encodeVehicleDamage = 0;
        }
        if (encodeVehicleDamage != 0) {
            output.encodeStringElement(serialDesc, 11, self.vehicleDamage);
        }
    }

    /**
     * Singleton serializer whose descriptor, child serializers and decode switch all use the same
     * element indices 0 to 11.
     */
    public static final class $serializer implements GeneratedSerializer<ClaimTravelRentalVehicleExcessOccurrenceCreateRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Position i must match element i. Optional objects are wrapped as nullable, and
            // element 8 uses LocalDateIsoLenientSerializer.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(ClaimDetail.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(Expense.Companion.serializer()), BuiltinSerializersKt.getNullable(CoveredByOtherInsurance.$serializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(Expense.Companion.serializer()), LocalDateIsoLenientSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(PoliceReport.$serializer.INSTANCE), StringSerializer.INSTANCE};
        }

        @Override
        public ClaimTravelRentalVehicleExcessOccurrenceCreateRequest deserialize(Decoder decoder) {
            Object claimDetail;
            Object renveRex;
            Object coveredByOtherInsurance;
            String description;
            String diagnosisDescription;
            boolean hasDriverLicense;
            boolean hasRentalAgreement;
            Object motorPolicyExcessPaidExpense;
            Object occurDateTime;
            String place;
            Object policeReport;
            String vehicleDamage;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // Collects one bit per element read in the loop; it must end with bits 32 and 64 set,
            // or construction fails.
            int seen = 0;
            // In sequential mode the format supplies every element in order, so all twelve are
            // read and seen becomes 4095, which is 2^12 - 1 with every bit set.
            if (beginStructure.decodeSequentially()) {
                claimDetail = beginStructure.decodeNullableSerializableElement(descriptor, 0, ClaimDetail.$serializer.INSTANCE, null);
                // A single Expense serializer serves both RenveRex (element 1) and
                // MotorPolicyExcessPaidExpense (element 7).
                KSerializer<Expense> expenseSerializer = Expense.Companion.serializer();
                renveRex = beginStructure.decodeNullableSerializableElement(descriptor, 1, expenseSerializer, null);
                coveredByOtherInsurance = beginStructure.decodeNullableSerializableElement(descriptor, 2, CoveredByOtherInsurance.$serializer.INSTANCE, null);
                description = beginStructure.decodeStringElement(descriptor, 3);
                diagnosisDescription = beginStructure.decodeStringElement(descriptor, 4);
                hasDriverLicense = beginStructure.decodeBooleanElement(descriptor, 5);
                hasRentalAgreement = beginStructure.decodeBooleanElement(descriptor, 6);
                motorPolicyExcessPaidExpense = beginStructure.decodeNullableSerializableElement(descriptor, 7, expenseSerializer, null);
                occurDateTime = beginStructure.decodeSerializableElement(descriptor, 8, LocalDateIsoLenientSerializer.INSTANCE, null);
                place = beginStructure.decodeStringElement(descriptor, 9);
                policeReport = beginStructure.decodeNullableSerializableElement(descriptor, 10, PoliceReport.$serializer.INSTANCE, null);
                vehicleDamage = beginStructure.decodeStringElement(descriptor, 11);
                seen = 4095;
            } else {
                boolean reading = true;
                // These starting values are placeholders. An element that is never read keeps its
                // bit clear, and the constructor then ignores the placeholder and uses the
                // default.
                claimDetail = null;
                renveRex = null;
                coveredByOtherInsurance = null;
                description = null;
                diagnosisDescription = null;
                hasDriverLicense = false;
                hasRentalAgreement = false;
                motorPolicyExcessPaidExpense = null;
                occurDateTime = null;
                place = null;
                policeReport = null;
                vehicleDamage = null;
                while (reading) {
                    // Elements may arrive in any order; an index outside 0 to 11 throws
                    // UnknownFieldException and stops decoding.
                    int index = beginStructure.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            // Passes in the value read so far, so a repeated element reaches its
                            // serializer together with the earlier value.
                            claimDetail = beginStructure.decodeNullableSerializableElement(descriptor, 0, ClaimDetail.$serializer.INSTANCE, claimDetail);
                            seen |= 1;
                            break;
                        case 1:
                            renveRex = beginStructure.decodeNullableSerializableElement(descriptor, 1, Expense.Companion.serializer(), renveRex);
                            seen |= 2;
                            break;
                        case 2:
                            coveredByOtherInsurance = beginStructure.decodeNullableSerializableElement(descriptor, 2, CoveredByOtherInsurance.$serializer.INSTANCE, coveredByOtherInsurance);
                            seen |= 4;
                            break;
                        case 3:
                            description = beginStructure.decodeStringElement(descriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            diagnosisDescription = beginStructure.decodeStringElement(descriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            hasDriverLicense = beginStructure.decodeBooleanElement(descriptor, 5);
                            seen |= 32;
                            break;
                        case 6:
                            hasRentalAgreement = beginStructure.decodeBooleanElement(descriptor, 6);
                            seen |= 64;
                            break;
                        case 7:
                            motorPolicyExcessPaidExpense = beginStructure.decodeNullableSerializableElement(descriptor, 7, Expense.Companion.serializer(), motorPolicyExcessPaidExpense);
                            seen |= 128;
                            break;
                        case 8:
                            // If this element never arrives, bit 256 stays clear and the
                            // constructor substitutes today's date.
                            occurDateTime = beginStructure.decodeSerializableElement(descriptor, 8, LocalDateIsoLenientSerializer.INSTANCE, occurDateTime);
                            seen |= 256;
                            break;
                        case 9:
                            place = beginStructure.decodeStringElement(descriptor, 9);
                            seen |= 512;
                            break;
                        case 10:
                            policeReport = beginStructure.decodeNullableSerializableElement(descriptor, 10, PoliceReport.$serializer.INSTANCE, policeReport);
                            seen |= 1024;
                            break;
                        case 11:
                            vehicleDamage = beginStructure.decodeStringElement(descriptor, 11);
                            seen |= 2048;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            beginStructure.endStructure(descriptor);
            // Each cast matches the serializer used for that index, and the constructor then
            // checks the two required flags and applies the defaults.
            return new ClaimTravelRentalVehicleExcessOccurrenceCreateRequest(seen, (ClaimDetail) claimDetail, (Expense) renveRex, (CoveredByOtherInsurance) coveredByOtherInsurance, description, diagnosisDescription, hasDriverLicense, hasRentalAgreement, (Expense) motorPolicyExcessPaidExpense, (LocalDate) occurDateTime, place, (PoliceReport) policeReport, vehicleDamage, null);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.pelmero.hlinsurance.domain.claim.occurrence.travel.vehicle.ClaimTravelRentalVehicleExcessOccurrenceCreateRequest", INSTANCE, 12);
            // The second argument marks an element as optional; only HasDriverLicense and
            // HasRentalAgreement pass false. These capitalised names, not the field names, are
            // what the format reads and writes.
            pluginGeneratedSerialDescriptor.addElement("ClaimDetail", true);
            pluginGeneratedSerialDescriptor.addElement("RenveRex", true);
            pluginGeneratedSerialDescriptor.addElement("CoveredByOtherInsurance", true);
            pluginGeneratedSerialDescriptor.addElement("Description", true);
            pluginGeneratedSerialDescriptor.addElement("DiagnosisDescription", true);
            pluginGeneratedSerialDescriptor.addElement("HasDriverLicense", false);
            pluginGeneratedSerialDescriptor.addElement("HasRentalAgreement", false);
            pluginGeneratedSerialDescriptor.addElement("MotorPolicyExcessPaidExpense", true);
            pluginGeneratedSerialDescriptor.addElement("OccurDateTime", true);
            pluginGeneratedSerialDescriptor.addElement("Place", true);
            pluginGeneratedSerialDescriptor.addElement("PoliceReport", true);
            pluginGeneratedSerialDescriptor.addElement("VehicleDamage", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, ClaimTravelRentalVehicleExcessOccurrenceCreateRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // writeSelf writes the elements one by one between beginStructure and endStructure.
            ClaimTravelRentalVehicleExcessOccurrenceCreateRequest.writeSelf(value, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }
    }
}
