/*
 * Holds the hospital claim's state across all three steps: the documents grouped by type, the
 * request, and a detail display whose expense map is edited in place. Each is exposed as read-only
 * LiveData backed by a private MutableLiveData. submitClaim merges the detail and the loaded
 * policy's helper data into a copy of the request and sends it through the repository. On success
 * it posts a HospitalOccurrence into the inherited detail state, and any failure goes to
 * postError.
 */
package claim.hospital;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.DomesticHelper;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital.HospitalExpense;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.hospital.HospitalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.DomesticHelperDetail;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.claim3.ClaimOccurrence;
import app.claim3.ClaimFlowState;
import app.claim.document.DocumentItem;
import documenttype.ClaimDocumentType;

import org.threeten.bp.LocalDate;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import io.reactivex.rxjava3.disposables.Disposable;

import policy.viewmodel.PolicyDetailViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Extends the policy-detail view model, so requestPolicyDetail, getPolicyDetail, getRepository,
 * loadingTransformer and the detail state all come from the superclass.
 */
public final class HospitalClaimViewModel extends PolicyDetailViewModel {
    private final LiveData<Map<ClaimDocumentType, List<DocumentItem>>> documents;
    private final LiveData<HospitalClaimDetailDisplay> detailHolder;
    /**
     * Set only by loadDraft. When present, it becomes the id of the occurrence built after a
     * successful submit, so the flow can replace the draft's entry instead of adding a new one.
     */
    private String draftId;
    private final MutableLiveData<Map<ClaimDocumentType, List<DocumentItem>>> mutableDocuments;
    private final MutableLiveData<HospitalClaimDetailDisplay> mutableDetailHolder;
    private final MutableLiveData<HospitalOccurrenceCreateRequest> mutableRequest;
    private final LiveData<HospitalOccurrenceCreateRequest> request;

    public HospitalClaimViewModel(Application application) {
        super(application);
        // Starts as an empty map rather than null, so readers such as onSubmitClick can assume a
        // value.
        this.mutableDocuments = new MutableLiveData<>(MapsKt.emptyMap());
        this.documents = this.mutableDocuments;
        this.mutableRequest = new MutableLiveData<>();
        this.request = this.mutableRequest;
        // Starts with a default display (mask 3 defaults both arguments), so putExpense and the
        // expense list have a map to work on from the start.
        this.mutableDetailHolder = new MutableLiveData<>(new HospitalClaimDetailDisplay(null, null, 3, null));
        this.detailHolder = this.mutableDetailHolder;
    }

    public final LiveData<HospitalClaimDetailDisplay> getDetailHolder() {
        return this.detailHolder;
    }

    /**
     * Writes into the display's expense map and then sets the same object again. The map itself
     * does not notify observers, so without setValue the expense list would not refresh. An
     * existing key is replaced.
     */
    public final void putExpense(String str, HospitalExpense hospitalExpense) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hospitalExpense, "hospitalExpenseItem");
        MutableLiveData<HospitalClaimDetailDisplay> holderData = this.mutableDetailHolder;
        HospitalClaimDetailDisplay display = holderData.getValue();
        if (display != null) {
            display.getHospitalExpenses().put(str, hospitalExpense);
        } else {
            display = null;
        }
        holderData.setValue(display);
    }

    /**
     * Notifies observers even when the id was not in the map.
     */
    public final void removeExpense(String id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        MutableLiveData<HospitalClaimDetailDisplay> holderData = this.mutableDetailHolder;
        HospitalClaimDetailDisplay display = holderData.getValue();
        if (display != null) {
            display.getHospitalExpenses().remove(id);
        } else {
            display = null;
        }
        holderData.setValue(display);
    }

    /**
     * Assumes the policy detail is a DomesticHelperPolicy; any other type fails the cast. It takes
     * the first insured person and throws if that list is empty.
     */
    public final InsuredPerson getInsuredPerson() {
        Object policyDetail = getPolicyDetail().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(policyDetail);
        return CollectionsKt.first(((ClaimFlowState.DomesticHelperPolicy) policyDetail).getDetail().getInsuredPersons());
    }

    public final LiveData<Map<ClaimDocumentType, List<DocumentItem>>> getDocuments() {
        return this.documents;
    }

    public final LiveData<HospitalOccurrenceCreateRequest> getRequest() {
        return this.request;
    }

    public final void setDocuments(final Map<ClaimDocumentType, ? extends List<? extends DocumentItem>> map) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "documents");
        this.mutableDocuments.setValue((Map) map);
    }

    /**
     * Replaces request, detail display and documents with the draft's values and remembers its id
     * for onClaimCreated.
     */
    public final void loadDraft(final ClaimOccurrence.HospitalOccurrence hospitalOccurrence) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hospitalOccurrence, "payload");
        this.draftId = hospitalOccurrence.getOccurrenceId();
        this.mutableDetailHolder.setValue(hospitalOccurrence.getClaimDetails());
        this.mutableRequest.setValue(hospitalOccurrence.getRequest());
        this.mutableDocuments.setValue(hospitalOccurrence.getDocuments());
    }

    /**
     * Requires a loaded DomesticHelperPolicy, a set request and a detail display; if any of these
     * is null, it throws before anything is sent.
     */
    public final void submitClaim() {
        Object policyDetail = getPolicyDetail().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(policyDetail);
        final DomesticHelperDetail domesticHelperDetail = ((ClaimFlowState.DomesticHelperPolicy) policyDetail).getDetail();
        Object currentRequest = this.mutableRequest.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(currentRequest);
        HospitalOccurrenceCreateRequest hospitalOccurrenceCreateRequest = (HospitalOccurrenceCreateRequest) currentRequest;
        ClaimDetail[] claimDetailArr = new ClaimDetail[1];
        Object currentDetail = this.mutableDetailHolder.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(currentDetail);
        HospitalClaimDetailDisplay detailDisplay = (HospitalClaimDetailDisplay) currentDetail;
        // The same first insured person that getInsuredPerson returns is written into the display,
        // mutating the object held in mutableDetailHolder.
        detailDisplay.setInsuredPerson(CollectionsKt.first(domesticHelperDetail.getInsuredPersons()));
        claimDetailArr[0] = detailDisplay.toClaimDetail();
        ArrayList claimDetails = CollectionsKt.arrayListOf(claimDetailArr);
        Object latestRequest = this.mutableRequest.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(latestRequest);
        DomesticHelper domesticHelper = ((HospitalOccurrenceCreateRequest) latestRequest).getDomesticHelper();
        LocalDate dateOfBirth = domesticHelperDetail.getDomesticHelper().getDateOfBirth();
        String preferredName = domesticHelperDetail.getDomesticHelper().getPreferredName();
        // The preferred name is used when present. Otherwise the plain name fills that field,
        // while the name field always gets the plain name.
        String displayName = preferredName == null ? domesticHelperDetail.getDomesticHelper().getName() : preferredName;
        String name = domesticHelperDetail.getDomesticHelper().getName();
        // Mask 222 is binary 11011110, so only fields 0 (claimDetails) and 5 (domestic helper) are
        // replaced. In the helper, mask 488 keeps the nationality and fields 5 to 8 and replaces the other four.
        final HospitalOccurrenceCreateRequest updatedRequest = HospitalOccurrenceCreateRequest.copy$default(hospitalOccurrenceCreateRequest, claimDetails, null, null, null, null,
                DomesticHelper.copy$default(domesticHelper, dateOfBirth, displayName, domesticHelperDetail.getDomesticHelper().getIdNumber(), null, name, null, 0, null, null, 488, null),
                null, null, 222, null);
        // observeOn the main thread is needed because the callbacks call setValue on LiveData.
        // loadingTransformer drives the loading value the fragment observes.
        Disposable disposable = getRepository().createClaim(updatedRequest).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).compose(loadingTransformer()).subscribe(response -> onClaimCreated(this, updatedRequest, response), e -> onClaimError(this, e));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, "claimService.createClaim\u2026ndling(it)\n            })");
        // Registers the subscription with this view model.
        DisposableExtensionsKt.addTo(disposable, this);
    }

    public final void setRequest(final HospitalOccurrenceCreateRequest hospitalOccurrenceCreateRequest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hospitalOccurrenceCreateRequest, "request");
        this.mutableRequest.setValue(hospitalOccurrenceCreateRequest);
    }

    /**
     * Builds the occurrence from the request that was actually sent, plus the current documents
     * and display. The id is draftId when a draft was loaded, otherwise a new random UUID.
     */
    private static final void onClaimCreated(HospitalClaimViewModel hospitalClaimViewModel, HospitalOccurrenceCreateRequest hospitalOccurrenceCreateRequest, ClaimOccurrenceCreateResponse claimOccurrenceCreateResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hospitalClaimViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hospitalOccurrenceCreateRequest, "$request");
        MutableLiveData<ClaimOccurrence> detailState = hospitalClaimViewModel.getMutableDetailState();
        String str = hospitalClaimViewModel.draftId;
        if (str == null) {
            str = UUID.randomUUID().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "randomUUID().toString()");
        }
        String occurrenceKey = claimOccurrenceCreateResponse.getOccurrenceKey();
        Object currentDocuments = hospitalClaimViewModel.mutableDocuments.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(currentDocuments);
        Map map = (Map) currentDocuments;
        Object currentDetail = hospitalClaimViewModel.mutableDetailHolder.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(currentDetail);
        detailState.setValue(new ClaimOccurrence.HospitalOccurrence(str, R.string.hospital_occrrence, occurrenceKey, hospitalOccurrenceCreateRequest, map, (HospitalClaimDetailDisplay) currentDetail));
    }

    /**
     * Hands the failure to the superclass's error handling.
     */
    private static final void onClaimError(HospitalClaimViewModel hospitalClaimViewModel, Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hospitalClaimViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(th, "it");
        hospitalClaimViewModel.postError(th);
    }
}
