/*
 * Holds the state of one baggage-delay claim while the user fills it in: the request being edited,
 * the purchase items entered per claimant, and the proof documents grouped by type, each exposed
 * as LiveData. A form is seeded either from a saved request through loadRequest or from an earlier
 * occurrence through loadDraft. addPurchaseItem and removePurchaseItem then edit the per-claimant
 * items, and buildBaggageDelayRequest folds them back into a request. submit sends that request
 * and publishes the resulting occurrence through the inherited detail state.
 */
package app.claim.travel;

import app.claim3.ClaimOccurrence;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.PurchaseItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.delay.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.delay.ClaimTravelBaggageDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.claim3.ClaimFlowState;
import app.claim.document.DocumentItem;
import documenttype.ProofOfIncomeDocumentType;
import io.reactivex.rxjava3.disposables.Disposable;
import policy.viewmodel.PolicyDetailViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BaggageDelayClaimViewModel extends PolicyDetailViewModel {

    public BaggageDelayClaimViewModel(Application application) {
        super(application);
    }

    /**
     * Starts as an empty map, so callers can read it before any documents are set.
     */
    private final MutableLiveData<Map<ProofOfIncomeDocumentType, List<DocumentItem>>> documentsMutable =
            new MutableLiveData<>(Collections.<ProofOfIncomeDocumentType, List<DocumentItem>>emptyMap());
    private final LiveData<Map<ProofOfIncomeDocumentType, List<DocumentItem>>> documents = documentsMutable;

    public final LiveData<Map<ProofOfIncomeDocumentType, List<DocumentItem>>> getDocuments() {
        return documents;
    }

    public final void setDocuments(Map<ProofOfIncomeDocumentType, List<DocumentItem>> documents) {
        documentsMutable.setValue(documents);
    }

    /**
     * Has no initial value: getValue returns null until updateRequest, loadRequest or loadDraft
     * sets one.
     */
    private final MutableLiveData<ClaimTravelBaggageDelayOccurrenceCreateRequest> requestMutable =
            new MutableLiveData<>();
    private final LiveData<ClaimTravelBaggageDelayOccurrenceCreateRequest> request = requestMutable;

    public final LiveData<ClaimTravelBaggageDelayOccurrenceCreateRequest> getRequest() {
        return request;
    }

    public final void updateRequest(ClaimTravelBaggageDelayOccurrenceCreateRequest request) {
        requestMutable.setValue(request);
    }

    /**
     * The LinkedHashMap keeps claimants in the order they were first added, and
     * buildBaggageDelayRequest emits claim details in that order. The add and remove methods edit
     * this same map instance in place.
     */
    private final MutableLiveData<Map<InsuredPerson, ClaimantPurchaseDetail>> claimantDetailsMutable =
            new MutableLiveData<>(new LinkedHashMap<>());
    private final LiveData<Map<InsuredPerson, ClaimantPurchaseDetail>> claimantDetails = claimantDetailsMutable;

    public final LiveData<Map<InsuredPerson, ClaimantPurchaseDetail>> getClaimantDetails() {
        return claimantDetails;
    }

    /**
     * Items are keyed by a caller-chosen id. Adding an id that already exists replaces that item
     * and keeps its place in the order.
     */
    public final void addPurchaseItem(InsuredPerson person, String id, PurchaseItem purchaseItem) {
        Map<InsuredPerson, ClaimantPurchaseDetail> details = claimantDetailsMutable.getValue();
        ClaimantPurchaseDetail detail = details.get(person);
        if (detail == null) {
            // A claimant's first item goes into an immutable singleton map, so later edits copy
            // the items into a new LinkedHashMap before changing them.
            details.put(person, new ClaimantPurchaseDetail(person, Collections.singletonMap(id, purchaseItem)));
        } else {
            Map<String, PurchaseItem> purchaseItems = new LinkedHashMap<>(detail.getPurchaseItems());
            purchaseItems.put(id, purchaseItem);
            details.put(person, new ClaimantPurchaseDetail(person, purchaseItems));
        }
        // Sets the same map instance again; this call is what notifies observers of the in-place
        // change.
        claimantDetailsMutable.setValue(details);
    }

    /**
     * An unknown person or id leaves the data as it is, yet observers are still notified. Removing
     * a claimant's last item keeps that claimant with an empty map, which later becomes a
     * ClaimDetail with no items.
     */
    public final void removePurchaseItem(InsuredPerson person, String id) {
        Map<InsuredPerson, ClaimantPurchaseDetail> details = claimantDetailsMutable.getValue();
        ClaimantPurchaseDetail detail = details.get(person);
        if (detail != null) {
            Map<String, PurchaseItem> purchaseItems = new LinkedHashMap<>(detail.getPurchaseItems());
            purchaseItems.remove(id);
            details.put(person, new ClaimantPurchaseDetail(person, purchaseItems));
        }
        claimantDetailsMutable.setValue(details);
    }

    /**
     * Id of the occurrence that submit publishes. loadRequest sets a random UUID, loadDraft sets
     * the draft's own id, and submit falls back to a fresh UUID if neither ran.
     */
    private String claimId;

    /**
     * Starts a new occurrence from a saved request. Items are added on top of any claimant details
     * already present, and each item gets a new random id. For example, two claimants with two
     * items each make four addPurchaseItem calls and leave two map entries.
     */
    public final void loadRequest(ClaimTravelBaggageDelayOccurrenceCreateRequest request) {
        claimId = UUID.randomUUID().toString();
        requestMutable.setValue(request);

        if (!request.getClaimDetails().isEmpty()) {
            for (ClaimDetail claimDetail : request.getClaimDetails()) {
                InsuredPerson person = claimDetail.getClaimant();
                for (PurchaseItem purchaseItem : claimDetail.getPurchaseItems()) {
                    addPurchaseItem(person, UUID.randomUUID().toString(), purchaseItem);
                }
            }
        }
    }

    /**
     * Restores an existing occurrence. It keeps the occurrence's id, so a later submit publishes
     * under the same id, and it rebuilds the inherited insured-person list from the draft's
     * claimant keys in their map order.
     */
    public final void loadDraft(ClaimOccurrence.TravelBaggageDelayOccurrence payload) {
        claimId = payload.getOccurrenceId();
        requestMutable.setValue(payload.getRequest());
        MutableLiveData insuredPersons = getMutableInsuredPersons();
        Map<InsuredPerson, ClaimantPurchaseDetail> claimDetails = payload.getClaimDetails();
        List<InsuredPerson> persons = new ArrayList<>(claimDetails.size());
        for (Map.Entry<InsuredPerson, ClaimantPurchaseDetail> entry : claimDetails.entrySet()) {
            persons.add(entry.getKey());
        }
        insuredPersons.setValue(persons);
        // Adopts the draft's own map instance, so later add and remove calls edit that map.
        claimantDetailsMutable.setValue(payload.getClaimDetails());
        documentsMutable.setValue(payload.getDocuments());
    }

    /**
     * Turns the per-claimant item maps back into ClaimDetail lists. Item ids are dropped, while
     * both claimant order and item order are kept. Each claimant is taken from its stored detail
     * rather than from the map key.
     */
    public final ClaimTravelBaggageDelayOccurrenceCreateRequest buildBaggageDelayRequest() {
        ClaimTravelBaggageDelayOccurrenceCreateRequest current = requestMutable.getValue();
        Map<InsuredPerson, ClaimantPurchaseDetail> details = claimantDetailsMutable.getValue();
        List<ClaimDetail> claimDetails = new ArrayList<>(details.size());
        for (Map.Entry<InsuredPerson, ClaimantPurchaseDetail> entry : details.entrySet()) {
            InsuredPerson claimant = entry.getValue().getClaimant();
            Map<String, PurchaseItem> purchaseItems = entry.getValue().getPurchaseItems();
            List<PurchaseItem> items = new ArrayList<>(purchaseItems.size());
            for (Map.Entry<String, PurchaseItem> entity : purchaseItems.entrySet()) {
                items.add(entity.getValue());
            }
            claimDetails.add(new ClaimDetail(claimant, items));
        }
        // Mask 119 keeps every field of the current request except the claim details
        return ClaimTravelBaggageDelayOccurrenceCreateRequest.copyWithDefaults(current, null, null, null, claimDetails,
                null, null, null, 119, null);
    }

    /**
     * On success, publishes a TravelBaggageDelayOccurrence to the detail state. It holds the
     * server's occurrence key, the request that was sent, and the documents and claimant details
     * current at that moment. The hosting fragment observes this state.
     */
    public final void submit() {
        ClaimTravelBaggageDelayOccurrenceCreateRequest request = buildBaggageDelayRequest();

        // Results are delivered on the Android main thread, which LiveData.setValue in the success
        // handler requires.
        Disposable disposable = getClaimService().createClaimOccurrence(request)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(
                        response -> {
                            MutableLiveData<ClaimOccurrence> detailState = getMutableDetailState();
                            String id = claimId;
                            if (id == null) {
                                id = UUID.randomUUID().toString();
                            }
                            detailState.setValue(new ClaimOccurrence.TravelBaggageDelayOccurrence(
                                    id,
                                    R.string.baggage_delay_occrrence,
                                    response.getOccurrenceKey(),
                                    request,
                                    documentsMutable.getValue(),
                                    claimantDetailsMutable.getValue()
                            ));
                        },
                        e -> handleError(e)
                );
        DisposableExtensionsKt.addTo(disposable, this);
    }
}
