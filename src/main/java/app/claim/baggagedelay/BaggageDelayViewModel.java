/*
 * Holds the editable state of an overseas-student baggage-delay claim: the base request, purchase
 * items grouped by insured person, proof documents grouped by type, and a local occurrence id.
 * Data comes in from an existing occurrence (loadPayload) or a stored draft request (loadRequest),
 * is edited through the purchase-item and setter methods, and leaves either as a merged request
 * from buildRequest or through submitClaim. submitClaim sends the merged request to the inherited
 * claim service and, on success, publishes a new occurrence on the inherited detail state. Each
 * mutable LiveData is exposed through a read-only field of the same value.
 */
package app.claim.baggagedelay;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.delay.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.delay.ClaimOsiBaggageDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.PurchaseItem;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.claim.document.DocumentItem;
import app.claim3.ClaimOccurrence;
import documenttype.ProofDocumentType;
import policy.viewmodel.PolicyDetailViewModel;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class BaggageDelayViewModel extends PolicyDetailViewModel {

    /**
     * Identifies the occurrence inside the claim flow: kept from the payload when editing, a new
     * UUID when a draft loads, and generated in submitClaim if still null.
     */
    private String occurrenceId;
    private final MutableLiveData<Map<ProofDocumentType, List<DocumentItem>>> documentsData = new MutableLiveData<>(MapsKt.emptyMap());
    private final LiveData<Map<ProofDocumentType, List<DocumentItem>>> documents;
    private final MutableLiveData<ClaimOsiBaggageDelayOccurrenceCreateRequest> requestData = new MutableLiveData<>();
    private final LiveData<ClaimOsiBaggageDelayOccurrenceCreateRequest> request;

    /**
     * A LinkedHashMap keeps persons in insertion order, so claim details built from it follow the
     * order persons were added. The map is changed in place and then set again to notify
     * observers.
     */
    private final MutableLiveData<Map<InsuredPerson, OsiBaggageDelayedClaimDetailDisplay>> personItemsData = new MutableLiveData<>(new LinkedHashMap());
    private final LiveData<Map<InsuredPerson, OsiBaggageDelayedClaimDetailDisplay>> personItems;

    public BaggageDelayViewModel(Application application) {
        super(application);
        this.documents = this.documentsData;
        this.request = this.requestData;
        this.personItems = this.personItemsData;
    }

    public final LiveData<Map<InsuredPerson, OsiBaggageDelayedClaimDetailDisplay>> getPersonItems() {
        return this.personItems;
    }

    public final LiveData<Map<ProofDocumentType, List<DocumentItem>>> getDocuments() {
        return this.documents;
    }

    /**
     * Rebuilds the person's display object with a copied item map; an existing id is replaced. For
     * example, items {a} plus id b give {a, b}, while adding a again keeps one entry a with the
     * new item.
     */
    public final void addPurchaseItem(InsuredPerson insuredPerson, String id, PurchaseItem purchaseItem) {
        Map map = (Map) this.personItemsData.getValue();
        OsiBaggageDelayedClaimDetailDisplay osiBaggageDelayedClaimDetailDisplay = (OsiBaggageDelayedClaimDetailDisplay) map.get(insuredPerson);
        if (osiBaggageDelayedClaimDetailDisplay == null) {
            map.put(insuredPerson, new OsiBaggageDelayedClaimDetailDisplay(insuredPerson, MapsKt.mapOf(TuplesKt.to(id, purchaseItem))));
        } else {
            Map purchaseItems = MapsKt.toMutableMap(osiBaggageDelayedClaimDetailDisplay.getPurchaseItems());
            purchaseItems.put(id, purchaseItem);
            map.put(insuredPerson, new OsiBaggageDelayedClaimDetailDisplay(insuredPerson, purchaseItems));
        }
        this.personItemsData.setValue(map);
    }

    /**
     * Requires the request to have been set through loadPayload, loadRequest or setRequest. Mask
     * 119 is binary 1110111: every flagged parameter keeps the original value, and only the fourth
     * one, the claim details list, left unflagged, takes the new list.
     */
    public final ClaimOsiBaggageDelayOccurrenceCreateRequest buildRequest() {
        Object value = this.requestData.getValue();
        ClaimOsiBaggageDelayOccurrenceCreateRequest claimOsiBaggageDelayOccurrenceCreateRequest = (ClaimOsiBaggageDelayOccurrenceCreateRequest) value;
        Map map = (Map) this.personItemsData.getValue();
        // One ClaimDetail per insured person, each listing that person's purchase items in map
        // order.
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Collection values = ((OsiBaggageDelayedClaimDetailDisplay) entry.getValue()).getPurchaseItems().values();
            ArrayList arrayList2 = new ArrayList(values.size());
            Iterator it = values.iterator();
            while (it.hasNext()) {
                arrayList2.add((PurchaseItem) it.next());
            }
            arrayList.add(new ClaimDetail(((OsiBaggageDelayedClaimDetailDisplay) entry.getValue()).getClaimant(), arrayList2));
        }
        return ClaimOsiBaggageDelayOccurrenceCreateRequest.copy$default(claimOsiBaggageDelayOccurrenceCreateRequest, null, null, null, arrayList, null, null, null, 119, null);
    }

    public final LiveData<ClaimOsiBaggageDelayOccurrenceCreateRequest> getRequest() {
        return this.request;
    }

    /**
     * Insured persons come from the claim-detail keys in iteration order, and the details are
     * copied into a new LinkedHashMap so later edits do not change the payload's own map.
     */
    public final void loadPayload(ClaimOccurrence.OverseasStudentBaggageDelayOccurrence overseasStudentBaggageDelayOccurrence) {
        this.occurrenceId = overseasStudentBaggageDelayOccurrence.getOccurrenceId();
        this.requestData.setValue(overseasStudentBaggageDelayOccurrence.getRequest());
        MutableLiveData<List<InsuredPerson>> mutableInsuredPersons = getMutableInsuredPersons();
        Map<InsuredPerson, OsiBaggageDelayedClaimDetailDisplay> claimDetails = overseasStudentBaggageDelayOccurrence.getClaimDetails();
        List<InsuredPerson> arrayList = new ArrayList<>(claimDetails.size());
        Iterator<Map.Entry<InsuredPerson, OsiBaggageDelayedClaimDetailDisplay>> it = claimDetails.entrySet().iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getKey());
        }
        mutableInsuredPersons.setValue(arrayList);
        this.personItemsData.setValue(new LinkedHashMap<>(overseasStudentBaggageDelayOccurrence.getClaimDetails()));
        this.documentsData.setValue((Map) overseasStudentBaggageDelayOccurrence.getDocuments());
    }

    /**
     * Items are appended to whatever personItemsData already holds, each under a fresh UUID
     * because stored items carry no id. For example, two claim details with 2 and 1 items make
     * three addPurchaseItem calls and two map entries.
     */
    public final void loadRequest(ClaimOsiBaggageDelayOccurrenceCreateRequest claimOsiBaggageDelayOccurrenceCreateRequest) {
        this.occurrenceId = UUID.randomUUID().toString();
        this.requestData.setValue(claimOsiBaggageDelayOccurrenceCreateRequest);
        if (!claimOsiBaggageDelayOccurrenceCreateRequest.getClaimDetails().isEmpty()) {
            for (ClaimDetail claimDetail : claimOsiBaggageDelayOccurrenceCreateRequest.getClaimDetails()) {
                InsuredPerson insuredPerson = claimDetail.getClaimant();
                Iterable<PurchaseItem> purchaseItems = claimDetail.getPurchaseItems();
                // A claim detail with a null purchase list adds nothing for that person.
                if (purchaseItems != null) {
                    Iterator<PurchaseItem> it = purchaseItems.iterator();
                    while (it.hasNext()) {
                        String id = UUID.randomUUID().toString();
                        addPurchaseItem(insuredPerson, id, it.next());
                    }
                }
            }
        }
    }

    /**
     * An unknown person or id leaves the contents unchanged, but the map is still set again, so
     * observers are notified anyway.
     */
    public final void removePurchaseItem(InsuredPerson insuredPerson, String id) {
        Map map = (Map) this.personItemsData.getValue();
        OsiBaggageDelayedClaimDetailDisplay osiBaggageDelayedClaimDetailDisplay = (OsiBaggageDelayedClaimDetailDisplay) map.get(insuredPerson);
        if (osiBaggageDelayedClaimDetailDisplay != null) {
            Map purchaseItems = MapsKt.toMutableMap(osiBaggageDelayedClaimDetailDisplay.getPurchaseItems());
            purchaseItems.remove(id);
            map.put(insuredPerson, new OsiBaggageDelayedClaimDetailDisplay(insuredPerson, purchaseItems));
        }
        this.personItemsData.setValue(map);
    }

    public final void setDocuments(Map<ProofDocumentType, ? extends List<? extends DocumentItem>> map) {
        this.documentsData.setValue((Map) map);
    }

    public final void setRequest(ClaimOsiBaggageDelayOccurrenceCreateRequest claimOsiBaggageDelayOccurrenceCreateRequest) {
        this.requestData.setValue(claimOsiBaggageDelayOccurrenceCreateRequest);
    }

    /**
     * Builds the same merged request as buildRequest. Results are observed on the main thread so
     * setValue may be called, and the subscription is added to this view model's disposables
     * through addTo.
     */
    public final void submitClaim() {
        Object value = this.requestData.getValue();
        ClaimOsiBaggageDelayOccurrenceCreateRequest claimOsiBaggageDelayOccurrenceCreateRequest = (ClaimOsiBaggageDelayOccurrenceCreateRequest) value;
        Map map = (Map) this.personItemsData.getValue();
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Collection values = ((OsiBaggageDelayedClaimDetailDisplay) entry.getValue()).getPurchaseItems().values();
            ArrayList arrayList2 = new ArrayList(values.size());
            Iterator it = values.iterator();
            while (it.hasNext()) {
                arrayList2.add((PurchaseItem) it.next());
            }
            arrayList.add(new ClaimDetail(((OsiBaggageDelayedClaimDetailDisplay) entry.getValue()).getClaimant(), arrayList2));
        }
        // Final so the success callback stores exactly the request that was sent.
        final ClaimOsiBaggageDelayOccurrenceCreateRequest submittedRequest = ClaimOsiBaggageDelayOccurrenceCreateRequest.copy$default(claimOsiBaggageDelayOccurrenceCreateRequest, null, null, null, arrayList, null, null, null, 119, null);
        Disposable disposable = getClaimService().createClaim(submittedRequest).observeOn(AndroidSchedulers.mainThread()).compose(loadingTransformer()).subscribe(new Consumer<ClaimOccurrenceCreateResponse>() {
            @Override
            public final void accept(ClaimOccurrenceCreateResponse claimOccurrenceCreateResponse) {
                MutableLiveData<ClaimOccurrence> mutableDetailState = BaggageDelayViewModel.this.getMutableDetailState();
                String occurrenceId = BaggageDelayViewModel.this.occurrenceId;
                if (occurrenceId == null) {
                    occurrenceId = UUID.randomUUID().toString();
                }
                // The server's occurrence key becomes the case id, while documents and claim
                // details are read when the response arrives.
                String caseId = claimOccurrenceCreateResponse.getOccurrenceKey();
                Map documents = (Map) BaggageDelayViewModel.this.documentsData.getValue();
                Map claimDetails = (Map) BaggageDelayViewModel.this.personItemsData.getValue();
                mutableDetailState.setValue(new ClaimOccurrence.OverseasStudentBaggageDelayOccurrence(occurrenceId, com.hlinsurance.R.string.overseas_student_claim_occurrence_delayed_baggage_title, caseId, submittedRequest, documents, claimDetails));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                BaggageDelayViewModel baggageDelayViewModel = BaggageDelayViewModel.this;
                // Failures go to the inherited postError.
                baggageDelayViewModel.postError(throwable);
            }
        });
        DisposableExtensionsKt.addTo(disposable, this);
    }
}
