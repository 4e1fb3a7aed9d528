/*
 * Holds the state of the liability claim form: the create request, the third-party claimants and
 * the uploaded documents grouped by EmploymentDocumentType, each kept in a MutableLiveData and
 * exposed read-only. loadPayload fills all of these from an existing occurrence, while setRequest,
 * setDocuments and the claimant methods change them one at a time. submitClaim merges the request
 * with the helper's identity from the policy detail loaded through the base class and sends it
 * through the claim service. On success it publishes a DomesticHelperLiabilityOccurrence on the
 * detail state, and on failure it passes the error to postError.
 */
package app.claim.helper;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimOccurrence;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.DomesticHelper;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty.HelperLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.liabilty.ThirdClaimant;
import com.pelmero.hlinsurance.domain.policy.detail.DomesticHelperDetail;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import io.reactivex.rxjava3.disposables.Disposable;

import app.claim.document.DocumentItem;

import documenttype.EmploymentDocumentType;

import kotlin.jvm.internal.Intrinsics;

import policy.viewmodel.PolicyDetailViewModel;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class HelperLiabilityViewModel extends PolicyDetailViewModel {
    private final LiveData<Map<EmploymentDocumentType, List<DocumentItem>>> documents;
    /**
     * Starts as an empty map, so onSubmit and onClaimCreated find a value even when no document
     * was added.
     */
    private final MutableLiveData<Map<EmploymentDocumentType, List<DocumentItem>>> mutableDocuments = new MutableLiveData<>(MapsKt.emptyMap());
    /**
     * Has no value until loadPayload or setRequest runs; submitClaim requires it to be set.
     */
    private final MutableLiveData<HelperLiabilityOccurrenceCreateRequest> mutableRequest = new MutableLiveData<>();
    private final MutableLiveData<List<ThirdClaimant>> mutableThirdClaimants = new MutableLiveData<>(CollectionsKt.emptyList());
    /**
     * Set only by loadPayload; null means a new claim, for which onClaimCreated makes a fresh id.
     */
    private String occurrenceId;
    private final LiveData<HelperLiabilityOccurrenceCreateRequest> request;
    private final LiveData<List<ThirdClaimant>> thirdClaimants;

    public HelperLiabilityViewModel(Application application) {
        super(application);
        MutableLiveData<Map<EmploymentDocumentType, List<DocumentItem>>> mutableLiveData = this.mutableDocuments;
        // The public LiveData fields are the same objects as the mutable ones, so observers of
        // getRequest, getDocuments and getThirdClaimants see every setValue.
        this.documents = mutableLiveData;
        MutableLiveData<HelperLiabilityOccurrenceCreateRequest> mutableLiveData2 = this.mutableRequest;
        this.request = mutableLiveData2;
        MutableLiveData<List<ThirdClaimant>> mutableLiveData3 = this.mutableThirdClaimants;
        this.thirdClaimants = mutableLiveData3;
    }

    /**
     * Builds the occurrence from the sent request, which includes the overwritten helper fields,
     * the server's occurrence key and the documents held at that moment.
     */
    private static final void onClaimCreated(HelperLiabilityViewModel helperLiabilityViewModel, HelperLiabilityOccurrenceCreateRequest helperLiabilityOccurrenceCreateRequest, ClaimOccurrenceCreateResponse claimOccurrenceCreateResponse) {
        Intrinsics.checkNotNullParameter(helperLiabilityViewModel, "this$0");
        Intrinsics.checkNotNullParameter(helperLiabilityOccurrenceCreateRequest, "$request");
        MutableLiveData<ClaimOccurrence> mutableDetailState = helperLiabilityViewModel.getMutableDetailState();
        String str = helperLiabilityViewModel.occurrenceId;
        // An edited claim keeps its loaded id, while a new claim gets a random UUID.
        if (str == null) {
            str = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(str, "randomUUID().toString()");
        }
        String claimId = claimOccurrenceCreateResponse.getOccurrenceKey();
        Map map = (Map) helperLiabilityViewModel.mutableDocuments.getValue();
        Intrinsics.checkNotNull(map);
        mutableDetailState.setValue(new ClaimOccurrence.DomesticHelperLiabilityOccurrence(str, R.string.claim_travel_liability_title, claimId, helperLiabilityOccurrenceCreateRequest, map));
    }

    /**
     * Passes the failure to the base class's postError.
     */
    private static final void onClaimError(HelperLiabilityViewModel helperLiabilityViewModel, Throwable th2) {
        Intrinsics.checkNotNullParameter(helperLiabilityViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(th2, "it");
        helperLiabilityViewModel.postError(th2);
    }

    /**
     * Works on a copy and sets the new list, so the previous LiveData value is never changed in
     * place. A claimant found by equals is replaced at its position, and a claimant not found,
     * including null, leads to an append: [a, b] with (b, c) gives [a, c], and with (null, c)
     * gives [a, b, c].
     */
    public final void replaceThirdClaimant(ThirdClaimant claimant, ThirdClaimant thirdClaimant) {
        Intrinsics.checkNotNullParameter(thirdClaimant, "thirdClaimant");
        MutableLiveData<List<ThirdClaimant>> mutableLiveData = this.mutableThirdClaimants;
        List list = (List) mutableLiveData.getValue();
        List list2 = null;
        if (list != null) {
            List<ThirdClaimant> mutableList = CollectionsKt.toMutableList(list);
            if (mutableList != null) {
                int index = CollectionsKt.indexOf(mutableList, claimant);
                if (index == -1) {
                    mutableList.add(thirdClaimant);
                } else {
                    mutableList.set(index, thirdClaimant);
                }
                list2 = mutableList;
            }
            if (list2 == null) {
                list2 = CollectionsKt.emptyList();
            }
        } else {
            // With no current list, the new claimant is not added and the value becomes an empty
            // list.
            list2 = CollectionsKt.emptyList();
        }
        mutableLiveData.setValue(list2);
    }

    public final InsuredPerson getInsuredPerson() {
        // Needs the policy detail to be loaded as a DomesticHelperPolicy; CollectionsKt.first
        // throws NoSuchElementException when the insured person list is empty.
        return CollectionsKt.first(((ClaimFlowState.DomesticHelperPolicy) getMutablePolicyDetail().getValue()).getDetail().getInsuredPersons());
    }

    public final LiveData<Map<EmploymentDocumentType, List<DocumentItem>>> getDocuments() {
        return this.documents;
    }

    public final LiveData<HelperLiabilityOccurrenceCreateRequest> getRequest() {
        return this.request;
    }

    public final LiveData<List<ThirdClaimant>> getThirdClaimants() {
        return this.thirdClaimants;
    }

    /**
     * Removes only the first entry equal to the argument from a copy, so later duplicates stay; a
     * null list stays null.
     */
    public final void removeThirdClaimant(ThirdClaimant thirdClaimant) {
        Intrinsics.checkNotNullParameter(thirdClaimant, "thirdClaimant");
        MutableLiveData<List<ThirdClaimant>> mutableLiveData = this.mutableThirdClaimants;
        List list = (List) mutableLiveData.getValue();
        List list2 = null;
        if (list != null) {
            List<ThirdClaimant> mutableList = CollectionsKt.toMutableList(list);
            if (mutableList != null) {
                mutableList.remove(mutableList.indexOf(thirdClaimant));
            } else {
                mutableList = null;
            }
            list2 = mutableList;
        }
        mutableLiveData.setValue(list2);
    }

    public final void setDocuments(Map<EmploymentDocumentType, ? extends List<? extends DocumentItem>> map) {
        Intrinsics.checkNotNullParameter(map, "documents");
        // Replaces the whole map rather than merging with the current documents.
        this.mutableDocuments.setValue((Map) map);
    }

    public final void loadPayload(ClaimOccurrence.DomesticHelperLiabilityOccurrence domesticHelperLiabilityOccurrence) {
        Intrinsics.checkNotNullParameter(domesticHelperLiabilityOccurrence, "payload");
        // The id is kept so that onClaimCreated reuses it instead of generating a new one.
        this.occurrenceId = domesticHelperLiabilityOccurrence.getOccurrenceId();
        this.mutableRequest.setValue(domesticHelperLiabilityOccurrence.getRequest());
        // Claimants come from the first claim detail only; get(0) throws IndexOutOfBoundsException
        // if the request has no claim details.
        this.mutableThirdClaimants.setValue(domesticHelperLiabilityOccurrence.getRequest().getClaimDetails().get(0).getLiabilitiesItems());
        this.mutableDocuments.setValue(domesticHelperLiabilityOccurrence.getDocuments());
    }

    public final void setRequest(HelperLiabilityOccurrenceCreateRequest helperLiabilityOccurrenceCreateRequest) {
        Intrinsics.checkNotNullParameter(helperLiabilityOccurrenceCreateRequest, "request");
        // Used by the fragment to restore a saved draft into the form.
        this.mutableRequest.setValue(helperLiabilityOccurrenceCreateRequest);
    }

    public final void submitClaim() {
        // Requires the policy detail from requestPolicyDetail to be loaded as a
        // DomesticHelperPolicy before submitting.
        DomesticHelperDetail detail = ((ClaimFlowState.DomesticHelperPolicy) getMutablePolicyDetail().getValue()).getDetail();
        Object requestValue = this.mutableRequest.getValue();
        Intrinsics.checkNotNull(requestValue);
        HelperLiabilityOccurrenceCreateRequest helperLiabilityOccurrenceCreateRequest = (HelperLiabilityOccurrenceCreateRequest) requestValue;
        Object helperValue = this.mutableRequest.getValue();
        Intrinsics.checkNotNull(helperValue);
        DomesticHelper helper = ((HelperLiabilityOccurrenceCreateRequest) helperValue).getDomesticHelper();
        String name = detail.getDomesticHelper().getName();
        org.threeten.bp.LocalDate dateOfBirth = detail.getDomesticHelper().getDateOfBirth();
        String nationality = detail.getDomesticHelper().getNationality();
        String passportNo = detail.getDomesticHelper().getPassportNo();
        // Helper identity fields are overwritten from the policy record. When there is no passport
        // number, the ID number stands in for it. The masks 496 and 1022 keep every field that is
        // not passed in from the source objects.
        HelperLiabilityOccurrenceCreateRequest request = HelperLiabilityOccurrenceCreateRequest.copy$default(helperLiabilityOccurrenceCreateRequest, DomesticHelper.copy$default(helper, dateOfBirth, name, passportNo == null ? detail.getDomesticHelper().getIdNumber() : passportNo, nationality, null, null, 0, null, null, 496, null), false, null, null, null, null, null, null, null, null, 1022, null);
        // Results are observed on the scheduler from io.reactivex.rxjava3.android.schedulers.AndroidSchedulers, with loading state applied. Errors go
        // to postError, and the subscription is tied to this view model's lifetime.
        Disposable subscribe = getClaimService().createClaim(request).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).compose(loadingTransformer()).subscribe(response -> onClaimCreated(this, request, response), e -> onClaimError(this, e));
        Intrinsics.checkNotNullExpressionValue(subscribe, "claimService.createClaim\u2026ndling(it)\n            })");
        DisposableExtensionsKt.addTo(subscribe, this);
    }
}
