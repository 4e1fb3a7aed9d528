/*
 * Sits between callers and four repositories, mostly forwarding claim requests to the claim
 * repository and returning its RxJava Single or Observable unchanged. Calls that depend on the
 * user's language read it from the setting repository when the method runs. They either pass it to
 * a fetch or write it onto the request before forwarding. getPoliciesWithProductNames joins the
 * product-code stream with the claimable-policy stream and fills in each policy's product name
 * through the private mapping helper. fetchHospitalInfo subscribes itself and hands the response,
 * or null on failure, to a callback on the Android main thread.
 */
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
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.RepatriationOccurrenceCreateRequest;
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

public final class ClaimManager {
    /**
     * The repositories are set once in the constructor and never reassigned. The setting
     * repository is only ever read here to get the current language.
     */
    private final ClaimRepository claimRepo;

    private final PolicyRepository policyRepo;

    private final ProductRepository productRepo;

    private final SettingRepository settingRepo;

    /**
     * Stores the four repositories as given, with no null checks, so a null repository fails only
     * when a method that uses it is called.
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
        // Builds code-to-name pairs, with the list presized to the number of codes, and turns them
        // into a map. If two ProductCode entries share a code, Kotlin's toMap keeps the later
        // name.
        Collection pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productCodes, 10));
        for (ProductCode code : (List<ProductCode>) productCodes) {
            pairs.add(TuplesKt.to(code.getCode(), code.getName()));
        }
        Map productCodeMap = MapsKt.toMap(pairs);
        // Policies are updated in place and the same list object is returned. For example, with
        // codes A mapped to "Alpha" and B to "Beta", policies with codes B then A get "Beta" and
        // "Alpha". A policy with code C ends the loop with the exception, and any policies before
        // it stay renamed.
        for (Policy policy : (List<Policy>) policies) {
            String productName = (String) productCodeMap.get(policy.getProductCode());
            if (productName == null) {
                throw new IllegalArgumentException("unknown product code: " + policy.getProductCode());
            }
            policy.setProductName(productName);
        }
        return policies;
    }

    /**
     * Turns one emitted list into a stream of its elements, so that getProductCodes can flatten
     * it.
     */
    private static final ObservableSource toProductCodeObservable(List it) {
        return Observable.fromIterable(it);
    }

    /**
     * Passes the successful response to the caller's callback as it is.
     */
    private static final void onHospitalInfoSuccess(Function1 result, HospitalInfoResponse it) {
        result.invoke(it);
    }

    /**
     * Drops the Throwable and reports the failure as a null argument, so callbacks must accept
     * null and cannot tell which error occurred.
     */
    private static final void onHospitalInfoError(Function1 result, Throwable it) {
        result.invoke(null);
    }

    /**
     * This and the other forwarding methods add nothing but the repository call. The returned
     * Single is not subscribed here, so the caller must subscribe to get its result.
     */
    public final Single<ClaimOccurrenceCreateResponse> createTravelMedicalOccurrence(ClaimTravelMedicalOccurrenceCreateRequest request) {
        return this.claimRepo.submitTravelMedicalOccurrence(request);
    }

    /**
     * The createClaim overloads are chosen by the compile-time type of the request argument. This
     * one goes to the travel-delay repository call.
     */
    public final Single<ClaimOccurrenceCreateResponse> createClaim(ClaimTravelDelayOccurrenceCreateRequest request) {
        return this.claimRepo.submitTravelDelayOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(ClaimTravelRentalVehicleExcessOccurrenceCreateRequest request) {
        return this.claimRepo.submitTravelRentalVehicleOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createTravelCancellationOfTripOccurrence(ClaimTravelCancellationOfTripOccurrenceCreateRequest request) {
        return this.claimRepo.submitTravelCancellationOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createTravelCurtailmentOccurrence(ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request) {
        return this.claimRepo.submitTravelCurtailmentOccurrence(request);
    }

    /**
     * Takes the same request type as createTravelMedicalOccurrence but forwards it to the
     * working-holiday medical repository call, so the method name, not the request, picks the
     * target.
     */
    public final Single<ClaimOccurrenceCreateResponse> createTravelMedicalClaimOccurrence(ClaimTravelMedicalOccurrenceCreateRequest request) {
        return this.claimRepo.submitWorkingHolidayMedicalOccurrence(request);
    }

    public final Single<List<Claim>> getClaims() {
        return this.claimRepo.fetchClaimList();
    }

    /**
     * The language is read once when this method runs, so a language change after that does not
     * affect the returned Single.
     */
    public final Single<OrderOptions> getOrderOptions(String productCode) {
        Language lang = this.settingRepo.getLanguage().getValue();
        return this.claimRepo.fetchOrderOptions(productCode, lang);
    }

    public final Single<List<Policy>> getPoliciesWithProductNames() {
        Language lang = this.settingRepo.getLanguage().getValue();
        // firstOrError takes only the first product-code list, so the zip can finish even if that
        // stream keeps emitting, while an empty stream gives NoSuchElementException. The zip
        // errors if either source errors or if any policy's code has no match in the helper.
        return Single.zip(this.productRepo.fetchProductCodes(lang).firstOrError(), this.policyRepo.fetchClaimablePolicies(), (productCodes, policies) -> mapPoliciesToProductCodes(productCodes, policies));
    }

    public final Single<List<ProductCode>> getProductCodes() {
        Language lang = this.settingRepo.getLanguage().getValue();
        // Unlike getPoliciesWithProductNames, this collects the elements of every list the stream
        // emits and emits one list only after the product-code stream completes. A stream that
        // never completes never yields a result.
        return this.productRepo.fetchProductCodes(lang).flatMap(list -> toProductCodeObservable(list)).toList();
    }

    public final Single<List<ClaimableProduct>> getClaimableProducts() {
        Language lang = this.settingRepo.getLanguage().getValue();
        return this.claimRepo.fetchClaimableProducts(lang);
    }

    /**
     * Subscribes at once and discards the returned Disposable, hence the CheckResult suppression,
     * so the request cannot be cancelled from here.
     */
    @SuppressLint(value = {"CheckResult"})
    public final void fetchHospitalInfo(Function1<? super HospitalInfoResponse, Unit> result) {
        ClaimRepository claimRepository = this.claimRepo;
        Language lang = this.settingRepo.getLanguage().getValue();
        // The result is delivered on the scheduler given by AndroidSchedulers.mainThread(), so the callback runs there
        // and not on the thread that made the request.
        claimRepository.fetchHospitalInfo(lang).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onHospitalInfoSuccess(result, response), e -> onHospitalInfoError(result, e));
    }

    public final Single<ClaimSubmitResponse> submitAccidentClaim(ClaimAccidentSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().getValue();
        // Writes the language onto the caller's own request object before forwarding, so a request
        // reused later still carries this language unless it is reset. The other submit methods
        // below follow the same two steps.
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitAccident(request);
    }

    public final Single<ClaimSubmitResponse> submitHomeContentClaim(HomeContentSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().getValue();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitHomeContent(request);
    }

    public final Single<ClaimSubmitResponse> submitDomesticHelperClaim(DemosticHelperSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().getValue();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitDomesticHelperClaim(request);
    }

    public final Single<ClaimSubmitResponse> submitHospitalCashClaim(ClaimHospitalCashSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().getValue();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitHospitalCashClaim(request);
    }

    public final Single<ClaimSubmitResponse> submitOverseasStudentClaim(OverseasStudentClaimSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().getValue();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitOverseasStudentClaim(request);
    }

    public final Single<ClaimSubmitResponse> submitTravelClaim(TravelClaimSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().getValue();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitTravelClaim(request);
    }

    /**
     * Takes the same request type as submitTravelClaim but forwards it to the working-holiday
     * submit call.
     */
    public final Single<ClaimSubmitResponse> submitTravelClaimDraft(TravelClaimSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().getValue();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitWorkingHolidayClaim(request);
    }

    /**
     * Unlike the submit calls above, this returns an Observable of Unit, which carries no response body.
     */
    public final Observable<Unit> submitSupplementaryDocuments(SupplementaryDocumentsSubmitRequest requestSupplementary) {
        Language lang = this.settingRepo.getLanguage().getValue();
        requestSupplementary.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitSupplementaryDocuments(requestSupplementary);
    }

    public final Single<UploadClaimDocumentResponse> uploadClaimDocument(String documentCategory, MultipartBody.Part file) {
        // The multipart part is passed through as given, with the category string sent alongside
        // it to the repository.
        return this.claimRepo.uploadDocument(documentCategory, file);
    }

    /**
     * Takes only a policy number and returns a CreateClaimResponse, unlike the occurrence
     * overloads, which return ClaimOccurrenceCreateResponse.
     */
    public final Single<CreateClaimResponse> createClaim(String policyNo) {
        return this.claimRepo.createClaim(policyNo);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(ClaimAccidentOccurrenceCreateRequest request) {
        return this.claimRepo.submitAccidentMedicalOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(ClinicalOccurrenceCreateRequest request) {
        return this.claimRepo.submitClinicalOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(HospitalOccurrenceCreateRequest request) {
        return this.claimRepo.submitHospitalOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(InfidelityOccurrenceCreateRequest request) {
        return this.claimRepo.submitInfidelityOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(HelperLiabilityOccurrenceCreateRequest request) {
        return this.claimRepo.submitHelperLiabilityOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(RepatriationOccurrenceCreateRequest request) {
        return this.claimRepo.submitRepatriationOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(HouseHoldContentOccurrenceCreateRequest request) {
        return this.claimRepo.submitHouseholdContentOccurrence(request);
    }

    /**
     * Named on its own rather than as a createClaim overload, and forwards to the home-content
     * liability call.
     */
    public final Single<ClaimOccurrenceCreateResponse> createWorldwideLiabilityOccurrence(WorldwideLiabilityOccurrenceCreateRequest request) {
        return this.claimRepo.submitHomeContentLiabilityOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(WorldwideRiskOccurrenceCreateRequest request) {
        return this.claimRepo.submitWorldwideRiskOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(ClaimHospitalCashOccurrenceCreateRequest request) {
        return this.claimRepo.submitHospitalCashMedicalOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(ClaimOsiBaggageDamageOccurrenceCreateRequest request) {
        return this.claimRepo.submitOsiBaggageDamageOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(ClaimOsiBaggageDelayOccurrenceCreateRequest request) {
        return this.claimRepo.submitOsiBaggageDelayOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(ClaimOsiCancellationOccurrenceCreateRequest request) {
        return this.claimRepo.submitOsiCancellationOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(ClaimOsiMedicalOccurrenceCreateRequest request) {
        return this.claimRepo.submitOsiMedicalOccurrence(request);
    }

    /**
     * Forwards to the overseas-student liability call. createPersonalLiabilityOccurrenceAlt takes
     * the same request type and goes to the travel liability call instead.
     */
    public final Single<ClaimOccurrenceCreateResponse> createPersonalLiabilityOccurrence(ClaimPersonalLiabilityOccurrenceCreateRequest request) {
        return this.claimRepo.submitOverseasStudentLiabilityOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(ClaimTravelBaggageDamageOccurrenceCreateRequest request) {
        return this.claimRepo.submitTravelBaggageDamageOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(ClaimTravelBaggageDelayOccurrenceCreateRequest request) {
        return this.claimRepo.submitTravelBaggageDelayOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createClaim(ClaimTravelBurglaryOccurrenceCreateRequest request) {
        return this.claimRepo.submitTravelBurglaryOccurrence(request);
    }

    /**
     * Takes the same request type as createTravelCancellationOfTripOccurrence but is routed to the
     * working-holiday cancellation call. The curtailment Alt method below pairs with
     * createTravelCurtailmentOccurrence in the same way.
     */
    public final Single<ClaimOccurrenceCreateResponse> createTravelCancellationOfTripOccurrenceAlt(ClaimTravelCancellationOfTripOccurrenceCreateRequest request) {
        return this.claimRepo.submitWorkingHolidayCancellationOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createTravelCurtailmentOccurrenceAlt(ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request) {
        return this.claimRepo.submitWorkingHolidayCurtailmentOccurrence(request);
    }

    public final Single<ClaimOccurrenceCreateResponse> createPersonalLiabilityOccurrenceAlt(ClaimPersonalLiabilityOccurrenceCreateRequest request) {
        return this.claimRepo.submitTravelLiabilityOccurrence(request);
    }

    /**
     * Makes the same repository call as the createClaim overload for
     * ClaimTravelBaggageDelayOccurrenceCreateRequest.
     */
    public final Single<ClaimOccurrenceCreateResponse> createClaimOccurrence(ClaimTravelBaggageDelayOccurrenceCreateRequest request) {
        return this.claimRepo.submitTravelBaggageDelayOccurrence(request);
    }

    /**
     * Makes the same repository call as createPersonalLiabilityOccurrence.
     */
    public final Single<ClaimOccurrenceCreateResponse> createClaimOccurrence(ClaimPersonalLiabilityOccurrenceCreateRequest request) {
        return this.claimRepo.submitOverseasStudentLiabilityOccurrence(request);
    }
}
