/*
 * Exposes the app's claim data source as thin wrappers over HTTP calls, each backed by an endpoint
 * of a Retrofit-generated client for the private interface at the bottom of the file. Callers get
 * a Single (or an Observable in two cases) that describes the request, and the HTTP call runs only
 * once it is subscribed. Two methods reshape the result by unwrapping a list from its response
 * object; every other method hands back the client's result unchanged. The only state is the
 * generated client, built once in the constructor and shared by every method. No results are
 * cached, so each subscription sends a new request.
 */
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

import kotlin.Unit;

import retrofit2.Retrofit;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import app.language.Language;

import okhttp3.MultipartBody;

import repository.ClaimDataSource;

/**
 * Each override forwards its argument to the same-named method on the generated client.
 * Product-level "submit" calls resolve to ClaimSubmitResponse, and per-incident "occurrence" calls
 * resolve to ClaimOccurrenceCreateResponse.
 */
public final class ClaimRepository implements ClaimDataSource {
    /**
     * Created once and never reassigned, so every call on this repository goes through the same
     * Retrofit instance, with its base URL, converters and call adapters.
     */
    private final ClaimRepoApi api;

    /**
     * The Retrofit instance needs an RxJava 3 call adapter for the Single and Observable return
     * types, plus converters for the request and response types. Retrofit checks each interface
     * method on its first call, so a missing adapter or converter shows up as an exception at that
     * point rather than here. Its base URL must end in a slash, because every path below is
     * relative and is appended to it.
     */
    public ClaimRepository(final Retrofit retrofit) {
        // Retrofit builds a dynamic proxy that turns each annotated interface method into an HTTP
        // call. Building it here keeps that work out of the per-call path.
        final Object create = retrofit.create(ClaimRepoApi.class);
        this.api = (ClaimRepoApi)create;
    }

    /**
     * The Unit type means callers get no data from the response, only whether the call succeeded
     * or failed.
     */
    @Override
    public Observable<Unit> submitSupplementaryDocuments(final SupplementaryDocumentsSubmitRequest supplementaryDocumentsSubmitRequest) {
        // This returns Observable rather than Single, unlike most methods here. Callers handle it as a
        // different return type from the submit methods.
        return this.api.submitSupplementaryDocuments(supplementaryDocumentsSubmitRequest);
    }

    /**
     * Errors from the call, such as HTTP failures from the RxJava adapter or parse errors, pass
     * through unchanged. The map step runs only on success.
     */
    @Override
    public Single<List<Claim>> fetchClaimList() {
        // No network traffic happens yet; this only builds a cold Single that sends a new GET
        // claim/list request on each subscription.
        final Single<ClaimList> fetchClaimList = this.api.fetchClaimList();
        // Unwrap the list of claims from the response
        final Single claims = fetchClaimList.map(claimList -> claimList.getClaimList());
        // The mapped Single is held as a raw type and cast back to the interface's generic type.
        // If getClaimList returns null, RxJava's map reports a NullPointerException through
        // onError instead of emitting null.
        return (Single<List<Claim>>)claims;
    }

    /**
     * Starts a claim for one policy; the returned CreateClaimResponse is passed back to the caller
     * unchanged.
     */
    @Override
    public Single<CreateClaimResponse> createClaim(final String policyNo) {
        // The policy number is wrapped in a CreateClaimRequest, which Retrofit's converter turns
        // into the body of POST claim/create.
        return this.api.createClaim(new CreateClaimRequest(policyNo));
    }

    /**
     * The category is sent in the URL, not as a form part, and the file is the only multipart
     * part.
     */
    @Override
    public Single<UploadClaimDocumentResponse> uploadDocument(final String documentCategory, final MultipartBody.Part file) {
        // The caller must build the Part with its own form-field name and content type, because
        // the interface's @Part annotation names no field.
        return this.api.uploadDocument(documentCategory, file);
    }

    /**
     * Both arguments become query parameters. Retrofit leaves out any query parameter whose value
     * is null, so a null productCode sends only the language parameter.
     */
    @Override
    public Single<OrderOptions> fetchOrderOptions(final String productCode, final Language language) {
        return this.api.fetchOrderOptions(productCode, language);
    }

    /**
     * Same unwrap pattern as fetchClaimList, but for the products-claimable endpoint, with the
     * language as its only parameter.
     */
    @Override
    public Single<List<ClaimableProduct>> fetchClaimableProducts(final Language language) {
        // Cold Single. The GET products/claimable call is sent once per subscription.
        final Single<ClaimableProductResponse> fetchClaimableProducts = this.api.fetchClaimableProducts(language);
        // Unwrap the list of claimable products from the response
        final Single products = fetchClaimableProducts.map(response -> response.getClaimableProducts());
        // A null product list from getClaimableProducts becomes an onError with
        // NullPointerException from RxJava's map, not a null emission.
        return (Single<List<ClaimableProduct>>)products;
    }

    /**
     * First of the product-level submit methods. Each passes its request body to a
     * claim/<product>/submit path and resolves to a ClaimSubmitResponse.
     */
    @Override
    public Single<ClaimSubmitResponse> submitAccident(final ClaimAccidentSubmitRequest claimAccidentSubmitRequest) {
        return this.api.submitAccident(claimAccidentSubmitRequest);
    }

    @Override
    public Single<ClaimSubmitResponse> submitHospitalCashClaim(final ClaimHospitalCashSubmitRequest claimHospitalCashSubmitRequest) {
        return this.api.submitHospitalCashClaim(claimHospitalCashSubmitRequest);
    }

    @Override
    public Single<ClaimSubmitResponse> submitOverseasStudentClaim(final OverseasStudentClaimSubmitRequest overseasStudentClaimSubmitRequest) {
        return this.api.submitOverseasStudentClaim(overseasStudentClaimSubmitRequest);
    }

    /**
     * The parameter type is named DemosticHelperSubmitRequest as it stands. It posts to
     * claim/domestic-helper/submit.
     */
    @Override
    public Single<ClaimSubmitResponse> submitDomesticHelperClaim(final DemosticHelperSubmitRequest demosticHelperSubmitRequest) {
        return this.api.submitDomesticHelperClaim(demosticHelperSubmitRequest);
    }

    /**
     * First of the occurrence methods. Each posts one incident's details to
     * claim/<product>/occurrence/<kind> and resolves to a ClaimOccurrenceCreateResponse.
     */
    @Override
    public Single<ClaimOccurrenceCreateResponse> submitClinicalOccurrence(final ClinicalOccurrenceCreateRequest clinicalOccurrenceCreateRequest) {
        return this.api.submitClinicalOccurrence(clinicalOccurrenceCreateRequest);
    }

    @Override
    public Single<ClaimOccurrenceCreateResponse> submitHospitalOccurrence(final HospitalOccurrenceCreateRequest hospitalOccurrenceCreateRequest) {
        return this.api.submitHospitalOccurrence(hospitalOccurrenceCreateRequest);
    }

    /**
     * Posts to the domestic-helper occurrence path whose last segment is "midavan", not
     * "repatriation".
     */
    @Override
    public Single<ClaimOccurrenceCreateResponse> submitRepatriationOccurrence(final RepatriationOccurrenceCreateRequest repatriationOccurrenceCreateRequest) {
        return this.api.submitRepatriationOccurrence(repatriationOccurrenceCreateRequest);
    }

    @Override
    public Single<ClaimOccurrenceCreateResponse> submitHelperLiabilityOccurrence(final HelperLiabilityOccurrenceCreateRequest helperLiabilityOccurrenceCreateRequest) {
        return this.api.submitHelperLiabilityOccurrence(helperLiabilityOccurrenceCreateRequest);
    }

    @Override
    public Single<ClaimOccurrenceCreateResponse> submitInfidelityOccurrence(final InfidelityOccurrenceCreateRequest infidelityOccurrenceCreateRequest) {
        return this.api.submitInfidelityOccurrence(infidelityOccurrenceCreateRequest);
    }

    /**
     * Travel occurrences share the claim/travel/occurrence/ prefix. The overseas-student and
     * working-holiday variants use their own prefixes, even where a request type is reused.
     */
    @Override
    public Single<ClaimOccurrenceCreateResponse> submitTravelBaggageDelayOccurrence(final ClaimTravelBaggageDelayOccurrenceCreateRequest claimTravelBaggageDelayOccurrenceCreateRequest) {
        return this.api.submitTravelBaggageDelayOccurrence(claimTravelBaggageDelayOccurrenceCreateRequest);
    }

    @Override
    public Single<ClaimOccurrenceCreateResponse> submitTravelDelayOccurrence(final ClaimTravelDelayOccurrenceCreateRequest claimTravelDelayOccurrenceCreateRequest) {
        return this.api.submitTravelDelayOccurrence(claimTravelDelayOccurrenceCreateRequest);
    }

    /**
     * "Osi" methods take their own request types and post under
     * claim/overseas-student/occurrence/.
     */
    @Override
    public Single<ClaimOccurrenceCreateResponse> submitOsiBaggageDelayOccurrence(final ClaimOsiBaggageDelayOccurrenceCreateRequest claimOsiBaggageDelayOccurrenceCreateRequest) {
        return this.api.submitOsiBaggageDelayOccurrence(claimOsiBaggageDelayOccurrenceCreateRequest);
    }

    @Override
    public Single<ClaimOccurrenceCreateResponse> submitOsiBaggageDamageOccurrence(final ClaimOsiBaggageDamageOccurrenceCreateRequest claimOsiBaggageDamageOccurrenceCreateRequest) {
        return this.api.submitOsiBaggageDamageOccurrence(claimOsiBaggageDamageOccurrenceCreateRequest);
    }

    @Override
    public Single<ClaimOccurrenceCreateResponse> submitOsiMedicalOccurrence(final ClaimOsiMedicalOccurrenceCreateRequest claimOsiMedicalOccurrenceCreateRequest) {
        return this.api.submitOsiMedicalOccurrence(claimOsiMedicalOccurrenceCreateRequest);
    }

    @Override
    public Single<ClaimOccurrenceCreateResponse> submitOsiCancellationOccurrence(final ClaimOsiCancellationOccurrenceCreateRequest claimOsiCancellationOccurrenceCreateRequest) {
        return this.api.submitOsiCancellationOccurrence(claimOsiCancellationOccurrenceCreateRequest);
    }

    @Override
    public Single<ClaimOccurrenceCreateResponse> submitTravelCancellationOccurrence(final ClaimTravelCancellationOfTripOccurrenceCreateRequest claimTravelCancellationOfTripOccurrenceCreateRequest) {
        return this.api.submitTravelCancellationOccurrence(claimTravelCancellationOfTripOccurrenceCreateRequest);
    }

    @Override
    public Single<ClaimOccurrenceCreateResponse> submitTravelMedicalOccurrence(final ClaimTravelMedicalOccurrenceCreateRequest claimTravelMedicalOccurrenceCreateRequest) {
        return this.api.submitTravelMedicalOccurrence(claimTravelMedicalOccurrenceCreateRequest);
    }

    @Override
    public Single<ClaimOccurrenceCreateResponse> submitTravelRentalVehicleOccurrence(final ClaimTravelRentalVehicleExcessOccurrenceCreateRequest claimTravelRentalVehicleExcessOccurrenceCreateRequest) {
        return this.api.submitTravelRentalVehicleOccurrence(claimTravelRentalVehicleExcessOccurrenceCreateRequest);
    }

    @Override
    public Single<ClaimOccurrenceCreateResponse> submitTravelCurtailmentOccurrence(final ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest claimTravelCurtailmentOfJourneyOccurrenceCreateRequest) {
        return this.api.submitTravelCurtailmentOccurrence(claimTravelCurtailmentOfJourneyOccurrenceCreateRequest);
    }

    @Override
    public Single<ClaimOccurrenceCreateResponse> submitTravelBurglaryOccurrence(final ClaimTravelBurglaryOccurrenceCreateRequest claimTravelBurglaryOccurrenceCreateRequest) {
        return this.api.submitTravelBurglaryOccurrence(claimTravelBurglaryOccurrenceCreateRequest);
    }

    /**
     * Takes the same request type as submitTravelCurtailmentOccurrence; only the method chosen
     * decides whether the call goes to the working-holiday or the travel path.
     */
    @Override
    public Single<ClaimOccurrenceCreateResponse> submitWorkingHolidayCurtailmentOccurrence(final ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest claimTravelCurtailmentOfJourneyOccurrenceCreateRequest) {
        return this.api.submitWorkingHolidayCurtailmentOccurrence(claimTravelCurtailmentOfJourneyOccurrenceCreateRequest);
    }

    /**
     * Reuses the travel medical request type but posts to
     * claim/working-holiday/occurrence/medical.
     */
    @Override
    public Single<ClaimOccurrenceCreateResponse> submitWorkingHolidayMedicalOccurrence(final ClaimTravelMedicalOccurrenceCreateRequest claimTravelMedicalOccurrenceCreateRequest) {
        return this.api.submitWorkingHolidayMedicalOccurrence(claimTravelMedicalOccurrenceCreateRequest);
    }

    /**
     * Sends a TravelClaimSubmitRequest to claim/working-holiday/submit. Passing the same object to
     * submitTravelClaim would send it to claim/travel/submit instead.
     */
    @Override
    public Single<ClaimSubmitResponse> submitWorkingHolidayClaim(final TravelClaimSubmitRequest travelClaimSubmitRequest) {
        return this.api.submitWorkingHolidayClaim(travelClaimSubmitRequest);
    }

    @Override
    public Single<ClaimSubmitResponse> submitTravelClaim(final TravelClaimSubmitRequest travelClaimSubmitRequest) {
        return this.api.submitTravelClaim(travelClaimSubmitRequest);
    }

    /**
     * Shares its request type with submitTravelCancellationOccurrence; the path is the only
     * difference.
     */
    @Override
    public Single<ClaimOccurrenceCreateResponse> submitWorkingHolidayCancellationOccurrence(final ClaimTravelCancellationOfTripOccurrenceCreateRequest claimTravelCancellationOfTripOccurrenceCreateRequest) {
        return this.api.submitWorkingHolidayCancellationOccurrence(claimTravelCancellationOfTripOccurrenceCreateRequest);
    }

    /**
     * The personal-liability request type is shared with submitTravelLiabilityOccurrence. This
     * method posts to claim/overseas-student/occurrence/liabilities.
     */
    @Override
    public Single<ClaimOccurrenceCreateResponse> submitOverseasStudentLiabilityOccurrence(final ClaimPersonalLiabilityOccurrenceCreateRequest claimPersonalLiabilityOccurrenceCreateRequest) {
        return this.api.submitOverseasStudentLiabilityOccurrence(claimPersonalLiabilityOccurrenceCreateRequest);
    }

    @Override
    public Single<ClaimOccurrenceCreateResponse> submitTravelLiabilityOccurrence(final ClaimPersonalLiabilityOccurrenceCreateRequest claimPersonalLiabilityOccurrenceCreateRequest) {
        return this.api.submitTravelLiabilityOccurrence(claimPersonalLiabilityOccurrenceCreateRequest);
    }

    /**
     * Home-content occurrences post under claim/home-content/occurrence/; the product-level call
     * is submitHomeContent.
     */
    @Override
    public Single<ClaimOccurrenceCreateResponse> submitHouseholdContentOccurrence(final HouseHoldContentOccurrenceCreateRequest houseHoldContentOccurrenceCreateRequest) {
        return this.api.submitHouseholdContentOccurrence(houseHoldContentOccurrenceCreateRequest);
    }

    @Override
    public Single<ClaimOccurrenceCreateResponse> submitTravelBaggageDamageOccurrence(final ClaimTravelBaggageDamageOccurrenceCreateRequest claimTravelBaggageDamageOccurrenceCreateRequest) {
        return this.api.submitTravelBaggageDamageOccurrence(claimTravelBaggageDamageOccurrenceCreateRequest);
    }

    @Override
    public Single<ClaimOccurrenceCreateResponse> submitWorldwideRiskOccurrence(final WorldwideRiskOccurrenceCreateRequest worldwideRiskOccurrenceCreateRequest) {
        return this.api.submitWorldwideRiskOccurrence(worldwideRiskOccurrenceCreateRequest);
    }

    @Override
    public Single<ClaimSubmitResponse> submitHomeContent(final HomeContentSubmitRequest homeContentSubmitRequest) {
        return this.api.submitHomeContent(homeContentSubmitRequest);
    }

    /**
     * Takes a WorldwideLiabilityOccurrenceCreateRequest and posts it to
     * claim/home-content/occurrence/liabilities.
     */
    @Override
    public Single<ClaimOccurrenceCreateResponse> submitHomeContentLiabilityOccurrence(final WorldwideLiabilityOccurrenceCreateRequest worldwideLiabilityOccurrenceCreateRequest) {
        return this.api.submitHomeContentLiabilityOccurrence(worldwideLiabilityOccurrenceCreateRequest);
    }

    /**
     * Hospital-cash medical incident, posted to claim/hospital-cash/occurrence/medical. The
     * product-level submission is submitHospitalCashClaim.
     */
    @Override
    public Single<ClaimOccurrenceCreateResponse> submitHospitalCashMedicalOccurrence(final ClaimHospitalCashOccurrenceCreateRequest claimHospitalCashOccurrenceCreateRequest) {
        return this.api.submitHospitalCashMedicalOccurrence(claimHospitalCashOccurrenceCreateRequest);
    }

    /**
     * Accident medical incident, posted to claim/accident/occurrence/medical. The product-level
     * submission is submitAccident.
     */
    @Override
    public Single<ClaimOccurrenceCreateResponse> submitAccidentMedicalOccurrence(final ClaimAccidentOccurrenceCreateRequest claimAccidentOccurrenceCreateRequest) {
        return this.api.submitAccidentMedicalOccurrence(claimAccidentOccurrenceCreateRequest);
    }

    /**
     * Returns an Observable, not a Single. With Retrofit's RxJava adapter it emits the one parsed
     * body and then completes, or it emits an error.
     */
    @Override
    public Observable<HospitalInfoResponse> fetchHospitalInfo(final Language language) {
        // The language goes out as the language query parameter of GET service/tools/hospital. A
        // null language leaves that parameter out.
        return this.api.fetchHospitalInfo(language);
    }

    // HTTP endpoint definitions backing the claim repository
    private interface ClaimRepoApi
    {
        /**
         * No parameters. The response is parsed into ClaimList, whose list fetchClaimList unwraps.
         */
        @GET("claim/list")
        Single<ClaimList> fetchClaimList();

        @POST("claim/document")
        @retrofit2.http.Multipart
        Single<UploadClaimDocumentResponse> uploadDocument(@Query("document_category") final String documentCategory, @Part final MultipartBody.Part file);

        /**
         * A non-String query value such as Language is turned into text by the Retrofit's string
         * converter when one is registered, and otherwise by its toString.
         */
        @GET("claim/options")
        Single<OrderOptions> fetchOrderOptions(@Query("product_code") final String productCode, @Query("language") final Language language);

        /**
         * This path sits under products/, not claim/, yet it still resolves against the same base
         * URL.
         */
        @GET("products/claimable")
        Single<ClaimableProductResponse> fetchClaimableProducts(@Query("language") final Language language);

        /**
         * Product-level accident submission. As with every Single here, a non-2xx response reaches
         * the subscriber as an HttpException error through the RxJava adapter.
         */
        @POST("claim/accident/submit")
        Single<ClaimSubmitResponse> submitAccident(@retrofit2.http.Body final ClaimAccidentSubmitRequest request);

        @POST("claim/hospital-cash/submit")
        Single<ClaimSubmitResponse> submitHospitalCashClaim(@retrofit2.http.Body final ClaimHospitalCashSubmitRequest request);

        @POST("claim/overseas-student/submit")
        Single<ClaimSubmitResponse> submitOverseasStudentClaim(@retrofit2.http.Body final OverseasStudentClaimSubmitRequest request);

        /**
         * Endpoints from here to the infidelity path serve the domestic-helper product.
         */
        @POST("claim/domestic-helper/submit")
        Single<ClaimSubmitResponse> submitDomesticHelperClaim(@retrofit2.http.Body final DemosticHelperSubmitRequest request);

        @POST("claim/domestic-helper/occurrence/clinical")
        Single<ClaimOccurrenceCreateResponse> submitClinicalOccurrence(@retrofit2.http.Body final ClinicalOccurrenceCreateRequest request);

        @POST("claim/domestic-helper/occurrence/hospital")
        Single<ClaimOccurrenceCreateResponse> submitHospitalOccurrence(@retrofit2.http.Body final HospitalOccurrenceCreateRequest request);

        /**
         * The path segment stays "midavan"; changing it would send repatriation occurrences to a
         * different server route.
         */
        @POST("claim/domestic-helper/occurrence/midavan")
        Single<ClaimOccurrenceCreateResponse> submitRepatriationOccurrence(@retrofit2.http.Body final RepatriationOccurrenceCreateRequest request);

        @POST("claim/domestic-helper/occurrence/liabilities")
        Single<ClaimOccurrenceCreateResponse> submitHelperLiabilityOccurrence(@retrofit2.http.Body final HelperLiabilityOccurrenceCreateRequest request);

        @POST("claim/domestic-helper/occurrence/infidelity")
        Single<ClaimOccurrenceCreateResponse> submitInfidelityOccurrence(@retrofit2.http.Body final InfidelityOccurrenceCreateRequest request);

        /**
         * Travel delay and travel baggage delay are separate endpoints that take different request
         * types.
         */
        @POST("claim/travel/occurrence/delay")
        Single<ClaimOccurrenceCreateResponse> submitTravelDelayOccurrence(@retrofit2.http.Body final ClaimTravelDelayOccurrenceCreateRequest request);

        @POST("claim/travel/occurrence/baggage-delay")
        Single<ClaimOccurrenceCreateResponse> submitTravelBaggageDelayOccurrence(@retrofit2.http.Body final ClaimTravelBaggageDelayOccurrenceCreateRequest request);

        /**
         * Overseas-student baggage endpoints mirror the travel ones under their own prefix.
         */
        @POST("claim/overseas-student/occurrence/baggage-delay")
        Single<ClaimOccurrenceCreateResponse> submitOsiBaggageDelayOccurrence(@retrofit2.http.Body final ClaimOsiBaggageDelayOccurrenceCreateRequest request);

        @POST("claim/overseas-student/occurrence/baggage-damage")
        Single<ClaimOccurrenceCreateResponse> submitOsiBaggageDamageOccurrence(@retrofit2.http.Body final ClaimOsiBaggageDamageOccurrenceCreateRequest request);

        @POST("claim/overseas-student/occurrence/medical")
        Single<ClaimOccurrenceCreateResponse> submitOsiMedicalOccurrence(@retrofit2.http.Body final ClaimOsiMedicalOccurrenceCreateRequest request);

        @POST("claim/overseas-student/occurrence/cancellation")
        Single<ClaimOccurrenceCreateResponse> submitOsiCancellationOccurrence(@retrofit2.http.Body final ClaimOsiCancellationOccurrenceCreateRequest request);

        @POST("claim/travel/occurrence/cancellation")
        Single<ClaimOccurrenceCreateResponse> submitTravelCancellationOccurrence(@retrofit2.http.Body final ClaimTravelCancellationOfTripOccurrenceCreateRequest request);

        @POST("claim/travel/occurrence/medical")
        Single<ClaimOccurrenceCreateResponse> submitTravelMedicalOccurrence(@retrofit2.http.Body final ClaimTravelMedicalOccurrenceCreateRequest request);

        @POST("claim/travel/occurrence/rental-vehicle")
        Single<ClaimOccurrenceCreateResponse> submitTravelRentalVehicleOccurrence(@retrofit2.http.Body final ClaimTravelRentalVehicleExcessOccurrenceCreateRequest request);

        @POST("claim/travel/occurrence/curtailment")
        Single<ClaimOccurrenceCreateResponse> submitTravelCurtailmentOccurrence(@retrofit2.http.Body final ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request);

        @POST("claim/travel/occurrence/burglary")
        Single<ClaimOccurrenceCreateResponse> submitTravelBurglaryOccurrence(@retrofit2.http.Body final ClaimTravelBurglaryOccurrenceCreateRequest request);

        /**
         * The working-holiday endpoints accept the travel request classes, so the request bodies
         * have the same shape as their travel counterparts.
         */
        @POST("claim/working-holiday/occurrence/curtailment")
        Single<ClaimOccurrenceCreateResponse> submitWorkingHolidayCurtailmentOccurrence(@retrofit2.http.Body final ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request);

        @POST("claim/working-holiday/occurrence/medical")
        Single<ClaimOccurrenceCreateResponse> submitWorkingHolidayMedicalOccurrence(@retrofit2.http.Body final ClaimTravelMedicalOccurrenceCreateRequest request);

        @POST("claim/working-holiday/submit")
        Single<ClaimSubmitResponse> submitWorkingHolidayClaim(@retrofit2.http.Body final TravelClaimSubmitRequest request);

        /**
         * Same body type as the working-holiday submit above; the URL alone separates the two
         * products.
         */
        @POST("claim/travel/submit")
        Single<ClaimSubmitResponse> submitTravelClaim(@retrofit2.http.Body final TravelClaimSubmitRequest request);

        @POST("claim/working-holiday/occurrence/cancellation")
        Single<ClaimOccurrenceCreateResponse> submitWorkingHolidayCancellationOccurrence(@retrofit2.http.Body final ClaimTravelCancellationOfTripOccurrenceCreateRequest request);

        /**
         * One request class serves both the overseas-student and the travel liabilities paths.
         */
        @POST("claim/overseas-student/occurrence/liabilities")
        Single<ClaimOccurrenceCreateResponse> submitOverseasStudentLiabilityOccurrence(@retrofit2.http.Body final ClaimPersonalLiabilityOccurrenceCreateRequest request);

        @POST("claim/travel/occurrence/liabilities")
        Single<ClaimOccurrenceCreateResponse> submitTravelLiabilityOccurrence(@retrofit2.http.Body final ClaimPersonalLiabilityOccurrenceCreateRequest request);

        /**
         * The household-content path belongs to the home-content product, alongside worldwide-risk
         * and liabilities.
         */
        @POST("claim/home-content/occurrence/household-content")
        Single<ClaimOccurrenceCreateResponse> submitHouseholdContentOccurrence(@retrofit2.http.Body final HouseHoldContentOccurrenceCreateRequest request);

        @POST("claim/travel/occurrence/baggage-damage")
        Single<ClaimOccurrenceCreateResponse> submitTravelBaggageDamageOccurrence(@retrofit2.http.Body final ClaimTravelBaggageDamageOccurrenceCreateRequest request);

        @POST("claim/home-content/occurrence/worldwide-risk")
        Single<ClaimOccurrenceCreateResponse> submitWorldwideRiskOccurrence(@retrofit2.http.Body final WorldwideRiskOccurrenceCreateRequest request);

        /**
         * Product-level home-content submission, resolving to ClaimSubmitResponse like the other
         * submit paths.
         */
        @POST("claim/home-content/submit")
        Single<ClaimSubmitResponse> submitHomeContent(@retrofit2.http.Body final HomeContentSubmitRequest request);

        @POST("claim/home-content/occurrence/liabilities")
        Single<ClaimOccurrenceCreateResponse> submitHomeContentLiabilityOccurrence(@retrofit2.http.Body final WorldwideLiabilityOccurrenceCreateRequest request);

        @POST("claim/hospital-cash/occurrence/medical")
        Single<ClaimOccurrenceCreateResponse> submitHospitalCashMedicalOccurrence(@retrofit2.http.Body final ClaimHospitalCashOccurrenceCreateRequest request);

        @POST("claim/accident/occurrence/medical")
        Single<ClaimOccurrenceCreateResponse> submitAccidentMedicalOccurrence(@retrofit2.http.Body final ClaimAccidentOccurrenceCreateRequest request);

        /**
         * Declared as Observable<Unit>, so the response body is not handed to callers and only
         * completion or error reaches them.
         */
        @POST("claim/supplementary")
        Observable<Unit> submitSupplementaryDocuments(@retrofit2.http.Body final SupplementaryDocumentsSubmitRequest request);

        /**
         * The only endpoint under service/tools; it takes only the language parameter.
         */
        @GET("service/tools/hospital")
        Observable<HospitalInfoResponse> fetchHospitalInfo(@Query("language") final Language language);

        /**
         * Receives the CreateClaimRequest that createClaim builds from a policy number.
         */
        @POST("claim/create")
        Single<CreateClaimResponse> createClaim(@retrofit2.http.Body final CreateClaimRequest request);
    }
}
