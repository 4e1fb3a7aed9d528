package app.claims;

import android.annotation.SuppressLint;

import com.pelmero.hlinsurance.domain.claim.Claim;
import com.pelmero.hlinsurance.domain.claim.ClaimSubmitResponse;
import com.pelmero.hlinsurance.domain.claim.ClaimableProduct;
import com.pelmero.hlinsurance.domain.claim.CreateClaimResponse;
import com.pelmero.hlinsurance.domain.claim.SupplementaryDocumentsSubmitRequest;
import com.pelmero.hlinsurance.domain.claim.UploadClaimDocumentResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.ClaimAccidentSubmitRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimAccidentOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.DemosticHelperSubmitRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.clinical.ClinicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital.HospitalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.InfidelityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty.HelperLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.MidavanOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.HomeContentSubmitRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household.HouseHoldContentOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.WorldwideLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.WorldwideRiskOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.ClaimHospitalCashSubmitRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.ClaimHospitalCashOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.OverseasStudentClaimSubmitRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage.ClaimOsiBaggageDamageOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.delay.ClaimOsiBaggageDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.cancellation.ClaimOsiCancellationOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.medical.ClaimOsiMedicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.TravelClaimSubmitRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage.ClaimTravelBaggageDamageOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.delay.ClaimTravelBaggageDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.ClaimTravelBurglaryOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.cancellation.ClaimTravelCancellationOfTripOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.delay.ClaimTravelDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.ClaimPersonalLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.medical.ClaimTravelMedicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.vehicle.ClaimTravelRentalVehicleExcessOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.info.HospitalInfoResponse;
import com.pelmero.hlinsurance.domain.info.OrderOptions;
import com.pelmero.hlinsurance.domain.policy.Policy;
import com.pelmero.hlinsurance.domain.product.ProductCode;

import com.pelmero.hlinsurance.data.claim.impl.ClaimRepository;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;

import app.language.Language;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import okhttp3.MultipartBody;

import com.pelmero.hlinsurance.data.policy.impl.PolicyRepository;

import repository.ProductRepository;

import app.settings.SettingRepository;

import kotlin.jvm.functions.Function1;

/**
 * Facade over the claim, policy, product and setting repositories. It adds the current language to
 * requests that need it and passes every other call straight to ClaimRepository.
 */
public final class ClaimManager {
    private final ClaimRepository claimRepo;

    private final PolicyRepository policyRepo;

    private final ProductRepository productRepo;

    private final SettingRepository settingRepo;

    /**
     * The argument order differs from the field order, so callers must pass product, setting,
     * policy, then claim.
     */
    public ClaimManager(ProductRepository productRepo, SettingRepository settingRepo, PolicyRepository policyRepo, ClaimRepository claimRepo) {
        super();
        this.productRepo = productRepo;
        this.settingRepo = settingRepo;
        this.policyRepo = policyRepo;
        this.claimRepo = claimRepo;
    }

    // Sets each policy's product name from the product code list; an unmatched code is an error.
    private static final List mapPoliciesToProductCodes(List productCodes, List policies) {
        // CollectionsKt sizes the list from the collection size, or from 10 when the input is not
        // a Collection.
        Collection pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productCodes, 10));
        for (ProductCode code : (List<ProductCode>) productCodes) {
            pairs.add(TuplesKt.to(code.getCode(), code.getName()));
        }
        Map productCodeMap = MapsKt.toMap(pairs);
        for (Policy policy : (List<Policy>) policies) {
            // A policy whose code is missing from the list fails the whole result, so no policy
            // ends up with a null name.
            String productName = (String) productCodeMap.get(policy.getProductCode());
            if (productName == null) {
                throw new IllegalArgumentException("unknown product code: " + policy.getProductCode());
            }
            // The policies are updated in place, and the same list is returned, not a copy.
            policy.setProductName(productName);
        }
        return policies;
    }

    private static final ObservableSource toProductCodeObservable(List it) {
        return Observable.u(it);
    }

    /**
     * The success and error handlers both report through the same callback, so a caller sees
     * either a response or null.
     */
    private static final void onHospitalInfoSuccess(Function1 result, HospitalInfoResponse it) {
        result.invoke(it);
    }

    private static final void onHospitalInfoError(Function1 result, Throwable it) {
        // The error itself is dropped, and the callback only receives null. Callers therefore
        // cannot tell a failure from an empty result.
        result.invoke(null);
    }

    public final Single<ClaimOccurrenceCreateResponse> createTravelMedicalOccurrence(ClaimTravelMedicalOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelMedicalOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createTravelDelayOccurrence(ClaimTravelDelayOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelDelayOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createTravelRentalVehicleExcessOccurrence(ClaimTravelRentalVehicleExcessOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelRentalVehicleExcessOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createTravelCancellationOfTripOccurrence(ClaimTravelCancellationOfTripOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelCancellationOfTripOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createTravelCurtailmentOccurrence(ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelCurtailmentOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createTravelMedicalClaimOccurrence(ClaimTravelMedicalOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelMedicalClaimOccurrence(request);
    }

    public final Single<List<Claim>> getClaims() {
        return this.claimRepo.getClaims();
    }

    public final Single<OrderOptions> getOrderOptions(String productCode) {
        // The language is read at the moment of the call, so a later change of language does not
        // affect a request that is already built.
        Language lang = this.settingRepo.getLanguage().f();
        return this.claimRepo.getOrderOptions(productCode, lang);
    }

    public final Single<List<Policy>> getPoliciesWithProductNames() {
        Language lang = this.settingRepo.getLanguage().f();
        // The product codes and the policies are combined into one result, which arrives only
        // after both sources have produced a value. An unknown product code ends this result with
        // an error.
        Single result = Single.o(this.productRepo.codes(lang).E(), this.policyRepo.getPolicies(), (productCodes, policies) -> mapPoliciesToProductCodes(productCodes, policies));
        return result;
    }

    public final Single<List<ProductCode>> getProductCodes() {
        Language lang = this.settingRepo.getLanguage().f();
        // The code list is flattened into single items and then collected back into one list.
        Single result = this.productRepo.codes(lang).q(list -> toProductCodeObservable(list)).O();
        return result;
    }

    public final Single<List<ClaimableProduct>> getClaimableProducts() {
        Language lang = this.settingRepo.getLanguage().f();
        return this.claimRepo.getClaimableProducts(lang);
    }

    /**
     * The subscription is not kept, which is why the result-check lint warning is suppressed. The
     * call cannot be cancelled from here.
     */
    @SuppressLint(value = {"CheckResult"})
    public final void fetchHospitalInfo(Function1<? super HospitalInfoResponse, Unit> result) {
        ClaimRepository claimRepository = this.claimRepo;
        Language lang = this.settingRepo.getLanguage().f();
        // The result is delivered on the scheduler given by AndroidSchedulers.a(), so the callback runs there
        // and not on the thread that made the request.
        claimRepository.getHospitalInfo(lang).y(AndroidSchedulers.a()).H(response -> onHospitalInfoSuccess(result, response), e -> onHospitalInfoError(result, e));
    }

    public final Single<ClaimSubmitResponse> submitAccidentClaim(ClaimAccidentSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().f();
        // The request object is changed before it is sent. Reusing the same object after the
        // language has changed picks up the new language when it is submitted again.
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitAccidentClaim(request);
    }

    public final Single<ClaimSubmitResponse> submitHomeContentClaim(HomeContentSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().f();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitHomeContentClaim(request);
    }

    public final Single<ClaimSubmitResponse> submitDomesticHelperClaim(DemosticHelperSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().f();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitDomesticHelperClaim(request);
    }

    public final Single<ClaimSubmitResponse> submitHospitalCashClaim(ClaimHospitalCashSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().f();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitHospitalCashClaim(request);
    }

    public final Single<ClaimSubmitResponse> submitOverseasStudentClaim(OverseasStudentClaimSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().f();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitOverseasStudentClaim(request);
    }

    public final Single<ClaimSubmitResponse> submitTravelClaim(TravelClaimSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().f();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitTravelClaim(request);
    }

    public final Single<ClaimSubmitResponse> submitTravelClaimDraft(TravelClaimSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().f();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitTravelClaimDraft(request);
    }

    /**
     * Unlike the submit calls above, this returns an Observable of Unit, which carries no response body.
     */
    public final Observable<Unit> submitSupplementaryDocuments(SupplementaryDocumentsSubmitRequest requestSupplementary) {
        Language lang = this.settingRepo.getLanguage().f();
        requestSupplementary.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitSupplementaryDocuments(requestSupplementary);
    }

    /**
     * The category and the file part are passed on as given, with no language added.
     */
    public final Single<UploadClaimDocumentResponse> uploadClaimDocument(String documentCategory, MultipartBody.Part file) {
        return this.claimRepo.uploadClaimDocument(documentCategory, file);
    }

    public final Single<CreateClaimResponse> createClaim(String policyNo) {
        return this.claimRepo.createClaim(policyNo);
    }

    public final Single<ClaimOccurrenceCreateResponse> createAccidentOccurrence(ClaimAccidentOccurrenceCreateRequest request) {
        return this.claimRepo.createAccidentOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClinicalOccurrence(ClinicalOccurrenceCreateRequest request) {
        return this.claimRepo.createClinicalOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createHospitalOccurrence(HospitalOccurrenceCreateRequest request) {
        return this.claimRepo.createHospitalOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createInfidelityOccurrence(InfidelityOccurrenceCreateRequest request) {
        return this.claimRepo.createInfidelityOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createHelperLiabilityOccurrence(HelperLiabilityOccurrenceCreateRequest request) {
        return this.claimRepo.createHelperLiabilityOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createMidavanOccurrence(MidavanOccurrenceCreateRequest request) {
        return this.claimRepo.createMidavanOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createHouseholdContentOccurrence(HouseHoldContentOccurrenceCreateRequest request) {
        return this.claimRepo.createHouseholdContentOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createWorldwideLiabilityOccurrence(WorldwideLiabilityOccurrenceCreateRequest request) {
        return this.claimRepo.createWorldwideLiabilityOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createWorldwideRiskOccurrence(WorldwideRiskOccurrenceCreateRequest request) {
        return this.claimRepo.createWorldwideRiskOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createHospitalCashOccurrence(ClaimHospitalCashOccurrenceCreateRequest request) {
        return this.claimRepo.createHospitalCashOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createOsiBaggageDamageOccurrence(ClaimOsiBaggageDamageOccurrenceCreateRequest request) {
        return this.claimRepo.createOsiBaggageDamageOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createOsiBaggageDelayOccurrence(ClaimOsiBaggageDelayOccurrenceCreateRequest request) {
        return this.claimRepo.createOsiBaggageDelayOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createOsiCancellationOccurrence(ClaimOsiCancellationOccurrenceCreateRequest request) {
        return this.claimRepo.createOsiCancellationOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createOsiMedicalOccurrence(ClaimOsiMedicalOccurrenceCreateRequest request) {
        return this.claimRepo.createOsiMedicalOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createPersonalLiabilityOccurrence(ClaimPersonalLiabilityOccurrenceCreateRequest request) {
        return this.claimRepo.createPersonalLiabilityOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createTravelBaggageDamageOccurrence(ClaimTravelBaggageDamageOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelBaggageDamageOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createTravelBaggageDelayOccurrence(ClaimTravelBaggageDelayOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelBaggageDelayOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createTravelBurglaryOccurrence(ClaimTravelBurglaryOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelBurglaryOccurrence(request);
    }

    /**
     * This and the Alt variants below take the same request types as the methods above but call
     * different repository methods. Choose by the repository method you need, not by the request
     * type.
     */
    public final Single<ClaimOccurrenceCreateResponse> createTravelCancellationOfTripOccurrence2(ClaimTravelCancellationOfTripOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelCancellationOfTripOccurrence2(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createTravelCurtailmentOccurrenceAlt(ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelCurtailmentOccurrenceAlt(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createPersonalLiabilityOccurrenceAlt(ClaimPersonalLiabilityOccurrenceCreateRequest request) {
        return this.claimRepo.createPersonalLiabilityOccurrenceAlt(request);
    }
}
