/*
 * Models every kind of claim occurrence as a final nested subclass of one abstract, serializable
 * base, and turns any of them into an Occurrence made of document ids plus an occurrence key. Each
 * subclass constructor first passes its id and a string-resource name id to the base, which stamps
 * the current time. It then null-checks its arguments and stores its own id, key, request and a
 * document map keyed by a per-kind document type, plus claim details for most kinds. toOccurrence
 * tests the runtime type against all 27 subclasses, concatenates that subclass's document lists,
 * maps each item to its id and pairs the result with the key. Equality, hashing and toString are
 * written per subclass over its own fields and leave the base timestamp out.
 */
package app.claim3;

import androidx.annotation.StringRes;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.Occurrence;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimAccidentOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.clinical.ClinicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital.HospitalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.InfidelityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty.HelperLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.RepatriationOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household.HouseHoldContentOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.WorldwideLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.WorldwideRiskOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.ClaimHospitalCashOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage.ClaimOsiBaggageDamageOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.delay.ClaimOsiBaggageDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.cancellation.ClaimOsiCancellationOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.medical.ClaimOsiMedicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage.ClaimTravelBaggageDamageOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.delay.ClaimTravelBaggageDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.ClaimTravelBurglaryOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.cancellation.ClaimTravelCancellationOfTripOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.delay.ClaimTravelDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.ClaimPersonalLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.medical.ClaimTravelMedicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.vehicle.ClaimTravelRentalVehicleExcessOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import app.claim.accident.AccidentAllClaimDetailDisplay;
import app.claim.allrisks.WorldwideRiskClaimDetailDisplay;
import app.claim.baggage.BaggageDamageClaimDetail;
import app.claim.baggagedamage.OsiBaggageDamageClaimDetailDisplay;
import app.claim.baggagedelay.OsiBaggageDelayedClaimDetailDisplay;
import app.claim.burglary.BurglaryClaimDetailDisplay;
import claim.cancellation.CancellationClaimDetailDisplay;
import app.claim.curtailment.CurtailmentClaimDetail;
import app.claim.document.DocumentItem;
import claim.hospital.HospitalClaimDetailDisplay;
import app.claim.hospitalcash.HospitalCashAllClaimDetailDisplay;
import app.claim.household.HouseholdClaimDetailDisplay;
import claim.infidelity.ui.InfidelityClaimDetailDisplay;
import app.claim.medical.MedicalClaimDetail;
import app.claim.medicalexpense2.OsiMedicalClaimDetailDisplay;
import app.occurrence.CancellationClaimDetail;
import midavan.RepatriationAndReplacementClaimDetailDisplay;
import app.claim.travel.ClaimantPurchaseDetail;

import documenttype.ApplicationDocumentType;
import documenttype.BusinessDocumentType;
import documenttype.ClaimDocumentType;
import documenttype.ClaimEvidenceDocumentType;
import documenttype.ContractDocumentType;
import documenttype.CorrespondenceDocumentType;
import documenttype.EmploymentDocumentType;
import documenttype.FamilyDocumentType;
import documenttype.IdentityDocumentType;
import documenttype.InvoiceDocumentType;
import documenttype.MedicalDocumentType;
import documenttype.MedicalExamDocumentType;
import documenttype.MedicalRecordDocumentType;
import documenttype.PassportDocumentType;
import documenttype.PaymentDocumentType;
import documenttype.PolicyDocumentType;
import documenttype.PrimaryDocumentType;
import documenttype.ProofDocumentType;
import documenttype.ProofOfIncomeDocumentType;
import documenttype.PurchaseDocumentType;
import documenttype.ReceiptDocumentType;
import documenttype.RequestDocumentType;
import documenttype.ResidenceDocumentType;
import documenttype.TravelDocumentType;
import documenttype.VehicleDocumentType;
import documenttype.VerificationDocumentType;
import documenttype.VisaDocumentType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A claim occurrence with its documents; {@link #toOccurrence()} turns it into an {@link Occurrence}.
 */
public abstract class ClaimOccurrence implements Serializable {
    /**
     * Base copy of the id, read through getOccurrenceId(). Each subclass stores the same
     * constructor argument again in a private field of the same name, and only that subclass field
     * is read by equals, hashCode and toString. Both are final and assigned from one parameter, so
     * they hold the same value but serve different callers.
     */
    private final String occurrenceId;

    private final int occurrenceNameId;

    /**
     * Creation time in milliseconds since the epoch, from new Date().getTime(), because every
     * subclass constructor sets mask value 4. No equals or hashCode in this class reads it, so two
     * occurrences built seconds apart from equal arguments still compare equal and hash alike.
     */
    private final long timestamp;

    /**
     * OsiMedical claim
     */
    public final static class OverseasStudentMedicalOccurrence extends ClaimOccurrence {

        /**
         * Subclass copy of the id, written from the same argument the base received; equals,
         * hashCode and toString use this one.
         */
        private final String occurrenceId;

        /**
         * Name resource id kept here as well so that equals and hashCode include it;
         * getOccurrenceNameId() still reads the base field, which holds the same int.
         */
        private final int occurrenceNameId;

        /**
         * Key that toOccurrence passes unchanged as the second Occurrence argument, next to the
         * flattened document ids.
         */
        private final String occurrenceKey;

        /**
         * Request stored as given; this class only returns it and compares it through its own
         * equals in equals().
         */
        private final ClaimOsiMedicalOccurrenceCreateRequest request;

        /**
         * Uploaded documents grouped under TravelDocumentType keys. toOccurrence concatenates the
         * lists in the map's iteration order, so the order of the ids it sends follows this map.
         * An empty map, or one holding only empty lists, gives an empty id list.
         */
        private final Map<TravelDocumentType, List<DocumentItem>> documents;

        /**
         * Claim details per InsuredPerson. They take part in equals, hashCode and toString but are
         * not read by toOccurrence, so they never reach the Occurrence it builds.
         */
        private final Map<InsuredPerson, OsiMedicalClaimDetailDisplay> claimDetails;

        /**
         * Java makes the super call run first, so the base stores the id and stamps the time
         * before any check runs. A null argument then makes checkNotNullParameter throw
         * NullPointerException naming that parameter, and the object is never returned.
         * occurrenceNameId is an int and is not checked.
         */
        public OverseasStudentMedicalOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull ClaimOsiMedicalOccurrenceCreateRequest request, @NotNull Map<TravelDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<InsuredPerson, OsiMedicalClaimDetailDisplay> claimDetails) {
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            // Unchecked cast from the wildcard parameter type to the field's type; it only changes
            // the static type, and the caller's map object itself is stored.
            this.documents = (Map<TravelDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<InsuredPerson, OsiMedicalClaimDetailDisplay> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Tests identity, then instanceof this final class, so null and instances of any other
         * subclass give false. After that the six fields are compared in declaration order, and
         * the first mismatch returns false. Maps compare by entries and lists by order, so the
         * same documents listed in a different order make two instances unequal.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.OverseasStudentMedicalOccurrence)) {
                return false;
            }
            ClaimOccurrence.OverseasStudentMedicalOccurrence that = (ClaimOccurrence.OverseasStudentMedicalOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<TravelDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimOsiMedicalOccurrenceCreateRequest getRequest() {
            return request;
        }


        /**
         * Combines the six fields with multiplier 31 in the order equals compares them;
         * Integer.hashCode returns the int itself, and overflow wraps silently. With every field
         * hash equal to 1, the running value is 32, 993, 30784, 954305, 29583456. A map's hash
         * sums its entries, so iteration order does not change the result.
         */
        public int hashCode() {
            return (((((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Printed label is OverseasStudentMedical, without the Occurrence suffix; the
            // timestamp is not included.
            return "OverseasStudentMedical(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * OsiCancellation claim
     */
    public final static class OverseasStudentCancellationOccurrence extends ClaimOccurrence {

        /**
         * Only the id is stored here; unlike the medical kind, this subclass has no
         * occurrenceNameId field, because its name resource is fixed.
         */
        private final String occurrenceId;

        private final String occurrenceKey;

        /**
         * Request stored as given and compared in equals; toOccurrence does not read it.
         */
        private final ClaimOsiCancellationOccurrenceCreateRequest request;

        /**
         * Documents keyed by BusinessDocumentType; toOccurrence flattens all of their lists into
         * one id list.
         */
        private final Map<BusinessDocumentType, List<DocumentItem>> documents;

        /**
         * Details per InsuredPerson typed CancellationClaimDetail, whereas the working-holiday and
         * travel trip cancellation kinds use CancellationClaimDetailDisplay.
         */
        private final Map<InsuredPerson, CancellationClaimDetail> claimDetails;

        /**
         * Unlike most constructors here, it takes no name id; the title resource is chosen inside,
         * and the caller supplies only id, key, request, documents and details.
         */
        public OverseasStudentCancellationOccurrence(@NotNull String occurrenceId, @NotNull String occurrenceKey, @NotNull ClaimOsiCancellationOccurrenceCreateRequest request, @NotNull Map<BusinessDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<InsuredPerson, CancellationClaimDetail> claimDetails) {
            // Always passes R.string.overseas_student_claim_cancellation_title, so every instance
            // reports the same getOccurrenceNameId().
            super(occurrenceId, R.string.overseas_student_claim_cancellation_title, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            // Narrowing cast only; the caller's map object itself becomes the field.
            this.documents = (Map<BusinessDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<InsuredPerson, CancellationClaimDetail> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Compares five fields and leaves the name id out, because it is the same constant for
         * every instance of this class.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.OverseasStudentCancellationOccurrence)) {
                return false;
            }
            ClaimOccurrence.OverseasStudentCancellationOccurrence that = (ClaimOccurrence.OverseasStudentCancellationOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<BusinessDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimOsiCancellationOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Five-field hash with multiplier 31; with every field hash equal to 1, the running
            // value is 32, 993, 30784, 954305. It stays consistent with equals because it reads
            // exactly the fields equals compares.
            return (((((this.occurrenceId.hashCode() * 31 + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label OverseasStudentCancellation; neither the name id nor the timestamp is printed.
            return "OverseasStudentCancellation(occurrenceId=" + this.occurrenceId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * OsiBaggageDelay claim
     */
    public final static class OverseasStudentBaggageDelayOccurrence extends ClaimOccurrence {

        private final String occurrenceId;

        /**
         * Caller-chosen name resource id, compared in equals and folded into hashCode.
         */
        private final int occurrenceNameId;

        private final String occurrenceKey;

        private final ClaimOsiBaggageDelayOccurrenceCreateRequest request;

        /**
         * Documents keyed by FamilyDocumentType; every item in every list contributes one id in
         * toOccurrence.
         */
        private final Map<FamilyDocumentType, List<DocumentItem>> documents;

        /**
         * OsiBaggageDelayedClaimDetailDisplay entries per InsuredPerson.
         */
        private final Map<InsuredPerson, OsiBaggageDelayedClaimDetailDisplay> claimDetails;

        public OverseasStudentBaggageDelayOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull ClaimOsiBaggageDelayOccurrenceCreateRequest request, @NotNull Map<FamilyDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<InsuredPerson, OsiBaggageDelayedClaimDetailDisplay> claimDetails) {
            // Forwards the caller's name id to the base with mask value 4, so the 0L timestamp
            // argument is replaced by the current time. It then null-checks the four reference
            // arguments in parameter order, and the first null found is the one reported.
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<FamilyDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<InsuredPerson, OsiBaggageDelayedClaimDetailDisplay> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Same six-field comparison as the other kinds with a caller-chosen name; the int name ids
         * are compared with != rather than areEqual.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.OverseasStudentBaggageDelayOccurrence)) {
                return false;
            }
            ClaimOccurrence.OverseasStudentBaggageDelayOccurrence that = (ClaimOccurrence.OverseasStudentBaggageDelayOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<FamilyDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimOsiBaggageDelayOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Hash over the same six fields; for example, an id hash of 10 and name id 5 give 10 *
            // 31 + 5 = 315 before the key is folded in.
            return (((((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label OverseasStudentBaggageDelay.
            return "OverseasStudentBaggageDelay(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * OsiBaggageDamage claim
     */
    public final static class OverseasStudentBaggageDamageOccurrence extends ClaimOccurrence {

        private final String occurrenceId;

        private final int occurrenceNameId;

        private final String occurrenceKey;

        private final ClaimOsiBaggageDamageOccurrenceCreateRequest request;

        /**
         * Documents keyed by ReceiptDocumentType; each list may hold any number of items, and
         * toOccurrence sends every item's id.
         */
        private final Map<ReceiptDocumentType, List<DocumentItem>> documents;

        /**
         * OsiBaggageDamageClaimDetailDisplay entries per InsuredPerson.
         */
        private final Map<InsuredPerson, OsiBaggageDamageClaimDetailDisplay> claimDetails;

        public OverseasStudentBaggageDamageOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull ClaimOsiBaggageDamageOccurrenceCreateRequest request, @NotNull Map<ReceiptDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<InsuredPerson, OsiBaggageDamageClaimDetailDisplay> claimDetails) {
            // Same construction order as the other kinds: the base runs first and stores the
            // current time, then any null reference argument raises NullPointerException.
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<ReceiptDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<InsuredPerson, OsiBaggageDamageClaimDetailDisplay> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Six fields in declaration order; two instances with equal fields but different
         * timestamps are equal.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.OverseasStudentBaggageDamageOccurrence)) {
                return false;
            }
            ClaimOccurrence.OverseasStudentBaggageDamageOccurrence that = (ClaimOccurrence.OverseasStudentBaggageDamageOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<ReceiptDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimOsiBaggageDamageOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Six-field hash over the fields equals checks, so equal instances hash alike.
            return (((((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label OverseasStudentBaggageDamage.
            return "OverseasStudentBaggageDamage(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * AccidentMedical claim
     */
    public final static class AccidentMedicalOccurrence extends ClaimOccurrence {
        private final String occurrenceId;
        private final int occurrenceNameId;
        private final String occurrenceKey;
        /**
         * Request stored and compared; toOccurrence reads only the documents and the key.
         */
        private final ClaimAccidentOccurrenceCreateRequest request;
        /**
         * Documents keyed by ApplicationDocumentType.
         */
        private final Map<ApplicationDocumentType, List<DocumentItem>> documents;
        /**
         * Details keyed by ClaimantRequiredOccupation rather than InsuredPerson;
         * HospitalCashMedicalOccurrence is the only other kind keyed this way.
         */
        private final Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> claimDetails;

        public AccidentMedicalOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull ClaimAccidentOccurrenceCreateRequest request, @NotNull Map<ApplicationDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> claimDetails) {
            // Caller supplies the name id; the base stamps the time before the null checks below
            // run.
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<ApplicationDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Compares id, name id, key, request, documents and details. Because instanceof names the
         * exact final class, an instance of another kind never matches, which keeps equals
         * symmetric.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.AccidentMedicalOccurrence)) {
                return false;
            }
            ClaimOccurrence.AccidentMedicalOccurrence that = (ClaimOccurrence.AccidentMedicalOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<ApplicationDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimAccidentOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Six-field multiplier-31 hash that reads the same fields as equals.
            return (((((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label AccidentMedical.
            return "AccidentMedical(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * HospitalCashMedical claim
     */
    public final static class HospitalCashMedicalOccurrence extends ClaimOccurrence {
        private final String occurrenceId;
        private final int occurrenceNameId;
        private final String occurrenceKey;
        private final ClaimHospitalCashOccurrenceCreateRequest request;
        /**
         * Documents keyed by MedicalRecordDocumentType.
         */
        private final Map<MedicalRecordDocumentType, List<DocumentItem>> documents;
        /**
         * HospitalCashAllClaimDetailDisplay entries per ClaimantRequiredOccupation.
         */
        private final Map<ClaimantRequiredOccupation, HospitalCashAllClaimDetailDisplay> claimDetails;

        public HospitalCashMedicalOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull ClaimHospitalCashOccurrenceCreateRequest request, @NotNull Map<MedicalRecordDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<ClaimantRequiredOccupation, HospitalCashAllClaimDetailDisplay> claimDetails) {
            // Caller's name id goes to the base unchanged; the reference arguments are then
            // checked for null, and the details map is checked last.
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<MedicalRecordDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<ClaimantRequiredOccupation, HospitalCashAllClaimDetailDisplay> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Six fields compared; the timestamp is not, so a rebuilt instance with equal arguments
         * counts as the same occurrence.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.HospitalCashMedicalOccurrence)) {
                return false;
            }
            ClaimOccurrence.HospitalCashMedicalOccurrence that = (ClaimOccurrence.HospitalCashMedicalOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<MedicalRecordDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimHospitalCashOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Six-field hash matching equals; with every field hash equal to 1, it ends at
            // 29583456.
            return (((((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label HospitalCashMedical.
            return "HospitalCashMedical(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * Home content worldwide liability claim
     */
    public final static class HomeContentWorldwideLiabilityOccurrence extends ClaimOccurrence {
        private final String occurrenceId;
        private final int occurrenceNameId;
        private final String occurrenceKey;
        /**
         * Request stored and compared only; toOccurrence reads just the documents and the key.
         */
        private final WorldwideLiabilityOccurrenceCreateRequest request;
        /**
         * Documents keyed by PaymentDocumentType. This is the one kind whose toOccurrence result
         * carries null instead of an empty list when no document item is present.
         */
        private final Map<PaymentDocumentType, List<DocumentItem>> documents;

        /**
         * Takes no claim details, so four reference parameters are null-checked, and equals and
         * hashCode cover five fields.
         */
        public HomeContentWorldwideLiabilityOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull WorldwideLiabilityOccurrenceCreateRequest request, @NotNull Map<PaymentDocumentType, ? extends List<? extends DocumentItem>> documents) {
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<PaymentDocumentType, List<DocumentItem>>) documents;
        }

        /**
         * Unannotated getter; the constructor makes sure the map is non-null.
         */
        public final Map<PaymentDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }

        /**
         * Five fields compared: id, name id, key, request and documents.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence)) {
                return false;
            }
            ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence that = (ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            return Intrinsics.areEqual(this.documents, that.documents);
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final WorldwideLiabilityOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Five-field hash; with every field hash equal to 1, the running value is 32, 993,
            // 30784, 954305.
            return (((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31 + this.documents.hashCode();
        }


        @NotNull
        public String toString() {
            // Label HomeContentWorldwideLiability.
            return "HomeContentWorldwideLiability(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ")";
        }
    }

    /**
     * DomesticHelperInfidelity claim
     */
    public final static class DomesticHelperInfidelityOccurrence extends ClaimOccurrence {
        private final String occurrenceId;
        private final int occurrenceNameId;
        private final String occurrenceKey;
        private final InfidelityOccurrenceCreateRequest request;
        /**
         * Documents keyed by IdentityDocumentType.
         */
        private final Map<IdentityDocumentType, List<DocumentItem>> documents;
        /**
         * One detail object instead of a per-person map; HospitalOccurrence and
         * RepatriationOccurrence are shaped the same way.
         */
        private final InfidelityClaimDetailDisplay claimDetails;

        public DomesticHelperInfidelityOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull InfidelityOccurrenceCreateRequest request, @NotNull Map<IdentityDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull InfidelityClaimDetailDisplay claimDetails) {
            // Caller's name id goes to the base; the five reference arguments, including the
            // single detail object, are null-checked afterwards.
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<IdentityDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        /**
         * Returns the single detail object, which is non-null because the constructor checks it.
         */
        public final InfidelityClaimDetailDisplay getClaimDetails() {
            return claimDetails;
        }

        /**
         * Six fields compared; the detail object is compared with its own equals.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.DomesticHelperInfidelityOccurrence)) {
                return false;
            }
            ClaimOccurrence.DomesticHelperInfidelityOccurrence that = (ClaimOccurrence.DomesticHelperInfidelityOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<IdentityDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final InfidelityOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Six-field hash, with the detail object's own hashCode as the last term.
            return (((((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label DomesticHelperInfidelity.
            return "DomesticHelperInfidelity(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * DomesticHelperLiability claim
     */
    public final static class DomesticHelperLiabilityOccurrence extends ClaimOccurrence {
        private final String occurrenceId;
        private final int occurrenceNameId;
        private final String occurrenceKey;
        /**
         * Request stored and compared; not read when building the Occurrence.
         */
        private final HelperLiabilityOccurrenceCreateRequest request;
        /**
         * Documents keyed by EmploymentDocumentType.
         */
        private final Map<EmploymentDocumentType, List<DocumentItem>> documents;

        /**
         * No claim details parameter; this kind carries only id, name id, key, request and
         * documents.
         */
        public DomesticHelperLiabilityOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull HelperLiabilityOccurrenceCreateRequest request, @NotNull Map<EmploymentDocumentType, ? extends List<? extends DocumentItem>> documents) {
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<EmploymentDocumentType, List<DocumentItem>>) documents;
        }

        public final Map<EmploymentDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }

        /**
         * Five fields compared in declaration order.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.DomesticHelperLiabilityOccurrence)) {
                return false;
            }
            ClaimOccurrence.DomesticHelperLiabilityOccurrence that = (ClaimOccurrence.DomesticHelperLiabilityOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            return Intrinsics.areEqual(this.documents, that.documents);
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final HelperLiabilityOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Five-field hash; an id hash of 2 and name id 3 give 2 * 31 + 3 = 65 at the first
            // step.
            return (((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31 + this.documents.hashCode();
        }


        @NotNull
        public String toString() {
            // Label DomesticHelperLiability.
            return "DomesticHelperLiability(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ")";
        }
    }

    /**
     * OsiPersonalLiability claim
     */
    public final static class OverseasStudentPersonalLiabilityOccurrence extends ClaimOccurrence {
        private final String occurrenceId;
        private final int occurrenceNameId;
        private final String occurrenceKey;
        /**
         * Same request type as TravelPersonalLiabilityOccurrence; instances of the two classes
         * never compare equal, because each equals checks instanceof its own class.
         */
        private final ClaimPersonalLiabilityOccurrenceCreateRequest request;
        /**
         * Documents keyed by ProofDocumentType.
         */
        private final Map<ProofDocumentType, List<DocumentItem>> documents;

        /**
         * No details argument; four reference parameters are null-checked after the base has
         * stored the id and time.
         */
        public OverseasStudentPersonalLiabilityOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull ClaimPersonalLiabilityOccurrenceCreateRequest request, @NotNull Map<ProofDocumentType, ? extends List<? extends DocumentItem>> documents) {
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<ProofDocumentType, List<DocumentItem>>) documents;
        }

        public final Map<ProofDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }

        /**
         * Five fields compared; a TravelPersonalLiabilityOccurrence with identical values is still
         * unequal.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence)) {
                return false;
            }
            ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence that = (ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            return Intrinsics.areEqual(this.documents, that.documents);
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimPersonalLiabilityOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Five-field hash that reads the same fields as equals.
            return (((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31 + this.documents.hashCode();
        }


        @NotNull
        public String toString() {
            // Label is OverseaStudentPersonalLiability as written here, which differs from the
            // class name; match this exact text when reading logs.
            return "OverseaStudentPersonalLiability(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ")";
        }
    }

    /**
     * Home content worldwide risk claim
     */
    public final static class WorldwideRiskOccurrence extends ClaimOccurrence {

        private final String occurrenceId;

        private final String occurrenceKey;

        /**
         * Request stored and compared; toOccurrence ignores it.
         */
        private final WorldwideRiskOccurrenceCreateRequest request;

        /**
         * Documents keyed by RequestDocumentType.
         */
        private final Map<RequestDocumentType, List<DocumentItem>> documents;

        /**
         * WorldwideRiskClaimDetailDisplay entries per InsuredPerson.
         */
        private final Map<InsuredPerson, WorldwideRiskClaimDetailDisplay> claimDetails;

        public WorldwideRiskOccurrence(@NotNull String occurrenceId, @NotNull String occurrenceKey, @NotNull WorldwideRiskOccurrenceCreateRequest request, @NotNull Map<RequestDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<InsuredPerson, WorldwideRiskClaimDetailDisplay> claimDetails) {
            // Always passes R.string.worldwide_risk_occrrence, so this kind's name cannot be
            // chosen by the caller, and the name id is left out of equals and hashCode.
            super(occurrenceId, R.string.worldwide_risk_occrrence, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<RequestDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<InsuredPerson, WorldwideRiskClaimDetailDisplay> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Five fields compared; the fixed name id is not one of them.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.WorldwideRiskOccurrence)) {
                return false;
            }
            ClaimOccurrence.WorldwideRiskOccurrence that = (ClaimOccurrence.WorldwideRiskOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<RequestDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final WorldwideRiskOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Five-field hash; with every field hash equal to 1, it ends at 954305.
            return (((((this.occurrenceId.hashCode() * 31 + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label WorldwideRisk.
            return "WorldwideRisk(occurrenceId=" + this.occurrenceId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * Home content household claim
     */
    public final static class HouseholdContentOccurrence extends ClaimOccurrence {

        private final String occurrenceId;

        private final String occurrenceKey;

        /**
         * Request stored and compared only.
         */
        private final HouseHoldContentOccurrenceCreateRequest request;

        /**
         * Documents keyed by PolicyDocumentType.
         */
        private final Map<PolicyDocumentType, List<DocumentItem>> documents;

        /**
         * HouseholdClaimDetailDisplay entries per InsuredPerson.
         */
        private final Map<InsuredPerson, HouseholdClaimDetailDisplay> claimDetails;

        public HouseholdContentOccurrence(@NotNull String occurrenceId, @NotNull String occurrenceKey, @NotNull HouseHoldContentOccurrenceCreateRequest request, @NotNull Map<PolicyDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<InsuredPerson, HouseholdClaimDetailDisplay> claimDetails) {
            // Always passes R.string.household_occrrence as the name id, with mask value 4 so the
            // base records the current time.
            super(occurrenceId, R.string.household_occrrence, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<PolicyDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<InsuredPerson, HouseholdClaimDetailDisplay> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Five fields compared, without any name id because it is fixed for this class.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.HouseholdContentOccurrence)) {
                return false;
            }
            ClaimOccurrence.HouseholdContentOccurrence that = (ClaimOccurrence.HouseholdContentOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<PolicyDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final HouseHoldContentOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Five-field hash over the same fields as equals.
            return (((((this.occurrenceId.hashCode() * 31 + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label Household.
            return "Household(occurrenceId=" + this.occurrenceId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * Domestic helper hospital claim
     */
    public final static class HospitalOccurrence extends ClaimOccurrence {
        private final String occurrenceId;
        private final int occurrenceNameId;
        private final String occurrenceKey;
        private final HospitalOccurrenceCreateRequest request;
        /**
         * Documents keyed by ClaimDocumentType.
         */
        private final Map<ClaimDocumentType, List<DocumentItem>> documents;
        /**
         * A single HospitalClaimDetailDisplay rather than a map keyed by person.
         */
        private final HospitalClaimDetailDisplay claimDetails;

        public HospitalOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull HospitalOccurrenceCreateRequest request, @NotNull Map<ClaimDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull HospitalClaimDetailDisplay claimDetails) {
            // Caller's name id forwarded; the five reference arguments are null-checked after the
            // super call.
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<ClaimDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        /**
         * Returns the single detail object, which is non-null once construction succeeded.
         */
        public final HospitalClaimDetailDisplay getClaimDetails() {
            return claimDetails;
        }

        /**
         * Six fields compared, the last being the detail object's own equals.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.HospitalOccurrence)) {
                return false;
            }
            ClaimOccurrence.HospitalOccurrence that = (ClaimOccurrence.HospitalOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<ClaimDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final HospitalOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Six-field hash; the detail object's hashCode is the final term added.
            return (((((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label Hospital.
            return "Hospital(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * Working holiday cancellation claim
     */
    public final static class WorkingHolidayCancellationOccurrence extends ClaimOccurrence {

        private final String occurrenceId;

        private final String occurrenceKey;

        /**
         * Same request type as TravelTripCancellationOccurrence; the two classes still never
         * compare equal to each other.
         */
        private final ClaimTravelCancellationOfTripOccurrenceCreateRequest request;

        /**
         * Documents keyed by CorrespondenceDocumentType.
         */
        private final Map<CorrespondenceDocumentType, List<DocumentItem>> documents;

        /**
         * CancellationClaimDetailDisplay entries per InsuredPerson, the same detail type
         * TravelTripCancellationOccurrence uses.
         */
        private final Map<InsuredPerson, CancellationClaimDetailDisplay> claimDetails;

        public WorkingHolidayCancellationOccurrence(@NotNull String occurrenceId, @NotNull String occurrenceKey, @NotNull ClaimTravelCancellationOfTripOccurrenceCreateRequest request, @NotNull Map<CorrespondenceDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<InsuredPerson, CancellationClaimDetailDisplay> claimDetails) {
            // Always passes R.string.cancellation_occurrence, the same resource
            // TravelTripCancellationOccurrence passes, so both kinds report the same
            // getOccurrenceNameId().
            super(occurrenceId, R.string.cancellation_occurrence, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<CorrespondenceDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<InsuredPerson, CancellationClaimDetailDisplay> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Five fields compared; a TravelTripCancellationOccurrence holding identical values fails
         * the instanceof test and is unequal.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.WorkingHolidayCancellationOccurrence)) {
                return false;
            }
            ClaimOccurrence.WorkingHolidayCancellationOccurrence that = (ClaimOccurrence.WorkingHolidayCancellationOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<CorrespondenceDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimTravelCancellationOfTripOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Five-field hash; with every field hash equal to 1, the running value is 32, 993,
            // 30784, 954305.
            return (((((this.occurrenceId.hashCode() * 31 + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label WorkingHolidayCancellation.
            return "WorkingHolidayCancellation(occurrenceId=" + this.occurrenceId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * Working holiday medical claim
     */
    public final static class WorkingHolidayMedicalOccurrence extends ClaimOccurrence {

        private final String occurrenceId;

        private final int occurrenceNameId;

        private final String occurrenceKey;

        /**
         * Same request type as TravelMedicalOccurrence; equals still keeps the two kinds apart.
         */
        private final ClaimTravelMedicalOccurrenceCreateRequest request;

        /**
         * Documents keyed by MedicalDocumentType.
         */
        private final Map<MedicalDocumentType, List<DocumentItem>> documents;

        /**
         * MedicalClaimDetail entries per InsuredPerson, the same detail type
         * TravelMedicalOccurrence holds.
         */
        private final Map<InsuredPerson, MedicalClaimDetail> claimDetails;

        public WorkingHolidayMedicalOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull ClaimTravelMedicalOccurrenceCreateRequest request, @NotNull Map<MedicalDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<InsuredPerson, MedicalClaimDetail> claimDetails) {
            // Caller-chosen name id goes to the base, then the reference arguments are
            // null-checked.
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<MedicalDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<InsuredPerson, MedicalClaimDetail> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Six fields compared in declaration order.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.WorkingHolidayMedicalOccurrence)) {
                return false;
            }
            ClaimOccurrence.WorkingHolidayMedicalOccurrence that = (ClaimOccurrence.WorkingHolidayMedicalOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<MedicalDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimTravelMedicalOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Six-field hash consistent with equals.
            return (((((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label WorkingHolidayMedical.
            return "WorkingHolidayMedical(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * Working holiday curtailment claim
     */
    public final static class WorkingHolidayCurtailmentOccurrence extends ClaimOccurrence {

        private final String occurrenceId;

        private final String occurrenceKey;

        /**
         * Same curtailment request type as TravelCurtailmentOccurrence.
         */
        private final ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request;

        /**
         * Documents keyed by PrimaryDocumentType.
         */
        private final Map<PrimaryDocumentType, List<DocumentItem>> documents;

        /**
         * CurtailmentClaimDetail entries per InsuredPerson.
         */
        private final Map<InsuredPerson, CurtailmentClaimDetail> claimDetails;

        public WorkingHolidayCurtailmentOccurrence(@NotNull String occurrenceId, @NotNull String occurrenceKey, @NotNull ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request, @NotNull Map<PrimaryDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<InsuredPerson, CurtailmentClaimDetail> claimDetails) {
            // Always passes R.string.travel_curtailment_occrrence, whereas
            // TravelCurtailmentOccurrence takes its name id from the caller.
            super(occurrenceId, R.string.travel_curtailment_occrrence, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<PrimaryDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<InsuredPerson, CurtailmentClaimDetail> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Five fields compared; the fixed name id is not among them.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.WorkingHolidayCurtailmentOccurrence)) {
                return false;
            }
            ClaimOccurrence.WorkingHolidayCurtailmentOccurrence that = (ClaimOccurrence.WorkingHolidayCurtailmentOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<PrimaryDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Five-field hash matching equals.
            return (((((this.occurrenceId.hashCode() * 31 + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label WorkingHolidayCurtailment.
            return "WorkingHolidayCurtailment(occurrenceId=" + this.occurrenceId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * Domestic helper midavan claim
     */
    public final static class RepatriationOccurrence extends ClaimOccurrence {
        private final String occurrenceId;
        private final int occurrenceNameId;
        private final String occurrenceKey;
        private final RepatriationOccurrenceCreateRequest request;
        /**
         * Documents keyed by ClaimEvidenceDocumentType.
         */
        private final Map<ClaimEvidenceDocumentType, List<DocumentItem>> documents;
        /**
         * A single RepatriationAndReplacementClaimDetailDisplay rather than a map.
         */
        private final RepatriationAndReplacementClaimDetailDisplay claimDetails;

        public RepatriationOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull RepatriationOccurrenceCreateRequest request, @NotNull Map<ClaimEvidenceDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull RepatriationAndReplacementClaimDetailDisplay claimDetails) {
            // Caller's name id forwarded; a null detail object is rejected like the other
            // reference arguments.
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<ClaimEvidenceDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final RepatriationAndReplacementClaimDetailDisplay getClaimDetails() {
            return claimDetails;
        }

        /**
         * Six fields compared, ending with the detail object's equals.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.RepatriationOccurrence)) {
                return false;
            }
            ClaimOccurrence.RepatriationOccurrence that = (ClaimOccurrence.RepatriationOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<ClaimEvidenceDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final RepatriationOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Six-field hash; with every field hash equal to 1, it ends at 29583456.
            return (((((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label is Midavan, which differs from the class name; match this exact text when
            // reading logs.
            return "Midavan(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * Travel personal liability claim
     */
    public final static class TravelPersonalLiabilityOccurrence extends ClaimOccurrence {
        private final String occurrenceId;
        private final int occurrenceNameId;
        private final String occurrenceKey;
        /**
         * Same request type as OverseasStudentPersonalLiabilityOccurrence.
         */
        private final ClaimPersonalLiabilityOccurrenceCreateRequest request;
        /**
         * Documents keyed by PassportDocumentType.
         */
        private final Map<PassportDocumentType, List<DocumentItem>> documents;

        /**
         * No claim details; four reference parameters are null-checked after the base call.
         */
        public TravelPersonalLiabilityOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull ClaimPersonalLiabilityOccurrenceCreateRequest request, @NotNull Map<PassportDocumentType, ? extends List<? extends DocumentItem>> documents) {
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<PassportDocumentType, List<DocumentItem>>) documents;
        }

        public final Map<PassportDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }

        /**
         * Five fields compared in declaration order.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.TravelPersonalLiabilityOccurrence)) {
                return false;
            }
            ClaimOccurrence.TravelPersonalLiabilityOccurrence that = (ClaimOccurrence.TravelPersonalLiabilityOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            return Intrinsics.areEqual(this.documents, that.documents);
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimPersonalLiabilityOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Five-field hash over the fields equals checks.
            return (((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31 + this.documents.hashCode();
        }


        @NotNull
        public String toString() {
            // Label TravelPersonalLiability.
            return "TravelPersonalLiability(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ")";
        }
    }

    /**
     * Returns the base field, set from the same argument as the subclass's own occurrenceId, so
     * the two agree.
     */
    public final String getOccurrenceId() {
        return this.occurrenceId;
    }

    /**
     * For the seven fixed-name subclasses, this is the resource chosen in their constructor, since
     * they keep no name field of their own.
     */
    public final int getOccurrenceNameId() {
        return this.occurrenceNameId;
    }

    /**
     * Creation time in milliseconds; set once at construction and never changed by this class.
     */
    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Reached only through the four-argument constructor below, which the mask constructor calls;
     * it stores the three values without any check.
     */
    private ClaimOccurrence(String occurrenceId, @StringRes int occurrenceNameId, long timestamp) {
        this.occurrenceId = occurrenceId;
        this.occurrenceNameId = occurrenceNameId;
        this.timestamp = timestamp;
    }

    /**
     * Default-argument constructor: when bit 4 of {@code mask} is set, the timestamp defaults to the current time.
     */
    public ClaimOccurrence(String occurrenceId, int occurrenceNameId, long timestamp, int mask, DefaultConstructorMarker $constructor_marker) {
        // Mask value 4 is bit 2, which in Kotlin's default-argument mask marks the third
        // parameter, the timestamp. Example: super(id, nameId, 0L, 4, null) computes 4 & 4 = 4,
        // which is non-zero, so new Date().getTime() replaces 0L; a mask of 0 would keep the given
        // timestamp. The trailing null selects the four-argument constructor.
        this(occurrenceId, occurrenceNameId, (mask & 4) != 0 ? new Date().getTime() : timestamp, null);
    }

    /**
     * Builds the Occurrence for this claim: picks the branch for the runtime subclass,
     * concatenates every document list in its map, maps each DocumentItem through getId and pairs
     * that id list with getOccurrenceKey. Example: documents {A: [d1, d2], B: [d3]} yield [d1.id,
     * d2.id, d3.id]. Duplicates stay, and an empty map gives an empty list. Because every subclass
     * is final and distinct, branch order does not change the result.
     */
    @NotNull
    public final Occurrence toOccurrence() {
        // Assigned exactly once by whichever branch matches; the final else throws instead of
        // leaving it unset.
        Occurrence occurrence;
        if (this instanceof ClaimOccurrence.TravelMedicalOccurrence) {
            // TravelMedicalOccurrence: ids from its VisaDocumentType lists; claim details and
            // request are not part of the result.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.TravelMedicalOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.TravelMedicalOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.TravelDelayOccurrence) {
            // TravelDelayOccurrence: ids from its ContractDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.TravelDelayOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.TravelDelayOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.TravelRentalVehicleExcessOccurrence) {
            // TravelRentalVehicleExcessOccurrence: ids from its VerificationDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.TravelRentalVehicleExcessOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.TravelRentalVehicleExcessOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.TravelBaggageDamageOccurrence) {
            // TravelBaggageDamageOccurrence: ids from its InvoiceDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.TravelBaggageDamageOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.TravelBaggageDamageOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.TravelBurglaryOccurrence) {
            // TravelBurglaryOccurrence: ids from its PurchaseDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.TravelBurglaryOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.TravelBurglaryOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.TravelBaggageDelayOccurrence) {
            // TravelBaggageDelayOccurrence: ids from its ProofOfIncomeDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.TravelBaggageDelayOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.TravelBaggageDelayOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.TravelCurtailmentOccurrence) {
            // TravelCurtailmentOccurrence: ids from its VehicleDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.TravelCurtailmentOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.TravelCurtailmentOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.TravelTripCancellationOccurrence) {
            // TravelTripCancellationOccurrence: ids from its ResidenceDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.TravelTripCancellationOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.TravelTripCancellationOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.RepatriationOccurrence) {
            // RepatriationOccurrence: ids from its ClaimEvidenceDocumentType lists; the single
            // detail object is not sent.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.RepatriationOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.RepatriationOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.DomesticClinicalOccurrence) {
            // DomesticClinicalOccurrence: ids from its MedicalExamDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.DomesticClinicalOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.DomesticClinicalOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.HospitalOccurrence) {
            // HospitalOccurrence: ids from its ClaimDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.HospitalOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.HospitalOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.WorkingHolidayCancellationOccurrence) {
            // WorkingHolidayCancellationOccurrence: ids from its CorrespondenceDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.WorkingHolidayCancellationOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.WorkingHolidayCancellationOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.WorkingHolidayCurtailmentOccurrence) {
            // WorkingHolidayCurtailmentOccurrence: ids from its PrimaryDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.WorkingHolidayCurtailmentOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.WorkingHolidayCurtailmentOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.WorkingHolidayMedicalOccurrence) {
            // WorkingHolidayMedicalOccurrence: ids from its MedicalDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.WorkingHolidayMedicalOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.WorkingHolidayMedicalOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.HouseholdContentOccurrence) {
            // HouseholdContentOccurrence: ids from its PolicyDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.HouseholdContentOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.HouseholdContentOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.WorldwideRiskOccurrence) {
            // WorldwideRiskOccurrence: ids from its RequestDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.WorldwideRiskOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.WorldwideRiskOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.OverseasStudentMedicalOccurrence) {
            // OverseasStudentMedicalOccurrence: ids from its TravelDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.OverseasStudentMedicalOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.OverseasStudentMedicalOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.OverseasStudentCancellationOccurrence) {
            // OverseasStudentCancellationOccurrence: ids from its BusinessDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.OverseasStudentCancellationOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.OverseasStudentCancellationOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.OverseasStudentBaggageDelayOccurrence) {
            // OverseasStudentBaggageDelayOccurrence: ids from its FamilyDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.OverseasStudentBaggageDelayOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.OverseasStudentBaggageDelayOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.OverseasStudentBaggageDamageOccurrence) {
            // OverseasStudentBaggageDamageOccurrence: ids from its ReceiptDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.OverseasStudentBaggageDamageOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.OverseasStudentBaggageDamageOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence) {
            // OverseasStudentPersonalLiabilityOccurrence: ids from its ProofDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.AccidentMedicalOccurrence) {
            // AccidentMedicalOccurrence: ids from its ApplicationDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.AccidentMedicalOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.AccidentMedicalOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.HospitalCashMedicalOccurrence) {
            // HospitalCashMedicalOccurrence: ids from its MedicalRecordDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.HospitalCashMedicalOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.HospitalCashMedicalOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.TravelPersonalLiabilityOccurrence) {
            // TravelPersonalLiabilityOccurrence: ids from its PassportDocumentType lists; an empty
            // map still yields an empty list here, not null.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.TravelPersonalLiabilityOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.TravelPersonalLiabilityOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence) {
            // Built the same way as in the other branches and held in a variable, so it can be
            // tested for emptiness before choosing between null and the list.
            List<String> documentKeys = kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence) this).getDocuments().values()), DocumentItem::getId);
            // Without documents this occurrence passes null instead of an empty list.
            occurrence = documentKeys.isEmpty() ? new Occurrence(null, ((ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence) this).getOccurrenceKey()) : new Occurrence(documentKeys, ((ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence) this).getOccurrenceKey());
        } else if (this instanceof ClaimOccurrence.DomesticHelperInfidelityOccurrence) {
            // DomesticHelperInfidelityOccurrence: ids from its IdentityDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.DomesticHelperInfidelityOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.DomesticHelperInfidelityOccurrence) this).getOccurrenceKey());
        } else {
            // Reached only when no earlier instanceof matched; DomesticHelperLiabilityOccurrence
            // is the last of the 27 subclasses tested.
            if (!(this instanceof ClaimOccurrence.DomesticHelperLiabilityOccurrence)) {
                // Thrown for any ClaimOccurrence subclass that has no branch above, so a subclass
                // added without its own branch fails here at run time.
                throw new NoWhenBranchMatchedException();
            }

            // DomesticHelperLiabilityOccurrence: ids from its EmploymentDocumentType lists.
            occurrence = new Occurrence(kotlin.collections.CollectionsKt.map(kotlin.collections.CollectionsKt.flatten(((ClaimOccurrence.DomesticHelperLiabilityOccurrence) this).getDocuments().values()), DocumentItem::getId), ((ClaimOccurrence.DomesticHelperLiabilityOccurrence) this).getOccurrenceKey());
        }

        // Non-null on every path, since each branch assigns a new Occurrence or the method throws,
        // matching the method's @NotNull.
        return occurrence;
    }


    /**
     * Takes the marker only to tell this signature apart, and forwards to the private constructor,
     * storing the timestamp exactly as passed.
     */
    public  ClaimOccurrence(String occurrenceId, int occurrenceNameId, long timestamp, DefaultConstructorMarker $constructor_marker) {
        this(occurrenceId, occurrenceNameId, timestamp);
    }


    /**
     * DomesticClinical claim
     */
    public final static class DomesticClinicalOccurrence extends ClaimOccurrence {
        private final String occurrenceId;
        /**
         * Request stored and compared; toOccurrence reads only documents and key.
         */
        private final String occurrenceKey;
        private final ClinicalOccurrenceCreateRequest request;
        /**
         * Documents keyed by MedicalExamDocumentType.
         */
        private final Map<MedicalExamDocumentType, List<DocumentItem>> documents;

        /**
         * Takes neither a name id nor claim details; the name resource is fixed inside, and four
         * reference parameters are null-checked.
         */
        public DomesticClinicalOccurrence(@NotNull String occurrenceId, @NotNull String occurrenceKey, @NotNull ClinicalOccurrenceCreateRequest request, @NotNull Map<MedicalExamDocumentType, ? extends List<? extends DocumentItem>> documents) {
            // Always passes R.string.domestic_clinical_occrrence as the name id.
            super(occurrenceId, R.string.domestic_clinical_occrrence, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            this.occurrenceId = occurrenceId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<MedicalExamDocumentType, List<DocumentItem>>) documents;
        }

        /**
         * Unannotated getter; non-null because the constructor checks the map.
         */
        public final Map<MedicalExamDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }

        /**
         * Compares only four fields: id, key, request and documents.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.DomesticClinicalOccurrence)) {
                return false;
            }
            ClaimOccurrence.DomesticClinicalOccurrence that = (ClaimOccurrence.DomesticClinicalOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            return Intrinsics.areEqual(this.documents, that.documents);
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClinicalOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Four-field hash; with every field hash equal to 1, the running value is 32, 993,
            // 30784.
            return ((((this.occurrenceId.hashCode() * 31 + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode();
        }


        @NotNull
        public String toString() {
            // Label is Clinical, shorter than the class name.
            return "Clinical(occurrenceId=" + this.occurrenceId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ")";
        }
    }

    /**
     * Travel rental vehicle excess claim
     */
    public final static class TravelRentalVehicleExcessOccurrence extends ClaimOccurrence {

        private final String occurrenceId;

        private final int occurrenceNameId;

        private final String occurrenceKey;

        /**
         * Request stored and compared only.
         */
        private final ClaimTravelRentalVehicleExcessOccurrenceCreateRequest request;

        /**
         * Documents keyed by VerificationDocumentType.
         */
        private final Map<VerificationDocumentType, List<DocumentItem>> documents;

        /**
         * Takes a caller-chosen name id but no claim details; four reference parameters are
         * null-checked.
         */
        public TravelRentalVehicleExcessOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull ClaimTravelRentalVehicleExcessOccurrenceCreateRequest request, @NotNull Map<VerificationDocumentType, ? extends List<? extends DocumentItem>> documents) {
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<VerificationDocumentType, List<DocumentItem>>) documents;
        }

        public final Map<VerificationDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }

        /**
         * Five fields compared, including the int name id.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.TravelRentalVehicleExcessOccurrence)) {
                return false;
            }
            ClaimOccurrence.TravelRentalVehicleExcessOccurrence that = (ClaimOccurrence.TravelRentalVehicleExcessOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            return Intrinsics.areEqual(this.documents, that.documents);
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimTravelRentalVehicleExcessOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Five-field hash; an id hash of 1 and name id 7 give 1 * 31 + 7 = 38 at the first
            // step.
            return (((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31 + this.documents.hashCode();
        }


        @NotNull
        public String toString() {
            // Label is Vehicle, shorter than the class name.
            return "Vehicle(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ")";
        }
    }

    /**
     * Travel trip cancellation claim
     */
    public final static class TravelTripCancellationOccurrence extends ClaimOccurrence {
        private final String occurrenceId;
        private final String occurrenceKey;
        /**
         * Same request type as WorkingHolidayCancellationOccurrence.
         */
        private final ClaimTravelCancellationOfTripOccurrenceCreateRequest request;
        /**
         * Documents keyed by ResidenceDocumentType.
         */
        private final Map<ResidenceDocumentType, List<DocumentItem>> documents;
        /**
         * CancellationClaimDetailDisplay entries per InsuredPerson.
         */
        private final Map<InsuredPerson, CancellationClaimDetailDisplay> claimDetails;

        public TravelTripCancellationOccurrence(@NotNull String occurrenceId, @NotNull String occurrenceKey, @NotNull ClaimTravelCancellationOfTripOccurrenceCreateRequest request, @NotNull Map<ResidenceDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<InsuredPerson, CancellationClaimDetailDisplay> claimDetails) {
            // Always passes R.string.cancellation_occurrence, shared with
            // WorkingHolidayCancellationOccurrence, so the name alone cannot tell the two kinds
            // apart.
            super(occurrenceId, R.string.cancellation_occurrence, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<ResidenceDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<InsuredPerson, CancellationClaimDetailDisplay> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Five fields compared; the fixed name id is not one of them.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.TravelTripCancellationOccurrence)) {
                return false;
            }
            ClaimOccurrence.TravelTripCancellationOccurrence that = (ClaimOccurrence.TravelTripCancellationOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<ResidenceDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimTravelCancellationOfTripOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Five-field hash matching equals.
            return (((((this.occurrenceId.hashCode() * 31 + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label Cancellation.
            return "Cancellation(occurrenceId=" + this.occurrenceId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * Travel curtailment claim
     */
    public final static class TravelCurtailmentOccurrence extends ClaimOccurrence {
        private final String occurrenceId;
        private final int occurrenceNameId;
        private final String occurrenceKey;
        /**
         * Same curtailment request type as WorkingHolidayCurtailmentOccurrence.
         */
        private final ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request;
        /**
         * Documents keyed by VehicleDocumentType.
         */
        private final Map<VehicleDocumentType, List<DocumentItem>> documents;
        /**
         * CurtailmentClaimDetail entries per InsuredPerson.
         */
        private final Map<InsuredPerson, CurtailmentClaimDetail> claimDetails;

        /**
         * Unlike WorkingHolidayCurtailmentOccurrence, the name id comes from the caller and is
         * part of equality.
         */
        public TravelCurtailmentOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request, @NotNull Map<VehicleDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<InsuredPerson, CurtailmentClaimDetail> claimDetails) {
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<VehicleDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<InsuredPerson, CurtailmentClaimDetail> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Six fields compared in declaration order.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.TravelCurtailmentOccurrence)) {
                return false;
            }
            ClaimOccurrence.TravelCurtailmentOccurrence that = (ClaimOccurrence.TravelCurtailmentOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<VehicleDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Six-field hash; with every field hash equal to 1, the running value is 32, 993,
            // 30784, 954305, 29583456.
            return (((((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label Curtailment.
            return "Curtailment(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * Travel baggage damage claim
     */
    public final static class TravelBaggageDamageOccurrence extends ClaimOccurrence {

        private final String occurrenceId;

        private final int occurrenceNameId;

        private final String occurrenceKey;

        private final ClaimTravelBaggageDamageOccurrenceCreateRequest request;

        /**
         * Documents keyed by InvoiceDocumentType.
         */
        private final Map<InvoiceDocumentType, List<DocumentItem>> documents;

        /**
         * BaggageDamageClaimDetail entries per InsuredPerson.
         */
        private final Map<InsuredPerson, BaggageDamageClaimDetail> claimDetails;

        /**
         * Caller's name id forwarded with mask value 4; the five reference arguments are then
         * null-checked in order.
         */
        public TravelBaggageDamageOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull ClaimTravelBaggageDamageOccurrenceCreateRequest request, @NotNull Map<InvoiceDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<InsuredPerson, BaggageDamageClaimDetail> claimDetails) {
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<InvoiceDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<InsuredPerson, BaggageDamageClaimDetail> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Six fields compared; the timestamp is not, so equality does not depend on when the
         * object was built.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.TravelBaggageDamageOccurrence)) {
                return false;
            }
            ClaimOccurrence.TravelBaggageDamageOccurrence that = (ClaimOccurrence.TravelBaggageDamageOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<InvoiceDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimTravelBaggageDamageOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Six-field hash over the fields equals compares.
            return (((((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label BaggageDamage.
            return "BaggageDamage(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * Travel burglary claim
     */
    public final static class TravelBurglaryOccurrence extends ClaimOccurrence {

        private final String occurrenceId;

        private final int occurrenceNameId;

        private final String occurrenceKey;

        private final ClaimTravelBurglaryOccurrenceCreateRequest request;

        /**
         * Documents keyed by PurchaseDocumentType.
         */
        private final Map<PurchaseDocumentType, List<DocumentItem>> documents;

        /**
         * BurglaryClaimDetailDisplay entries per InsuredPerson.
         */
        private final Map<InsuredPerson, BurglaryClaimDetailDisplay> claimDetails;

        /**
         * Caller-chosen name id; base first, then the null checks on the reference arguments.
         */
        public TravelBurglaryOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull ClaimTravelBurglaryOccurrenceCreateRequest request, @NotNull Map<PurchaseDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<InsuredPerson, BurglaryClaimDetailDisplay> claimDetails) {
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<PurchaseDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<InsuredPerson, BurglaryClaimDetailDisplay> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Six fields compared in declaration order.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.TravelBurglaryOccurrence)) {
                return false;
            }
            ClaimOccurrence.TravelBurglaryOccurrence that = (ClaimOccurrence.TravelBurglaryOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<PurchaseDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimTravelBurglaryOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Six-field hash matching equals.
            return (((((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label Burglary.
            return "Burglary(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * Travel medical claim
     */
    public final static class TravelMedicalOccurrence extends ClaimOccurrence {

        private final String occurrenceId;

        private final int occurrenceNameId;

        private final String occurrenceKey;

        /**
         * Same request type as WorkingHolidayMedicalOccurrence.
         */
        private final ClaimTravelMedicalOccurrenceCreateRequest request;

        /**
         * Documents keyed by VisaDocumentType.
         */
        private final Map<VisaDocumentType, List<DocumentItem>> documents;

        /**
         * MedicalClaimDetail entries per InsuredPerson, the same detail type
         * WorkingHolidayMedicalOccurrence holds.
         */
        private final Map<InsuredPerson, MedicalClaimDetail> claimDetails;

        /**
         * Caller-chosen name id; a null id reaches the base before checkNotNullParameter rejects
         * it.
         */
        public TravelMedicalOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull ClaimTravelMedicalOccurrenceCreateRequest request, @NotNull Map<VisaDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<InsuredPerson, MedicalClaimDetail> claimDetails) {
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<VisaDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<InsuredPerson, MedicalClaimDetail> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Six fields compared; a WorkingHolidayMedicalOccurrence with identical values is unequal
         * because of the instanceof test.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.TravelMedicalOccurrence)) {
                return false;
            }
            ClaimOccurrence.TravelMedicalOccurrence that = (ClaimOccurrence.TravelMedicalOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<VisaDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimTravelMedicalOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Six-field hash consistent with equals.
            return (((((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label is Medical, shorter than the class name.
            return "Medical(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * Travel baggage delay claim
     */
    public final static class TravelBaggageDelayOccurrence extends ClaimOccurrence {

        private final String occurrenceId;

        private final int occurrenceNameId;

        private final String occurrenceKey;

        private final ClaimTravelBaggageDelayOccurrenceCreateRequest request;

        /**
         * Documents keyed by ProofOfIncomeDocumentType.
         */
        private final Map<ProofOfIncomeDocumentType, List<DocumentItem>> documents;

        /**
         * ClaimantPurchaseDetail entries per InsuredPerson.
         */
        private final Map<InsuredPerson, ClaimantPurchaseDetail> claimDetails;

        /**
         * Caller-chosen name id forwarded; the five reference arguments are null-checked
         * afterwards.
         */
        public TravelBaggageDelayOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull ClaimTravelBaggageDelayOccurrenceCreateRequest request, @NotNull Map<ProofOfIncomeDocumentType, ? extends List<? extends DocumentItem>> documents, @NotNull Map<InsuredPerson, ClaimantPurchaseDetail> claimDetails) {
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<ProofOfIncomeDocumentType, List<DocumentItem>>) documents;
            this.claimDetails = claimDetails;
        }

        public final Map<InsuredPerson, ClaimantPurchaseDetail> getClaimDetails() {
            return claimDetails;
        }

        /**
         * Six fields compared in declaration order.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.TravelBaggageDelayOccurrence)) {
                return false;
            }
            ClaimOccurrence.TravelBaggageDelayOccurrence that = (ClaimOccurrence.TravelBaggageDelayOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.documents, that.documents)) {
                return false;
            }
            return Intrinsics.areEqual(this.claimDetails, that.claimDetails);
        }


        @NotNull
        public final Map<ProofOfIncomeDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimTravelBaggageDelayOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Six-field hash over the same fields as equals.
            return (((((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31) + this.documents.hashCode()) * 31 + this.claimDetails.hashCode();
        }


        @NotNull
        public String toString() {
            // Label BaggageDelayed.
            return "BaggageDelayed(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ", claimDetails=" + this.claimDetails + ")";
        }
    }

    /**
     * Travel delay claim
     */
    public final static class TravelDelayOccurrence extends ClaimOccurrence {

        private final String occurrenceId;

        private final int occurrenceNameId;

        private final String occurrenceKey;

        /**
         * Request stored and compared; toOccurrence does not read it.
         */
        private final ClaimTravelDelayOccurrenceCreateRequest request;

        /**
         * Documents keyed by ContractDocumentType.
         */
        private final Map<ContractDocumentType, List<DocumentItem>> documents;

        /**
         * No claim details; four reference parameters are null-checked after the base has stored
         * the id and time.
         */
        public TravelDelayOccurrence(@NotNull String occurrenceId, int occurrenceNameId, @NotNull String occurrenceKey, @NotNull ClaimTravelDelayOccurrenceCreateRequest request, @NotNull Map<ContractDocumentType, ? extends List<? extends DocumentItem>> documents) {
            super(occurrenceId, occurrenceNameId, 0L, 4, null);
            Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            this.occurrenceId = occurrenceId;
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = (Map<ContractDocumentType, List<DocumentItem>>) documents;
        }

        public final Map<ContractDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }

        /**
         * Five fields compared: id, name id, key, request and documents.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClaimOccurrence.TravelDelayOccurrence)) {
                return false;
            }
            ClaimOccurrence.TravelDelayOccurrence that = (ClaimOccurrence.TravelDelayOccurrence) other;
            if (!Intrinsics.areEqual(this.occurrenceId, that.occurrenceId)) {
                return false;
            }
            if (this.occurrenceNameId != that.occurrenceNameId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.occurrenceKey, that.occurrenceKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            }
            return Intrinsics.areEqual(this.documents, that.documents);
        }


        @NotNull
        public final String getOccurrenceKey() {
            return occurrenceKey;
        }

        @NotNull
        public final ClaimTravelDelayOccurrenceCreateRequest getRequest() {
            return request;
        }


        public int hashCode() {
            // Five-field hash; with every field hash equal to 1, it ends at 954305.
            return (((((this.occurrenceId.hashCode() * 31 + Integer.hashCode(this.occurrenceNameId)) * 31) + this.occurrenceKey.hashCode()) * 31) + this.request.hashCode()) * 31 + this.documents.hashCode();
        }


        @NotNull
        public String toString() {
            // Label is Delay, shorter than the class name.
            return "Delay(occurrenceId=" + this.occurrenceId + ", occurrenceNameId=" + this.occurrenceNameId + ", occurrenceKey=" + this.occurrenceKey + ", request=" + this.request + ", documents=" + this.documents + ")";
        }
    }

}
