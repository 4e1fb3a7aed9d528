package com.pelmero.hlinsurance.data.policy.impl;

import com.pelmero.hlinsurance.domain.policy.Policy;
import com.pelmero.hlinsurance.domain.policy.PolicyList;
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

import java.util.List;

import ki.h_2;
import ki.i_2;
import ki.l_2;

import kotlin.jvm.internal.Intrinsics;

import policies.UserPolicyRepository;

import app.insurance.model.PolicyLoadState;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Reads the signed-in user's policies. Only the full policy list gets error mapping. The detail
 * and claimable calls pass errors straight to the caller.
 */
public final class PolicyRepository implements UserPolicyRepository {
    private final PolicyRepoApi api;

    /**
     * Each detail endpoint puts the policy number into the path. Retrofit URL-encodes path values
     * unless encoding is turned off, so reserved characters in a number are sent escaped.
     */
    private interface PolicyRepoApi {
        @GET("user/policies/accident/{policy_no}")
        l_2<AccidentDetail> fetchAccidentDetail(@Path("policy_no") String policyNo);

        @GET("user/policies/annual-travel/{policy_no}")
        l_2<AnnualTravelDetail> fetchAnnualTravelDetail(@Path("policy_no") String policyNo);

        @GET("user/policies-claimable")
        l_2<PolicyList> fetchClaimablePolicies();

        @GET("user/policies/domestic-helper/{policy_no}")
        l_2<DomesticHelperDetail> fetchDomesticHelperDetail(@Path("policy_no") String policyNo);

        @GET("user/policies/home-assistant/{policy_no}")
        l_2<HomeAssistantDetail> fetchHomeAssistantDetail(@Path("policy_no") String policyNo);

        @GET("user/policies/home-building/{policy_no}")
        l_2<HomeBuildingDetail> fetchHomeBuildingDetail(@Path("policy_no") String policyNo);

        @GET("user/policies/home-content/{policy_no}")
        l_2<HomeContentDetail> fetchHomeContentDetail(@Path("policy_no") String policyNo);

        @GET("user/policies/hospital-cash/{policy_no}")
        l_2<HospitalCashDetail> fetchHospitalCashDetail(@Path("policy_no") String policyNo);

        @GET("user/policies/overseas-student/{policy_no}")
        l_2<OverseasStudentPolicyDetail> fetchOverseasStudentDetail(@Path("policy_no") String policyNo);

        /**
         * This is the only call typed as h_2. The others return l_2, which matches the different
         * return types of the public methods.
         */
        @GET("user/policies")
        h_2<PolicyList> fetchUserPolicies();

        @GET("user/policies/travel/{policy_no}")
        l_2<TravelDetail> fetchTravelDetail(@Path("policy_no") String policyNo);

        @GET("user/policies/working-holiday/{policy_no}")
        l_2<WorkingHolidayDetail> fetchWorkingHolidayDetail(@Path("policy_no") String policyNo);
    }

    public PolicyRepository(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object service = retrofit.create(PolicyRepoApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(PolicyRepoApi::class.java)");
        this.api = (PolicyRepoApi) service;
    }

    /**
     * A successful fetch always gives Loaded, even when the list is empty. An empty list is not
     * treated as an error.
     */
    private static final PolicyLoadState fetchUserPolicies$lambda$0(PolicyList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new PolicyLoadState.Loaded(it.getPolicies());
    }

    // 401 and 503 responses and network failures become load states; any other error is rethrown.
    private static final i_2 fetchUserPolicies$lambda$1(Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(e, "e");
        h_2 result;
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            PolicyLoadState state;
            if (code != 401) {
                if (code != 503) {
                    throw e;
                }
                state = PolicyLoadState.ServiceUnavailable.INSTANCE;
            } else {
                state = PolicyLoadState.Unauthorized.INSTANCE;
            }
            // The mapped state is emitted as a successful value, so subscribers see these failures
            // in their success path.
            result = h_2.w(state);
            Intrinsics.checkNotNullExpressionValue(result, "{\n                      …                        }");
        } else {
            if (!(e instanceof gk.i_2)) {
                throw e;
            }
            result = h_2.w(PolicyLoadState.NetworkError.INSTANCE);
        }
        return result;
    }

    /**
     * Unwraps the list from its container. Claimable policies have no load-state wrapping, so
     * errors propagate as they are.
     */
    private static final List fetchClaimablePolicies$lambda$2(PolicyList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getPolicies();
    }

    /**
     * Detail fetches add nothing beyond the null check; the API's stream is returned as it is.
     */
    @Override
    public l_2<AccidentDetail> fetchAccidentDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchAccidentDetail(policyNo);
    }

    @Override
    public l_2<AnnualTravelDetail> fetchAnnualTravelDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchAnnualTravelDetail(policyNo);
    }

    @Override
    public l_2<List<Policy>> fetchClaimablePolicies() {
        // Claimable policies use the l_2 map operator (i) rather than x/A, and no error recovery
        // is attached.
        l_2 result = this.api.fetchClaimablePolicies().i(list -> fetchClaimablePolicies$lambda$2(list));
        Intrinsics.checkNotNullExpressionValue(result, "repo.fetchUserPoliciesCl…     .map { it.policies }");
        return result;
    }

    @Override
    public l_2<DomesticHelperDetail> fetchDomesticHelperDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchDomesticHelperDetail(policyNo);
    }

    @Override
    public l_2<HomeAssistantDetail> fetchHomeAssistantDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchHomeAssistantDetail(policyNo);
    }

    @Override
    public l_2<HomeBuildingDetail> fetchHomeBuildingDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchHomeBuildingDetail(policyNo);
    }

    @Override
    public l_2<HomeContentDetail> fetchHomeContentDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchHomeContentDetail(policyNo);
    }

    @Override
    public l_2<HospitalCashDetail> fetchHospitalCashDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchHospitalCashDetail(policyNo);
    }

    @Override
    public l_2<OverseasStudentPolicyDetail> fetchOverseasStudentDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchOverseasStudentDetail(policyNo);
    }

    @Override
    public h_2<PolicyLoadState> fetchUserPolicies() {
        // The error mapping sits after the success mapping, so a failure inside the mapping lambda
        // is also sent through the status-code checks before it reaches the caller.
        h_2 result = this.api.fetchUserPolicies().x(list -> fetchUserPolicies$lambda$0(list)).A(e -> fetchUserPolicies$lambda$1(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.fetchUserPolicies()…      }\n                }");
        return result;
    }

    @Override
    public l_2<TravelDetail> fetchTravelDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchTravelDetail(policyNo);
    }

    @Override
    public l_2<WorkingHolidayDetail> fetchWorkingHolidayDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchWorkingHolidayDetail(policyNo);
    }
}
