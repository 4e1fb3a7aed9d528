/*
 * Holds one domestic helper infidelity claim across the dialog's steps and sends it to the claim
 * service. The request, the draft claim detail (with its household item and phone call maps) and
 * the documents map each live in a private MutableLiveData, exposed read-only. restore fills all
 * three from an existing occurrence. submit merges the draft and the policy's helper data into a
 * copy of the request, sends it, and on success publishes a new occurrence through the inherited
 * detail state. Submitting needs a request and a policy detail loaded as DomesticHelperDetail2.
 */
package claim.infidelity.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.DomesticHelper;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.HouseholdContentLossItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.IDDPhoneCall;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.infidelity.InfidelityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.DomesticHelperDetail;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import documenttype.IdentityDocumentType;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimOccurrence;
import app.claim.document.DocumentItem;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import policy.viewmodel.PolicyDetailViewModel;

public final class InfidelityViewModel extends PolicyDetailViewModel {
    private final MutableLiveData<InfidelityOccurrenceCreateRequest> request = new MutableLiveData<>();
    private final LiveData<InfidelityOccurrenceCreateRequest> requestLiveData = request;

    /**
     * Starts with an empty display, so put and remove work before any restore. Mask 7 (binary 111)
     * makes all three constructor values take their defaults.
     */
    private final MutableLiveData<InfidelityClaimDetailDisplay> draft = new MutableLiveData<InfidelityClaimDetailDisplay>(new InfidelityClaimDetailDisplay(null, null, null, 7, null));
    private final LiveData<InfidelityClaimDetailDisplay> draftLiveData = draft;

    /**
     * Starts as an empty map, so the document step can flatten it before any documents are set.
     */
    private final MutableLiveData<Map<IdentityDocumentType, List<DocumentItem>>> documentsData = new MutableLiveData<Map<IdentityDocumentType, List<DocumentItem>>>(MapsKt.emptyMap());
    private final LiveData<Map<IdentityDocumentType, List<DocumentItem>>> documentsLiveData = documentsData;

    /**
     * Occurrence id kept from restore and null for a new claim, in which case a successful submit
     * assigns a random UUID.
     */
    private String claimId;

    public InfidelityViewModel(@NonNull Application application) {
        super(application);
    }

    public final LiveData<InfidelityClaimDetailDisplay> getDraft() {
        return draftLiveData;
    }

    @NonNull
    public final InsuredPerson getInsuredPerson() {
        // Casts the policy detail to DomesticHelperDetail2 and takes the first insured person;
        // this throws if the detail has another type or the list is empty.
        return CollectionsKt.first(((ClaimFlowState.DomesticHelperDetail2) getMutablePolicyDetail().getValue()).getDetail().getInsuredPersons());
    }

    public final LiveData<Map<IdentityDocumentType, List<DocumentItem>>> getDocuments() {
        return documentsLiveData;
    }

    public final LiveData<InfidelityOccurrenceCreateRequest> getRequest() {
        return requestLiveData;
    }

    public final void setRequest(@NonNull InfidelityOccurrenceCreateRequest request) {
        this.request.setValue(request);
    }

    public final void setDocuments(@NonNull Map<IdentityDocumentType, ? extends List<? extends DocumentItem>> documents) {
        // The raw cast lets the wider wildcard map be stored under the LiveData's exact type.
        documentsData.setValue((Map) documents);
    }

    /**
     * Mutates the draft's map in place, then sets the same object again so observers hear about
     * the change; a null draft stays null.
     */
    public final void putHouseholdItem(@NonNull String id, @NonNull HouseholdContentLossItem item) {
        InfidelityClaimDetailDisplay current = draft.getValue();
        if (current != null) {
            current.getLossHouseholdItems().put(id, item);
        } else {
            current = null;
        }
        draft.setValue(current);
    }

    public final void removeHouseholdItem(@NonNull String id) {
        InfidelityClaimDetailDisplay current = draft.getValue();
        if (current != null) {
            current.getLossHouseholdItems().remove(id);
        } else {
            current = null;
        }
        draft.setValue(current);
    }

    public final void putPhoneCall(@NonNull String id, @NonNull IDDPhoneCall item) {
        InfidelityClaimDetailDisplay current = draft.getValue();
        if (current != null) {
            current.getUnauthorizedUseIdd().put(id, item);
        } else {
            current = null;
        }
        draft.setValue(current);
    }

    public final void removePhoneCall(@NonNull String id) {
        InfidelityClaimDetailDisplay current = draft.getValue();
        if (current != null) {
            current.getUnauthorizedUseIdd().remove(id);
        } else {
            current = null;
        }
        draft.setValue(current);
    }

    /**
     * Unlike the per-item setters, replaces all three values wholesale and keeps the id, so the
     * occurrence built after submit reuses it.
     */
    public final void restore(@NonNull ClaimOccurrence.DomesticHelperInfidelityOccurrence payload) {
        claimId = payload.getOccurrenceId();
        request.setValue(payload.getRequest());
        documentsData.setValue(payload.getDocuments());
        draft.setValue(payload.getClaimDetails());
    }

    public final void submit() {
        DomesticHelperDetail detail = ((ClaimFlowState.DomesticHelperDetail2) getMutablePolicyDetail().getValue()).getDetail();
        InfidelityOccurrenceCreateRequest current = request.getValue();
        ClaimDetail[] details = new ClaimDetail[1];
        InfidelityClaimDetailDisplay display = draft.getValue();
        // first throws if the policy has no insured persons.
        display.setClaimant(CollectionsKt.first(detail.getInsuredPersons()));
        details[0] = display.toClaimDetail();
        // Mask 246 is binary 11110110, with bits 0 and 3 clear. Only the first parameter (the
        // domestic helper) and the fourth (the claim details) are replaced; the rest keep the
        // current request's values.
        InfidelityOccurrenceCreateRequest updated = InfidelityOccurrenceCreateRequest.copy$default(
                current,
                DomesticHelper.copy$default(
                        request.getValue().getDomesticHelper(),
                        detail.getDomesticHelper().getDateOfBirth(),
                        detail.getDomesticHelper().getNameEn() != null ? detail.getDomesticHelper().getNameEn() : detail.getDomesticHelper().getName(),
                        detail.getDomesticHelper().getIdNumber(),
                        detail.getDomesticHelper().getNationality(),
                        detail.getDomesticHelper().getName(),
                        null,
                        0,
                        null,
                        null,
                        480,
                        null
                ),
                false,
                null,
                CollectionsKt.arrayListOf(
                        details
                ),
                null,
                null,
                null,
                null,
                246,
                null
        );
        // Results are observed on the Android main thread, so the callbacks can call setValue; the
        // subscription is registered with this view model through addTo.
        DisposableExtensionsKt.addTo(getClaimService().createClaim(updated).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(it -> onCreateClaimSuccess(this, updated, it), it -> onCreateClaimError(this, it)), this);
    }

    /**
     * Builds the occurrence from the request actually sent plus the current documents and draft,
     * using the server's occurrence key, and publishes it for the fragment's detail-state
     * observer.
     */
    private static final void onCreateClaimSuccess(InfidelityViewModel viewModel, InfidelityOccurrenceCreateRequest $request, ClaimOccurrenceCreateResponse result) {
        String occurrenceId = viewModel.claimId;
        if (occurrenceId == null) {
            occurrenceId = UUID.randomUUID().toString();
        }
        viewModel.getMutableDetailState().setValue(
                new ClaimOccurrence.DomesticHelperInfidelityOccurrence(
                        occurrenceId,
                        R.string.claim_domestic_helper_infidelity_title,
                        result.getOccurrenceKey(),
                        $request,
                        viewModel.documentsData.getValue(),
                        viewModel.draft.getValue()
                )
        );
    }

    /**
     * Forwards the failure to the inherited postError, which feeds the error messages the fragment
     * shows.
     */
    private static final void onCreateClaimError(InfidelityViewModel viewModel, Throwable it) {
        viewModel.postError(it);
    }
}
