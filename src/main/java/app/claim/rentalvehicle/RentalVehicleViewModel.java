/*
 * Holds the state of a rental-vehicle-excess claim across its step fragments: the request being
 * edited, the supporting documents by type and an id for the claim. The step screens replace the
 * request through updateRequest. The insured-persons list comes from the parent view model and is
 * seeded by setRequest or restoreFromPayload. submitClaim stamps the first insured person into the
 * request, sends it through the claim service and publishes the created occurrence to the detail
 * state. Errors are routed to postError.
 */
package app.claim.rentalvehicle;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.Expense;
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.vehicle.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.vehicle.ClaimTravelRentalVehicleExcessOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.claim3.ClaimOccurrence;

import app.claim.document.DocumentItem;

import documenttype.VerificationDocumentType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

import policy.viewmodel.PolicyDetailViewModel;

public final class RentalVehicleViewModel extends PolicyDetailViewModel {
    /**
     * Each state is kept as a private MutableLiveData and exposed as a read-only LiveData of the
     * same object, so only this class can change it.
     */
    private final MutableLiveData<Map<VerificationDocumentType, List<DocumentItem>>> documentsState;
    private final LiveData<Map<VerificationDocumentType, List<DocumentItem>>> documents;
    private final MutableLiveData<ClaimTravelRentalVehicleExcessOccurrenceCreateRequest> requestState;
    private final LiveData<ClaimTravelRentalVehicleExcessOccurrenceCreateRequest> request;

    // UUID of the claim request
    // This should be regenerated every time a new claim is created
    // and should be cached when the claim is restored
    private String requestId;

    /**
     * Documents start as an empty map, so code reading them never sees null. The request starts
     * with no value until setRequest, restoreFromPayload or updateRequest runs.
     */
    public RentalVehicleViewModel(Application application) {
        super(application);
        this.documentsState = new MutableLiveData<>(MapsKt.emptyMap());
        this.documents = documentsState;
        this.requestState = new MutableLiveData<>();
        this.request = requestState;
    }

    public final LiveData<Map<VerificationDocumentType, List<DocumentItem>>> getDocuments() {
        return documents;
    }

    public final LiveData<ClaimTravelRentalVehicleExcessOccurrenceCreateRequest> getRequest() {
        return request;
    }

    /**
     * Returns the stored request, or a copy whose claim detail is built from the first insured
     * person if any is selected. 4094 is 0b111111111110: bit 0 clear keeps the ClaimDetail passed
     * in, and bits 1 to 11 set keep the request's other eleven fields. With no value stored,
     * checkNotNull throws.
     */
    public final ClaimTravelRentalVehicleExcessOccurrenceCreateRequest buildRequest() {
        ClaimTravelRentalVehicleExcessOccurrenceCreateRequest request = requestState.getValue();
        Intrinsics.checkNotNull(request);

        // With a null or empty selection, the request is returned unchanged, including whatever
        // claim detail it already had.
        if (getInsuredPersons().getValue() != null && !getInsuredPersons().getValue().isEmpty()) {
            InsuredPerson insured =
                    CollectionsKt.first(getInsuredPersons().getValue());
            // Copy with only the claim detail replaced
            request = ClaimTravelRentalVehicleExcessOccurrenceCreateRequest.copy$default(
                    request,
                    new ClaimDetail(insured),
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    4094,
                    null
            );
        }

        Intrinsics.checkNotNull(request);
        return request;
    }

    /**
     * Stores the supporting documents by document type.
     */
    public final void setDocuments(Map<VerificationDocumentType, ? extends List<? extends DocumentItem>> documents) {
        // The stored map is the one passed in, cast to the exact LiveData type.
        Intrinsics.checkNotNullParameter(documents, "documents");
        documentsState.setValue((Map) documents);
    }

    public final void setRequest(ClaimTravelRentalVehicleExcessOccurrenceCreateRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Each call starts a new claim identity, even when the same request object is passed
        // again.
        requestId = UUID.randomUUID().toString();
        requestState.setValue(request);

        // With a claim detail present, the selection becomes exactly its claimant. Otherwise the
        // current selection is left as is.
        if (request.getClaimDetail() != null) {
            ClaimDetail detail = request.getClaimDetail();
            getMutableInsuredPersons().setValue(CollectionsKt.listOf(detail.getClaimant()));
        }
    }

    public final void restoreFromPayload(
            ClaimOccurrence.TravelRentalVehicleExcessOccurrence payload
    ) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        // Restoring keeps the saved occurrence id, so the restored claim keeps its identity
        // instead of getting a new UUID.
        requestId = payload.getOccurrenceId();
        requestState.setValue(payload.getRequest());
        MutableLiveData<List<InsuredPerson>> mutableInsuredPersons = getMutableInsuredPersons();
        ClaimDetail detail = payload.getRequest().getClaimDetail();
        // Throws NullPointerException if the saved request has no claim detail.
        Intrinsics.checkNotNull(detail);
        mutableInsuredPersons.setValue(CollectionsKt.listOf(detail.getClaimant()));

        documentsState.setValue(payload.getDocuments());
    }

    /**
     * Sends the request with its claim detail taken from the first insured person. The
     * insured-persons list must be set and non-empty, and a request must be stored.
     */
    public final void submitClaim() {
        List<InsuredPerson> insuredPersons = getInsuredPersons().getValue();
        // Throws on a null list. CollectionsKt.first then throws NoSuchElementException on an
        // empty one.
        Intrinsics.checkNotNull(insuredPersons);
        InsuredPerson insured =
                CollectionsKt.first(insuredPersons);

        ClaimTravelRentalVehicleExcessOccurrenceCreateRequest requestValue = requestState.getValue();
        Intrinsics.checkNotNull(requestValue);
        // Same mask as in buildRequest: 4094 is 0b111111111110, so only the claim detail changes
        // and the other eleven fields are kept.
        requestValue = ClaimTravelRentalVehicleExcessOccurrenceCreateRequest.copy$default(
                requestValue,
                new ClaimDetail(insured),
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                4094,
                null
        );

        ClaimTravelRentalVehicleExcessOccurrenceCreateRequest finalRequestValue = requestValue;
        // The result is handled on the main thread, because setValue in onClaimCreated must run
        // there. loadingTransformer wraps the call with the view model's loading handling. Success
        // and failure each go to one handler.
        Disposable disposable = getClaimService()
                .createClaim(finalRequestValue)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(claimOccurrenceCreateResponse ->
                        onClaimCreated(this, finalRequestValue, claimOccurrenceCreateResponse), this::onClaimError);
        Intrinsics.checkNotNullExpressionValue(disposable, "claimService.createClaim…ndling(it)\n            })");
        // Registers the subscription with this view model so it is tracked with its other
        // disposables.
        DisposableExtensionsKt.addTo(disposable, this);
    }

    /**
     * Wraps the request that was sent, the server's occurrence key and the current documents into
     * an occurrence, and publishes it to the detail state.
     */
    private static final void onClaimCreated(
            RentalVehicleViewModel viewModel,
            ClaimTravelRentalVehicleExcessOccurrenceCreateRequest $request,
            ClaimOccurrenceCreateResponse claimOccurrenceCreateResponse
    ) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter($request, "$request");

        // Show result
        MutableLiveData<ClaimOccurrence> detailState = viewModel.getMutableDetailState();
        String requestId = viewModel.requestId;
        // Falls back to a new UUID when neither setRequest nor restoreFromPayload has set an id.
        if (requestId == null) {
            requestId = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(requestId, "randomUUID().toString()");
        }

        String occurrenceId = claimOccurrenceCreateResponse.getOccurrenceKey();
        // Not null in practice, because the map starts empty and setDocuments rejects null. A null
        // from a restored payload would throw here.
        Map<VerificationDocumentType, List<DocumentItem>> f = viewModel.documentsState.getValue();
        Intrinsics.checkNotNull(f);
        Map<VerificationDocumentType, List<DocumentItem>> documents = f;
        detailState.setValue(
                new ClaimOccurrence.TravelRentalVehicleExcessOccurrence(
                        requestId,
                        R.string.rent_occrrence,
                        occurrenceId,
                        $request,
                        documents
                )
        );
    }

    /**
     * Passes the failure unchanged to the parent view model's postError.
     */
    private final void onClaimError(Throwable it) {
        postError(it);
    }

    /**
     * Builds a fresh request from the form values. The constructor takes them in its own order,
     * which differs from this method's parameters: for example, expense2 goes second and expense1
     * eighth, and hasDriverLicense comes before hasInsurance.
     */
    public final void updateRequest(LocalDate occurDateTime, String place, String description, String diagnosisDescription, PoliceReport policeReport, boolean hasInsurance, boolean hasDriverLicense, Expense expense1, Expense expense2, CoveredByOtherInsurance coveredByOtherInsurance) {
        Intrinsics.checkNotNullParameter(occurDateTime, "occurDateTime");
        Intrinsics.checkNotNullParameter(place, "place");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(diagnosisDescription, "diagnosisDescription");
        // The first argument is left to its default value
        ClaimTravelRentalVehicleExcessOccurrenceCreateRequest _request =
                new ClaimTravelRentalVehicleExcessOccurrenceCreateRequest(
                        null,
                        expense2,
                        coveredByOtherInsurance,
                        description,
                        diagnosisDescription,
                        hasDriverLicense,
                        hasInsurance,
                        expense1,
                        occurDateTime,
                        place,
                        policeReport,
                        diagnosisDescription,
                        1,
                        null
                );
        // This replaces the previous request, and its claim detail is defaulted by mask 1 (bit 0
        // set). buildRequest and submitClaim later fill it from the first insured person.
        requestState.setValue(_request);
    }
}
