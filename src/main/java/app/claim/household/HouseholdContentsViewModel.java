/*
 * Holds the state of a household contents claim while the user edits it and turns that state into
 * a create request for the claim service. The base request, document groups, a per-person map of
 * selected content items, and a claimant list with selection flags are kept in separate LiveData
 * holders. buildRequest and submitClaim both rebuild one claim detail per person from the item map
 * and take each person's selected flag from the matching claimant. After a successful create, the
 * occurrence is published on the inherited detail state together with the documents and person
 * items. initFromRequest and restoreState fill these holders from an existing request or
 * occurrence.
 */
package app.claim.household;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household.HomeContentPropertyItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.household.HouseHoldContentOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.claim.document.DocumentItem;
import app.claim3.ClaimOccurrence;
import app.claimtype.AddClaimant;
import documenttype.PolicyDocumentType;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import policy.viewmodel.PolicyDetailViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * ViewModel for Household Contents claim.
 */
public final class HouseholdContentsViewModel extends PolicyDetailViewModel {

    /**
     * Must be set (via setRequest, initFromRequest or restoreState) before buildRequest or
     * submitClaim, which fail on a null value.
     */
    private final MutableLiveData<HouseHoldContentOccurrenceCreateRequest> requestData = new MutableLiveData<>();
    // Exposed read-only view of [requestData]
    private final LiveData<HouseHoldContentOccurrenceCreateRequest> requestLiveData = requestData;

    // Documents grouped by PolicyDocumentType
    private final MutableLiveData<Map<PolicyDocumentType, List<DocumentItem>>> documentsData = new MutableLiveData<>(MapsKt.emptyMap());
    private final LiveData<Map<PolicyDocumentType, List<DocumentItem>>> documents = documentsData;

    // Mapping of InsuredPerson to their claim details and selected home content property items
    // This is used to associate claims with persons in the policy.
    private final MutableLiveData<Map<InsuredPerson, HouseholdClaimDetailDisplay>> personItemsData = new MutableLiveData<>(new LinkedHashMap<>());
    private final LiveData<Map<InsuredPerson, HouseholdClaimDetailDisplay>> personItems = personItemsData;

    // Claimants added by the user for this occurrence. This is a list of AddClaimant objects, each representing a claimant with their selection state.
    // Note: This is used to associate claimants with specific persons in the policy.
    private final MutableLiveData<List<AddClaimant>> claimantsData = new MutableLiveData<>(CollectionsKt.emptyList());
    private final LiveData<List<AddClaimant>> claimants = claimantsData;

    // Id for this occurrence instance
    private String occurrenceId;

    public HouseholdContentsViewModel(Application application) {
        super(application);
    }

    public final void setRequest(HouseHoldContentOccurrenceCreateRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        requestData.setValue(request);
    }

    public final void setDocuments(Map<PolicyDocumentType, ? extends List<? extends DocumentItem>> documents) {
        Intrinsics.checkNotNullParameter(documents, "documents");
        // The cast only widens the generic type; the given map itself is stored.
        documentsData.setValue((Map) documents);
    }

    public final LiveData<List<AddClaimant>> getClaimants() {
        return claimants;
    }

    public final void addClaimant(AddClaimant addClaimant) {
        Intrinsics.checkNotNullParameter(addClaimant, "addClaimant");
        // Example: with claimants [c1, c2], adding a new c2 with the same id replaces it at index
        // 1, and adding c3 appends to make [c1, c2, c3].
        List<AddClaimant> list = claimantsData.getValue();
        List<AddClaimant> list2;
        if (list != null && (list2 = CollectionsKt.toMutableList(list)) != null) {
            // A claimant already in the list (by id) is replaced at its position; otherwise it
            // is appended.
            int index = list2.stream().map(AddClaimant::getId).collect(Collectors.toList()).indexOf(addClaimant.getId());
            if (index == -1) {
                list2.add(addClaimant);
            } else {
                list2.set(index, addClaimant);
            }
        } else {
            list2 = CollectionsKt.emptyList();
        }
        // A copy is always set, so observers see a new list instance.
        claimantsData.setValue(list2);
    }

    public final void removeClaimant(AddClaimant addClaimant) {
        Intrinsics.checkNotNullParameter(addClaimant, "addClaimant");
        List<AddClaimant> it = claimantsData.getValue();
        List<AddClaimant> list;
        if (it != null && (list = CollectionsKt.toMutableList(it)) != null) {
            // Finds the claimant by list equality rather than by id.
            list.remove(list.indexOf(addClaimant));
        } else {
            list = null;
        }
        claimantsData.setValue(list);

        // remove the corresponding person item from personItemsData
        Map<InsuredPerson,HouseholdClaimDetailDisplay> personItems = personItemsData.getValue();
        Intrinsics.checkNotNull(personItems);
        personItems.remove(addClaimant.getPerson());
        personItemsData.setValue(personItems);
    }

    public final LiveData<HouseHoldContentOccurrenceCreateRequest> getRequest() {
        return requestLiveData;
    }

    /**
     * Produces the same request as submitClaim without sending it, so the result can be stored as
     * a draft.
     */
    public final HouseHoldContentOccurrenceCreateRequest buildRequest() {
        HouseHoldContentOccurrenceCreateRequest value = requestData.getValue();
        Intrinsics.checkNotNull(value);
        HouseHoldContentOccurrenceCreateRequest request = value;
        Map<InsuredPerson, HouseholdClaimDetailDisplay> map = personItemsData.getValue();
        Intrinsics.checkNotNull(map);
        List arrayList = new ArrayList(map.size());
        Iterator it = map.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry<InsuredPerson, HouseholdClaimDetailDisplay> entry = (Map.Entry<InsuredPerson, HouseholdClaimDetailDisplay>) it.next();
            // The person sent is the claimant stored in the detail, not the map key.
            InsuredPerson person = entry.getValue().getClaimant();
            Map<String, HomeContentPropertyItem> items = entry.getValue().getHomeContentPropertyItems();
            // Item ids are only map keys for editing; the request gets just the items, in the
            // map's iteration order.
            List arrayList2 = new ArrayList(items.size());
            Iterator itemIt = items.entrySet().iterator();
            while (itemIt.hasNext()) {
                Map.Entry<String, HomeContentPropertyItem> itemEntry = (Map.Entry<String, HomeContentPropertyItem>) itemIt.next();
                HomeContentPropertyItem item = itemEntry.getValue();
                arrayList2.add(item);
            }
            List<AddClaimant> claimantItems = claimantsData.getValue();
            // Finds the first claimant whose person equals this detail's claimant; if none exists
            // the detail is sent as not selected.
            AddClaimant addClaimant = claimantItems != null ? claimantItems.stream().filter(addClaimantItem ->
                        Intrinsics.areEqual(addClaimantItem.getPerson(), entry.getValue().getClaimant())
                    ).findFirst()
                        .orElse(null) : null;


            boolean selected = false;
            if (addClaimant != null) {
                selected = addClaimant.isSelected();
            }
            arrayList.add(new ClaimDetail(person, (List<HomeContentPropertyItem>) arrayList2, selected));
        }
        // Returns a copy of the stored request carrying the rebuilt claim-detail list; the stored
        // request itself is not changed.
        return HouseHoldContentOccurrenceCreateRequest.copy$default(request, null, arrayList, null, null,
                null, null, false, null, null, null, null, 2045, null);
    }

    public final LiveData<Map<InsuredPerson, HouseholdClaimDetailDisplay>> getPersonItems() {
        return personItems;
    }

    public final LiveData<Map<PolicyDocumentType, List<DocumentItem>>> getDocuments() {
        return documents;
    }

    /**
     * Set claim selected item detail
     */
    public final void addContentItem(InsuredPerson person, String id, HomeContentPropertyItem item) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(item, "item");
        // Mutates the map held by the LiveData in place and then sets it again so observers are
        // notified.
        Map<InsuredPerson, HouseholdClaimDetailDisplay> map = personItemsData.getValue();
        Intrinsics.checkNotNull(map);
        Map<InsuredPerson, HouseholdClaimDetailDisplay> items = map;
        HouseholdClaimDetailDisplay detail = items.get(person);
        Map<String, HomeContentPropertyItem> copy;

        // The first item for a person creates an entry with a one-item map.
        if (detail == null) {
            items.put(person, new HouseholdClaimDetailDisplay(
                 person,
                 MapsKt.mapOf(TuplesKt.to(id, item))
            ));
        } else {
            // update existing detail: copy existing map and put/replace item by id
            copy = MapsKt.toMutableMap(detail.getHomeContentPropertyItems());
            copy.put(id, item);

            items.put(person, new HouseholdClaimDetailDisplay(
                  person,
                  copy
            ));
        }

        // Emits the same map instance that was just changed.
        personItemsData.setValue(items);
    }

    /**
     * Remove claim selected item detail
     */
    public final void removeContentItem(InsuredPerson person, String id) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(id, "id");
        Map<InsuredPerson, HouseholdClaimDetailDisplay> map = personItemsData.getValue();
        Intrinsics.checkNotNull(map);
        Map<InsuredPerson, HouseholdClaimDetailDisplay> items = map;
        HouseholdClaimDetailDisplay detail = items.get(person);
        // An unknown person leaves the map unchanged; a person whose last item is removed keeps an
        // entry with an empty item map.
        if (detail != null) {
            // update existing detail: copy existing map and remove item by id
            Map<String, HomeContentPropertyItem> copy = MapsKt.toMutableMap(detail.getHomeContentPropertyItems());
            copy.remove(id);
            items.put(person, new HouseholdClaimDetailDisplay(
                    person,
                    copy
            ));
        }
        // Set even when nothing changed, so observers are notified in every case.
        personItemsData.setValue(items);
    }

    /**
     * Initialize the ViewModel state from a HouseHoldContentOccurrenceCreateRequest
     *
     * @param request the HouseHoldContentOccurrenceCreateRequest to initialize from
     */
    public final void initFromRequest(HouseHoldContentOccurrenceCreateRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        // generate a new occurrence id
        this.occurrenceId = UUID.randomUUID().toString();

        // set request
        requestData.setValue(request);

        // claimants list
        List<AddClaimant> claimantList = request.getClaimDetails().stream().map((claimDetail -> {
            // Claimant ids are fresh each time, so they never match ids from an earlier session.
            String id = UUID.randomUUID().toString();
            return new AddClaimant(id, claimDetail.getPerson(), claimDetail.isSelected());
        })).collect(Collectors.toList());
        // Replaces the whole claimant list with one entry per claim detail, carrying over each
        // detail's selected flag.
        claimantsData.setValue(claimantList);

         // Entries are added to the existing person-item map rather than replacing it.
         request.getClaimDetails().stream().forEach(detail -> {
             detail.getContentItems().stream().forEach(item -> {
                 // The person key is rebuilt from id, name and relationship, and each item gets a
                 // new UUID as its map key.
                 addContentItem(new InsuredPerson(
                         detail.getPerson().getId(),
                         detail.getPerson().getName(),
                         detail.getPerson().getRelationship()
                     ),
                     UUID.randomUUID().toString(), // new uuid for each content item
                     item);
             });
         });
    }

    /**
     * Build the create request from the collected inputs and submit it.
     */
    public final void submitClaim() {
        // Rebuilds the claim details as buildRequest does, then sends that request.
        HouseHoldContentOccurrenceCreateRequest value = requestData.getValue();
        Intrinsics.checkNotNull(value);
        HouseHoldContentOccurrenceCreateRequest request = value;
        Map<InsuredPerson, HouseholdClaimDetailDisplay> map = personItemsData.getValue();
        Intrinsics.checkNotNull(map);
        List arrayList = new ArrayList(map.size());
        Iterator it = map.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry<InsuredPerson, HouseholdClaimDetailDisplay> entry = (Map.Entry<InsuredPerson, HouseholdClaimDetailDisplay>) it.next();
            InsuredPerson person = entry.getValue().getClaimant();
            Map<String, HomeContentPropertyItem> items = entry.getValue().getHomeContentPropertyItems();
            List arrayList2 = new ArrayList(items.size());
            Iterator itemIt = items.entrySet().iterator();
            while (itemIt.hasNext()) {
                Map.Entry<String, HomeContentPropertyItem> itemEntry = (Map.Entry<String, HomeContentPropertyItem>) itemIt.next();
                HomeContentPropertyItem item = itemEntry.getValue();
                arrayList2.add(item);
            }
            List<AddClaimant> claimantItems = claimantsData.getValue();
            AddClaimant addClaimant = claimantItems != null ? claimantItems.stream().filter(addClaimantItem ->
                    Intrinsics.areEqual(addClaimantItem.getPerson(), entry.getValue().getClaimant())
            ).findFirst()
                    .orElse(null) : null;


            boolean selected = false;
            if (addClaimant != null) {
                selected = addClaimant.isSelected();
            }
            arrayList.add(new ClaimDetail(person, (List<HomeContentPropertyItem>) arrayList2, selected));
        }

        HouseHoldContentOccurrenceCreateRequest newRequest = HouseHoldContentOccurrenceCreateRequest.copy$default(request, null, arrayList, null, null,
                null, null, false, null, null, null, null, 2045, null);

        // Submit this request...
        Disposable disposable = this.getClaimService().createClaim(newRequest)
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.loadingTransformer())
                .subscribe((response) -> this.onCreateSuccess(this, newRequest, response), (e) -> this.onCreateError(this, e));
        // The network call runs on the io scheduler, its result is handled on the main thread, and
        // the loading transformer drives the loading flag the UI observes.
        Intrinsics.checkNotNullExpressionValue(disposable, "claimService.createClaim\u2026ndling(it)\n            })");
        // Ties the subscription to this view model so it is disposed with it.
        DisposableExtensionsKt.addTo(disposable, this);
    }

    /**
     * On creation success
     * @param viewModel the view model instance
     * @param request the request used to create the occurrence
     * @param response the response from the server
     */
    private static void onCreateSuccess(final HouseholdContentsViewModel viewModel, final HouseHoldContentOccurrenceCreateRequest request, ClaimOccurrenceCreateResponse response) {
        // Publish the created occurrence
        viewModel.getMutableDetailState().setValue(new ClaimOccurrence.HouseholdContentOccurrence(
                viewModel.occurrenceId != null ? viewModel.occurrenceId : UUID.randomUUID().toString(),
                response.getOccurrenceKey(),
                request,
                viewModel.documentsData.getValue(),
                viewModel.personItemsData.getValue()
        ));
    }

    /**
     * On creation error
     * @param viewModel the view model instance
     * @param e the throwable error
     */
    private static void onCreateError(final HouseholdContentsViewModel viewModel, Throwable e) {
        Intrinsics.checkNotNullExpressionValue(e, "it");
        // The error goes to the inherited error reporting, so the UI's error observer shows it.
        viewModel.postError(e);
    }

    /**
     * Restore state from a saved occurrence payload.
     *
     * @param payload the [ClaimOccurrence.HouseholdContentOccurrence] payload to restore from
     */
    public final void restoreState(ClaimOccurrence.HouseholdContentOccurrence payload) {
        // Unlike initFromRequest, person items and documents come straight from the occurrence, so
        // item ids and person keys stay as they were saved.
        Intrinsics.checkNotNullParameter(payload, "payload");

        // restore occurrence id
        this.occurrenceId = payload.getOccurrenceId();

        // restore basic request data
        requestData.setValue(payload.getRequest());

        // restore claimants list
        List<AddClaimant> claimantList = payload.getRequest().getClaimDetails().stream().map((claimDetail -> {
            // Claimant ids are regenerated, so only each claimant's person and selected flag
            // survive the restore.
            String id = UUID.randomUUID().toString();
            return new AddClaimant(id, claimDetail.getPerson(), claimDetail.isSelected());
        })).collect(Collectors.toList());
        // One claimant per claim detail in the saved request, so the claimant list follows the
        // request's claim details rather than the restored person map.
        claimantsData.setValue(claimantList);

        // restore person-item mappings
        personItemsData.setValue(payload.getClaimDetails());

        // restore documents
        documentsData.setValue(payload.getDocuments());
    }
}
