/*
 * Holds the state of the curtailment claim being edited and sends it to the claim service.
 * personDetails maps each InsuredPerson to their expense and prepaid-charge items, each kept under
 * its own string id so single entries can be removed. request holds the other claim fields, and
 * documents maps each document type to its items. buildRequest and submitClaim both turn the
 * per-person maps into the request's claim details. On success, submitClaim publishes a
 * WorkingHolidayCurtailmentOccurrence to the inherited detail state. State enters through
 * loadRequest, which gives items fresh ids, restoreFromPayload, which keeps the occurrence id, or
 * updateRequest.
 */
package app.claim.curtailment2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.claim.curtailment.CurtailmentClaimDetail;
import app.claim.document.DocumentItem;
import app.claim3.ClaimOccurrence;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.AdditionalExpensesIncurredItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import documenttype.PrimaryDocumentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import policy.viewmodel.PolicyDetailViewModel;

/**
 * Extends PolicyDetailViewModel and uses its policy loading, insured-person list, loading and
 * error streams, detail state and claim service.
 */
public final class TravelCurtailmentViewModel extends PolicyDetailViewModel {

    /**
     * Starts as an empty map, so the non-null checks in the fragment's onFinished and in
     * onClaimCreated pass before any document is added.
     */
    private final MutableLiveData<Map<PrimaryDocumentType, List<DocumentItem>>> documents = new MutableLiveData<>(MapsKt.emptyMap());
    private final LiveData<Map<PrimaryDocumentType, List<DocumentItem>>> documentsLive;

    /**
     * Local id of the occurrence. loadRequest sets it to a random UUID and restoreFromPayload to
     * the occurrence's id. If neither ran, onClaimCreated generates one when the claim is created.
     */
    private String draftId;

    /**
     * Has no initial value. buildRequest and submitClaim fail their non-null check until this is
     * set.
     */
    private MutableLiveData<ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest> request = new MutableLiveData<>();
    private LiveData<ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest> requestLive;

    /**
     * A LinkedHashMap keeps people in insertion order, which becomes the order of the claim
     * details sent.
     */
    private final MutableLiveData<Map<InsuredPerson, CurtailmentClaimDetail>> personDetails = new MutableLiveData<>(new LinkedHashMap<>());
    private final LiveData<Map<InsuredPerson, CurtailmentClaimDetail>> personDetailsLive;

    public TravelCurtailmentViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

        documentsLive = documents;
        requestLive = request;
        personDetailsLive = personDetails;
    }

    /**
     * The person's CurtailmentClaimDetail is replaced, not edited: the expense map is copied, the
     * new item is put into it, and the charge map is carried over. A repeated id overwrites the
     * earlier item. For example, expenses {a} plus id b gives {a, b}. The outer map is changed in
     * place and set again so observers are notified.
     */
    public final void addAdditionalExpense(InsuredPerson person, String id, AdditionalExpensesIncurredItem item) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(item, "item");
        Map<InsuredPerson, CurtailmentClaimDetail> details = personDetails.getValue();
        Intrinsics.checkNotNull(details);
        CurtailmentClaimDetail currentDetail = details.get(person);
        if (currentDetail == null) {
            details.put(person, new CurtailmentClaimDetail(person, MapsKt.emptyMap(), MapsKt.mapOf(TuplesKt.to(id, item))));
        } else {
            Map<String, AdditionalExpensesIncurredItem> currentItems = MapsKt.toMutableMap(currentDetail.getAdditionalExpenses());
            currentItems.put(id, item);
            details.put(person, new CurtailmentClaimDetail(person, currentDetail.getIrrecoverableCharges(), currentItems));
        }
        personDetails.setValue(details);
    }

    /**
     * Nothing changes if the person has no entry, but the map is emitted again anyway. The
     * person's entry stays even when both of their maps become empty, so buildRequest still emits
     * a claim detail with empty lists for them.
     */
    public final void removeAdditionalExpense(InsuredPerson person, String id) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(id, "id");
        Map<InsuredPerson, CurtailmentClaimDetail> details = personDetails.getValue();
        Intrinsics.checkNotNull(details);
        CurtailmentClaimDetail currentDetail = details.get(person);
        if (currentDetail != null) {
            Map<String, AdditionalExpensesIncurredItem> currentItems = MapsKt.toMutableMap(currentDetail.getAdditionalExpenses());
            currentItems.remove(id);
            details.put(person, new CurtailmentClaimDetail(person, currentDetail.getIrrecoverableCharges(), currentItems));
        }
        personDetails.setValue(details);
    }

    /**
     * Same pattern as addAdditionalExpense, with the charge map copied and extended while the
     * expense map is carried over unchanged.
     */
    public final void addIrrecoverableCharge(InsuredPerson person, String id, IrrecoverablePrepaidChargesItem item) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(item, "item");
        Map<InsuredPerson, CurtailmentClaimDetail> details = personDetails.getValue();
        Intrinsics.checkNotNull(details);
        CurtailmentClaimDetail currentDetail = details.get(person);
        if (currentDetail == null) {
            details.put(person, new CurtailmentClaimDetail(person, MapsKt.mapOf(TuplesKt.to(id, item)), MapsKt.emptyMap()));
        } else {
            Map<String, IrrecoverablePrepaidChargesItem> currentItem = MapsKt.toMutableMap(currentDetail.getIrrecoverableCharges());
            currentItem.put(id, item);
            details.put(person, new CurtailmentClaimDetail(person, currentItem, currentDetail.getAdditionalExpenses()));
        }
        personDetails.setValue(details);
    }

    /**
     * Same pattern as removeAdditionalExpense, applied to the charge map.
     */
    public final void removeIrrecoverableCharge(InsuredPerson person, String id) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(id, "id");
        Map<InsuredPerson, CurtailmentClaimDetail> details = personDetails.getValue();
        Intrinsics.checkNotNull(details);
        CurtailmentClaimDetail currentDetail = details.get(person);
        if (currentDetail != null) {
            Map<String, IrrecoverablePrepaidChargesItem> currentItem = MapsKt.toMutableMap(currentDetail.getIrrecoverableCharges());
            currentItem.remove(id);
            details.put(person, new CurtailmentClaimDetail(person, currentItem, currentDetail.getAdditionalExpenses()));
        }
        personDetails.setValue(details);
    }

    public final LiveData<Map<InsuredPerson, CurtailmentClaimDetail>> getPersonDetailsLive() {
        return personDetailsLive;
    }

    public final LiveData<Map<PrimaryDocumentType, List<DocumentItem>>> getDocumentsLive() {
        return documentsLive;
    }

    public final LiveData<ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest> getRequestLive() {
        return requestLive;
    }

    /**
     * Walks the people in insertion order and turns each person's expense and charge maps into
     * value lists, dropping the ids. For example, two people with 2 and 0 expenses give two
     * ClaimDetail entries with lists of size 2 and 0. The result is a copy of the current request
     * carrying the rebuilt claim details, and the stored request is not changed.
     */
    public final ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest buildRequest() {
        ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest currentRequest = request.getValue();
        Intrinsics.checkNotNull(currentRequest);

        Map<InsuredPerson, CurtailmentClaimDetail> details = personDetails.getValue();
        Intrinsics.checkNotNull(details);
        List<ClaimDetail> newClaimDetails = new ArrayList<>(details.size());
        for (Map.Entry<InsuredPerson, CurtailmentClaimDetail> entry : details.entrySet()) {
            Map<String, AdditionalExpensesIncurredItem> currentExpenses = entry.getValue().getAdditionalExpenses();
            List<AdditionalExpensesIncurredItem> additionalExpenses = new ArrayList<>(currentExpenses.size());
            for (Map.Entry<String, AdditionalExpensesIncurredItem> e : currentExpenses.entrySet()) {
                additionalExpenses.add(e.getValue());
            }
            Map<String, IrrecoverablePrepaidChargesItem> currentCharges = entry.getValue().getIrrecoverableCharges();
            List<IrrecoverablePrepaidChargesItem> irrecoverableCharges = new ArrayList<>(currentCharges.size());
            for (Map.Entry<String, IrrecoverablePrepaidChargesItem> e : currentCharges.entrySet()) {
                irrecoverableCharges.add(e.getValue());
            }
            newClaimDetails.add(new ClaimDetail(additionalExpenses, entry.getValue().getClaimant(), irrecoverableCharges));
        }
        return ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest.copy$default(currentRequest, newClaimDetails, null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    /**
     * Replaces the whole document map rather than merging into it.
     */
    public final void setDocuments(Map<PrimaryDocumentType, ? extends List<? extends DocumentItem>> documents) {
        Intrinsics.checkNotNullParameter(documents, "documents");
        this.documents.setValue((Map) documents);
    }

    /**
     * Used for saved drafts, which store plain lists without ids. Each item gets a new random id
     * through the add methods. Items are added to whatever personDetails already holds, and each
     * add emits once. For example, one person with 2 charges and 1 expense gives 3 new ids and 3
     * emissions.
     */
    public final void loadRequest(ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        draftId = UUID.randomUUID().toString();
        this.request.setValue(request);

        if (!request.getClaimDetails().isEmpty()) {
            for (ClaimDetail detail : request.getClaimDetails()) {
                InsuredPerson person = detail.getInsuredPerson();
                for (IrrecoverablePrepaidChargesItem item : detail.getIrrecoverablePrepaidCharges()) {
                    String id = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
                    addIrrecoverableCharge(person, id, item);
                }
                for (AdditionalExpensesIncurredItem item : detail.getAdditionalExpensesIncurred()) {
                    String id = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
                    addAdditionalExpense(person, id, item);
                }
            }
        }
    }

    /**
     * The inherited insured-person list is rebuilt from the claimants in the payload, so the
     * people shown match the occurrence. The details go into a new LinkedHashMap, so later add and
     * remove calls change that copy and not the payload's map.
     */
    public final void restoreFromPayload(ClaimOccurrence.WorkingHolidayCurtailmentOccurrence payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        draftId = payload.getOccurrenceId();
        request.setValue(payload.getRequest());
        MutableLiveData insuredPersons = getMutableInsuredPersons();
        Map<InsuredPerson, CurtailmentClaimDetail> payloadDetails = payload.getClaimDetails();
        Collection<InsuredPerson> persons = new ArrayList<>(payloadDetails.size());
        for (Map.Entry<InsuredPerson, CurtailmentClaimDetail> entry : payloadDetails.entrySet()) {
            persons.add(entry.getValue().getClaimant());
        }
        insuredPersons.setValue(persons);
        personDetails.setValue(new LinkedHashMap<>(payload.getClaimDetails()));
        documents.setValue(payload.getDocuments());
    }

    /**
     * The claim-details conversion repeats buildRequest, so changes to one should be made to both.
     * Results are observed on the main thread because the callbacks call LiveData.setValue.
     * loadingTransformer drives the loading stream the fragment observes, and the subscription is
     * registered with this view model through addTo.
     */
    public final void submitClaim() {
        ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest currentRequest = request.getValue();
        Intrinsics.checkNotNull(currentRequest);

        Map<InsuredPerson, CurtailmentClaimDetail> details = personDetails.getValue();
        Intrinsics.checkNotNull(details);
        List<ClaimDetail> newClaimDetails = new ArrayList<>(details.size());
        for (Map.Entry<InsuredPerson, CurtailmentClaimDetail> entry : details.entrySet()) {
            Map<String, AdditionalExpensesIncurredItem> currentExpenses = entry.getValue().getAdditionalExpenses();
            List<AdditionalExpensesIncurredItem> additionalExpenses = new ArrayList<>(currentExpenses.size());
            for (Map.Entry<String, AdditionalExpensesIncurredItem> e : currentExpenses.entrySet()) {
                additionalExpenses.add(e.getValue());
            }
            Map<String, IrrecoverablePrepaidChargesItem> currentCharges = entry.getValue().getIrrecoverableCharges();
            List<IrrecoverablePrepaidChargesItem> irrecoverableCharges = new ArrayList<>(currentCharges.size());
            for (Map.Entry<String, IrrecoverablePrepaidChargesItem> e : currentCharges.entrySet()) {
                irrecoverableCharges.add(e.getValue());
            }
            newClaimDetails.add(new ClaimDetail(additionalExpenses, entry.getValue().getClaimant(), irrecoverableCharges));
        }
        final ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request = ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest.copy$default(currentRequest, newClaimDetails, null, null, null, null, null, null, null, null, null, null, null, 4094, null);

        io.reactivex.rxjava3.disposables.Disposable disposable = getClaimService().createTravelCurtailmentOccurrenceAlt(request)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(response -> onClaimCreated(this, request, response), error -> onClaimCreateFailed(this, error));
        DisposableExtensionsKt.addTo(disposable, this);
    }

    /**
     * Builds the occurrence from the local id, the occurrence key returned by the server, the
     * request that was actually sent, and the current documents and person details. The fragment
     * observes this value and closes the dialog.
     */
    private static void onClaimCreated(TravelCurtailmentViewModel travelCurtailmentViewModel, ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest claimTravelCurtailmentOfJourneyOccurrenceCreateRequest, ClaimOccurrenceCreateResponse claimOccurrenceCreateResponse) {
        Intrinsics.checkNotNullParameter(travelCurtailmentViewModel, "this$0");
        Intrinsics.checkNotNullParameter(claimTravelCurtailmentOfJourneyOccurrenceCreateRequest, "$request");
        MutableLiveData<ClaimOccurrence> mutableDetailState = travelCurtailmentViewModel.getMutableDetailState();
        String localId = travelCurtailmentViewModel.draftId;
        if (localId == null) {
            localId = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(localId, "randomUUID().toString()");
        }
        String claimId = claimOccurrenceCreateResponse.getOccurrenceKey();
        Object documentsValue = travelCurtailmentViewModel.documents.getValue();
        Intrinsics.checkNotNull(documentsValue);
        Map documentsMap = (Map) documentsValue;
        Object detailsValue = travelCurtailmentViewModel.personDetails.getValue();
        Intrinsics.checkNotNull(detailsValue);
        mutableDetailState.setValue(new ClaimOccurrence.WorkingHolidayCurtailmentOccurrence(localId, claimId, claimTravelCurtailmentOfJourneyOccurrenceCreateRequest, documentsMap, (Map) detailsValue));
    }

    /**
     * Passes the failure to the inherited postError.
     */
    private static void onClaimCreateFailed(TravelCurtailmentViewModel travelCurtailmentViewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(travelCurtailmentViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        travelCurtailmentViewModel.postError(error);
    }

    /**
     * Replaces the whole request and leaves personDetails alone. Its claim details are replaced by
     * the per-person data the next time buildRequest or submitClaim runs.
     */
    public final void updateRequest(ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request.setValue(request);
    }

}
