/*
 * Holds the state of one travel delay claim across the dialog and its steps: the request being
 * built, the documents for each document type and a claim id. The insured persons and the detail
 * state come from PolicyDetailViewModel. The state is filled either from an existing occurrence
 * through loadPayload or from a saved draft through loadRequest. buildRequest and submitClaim both
 * rebuild the request's claim details from the currently selected persons. submitClaim sends that
 * request through the repository and, on success, publishes a TravelDelayOccurrence on the detail
 * state for the hosting fragment.
 */
package app.claim.delay;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.delay.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.delay.ClaimTravelDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import documenttype.ContractDocumentType;

import app.claim.document.DocumentItem;
import app.claim3.ClaimOccurrence;
import app.claim3.ClaimOccurrence.TravelDelayOccurrence;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import policy.viewmodel.PolicyDetailViewModel;

public final class TravelDelayViewModel extends PolicyDetailViewModel {

    public TravelDelayViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * On success, builds the occurrence from the claim id, the server's occurrence key, the
     * submitted request and the current documents. A null claim id is replaced by a fresh random
     * UUID, so the published occurrence always has an id.
     */
    private static final void onClaimCreated(TravelDelayViewModel travelDelayViewModel, ClaimTravelDelayOccurrenceCreateRequest claimTravelDelayOccurrenceCreateRequest, ClaimOccurrenceCreateResponse claimOccurrenceCreateResponse) {
        Intrinsics.checkNotNullParameter(travelDelayViewModel, "this$0");
        Intrinsics.checkNotNullParameter(claimTravelDelayOccurrenceCreateRequest, "$request");
        MutableLiveData mutableDetailState = travelDelayViewModel.getMutableDetailState();
        String str = travelDelayViewModel.claimId;
        if (str == null) {
            str = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(str, "randomUUID().toString()");
        }
        String occurrenceId = claimOccurrenceCreateResponse.getOccurrenceKey();
        Object value = travelDelayViewModel.documentsLiveData.getValue();
        Intrinsics.checkNotNull(value);
        mutableDetailState.setValue(new ClaimOccurrence.TravelDelayOccurrence(str, R.string.travel_delay_occrrence, occurrenceId, claimTravelDelayOccurrenceCreateRequest, (Map) value));
    }

    /**
     * Passes the failure to the base class's postError.
     */
    private static final void onClaimError(TravelDelayViewModel travelDelayViewModel, Throwable th) {
        Intrinsics.checkNotNullParameter(travelDelayViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(th, "it");
        travelDelayViewModel.postError(th);
    }

    /**
     * Starts as an empty map, so reading the documents before any are set gives an empty map
     * rather than null. documents is the read-only view the fragments observe.
     */
    private final MutableLiveData<Map<ContractDocumentType, List<DocumentItem>>> documentsLiveData = new MutableLiveData<>(MapsKt.emptyMap());
    private final LiveData<Map<ContractDocumentType, List<DocumentItem>>> documents = this.documentsLiveData;
    /**
     * Has no initial value, so buildRequest and submitClaim throw until loadPayload, loadRequest
     * or setRequest has set it.
     */
    private final MutableLiveData<ClaimTravelDelayOccurrenceCreateRequest> requestLiveData = new MutableLiveData<>();
    private final LiveData<ClaimTravelDelayOccurrenceCreateRequest> request = this.requestLiveData;
    /**
     * Holds the occurrence's id when editing and a random UUID after a draft is loaded; it stays
     * null for a fresh claim until creation succeeds.
     */
    private String claimId;

    public final LiveData<Map<ContractDocumentType, List<DocumentItem>>> getDocuments() {
        return this.documents;
    }

    public final LiveData<ClaimTravelDelayOccurrenceCreateRequest> getRequest() {
        return this.request;
    }

    public final void setDocuments(Map<ContractDocumentType, ? extends List<? extends DocumentItem>> map) {
        Intrinsics.checkNotNullParameter(map, "documents");
        this.documentsLiveData.setValue((Map) map);
    }

    public final void loadPayload(TravelDelayOccurrence travelDelayOccurrence) {
        Intrinsics.checkNotNullParameter(travelDelayOccurrence, "payload");
        // Keeps the existing occurrence id, so the occurrence built after resubmission carries the
        // same id.
        this.claimId = travelDelayOccurrence.getOccurrenceId();
        this.requestLiveData.setValue(travelDelayOccurrence.getRequest());
        // The selected persons are rebuilt in order from the claimant of each claim detail; for
        // example, two details give a two-person selection.
        MutableLiveData<List<InsuredPerson>> insuredPersons = getMutableInsuredPersons();
        Iterable<ClaimDetail> details = travelDelayOccurrence.getRequest().getClaimDetails();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(details, 10));
        for (ClaimDetail person : details) {
            arrayList.add(person.getClaimant());
        }
        insuredPersons.setValue((List) arrayList);
        this.documentsLiveData.setValue(travelDelayOccurrence.getDocuments());
    }

    public final void loadRequest(ClaimTravelDelayOccurrenceCreateRequest claimTravelDelayOccurrenceCreateRequest) {
        Intrinsics.checkNotNullParameter(claimTravelDelayOccurrenceCreateRequest, "request");
        // Each draft load gets a new random id. Documents are left as they were, since drafts
        // store only the request.
        this.claimId = UUID.randomUUID().toString();
        this.requestLiveData.setValue(claimTravelDelayOccurrenceCreateRequest);
        MutableLiveData<List<InsuredPerson>> insuredPersons = getMutableInsuredPersons();
        Iterable<ClaimDetail> details = claimTravelDelayOccurrenceCreateRequest.getClaimDetails();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(details, 10));
        for (ClaimDetail person : details) {
            arrayList.add(person.getClaimant());
        }
        insuredPersons.setValue((List) arrayList);
    }

    public final ClaimTravelDelayOccurrenceCreateRequest buildRequest() {
        // With at least one selected person, the claim details become one ClaimDetail per person;
        // with a null or empty selection, the stored request is returned unchanged. In both
        // branches the stored request must be non-null.
        if (!(getInsuredPersons().getValue() == null || 
                ((List) getInsuredPersons().getValue()).isEmpty())) {
            ClaimTravelDelayOccurrenceCreateRequest 
                    value = this.requestLiveData.getValue();
            Intrinsics.checkNotNull(value);
            Iterable<InsuredPerson> insuredPersons = (Iterable) getInsuredPersons().getValue();
            List<ClaimDetail> details = new ArrayList(CollectionsKt.collectionSizeOrDefault(insuredPersons, 10));
            for (InsuredPerson insuredPerson : insuredPersons) {
                details.add(new ClaimDetail(insuredPerson));
            }
            return ClaimTravelDelayOccurrenceCreateRequest.copyWithDefaults(value, null, null, null, null, null, null, 
                    null, null, null, details, 511, null);
        }
        ClaimTravelDelayOccurrenceCreateRequest value2 = this.requestLiveData.getValue();
        Intrinsics.checkNotNull(value2);
        return value2;
    }

    /**
     * Unlike buildRequest, this iterates the selected-person list directly, so the list must be
     * non-null; an empty selection sends empty claim details.
     */
    public final void submitClaim() {
        ClaimTravelDelayOccurrenceCreateRequest value = this.requestLiveData.getValue();
        Intrinsics.checkNotNull(value);
        ClaimTravelDelayOccurrenceCreateRequest claimTravelDelayOccurrenceCreateRequest = value;
        Iterable iterable = (Iterable) getInsuredPersons().getValue();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object next : iterable) {
            arrayList.add(new ClaimDetail((InsuredPerson) next));
        }
        ClaimTravelDelayOccurrenceCreateRequest requestWithDetails = ClaimTravelDelayOccurrenceCreateRequest.copyWithDefaults(claimTravelDelayOccurrenceCreateRequest, null, null, null, null, null, null, null, null, null, (List) arrayList, 511, null);
        // The call runs on the IO scheduler and delivers results on the main thread, where
        // LiveData.setValue is allowed. loadingTransformer wraps the call, and addTo ties the
        // subscription to this view model.
        Disposable subscribe = getRepository().createClaim(requestWithDetails).subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).compose(loadingTransformer()).subscribe(
                response -> onClaimCreated(this, requestWithDetails, response),
                th -> onClaimError(this, th));
        Intrinsics.checkNotNullExpressionValue(subscribe, "claimService.createClaim\u2026ndling(it)\n            })");
        DisposableExtensionsKt.addTo(subscribe, this);
    }

    /**
     * Replaces only the request; the persons, documents and claim id are left untouched.
     */
    public final void setRequest(ClaimTravelDelayOccurrenceCreateRequest claimTravelDelayOccurrenceCreateRequest) {
        Intrinsics.checkNotNullParameter(claimTravelDelayOccurrenceCreateRequest, "request");
        this.requestLiveData.setValue(claimTravelDelayOccurrenceCreateRequest);
    }
}
