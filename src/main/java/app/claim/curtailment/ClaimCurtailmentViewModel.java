/*
 * Holds the state of the travel curtailment claim flow: a base request, per-person expense and
 * prepaid-charge items keyed by string ids, the attached documents, and an occurrence id.
 * loadRequest, restoreState or updateRequest must run before buildRequest or submitClaim, since
 * both require the request value to be non-null. The add and remove methods change the one
 * LinkedHashMap held by personItemsState in place. Each of them replaces a person's
 * CurtailmentClaimDetail with a new instance and then sets the map again so observers hear of it.
 * submitClaim flattens these maps into ClaimDetail lists and sends the request through the
 * repository. On success it publishes a TravelCurtailmentOccurrence, the payload type restoreState
 * reads back.
 */
package app.claim.curtailment;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.AdditionalExpensesIncurredItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.claim3.ClaimOccurrence;
import app.claim.document.DocumentItem;
import documenttype.VehicleDocumentType;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import policy.viewmodel.PolicyDetailViewModel;

/**
 * View model of the travel curtailment claim flow
 */
public final class ClaimCurtailmentViewModel extends PolicyDetailViewModel {

    /**
     * Starts as an empty map, not null, so onClaimCreated's non-null check holds even when no
     * documents were ever set.
     */
    private final MutableLiveData<Map<VehicleDocumentType, List<DocumentItem>>> documentsState =
            new MutableLiveData<Map<VehicleDocumentType, List<DocumentItem>>>(MapsKt.emptyMap());

    private final LiveData<Map<VehicleDocumentType, List<DocumentItem>>> documents = documentsState;

    /**
     * Has no initial value, so it stays null until loadRequest, restoreState or updateRequest sets
     * it; buildRequest and submitClaim throw before that.
     */
    private MutableLiveData<ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest> requestState =
            new MutableLiveData<ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest>();
    private LiveData<ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest> request = requestState;
    /**
     * Starts with a mutable LinkedHashMap because the add and remove methods put into it directly;
     * insertion order decides the order of ClaimDetail entries built later.
     */
    private final MutableLiveData<Map<InsuredPerson, CurtailmentClaimDetail>> personItemsState =
            new MutableLiveData<Map<InsuredPerson, CurtailmentClaimDetail>>(
                    new LinkedHashMap<InsuredPerson, CurtailmentClaimDetail>()
            );

    private final LiveData<Map<InsuredPerson, CurtailmentClaimDetail>> personItems = personItemsState;

    /**
     * Set to a fresh UUID by loadRequest or to the payload's occurrence id by restoreState; while
     * still null, onClaimCreated falls back to a new random id.
     */
    private String requestId;

    public ClaimCurtailmentViewModel(Application application) {
        super(application);

        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Add a single item to [person]'s additional expenses
     */
    public void addExpense(
            InsuredPerson person, String requestId,
            AdditionalExpensesIncurredItem amount
    ) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(requestId, "id");
        Intrinsics.checkNotNullParameter(amount, "item");

        // Each item is keyed by its id, so the same id replaces an earlier item: with expenses {a:
        // x}, adding "b" → y gives {a: x, b: y}, and adding "a" → z then gives {a: z, b: y}.
        Map<InsuredPerson, CurtailmentClaimDetail> map =
                personItemsState.getValue();
        Intrinsics.checkNotNull(map);

        CurtailmentClaimDetail detail = map.get(person);
        // A new person gets a detail with no prepaid charges and a single-entry expense map; that
        // map may be read-only, which is why the other branch copies before putting.
        if (detail == null) {
            Map<InsuredPerson, CurtailmentClaimDetail> createdDetail = map;
            createdDetail.put(
                    person,
                    new CurtailmentClaimDetail(
                            person,
                            MapsKt.emptyMap(),
                            MapsKt.mapOf(
                                    TuplesKt.to(
                                            requestId, amount
                                    )
                            )
                    )
            );
        } else {
            Map<String, AdditionalExpensesIncurredItem> additionalExpenses =
                    MapsKt.toMutableMap(detail.getAdditionalExpenses());

            additionalExpenses.put(requestId, amount);

            Map<InsuredPerson, CurtailmentClaimDetail> updateDetails = map;
            updateDetails.put(
                    person,
                    new CurtailmentClaimDetail(
                            person,
                            detail.getIrrecoverableCharges(),
                            additionalExpenses
                    )
            );
        }

        // Setting the same map instance again is what notifies observers, since the map was
        // changed in place; setValue must be called on the main thread.
        personItemsState.setValue(map);
    }

    /**
     * Add a single item to [person]'s [prepaidCharges]
     */
    public void addPrepaidCharge(
            InsuredPerson person, String requestId, IrrecoverablePrepaidChargesItem amount
    ) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(requestId, "id");
        Intrinsics.checkNotNullParameter(amount, "item");

        // Same scheme as addExpense with the two maps swapped: a new person gets a single-entry
        // charge map and no expenses, and an existing id is overwritten.
        Map<InsuredPerson, CurtailmentClaimDetail> map =
                personItemsState.getValue();
        Intrinsics.checkNotNull(map);

        CurtailmentClaimDetail detail =
                map.get(person);

        if (detail == null) {
            Map<InsuredPerson, CurtailmentClaimDetail> createdDetail = map;
            createdDetail.put(
                    person,
                    new CurtailmentClaimDetail(
                            person,
                            MapsKt.mapOf(
                                    TuplesKt.to(
                                            requestId, amount
                                    )
                            ),
                            MapsKt.emptyMap()
                    )
            );
        } else {
            // Copied before the put so the previous detail's charge map is not changed; the
            // person's expenses carry over unchanged.
            Map<String, IrrecoverablePrepaidChargesItem> prepaidCharges =
                    MapsKt.toMutableMap(detail.getIrrecoverableCharges());

            prepaidCharges.put(requestId, amount);

            Map<InsuredPerson, CurtailmentClaimDetail> updatedDetails = map;
            updatedDetails.put(
                    person, new CurtailmentClaimDetail(
                            person, prepaidCharges, detail.getAdditionalExpenses()
                    )
            );
        }

        personItemsState.setValue(map);
    }

    /**
     * @return The live data of items per insured person
     */
    public LiveData<Map<InsuredPerson, CurtailmentClaimDetail>> getPersonItems() {
        return personItems;
    }

    /**
     * @return The live data of documents
     */
    public LiveData<Map<VehicleDocumentType, List<DocumentItem>>> getDocuments() {
        return documents;
    }

    /**
     * Emits the base request as last set by loadRequest, restoreState or updateRequest, not the
     * built one.
     */
    public LiveData<ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest> getRequest() {
        return request;
    }

    /**
     * Flattens each person's id-keyed maps into lists of their values, one ClaimDetail per person
     * in map order, without sending anything; for example two persons with 2 and 0 expenses yield
     * two ClaimDetails, the second with an empty expense list.
     */
    public ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest buildRequest() {
        ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest r = requestState.getValue();
        Intrinsics.checkNotNull(r);

        Map<InsuredPerson, CurtailmentClaimDetail> map = personItemsState.getValue();
        Intrinsics.checkNotNull(map);

        List<ClaimDetail> claimantClaimDetails = new ArrayList<ClaimDetail>(
                map.size()
        );

        for (Map.Entry<InsuredPerson, CurtailmentClaimDetail> entry : map.entrySet()) {
            List<AdditionalExpensesIncurredItem> additionalExpenses = new ArrayList<AdditionalExpensesIncurredItem>(
                    entry.getValue().getAdditionalExpenses().size()
            );

            for (Map.Entry<String, AdditionalExpensesIncurredItem> e2 : entry.getValue().getAdditionalExpenses().entrySet()) {
                additionalExpenses.add(e2.getValue());
            }

            InsuredPerson claimant = entry.getValue().getClaimant();

            List<IrrecoverablePrepaidChargesItem> prepaidCharges = new ArrayList<IrrecoverablePrepaidChargesItem>(
                    entry.getValue().getIrrecoverableCharges().size()
            );

            for (Map.Entry<String, IrrecoverablePrepaidChargesItem> e2 : entry.getValue().getIrrecoverableCharges().entrySet()) {
                prepaidCharges.add(e2.getValue());
            }

            claimantClaimDetails.add(
                    new ClaimDetail(
                            additionalExpenses,
                            claimant,
                            prepaidCharges
                    )
            );
        }

        // Returns a copy of the base request built with the new claim detail list as its first
        // argument; the stored request itself is not replaced.
        return ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest.copy$default(r, claimantClaimDetails, null, null, null, null,
                null, null, null, null, null, null, null, 4094, null);
    }

    /**
     * Replaces all saved documents and documenttypes with [documents]
     */
    public void setDocuments(
            Map<VehicleDocumentType, ? extends List<? extends DocumentItem>> documents
    ) {
        Intrinsics.checkNotNullParameter(documents, "documents");

        // Replaces the whole document map rather than merging, so types missing from the argument
        // are dropped.
        documentsState.setValue((Map<VehicleDocumentType, List<DocumentItem>>) documents);
    }

    /**
     * Loads a base [request] and adds its claim details to [personItems]
     */
    public void loadRequest(
            ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request
    ) {
        Intrinsics.checkNotNullParameter(request, "request");

        // Each load starts a new occurrence id, so a later successful submit reports this id.
        requestId = UUID.randomUUID().toString();
        requestState.setValue(request);

        // Items are added to whatever personItemsState already holds, since it is not cleared
        // first.
        if (!request.getClaimDetails().isEmpty()) {
            for (ClaimDetail detail : request.getClaimDetails()) {
                InsuredPerson claimant = detail.getInsuredPerson();

                for (AdditionalExpensesIncurredItem item : detail.getAdditionalExpensesIncurred()) {
                    // A fresh UUID per item keeps two equal items from the request from
                    // overwriting each other under one key.
                    String requestId = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(requestId, "randomUUID().toString()");

                    addExpense(claimant, requestId, item);
                }

                for (IrrecoverablePrepaidChargesItem item : detail.getIrrecoverablePrepaidCharges()) {
                    String requestId = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(requestId, "randomUUID().toString()");

                    addPrepaidCharge(claimant, requestId, item);
                }
            }
        }
    }

    /**
     * Loads all pieces of information from [payload]
     */
    public void restoreState(
            ClaimOccurrence.TravelCurtailmentOccurrence payload
    ) {
        Intrinsics.checkNotNullParameter(payload, "payload");

        // Reuses the payload's occurrence id, so a resubmit after restoring keeps that id instead
        // of generating a new one.
        this.requestId = payload.getOccurrenceId();
        requestState.setValue(payload.getRequest());

        // Rebuilds the selected-person list from the claimants of the stored details, in the map's
        // iteration order, which also re-enables the step 2 button when the list is non-empty.
        MutableLiveData d = getMutableInsuredPersons();

        Map<InsuredPerson, CurtailmentClaimDetail> claimDetailMap = payload.getClaimDetails();
        Collection<InsuredPerson> destination = new ArrayList<InsuredPerson>(
                claimDetailMap.size()
        );

        for (Map.Entry<InsuredPerson, CurtailmentClaimDetail> entry : claimDetailMap.entrySet()) {
            destination.add(
                    entry.getValue().getClaimant()
            );
        }

        d.setValue(destination);
        // Copying into a new LinkedHashMap keeps the stored map mutable for the add and remove
        // methods and keeps those writes out of the payload's own map.
        personItemsState.setValue(new LinkedHashMap<>(payload.getClaimDetails()));
        documentsState.setValue(payload.getDocuments());
    }

    /**
     * Submits this claim with its built [ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest]. On success the
     * detail state is set to a [ClaimOccurrence.TravelCurtailmentOccurrence].
     */
    public void submitClaim() {
        ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request = requestState.getValue();
        Intrinsics.checkNotNull(request);

        Map<InsuredPerson, CurtailmentClaimDetail> map = personItemsState.getValue();
        Intrinsics.checkNotNull(map);

        List<ClaimDetail> claimantClaimDetails = new ArrayList<ClaimDetail>(
                map.size()
        );

        // The same flattening as buildRequest, kept inline so the request sent and the request
        // stored on success are the same object.
        for (Map.Entry<InsuredPerson, CurtailmentClaimDetail> entry : map.entrySet()) {
            List<AdditionalExpensesIncurredItem> additionalExpenses = new ArrayList<AdditionalExpensesIncurredItem>(
                    entry.getValue().getAdditionalExpenses().size()
            );

            for (Map.Entry<String, AdditionalExpensesIncurredItem> e2 : entry.getValue().getAdditionalExpenses().entrySet()) {
                AdditionalExpensesIncurredItem item = e2.getValue();
                additionalExpenses.add(item);
            }

            InsuredPerson claimant = entry.getValue().getClaimant();

            List<IrrecoverablePrepaidChargesItem> prepaidCharges = new ArrayList<IrrecoverablePrepaidChargesItem>(
                    entry.getValue().getIrrecoverableCharges().size()
            );

            for (Map.Entry<String, IrrecoverablePrepaidChargesItem> e2 : entry.getValue().getIrrecoverableCharges().entrySet()) {
                prepaidCharges.add(e2.getValue());
            }

            claimantClaimDetails.add(
                    new ClaimDetail(
                            additionalExpenses,
                            claimant,
                            prepaidCharges
                    )
            );
        }

        // The built request is captured in the success callback, so the occurrence records exactly
        // what was sent.
        ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest result = ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest.copy$default(request, claimantClaimDetails, null,
                null, null, null, null, null, null, null, null, null, null,
                4094, null);

        // The chain observes on the scheduler from AndroidSchedulers.mainThread() and applies the loading transformer;
        // the subscription is added to this view model so it is disposed with it.
        Disposable disposable = getRepository().createTravelCurtailmentOccurrence(result).
                observeOn(AndroidSchedulers.mainThread()).
                compose(loadingTransformer()).
                subscribe(response -> onClaimCreated(this, result, response),
                        e -> onClaimCreateError(this, e));

        Intrinsics.checkNotNullExpressionValue(disposable, "claimService.createClaim…ndling(it)\n            })");
        DisposableExtensionsKt.addTo(disposable, this);
    }

    /**
     * Updates the base [request] with [request]
     */
    public void updateRequest(
            ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request
    ) {
        Intrinsics.checkNotNullParameter(request, "request");

        // Only the base request is replaced; personItemsState is left as it is, and buildRequest
        // and submitClaim still take their claim details from it.
        this.requestState.setValue(request);
    }

    private static void onClaimCreated(
            ClaimCurtailmentViewModel viewModel,
            ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest $request,
            ClaimOccurrenceCreateResponse response
    ) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter($request, "$request");

        MutableLiveData<ClaimOccurrence> mutableDetailState =
                viewModel.getMutableDetailState();

        // Falls back to a new random id when neither loadRequest nor restoreState ran before the
        // submit.
        String requestId = viewModel.requestId;
        if (requestId == null) {
            requestId = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(requestId, "randomUUID().toString()");
        }

        // The server-assigned occurrence key from the response becomes the claim id of the stored
        // occurrence.
        String claimId = response.getOccurrenceKey();
        Map<VehicleDocumentType, List<DocumentItem>> documents = viewModel.documentsState.getValue();
        Intrinsics.checkNotNull(documents);

        Map<InsuredPerson, CurtailmentClaimDetail> personItems = viewModel.personItemsState.getValue();
        Intrinsics.checkNotNull(personItems);

        // Publishes the occurrence with the sent request plus the current documents and person
        // items, so the detail state has everything restoreState reads back.
        mutableDetailState.setValue(
                new ClaimOccurrence.TravelCurtailmentOccurrence(
                    requestId,
                    com.hlinsurance.R.string.travel_curtailment_occrrence,
                        claimId,
                        $request,
                        documents,
                        personItems
                )
        );
    }

    private static void onClaimCreateError(ClaimCurtailmentViewModel viewModel, Throwable it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");

        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Failures are handed to postError from the base view model; the detail state is left
        // unchanged.
        viewModel.postError(it);
    }

    /**
     * Removes a claim item associated with [person]'s request [id]
     */
    public void removeExpense(InsuredPerson person, String id) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(id, "id");

        Map<InsuredPerson, CurtailmentClaimDetail> map = personItemsState.getValue();
        Intrinsics.checkNotNull(map);

        // An unknown person changes nothing in the map, and an unknown id leaves the item map as
        // it was; in both cases the value is still set again, so observers are notified.
        CurtailmentClaimDetail detail = map.get(person);

        if (detail != null) {
            Map<String, AdditionalExpensesIncurredItem> items = MapsKt.toMutableMap(detail.getAdditionalExpenses());
            // The person stays in the map even after their last item is removed, so buildRequest
            // still emits a ClaimDetail for them, with an empty expense list.
            items.remove(id);

            Map<InsuredPerson, CurtailmentClaimDetail> updatedDetails = map;
            updatedDetails.put(
                    person,
                    new CurtailmentClaimDetail(
                            person,
                            detail.getIrrecoverableCharges(),
                            items
                    )
            );
        }

        personItemsState.setValue(map);
    }

    /**
     * Removes a claim prepaid charge associated with [person]'s request [id]
     */
    public void removePrepaidCharge(InsuredPerson person, String id) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(id, "id");

        Map<InsuredPerson, CurtailmentClaimDetail> map = personItemsState.getValue();
        Intrinsics.checkNotNull(map);

        // Mirrors removeExpense for prepaid charges: unknown persons or ids change nothing, yet
        // the map is still re-emitted.
        CurtailmentClaimDetail detail = map.get(person);

        if (detail != null) {
            Map<String, IrrecoverablePrepaidChargesItem> charges = MapsKt.toMutableMap(detail.getIrrecoverableCharges());
            // Removal works on a copy, and the new detail keeps the person's expenses as they
            // were.
            charges.remove(id);

            Map<InsuredPerson, CurtailmentClaimDetail> destination = map;
            destination.put(
                    person, new CurtailmentClaimDetail(
                            person, charges, detail.getAdditionalExpenses())
            );
        }

        personItemsState.setValue(map);
    }
}
