/*
 * Holds the state of a hospital cash claim form across its steps and turns that state into a
 * create request. The form answers sit in one request LiveData. Claimants' daily cash and surgical
 * expenses, prior treatments, other insurances and documents each sit in their own LiveData, each
 * with a private mutable holder and a public read-only view. The add, remove and update methods
 * copy or edit the current value and set it back, so observers are notified. submitClaim flattens
 * the per-claimant expense maps into ClaimDetail entries and sends the request; on success it
 * publishes a ClaimOccurrence with the request, documents and expenses as the detail state.
 * restoreRequest and restoreState refill every holder from a saved request or occurrence.
 */
package app.claim.hospitalcash;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimOccurrenceAccidentBase;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation;
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.ClaimHospitalCashOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.ClaimHospitalization;
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.ClaimPriorTreatment;
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.daily.cash.ClaimHospitalDailyCash;
import com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical.surgical.expenses.ClaimHospitalSurgicalExpense;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.claim3.ClaimOccurrence;

import app.claim.document.DocumentItem;

import documenttype.FamilyDocumentType;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import policy.viewmodel.PolicyDetailViewModel;

/**
 * The base class's occupations LiveData holds the chosen claimants, and occupationExpensesData is
 * keyed by those same claimant objects, so the two must be kept in step whenever a claimant is
 * added, edited or dropped.
 */
public final class HospitalCashClaimViewModel extends PolicyDetailViewModel {
    /**
     * Documents grouped by family document type. This starts as an empty map and is replaced whole
     * by setDocuments or restoreState.
     */
    private final MutableLiveData<Map<FamilyDocumentType, List<DocumentItem>>> documentsData;
    private final LiveData<Map<FamilyDocumentType, List<DocumentItem>>> documents;
    /**
     * Expenses per claimant, keyed by the claimant object. It starts as a LinkedHashMap, so
     * entries keep the order in which claimants were first added, and that becomes the order of
     * the ClaimDetail entries in the request. Unlike the list holders, this map is edited in place
     * and then set again.
     */
    private final MutableLiveData<Map<ClaimantRequiredOccupation, HospitalCashAllClaimDetailDisplay>> occupationExpensesData;
    private final LiveData<Map<ClaimantRequiredOccupation, HospitalCashAllClaimDetailDisplay>> occupationExpenses;
    /**
     * Holds null until setOccurrenceDetails, restoreRequest or restoreState sets it;
     * buildCreateRequest and submitClaim throw through checkNotNull while it is still null.
     */
    private final MutableLiveData<ClaimHospitalCashOccurrenceCreateRequest> requestData;
    private final LiveData<ClaimHospitalCashOccurrenceCreateRequest> request;
    /**
     * Starts as an empty list. Each add or remove sets a fresh copy rather than editing the stored
     * list.
     */
    private final MutableLiveData<List<CoveredByOtherInsurance>> coveredByOtherInsuranceData;
    private final LiveData<List<CoveredByOtherInsurance>> coveredByOtherInsurance;
    private final MutableLiveData<List<ClaimPriorTreatment>> priorTreatmentsData;
    private final LiveData<List<ClaimPriorTreatment>> priorTreatments;
    /**
     * Null for a new claim. restoreRequest sets it to a fresh UUID and restoreState sets it to the
     * stored occurrence id; onCreateSuccess uses it as the occurrence id whenever it is set.
     */
    private String requestId;

    /**
     * Each public LiveData is the same object as its mutable holder, cast to the read-only type,
     * so observers of the public field see every setValue on the private one.
     */
    public HospitalCashClaimViewModel(Application application) {
        super(application);
        this.documentsData = new MutableLiveData(MapsKt.emptyMap());
        this.documents = (LiveData)this.documentsData;
        this.occupationExpensesData = new MutableLiveData(new LinkedHashMap());
        this.occupationExpenses = (LiveData)this.occupationExpensesData;
        this.requestData = new MutableLiveData();
        this.request = (LiveData)this.requestData;
        this.coveredByOtherInsuranceData = new MutableLiveData(CollectionsKt.emptyList());
        this.coveredByOtherInsurance = (LiveData)this.coveredByOtherInsuranceData;
        this.priorTreatmentsData = new MutableLiveData(CollectionsKt.emptyList());
        this.priorTreatments = (LiveData)this.priorTreatmentsData;
    }

    /**
     * Error callback for submitClaim, which forwards the failure to the base class's postError.
     */
    private static final void handleError(HospitalCashClaimViewModel viewModel, Throwable it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        viewModel.postError(it);
    }

    /**
     * Moves the expense entry whose key has the same id as the given claimant under the new
     * claimant object, so expenses follow the claimant after its occupation is edited. The stored
     * display is rebuilt with the new occupation and sex in its own claimant field, keeping its
     * expenses.
     */
    private final void replaceOccupation(ClaimantRequiredOccupation claimant) {
        Map map;
        final MutableLiveData liveData = this.occupationExpensesData;
        final Object value = liveData.getValue();
        map = (Map)value;
        if (map != null) {
            // Re-key the matching entry under the updated claimant
            for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                // Matches by name only, so the entry is found even when the stored key differs
                // from the new claimant in occupation or sex.
                if (Intrinsics.areEqual(((ClaimantRequiredOccupation)entry.getKey()).getName(), claimant.getName())) {
                    // The old key is removed before the new one is put, because the new claimant
                    // may not equal the old key and both would otherwise stay in the map.
                    map.remove(entry.getKey());
                    final HospitalCashAllClaimDetailDisplay display = (HospitalCashAllClaimDetailDisplay)entry.getValue();
                    // The copy$default mask 14 (2+4+8) keeps the second to fourth fields of the
                    // stored claimant and takes only the first (occupation) and the fifth (sex)
                    // from the new one.
                    final ClaimantRequiredOccupation cloneClaimant = ClaimantRequiredOccupation.copy$default(display.getClaimant(), claimant.getOccupation(), null, 0, null, claimant.getSex(), 14, null);
                    final Map component2 = display.getClaimHospitalDailyCash();
                    final Map component3 = display.getClaimHospitalSurgicalExpense();
                    Unit unit = Unit.INSTANCE;
                    // Stored under the new claimant object, so later get(person) lookups made with
                    // that object find the display.
                    map.put(claimant, new HospitalCashAllClaimDetailDisplay(cloneClaimant, component2, component3));
                    // The loop stops right after the map changes, so its entry-set iterator is
                    // never advanced over the modified map.
                    break;
                }
            }
        }
        // Sets the same map instance back; LiveData notifies observers on every setValue, even
        // when the instance is unchanged. When the holder is null, this sets null again.
        liveData.setValue(value);
    }

    /**
     * Success callback of submitClaim, which publishes the submitted request as a
     * HospitalCashMedicalOccurrence on the detail state.
     */
    private static final void onCreateSuccess(HospitalCashClaimViewModel viewModel, ClaimHospitalCashOccurrenceCreateRequest request, ClaimOccurrenceCreateResponse it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        final MutableLiveData detailState = viewModel.getMutableDetailState();
        String occurrenceId;
        // Reuses the id set by restoreRequest or restoreState; a new claim gets a fresh random
        // UUID each time it succeeds.
        if ((occurrenceId = viewModel.requestId) == null) {
            String randomUUID = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID().toString()");
            occurrenceId = randomUUID;
        }
        // The server's occurrence key is kept next to the local id, not in place of it.
        final String responseId = it.getOccurrenceKey();
        final Object documentsValue = viewModel.documentsData.getValue();
        Intrinsics.checkNotNull(documentsValue);
        final Object expensesValue = viewModel.occupationExpensesData.getValue();
        Intrinsics.checkNotNull(expensesValue);
        // Built from the current document and expense maps, which checkNotNull requires to be set;
        // the title is passed as a string resource id.
        final Object occurrence = new ClaimOccurrence.HospitalCashMedicalOccurrence(occurrenceId, R.string.claim_hospital_cash_medical_title, responseId, request, (Map)documentsValue, (Map)expensesValue);
        detailState.setValue(occurrence);
    }

    /**
     * Stores the answers of the form step as the request. The priorTreatment and otherInsurance
     * arguments are taken as given here, separately from the lists that the add and remove methods
     * maintain.
     */
    public final void setOccurrenceDetails(ClaimOccurrenceAccidentBase occurrence, List<CoveredByOtherInsurance> otherInsurance, String symptoms, String symptomsDetail, List<ClaimPriorTreatment> priorTreatment, ClaimHospitalization hospitalization, String familyDoctorNameAddress) {
        Intrinsics.checkNotNullParameter(symptoms, "symptoms");
        Intrinsics.checkNotNullParameter(hospitalization, "hospitalization");
        Intrinsics.checkNotNullParameter(familyDoctorNameAddress, "familyDoctorNameAddress");
        // Default mask 64 (bit 6) leaves the seventh argument, the claim details, at its declared
        // default. The details are filled in from occupationExpensesData only when the request is
        // built or submitted.
        this.requestData.setValue(new ClaimHospitalCashOccurrenceCreateRequest(hospitalization, symptoms, priorTreatment, familyDoctorNameAddress, occurrence, symptomsDetail, null, otherInsurance, 64, null));
    }

    /**
     * Adds or replaces one daily cash entry under a claimant, keyed by expenseId, so a second call
     * with the same id overwrites the entry. Requires occupationExpensesData to be non-null.
     */
    public final void addDailyCash(ClaimantRequiredOccupation person, String expenseId, ClaimHospitalDailyCash claimHospitalDailyCash) {
        Map occupationExpense;
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(expenseId, "expenseId");
        Intrinsics.checkNotNullParameter(claimHospitalDailyCash, "claimHospitalDailyCash");
        final Object value = this.occupationExpensesData.getValue();
        Intrinsics.checkNotNull(value);
        occupationExpense = (Map)value;
        // The lookup uses the claimant object as the key, so the person passed must equal the key
        // stored by updateClaimant or replaceOccupation.
        final HospitalCashAllClaimDetailDisplay display = (HospitalCashAllClaimDetailDisplay)occupationExpense.get(person);
        if (display == null) {
            // First expense for this claimant: a new display with a one-entry daily cash map and
            // an empty surgical map.
            occupationExpense.put(person, new HospitalCashAllClaimDetailDisplay(person, MapsKt.mapOf(TuplesKt.to(expenseId, claimHospitalDailyCash)), MapsKt.emptyMap()));
        } else {
            // The stored map is copied into a mutable one before the put, since maps from mapOf
            // and emptyMap are read-only.
            final Map dailyCash = MapsKt.toMutableMap(display.getClaimHospitalDailyCash());
            dailyCash.put(expenseId, claimHospitalDailyCash);
            // The display is rebuilt with person as its claimant, and its surgical expenses are
            // left as they were.
            occupationExpense.put(person, new HospitalCashAllClaimDetailDisplay(person, dailyCash, display.getClaimHospitalSurgicalExpense()));
        }
        this.occupationExpensesData.setValue(occupationExpense);
    }

    /**
     * Appends otherInsurance, or replaces edit at its position when edit is in the list. With [A,
     * B], edit B and new C, the result is [A, C]; with edit null or not found, it is [A, B, C].
     */
    public final void addOtherInsurance(CoveredByOtherInsurance edit, CoveredByOtherInsurance otherInsurance) {
        Intrinsics.checkNotNullParameter(otherInsurance, "otherInsurance");
        final MutableLiveData liveData = this.coveredByOtherInsuranceData;
        final List current = (List)liveData.getValue();
        List updated;
        if (current != null) {
            // Works on a copy and sets that copy as a new list instance.
            updated = CollectionsKt.toMutableList((Collection)current);
            if (updated != null) {
                final int index = CollectionsKt.indexOf(updated, edit);
                if (index == -1) {
                    updated.add(otherInsurance);
                }
                else {
                    updated.set(index, otherInsurance);
                }
            }
            else {
                updated = CollectionsKt.emptyList();
            }
        }
        else {
            // A null current value yields an empty list.
            updated = CollectionsKt.emptyList();
        }
        liveData.setValue(updated);
    }

    /**
     * Same add-or-replace rule as addOtherInsurance, applied to the prior treatment list: with [P,
     * Q], edit P and new R, the result is [R, Q].
     */
    public final void addPriorTreatment(ClaimPriorTreatment edit, ClaimPriorTreatment priorTreatment) {
        Intrinsics.checkNotNullParameter(priorTreatment, "priorTreatment");
        final MutableLiveData liveData = this.priorTreatmentsData;
        final List current = (List)liveData.getValue();
        List updated;
        if (current != null) {
            updated = CollectionsKt.toMutableList((Collection)current);
            if (updated != null) {
                final int index = CollectionsKt.indexOf(updated, edit);
                if (index == -1) {
                    updated.add(priorTreatment);
                }
                else {
                    updated.set(index, priorTreatment);
                }
            }
            else {
                updated = CollectionsKt.emptyList();
            }
        }
        else {
            updated = CollectionsKt.emptyList();
        }
        liveData.setValue(updated);
    }

    /**
     * Mirror of addDailyCash for surgical expenses. It adds or overwrites the entry with expenseId
     * under the claimant and keeps that claimant's daily cash map.
     */
    public final void addSurgicalExpense(ClaimantRequiredOccupation person, String expenseId, ClaimHospitalSurgicalExpense claimHospitalSurgicalExpense) {
        Map occupationExpense;
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(expenseId, "expenseId");
        Intrinsics.checkNotNullParameter(claimHospitalSurgicalExpense, "claimHospitalSurgicalExpense");
        final Object value = this.occupationExpensesData.getValue();
        Intrinsics.checkNotNull(value);
        occupationExpense = (Map)value;
        final HospitalCashAllClaimDetailDisplay display = (HospitalCashAllClaimDetailDisplay)occupationExpense.get(person);
        if (display == null) {
            // First expense for this claimant: an empty daily cash map and a one-entry surgical
            // map.
            occupationExpense.put(person, new HospitalCashAllClaimDetailDisplay(person, MapsKt.emptyMap(), MapsKt.mapOf(TuplesKt.to(expenseId, claimHospitalSurgicalExpense))));
        } else {
            final Map surgicalExpense = MapsKt.toMutableMap(display.getClaimHospitalSurgicalExpense());
            surgicalExpense.put(expenseId, claimHospitalSurgicalExpense);
            occupationExpense.put(person, new HospitalCashAllClaimDetailDisplay(person, display.getClaimHospitalDailyCash(), surgicalExpense));
        }
        this.occupationExpensesData.setValue(occupationExpense);
    }

    /**
     * Drops one daily cash entry by id. An unknown claimant leaves the map as it is, and an
     * unknown id leaves the copied map unchanged. The display stays even when both of its maps
     * become empty.
     */
    public final void removeDailyCash(ClaimantRequiredOccupation person, String expenseId) {
        Map occupationExpense;
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(expenseId, "expenseId");
        final Object value = this.occupationExpensesData.getValue();
        Intrinsics.checkNotNull(value);
        occupationExpense = (Map)value;
        final HospitalCashAllClaimDetailDisplay display = (HospitalCashAllClaimDetailDisplay)occupationExpense.get(person);
        if (display != null) {
            final Map dailyCash = MapsKt.toMutableMap(display.getClaimHospitalDailyCash());
            dailyCash.remove(expenseId);
            occupationExpense.put(person, new HospitalCashAllClaimDetailDisplay(person, dailyCash, display.getClaimHospitalSurgicalExpense()));
        }
        this.occupationExpensesData.setValue(occupationExpense);
    }

    /**
     * Drops one surgical expense by id under the same rules as removeDailyCash; the claimant's
     * daily cash map is kept.
     */
    public final void removeSurgicalExpense(ClaimantRequiredOccupation person, String expenseId) {
        Map occupationExpense;
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(expenseId, "expenseId");
        final Object value = this.occupationExpensesData.getValue();
        Intrinsics.checkNotNull(value);
        occupationExpense = (Map)value;
        final HospitalCashAllClaimDetailDisplay display = (HospitalCashAllClaimDetailDisplay)occupationExpense.get(person);
        if (display != null) {
            final Map surgicalExpense = MapsKt.toMutableMap(display.getClaimHospitalSurgicalExpense());
            surgicalExpense.remove(expenseId);
            occupationExpense.put(person, new HospitalCashAllClaimDetailDisplay(person, display.getClaimHospitalDailyCash(), surgicalExpense));
        }
        this.occupationExpensesData.setValue(occupationExpense);
    }

    public final LiveData<Map<ClaimantRequiredOccupation, HospitalCashAllClaimDetailDisplay>> getOccupationExpenses() {
        return this.occupationExpenses;
    }

    public final LiveData<Map<FamilyDocumentType, List<DocumentItem>>> getDocuments() {
        return this.documents;
    }

    /**
     * Builds the request to send: the stored answers plus one ClaimDetail per claimant. Each
     * detail carries the values of that claimant's daily cash and surgical maps in map order, and
     * the expense ids used as keys are dropped.
     */
    public final ClaimHospitalCashOccurrenceCreateRequest buildCreateRequest() {
        final Object requestValue = this.requestData.getValue();
        Intrinsics.checkNotNull(requestValue);
        final ClaimHospitalCashOccurrenceCreateRequest request = (ClaimHospitalCashOccurrenceCreateRequest)requestValue;
        final Object expensesValue = this.occupationExpensesData.getValue();
        Intrinsics.checkNotNull(expensesValue);
        final Map occupationExpenses = (Map)expensesValue;
        final Iterable<Map.Entry> entries = (Set<Map.Entry>)occupationExpenses.entrySet();
        // Sized to the claimant count, since each map entry yields exactly one ClaimDetail.
        final Collection details = new ArrayList(occupationExpenses.size());
        for (final Map.Entry entry : entries) {
            final Map<String, ClaimHospitalDailyCash> dailyCashMap = ((HospitalCashAllClaimDetailDisplay)entry.getValue()).getClaimHospitalDailyCash();
            final List<ClaimHospitalDailyCash> dailyCashes = new ArrayList<ClaimHospitalDailyCash>(dailyCashMap.size());
            for (final Map.Entry<String, ClaimHospitalDailyCash> dailyCashEntry : dailyCashMap.entrySet()) {
                dailyCashes.add(dailyCashEntry.getValue());
            }
            final Map<String, ClaimHospitalSurgicalExpense> surgicalExpenseMap = ((HospitalCashAllClaimDetailDisplay)entry.getValue()).getClaimHospitalSurgicalExpense();
            final List<ClaimHospitalSurgicalExpense> surgicalExpenses = new ArrayList<ClaimHospitalSurgicalExpense>(surgicalExpenseMap.size());
            for (final Map.Entry<String, ClaimHospitalSurgicalExpense> surgicalExpenseEntry : surgicalExpenseMap.entrySet()) {
                surgicalExpenses.add(surgicalExpenseEntry.getValue());
            }
            // The claimant comes from the display, which replaceOccupation may have rebuilt with
            // the newer occupation and sex.
            details.add(new ClaimDetail(dailyCashes, surgicalExpenses, ((HospitalCashAllClaimDetailDisplay)entry.getValue()).getClaimant()));
        }
        // Mask 191 is 255 minus 64, so every field except the seventh keeps the stored request's
        // value and only the details list is replaced.
        return ClaimHospitalCashOccurrenceCreateRequest.copy$default(request, null, null, null, null, null, null, (List)details, null, 191, null);
    }

    public final LiveData<List<CoveredByOtherInsurance>> getOtherInsurances() {
        return this.coveredByOtherInsurance;
    }

    public final LiveData<List<ClaimPriorTreatment>> getPriorTreatments() {
        return this.priorTreatments;
    }

    /**
     * Plain snapshot of the prior treatments for callers that are not observers; a null holder
     * yields an empty list.
     */
    public final List<ClaimPriorTreatment> getPriorTreatmentList() {
        final List<ClaimPriorTreatment> value = this.priorTreatmentsData.getValue();
        return value == null ? CollectionsKt.emptyList() : value;
    }

    public final LiveData<ClaimHospitalCashOccurrenceCreateRequest> getRequest() {
        return this.request;
    }

    /**
     * Removes the first element equal to otherInsurance, by its index, from a copy and sets that
     * copy. A null holder stays null.
     */
    public final void removeOtherInsurance(CoveredByOtherInsurance otherInsurance) {
        Intrinsics.checkNotNullParameter(otherInsurance, "otherInsurance");
        final MutableLiveData liveData = this.coveredByOtherInsuranceData;
        final List current = (List)liveData.getValue();
        List updated;
        if (current != null) {
            updated = CollectionsKt.toMutableList((Collection)current);
            if (updated != null) {
                updated.remove(updated.indexOf(otherInsurance));
            }
        }
        else {
            updated = null;
        }
        liveData.setValue(updated);
    }

    /**
     * Same removal as removeOtherInsurance, applied to the prior treatment list.
     */
    public final void removePriorTreatment(ClaimPriorTreatment priorTreatment) {
        Intrinsics.checkNotNullParameter(priorTreatment, "priorTreatment");
        final MutableLiveData liveData = this.priorTreatmentsData;
        final List current = (List)liveData.getValue();
        List updated;
        if (current != null) {
            updated = CollectionsKt.toMutableList((Collection)current);
            if (updated != null) {
                updated.remove(updated.indexOf(priorTreatment));
            }
        }
        else {
            updated = null;
        }
        liveData.setValue(updated);
    }

    /**
     * Adds, edits or removes a chosen claimant. When checked, a claimant with the same name is
     * replaced in place and its expenses are re-keyed; if there is none, the claimant is appended.
     * When unchecked, every element equal to the claimant is filtered out and its expense entry is
     * removed. Requires the occupations holder to be non-null.
     */
    public final void updateClaimant(ClaimantRequiredOccupation claimant, boolean isChecked) {
        Intrinsics.checkNotNullParameter(claimant, "claimant");
        final MutableLiveData occupations;
        List list;
        if (isChecked) {
            occupations = this.getMutableOccupations();
            final Object current = this.getMutableOccupations().getValue();
            Intrinsics.checkNotNull(current);
            final List list2 = CollectionsKt.toMutableList((Collection)current);
            final List value = (List)this.getMutableOccupations().getValue();
            ClaimantRequiredOccupation claimantRequiredOccupation = null;
            if (value != null) {
                // Existing entry for the same claimant id, if any
                for (final Object element : value) {
                    if (Intrinsics.areEqual(((ClaimantRequiredOccupation)element).getName(), claimant.getName())) {
                        claimantRequiredOccupation = (ClaimantRequiredOccupation)element;
                        break;
                    }
                }
            }
            // The match was found in the same value that list2 was copied from, so its index is
            // valid in list2; a null match gives -1 and leads to the append.
            final int indexOfExisting = CollectionsKt.indexOf(list2, (Object)claimantRequiredOccupation);
            if (indexOfExisting == -1) {
                list2.add(claimant);
            }
            else {
                // Expenses are re-keyed before the occupations list is set, so observers of
                // occupations see the expenses already stored under the new claimant.
                this.replaceOccupation(claimant);
                list2.set(indexOfExisting, claimant);
            }
            // Stores a read-only copy, not the list that was edited here.
            list = CollectionsKt.toList((Collection)list2);
        }
        else {
            occupations = this.getMutableOccupations();
            final Object current = this.getMutableOccupations().getValue();
            Intrinsics.checkNotNull(current);
            final Iterable objects = (Iterable)current;
            final Collection remaining = new ArrayList();
            for (final Object element : objects) {
                // Unlike the checked branch, this uses full equality rather than the name, so only
                // elements equal to the passed claimant object are dropped.
                if (!Intrinsics.areEqual(element, claimant)) {
                    remaining.add(element);
                }
            }
            list = CollectionsKt.toList(remaining);
            final Map expenses = (Map)this.occupationExpensesData.getValue();
            if (expenses != null) {
                // The expense entry is also removed by the claimant object as key.
                expenses.remove(claimant);
                this.occupationExpensesData.setValue(expenses);
            }
        }
        occupations.setValue(list);
    }

    /** The chosen claimant with this name, or null when the person is not a claimant yet. */
    public final ClaimantRequiredOccupation findOccupation(String name) {
        // The first claimant whose name equals the argument is returned; a null occupations value
        // also returns null.
        final List<ClaimantRequiredOccupation> claimants = this.getMutableOccupations().getValue();
        if (claimants != null) {
            for (final ClaimantRequiredOccupation claimant : claimants) {
                if (Intrinsics.areEqual(claimant.getName(), name)) {
                    return claimant;
                }
            }
        }
        return null;
    }

    /**
     * Replaces the document map whole.
     */
    public final void setDocuments(Map<FamilyDocumentType, ? extends List<? extends DocumentItem>> documents) {
        Intrinsics.checkNotNullParameter(documents, "documents");
        this.documentsData.setValue((Map)documents);
    }

    /**
     * Refills the form from a saved request. It sets a new requestId and the request itself, then
     * the prior treatments and other insurances (null becomes an empty list), then each detail's
     * claimant and expenses. Existing claimants and expenses are not cleared first, so the
     * restored ones are merged with them.
     */
    public final void restoreRequest(ClaimHospitalCashOccurrenceCreateRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Minted once here, so onCreateSuccess uses this id instead of a new UUID.
        this.requestId = UUID.randomUUID().toString();
        this.requestData.setValue(request);
        List priorTreatment;
        if ((priorTreatment = request.getPriorTreatments()) == null) {
            priorTreatment = CollectionsKt.emptyList();
        }
        this.priorTreatmentsData.setValue(priorTreatment);
        List otherInsurance;
        if ((otherInsurance = request.getOtherInsurances()) == null) {
            otherInsurance = CollectionsKt.emptyList();
        }
        this.coveredByOtherInsuranceData.setValue(otherInsurance);
        if (!((Collection)request.getDetails()).isEmpty()) {
            for (final ClaimDetail detail : request.getDetails()) {
                final ClaimantRequiredOccupation person = detail.getClaimant();
                // A detail without a claimant is skipped together with its expenses.
                if (person != null) {
                    // Registers the claimant before its expenses are added, and requires the
                    // occupations holder to be set.
                    this.updateClaimant(person, true);
                    // Each restored expense gets a fresh id
                    for (final ClaimHospitalDailyCash cash : detail.getHospitalDailyCashes()) {
                        final String randomUUID = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID().toString()");
                        this.addDailyCash(person, randomUUID, cash);
                    }
                    for (final ClaimHospitalSurgicalExpense expense : detail.getHospitalSurgicalExpenses()) {
                        final String randomUUID2 = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(randomUUID2, "randomUUID().toString()");
                        this.addSurgicalExpense(person, randomUUID2, expense);
                    }
                }
            }
        }
    }

    /**
     * Restores from a stored occurrence. Its id becomes requestId, the claimant list is rebuilt
     * from the keys of its claim detail map in that map's iteration order, and that map becomes
     * the expense holder.
     */
    public final void restoreState(ClaimOccurrence.HospitalCashMedicalOccurrence payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        this.requestId = payload.getOccurrenceId();
        this.requestData.setValue(payload.getRequest());
        final MutableLiveData occupations = this.getMutableOccupations();
        final Map<ClaimantRequiredOccupation, HospitalCashAllClaimDetailDisplay> claimDetails = payload.getClaimDetails();
        final Collection claimants = new ArrayList(claimDetails.size());
        for (final Map.Entry<ClaimantRequiredOccupation, HospitalCashAllClaimDetailDisplay> entry : claimDetails.entrySet()) {
            final ClaimantRequiredOccupation key = entry.getKey();
            claimants.add(key);
        }
        // The claimant list and the expense map come from the same map, so every listed claimant
        // is the very key object of its expense entry.
        occupations.setValue(claimants);
        this.occupationExpensesData.setValue(payload.getClaimDetails());
        this.documentsData.setValue((Map) payload.getDocuments());
        List priorTreatment;
        // Null prior treatments or other insurances become empty lists, matching the initial
        // holder values.
        if ((priorTreatment = payload.getRequest().getPriorTreatments()) == null) {
            priorTreatment = CollectionsKt.emptyList();
        }
        this.priorTreatmentsData.setValue(priorTreatment);
        List otherInsurance;
        if ((otherInsurance = payload.getRequest().getOtherInsurances()) == null) {
            otherInsurance = CollectionsKt.emptyList();
        }
        this.coveredByOtherInsuranceData.setValue(otherInsurance);
    }

    /**
     * Submits the claim. It builds the request the same way as buildCreateRequest, sends it
     * through the claim service, and then calls onCreateSuccess or handleError.
     */
    public final void submitClaim() {
        final Object requestValue = this.requestData.getValue();
        Intrinsics.checkNotNull(requestValue);
        final ClaimHospitalCashOccurrenceCreateRequest request = (ClaimHospitalCashOccurrenceCreateRequest)requestValue;
        final Object expensesValue = this.occupationExpensesData.getValue();
        Intrinsics.checkNotNull(expensesValue);
        final Map occupationExpenses = (Map)expensesValue;
        final Iterable<Map.Entry> entries = (Set<Map.Entry>)occupationExpenses.entrySet();
        final Collection details = new ArrayList(occupationExpenses.size());
        for (final Map.Entry entry : entries) {
            final Map<String, ClaimHospitalDailyCash> dailyCashMap = ((HospitalCashAllClaimDetailDisplay)entry.getValue()).getClaimHospitalDailyCash();
            final List<ClaimHospitalDailyCash> dailyCashes = new ArrayList<ClaimHospitalDailyCash>(dailyCashMap.size());
            for (final Map.Entry<String, ClaimHospitalDailyCash> dailyCashEntry : dailyCashMap.entrySet()) {
                dailyCashes.add(dailyCashEntry.getValue());
            }
            final Map<String, ClaimHospitalSurgicalExpense> surgicalExpenseMap = ((HospitalCashAllClaimDetailDisplay)entry.getValue()).getClaimHospitalSurgicalExpense();
            final List<ClaimHospitalSurgicalExpense> surgicalExpenses = new ArrayList<ClaimHospitalSurgicalExpense>(surgicalExpenseMap.size());
            for (final Map.Entry<String, ClaimHospitalSurgicalExpense> surgicalExpenseEntry : surgicalExpenseMap.entrySet()) {
                surgicalExpenses.add(surgicalExpenseEntry.getValue());
            }
            details.add(new ClaimDetail(dailyCashes, surgicalExpenses, ((HospitalCashAllClaimDetailDisplay)entry.getValue()).getClaimant()));
        }
        // Same mask 191 as buildCreateRequest, so only the details list is replaced.
        final ClaimHospitalCashOccurrenceCreateRequest createRequest = ClaimHospitalCashOccurrenceCreateRequest.copy$default(request, null, null, null, null, null, null, (List)details, null, 191, null);
        final HospitalCashClaimViewModel hospitalCashClaimViewModel = this;
        // Results are delivered on the Android main thread because both callbacks end in LiveData
        // setValue, which must run there; loadingTransformer is composed around the call.
        final Disposable disposable = this.getClaimService().createClaim(createRequest).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).compose(this.loadingTransformer()).subscribe(
                response -> onCreateSuccess(hospitalCashClaimViewModel, createRequest, response),
                error -> handleError(hospitalCashClaimViewModel, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "claimService.createClaim\u2026ndling(it)\n            })");
        // The subscription is added to this view model through addTo.
        DisposableExtensionsKt.addTo(disposable, this);
    }

}
