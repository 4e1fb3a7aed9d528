/*
 * Holds the baggage damage occurrence while its steps are filled in and turns it into a claim.
 * Damaged items are kept per claimant in a LinkedHashMap of display objects, each holding its
 * items keyed by an id, and every change sets that LiveData again. A saved draft enters through
 * initFromRequest and an added occurrence through restoreFromPayload. buildClaimRequest flattens
 * the map into the claim details of the step 1 request. submitClaim sends that request and posts
 * the resulting ClaimOccurrence as the detail state.
 */
package app.claim.baggagedamage;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage.ClaimOsiBaggageDamageOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.BaggageDamageItem;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.claim.document.DocumentItem;
import app.claim3.ClaimOccurrence;
import documenttype.ReceiptDocumentType;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import policy.viewmodel.PolicyDetailViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Overseas student baggage damage claim: the request from step 1, the damaged items of each
 * claimant in the order the claimants were added, and the receipts by document type.
 */
public final class BaggageDamageClaimViewModel extends PolicyDetailViewModel {
    private final MutableLiveData<ClaimOsiBaggageDamageOccurrenceCreateRequest> request = new MutableLiveData<>();
    /**
     * The LinkedHashMap keeps claimants in the order they first got an item. The add and remove
     * methods change this same map and set it again, which LiveData still passes to observers.
     */
    private final MutableLiveData<Map<InsuredPerson, OsiBaggageDamageClaimDetailDisplay>> claimants = new MutableLiveData<>(new LinkedHashMap<>());
    /**
     * Replaced whole by setDocuments and restoreFromPayload, and never changed in place.
     */
    private final MutableLiveData<Map<ReceiptDocumentType, List<DocumentItem>>> documents = new MutableLiveData<>(MapsKt.emptyMap());

    /** Id of the occurrence being edited; null for a new one until it is created. */
    private String occurrenceId;

    public BaggageDamageClaimViewModel(Application application) {
        super(application);
    }

    public final LiveData<ClaimOsiBaggageDamageOccurrenceCreateRequest> getRequest() {
        return request;
    }

    public final void setRequest(ClaimOsiBaggageDamageOccurrenceCreateRequest value) {
        Intrinsics.checkNotNullParameter(value, "request");
        request.setValue(value);
    }

    public final LiveData<Map<InsuredPerson, OsiBaggageDamageClaimDetailDisplay>> getClaimants() {
        return claimants;
    }

    public final LiveData<Map<ReceiptDocumentType, List<DocumentItem>>> getDocumentsLive() {
        return documents;
    }

    public final void setDocuments(Map<ReceiptDocumentType, ? extends List<? extends DocumentItem>> value) {
        Intrinsics.checkNotNullParameter(value, "documents");
        // The caller's map itself is stored, and the raw cast only widens its element types.
        documents.setValue((Map) value);
    }

    /** Adds the item, or replaces the person's item with the same id. */
    public final void addDamageItem(InsuredPerson person, String id, BaggageDamageItem item) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(item, "item");
        Map<InsuredPerson, OsiBaggageDamageClaimDetailDisplay> details = Objects.requireNonNull(claimants.getValue());
        OsiBaggageDamageClaimDetailDisplay detail = details.get(person);
        // The items are copied so the previous display object keeps its own map. Putting an id
        // that is already present replaces that item in place: with items a and b, adding a again
        // keeps the order a, b.
        Map<String, BaggageDamageItem> items = detail == null ? new LinkedHashMap<>() : new LinkedHashMap<>(detail.getBaggageDamageItems());
        items.put(id, item);
        // Putting an existing person back keeps that person's position in the map.
        details.put(person, new OsiBaggageDamageClaimDetailDisplay(person, items));
        claimants.setValue(details);
    }

    /** A person whose last item is removed stays in the map with no items. */
    public final void removeDamageItem(InsuredPerson person, String id) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(id, "id");
        Map<InsuredPerson, OsiBaggageDamageClaimDetailDisplay> details = Objects.requireNonNull(claimants.getValue());
        OsiBaggageDamageClaimDetailDisplay detail = details.get(person);
        // An unknown person changes nothing, but observers are still notified.
        if (detail != null) {
            Map<String, BaggageDamageItem> items = new LinkedHashMap<>(detail.getBaggageDamageItems());
            items.remove(id);
            details.put(person, new OsiBaggageDamageClaimDetailDisplay(person, items));
        }
        claimants.setValue(details);
    }

    /** The step 1 request with one claim detail per claimant, in claimant order. */
    public final ClaimOsiBaggageDamageOccurrenceCreateRequest buildClaimRequest() {
        ClaimOsiBaggageDamageOccurrenceCreateRequest current = Objects.requireNonNull(request.getValue());
        Map<InsuredPerson, OsiBaggageDamageClaimDetailDisplay> details = Objects.requireNonNull(claimants.getValue());
        List<ClaimDetail> claimDetails = new ArrayList<>(details.size());
        // A claimant left with no items still yields a ClaimDetail with an empty list.
        for (OsiBaggageDamageClaimDetailDisplay detail : details.values()) {
            claimDetails.add(new ClaimDetail(new ArrayList<>(detail.getBaggageDamageItems().values()), detail.getClaimant()));
        }
        // Only the claim details change, and the other fields of the step 1 request are passed
        // back unchanged.
        return current.copy(current.getAirlineReport(), claimDetails, current.getCoveredByOtherInsurance(),
                current.getDescription(), current.getOccurDateTime(), current.getPlace(), current.getPoliceReport());
    }

    /** Loads a saved draft; every item gets a fresh id. */
    public final void initFromRequest(ClaimOsiBaggageDamageOccurrenceCreateRequest draft) {
        Intrinsics.checkNotNullParameter(draft, "request");
        // The draft gets a new random occurrence id, which submitClaim then uses. Items are added
        // to any claimants already held, and nothing is cleared first.
        occurrenceId = UUID.randomUUID().toString();
        request.setValue(draft);
        for (ClaimDetail detail : draft.getClaimDetails()) {
            for (BaggageDamageItem item : detail.getBaggageDamageItems()) {
                addDamageItem(detail.getClaimant(), UUID.randomUUID().toString(), item);
            }
        }
    }

    /** Reopens an occurrence already added to the claim. */
    public final void restoreFromPayload(ClaimOccurrence.OverseasStudentBaggageDamageOccurrence payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        occurrenceId = payload.getOccurrenceId();
        request.setValue(payload.getRequest());
        // The selected claimants follow the key order of the payload's map.
        getSelectedClaimants().setValue(new ArrayList<>(payload.getClaimDetails().keySet()));
        // A copy, so later add and remove calls change this map and not the payload's.
        claimants.setValue(new LinkedHashMap<>(payload.getClaimDetails()));
        documents.setValue(payload.getDocuments());
    }

    /** Sends the occurrence; on success the built occurrence is posted as the detail state. */
    public final void submitClaim() {
        // Built once, so the request sent is the same object stored in the posted occurrence.
        ClaimOsiBaggageDamageOccurrenceCreateRequest submitted = buildClaimRequest();
        Disposable disposable = getClaimService().createClaim(submitted)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(response -> {
                    // An occurrence never given an id by initFromRequest or restoreFromPayload
                    // gets a random one here.
                    String id = occurrenceId != null ? occurrenceId : UUID.randomUUID().toString();
                    getMutableDetailState().setValue(new ClaimOccurrence.OverseasStudentBaggageDamageOccurrence(id,
                            R.string.overseas_student_claim_occurrence_baggage_doc_title, response.getOccurrenceKey(), submitted,
                            Objects.requireNonNull(documents.getValue()), Objects.requireNonNull(claimants.getValue())));
                }, this::postError);
        DisposableExtensionsKt.addTo(disposable, this);
    }
}
