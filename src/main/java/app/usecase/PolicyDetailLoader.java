/*
 * Gives callers per-product policy detail requests and one combined load of the user's policies.
 * Each detail getter checks its policy number and hands back the PolicyRepository Single
 * unsubscribed, so the caller decides threading and lifetime. loadPolicies reads the current
 * language from SettingRepository and fetches the product codes for that language into a local
 * code-to-name map. It then fetches the user's policies and writes the matching names onto them
 * before the state reaches the callback on the main thread. The map is the only state the two
 * steps share, and it lives for one call.
 */
package app.usecase;

import android.annotation.SuppressLint;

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
import com.pelmero.hlinsurance.domain.product.ProductCode;

import kotlin.Unit;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Single;

import app.language.Language;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.pelmero.hlinsurance.data.policy.impl.PolicyRepository;

import repository.ProductRepository;

import kotlin.jvm.functions.Function1;

import app.settings.SettingRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Needed because loadPolicies subscribes and drops the returned Disposable, so this class cannot
 * cancel the load once it has started.
 */
@SuppressLint("CheckResult")
public final class PolicyDetailLoader {
    private final PolicyRepository policyRepository;
    private final ProductRepository productRepository;
    private final SettingRepository settingRepository;

    public PolicyDetailLoader(PolicyRepository policyRepo, ProductRepository productRepo, SettingRepository settingRepo) {
        Intrinsics.checkNotNullParameter(policyRepo, "policyRepo");
        Intrinsics.checkNotNullParameter(productRepo, "productRepo");
        Intrinsics.checkNotNullParameter(settingRepo, "settingRepo");
        this.policyRepository = policyRepo;
        this.productRepository = productRepo;
        this.settingRepository = settingRepo;
    }

    /**
     * Like the other nine get*Detail methods, this only rejects a null policy number and returns
     * the repository Single without subscribing, scheduling or mapping errors.
     */
    public final Single<HospitalCashDetail> getHospitalCashDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.policyRepository.fetchHospitalCashDetail(policyNo);
    }

    public final Single<OverseasStudentPolicyDetail> getOverseasStudentPolicyDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.policyRepository.fetchOverseasStudentDetail(policyNo);
    }

    public final Single<AccidentDetail> getAccidentDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.policyRepository.fetchAccidentDetail(policyNo);
    }

    public final Single<AnnualTravelDetail> getAnnualTravelDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.policyRepository.fetchAnnualTravelDetail(policyNo);
    }

    public final Single<DomesticHelperDetail> getDomesticHelperDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.policyRepository.fetchDomesticHelperDetail(policyNo);
    }

    public final Single<HomeAssistantDetail> getHomeAssistantDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.policyRepository.fetchHomeAssistantDetail(policyNo);
    }

    public final Single<HomeBuildingDetail> getHomeBuildingDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.policyRepository.fetchHomeBuildingDetail(policyNo);
    }

    public final Single<HomeContentDetail> getHomeContentDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.policyRepository.fetchHomeContentDetail(policyNo);
    }

    public final Single<WorkingHolidayDetail> getWorkingHolidayDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.policyRepository.fetchWorkingHolidayDetail(policyNo);
    }

    public final Single<TravelDetail> getTravelDetail(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        return this.policyRepository.fetchTravelDetail(policyNo);
    }

    public final void loadPolicies(final Function1<? super PolicyLoadState, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Created per call, so two overlapping loads never mix names; the first doOnNext fills it
        // and the second reads it.
        final HashMap<String, String> map = new HashMap<>();
        // The language must already be loaded: Intrinsics.checkNotNull throws when getValue() is still null,
        // before any request starts.
        Language language = this.settingRepository.getLanguage().getValue();
        Intrinsics.checkNotNull(language);
        // Product names are collected by code first, then written onto the loaded policies
        this.productRepository.fetchProductCodes(language).doOnNext(codes -> {
            for (ProductCode code : codes) {
                // A code listed twice keeps the name from its later entry, since put replaces the
                // earlier value.
                map.put(code.getCode(), code.getName());
            }
        }).flatMap(codes -> this.policyRepository.fetchUserPolicies()).doOnNext(state -> {
            // Only a Loaded state is touched; any other PolicyLoadState passes through to the
            // callback unchanged.
            if (state instanceof PolicyLoadState.Loaded) {
                for (Policy policy : ((PolicyLoadState.Loaded) state).getPolicies()) {
                    String name = map.get(policy.getProductCode());
                    // A policy whose code is not in the map keeps whatever product name the
                    // repository gave it; with the map {A1=Home}, a policy with code A1 gets Home
                    // and one with code B2 is left alone.
                    if (name != null) {
                        policy.setProductName(name);
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(state -> result.invoke(state), e -> result.invoke(null));
    }
}
