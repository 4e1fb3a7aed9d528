/*
 * Holds the state of a working-holiday cancellation claim while it is built: the draft request, a
 * per-person map of prepaid charges items keyed by generated ids, and the attached documents, each
 * published through LiveData. A claim starts either from loadRequest, which stores a new request
 * and spreads its items into the map, or from restoreState, which reinstates a stored occurrence.
 * addItem and removeItem rebuild one person's entry and republish the map. buildRequest folds the
 * map back into the draft's claim details, and submitClaim sends that request and publishes the
 * created occurrence as detail state.
 */
package app.cancellation.upload;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.cancellation.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.cancellation.ClaimTravelCancellationOfTripOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.claim.document.DocumentItem;
import app.claim3.ClaimOccurrence;
import claim.cancellation.CancellationClaimDetailDisplay;
import documenttype.CorrespondenceDocumentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import policy.viewmodel.PolicyDetailViewModel;

public final class ClaimTravelCancellationViewModel extends PolicyDetailViewModel {
    /**
     * Documents grouped by correspondence type; it starts as an empty map, so submitClaim's
     * non-null check passes even when no document was set.
     */
    private final MutableLiveData<Map<CorrespondenceDocumentType, List<DocumentItem>>> documents = new MutableLiveData<>(
            MapsKt.emptyMap());
    private final LiveData<Map<CorrespondenceDocumentType, List<DocumentItem>>> documentsLiveData = documents;
    /**
     * The draft request; it stays empty until loadRequest, restoreState or updateRequest sets it,
     * and buildRequest throws while it is null.
     */
    private MutableLiveData<ClaimTravelCancellationOfTripOccurrenceCreateRequest> request = new MutableLiveData<>();
    private LiveData<ClaimTravelCancellationOfTripOccurrenceCreateRequest> requestLiveData = request;
    /**
     * Items per insured person; the initial LinkedHashMap keeps persons in insertion order, which
     * becomes the order of the claim details that buildRequest produces.
     */
    private final MutableLiveData<Map<InsuredPerson, CancellationClaimDetailDisplay>> personItems = new MutableLiveData<>(
            new LinkedHashMap());
    private final LiveData<Map<InsuredPerson, CancellationClaimDetailDisplay>> personItemsLiveData = personItems;
    /**
     * Occurrence id for this claim: a fresh UUID from loadRequest or the stored id from
     * restoreState; submitClaim generates one if neither has run.
     */
    private String requestId;


    public ClaimTravelCancellationViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Adds an item under the given id, or replaces the item already stored under that id. The held
     * map is changed in place and then set again so observers fire, while the person's entry is
     * replaced by a new display object built from a mutable copy of its items.
     */
    public final void addItem(InsuredPerson person, String id, IrrecoverablePrepaidChargesItem item) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(item, "item");
        Map<InsuredPerson, CancellationClaimDetailDisplay> current = personItems.getValue();
        Intrinsics.checkNotNull(current);
        CancellationClaimDetailDisplay person2 = current.get(person);
        if (person2 == null) {
            // A person's first item creates the entry with a one-element map.
            current.put(person, new CancellationClaimDetailDisplay(person, MapsKt.mapOf(
                    TuplesKt.to(id, item))));
        } else {
            Map<String, IrrecoverablePrepaidChargesItem> items = MapsKt.toMutableMap(person2.getPrepaidChargesItems());
            items.put(id, item);
            current.put(person, new CancellationClaimDetailDisplay(person, items));
        }
        personItems.setValue(current);
    }

    /**
     * An unknown id, or a person with no entry, changes nothing, but the map is still republished,
     * so observers run again.
     */
    public final void removeItem(InsuredPerson person, String id) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(id, "id");
        Map<InsuredPerson, CancellationClaimDetailDisplay> current = personItems.getValue();
        Intrinsics.checkNotNull(current);
        CancellationClaimDetailDisplay person2 = current.get(person);
        if (person2 != null) {
            Map<String, IrrecoverablePrepaidChargesItem> items = MapsKt.toMutableMap(person2.getPrepaidChargesItems());
            items.remove(id);
            current.put(person, new CancellationClaimDetailDisplay(person, items));
        }
        personItems.setValue(current);
    }

    public final LiveData<Map<InsuredPerson, CancellationClaimDetailDisplay>> getPersonItemsLiveData() {
        return personItemsLiveData;
    }

    public final LiveData<Map<CorrespondenceDocumentType, List<DocumentItem>>> getDocumentsLiveData() {
        return documentsLiveData;
    }

    public final LiveData<ClaimTravelCancellationOfTripOccurrenceCreateRequest> getRequestLiveData() {
        return requestLiveData;
    }

    /**
     * Builds one ClaimDetail per map entry, in the map's iteration order, holding the claimant and
     * a list of the item values; the ids used as keys are dropped. Example: two persons with three
     * and zero items give two details, the second with an empty list.
     */
    public final ClaimTravelCancellationOfTripOccurrenceCreateRequest buildRequest() {
        ClaimTravelCancellationOfTripOccurrenceCreateRequest draft = request.getValue();
        Intrinsics.checkNotNull(draft);
        Map<InsuredPerson, CancellationClaimDetailDisplay> value = personItems.getValue();
        Intrinsics.checkNotNull(value);
        Iterable entries = value.entrySet();
        List<ClaimDetail> claimDetails = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator entryIterator = entries.iterator();
        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            ClaimDetail claimDetail = new ClaimDetail(((CancellationClaimDetailDisplay) entry.getValue()).getClaimant(), new ArrayList(((CancellationClaimDetailDisplay) entry.getValue()).getPrepaidChargesItems().values()));
            claimDetails.add(claimDetail);
        }
        // only the claim details are replaced, the other fields keep their values
        return ClaimTravelCancellationOfTripOccurrenceCreateRequest.copy$default(draft,
                null,
                (List) claimDetails,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                1021,
                null);
    }

    public final void setDocuments(Map<CorrespondenceDocumentType, ? extends List<? extends DocumentItem>> documents) {
        Intrinsics.checkNotNullParameter(documents, "documents");
        this.documents.setValue((Map) documents);
    }

    /**
     * Starts a new claim with a fresh request id. Each item gets its own random UUID key, so two
     * equal items stay separate entries. The items are added to whatever map is already held;
     * nothing is cleared first.
     */
    public final void loadRequest(ClaimTravelCancellationOfTripOccurrenceCreateRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        UUID uuid = UUID.randomUUID();
        requestId = uuid.toString();
        this.request.setValue(request);
        List claimDetails = request.getClaimDetails();
        if (!claimDetails.isEmpty()) {
            Iterator detailIterator = request.getClaimDetails().iterator();
            while (detailIterator.hasNext()) {
                ClaimDetail cd = (ClaimDetail) detailIterator.next();
                InsuredPerson person = cd.getPerson();
                Iterator itemIterator = cd.getItems().iterator();
                while (itemIterator.hasNext()) {
                    IrrecoverablePrepaidChargesItem prepaidChargesItem = (IrrecoverablePrepaidChargesItem) itemIterator.next();
                    UUID uuid2 = UUID.randomUUID();
                    String itemId = uuid2.toString();
                    Intrinsics.checkNotNullExpressionValue(itemId, "randomUUID().toString()");
                    this.addItem(person, itemId, prepaidChargesItem);
                }
            }
        }
    }

    /**
     * Reinstates a stored occurrence: its id, its request, the insured persons taken in order from
     * the request's claim details, its per-person items and its documents. The payload's items map
     * becomes the held map, so later addItem and removeItem calls change that map in place.
     */
    public final void restoreState(ClaimOccurrence.WorkingHolidayCancellationOccurrence payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        this.requestId = payload.getOccurrenceId();
        request.setValue(payload.getRequest());
        MutableLiveData insuredPersons = this.getMutableInsuredPersons();
        Iterable claimDetails = payload.getRequest().getClaimDetails();
        Collection persons = new ArrayList(CollectionsKt.collectionSizeOrDefault(claimDetails, 10));
        Iterator detailIterator = claimDetails.iterator();
        while (detailIterator.hasNext()) {
            ClaimDetail cd = (ClaimDetail) detailIterator.next();
            persons.add(cd.getPerson());
        }
        insuredPersons.setValue(persons);
        personItems.setValue(payload.getClaimDetails());
        documents.setValue(payload.getDocuments());
    }

    public final void submitClaim() {
        // The request is built once before the call, so the same draft is both sent and stored in
        // the resulting occurrence.
        ClaimTravelCancellationOfTripOccurrenceCreateRequest draft = this.buildRequest();
        // Results move to the main thread before the subscriber runs, which setValue requires; the
        // subscription is passed to addTo with this view model.
        io.reactivex.rxjava3.disposables.Disposable disposable = getClaimService().createTravelCancellationOfTripOccurrenceAlt(draft)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.loadingTransformer())
                .subscribe((ClaimOccurrenceCreateResponse it) -> {
                    // On success the new occurrence combines the local id, the server's occurrence
                    // key, the sent draft and the current documents and items.
                    MutableLiveData detailState = this.getMutableDetailState();
                    String occurrenceId = this.requestId;
                    if (occurrenceId == null) {
                        occurrenceId = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(occurrenceId, "randomUUID().toString()");
                    }

                    String reportId = it.getOccurrenceKey();
                    Map currentDocuments = documents.getValue();
                    Intrinsics.checkNotNull(currentDocuments);
                    Map currentItems = personItems.getValue();
                    Intrinsics.checkNotNull(currentItems);
                    detailState.setValue(new ClaimOccurrence.WorkingHolidayCancellationOccurrence(occurrenceId, reportId, draft, currentDocuments, currentItems));
                }, (Throwable it) -> {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // Failures go to postError, and the detail state is left unchanged.
                    postError(it);
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "claimService.createClaim\u2026ndling(it)\n            })");
        DisposableExtensionsKt.addTo(disposable, this);
    }

    /**
     * Replaces the draft without touching the items; buildRequest later takes the claim details
     * from the per-person map regardless of what this request holds.
     */
    public final void updateRequest(ClaimTravelCancellationOfTripOccurrenceCreateRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request.setValue(request);
    }
}
