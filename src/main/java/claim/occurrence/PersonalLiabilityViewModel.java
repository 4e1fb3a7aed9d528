/*
 * Holds the state of one travel personal-liability occurrence: the request being edited, the
 * third-claimant list, documents grouped by passport document type, and an occurrence id. A draft
 * load gives a new random id, while a submitted occurrence keeps its own id and documents.
 * buildRequest and submit copy the stored request with a new claim detail, made from the current
 * claimant list and the first insured person held by PolicyDetailViewModel. submit sends that
 * request through the repository and publishes a TravelPersonalLiabilityOccurrence to the detail
 * state, or posts the error.
 */
package claim.occurrence;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.claim3.ClaimOccurrence;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.ClaimPersonalLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.LiabilitiesThirdClaimant;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import io.reactivex.rxjava3.disposables.Disposable;

import app.claim.document.DocumentItem;

import documenttype.PassportDocumentType;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import policy.viewmodel.PolicyDetailViewModel;

public final class PersonalLiabilityViewModel extends PolicyDetailViewModel {

    /**
     * Starts as an empty map, so submit finds a map even when no documents were ever set.
     */
    private final MutableLiveData<Map<PassportDocumentType, List<DocumentItem>>> documentsData = new MutableLiveData<>(MapsKt.emptyMap());
    /**
     * Observers get read-only LiveData views; only this class writes through the mutable fields.
     */
    private final LiveData<Map<PassportDocumentType, List<DocumentItem>>> documents = documentsData;

    private final MutableLiveData<ClaimPersonalLiabilityOccurrenceCreateRequest> request = new MutableLiveData<>();
    private final LiveData<ClaimPersonalLiabilityOccurrenceCreateRequest> requestLive = request;

    /**
     * Starts as an empty list; the load methods can later store null when a request has no claim
     * detail.
     */
    private final MutableLiveData<List<LiabilitiesThirdClaimant>> thirdClaimantsData = new MutableLiveData<>(CollectionsKt.emptyList());
    private final LiveData<List<LiabilitiesThirdClaimant>> thirdClaimants = thirdClaimantsData;

    /**
     * Null until a load method runs; submit then falls back to a new random UUID.
     */
    private String occurrenceId;

    public PersonalLiabilityViewModel(Application application) {
        super(application);
    }

    public LiveData<Map<PassportDocumentType, List<DocumentItem>>> getDocuments() {
        return documents;
    }

    public LiveData<ClaimPersonalLiabilityOccurrenceCreateRequest> getRequestLive() {
        return requestLive;
    }

    public LiveData<List<LiabilitiesThirdClaimant>> getThirdClaimants() {
        return thirdClaimants;
    }

    public void setDocuments(@NonNull Map<PassportDocumentType, ? extends List<? extends DocumentItem>> documents) {
        // The caller's map instance is stored itself and viewed as the non-wildcard type through a
        // cast.
        documentsData.setValue((Map<PassportDocumentType, List<DocumentItem>>) documents);
    }

    public void setRequest(@NonNull ClaimPersonalLiabilityOccurrenceCreateRequest request) {
        this.request.setValue(request);
    }

    /**
     * The first argument is the entry to replace, matched with equals. If no entry matches, for
     * example when it is null for a new claimant, the new entry is appended. For example, [A, B]
     * with (B, B2) gives [A, B2], and with (null, C) gives [A, B, C]. If no list is stored, the
     * list is set to empty.
     */
    public void upsertThirdClaimant(LiabilitiesThirdClaimant claimant, @NonNull LiabilitiesThirdClaimant thirdClaimant) {
        List<LiabilitiesThirdClaimant> claimants = thirdClaimantsData.getValue();
        List<LiabilitiesThirdClaimant> updated;
        if (claimants != null) {
            // Works on a copy, so the list that observers already hold is never changed and the
            // new list is a distinct object.
            updated = CollectionsKt.toMutableList(claimants);
            if (updated != null) {
                int index = CollectionsKt.indexOf(updated, claimant);
                if (index == -1) {
                    updated.add(thirdClaimant);
                } else {
                    updated.set(index, thirdClaimant);
                }
            } else {
                updated = CollectionsKt.emptyList();
            }
        } else {
            updated = CollectionsKt.emptyList();
        }
        thirdClaimantsData.setValue(updated);
    }

    /**
     * Removes the first entry equal to the argument from a copy. If no list is stored, null is
     * stored, which bindThirdClaimants shows as zero claimants.
     */
    public void removeThirdClaimant(@NonNull LiabilitiesThirdClaimant thirdClaimant) {
        List<LiabilitiesThirdClaimant> claimants = thirdClaimantsData.getValue();
        List<LiabilitiesThirdClaimant> updated;
        if (claimants != null && (updated = CollectionsKt.toMutableList(claimants)) != null) {
            updated.remove(updated.indexOf(thirdClaimant));
        } else {
            updated = null;
        }
        thirdClaimantsData.setValue(updated);
    }

    /**
     * Each draft load creates a new id. The insured persons are replaced only when the draft's
     * claim detail names one.
     */
    public void loadDraft(@NonNull ClaimPersonalLiabilityOccurrenceCreateRequest payload) {
        this.occurrenceId = UUID.randomUUID().toString();
        this.request.setValue(payload);
        thirdClaimantsData.setValue(payload.getClaimDetail() != null ? payload.getClaimDetail().getThirdClaimants() : null);
        if (payload.getClaimDetail() != null && payload.getClaimDetail().getInsuredPerson() != null) {
            getMutableInsuredPersons().setValue(CollectionsKt.listOf(payload.getClaimDetail().getInsuredPerson()));
        }
    }

    /**
     * Keeps the server-side occurrence id and the saved documents. When a claim detail exists, its
     * insured person must be non-null.
     */
    public void loadSubmitted(@NonNull ClaimOccurrence.TravelPersonalLiabilityOccurrence payload) {
        this.occurrenceId = payload.getOccurrenceId();
        this.request.setValue(payload.getRequest());
        thirdClaimantsData.setValue(payload.getRequest().getClaimDetail() != null
                ? payload.getRequest().getClaimDetail().getThirdClaimants() : null);
        if (payload.getRequest().getClaimDetail() != null) {
            getMutableInsuredPersons().setValue(CollectionsKt.listOf(
                    Objects.requireNonNull(payload.getRequest().getClaimDetail().getInsuredPerson())));
        }
        documentsData.setValue(payload.getDocuments());
    }

    @NonNull
    public ClaimPersonalLiabilityOccurrenceCreateRequest buildRequest() {
        final ClaimPersonalLiabilityOccurrenceCreateRequest baseRequest = request.getValue();
        if (baseRequest == null) {
            throw new NullPointerException();
        }
        List<InsuredPerson> insuredPersons = getInsuredPersons().getValue();
        final ClaimDetail claimDetail;
        if (insuredPersons == null) {
            claimDetail = null;
        } else if (!insuredPersons.isEmpty()) {
            claimDetail = new ClaimDetail(Objects.requireNonNull(thirdClaimantsData.getValue()), insuredPersons.get(0));
        } else {
            claimDetail = new ClaimDetail(Objects.requireNonNull(thirdClaimantsData.getValue()), null);
        }
        // Copy of the stored request with only the claim detail replaced
        return ClaimPersonalLiabilityOccurrenceCreateRequest.copy$default(baseRequest, null, null, null, null, claimDetail,
                null, null, null, 239, null);
    }

    /**
     * Builds the same copy as buildRequest, but has no empty-list branch: a stored insured-person
     * list must hold at least one person. With no stored request, requireNonNull below throws
     * before any network call.
     */
    public void submit() {
        final ClaimPersonalLiabilityOccurrenceCreateRequest baseRequest = request.getValue();
        final ClaimPersonalLiabilityOccurrenceCreateRequest actualRequest;
        if (baseRequest != null) {
            List<InsuredPerson> insuredPersons = getInsuredPersons().getValue();
            final ClaimDetail claimDetail;
            if (insuredPersons == null) {
                claimDetail = null;
            } else {
                claimDetail = new ClaimDetail(Objects.requireNonNull(thirdClaimantsData.getValue()), insuredPersons.get(0));
            }
            actualRequest = ClaimPersonalLiabilityOccurrenceCreateRequest.copy$default(baseRequest, null, null, null, null, claimDetail,
                    null, null, null, 239, null);
        } else {
            actualRequest = null;
        }

        PersonalLiabilityViewModel viewModel = this;
        // Results are observed on the Android main thread because LiveData.setValue must run
        // there. The subscription is registered with this view model through addTo.
        final Disposable result = getRepository().createPersonalLiabilityOccurrenceAlt(Objects.requireNonNull(actualRequest))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(response -> {
                    // A drafted or submitted occurrence keeps its id; otherwise a new one is
                    // generated.
                    String id = occurrenceId != null ? occurrenceId : UUID.randomUUID().toString();
                    // Publishes the request that was actually sent, along with the server's
                    // occurrence key and the current documents.
                    getMutableDetailState().setValue(new ClaimOccurrence.TravelPersonalLiabilityOccurrence(
                            id,
                            R.string.claim_travel_liability_title,
                            response.getOccurrenceKey(),
                            actualRequest,
                            Objects.requireNonNull(viewModel.documentsData.getValue())));
                }, throwable -> {
                    // Failures are handed to the base class error stream instead of throwing.
                    viewModel.postError(throwable);
                });
        DisposableExtensionsKt.addTo(result, this);
    }
}
