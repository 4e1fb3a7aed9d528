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

import claimdata.ClaimRepository;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import ki.h_2;
import ki.i_2;
import ki.l_2;

import localization.Language;

import mi.a_2;

import okhttp3.MultipartBody;

import policydata.PolicyRepository;

import productdata.ProductRepository;

import settingdata.SettingRepository;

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

    private static final i_2 toProductCodeObservable(List it) {
        return h_2.u(it);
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

    public final l_2<ClaimOccurrenceCreateResponse> createTravelMedicalOccurrence(ClaimTravelMedicalOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelMedicalOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createTravelDelayOccurrence(ClaimTravelDelayOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelDelayOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createTravelRentalVehicleExcessOccurrence(ClaimTravelRentalVehicleExcessOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelRentalVehicleExcessOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createTravelCancellationOfTripOccurrence(ClaimTravelCancellationOfTripOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelCancellationOfTripOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createTravelCurtailmentOccurrence(ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelCurtailmentOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createTravelMedicalClaimOccurrence(ClaimTravelMedicalOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelMedicalClaimOccurrence(request);
    }

    public final l_2<List<Claim>> getClaims() {
        return this.claimRepo.getClaims();
    }

    public final l_2<OrderOptions> getOrderOptions(String productCode) {
        // The language is read at the moment of the call, so a later change of language does not
        // affect a request that is already built.
        Language lang = this.settingRepo.getLanguage().f();
        return this.claimRepo.getOrderOptions(productCode, lang);
    }

    public final l_2<List<Policy>> getPoliciesWithProductNames() {
        Language lang = this.settingRepo.getLanguage().f();
        // The product codes and the policies are combined into one result, which arrives only
        // after both sources have produced a value. An unknown product code ends this result with
        // an error.
        l_2 result = l_2.o(this.productRepo.codes(lang).E(), this.policyRepo.getPolicies(), (productCodes, policies) -> mapPoliciesToProductCodes(productCodes, policies));
        return result;
    }

    public final l_2<List<ProductCode>> getProductCodes() {
        Language lang = this.settingRepo.getLanguage().f();
        // The code list is flattened into single items and then collected back into one list.
        l_2 result = this.productRepo.codes(lang).q(list -> toProductCodeObservable(list)).O();
        return result;
    }

    public final l_2<List<ClaimableProduct>> getClaimableProducts() {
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
        // The result is delivered on the scheduler given by a_2.a(), so the callback runs there
        // and not on the thread that made the request.
        claimRepository.getHospitalInfo(lang).y(a_2.a()).H(response -> onHospitalInfoSuccess(result, response), e -> onHospitalInfoError(result, e));
    }

    public final l_2<ClaimSubmitResponse> submitAccidentClaim(ClaimAccidentSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().f();
        // The request object is changed before it is sent. Reusing the same object after the
        // language has changed picks up the new language when it is submitted again.
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitAccidentClaim(request);
    }

    public final l_2<ClaimSubmitResponse> submitHomeContentClaim(HomeContentSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().f();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitHomeContentClaim(request);
    }

    public final l_2<ClaimSubmitResponse> submitDomesticHelperClaim(DemosticHelperSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().f();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitDomesticHelperClaim(request);
    }

    public final l_2<ClaimSubmitResponse> submitHospitalCashClaim(ClaimHospitalCashSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().f();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitHospitalCashClaim(request);
    }

    public final l_2<ClaimSubmitResponse> submitOverseasStudentClaim(OverseasStudentClaimSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().f();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitOverseasStudentClaim(request);
    }

    public final l_2<ClaimSubmitResponse> submitTravelClaim(TravelClaimSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().f();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitTravelClaim(request);
    }

    public final l_2<ClaimSubmitResponse> submitTravelClaimDraft(TravelClaimSubmitRequest request) {
        Language lang = this.settingRepo.getLanguage().f();
        request.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitTravelClaimDraft(request);
    }

    /**
     * Unlike the submit calls above, this returns an h_2 of Unit, which carries no response body.
     */
    public final h_2<Unit> submitSupplementaryDocuments(SupplementaryDocumentsSubmitRequest requestSupplementary) {
        Language lang = this.settingRepo.getLanguage().f();
        requestSupplementary.setLanguage(lang.toRequestLanguage());
        return this.claimRepo.submitSupplementaryDocuments(requestSupplementary);
    }

    /**
     * The category and the file part are passed on as given, with no language added.
     */
    public final l_2<UploadClaimDocumentResponse> uploadClaimDocument(String documentCategory, MultipartBody.Part file) {
        return this.claimRepo.uploadClaimDocument(documentCategory, file);
    }

    public final l_2<CreateClaimResponse> createClaim(String policyNo) {
        return this.claimRepo.createClaim(policyNo);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createAccidentOccurrence(ClaimAccidentOccurrenceCreateRequest request) {
        return this.claimRepo.createAccidentOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createClinicalOccurrence(ClinicalOccurrenceCreateRequest request) {
        return this.claimRepo.createClinicalOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createHospitalOccurrence(HospitalOccurrenceCreateRequest request) {
        return this.claimRepo.createHospitalOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createInfidelityOccurrence(InfidelityOccurrenceCreateRequest request) {
        return this.claimRepo.createInfidelityOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createHelperLiabilityOccurrence(HelperLiabilityOccurrenceCreateRequest request) {
        return this.claimRepo.createHelperLiabilityOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createMidavanOccurrence(MidavanOccurrenceCreateRequest request) {
        return this.claimRepo.createMidavanOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createHouseholdContentOccurrence(HouseHoldContentOccurrenceCreateRequest request) {
        return this.claimRepo.createHouseholdContentOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createWorldwideLiabilityOccurrence(WorldwideLiabilityOccurrenceCreateRequest request) {
        return this.claimRepo.createWorldwideLiabilityOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createWorldwideRiskOccurrence(WorldwideRiskOccurrenceCreateRequest request) {
        return this.claimRepo.createWorldwideRiskOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createHospitalCashOccurrence(ClaimHospitalCashOccurrenceCreateRequest request) {
        return this.claimRepo.createHospitalCashOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createOsiBaggageDamageOccurrence(ClaimOsiBaggageDamageOccurrenceCreateRequest request) {
        return this.claimRepo.createOsiBaggageDamageOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createOsiBaggageDelayOccurrence(ClaimOsiBaggageDelayOccurrenceCreateRequest request) {
        return this.claimRepo.createOsiBaggageDelayOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createOsiCancellationOccurrence(ClaimOsiCancellationOccurrenceCreateRequest request) {
        return this.claimRepo.createOsiCancellationOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createOsiMedicalOccurrence(ClaimOsiMedicalOccurrenceCreateRequest request) {
        return this.claimRepo.createOsiMedicalOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createPersonalLiabilityOccurrence(ClaimPersonalLiabilityOccurrenceCreateRequest request) {
        return this.claimRepo.createPersonalLiabilityOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createTravelBaggageDamageOccurrence(ClaimTravelBaggageDamageOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelBaggageDamageOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createTravelBaggageDelayOccurrence(ClaimTravelBaggageDelayOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelBaggageDelayOccurrence(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createTravelBurglaryOccurrence(ClaimTravelBurglaryOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelBurglaryOccurrence(request);
    }

    /**
     * This and the Alt variants below take the same request types as the methods above but call
     * different repository methods. Choose by the repository method you need, not by the request
     * type.
     */
    public final l_2<ClaimOccurrenceCreateResponse> createTravelCancellationOfTripOccurrence2(ClaimTravelCancellationOfTripOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelCancellationOfTripOccurrence2(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createTravelCurtailmentOccurrenceAlt(ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request) {
        return this.claimRepo.createTravelCurtailmentOccurrenceAlt(request);
    }

    public final l_2<ClaimOccurrenceCreateResponse> createPersonalLiabilityOccurrenceAlt(ClaimPersonalLiabilityOccurrenceCreateRequest request) {
        return this.claimRepo.createPersonalLiabilityOccurrenceAlt(request);
    }
}
