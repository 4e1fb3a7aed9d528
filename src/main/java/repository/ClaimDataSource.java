/*
 * Declares claim-side remote calls as RxJava streams: lookups of products, claims, options and
 * hospital info, and a document upload. Each claim type also has two kinds of call: occurrence
 * creations answering with ClaimOccurrenceCreateResponse, and whole-claim submissions answering
 * with ClaimSubmitResponse. Most calls are Single and deliver one value or one error;
 * submitSupplementaryDocuments and fetchHospitalInfo are Observable. Several request types are
 * shared between methods, so at this interface only the method chosen marks which product the data
 * belongs to.
 */
package repository;

import app.language.Language;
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
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import java.util.List;
import kotlin.Unit;
import okhttp3.MultipartBody;

/**
 * Claim calls: claimable products, claim history, hospital info, order options, document upload,
 * and the occurrence and claim submissions of each claim type. ClaimRepository implements them
 * over Retrofit.
 */
public interface ClaimDataSource {
    /**
     * Answers with Unit, so a subscriber learns only that the call completed or failed, never a
     * response body.
     */
    Observable<Unit> submitSupplementaryDocuments(SupplementaryDocumentsSubmitRequest supplementaryDocumentsSubmitRequest);

    /**
     * Takes no argument, so the caller cannot narrow the list here; the Single yields the whole
     * list or an error.
     */
    Single<List<Claim>> fetchClaimList();

    /**
     * Opens a claim from a policy number passed as plain text; its response type is specific to
     * claim creation, unlike the submit calls.
     */
    Single<CreateClaimResponse> createClaim(String policyNo);

    /**
     * The caller builds the multipart file part with OkHttp; documentCategory travels beside it as
     * a plain string.
     */
    Single<UploadClaimDocumentResponse> uploadDocument(String documentCategory, MultipartBody.Part file);

    /**
     * Options depend on both the product code and the language.
     */
    Single<OrderOptions> fetchOrderOptions(String productCode, Language language);

    /**
     * Takes only the language; no user or policy is passed.
     */
    Single<List<ClaimableProduct>> fetchClaimableProducts(Language language);

    Single<ClaimSubmitResponse> submitAccident(ClaimAccidentSubmitRequest claimAccidentSubmitRequest);

    /**
     * This claim's occurrence goes through submitHospitalCashMedicalOccurrence, with its own
     * request type.
     */
    Single<ClaimSubmitResponse> submitHospitalCashClaim(ClaimHospitalCashSubmitRequest claimHospitalCashSubmitRequest);

    /**
     * The Osi occurrence requests come from the same overseas-student package as this request.
     */
    Single<ClaimSubmitResponse> submitOverseasStudentClaim(OverseasStudentClaimSubmitRequest overseasStudentClaimSubmitRequest);

    /**
     * The domestic-helper occurrence calls below take requests from the same package tree as
     * DemosticHelperSubmitRequest.
     */
    Single<ClaimSubmitResponse> submitDomesticHelperClaim(DemosticHelperSubmitRequest demosticHelperSubmitRequest);

    Single<ClaimOccurrenceCreateResponse> submitClinicalOccurrence(ClinicalOccurrenceCreateRequest clinicalOccurrenceCreateRequest);

    Single<ClaimOccurrenceCreateResponse> submitHospitalOccurrence(HospitalOccurrenceCreateRequest hospitalOccurrenceCreateRequest);

    Single<ClaimOccurrenceCreateResponse> submitRepatriationOccurrence(RepatriationOccurrenceCreateRequest repatriationOccurrenceCreateRequest);

    Single<ClaimOccurrenceCreateResponse> submitHelperLiabilityOccurrence(HelperLiabilityOccurrenceCreateRequest helperLiabilityOccurrenceCreateRequest);

    Single<ClaimOccurrenceCreateResponse> submitInfidelityOccurrence(InfidelityOccurrenceCreateRequest infidelityOccurrenceCreateRequest);

    /**
     * Travel and Osi baggage delay have separate request types and methods, though both answer
     * with ClaimOccurrenceCreateResponse.
     */
    Single<ClaimOccurrenceCreateResponse> submitTravelBaggageDelayOccurrence(ClaimTravelBaggageDelayOccurrenceCreateRequest claimTravelBaggageDelayOccurrenceCreateRequest);

    /**
     * Trip delay, as distinct from baggage delay, has its own request type.
     */
    Single<ClaimOccurrenceCreateResponse> submitTravelDelayOccurrence(ClaimTravelDelayOccurrenceCreateRequest claimTravelDelayOccurrenceCreateRequest);

    Single<ClaimOccurrenceCreateResponse> submitOsiBaggageDelayOccurrence(ClaimOsiBaggageDelayOccurrenceCreateRequest claimOsiBaggageDelayOccurrenceCreateRequest);

    Single<ClaimOccurrenceCreateResponse> submitOsiBaggageDamageOccurrence(ClaimOsiBaggageDamageOccurrenceCreateRequest claimOsiBaggageDamageOccurrenceCreateRequest);

    Single<ClaimOccurrenceCreateResponse> submitOsiMedicalOccurrence(ClaimOsiMedicalOccurrenceCreateRequest claimOsiMedicalOccurrenceCreateRequest);

    /**
     * Osi cancellation has its own request type, separate from the cancellation request shared by
     * travel and working holiday.
     */
    Single<ClaimOccurrenceCreateResponse> submitOsiCancellationOccurrence(ClaimOsiCancellationOccurrenceCreateRequest claimOsiCancellationOccurrenceCreateRequest);

    /**
     * Takes the same request type as submitWorkingHolidayCancellationOccurrence; only the method
     * differs.
     */
    Single<ClaimOccurrenceCreateResponse> submitTravelCancellationOccurrence(ClaimTravelCancellationOfTripOccurrenceCreateRequest claimTravelCancellationOfTripOccurrenceCreateRequest);

    /**
     * Shares its request type with submitWorkingHolidayMedicalOccurrence.
     */
    Single<ClaimOccurrenceCreateResponse> submitTravelMedicalOccurrence(ClaimTravelMedicalOccurrenceCreateRequest claimTravelMedicalOccurrenceCreateRequest);

    Single<ClaimOccurrenceCreateResponse> submitTravelRentalVehicleOccurrence(ClaimTravelRentalVehicleExcessOccurrenceCreateRequest claimTravelRentalVehicleExcessOccurrenceCreateRequest);

    /**
     * Shares its request type with submitWorkingHolidayCurtailmentOccurrence, so the same request
     * object can be sent down either path.
     */
    Single<ClaimOccurrenceCreateResponse> submitTravelCurtailmentOccurrence(ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest claimTravelCurtailmentOfJourneyOccurrenceCreateRequest);

    Single<ClaimOccurrenceCreateResponse> submitTravelBurglaryOccurrence(ClaimTravelBurglaryOccurrenceCreateRequest claimTravelBurglaryOccurrenceCreateRequest);

    /**
     * Working-holiday occurrences reuse the travel request types for curtailment, medical and
     * cancellation; this interface has no working-holiday request type.
     */
    Single<ClaimOccurrenceCreateResponse> submitWorkingHolidayCurtailmentOccurrence(ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest claimTravelCurtailmentOfJourneyOccurrenceCreateRequest);

    Single<ClaimOccurrenceCreateResponse> submitWorkingHolidayMedicalOccurrence(ClaimTravelMedicalOccurrenceCreateRequest claimTravelMedicalOccurrenceCreateRequest);

    /**
     * Takes the same TravelClaimSubmitRequest as submitTravelClaim; the product is set by which of
     * the two is called.
     */
    Single<ClaimSubmitResponse> submitWorkingHolidayClaim(TravelClaimSubmitRequest travelClaimSubmitRequest);

    /**
     * Travel claim submission; the travel occurrence calls, from baggage to liability, each answer
     * with ClaimOccurrenceCreateResponse instead.
     */
    Single<ClaimSubmitResponse> submitTravelClaim(TravelClaimSubmitRequest travelClaimSubmitRequest);

    Single<ClaimOccurrenceCreateResponse> submitWorkingHolidayCancellationOccurrence(ClaimTravelCancellationOfTripOccurrenceCreateRequest claimTravelCancellationOfTripOccurrenceCreateRequest);

    /**
     * The overseas-student liability occurrence uses the travel personal-liability request type,
     * shared with submitTravelLiabilityOccurrence.
     */
    Single<ClaimOccurrenceCreateResponse> submitOverseasStudentLiabilityOccurrence(ClaimPersonalLiabilityOccurrenceCreateRequest claimPersonalLiabilityOccurrenceCreateRequest);

    Single<ClaimOccurrenceCreateResponse> submitTravelLiabilityOccurrence(ClaimPersonalLiabilityOccurrenceCreateRequest claimPersonalLiabilityOccurrenceCreateRequest);

    /**
     * Household-content, worldwide-risk and worldwide-liability requests come from the home
     * content packages, and the claim itself goes through submitHomeContent.
     */
    Single<ClaimOccurrenceCreateResponse> submitHouseholdContentOccurrence(HouseHoldContentOccurrenceCreateRequest houseHoldContentOccurrenceCreateRequest);

    /**
     * Travel baggage damage has its own request type; the Osi baggage damage request is a
     * different class.
     */
    Single<ClaimOccurrenceCreateResponse> submitTravelBaggageDamageOccurrence(ClaimTravelBaggageDamageOccurrenceCreateRequest claimTravelBaggageDamageOccurrenceCreateRequest);

    Single<ClaimOccurrenceCreateResponse> submitWorldwideRiskOccurrence(WorldwideRiskOccurrenceCreateRequest worldwideRiskOccurrenceCreateRequest);

    Single<ClaimSubmitResponse> submitHomeContent(HomeContentSubmitRequest homeContentSubmitRequest);

    /**
     * Takes the WorldwideLiabilityOccurrenceCreateRequest from the home-content liability package.
     */
    Single<ClaimOccurrenceCreateResponse> submitHomeContentLiabilityOccurrence(WorldwideLiabilityOccurrenceCreateRequest worldwideLiabilityOccurrenceCreateRequest);

    Single<ClaimOccurrenceCreateResponse> submitHospitalCashMedicalOccurrence(ClaimHospitalCashOccurrenceCreateRequest claimHospitalCashOccurrenceCreateRequest);

    /**
     * The request comes from the accident medical package; the accident claim itself goes through
     * submitAccident.
     */
    Single<ClaimOccurrenceCreateResponse> submitAccidentMedicalOccurrence(ClaimAccidentOccurrenceCreateRequest claimAccidentOccurrenceCreateRequest);

    /**
     * Takes only the language; hospital info is not tied to a product or policy here.
     */
    Observable<HospitalInfoResponse> fetchHospitalInfo(Language language);
}
