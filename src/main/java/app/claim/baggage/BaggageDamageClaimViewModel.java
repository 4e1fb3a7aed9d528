/*
 * Holds the state of one baggage damage claim: the base create request, a per-claimant map of
 * baggage items, and uploaded documents grouped by invoice type. Items are added and removed per
 * claimant; buildRequest and submitClaim flatten that map into the request's claimDetails list.
 * State can be filled from a saved draft (loadRequest) or from an existing occurrence
 * (restoreFromPayload). On a successful create call, a TravelBaggageDamageOccurrence is published
 * through the inherited detail state.
 */
package app.claim.baggage;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.BaggageDamageItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage.ClaimTravelBaggageDamageOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.claim3.ClaimOccurrence;
import app.claim.document.DocumentItem;
import documenttype.InvoiceDocumentType;
import policy.viewmodel.PolicyDetailViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BaggageDamageClaimViewModel extends PolicyDetailViewModel {
    /**
     * Holds the base request. Its claimDetails are replaced from claimDetailsData each time
     * buildRequest or submitClaim runs, so item edits never go through this LiveData.
     */
    private final MutableLiveData<ClaimTravelBaggageDamageOccurrenceCreateRequest> requestData = new MutableLiveData<>();
    private final LiveData<ClaimTravelBaggageDamageOccurrenceCreateRequest> requestLiveData = requestData;

    /**
     * Starts as an empty map so readers can assume it is non-null before any documents are set.
     */
    private final MutableLiveData<Map<InvoiceDocumentType, List<DocumentItem>>> documentsData = new MutableLiveData<>(kotlin.collections.MapsKt.emptyMap());
    private final LiveData<Map<InvoiceDocumentType, List<DocumentItem>>> documentsLiveData = documentsData;

    /**
     * A LinkedHashMap keeps claimants in insertion order, which sets the order of claimDetails in
     * built requests. The map is edited in place and then set again to notify observers.
     */
    private final MutableLiveData<Map<InsuredPerson, BaggageDamageClaimDetail>> claimDetailsData = new MutableLiveData<>(new LinkedHashMap());
    private final LiveData<Map<InsuredPerson, BaggageDamageClaimDetail>> claimDetailsLiveData = claimDetailsData;

    /**
     * The occurrence id: a fresh UUID per loadRequest, or the existing occurrence's id after
     * restoreFromPayload. If still null at creation time, a random id is made then.
     */
    private String requestId;

    public BaggageDamageClaimViewModel(Application application) {
        super(application);
    }

    /**
     * Success handler for createClaim. It packages the id, a string resource title, the server
     * occurrence key, the submitted request, and the current documents and claim details into one
     * occurrence, then sets it on the mutable detail state. Setting the value needs the main
     * thread, which the observeOn in submitClaim provides.
     */
    private static final void onClaimCreated(BaggageDamageClaimViewModel baggageDamageClaimViewModel, ClaimTravelBaggageDamageOccurrenceCreateRequest request, ClaimOccurrenceCreateResponse createResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baggageDamageClaimViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "$request");

        String id;
        MutableLiveData<ClaimOccurrence> occurrenceData = baggageDamageClaimViewModel.getMutableDetailState();
        String str = baggageDamageClaimViewModel.requestId;
        if (str == null) {
            String uuid = UUID.randomUUID().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
            id = uuid;
        } else
            id = str;

        String claimNo = createResponse.getOccurrenceKey();
        Object f = baggageDamageClaimViewModel.documentsData.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(f);
        Map documents = (Map) f;

        Object f2 = baggageDamageClaimViewModel.claimDetailsData.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(f2);
        occurrenceData.setValue(new ClaimOccurrence.TravelBaggageDamageOccurrence(id, R.string.baggage_damage_occrrence, claimNo, request, documents, (Map) f2));
    }

    /**
     * Forwards the create failure to the inherited postError.
     */
    private static final void onClaimError(BaggageDamageClaimViewModel viewModel, Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(th, "it");
        viewModel.postError(th);
    }

    /**
     * Adds or replaces one item for a claimant and never edits an existing detail. A new
     * BaggageDamageClaimDetail with a fresh item map is built each time. For example, with person
     * A holding {x}, adding y gives {x, y}, and adding x again replaces x's item.
     */
    public final void addBaggageItem(InsuredPerson insuredPerson, String id, BaggageDamageItem baggageDamageItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(insuredPerson, "person");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baggageDamageItem, "baggageDamageItem");

        Object table = claimDetailsData.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(table);
        Map details = (Map) table;

        BaggageDamageClaimDetail detail = (BaggageDamageClaimDetail) details.get(insuredPerson);
        if (detail == null) {
            // The first item for a person uses a single-entry map. Later additions copy it with
            // toMutableMap, so that map is never edited directly.
            details.put(insuredPerson, new BaggageDamageClaimDetail(insuredPerson, kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to(id, baggageDamageItem))));
        } else {
            Map items = kotlin.collections.MapsKt.toMutableMap(detail.getBaggageDamageItems());
            items.put(id, baggageDamageItem);
            details.put(insuredPerson, new BaggageDamageClaimDetail(insuredPerson, items));
        }

        // Setting the same map instance still notifies observers, which the in-place put alone
        // would not.
        claimDetailsData.setValue(details);
    }

    /**
     * Removes one item by id by copying that person's map. An unknown person or id changes
     * nothing, but observers are still notified. Removing the last item keeps the person with an
     * empty item map.
     */
    public final void removeBaggageItem(InsuredPerson insuredPerson, String id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(insuredPerson, "person");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");

        Object table = claimDetailsData.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(table);
        Map details = (Map) table;

        BaggageDamageClaimDetail detail = (BaggageDamageClaimDetail) details.get(insuredPerson);
        if (detail != null) {
            Map items = kotlin.collections.MapsKt.toMutableMap(detail.getBaggageDamageItems());
            items.remove(id);
            details.put(insuredPerson, new BaggageDamageClaimDetail(insuredPerson, items));
        }

        claimDetailsData.setValue(details);
    }

    public final LiveData<Map<InsuredPerson, BaggageDamageClaimDetail>> getClaimDetailsLiveData() {
        return claimDetailsLiveData;
    }

    public final LiveData<Map<InvoiceDocumentType, List<DocumentItem>>> getDocumentsLiveData() {
        return documentsLiveData;
    }

    public final LiveData<ClaimTravelBaggageDamageOccurrenceCreateRequest> getRequestLiveData() {
        return requestLiveData;
    }

    /**
     * Returns a copy of the stored request carrying a claimDetails list rebuilt from
     * claimDetailsData: one ClaimDetail per claimant, in map order, holding that claimant's items
     * in item-map order with the string ids dropped. It throws if no request has been set.
     */
    public final ClaimTravelBaggageDamageOccurrenceCreateRequest buildRequest() {
        Object value = requestData.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
        ClaimTravelBaggageDamageOccurrenceCreateRequest request = (ClaimTravelBaggageDamageOccurrenceCreateRequest) value;

        Object f = claimDetailsData.getValue();
        ArrayList claimDetails;
        kotlin.jvm.internal.Intrinsics.checkNotNull(f);
        Map details = (Map) f;
        claimDetails = new ArrayList(details.size());

        Iterator entries = details.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();

            Map items = ((BaggageDamageClaimDetail) entry.getValue()).getBaggageDamageItems();
            ArrayList itemList = new ArrayList(items.size());

            Iterator itemEntries = items.entrySet().iterator();
            while (itemEntries.hasNext()) {
                Map.Entry itemEntry = (Map.Entry) itemEntries.next();
                itemList.add(itemEntry.getValue());
            }

            InsuredPerson claimant = ((BaggageDamageClaimDetail) entry.getValue()).getClaimant();
            claimDetails.add(new ClaimDetail(itemList, claimant));
        }

        // The copy leaves the stored request unchanged, so repeated builds never accumulate
        // details.
        return ClaimTravelBaggageDamageOccurrenceCreateRequest.copy$default(request, null, claimDetails, null, null, null, null, null, 125, null);
    }

    /**
     * Replaces the whole document map, so callers must pass every document type they want to keep.
     */
    public final void setDocuments(Map<InvoiceDocumentType, ? extends List<? extends DocumentItem>> documents) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documents, "documents");
        documentsData.setValue((Map) documents);
    }

    /**
     * Loads a draft request. Each stored item gets a new random id because the flattened list
     * keeps no ids, and then goes through addBaggageItem to regroup it under its claimant.
     */
    public final void loadRequest(ClaimTravelBaggageDamageOccurrenceCreateRequest baggageDamageRequest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baggageDamageRequest, "request");
        requestId = UUID.randomUUID().toString();
        requestData.setValue(baggageDamageRequest);
        if (!baggageDamageRequest.getClaimDetails().isEmpty()) {
            Iterator iterator = baggageDamageRequest.getClaimDetails().iterator();
            while (iterator.hasNext()) {
                ClaimDetail claimDetail = (ClaimDetail) iterator.next();

                InsuredPerson insuredPerson = claimDetail.getClaimant();
                Iterator itemIterator = claimDetail.getBaggageDamageItems().iterator();
                while (itemIterator.hasNext()) {
                    BaggageDamageItem baggageDamageItem = (BaggageDamageItem) itemIterator.next();
                    String itemId = UUID.randomUUID().toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemId, "randomUUID().toString()");
                    addBaggageItem(insuredPerson, itemId, baggageDamageItem);
                }
            }
        }
    }

    /**
     * Repopulates state from an existing occurrence and keeps its id. It marks each claimant in
     * the detail map as selected, in the map's order, before the details and documents are set.
     */
    public final void restoreFromPayload(ClaimOccurrence.TravelBaggageDamageOccurrence payload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "payload");
        requestId = payload.getOccurrenceId();
        requestData.setValue(payload.getRequest());

        MutableLiveData selectedClaimants = getSelectedClaimants();
        Map<InsuredPerson, BaggageDamageClaimDetail> details = payload.getClaimDetails();
        Collection claimants = new ArrayList<>(details.size());
        for (Map.Entry<InsuredPerson, BaggageDamageClaimDetail> entry : details.entrySet()) {
            claimants.add(entry.getKey());
        }
        selectedClaimants.setValue(claimants);
        // Copies the payload's map into a new LinkedHashMap because addBaggageItem and
        // removeBaggageItem edit claimDetailsData in place, so those edits never reach the
        // payload.
        claimDetailsData.setValue(new LinkedHashMap<>(payload.getClaimDetails()));
        documentsData.setValue(payload.getDocuments());
    }

    /**
     * Builds the same flattened request as buildRequest and sends it. The result is observed on
     * the Android main thread and passed through the inherited loadingTransformer. It is then
     * routed to onClaimCreated or onClaimError, and the subscription is registered with this view
     * model via addTo.
     */
    public final void submitClaim() {
        Object f = requestData.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(f);
        ClaimTravelBaggageDamageOccurrenceCreateRequest request = (ClaimTravelBaggageDamageOccurrenceCreateRequest) f;

        Object value = claimDetailsData.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
        Map details = (Map) value;
        ArrayList claimDetails = new ArrayList(details.size());

        Iterator entries = details.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();

            Map items = ((BaggageDamageClaimDetail) entry.getValue()).getBaggageDamageItems();
            ArrayList itemList = new ArrayList(items.size());

            Iterator itemEntries = items.entrySet().iterator();
            while (itemEntries.hasNext()) {
                Map.Entry itemEntry = (Map.Entry) itemEntries.next();
                itemList.add(itemEntry.getValue());
            }

            InsuredPerson claimant = ((BaggageDamageClaimDetail) entry.getValue()).getClaimant();
            claimDetails.add(new ClaimDetail(itemList, claimant));
        }

        ClaimTravelBaggageDamageOccurrenceCreateRequest request1 = ClaimTravelBaggageDamageOccurrenceCreateRequest.copy$default(request, null, claimDetails, null, null, null, null, null, 125, null);
        io.reactivex.rxjava3.disposables.Disposable disposable = getClaimService().createClaim(request1).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).compose(loadingTransformer()).subscribe(response -> {
            onClaimCreated(this, request1, response);
        }, error -> {
            onClaimError(this, error);
        });

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, "claimService.createClaim\u2026ndling(it)\n            })");
        DisposableExtensionsKt.addTo(disposable, this);
    }

    /**
     * Replaces only the base request; baggage items stay in claimDetailsData and are added back in
     * when the request is built.
     */
    public final void updateRequest(ClaimTravelBaggageDamageOccurrenceCreateRequest request) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        requestData.setValue(request);
    }
}
