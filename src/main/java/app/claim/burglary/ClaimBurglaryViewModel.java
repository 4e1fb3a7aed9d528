/*
 * Holds the state shared by the burglary-claim step fragments. It keeps the occurrence request,
 * each selected person's burglary items keyed by person and then by a generated item id, and the
 * attached documents by document type. Step one stores the request through setRequest, and the add
 * and remove methods keep the item map current. Submission flattens the item map into per-person
 * claim details, copies them into the request and sends it through the repository. On success it
 * publishes a travel burglary occurrence that restorePayload can load back, while loadRequest
 * seeds the state from an existing request.
 */
package app.claim.burglary;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.claim3.ClaimOccurrence;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.BurglaryItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.ClaimTravelBurglaryOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.claim.document.DocumentItem;

import documenttype.PurchaseDocumentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import policy.viewmodel.PolicyDetailViewModel;

public final class ClaimBurglaryViewModel extends PolicyDetailViewModel {

    /**
     * Starts as an empty map, so getDocuments has a non-null value before setDocuments is called;
     * submitClaim requires a non-null value here.
     */
    private final MutableLiveData<Map<PurchaseDocumentType, List<DocumentItem>>> documents =
            new MutableLiveData<>(Collections.emptyMap());

    private final LiveData<Map<PurchaseDocumentType, List<DocumentItem>>> documentsLive = documents;

    public ClaimBurglaryViewModel(Application application) {
        super(application);
    }

    /**
     * Set by loadRequest or restorePayload. If it is still null at submission, a random id is used
     * instead.
     */
    private String occurrenceId;

    private final MutableLiveData<ClaimTravelBurglaryOccurrenceCreateRequest> requestData =
            new MutableLiveData<>();

    private final LiveData<ClaimTravelBurglaryOccurrenceCreateRequest> requestLive = requestData;

    /**
     * Insertion-ordered, so the claim details built later follow the order in which each person
     * got a first item. The add and remove methods mutate this same map instance and emit it
     * again.
     */
    private final MutableLiveData<Map<InsuredPerson, BurglaryClaimDetailDisplay>> insuredBurglaryItems =
            new MutableLiveData<>(new LinkedHashMap<>());

    private final LiveData<Map<InsuredPerson, BurglaryClaimDetailDisplay>> insuredBurglaryItemsLive =
            insuredBurglaryItems;

    public final LiveData<Map<InsuredPerson, BurglaryClaimDetailDisplay>> getInsuredItems() {
        return insuredBurglaryItemsLive;
    }

    public final LiveData<Map<PurchaseDocumentType, List<DocumentItem>>> getDocuments() {
        return documentsLive;
    }

    public final LiveData<ClaimTravelBurglaryOccurrenceCreateRequest> getRequest() {
        return requestLive;
    }

    /**
     * Changes the shared map in place, then calls setValue with that same instance so observers
     * are notified. setValue means this must run on the main thread.
     */
    public final void addBurglaryItem(InsuredPerson person, String id, BurglaryItem burglaryItem) {

        Map<InsuredPerson, BurglaryClaimDetailDisplay> itemsByPerson = insuredBurglaryItems.getValue();
        Objects.requireNonNull(itemsByPerson);

        BurglaryClaimDetailDisplay detail = itemsByPerson.get(person);

        // A person's first item is wrapped in an immutable singleton map. That is why later
        // additions copy the items into a new LinkedHashMap before putting.
        if (detail == null) {
            itemsByPerson.put(person,
                    new BurglaryClaimDetailDisplay(person, Collections.singletonMap(id, burglaryItem)));
        } else {

            Map<String, BurglaryItem> items = new LinkedHashMap<>(detail.getBurglaryItems());
            // Reusing an existing id replaces that item and keeps its position; a new id is
            // appended at the end.
            items.put(id, burglaryItem);

            itemsByPerson.put(person,
                    new BurglaryClaimDetailDisplay(person, items));
        }

        insuredBurglaryItems.setValue(itemsByPerson);
    }

    /**
     * Removing the last item leaves the person's entry with an empty map instead of dropping it.
     * For example, items {a, b} become {b} after removing a, then {} after removing b. Step three
     * treats such an empty entry like a missing one. An unknown person or id changes nothing but
     * still notifies observers.
     */
    public final void removeBurglaryItem(InsuredPerson person, String id) {

        Map<InsuredPerson, BurglaryClaimDetailDisplay> itemsByPerson = insuredBurglaryItems.getValue();
        Objects.requireNonNull(itemsByPerson);

        BurglaryClaimDetailDisplay detail = itemsByPerson.get(person);

        if (detail != null) {

            Map<String, BurglaryItem> items = new LinkedHashMap<>(detail.getBurglaryItems());
            items.remove(id);

            itemsByPerson.put(person,
                    new BurglaryClaimDetailDisplay(person, items));
        }

        insuredBurglaryItems.setValue(itemsByPerson);
    }

    /**
     * Flattens each person's item map into one ClaimDetail, in map order, taking the claimant from
     * the stored display object. Throws NullPointerException if no request has been set.
     */
    public final ClaimTravelBurglaryOccurrenceCreateRequest buildRequest() {

        ClaimTravelBurglaryOccurrenceCreateRequest request = requestData.getValue();
        Objects.requireNonNull(request);

        Map<InsuredPerson, BurglaryClaimDetailDisplay> itemsByPerson = insuredBurglaryItems.getValue();
        Objects.requireNonNull(itemsByPerson);

        List<ClaimDetail> details = new ArrayList<>(itemsByPerson.size());

        for (Map.Entry<InsuredPerson, BurglaryClaimDetailDisplay> entry : itemsByPerson.entrySet()) {

            List<BurglaryItem> burglaryItems = new ArrayList<>(entry.getValue().getBurglaryItems().size());

            for (Map.Entry<String, BurglaryItem> burglaryItemEntry :
                    entry.getValue().getBurglaryItems().entrySet()) {

                burglaryItems.add(burglaryItemEntry.getValue());
            }

            InsuredPerson person = entry.getValue().getClaimant();
            ClaimDetail detail = new ClaimDetail(burglaryItems, person);

            details.add(detail);
        }

        // Returns a copy of the stored request that carries the new detail list, with its other
        // fields kept. The stored request itself is not replaced.
        return ClaimTravelBurglaryOccurrenceCreateRequest.copy$default(request, details, null, null, null, null, null, 62, null);
    }

    public final void setDocuments(Map<PurchaseDocumentType, ? extends List<? extends DocumentItem>> documents) {
        // The raw cast lets a map with wildcard list types be stored under the LiveData's element
        // type.
        this.documents.setValue((Map) documents);
    }

    /**
     * Generates a new occurrence id and stores the request unchanged. Each item in its claim
     * details then gets a fresh random id and goes through addBurglaryItem, merging into any items
     * already held.
     */
    public final void loadRequest(ClaimTravelBurglaryOccurrenceCreateRequest request) {

        occurrenceId = UUID.randomUUID().toString();

        requestData.setValue(request);

        if (!request.getClaimDetails().isEmpty()) {

            for (ClaimDetail detail : request.getClaimDetails()) {

                InsuredPerson person = detail.getClaimant();

                for (BurglaryItem item : detail.getBurglaryItems()) {

                    String id = UUID.randomUUID().toString();
                    addBurglaryItem(person, id, item);
                }
            }
        }
    }

    /**
     * Restores an occurrence: its id, its request, and its documents. The selected persons become
     * the keys of its item map, in that map's iteration order, and the item map itself is stored
     * as a copy.
     */
    public final void restorePayload(ClaimOccurrence.TravelBurglaryOccurrence payload) {

        occurrenceId = payload.getOccurrenceId();
        requestData.setValue(payload.getRequest());

        getMutableInsuredPersons().setValue(new ArrayList<>(payload.getClaimDetails().keySet()));
        insuredBurglaryItems.setValue(new LinkedHashMap<>(payload.getClaimDetails()));
        setDocuments(payload.getDocuments());
    }

    /**
     * Builds the request the same way as buildRequest, then sends it. Loading state is handled by
     * loadingTransformer, and failures are passed to postError.
     */
    public final void submitClaim() {
        ClaimTravelBurglaryOccurrenceCreateRequest currentRequest = requestData.getValue();
        Objects.requireNonNull(currentRequest);

        Map<InsuredPerson, BurglaryClaimDetailDisplay> itemsByPerson = insuredBurglaryItems.getValue();
        Objects.requireNonNull(itemsByPerson);

        List<ClaimDetail> details = new ArrayList<>(itemsByPerson.size());

        for (Map.Entry<InsuredPerson, BurglaryClaimDetailDisplay> entry : itemsByPerson.entrySet()) {

            List<BurglaryItem> burglaryItems = new ArrayList<>(entry.getValue().getBurglaryItems().size());

            for (Map.Entry<String, BurglaryItem> burglaryItemEntry :
                    entry.getValue().getBurglaryItems().entrySet()) {

                burglaryItems.add(burglaryItemEntry.getValue());
            }

            InsuredPerson person = entry.getValue().getClaimant();
            ClaimDetail detail = new ClaimDetail(burglaryItems, person);

            details.add(detail);
        }

        ClaimTravelBurglaryOccurrenceCreateRequest request = ClaimTravelBurglaryOccurrenceCreateRequest.copy$default(
                currentRequest, details, null, null, null, null, null, 62, null);

        // Results are observed on the main thread because the success handler calls setValue.
        Disposable disposable = getRepository()
                .createClaim(request)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(response -> {

                    // The occurrence uses the documents and item map as they are when the response
                    // arrives, not as they were when the request was sent.
                    getMutableDetailState().setValue(
                            new ClaimOccurrence.TravelBurglaryOccurrence(
                                    occurrenceId == null
                                            ? UUID.randomUUID().toString()
                                            : occurrenceId,
                                    R.string.home_content_occrrence,
                                    response.getOccurrenceKey(),
                                    request,
                                    Objects.requireNonNull(documents.getValue()),
                                    Objects.requireNonNull(insuredBurglaryItems.getValue())
                            )
                    );
                }, this::postError);

        // Ties the subscription to this view model through addTo.
        DisposableExtensionsKt.addTo(disposable, this);
    }

    /**
     * Replaces the request as a whole, and step one's observer then refills its form from it.
     */
    public final void setRequest(ClaimTravelBurglaryOccurrenceCreateRequest request) {
        requestData.setValue(request);
    }
}
