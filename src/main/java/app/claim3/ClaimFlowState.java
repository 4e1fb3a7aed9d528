/*
 * Represents the policy a claim flow works on as a closed family of states: annual travel, single
 * travel, working holiday, domestic helper, personal accident, home contents, hospital cash and
 * overseas student, plus a draft that holds a created baggage delay occurrence. The base answers
 * null for the policy detail and holder and false for COVID-19 applicability. Each product state
 * overrides these from the one policy object it stores. Several products are chains of subclasses
 * that only add getters returning that same object under other names. getData and the two COVID-19
 * flags are final and derive from the overridable methods, so subclasses change behaviour only
 * through those.
 */
package app.claim3;

import app.claim.document.DocumentItem;

import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.delay.ClaimTravelBaggageDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.HomeContentDetail;
import com.pelmero.hlinsurance.domain.policy.detail.HospitalCashDetail;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.domain.policy.detail.OverseasStudentPolicyDetail;
import com.pelmero.hlinsurance.domain.policy.detail.PolicyHolder;

import documenttype.ProofOfIncomeDocumentType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * The policy a claim flow runs for, one state per product kind, published by ClaimFlowViewModel
 * and PolicyDetailViewModel once the policy detail has loaded. Closed set: the package-private
 * constructor means only classes of this package extend it.
 *
 * Screens written against the same state under more than one name see one object: the state
 * built for a policy is the most derived class of its chain (PolicySelected, TravelDetail,
 * WorkingHolidayDetail, DomesticHelperDetail, AccidentDetail), so it is also an instance of the
 * other names of that chain.
 */
public abstract class ClaimFlowState implements ClaimFlowDetail {
    /**
     * Holds no state of its own; every field lives in a subclass, and each reference field is
     * checked non-null in that subclass's constructor.
     */
    ClaimFlowState() {
    }

    /**
     * The loaded policy detail; null for a state that carries no policy (a claim draft).
     */
    public Object getPolicyDetail() {
        // Subclasses override with a covariant return type, so code holding a concrete state gets
        // the typed policy without casting, while code holding ClaimFlowState gets Object.
        return null;
    }

    /**
     * Same as getPolicyDetail; a null value means the policy has not been resolved.
     */
    public final Object getData() {
        // Final, so it always equals getPolicyDetail; for ClaimDraftState, which does not override
        // that method, it returns null.
        return getPolicyDetail();
    }

    /**
     * The policy holder of the loaded policy; null for a claim draft.
     */
    public PolicyHolder getPolicyHolder() {
        // Every product state delegates to its policy's getPolicyHolder; ClaimDraftState inherits
        // this null.
        return null;
    }

    /**
     * True for the travel products (single and annual travel, working holiday and overseas
     * student), whose claim forms ask whether the claim is COVID-19 related.
     */
    public boolean isCovid19Applicable() {
        // Among the states here, only AnnualTravelDetail2, TravelDetail2, Loaded and
        // InsuredPersonSelected return true, and their subclasses inherit it; all the rest keep
        // false.
        return false;
    }

    /**
     * Both final flags mirror isCovid19Applicable, so one override marks a claim as COVID-19
     * related and also requires the COVID-19 policy document; the two flags cannot differ for any
     * state.
     */
    public final boolean isCovid19Related() {
        return isCovid19Applicable();
    }

    public final boolean isCOVID19PolicyDocumentRequired() {
        return isCovid19Applicable();
    }

    /** Annual travel policy. */
    public static class AnnualTravelDetail2 extends ClaimFlowState {
        /**
         * Written fully qualified because inside this class the simple name AnnualTravelDetail
         * means the nested state below, not the domain type.
         */
        private final com.pelmero.hlinsurance.domain.policy.detail.AnnualTravelDetail policy;

        public AnnualTravelDetail2(com.pelmero.hlinsurance.domain.policy.detail.AnnualTravelDetail policy) {
            // checkNotNullParameter throws at construction for a null policy, so getPolicyHolder
            // can call through without a check.
            Intrinsics.checkNotNullParameter(policy, "policy");
            this.policy = policy;
        }

        public final com.pelmero.hlinsurance.domain.policy.detail.AnnualTravelDetail getPolicy() {
            return policy;
        }

        @Override
        public com.pelmero.hlinsurance.domain.policy.detail.AnnualTravelDetail getPolicyDetail() {
            return policy;
        }

        @Override
        public PolicyHolder getPolicyHolder() {
            // Delegates on each call, so the holder reflects the policy object as it is at that
            // moment.
            return policy.getPolicyHolder();
        }

        @Override
        public boolean isCovid19Applicable() {
            return true;
        }
    }

    /**
     * Adds no members; it is the middle link between AnnualTravelDetail2 and PolicySelected.
     */
    public static class AnnualTravelDetail extends AnnualTravelDetail2 {
        public AnnualTravelDetail(com.pelmero.hlinsurance.domain.policy.detail.AnnualTravelDetail policy) {
            super(policy);
        }
    }

    /** The state built for an annual travel policy. */
    public static final class PolicySelected extends AnnualTravelDetail {
        /**
         * Final, so the chain ends here, and an instance also passes instanceof checks for
         * AnnualTravelDetail and AnnualTravelDetail2.
         */
        public PolicySelected(com.pelmero.hlinsurance.domain.policy.detail.AnnualTravelDetail policy) {
            super(policy);
        }
    }

    /** Single-trip travel policy. */
    public static class TravelDetail2 extends ClaimFlowState {
        /**
         * Fully qualified for the same reason as in the annual case: the nested TravelDetail
         * shadows the simple name.
         */
        private final com.pelmero.hlinsurance.domain.policy.detail.TravelDetail policy;

        public TravelDetail2(com.pelmero.hlinsurance.domain.policy.detail.TravelDetail policy) {
            Intrinsics.checkNotNullParameter(policy, "policy");
            this.policy = policy;
        }

        public final com.pelmero.hlinsurance.domain.policy.detail.TravelDetail getPolicy() {
            return policy;
        }

        @Override
        public com.pelmero.hlinsurance.domain.policy.detail.TravelDetail getPolicyDetail() {
            return policy;
        }

        @Override
        public PolicyHolder getPolicyHolder() {
            return policy.getPolicyHolder();
        }

        @Override
        public boolean isCovid19Applicable() {
            return true;
        }
    }

    /**
     * Final end of the single-trip chain; it adds no members to TravelDetail2.
     */
    public static final class TravelDetail extends TravelDetail2 {
        public TravelDetail(com.pelmero.hlinsurance.domain.policy.detail.TravelDetail policy) {
            super(policy);
        }
    }

    /** Working holiday policy. */
    public static class Loaded extends ClaimFlowState {
        /**
         * Private, and Loaded itself exposes it only through getPolicyDetail.
         */
        private final com.pelmero.hlinsurance.domain.policy.detail.WorkingHolidayDetail policy;

        public Loaded(com.pelmero.hlinsurance.domain.policy.detail.WorkingHolidayDetail policy) {
            Intrinsics.checkNotNullParameter(policy, "policy");
            this.policy = policy;
        }

        @Override
        public com.pelmero.hlinsurance.domain.policy.detail.WorkingHolidayDetail getPolicyDetail() {
            return policy;
        }

        @Override
        public PolicyHolder getPolicyHolder() {
            return policy.getPolicyHolder();
        }

        @Override
        public boolean isCovid19Applicable() {
            // Working holiday is COVID-19 applicable like the travel states, so its subclasses
            // report true for all three flags.
            return true;
        }
    }

    public static class WorkingHolidayDetail2 extends Loaded {
        public WorkingHolidayDetail2(com.pelmero.hlinsurance.domain.policy.detail.WorkingHolidayDetail policy) {
            super(policy);
        }

        /**
         * Reads through getPolicyDetail because the field is private to Loaded; getPolicy and
         * getDetail return the same object.
         */
        public final com.pelmero.hlinsurance.domain.policy.detail.WorkingHolidayDetail getPolicy() {
            return getPolicyDetail();
        }

        public final com.pelmero.hlinsurance.domain.policy.detail.WorkingHolidayDetail getDetail() {
            return getPolicyDetail();
        }
    }

    /** The state built for a working holiday policy. */
    public static final class WorkingHolidayDetail extends WorkingHolidayDetail2 {
        public WorkingHolidayDetail(com.pelmero.hlinsurance.domain.policy.detail.WorkingHolidayDetail policy) {
            super(policy);
        }

        /**
         * getPolicyInfo, getSelection and getHolidayDetail are further names for the constructor's
         * policy, on top of the inherited getPolicy and getDetail.
         */
        public final com.pelmero.hlinsurance.domain.policy.detail.WorkingHolidayDetail getPolicyInfo() {
            return getPolicyDetail();
        }

        public final com.pelmero.hlinsurance.domain.policy.detail.WorkingHolidayDetail getSelection() {
            return getPolicyDetail();
        }

        public final com.pelmero.hlinsurance.domain.policy.detail.WorkingHolidayDetail getHolidayDetail() {
            return getPolicyDetail();
        }
    }

    /** Domestic helper policy. */
    public static class DomesticHelperPolicy extends ClaimFlowState implements ClaimFlowDetail.DomesticHelper {
        private final com.pelmero.hlinsurance.domain.policy.detail.DomesticHelperDetail detail;

        public DomesticHelperPolicy(com.pelmero.hlinsurance.domain.policy.detail.DomesticHelperDetail detail) {
            Intrinsics.checkNotNullParameter(detail, "detail");
            this.detail = detail;
        }

        @Override
        public final com.pelmero.hlinsurance.domain.policy.detail.DomesticHelperDetail getDetail() {
            return detail;
        }

        @Override
        public com.pelmero.hlinsurance.domain.policy.detail.DomesticHelperDetail getPolicyDetail() {
            return detail;
        }

        @Override
        public PolicyHolder getPolicyHolder() {
            return detail.getPolicyHolder();
        }
    }

    /**
     * Adds only getPolicy, one more name for the detail, read through the final getDetail.
     */
    public static class DomesticHelperDetail2 extends DomesticHelperPolicy {
        public DomesticHelperDetail2(com.pelmero.hlinsurance.domain.policy.detail.DomesticHelperDetail detail) {
            super(detail);
        }

        public final com.pelmero.hlinsurance.domain.policy.detail.DomesticHelperDetail getPolicy() {
            return getDetail();
        }
    }

    /** The state built for a domestic helper policy. */
    public static final class DomesticHelperDetail extends DomesticHelperDetail2 {
        /**
         * Final end of the chain; as a DomesticHelperPolicy it is also a
         * ClaimFlowDetail.DomesticHelper, and with no COVID-19 override it reports false.
         */
        public DomesticHelperDetail(com.pelmero.hlinsurance.domain.policy.detail.DomesticHelperDetail detail) {
            super(detail);
        }
    }

    /** Personal accident policy. */
    public static class AccidentDetail2 extends ClaimFlowState {
        /**
         * With no isCovid19Applicable override, accident states report false for all three
         * COVID-19 flags.
         */
        private final com.pelmero.hlinsurance.domain.policy.detail.AccidentDetail policy;

        public AccidentDetail2(com.pelmero.hlinsurance.domain.policy.detail.AccidentDetail policy) {
            Intrinsics.checkNotNullParameter(policy, "policy");
            this.policy = policy;
        }

        public final com.pelmero.hlinsurance.domain.policy.detail.AccidentDetail getPolicy() {
            return policy;
        }

        /**
         * getPolicy and getPolicyInfo both return this field directly.
         */
        public final com.pelmero.hlinsurance.domain.policy.detail.AccidentDetail getPolicyInfo() {
            return policy;
        }

        @Override
        public com.pelmero.hlinsurance.domain.policy.detail.AccidentDetail getPolicyDetail() {
            return policy;
        }

        @Override
        public PolicyHolder getPolicyHolder() {
            return policy.getPolicyHolder();
        }
    }

    /** The state built for a personal accident policy. */
    public static final class AccidentDetail extends AccidentDetail2 {
        /**
         * Final end of the accident chain; it adds no members.
         */
        public AccidentDetail(com.pelmero.hlinsurance.domain.policy.detail.AccidentDetail policy) {
            super(policy);
        }
    }

    /** Home contents policy. */
    public static final class HouseholdDetail extends ClaimFlowState {
        /**
         * A single final class with no alias chain; its COVID-19 flags stay false.
         */
        private final HomeContentDetail policy;

        public HouseholdDetail(HomeContentDetail policy) {
            Intrinsics.checkNotNullParameter(policy, "policy");
            this.policy = policy;
        }

        public final HomeContentDetail getPolicy() {
            return policy;
        }

        @Override
        public HomeContentDetail getPolicyDetail() {
            return policy;
        }

        @Override
        public PolicyHolder getPolicyHolder() {
            return policy.getPolicyHolder();
        }
    }

    /** Hospital cash policy. */
    public static final class HospitalDetail extends ClaimFlowState {
        /**
         * Same shape as HouseholdDetail: one final class, the holder read from the policy, and
         * COVID-19 flags false.
         */
        private final HospitalCashDetail policy;

        public HospitalDetail(HospitalCashDetail policy) {
            Intrinsics.checkNotNullParameter(policy, "policy");
            this.policy = policy;
        }

        public final HospitalCashDetail getPolicy() {
            return policy;
        }

        @Override
        public HospitalCashDetail getPolicyDetail() {
            return policy;
        }

        @Override
        public PolicyHolder getPolicyHolder() {
            return policy.getPolicyHolder();
        }
    }

    /** Overseas student policy. */
    public static final class InsuredPersonSelected extends ClaimFlowState {
        /**
         * Unlike the other travel products this is one final class rather than a chain; getDetail,
         * getSelection, getPolicy and getPolicyDetail all return this field.
         */
        private final OverseasStudentPolicyDetail detail;

        public InsuredPersonSelected(OverseasStudentPolicyDetail detail) {
            Intrinsics.checkNotNullParameter(detail, "detail");
            this.detail = detail;
        }

        public final OverseasStudentPolicyDetail getDetail() {
            return detail;
        }

        public final OverseasStudentPolicyDetail getSelection() {
            return detail;
        }

        public final OverseasStudentPolicyDetail getPolicy() {
            return detail;
        }

        @Override
        public OverseasStudentPolicyDetail getPolicyDetail() {
            return detail;
        }

        @Override
        public PolicyHolder getPolicyHolder() {
            return detail.getPolicyHolder();
        }

        @Override
        public boolean isCovid19Applicable() {
            // Puts overseas student with the travel products as COVID-19 applicable.
            return true;
        }
    }

    /**
     * A created travel baggage delay occurrence kept as a draft: its id in the flow, the title
     * resource, the server's occurrence key, the request, the documents by type and the details by
     * claimant. D is the per-claimant detail type of the form that made it.
     */
    public static final class ClaimDraftState<D> extends ClaimFlowState implements Serializable {
        /**
         * This state stores no policy, so getPolicyDetail, getData and getPolicyHolder stay null
         * and all COVID-19 flags stay false.
         */
        private final String id;
        private final int occurrenceNameId;
        private final String occurrenceKey;
        private final ClaimTravelBaggageDelayOccurrenceCreateRequest request;
        /**
         * Stored as the references given, not copied, so later changes the caller makes show
         * through getDocuments and getClaimDetails.
         */
        private final Map<ProofOfIncomeDocumentType, List<DocumentItem>> documents;
        /**
         * Keyed by InsuredPerson, so lookups rely on that class's equals and hashCode; the value
         * type D is not constrained here.
         */
        private final Map<InsuredPerson, D> claimDetails;

        public ClaimDraftState(String id, int occurrenceNameId, String occurrenceKey,
                               ClaimTravelBaggageDelayOccurrenceCreateRequest request,
                               Map<ProofOfIncomeDocumentType, List<DocumentItem>> documents,
                               Map<InsuredPerson, D> claimDetails) {
            // Only the references themselves are checked; null keys or values inside either map
            // pass.
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(occurrenceKey, "occurrenceKey");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(documents, "documents");
            Intrinsics.checkNotNullParameter(claimDetails, "claimDetails");
            this.id = id;
            // occurrenceNameId is a primitive int, so it has no null check and any value, zero
            // included, is accepted.
            this.occurrenceNameId = occurrenceNameId;
            this.occurrenceKey = occurrenceKey;
            this.request = request;
            this.documents = documents;
            this.claimDetails = claimDetails;
        }

        public final String getId() {
            return id;
        }

        public final ClaimTravelBaggageDelayOccurrenceCreateRequest getRequest() {
            return request;
        }

        public final Map<ProofOfIncomeDocumentType, List<DocumentItem>> getDocuments() {
            return documents;
        }

        public final Map<InsuredPerson, D> getClaimDetails() {
            return claimDetails;
        }
    }
}
