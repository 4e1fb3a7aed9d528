package com.pelmero.hlinsurance.data.claim.impl;

import com.pelmero.hlinsurance.domain.claim.Claim;
import com.pelmero.hlinsurance.domain.claim.ClaimList;
import com.pelmero.hlinsurance.domain.claim.ClaimSubmitResponse;
import com.pelmero.hlinsurance.domain.claim.ClaimableProduct;
import com.pelmero.hlinsurance.domain.claim.ClaimableProductResponse;
import com.pelmero.hlinsurance.domain.claim.CreateClaimRequest;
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

import gj.d0_2;

import il.u_2;

import java.util.List;

import ki.h_2;
import ki.l_2;

import kl.f_2;
import kl.o_2;
import kl.q_2;
import kl.t_2;

import locale.Language;

import ok.y_2;

import repository.ClaimDataSource;

/**
 * This is a thin adapter from ClaimDataSource to the endpoint definitions in ClaimRepoApi. Apart
 * from unwrapping two list responses and building one request, each method passes its argument
 * through unchanged.
 */
public final class ClaimRepository implements ClaimDataSource {
    /**
     * This is the only collaborator. Every public method forwards to it, so this class holds no
     * claim state of its own.
     */
    private final ClaimRepoApi api;

    public ClaimRepository(final u_2 retrofit) {
        // The interface type passed here decides which endpoint definitions back every call below.
        // Renaming or moving ClaimRepoApi changes what this line hands back.
        final Object create = retrofit.b(ClaimRepoApi.class);
        // The cast assumes the object returned for ClaimRepoApi.class implements that interface. A
        // mismatch fails here, once, at construction rather than on the first request.
        this.api = (ClaimRepoApi)create;
    }

    @Override
    public h_2<d0_2> submitSupplementaryDocuments(final SupplementaryDocumentsSubmitRequest supplementaryDocumentsSubmitRequest) {
        // This returns h_2 rather than l_2, unlike most methods here. Callers handle it as a
        // different return type from the submit methods.
        return this.api.submitSupplementaryDocuments(supplementaryDocumentsSubmitRequest);
    }

    @Override
    public l_2<List<Claim>> fetchClaimList() {
        final l_2<ClaimList> fetchClaimList = this.api.fetchClaimList();
        // Unwrap the list of claims from the response
        final l_2 claims = fetchClaimList.i(claimList -> claimList.getClaimList());
        // This cast is unchecked. It holds only while the lambda above returns the result of
        // getClaimList(), which is assumed to be a List of Claim. Changing the lambda's return
        // type without changing this cast compiles silently.
        return (l_2<List<Claim>>)claims;
    }

    @Override
    public l_2<CreateClaimResponse> createClaim(final String policyNo) {
        // The caller supplies only the policy number, and the request body is built here. Any
        // further CreateClaimRequest fields must be added at this point, not by callers.
        return this.api.createClaim(new CreateClaimRequest(policyNo));
    }

    @Override
    public l_2<UploadClaimDocumentResponse> uploadDocument(final String documentCategory, final y_2.c_2 file) {
        // The category and file go out as separate parameters, matching the document_category and
        // unannotated-by-name parameters of uploadDocument in ClaimRepoApi.
        return this.api.uploadDocument(documentCategory, file);
    }

    @Override
    public l_2<OrderOptions> fetchOrderOptions(final String productCode, final Language language) {
        return this.api.fetchOrderOptions(productCode, language);
    }

    @Override
    public l_2<List<ClaimableProduct>> fetchClaimableProducts(final Language language) {
        final l_2<ClaimableProductResponse> fetchClaimableProducts = this.api.fetchClaimableProducts(language);
        // Unwrap the list of claimable products from the response
        final l_2 products = fetchClaimableProducts.i(response -> response.getClaimableProducts());
        // This cast is unchecked. It relies on getClaimableProducts() yielding a List of
        // ClaimableProduct, so keep the two in step.
        return (l_2<List<ClaimableProduct>>)products;
    }

    @Override
    public l_2<ClaimSubmitResponse> submitAccident(final ClaimAccidentSubmitRequest claimAccidentSubmitRequest) {
        return this.api.submitAccident(claimAccidentSubmitRequest);
    }

    @Override
    public l_2<ClaimSubmitResponse> submitHospitalCashClaim(final ClaimHospitalCashSubmitRequest claimHospitalCashSubmitRequest) {
        return this.api.submitHospitalCashClaim(claimHospitalCashSubmitRequest);
    }

    @Override
    public l_2<ClaimSubmitResponse> submitOverseasStudentClaim(final OverseasStudentClaimSubmitRequest overseasStudentClaimSubmitRequest) {
        return this.api.submitOverseasStudentClaim(overseasStudentClaimSubmitRequest);
    }

    @Override
    public l_2<ClaimSubmitResponse> submitDomesticHelperClaim(final DemosticHelperSubmitRequest demosticHelperSubmitRequest) {
        return this.api.submitDomesticHelperClaim(demosticHelperSubmitRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitClinicalOccurrence(final ClinicalOccurrenceCreateRequest clinicalOccurrenceCreateRequest) {
        return this.api.submitClinicalOccurrence(clinicalOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitHospitalOccurrence(final HospitalOccurrenceCreateRequest hospitalOccurrenceCreateRequest) {
        return this.api.submitHospitalOccurrence(hospitalOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitMidavanOccurrence(final MidavanOccurrenceCreateRequest midavanOccurrenceCreateRequest) {
        return this.api.submitMidavanOccurrence(midavanOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitHelperLiabilityOccurrence(final HelperLiabilityOccurrenceCreateRequest helperLiabilityOccurrenceCreateRequest) {
        return this.api.submitHelperLiabilityOccurrence(helperLiabilityOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitInfidelityOccurrence(final InfidelityOccurrenceCreateRequest infidelityOccurrenceCreateRequest) {
        return this.api.submitInfidelityOccurrence(infidelityOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitTravelBaggageDelayOccurrence(final ClaimTravelBaggageDelayOccurrenceCreateRequest claimTravelBaggageDelayOccurrenceCreateRequest) {
        return this.api.submitTravelBaggageDelayOccurrence(claimTravelBaggageDelayOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitTravelDelayOccurrence(final ClaimTravelDelayOccurrenceCreateRequest claimTravelDelayOccurrenceCreateRequest) {
        return this.api.submitTravelDelayOccurrence(claimTravelDelayOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitOsiBaggageDelayOccurrence(final ClaimOsiBaggageDelayOccurrenceCreateRequest claimOsiBaggageDelayOccurrenceCreateRequest) {
        return this.api.submitOsiBaggageDelayOccurrence(claimOsiBaggageDelayOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitOsiBaggageDamageOccurrence(final ClaimOsiBaggageDamageOccurrenceCreateRequest claimOsiBaggageDamageOccurrenceCreateRequest) {
        return this.api.submitOsiBaggageDamageOccurrence(claimOsiBaggageDamageOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitOsiMedicalOccurrence(final ClaimOsiMedicalOccurrenceCreateRequest claimOsiMedicalOccurrenceCreateRequest) {
        return this.api.submitOsiMedicalOccurrence(claimOsiMedicalOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitOsiCancellationOccurrence(final ClaimOsiCancellationOccurrenceCreateRequest claimOsiCancellationOccurrenceCreateRequest) {
        return this.api.submitOsiCancellationOccurrence(claimOsiCancellationOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitTravelCancellationOccurrence(final ClaimTravelCancellationOfTripOccurrenceCreateRequest claimTravelCancellationOfTripOccurrenceCreateRequest) {
        return this.api.submitTravelCancellationOccurrence(claimTravelCancellationOfTripOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitTravelMedicalOccurrence(final ClaimTravelMedicalOccurrenceCreateRequest claimTravelMedicalOccurrenceCreateRequest) {
        return this.api.submitTravelMedicalOccurrence(claimTravelMedicalOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitTravelRentalVehicleOccurrence(final ClaimTravelRentalVehicleExcessOccurrenceCreateRequest claimTravelRentalVehicleExcessOccurrenceCreateRequest) {
        return this.api.submitTravelRentalVehicleOccurrence(claimTravelRentalVehicleExcessOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitTravelCurtailmentOccurrence(final ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest claimTravelCurtailmentOfJourneyOccurrenceCreateRequest) {
        return this.api.submitTravelCurtailmentOccurrence(claimTravelCurtailmentOfJourneyOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitTravelBurglaryOccurrence(final ClaimTravelBurglaryOccurrenceCreateRequest claimTravelBurglaryOccurrenceCreateRequest) {
        return this.api.submitTravelBurglaryOccurrence(claimTravelBurglaryOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitWorkingHolidayCurtailmentOccurrence(final ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest claimTravelCurtailmentOfJourneyOccurrenceCreateRequest) {
        return this.api.submitWorkingHolidayCurtailmentOccurrence(claimTravelCurtailmentOfJourneyOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitWorkingHolidayMedicalOccurrence(final ClaimTravelMedicalOccurrenceCreateRequest claimTravelMedicalOccurrenceCreateRequest) {
        return this.api.submitWorkingHolidayMedicalOccurrence(claimTravelMedicalOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimSubmitResponse> submitWorkingHolidayClaim(final TravelClaimSubmitRequest travelClaimSubmitRequest) {
        return this.api.submitWorkingHolidayClaim(travelClaimSubmitRequest);
    }

    @Override
    public l_2<ClaimSubmitResponse> submitTravelClaim(final TravelClaimSubmitRequest travelClaimSubmitRequest) {
        return this.api.submitTravelClaim(travelClaimSubmitRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitWorkingHolidayCancellationOccurrence(final ClaimTravelCancellationOfTripOccurrenceCreateRequest claimTravelCancellationOfTripOccurrenceCreateRequest) {
        return this.api.submitWorkingHolidayCancellationOccurrence(claimTravelCancellationOfTripOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitOverseasStudentLiabilityOccurrence(final ClaimPersonalLiabilityOccurrenceCreateRequest claimPersonalLiabilityOccurrenceCreateRequest) {
        return this.api.submitOverseasStudentLiabilityOccurrence(claimPersonalLiabilityOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitTravelLiabilityOccurrence(final ClaimPersonalLiabilityOccurrenceCreateRequest claimPersonalLiabilityOccurrenceCreateRequest) {
        return this.api.submitTravelLiabilityOccurrence(claimPersonalLiabilityOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitHouseholdContentOccurrence(final HouseHoldContentOccurrenceCreateRequest houseHoldContentOccurrenceCreateRequest) {
        return this.api.submitHouseholdContentOccurrence(houseHoldContentOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitTravelBaggageDamageOccurrence(final ClaimTravelBaggageDamageOccurrenceCreateRequest claimTravelBaggageDamageOccurrenceCreateRequest) {
        return this.api.submitTravelBaggageDamageOccurrence(claimTravelBaggageDamageOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitWorldwideRiskOccurrence(final WorldwideRiskOccurrenceCreateRequest worldwideRiskOccurrenceCreateRequest) {
        return this.api.submitWorldwideRiskOccurrence(worldwideRiskOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimSubmitResponse> submitHomeContent(final HomeContentSubmitRequest homeContentSubmitRequest) {
        return this.api.submitHomeContent(homeContentSubmitRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitHomeContentLiabilityOccurrence(final WorldwideLiabilityOccurrenceCreateRequest worldwideLiabilityOccurrenceCreateRequest) {
        return this.api.submitHomeContentLiabilityOccurrence(worldwideLiabilityOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitHospitalCashMedicalOccurrence(final ClaimHospitalCashOccurrenceCreateRequest claimHospitalCashOccurrenceCreateRequest) {
        return this.api.submitHospitalCashMedicalOccurrence(claimHospitalCashOccurrenceCreateRequest);
    }

    @Override
    public l_2<ClaimOccurrenceCreateResponse> submitAccidentMedicalOccurrence(final ClaimAccidentOccurrenceCreateRequest claimAccidentOccurrenceCreateRequest) {
        return this.api.submitAccidentMedicalOccurrence(claimAccidentOccurrenceCreateRequest);
    }

    @Override
    public h_2<HospitalInfoResponse> fetchHospitalInfo(final Language language) {
        return this.api.fetchHospitalInfo(language);
    }

    // HTTP endpoint definitions backing the claim repository
    private interface ClaimRepoApi
    {
        @f_2("claim/list")
        l_2<ClaimList> fetchClaimList();

        @o_2("claim/document")
        @kl.l_2
        l_2<UploadClaimDocumentResponse> uploadDocument(@t_2("document_category") final String p0, @q_2 final y_2.c_2 p1);

        @f_2("claim/options")
        l_2<OrderOptions> fetchOrderOptions(@t_2("product_code") final String p0, @t_2("language") final Language p1);

        @f_2("products/claimable")
        l_2<ClaimableProductResponse> fetchClaimableProducts(@t_2("language") final Language p0);

        @o_2("claim/accident/submit")
        l_2<ClaimSubmitResponse> submitAccident(@kl.a_2 final ClaimAccidentSubmitRequest p0);

        @o_2("claim/hospital-cash/submit")
        l_2<ClaimSubmitResponse> submitHospitalCashClaim(@kl.a_2 final ClaimHospitalCashSubmitRequest p0);

        @o_2("claim/overseas-student/submit")
        l_2<ClaimSubmitResponse> submitOverseasStudentClaim(@kl.a_2 final OverseasStudentClaimSubmitRequest p0);

        @o_2("claim/domestic-helper/submit")
        l_2<ClaimSubmitResponse> submitDomesticHelperClaim(@kl.a_2 final DemosticHelperSubmitRequest p0);

        @o_2("claim/domestic-helper/occurrence/clinical")
        l_2<ClaimOccurrenceCreateResponse> submitClinicalOccurrence(@kl.a_2 final ClinicalOccurrenceCreateRequest p0);

        @o_2("claim/domestic-helper/occurrence/hospital")
        l_2<ClaimOccurrenceCreateResponse> submitHospitalOccurrence(@kl.a_2 final HospitalOccurrenceCreateRequest p0);

        @o_2("claim/domestic-helper/occurrence/midavan")
        l_2<ClaimOccurrenceCreateResponse> submitMidavanOccurrence(@kl.a_2 final MidavanOccurrenceCreateRequest p0);

        /**
         * The path segment is plural, liabilities. The same plural form is used in the
         * overseas-student, travel and home-content liability paths.
         */
        @o_2("claim/domestic-helper/occurrence/liabilities")
        l_2<ClaimOccurrenceCreateResponse> submitHelperLiabilityOccurrence(@kl.a_2 final HelperLiabilityOccurrenceCreateRequest p0);

        @o_2("claim/domestic-helper/occurrence/infidelity")
        l_2<ClaimOccurrenceCreateResponse> submitInfidelityOccurrence(@kl.a_2 final InfidelityOccurrenceCreateRequest p0);

        @o_2("claim/travel/occurrence/delay")
        l_2<ClaimOccurrenceCreateResponse> submitTravelDelayOccurrence(@kl.a_2 final ClaimTravelDelayOccurrenceCreateRequest p0);

        @o_2("claim/travel/occurrence/baggage-delay")
        l_2<ClaimOccurrenceCreateResponse> submitTravelBaggageDelayOccurrence(@kl.a_2 final ClaimTravelBaggageDelayOccurrenceCreateRequest p0);

        @o_2("claim/overseas-student/occurrence/baggage-delay")
        l_2<ClaimOccurrenceCreateResponse> submitOsiBaggageDelayOccurrence(@kl.a_2 final ClaimOsiBaggageDelayOccurrenceCreateRequest p0);

        @o_2("claim/overseas-student/occurrence/baggage-damage")
        l_2<ClaimOccurrenceCreateResponse> submitOsiBaggageDamageOccurrence(@kl.a_2 final ClaimOsiBaggageDamageOccurrenceCreateRequest p0);

        @o_2("claim/overseas-student/occurrence/medical")
        l_2<ClaimOccurrenceCreateResponse> submitOsiMedicalOccurrence(@kl.a_2 final ClaimOsiMedicalOccurrenceCreateRequest p0);

        @o_2("claim/overseas-student/occurrence/cancellation")
        l_2<ClaimOccurrenceCreateResponse> submitOsiCancellationOccurrence(@kl.a_2 final ClaimOsiCancellationOccurrenceCreateRequest p0);

        @o_2("claim/travel/occurrence/cancellation")
        l_2<ClaimOccurrenceCreateResponse> submitTravelCancellationOccurrence(@kl.a_2 final ClaimTravelCancellationOfTripOccurrenceCreateRequest p0);

        @o_2("claim/travel/occurrence/medical")
        l_2<ClaimOccurrenceCreateResponse> submitTravelMedicalOccurrence(@kl.a_2 final ClaimTravelMedicalOccurrenceCreateRequest p0);

        @o_2("claim/travel/occurrence/rental-vehicle")
        l_2<ClaimOccurrenceCreateResponse> submitTravelRentalVehicleOccurrence(@kl.a_2 final ClaimTravelRentalVehicleExcessOccurrenceCreateRequest p0);

        @o_2("claim/travel/occurrence/curtailment")
        l_2<ClaimOccurrenceCreateResponse> submitTravelCurtailmentOccurrence(@kl.a_2 final ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest p0);

        @o_2("claim/travel/occurrence/burglary")
        l_2<ClaimOccurrenceCreateResponse> submitTravelBurglaryOccurrence(@kl.a_2 final ClaimTravelBurglaryOccurrenceCreateRequest p0);

        @o_2("claim/working-holiday/occurrence/curtailment")
        l_2<ClaimOccurrenceCreateResponse> submitWorkingHolidayCurtailmentOccurrence(@kl.a_2 final ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest p0);

        @o_2("claim/working-holiday/occurrence/medical")
        l_2<ClaimOccurrenceCreateResponse> submitWorkingHolidayMedicalOccurrence(@kl.a_2 final ClaimTravelMedicalOccurrenceCreateRequest p0);

        @o_2("claim/working-holiday/submit")
        l_2<ClaimSubmitResponse> submitWorkingHolidayClaim(@kl.a_2 final TravelClaimSubmitRequest p0);

        @o_2("claim/travel/submit")
        l_2<ClaimSubmitResponse> submitTravelClaim(@kl.a_2 final TravelClaimSubmitRequest p0);

        @o_2("claim/working-holiday/occurrence/cancellation")
        l_2<ClaimOccurrenceCreateResponse> submitWorkingHolidayCancellationOccurrence(@kl.a_2 final ClaimTravelCancellationOfTripOccurrenceCreateRequest p0);

        @o_2("claim/overseas-student/occurrence/liabilities")
        l_2<ClaimOccurrenceCreateResponse> submitOverseasStudentLiabilityOccurrence(@kl.a_2 final ClaimPersonalLiabilityOccurrenceCreateRequest p0);

        @o_2("claim/travel/occurrence/liabilities")
        l_2<ClaimOccurrenceCreateResponse> submitTravelLiabilityOccurrence(@kl.a_2 final ClaimPersonalLiabilityOccurrenceCreateRequest p0);

        @o_2("claim/home-content/occurrence/household-content")
        l_2<ClaimOccurrenceCreateResponse> submitHouseholdContentOccurrence(@kl.a_2 final HouseHoldContentOccurrenceCreateRequest p0);

        @o_2("claim/travel/occurrence/baggage-damage")
        l_2<ClaimOccurrenceCreateResponse> submitTravelBaggageDamageOccurrence(@kl.a_2 final ClaimTravelBaggageDamageOccurrenceCreateRequest p0);

        @o_2("claim/home-content/occurrence/worldwide-risk")
        l_2<ClaimOccurrenceCreateResponse> submitWorldwideRiskOccurrence(@kl.a_2 final WorldwideRiskOccurrenceCreateRequest p0);

        @o_2("claim/home-content/submit")
        l_2<ClaimSubmitResponse> submitHomeContent(@kl.a_2 final HomeContentSubmitRequest p0);

        @o_2("claim/home-content/occurrence/liabilities")
        l_2<ClaimOccurrenceCreateResponse> submitHomeContentLiabilityOccurrence(@kl.a_2 final WorldwideLiabilityOccurrenceCreateRequest p0);

        @o_2("claim/hospital-cash/occurrence/medical")
        l_2<ClaimOccurrenceCreateResponse> submitHospitalCashMedicalOccurrence(@kl.a_2 final ClaimHospitalCashOccurrenceCreateRequest p0);

        @o_2("claim/accident/occurrence/medical")
        l_2<ClaimOccurrenceCreateResponse> submitAccidentMedicalOccurrence(@kl.a_2 final ClaimAccidentOccurrenceCreateRequest p0);

        /**
         * The supplementary submission is the only claim post without a product segment in its
         * path.
         */
        @o_2("claim/supplementary")
        h_2<d0_2> submitSupplementaryDocuments(@kl.a_2 final SupplementaryDocumentsSubmitRequest p0);

        /**
         * Hospital info lives under service/tools, outside the claim paths, but is still defined
         * in this interface.
         */
        @f_2("service/tools/hospital")
        h_2<HospitalInfoResponse> fetchHospitalInfo(@t_2("language") final Language p0);

        /**
         * Claim creation sends only the body built in createClaim, which wraps the policy number.
         */
        @o_2("claim/create")
        l_2<CreateClaimResponse> createClaim(@kl.a_2 final CreateClaimRequest p0);
    }
}
