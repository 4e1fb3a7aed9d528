/*
 * Declares one fetch per product detail plus two list fetches. Each detail fetch is keyed by
 * policy number and returns a Single that yields one detail or fails. The claimable policies come
 * as a Single list, and the user's policies as an Observable of load states.
 */
package policies;

import app.insurance.model.PolicyLoadState;
import com.pelmero.hlinsurance.domain.policy.Policy;
import com.pelmero.hlinsurance.domain.policy.detail.AccidentDetail;
import com.pelmero.hlinsurance.domain.policy.detail.AnnualTravelDetail;
import com.pelmero.hlinsurance.domain.policy.detail.DomesticHelperDetail;
import com.pelmero.hlinsurance.domain.policy.detail.HomeAssistantDetail;
import com.pelmero.hlinsurance.domain.policy.detail.HomeBuildingDetail;
import com.pelmero.hlinsurance.domain.policy.detail.HomeContentDetail;
import com.pelmero.hlinsurance.domain.policy.detail.HospitalCashDetail;
import com.pelmero.hlinsurance.domain.policy.detail.OverseasStudentPolicyDetail;
import com.pelmero.hlinsurance.domain.policy.detail.TravelDetail;
import com.pelmero.hlinsurance.domain.policy.detail.WorkingHolidayDetail;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import java.util.List;

/**
 * The signed-in user's policies and the policy detail of each product; PolicyRepository
 * implements them over Retrofit.
 */
public interface UserPolicyRepository {
    /**
     * Each detail fetch takes only the policy number and yields that product's own detail type.
     */
    Single<AccidentDetail> fetchAccidentDetail(String policyNo);

    Single<AnnualTravelDetail> fetchAnnualTravelDetail(String policyNo);

    Single<List<Policy>> fetchClaimablePolicies();

    Single<DomesticHelperDetail> fetchDomesticHelperDetail(String policyNo);

    Single<HomeAssistantDetail> fetchHomeAssistantDetail(String policyNo);

    Single<HomeBuildingDetail> fetchHomeBuildingDetail(String policyNo);

    Single<HomeContentDetail> fetchHomeContentDetail(String policyNo);

    Single<HospitalCashDetail> fetchHospitalCashDetail(String policyNo);

    Single<OverseasStudentPolicyDetail> fetchOverseasStudentDetail(String policyNo);

    /**
     * Being an Observable, this may deliver more than one PolicyLoadState per call, so callers
     * subscribe for a sequence rather than one value.
     */
    Observable<PolicyLoadState> fetchUserPolicies();

    Single<TravelDetail> fetchTravelDetail(String policyNo);

    Single<WorkingHolidayDetail> fetchWorkingHolidayDetail(String policyNo);
}
