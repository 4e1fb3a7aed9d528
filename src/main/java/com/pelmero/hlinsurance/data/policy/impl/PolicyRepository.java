/*
 * Loads the user's policy list and per-product policy details over HTTP through a Retrofit proxy
 * built once in the constructor. Each detail method checks the policy number for null and returns
 * the API Single unchanged, so request errors reach the caller as they are. Error translation
 * exists only for the full policy list, where success becomes a Loaded state and selected failures
 * become fixed load states through a static error mapper. The claimable list is reduced to its
 * plain policy list, and the class keeps no state besides the proxy.
 */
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

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.Intrinsics;

import policies.UserPolicyRepository;

import app.insurance.model.PolicyLoadState;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;

public final class PolicyRepository implements UserPolicyRepository {
    /**
     * Proxy shared by every method; it carries the base URL and converters of the Retrofit
     * instance given to the constructor.
     */
    private final PolicyRepoApi api;

    private interface PolicyRepoApi {
        @GET("user/policies/accident/{policy_no}")
        Single<AccidentDetail> fetchAccidentDetail(@Path("policy_no") String policyNo);

        @GET("user/policies/annual-travel/{policy_no}")
        Single<AnnualTravelDetail> fetchAnnualTravelDetail(@Path("policy_no") String policyNo);

        /**
         * Takes no argument, so the claimable set is chosen by the endpoint rather than by
         * anything the client sends.
         */
        @GET("user/policies-claimable")
        Single<PolicyList> fetchClaimablePolicies();

        @GET("user/policies/domestic-helper/{policy_no}")
        Single<DomesticHelperDetail> fetchDomesticHelperDetail(@Path("policy_no") String policyNo);

        @GET("user/policies/home-assistant/{policy_no}")
        Single<HomeAssistantDetail> fetchHomeAssistantDetail(@Path("policy_no") String policyNo);

        @GET("user/policies/home-building/{policy_no}")
        Single<HomeBuildingDetail> fetchHomeBuildingDetail(@Path("policy_no") String policyNo);

        @GET("user/policies/home-content/{policy_no}")
        Single<HomeContentDetail> fetchHomeContentDetail(@Path("policy_no") String policyNo);

        @GET("user/policies/hospital-cash/{policy_no}")
        Single<HospitalCashDetail> fetchHospitalCashDetail(@Path("policy_no") String policyNo);

        @GET("user/policies/overseas-student/{policy_no}")
        Single<OverseasStudentPolicyDetail> fetchOverseasStudentDetail(@Path("policy_no") String policyNo);

        /**
         * This is the only call typed as Observable. The others return Single, which matches the different
         * return types of the public methods.
         */
        @GET("user/policies")
        Observable<PolicyList> fetchUserPolicies();

        @GET("user/policies/travel/{policy_no}")
        Single<TravelDetail> fetchTravelDetail(@Path("policy_no") String policyNo);

        @GET("user/policies/working-holiday/{policy_no}")
        Single<WorkingHolidayDetail> fetchWorkingHolidayDetail(@Path("policy_no") String policyNo);
    }

    /**
     * Rejects a null Retrofit, creates the proxy, and refuses to store a null result before
     * casting it to the interface.
     */
    public PolicyRepository(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object service = retrofit.create(PolicyRepoApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(PolicyRepoApi::class.java)");
        this.api = (PolicyRepoApi) service;
    }

    /**
     * Wraps the response's policies as Loaded; an empty list still yields Loaded rather than an
     * error state.
     */
    private static final PolicyLoadState fetchUserPolicies$lambda$0(PolicyList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new PolicyLoadState.Loaded(it.getPolicies());
    }

    // 401 and 503 responses and network failures become load states; any other error is rethrown.
    private static final ObservableSource fetchUserPolicies$lambda$1(Throwable e) throws Throwable {
        Intrinsics.checkNotNullParameter(e, "e");
        Observable result;
        // Example: a 401 response emits Unauthorized, a 503 emits ServiceUnavailable, and a 404 or
        // 500 falls through to Observable.error, so the subscriber still receives the original
        // HttpException.
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            PolicyLoadState state;
            if (code != 401) {
                if (code != 503) {
                    return Observable.error(e);
                }
                state = PolicyLoadState.ServiceUnavailable.INSTANCE;
            } else {
                state = PolicyLoadState.Unauthorized.INSTANCE;
            }
            // Observable.just turns the failure into one emitted state followed by completion, so
            // for these codes the subscriber's onError is not called.
            result = Observable.just(state);
            Intrinsics.checkNotNullExpressionValue(result, "{\n                      …                        }");
        } else {
            // A non-HTTP throwable is mapped only when it is a kotlinx SerializationException,
            // such as a body that cannot be parsed into PolicyList, and that case is reported as
            // NetworkError; an IOException or any other throwable is passed on unchanged.
            if (!(e instanceof kotlinx.serialization.SerializationException)) {
                return Observable.error(e);
            }
            result = Observable.just(PolicyLoadState.NetworkError.INSTANCE);
        }
        return result;
    }

    /**
     * Supplies fetchClaimablePolicies with just the policy list taken from the response wrapper.
     */
    private static final List fetchClaimablePolicies$lambda$2(PolicyList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getPolicies();
    }

    /**
     * Detail fetches only forward the number, so any failure of the request arrives as the
     * Single's error for the caller to handle.
     */
    @Override
    public Single<AccidentDetail> fetchAccidentDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchAccidentDetail(policyNo);
    }

    @Override
    public Single<AnnualTravelDetail> fetchAnnualTravelDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchAnnualTravelDetail(policyNo);
    }

    @Override
    public Single<List<Policy>> fetchClaimablePolicies() {
        // Claimable policies use the Single map operator (i) rather than x/A, and no error recovery
        // is attached.
        Single result = this.api.fetchClaimablePolicies().map(list -> fetchClaimablePolicies$lambda$2(list));
        Intrinsics.checkNotNullExpressionValue(result, "repo.fetchUserPoliciesCl…     .map { it.policies }");
        return result;
    }

    @Override
    public Single<DomesticHelperDetail> fetchDomesticHelperDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchDomesticHelperDetail(policyNo);
    }

    @Override
    public Single<HomeAssistantDetail> fetchHomeAssistantDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchHomeAssistantDetail(policyNo);
    }

    @Override
    public Single<HomeBuildingDetail> fetchHomeBuildingDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchHomeBuildingDetail(policyNo);
    }

    @Override
    public Single<HomeContentDetail> fetchHomeContentDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchHomeContentDetail(policyNo);
    }

    @Override
    public Single<HospitalCashDetail> fetchHospitalCashDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchHospitalCashDetail(policyNo);
    }

    @Override
    public Single<OverseasStudentPolicyDetail> fetchOverseasStudentDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchOverseasStudentDetail(policyNo);
    }

    /**
     * No argument, so no null check; map runs before onErrorResumeNext, so a failure thrown in
     * fetchUserPolicies$lambda$0 also goes through the status mapping.
     */
    @Override
    public Observable<PolicyLoadState> fetchUserPolicies() {
        Observable result = this.api.fetchUserPolicies().map(list -> fetchUserPolicies$lambda$0(list)).onErrorResumeNext(e -> fetchUserPolicies$lambda$1(e));
        Intrinsics.checkNotNullExpressionValue(result, "repo.fetchUserPolicies()…      }\n                }");
        return result;
    }

    @Override
    public Single<TravelDetail> fetchTravelDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchTravelDetail(policyNo);
    }

    /**
     * Same pass-through as the other detail fetches; the Retrofit Single is returned as is, so
     * each subscription issues a new GET.
     */
    @Override
    public Single<WorkingHolidayDetail> fetchWorkingHolidayDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.api.fetchWorkingHolidayDetail(policyNo);
    }
}
