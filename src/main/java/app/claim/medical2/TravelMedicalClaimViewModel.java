/*
 * Holds the state of one travel medical claim across its steps: the request draft, expenses per
 * insured person, and uploaded documents per document type. Expenses are kept in maps keyed by
 * generated string ids so one entry can be replaced or removed. loadRequest or restoreState seed
 * the state, the add and remove methods edit it, and updateRequest replaces the draft's form
 * fields. buildRequestWithDetails and submitClaim flatten the per-person maps back into
 * ClaimDetail lists. submitClaim sends the result to the claim service and publishes the created
 * occurrence through the inherited detail state.
 */
package app.claim.medical2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.claim.document.DocumentItem;
import app.claim.medical.MedicalClaimDetail;
import app.claim3.ClaimOccurrence;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.ClinicalExpenses;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.OtherExpenses;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.medical.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.medical.ClaimTravelMedicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import org.threeten.bp.LocalDateTime;

import documenttype.MedicalDocumentType;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import policy.viewmodel.PolicyDetailViewModel;

public final class TravelMedicalClaimViewModel extends PolicyDetailViewModel {
    /**
     * Set to a fresh random UUID by loadRequest or to the saved id by restoreState; it stays null
     * only if neither ran, which submitClaim covers with its own fallback.
     */
    private String occurrenceId;
    private final MutableLiveData<Map<MedicalDocumentType, List<DocumentItem>>> documents =
            new MutableLiveData<>(MapsKt.emptyMap());
    private final LiveData<Map<MedicalDocumentType, List<DocumentItem>>> documentsLive = documents;
    /**
     * A LinkedHashMap keeps persons in first-added order, which becomes the order of ClaimDetail
     * entries when the request is built.
     */
    private final MutableLiveData<Map<InsuredPerson, MedicalClaimDetail>> expensesByPerson =
            new MutableLiveData<>(new LinkedHashMap<>());
    private final LiveData<Map<InsuredPerson, MedicalClaimDetail>> expensesByPersonLive = expensesByPerson;
    /**
     * Empty until loadRequest, restoreState or updateRequest runs; buildRequestWithDetails and
     * submitClaim throw NullPointerException before that.
     */
    private final MutableLiveData<ClaimTravelMedicalOccurrenceCreateRequest> request = new MutableLiveData<>();
    private final LiveData<ClaimTravelMedicalOccurrenceCreateRequest> requestLive = request;

    public TravelMedicalClaimViewModel(Application application) {
        super(application);
    }

    /**
     * Reuses the same map instance and rebuilds only the person's MedicalClaimDetail. An existing
     * expenseId is overwritten; for example, clinical {a} plus b gives {a, b} and leaves other
     * expenses unchanged.
     */
    public final void addClinicalExpense(InsuredPerson person, String expenseId, ClinicalExpenses clinicalExpense) {
        Map<InsuredPerson, MedicalClaimDetail> expenses = Objects.requireNonNull(expensesByPerson.getValue());
        MedicalClaimDetail value = expenses.get(person);
        if (value == null) {
            // The first expense for a person creates the detail with an empty other-expenses map.
            expenses.put(person, new MedicalClaimDetail(person,
                    MapsKt.mapOf(TuplesKt.to(expenseId, clinicalExpense)), MapsKt.emptyMap()));
        } else {
            Map<String, ClinicalExpenses> newClinicalExpenses = MapsKt.toMutableMap(value.getClinicalExpenses());
            newClinicalExpenses.put(expenseId, clinicalExpense);
            expenses.put(person, new MedicalClaimDetail(person, newClinicalExpenses, value.getOtherExpenses()));
        }
        // setValue with the same map instance still notifies observers, and, as with any LiveData
        // setValue, it must run on the main thread.
        expensesByPerson.setValue(expenses);
    }

    public final void addOtherExpense(InsuredPerson person, String expenseId, OtherExpenses otherExpense) {
        Map<InsuredPerson, MedicalClaimDetail> expenses = Objects.requireNonNull(expensesByPerson.getValue());
        MedicalClaimDetail value = expenses.get(person);
        if (value == null) {
            // The first expense for a person creates the detail with an empty clinical-expenses
            // map.
            expenses.put(person, new MedicalClaimDetail(person, MapsKt.emptyMap(),
                    MapsKt.mapOf(TuplesKt.to(expenseId, otherExpense))));
        } else {
            Map<String, OtherExpenses> newOtherExpenses = MapsKt.toMutableMap(value.getOtherExpenses());
            newOtherExpenses.put(expenseId, otherExpense);
            expenses.put(person, new MedicalClaimDetail(person, value.getClinicalExpenses(), newOtherExpenses));
        }
        expensesByPerson.setValue(expenses);
    }

    public final void removeClinicalExpense(InsuredPerson person, String expenseId) {
        Map<InsuredPerson, MedicalClaimDetail> expenses = Objects.requireNonNull(expensesByPerson.getValue());
        MedicalClaimDetail value = expenses.get(person);
        // An unknown person or id changes nothing, but observers are still notified below.
        // Removing the last expense keeps the person with empty maps, so a ClaimDetail with empty
        // lists is still built for them.
        if (value != null) {
            Map<String, ClinicalExpenses> newClinicalExpenses = MapsKt.toMutableMap(value.getClinicalExpenses());
            newClinicalExpenses.remove(expenseId);
            expenses.put(person, new MedicalClaimDetail(person, newClinicalExpenses, value.getOtherExpenses()));
        }
        expensesByPerson.setValue(expenses);
    }

    public final void removeOtherExpense(InsuredPerson person, String expenseId) {
        Map<InsuredPerson, MedicalClaimDetail> expenses = Objects.requireNonNull(expensesByPerson.getValue());
        MedicalClaimDetail value = expenses.get(person);
        if (value != null) {
            Map<String, OtherExpenses> newOtherExpenses = MapsKt.toMutableMap(value.getOtherExpenses());
            newOtherExpenses.remove(expenseId);
            expenses.put(person, new MedicalClaimDetail(person, value.getClinicalExpenses(), newOtherExpenses));
        }
        expensesByPerson.setValue(expenses);
    }

    public final LiveData<Map<InsuredPerson, MedicalClaimDetail>> getExpensesByPersonLive() {
        return expensesByPersonLive;
    }

    public final LiveData<Map<MedicalDocumentType, List<DocumentItem>>> getDocumentsLive() {
        return documentsLive;
    }

    public final LiveData<ClaimTravelMedicalOccurrenceCreateRequest> getRequestLive() {
        return requestLive;
    }

    /**
     * Each person's expense maps become lists in map iteration order, and their ids are discarded.
     * The claimant comes from the stored detail, not from the map key. copy keeps every draft
     * field and replaces only claimDetails, which updateRequest always leaves empty.
     */
    public final ClaimTravelMedicalOccurrenceCreateRequest buildRequestWithDetails() {
        ClaimTravelMedicalOccurrenceCreateRequest current = Objects.requireNonNull(request.getValue());
        Map<InsuredPerson, MedicalClaimDetail> expenses = Objects.requireNonNull(expensesByPerson.getValue());
        List<ClaimDetail> claimDetails = new ArrayList<>(expenses.size());
        for (Map.Entry<InsuredPerson, MedicalClaimDetail> entry : expenses.entrySet()) {
            InsuredPerson person = entry.getValue().getClaimant();
            Map<String, ClinicalExpenses> clinicalExpenses = entry.getValue().getClinicalExpenses();
            List<ClinicalExpenses> clinicalList = new ArrayList<>(clinicalExpenses.size());
            for (Map.Entry<String, ClinicalExpenses> expense : clinicalExpenses.entrySet()) {
                clinicalList.add(expense.getValue());
            }
            Map<String, OtherExpenses> otherExpenses = entry.getValue().getOtherExpenses();
            List<OtherExpenses> otherList = new ArrayList<>(otherExpenses.size());
            for (Map.Entry<String, OtherExpenses> expense : otherExpenses.entrySet()) {
                otherList.add(expense.getValue());
            }
            claimDetails.add(new ClaimDetail(person, clinicalList, otherList));
        }
        return current.copy(current.getDescription(), current.getDiagnosisDescription(),
                current.getOccurDateTime(), current.getPlace(), current.getRequestFurtherTreatment(), claimDetails,
                current.getCoveredByOtherInsurance(), current.isCovidAccident());
    }

    @SuppressWarnings("unchecked")
    public final void setDocuments(Map<MedicalDocumentType, ? extends List<? extends DocumentItem>> documents) {
        // The raw cast only changes the static type; the same map and lists are stored, not
        // copies.
        this.documents.setValue((Map<MedicalDocumentType, List<DocumentItem>>) (Map) documents);
    }

    /**
     * Each call assigns a new occurrenceId and adds the request's expenses on top of the current
     * map without clearing it first.
     */
    public final void loadRequest(ClaimTravelMedicalOccurrenceCreateRequest request) {
        occurrenceId = UUID.randomUUID().toString();
        this.request.setValue(request);
        if (!request.getClaimDetails().isEmpty()) {
            for (ClaimDetail detail : request.getClaimDetails()) {
                InsuredPerson person = detail.getClaimant();
                for (ClinicalExpenses expenses : detail.getClinicalExpenses()) {
                    // Every expense gets its own random id, so two identical expenses stay
                    // separate entries instead of overwriting each other.
                    addClinicalExpense(person, UUID.randomUUID().toString(), expenses);
                }
                for (OtherExpenses expenses : detail.getOtherExpenses()) {
                    addOtherExpense(person, UUID.randomUUID().toString(), expenses);
                }
            }
        }
    }

    /**
     * Replaces the draft, expenses and documents wholesale with the payload's. The inherited
     * insured-person list is rebuilt from the map keys in iteration order.
     */
    public final void restoreState(ClaimOccurrence.WorkingHolidayMedicalOccurrence payload) {
        occurrenceId = payload.getOccurrenceId();
        this.request.setValue(payload.getRequest());
        Map<InsuredPerson, MedicalClaimDetail> claimDetails = payload.getClaimDetails();
        List<InsuredPerson> persons = new ArrayList<>(claimDetails.size());
        for (Map.Entry<InsuredPerson, MedicalClaimDetail> entry : claimDetails.entrySet()) {
            persons.add(entry.getKey());
        }
        getMutableInsuredPersons().setValue(persons);
        expensesByPerson.setValue(payload.getClaimDetails());
        documents.setValue(payload.getDocuments());
    }

    /**
     * Builds the same flattened request as buildRequestWithDetails. The service call runs on the
     * IO scheduler, its result is handled on the main thread, and loadingTransformer is applied.
     * Failures go to postError.
     */
    public final void submitClaim() {
        ClaimTravelMedicalOccurrenceCreateRequest current = Objects.requireNonNull(request.getValue());
        Map<InsuredPerson, MedicalClaimDetail> expenses = Objects.requireNonNull(expensesByPerson.getValue());
        List<ClaimDetail> claimDetails = new ArrayList<>(expenses.size());
        for (Map.Entry<InsuredPerson, MedicalClaimDetail> entry : expenses.entrySet()) {
            InsuredPerson person = entry.getValue().getClaimant();
            Map<String, ClinicalExpenses> clinicalExpenses = entry.getValue().getClinicalExpenses();
            List<ClinicalExpenses> clinicalList = new ArrayList<>(clinicalExpenses.size());
            for (Map.Entry<String, ClinicalExpenses> expense : clinicalExpenses.entrySet()) {
                clinicalList.add(expense.getValue());
            }
            Map<String, OtherExpenses> otherExpenses = entry.getValue().getOtherExpenses();
            List<OtherExpenses> otherList = new ArrayList<>(otherExpenses.size());
            for (Map.Entry<String, OtherExpenses> expense : otherExpenses.entrySet()) {
                otherList.add(expense.getValue());
            }
            claimDetails.add(new ClaimDetail(person, clinicalList, otherList));
        }
        ClaimTravelMedicalOccurrenceCreateRequest submitted = current.copy(current.getDescription(),
                current.getDiagnosisDescription(), current.getOccurDateTime(), current.getPlace(),
                current.getRequestFurtherTreatment(), claimDetails, current.getCoveredByOtherInsurance(),
                current.isCovidAccident());
        Disposable disposable = getClaimService().createTravelMedicalClaimOccurrence(submitted)
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(response -> {
                    // Falls back to a new random id only when neither loadRequest nor restoreState
                    // set one.
                    String id = occurrenceId;
                    if (id == null) {
                        id = UUID.randomUUID().toString();
                    }
                    // Documents and expenses are read when the response arrives, so edits made
                    // while the call is in flight are included. The request is the snapshot that
                    // was sent.
                    getMutableDetailState().setValue(new ClaimOccurrence.WorkingHolidayMedicalOccurrence(
                            id,
                            com.hlinsurance.R.string.working_holiday_medical_occurrence,
                            response.getOccurrenceKey(),
                            submitted,
                            Objects.requireNonNull(documents.getValue()),
                            Objects.requireNonNull(expensesByPerson.getValue())));
                }, e -> postError(e));
        // Ties the subscription to this view model so it is disposed together with the model's
        // other subscriptions.
        DisposableExtensionsKt.addTo(disposable, this);
    }

    /**
     * Always stores an empty claimDetails list; expenses live in expensesByPerson and are merged
     * back only when the request is built. The new value also triggers the form's request
     * observer, which refills its fields.
     */
    public final void updateRequest(String description, String diagnosisDescription, LocalDateTime occurDateTime,
            String place, boolean requestFurtherTreatment, CoveredByOtherInsurance coveredByOtherInsurance,
            Boolean isCovidAccident) {
        this.request.setValue(new ClaimTravelMedicalOccurrenceCreateRequest(description, diagnosisDescription,
                occurDateTime, place, requestFurtherTreatment, CollectionsKt.emptyList(), coveredByOtherInsurance,
                isCovidAccident));
    }
}
