/*
 * Keeps the draft of one repatriation claim occurrence in three LiveData pairs (request, expense
 * display, attached documents). Each pair is a mutable holder exposed to the UI through a
 * read-only alias of the same object. The UI fills them through setRequest, setDocuments and the
 * add and remove expense methods, or all at once through loadPayload when an existing occurrence
 * is reopened. submitRequest merges the policy's domestic helper data and the expense display into
 * a copy of the request and sends it through the claim service. On success it publishes a
 * RepatriationOccurrence on the inherited detail state; failures go to postError.
 */
package midavan;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.DomesticHelper;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.DomesticHelperReplacementExpense;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.RepatriationExpense;
import com.pelmero.hlinsurance.domain.claim.occurrence.domestic.helper.midavan.RepatriationOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.DomesticHelperDetail;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimOccurrence;

import app.claim.document.DocumentItem;

import documenttype.ClaimEvidenceDocumentType;

import policy.viewmodel.PolicyDetailViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds the draft request, the expense maps keyed by id and the attached documents for one
 * midavan claim, and builds and submits the final create request.
 */
public final class RepatriationViewModel extends PolicyDetailViewModel {
    /**
     * Null until loadPayload copies an existing occurrence's id; while it is null, each successful
     * submit gets a newly generated random id instead.
     */
    private String occurrenceId;
    /**
     * Attached documents grouped by evidence type; starts as an empty map and is replaced whole by
     * setDocuments or loadPayload, never edited entry by entry here.
     */
    private final MutableLiveData<Map<ClaimEvidenceDocumentType, List<DocumentItem>>> documentsState;
    /**
     * Read-only alias: the constructor assigns the same instance as documentsState, so observers
     * of this see every value set on the mutable one.
     */
    private final LiveData<Map<ClaimEvidenceDocumentType, List<DocumentItem>>> documents;
    /**
     * Has no value until setRequest or loadPayload runs; submitRequest reads it and throws a
     * NullPointerException if it is still empty.
     */
    private final MutableLiveData<RepatriationOccurrenceCreateRequest> requestState;
    private final LiveData<RepatriationOccurrenceCreateRequest> request;
    /**
     * The display object is shared by reference: the add and remove methods, submitRequest (which
     * sets the claimant on it) and onCreateSuccess all work on the object held here.
     */
    private final MutableLiveData<RepatriationAndReplacementClaimDetailDisplay> expensesState;
    private final LiveData<RepatriationAndReplacementClaimDetailDisplay> expenses;

    /**
     * The local id is kept when editing and otherwise freshly generated; the server's occurrence
     * id is stored beside it, not in its place.
     */
    private static void onCreateSuccess(RepatriationViewModel viewModel, RepatriationOccurrenceCreateRequest request, ClaimOccurrenceCreateResponse response) {
        // Runs on the main thread because submitRequest observes the result there, which is what
        // allows setValue here. Documents and expenses are read when the response arrives, so
        // edits made while the call was in flight are included. The request is the merged copy
        // that was actually sent.
        MutableLiveData<ClaimOccurrence> detailState = viewModel.getMutableDetailState();
        String id = viewModel.occurrenceId;
        if (id == null) {
            id = UUID.randomUUID().toString();
        }

        String createdOccurrenceId = response.getOccurrenceKey();
        Map<ClaimEvidenceDocumentType, List<DocumentItem>> documents = viewModel.documentsState.getValue();
        RepatriationAndReplacementClaimDetailDisplay expenses = viewModel.expensesState.getValue();
        // Example: an occurrence loaded with id "a1" whose create call returns key "k9" is
        // published with id "a1" and created id "k9"; a new draft gets a random UUID and the same
        // "k9".
        detailState.setValue(new ClaimOccurrence.RepatriationOccurrence(id, R.string.midavan_and_replacement_occurrence_flow_title, createdOccurrenceId, request,
                documents, expenses));
    }

    /**
     * Only reports the failure; the detail state and all three draft holders keep their values, so
     * the same draft can be submitted again.
     */
    private static void onCreateError(RepatriationViewModel viewModel, Throwable error) {
        viewModel.postError(error);
    }

    /**
     * Map put semantics: an id already present is overwritten, so adding again under the same id
     * edits that expense. If the display is null, nothing is stored but null is still set again.
     */
    public final void addExpense(String id, RepatriationExpense repatriationExpenseItem) {
        // Expense maps are changed in place, then the same object is posted again so observers
        // still hear about the change.
        RepatriationAndReplacementClaimDetailDisplay display = this.expensesState.getValue();
        if (display != null) {
            display.getMidavanExpenses().put(id, repatriationExpenseItem);
        }

        this.expensesState.setValue(display);
    }

    /**
     * Same as addExpense but for the replacement map; midavan and replacement expenses are
     * separate maps, so one id can appear in both.
     */
    public final void addReplacementExpense(String id, DomesticHelperReplacementExpense replacementExpense) {
        RepatriationAndReplacementClaimDetailDisplay display = this.expensesState.getValue();
        if (display != null) {
            display.getDomesticHelperReplacementExpenses().put(id, replacementExpense);
        }

        this.expensesState.setValue(display);
    }

    /**
     * Removing an id that is not present changes nothing, but the display is still set again, so
     * observers run either way.
     */
    public final void removeExpense(String id) {
        RepatriationAndReplacementClaimDetailDisplay display = this.expensesState.getValue();
        if (display != null) {
            display.getMidavanExpenses().remove(id);
        }

        this.expensesState.setValue(display);
    }

    /**
     * Only the replacement map is touched; an entry with the same id in the midavan map stays.
     */
    public final void removeReplacementExpense(String id) {
        RepatriationAndReplacementClaimDetailDisplay display = this.expensesState.getValue();
        if (display != null) {
            display.getDomesticHelperReplacementExpenses().remove(id);
        }

        this.expensesState.setValue(display);
    }

    public final LiveData<RepatriationAndReplacementClaimDetailDisplay> getExpenses() {
        return this.expenses;
    }

    /**
     * Throws IndexOutOfBoundsException if the policy lists no insured persons.
     */
    public final InsuredPerson getInsuredPerson() {
        Object state = this.getMutablePolicyDetail().getValue();
        // Only the first insured person is ever used as the claimant; this fails if the state is
        // not a domestic helper detail.
        return ((ClaimFlowState.DomesticHelperDetail) state).getDetail().getInsuredPersons().get(0);
    }

    public final LiveData<Map<ClaimEvidenceDocumentType, List<DocumentItem>>> getDocuments() {
        return this.documents;
    }

    public final LiveData<RepatriationOccurrenceCreateRequest> getRequest() {
        return this.request;
    }

    /**
     * Replaces the whole map; evidence types missing from the new map are dropped, not merged with
     * the earlier ones.
     */
    public final void setDocuments(Map<ClaimEvidenceDocumentType, ? extends List<? extends DocumentItem>> documents) {
        // The raw cast lets a map with a wider list type be stored as the exact type held in
        // documentsState.
        this.documentsState.setValue((Map) documents);
    }

    /**
     * Overwrites every draft holder with the payload's values, in the order expenses, request,
     * documents. Each setValue notifies its observers synchronously on the main thread.
     */
    public final void loadPayload(ClaimOccurrence.RepatriationOccurrence payload) {
        // Keeping the id makes a resubmit replace this occurrence instead of adding a new one.
        this.occurrenceId = payload.getOccurrenceId();
        this.expensesState.setValue(payload.getClaimDetails());
        this.requestState.setValue(payload.getRequest());
        this.documentsState.setValue(payload.getDocuments());
    }

    /**
     * Preconditions: the policy detail state is a domestic helper detail with at least one insured
     * person, the request has been set, and the expense display is not null. If any of these
     * fails, the method throws before the network call. The draft request holder is never updated
     * here; the merged request goes only to the service and to onCreateSuccess.
     */
    public final void submitRequest() {
        Object state = this.getMutablePolicyDetail().getValue();
        DomesticHelperDetail detail = ((ClaimFlowState.DomesticHelperDetail) state).getDetail();
        RepatriationOccurrenceCreateRequest currentRequest = this.requestState.getValue();
        ClaimDetail[] details = new ClaimDetail[1];
        RepatriationAndReplacementClaimDetailDisplay display = this.expensesState.getValue();
        // This changes the shared display, so the claimant set here is also part of the expenses
        // that onCreateSuccess publishes.
        display.setClaimant(detail.getInsuredPersons().get(0));
        details[0] = display.toClaimDetail();
        // The one-element array always yields a list with exactly one claim detail, built from the
        // whole expense display.
        ArrayList<ClaimDetail> claimDetails = new ArrayList<>(Arrays.asList(details));
        DomesticHelper helper = this.requestState.getValue().getDomesticHelper();
        // The helper values passed below come from the policy's helper record, not from the draft
        // request's helper.
        org.threeten.bp.LocalDate startDate = detail.getDomesticHelper().getStartDate();
        String nameEn = detail.getDomesticHelper().getNameEn();
        // The English name is used when present, otherwise the Chinese one; nameZh is always sent
        // as well.
        String name = nameEn == null ? detail.getDomesticHelper().getNameZh() : nameEn;
        String nameZh = detail.getDomesticHelper().getNameZh();
        // Mask 4030 keeps the request's own values for all fields but claim details and the
        // domestic helper, which come from the policy detail.
        RepatriationOccurrenceCreateRequest updatedRequest = RepatriationOccurrenceCreateRequest.copy$default(currentRequest, claimDetails, null, null,
                null, null, null,
                DomesticHelper.copy$default(helper, startDate, name, detail.getDomesticHelper().getPassportNo(), detail.getDomesticHelper().getPhone(), nameZh,
                        null, 0, null, null, 480, null),
                null, null, null, null, null, 4030, null);
        // The result is moved to the main thread before onCreateSuccess or onCreateError runs, and
        // goes through the base class loading transformer. The lambdas capture updatedRequest, so
        // success publishes what was sent.
        io.reactivex.rxjava3.disposables.Disposable disposable = this.getClaimService().createClaim(updatedRequest)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.loadingTransformer())
                .subscribe(response -> onCreateSuccess(this, updatedRequest, response), error -> onCreateError(this, error));
        // Tied to the view model so the request is disposed when it is cleared.
        DisposableExtensionsKt.addTo(disposable, this);
    }

    /**
     * This or loadPayload must run before submitRequest, which reads this holder.
     */
    public final void setRequest(RepatriationOccurrenceCreateRequest request) {
        this.requestState.setValue(request);
    }

    /**
     * Each read-only LiveData is the same object as its mutable holder, so values set through the
     * state fields reach observers of the getters directly.
     */
    public RepatriationViewModel(Application application) {
        super(application);
        this.documentsState = new MutableLiveData<>(Collections.emptyMap());
        this.documents = this.documentsState;
        // No initial value, so observers of getRequest receive nothing until setRequest or
        // loadPayload runs.
        this.requestState = new MutableLiveData<>();
        this.request = this.requestState;
        // Starts with an empty display so addExpense and its kin have a map to write to before any
        // payload loads.
        this.expensesState = new MutableLiveData<>(new RepatriationAndReplacementClaimDetailDisplay(null, null, null, 7, null));
        this.expenses = this.expensesState;
    }
}
