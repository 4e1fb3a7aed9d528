/*
 * Holds the state of an accident medical claim while it is filled in: the request header, the
 * documents, and for each claimant four groups of expenses and benefits keyed by id, each exposed
 * to the UI as LiveData. The add and remove methods edit one group of one claimant in the shared
 * expense map and publish it again. addClaimant moves a claimant's entries when the same name
 * arrives with new details. initRequest, restoreRequest or restoreDraft must set the request
 * before buildRequest or submitClaim, which turn the map into one ClaimDetail per claimant inside
 * a copy of the request.
 */
package app.claim.accident;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.claim.document.DocumentItem;

import app.claim3.ClaimOccurrence;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.PoliceReport;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimAccidentOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimOccurrenceAccidentBase;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.clinical.ClaimMedicalClinicalExpense;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.clinical.ClaimMedicalOtherExpense;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.hospital.ClaimHospitalCashBenefit;
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.injury.ClaimAccidentCashBenefit;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import documenttype.ApplicationDocumentType;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import io.reactivex.rxjava3.disposables.Disposable;

import policy.viewmodel.PolicyDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Uses the occupation list, detail state, repository, loading transformer and postError inherited
 * from PolicyDetailViewModel; the claim-specific state lives in the fields below.
 */
public final class AccidentMedicalClaimViewModel extends PolicyDetailViewModel {
    /**
     * Starts as an empty map, so onClaimCreated's non-null check passes even if setDocuments is
     * never called; setDocuments and restoreDraft replace the whole map.
     */
    private final MutableLiveData<Map<ApplicationDocumentType, List<DocumentItem>>> documentsState =
            new MutableLiveData<>(MapsKt.emptyMap());
    /**
     * The same object as documentsState, typed as read-only LiveData so observers cannot set it;
     * the other paired fields below follow the same pattern.
     */
    private final LiveData<Map<ApplicationDocumentType, List<DocumentItem>>> documentsLiveData = documentsState;

    /**
     * The outer map is a LinkedHashMap, so claimants iterate in insertion order, and that order
     * becomes the order of ClaimDetail entries in buildRequest and submitClaim. The outer map is
     * changed in place, while each claimant's inner group maps are never changed: each edit builds
     * a new map and a new AccidentAllClaimDetailDisplay.
     */
    private final MutableLiveData<Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay>> expensesByOccupation =
            new MutableLiveData<>(new LinkedHashMap<>());
    private final LiveData<Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay>>
            expensesByOccupationLiveData = expensesByOccupation;

    /**
     * Has no initial value, so buildRequest and submitClaim throw on their non-null check until
     * initRequest, restoreRequest or restoreDraft has run.
     */
    private final MutableLiveData<ClaimAccidentOccurrenceCreateRequest> requestState = new MutableLiveData<>();
    private final LiveData<ClaimAccidentOccurrenceCreateRequest> requestLiveData = requestState;

    /**
     * Null until restoreRequest sets a random UUID or restoreDraft takes the payload's occurrence
     * id; onClaimCreated uses it as the occurrence id and makes a random one when it is still
     * null.
     */
    private String draftId;

    public AccidentMedicalClaimViewModel(Application application) {
        super(application);
    }

    /**
     * Stores the expense under expenseId in this claimant's clinical group. The first expense for
     * an unknown claimant creates a detail whose other three groups are empty. Reusing an existing
     * id replaces that expense rather than adding a second one; for example, adding "e1" twice
     * leaves one entry.
     */
    public final void addClinicalExpense(ClaimantRequiredOccupation person, String expenseId,
            ClaimMedicalClinicalExpense claimMedicalClinicalExpense) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(expenseId, "expenseId");
        Intrinsics.checkNotNullParameter(claimMedicalClinicalExpense, "claimMedicalClinicalExpense");

        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> current = expensesByOccupation.getValue();
        // Always passes for this field, because it starts as a map and is only ever set to a map.
        Intrinsics.checkNotNull(current);
        // Not a copy: the edits below change the map that observers already received.
        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> updated = current;
        AccidentAllClaimDetailDisplay existing = updated.get(person);
        if (existing == null) {
            AccidentAllClaimDetailDisplay newDetail = new AccidentAllClaimDetailDisplay(person,
                    MapsKt.mapOf(TuplesKt.to(expenseId, claimMedicalClinicalExpense)),
                    MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap());
            updated.put(person, newDetail);
        } else {
            // The group is copied before the put, so the previous detail's map is left as it was,
            // and single-entry or empty maps made on first insert never need to be mutable.
            Map<String, ClaimMedicalClinicalExpense> clinicalExpenses = MapsKt.toMutableMap(existing.getClaimMedicalClinicalExpenses());
            clinicalExpenses.put(expenseId, claimMedicalClinicalExpense);
            updated.put(person, new AccidentAllClaimDetailDisplay(person, clinicalExpenses,
                    existing.getClaimHospitalCashBenefits(), existing.getClaimAccidentCashBenefits(),
                    existing.getClaimMedicalOtherExpenses()));
        }
        // setValue notifies observers even though the map instance is the same; like every
        // LiveData setValue, it must run on the main thread.
        expensesByOccupation.setValue(updated);
    }

    /**
     * Same steps as addClinicalExpense, for the hospital cash benefit group, the second group of
     * the detail.
     */
    public final void addHospitalCashBenefit(ClaimantRequiredOccupation person, String expenseId,
            ClaimHospitalCashBenefit claimHospitalCashBenefit) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(expenseId, "expenseId");
        Intrinsics.checkNotNullParameter(claimHospitalCashBenefit, "claimHospitalCashBenefit");

        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> current = expensesByOccupation.getValue();
        Intrinsics.checkNotNull(current);
        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> updated = current;
        AccidentAllClaimDetailDisplay existing = updated.get(person);
        if (existing == null) {
            AccidentAllClaimDetailDisplay newDetail = new AccidentAllClaimDetailDisplay(person,
                    MapsKt.emptyMap(),
                    MapsKt.mapOf(TuplesKt.to(expenseId, claimHospitalCashBenefit)),
                    MapsKt.emptyMap(), MapsKt.emptyMap());
            updated.put(person, newDetail);
        } else {
            Map<String, ClaimHospitalCashBenefit> hospitalBenefits = MapsKt.toMutableMap(existing.getClaimHospitalCashBenefits());
            hospitalBenefits.put(expenseId, claimHospitalCashBenefit);
            updated.put(person, new AccidentAllClaimDetailDisplay(person,
                    existing.getClaimMedicalClinicalExpenses(), hospitalBenefits,
                    existing.getClaimAccidentCashBenefits(), existing.getClaimMedicalOtherExpenses()));
        }
        expensesByOccupation.setValue(updated);
    }

    /**
     * Same steps as addClinicalExpense, for the accident cash benefit group, the third group of
     * the detail.
     */
    public final void addAccidentCashBenefit(ClaimantRequiredOccupation person, String expenseId,
            ClaimAccidentCashBenefit claimAccidentCashBenefit) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(expenseId, "expenseId");
        Intrinsics.checkNotNullParameter(claimAccidentCashBenefit, "claimAccidentCashBenefit");

        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> current = expensesByOccupation.getValue();
        Intrinsics.checkNotNull(current);
        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> updated = current;
        AccidentAllClaimDetailDisplay existing = updated.get(person);
        if (existing == null) {
            AccidentAllClaimDetailDisplay newDetail = new AccidentAllClaimDetailDisplay(person,
                    MapsKt.emptyMap(), MapsKt.emptyMap(),
                    MapsKt.mapOf(TuplesKt.to(expenseId, claimAccidentCashBenefit)),
                    MapsKt.emptyMap());
            updated.put(person, newDetail);
        } else {
            Map<String, ClaimAccidentCashBenefit> accidentBenefits = MapsKt.toMutableMap(existing.getClaimAccidentCashBenefits());
            accidentBenefits.put(expenseId, claimAccidentCashBenefit);
            updated.put(person, new AccidentAllClaimDetailDisplay(person,
                    existing.getClaimMedicalClinicalExpenses(),
                    existing.getClaimHospitalCashBenefits(), accidentBenefits,
                    existing.getClaimMedicalOtherExpenses()));
        }
        expensesByOccupation.setValue(updated);
    }

    /**
     * Same steps as addClinicalExpense, for the other-expense group, the fourth group of the
     * detail.
     */
    public final void addOtherExpense(ClaimantRequiredOccupation person, String expenseId,
            ClaimMedicalOtherExpense claimMedicalOtherExpense) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(expenseId, "expenseId");
        Intrinsics.checkNotNullParameter(claimMedicalOtherExpense, "claimMedicalOtherExpense");

        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> current = expensesByOccupation.getValue();
        Intrinsics.checkNotNull(current);
        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> updated = current;
        AccidentAllClaimDetailDisplay existing = updated.get(person);
        if (existing == null) {
            AccidentAllClaimDetailDisplay newDetail = new AccidentAllClaimDetailDisplay(person,
                    MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(),
                    MapsKt.mapOf(TuplesKt.to(expenseId, claimMedicalOtherExpense)));
            updated.put(person, newDetail);
        } else {
            Map<String, ClaimMedicalOtherExpense> otherExpenses = MapsKt.toMutableMap(existing.getClaimMedicalOtherExpenses());
            otherExpenses.put(expenseId, claimMedicalOtherExpense);
            updated.put(person, new AccidentAllClaimDetailDisplay(person,
                    existing.getClaimMedicalClinicalExpenses(),
                    existing.getClaimHospitalCashBenefits(),
                    existing.getClaimAccidentCashBenefits(), otherExpenses));
        }
        expensesByOccupation.setValue(updated);
    }

    /**
     * Removes one clinical expense by id. An unknown claimant leaves the map unchanged, and an
     * unknown id rebuilds the detail with the same contents; observers are notified in both cases.
     * A claimant whose groups become empty keeps its entry, so buildRequest still sends a
     * ClaimDetail with empty lists for it.
     */
    public final void removeClinicalExpense(ClaimantRequiredOccupation person, String expenseId) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(expenseId, "expenseId");

        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> current = expensesByOccupation.getValue();
        Intrinsics.checkNotNull(current);
        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> updated = current;
        AccidentAllClaimDetailDisplay existing = updated.get(person);
        if (existing != null) {
            Map<String, ClaimMedicalClinicalExpense> clinicalExpenses = MapsKt.toMutableMap(existing.getClaimMedicalClinicalExpenses());
            clinicalExpenses.remove(expenseId);
            updated.put(person, new AccidentAllClaimDetailDisplay(person, clinicalExpenses,
                    existing.getClaimHospitalCashBenefits(), existing.getClaimAccidentCashBenefits(),
                    existing.getClaimMedicalOtherExpenses()));
        }
        expensesByOccupation.setValue(updated);
    }

    /**
     * Same steps as removeClinicalExpense, for the hospital cash benefit group.
     */
    public final void removeHospitalCashBenefit(ClaimantRequiredOccupation person, String expenseId) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(expenseId, "expenseId");

        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> current = expensesByOccupation.getValue();
        Intrinsics.checkNotNull(current);
        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> updated = current;
        AccidentAllClaimDetailDisplay existing = updated.get(person);
        if (existing != null) {
            Map<String, ClaimHospitalCashBenefit> hospitalBenefits = MapsKt.toMutableMap(existing.getClaimHospitalCashBenefits());
            hospitalBenefits.remove(expenseId);
            updated.put(person, new AccidentAllClaimDetailDisplay(person,
                    existing.getClaimMedicalClinicalExpenses(), hospitalBenefits,
                    existing.getClaimAccidentCashBenefits(), existing.getClaimMedicalOtherExpenses()));
        }
        expensesByOccupation.setValue(updated);
    }

    /**
     * Same steps as removeClinicalExpense, for the accident cash benefit group.
     */
    public final void removeAccidentCashBenefit(ClaimantRequiredOccupation person, String expenseId) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(expenseId, "expenseId");

        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> current = expensesByOccupation.getValue();
        Intrinsics.checkNotNull(current);
        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> updated = current;
        AccidentAllClaimDetailDisplay existing = updated.get(person);
        if (existing != null) {
            Map<String, ClaimAccidentCashBenefit> accidentBenefits = MapsKt.toMutableMap(existing.getClaimAccidentCashBenefits());
            accidentBenefits.remove(expenseId);
            updated.put(person, new AccidentAllClaimDetailDisplay(person,
                    existing.getClaimMedicalClinicalExpenses(),
                    existing.getClaimHospitalCashBenefits(), accidentBenefits,
                    existing.getClaimMedicalOtherExpenses()));
        }
        expensesByOccupation.setValue(updated);
    }

    /**
     * Same steps as removeClinicalExpense, for the other-expense group.
     */
    public final void removeOtherExpense(ClaimantRequiredOccupation person, String expenseId) {
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(expenseId, "expenseId");

        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> current = expensesByOccupation.getValue();
        Intrinsics.checkNotNull(current);
        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> updated = current;
        AccidentAllClaimDetailDisplay existing = updated.get(person);
        if (existing != null) {
            Map<String, ClaimMedicalOtherExpense> otherExpenses = MapsKt.toMutableMap(existing.getClaimMedicalOtherExpenses());
            otherExpenses.remove(expenseId);
            updated.put(person, new AccidentAllClaimDetailDisplay(person,
                    existing.getClaimMedicalClinicalExpenses(),
                    existing.getClaimHospitalCashBenefits(),
                    existing.getClaimAccidentCashBenefits(), otherExpenses));
        }
        expensesByOccupation.setValue(updated);
    }

    /**
     * Turns the expense map into the list of claim details for the request, without sending
     * anything; submitClaim repeats the same conversion before it calls the repository.
     */
    public final ClaimAccidentOccurrenceCreateRequest buildRequest() {
        ClaimAccidentOccurrenceCreateRequest request = requestState.getValue();
        Intrinsics.checkNotNull(request);

        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> current = expensesByOccupation.getValue();
        Intrinsics.checkNotNull(current);
        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> allExpenses = current;

        // One ClaimDetail per claimant entry, so the capacity is the number of claimants.
        ArrayList details = new ArrayList(allExpenses.size());
        for (Map.Entry<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> entry : allExpenses.entrySet()) {
            // Only the values are kept, in each group's iteration order; the expense ids exist
            // only to key the maps for removal and are not sent.
            Map<String, ClaimMedicalClinicalExpense> clinicalMap = entry.getValue().getClaimMedicalClinicalExpenses();
            ArrayList clinicalList = new ArrayList(clinicalMap.size());
            for (Map.Entry<String, ClaimMedicalClinicalExpense> ce : clinicalMap.entrySet()) {
                clinicalList.add(ce.getValue());
            }

            Map<String, ClaimMedicalOtherExpense> otherMap = entry.getValue().getClaimMedicalOtherExpenses();
            ArrayList otherList = new ArrayList(otherMap.size());
            for (Map.Entry<String, ClaimMedicalOtherExpense> oe : otherMap.entrySet()) {
                otherList.add(oe.getValue());
            }

            Map<String, ClaimHospitalCashBenefit> hospitalMap = entry.getValue().getClaimHospitalCashBenefits();
            ArrayList hospitalList = new ArrayList(hospitalMap.size());
            for (Map.Entry<String, ClaimHospitalCashBenefit> hb : hospitalMap.entrySet()) {
                hospitalList.add(hb.getValue());
            }

            Map<String, ClaimAccidentCashBenefit> accidentMap = entry.getValue().getClaimAccidentCashBenefits();
            ArrayList accidentList = new ArrayList(accidentMap.size());
            for (Map.Entry<String, ClaimAccidentCashBenefit> ab : accidentMap.entrySet()) {
                accidentList.add(ab.getValue());
            }

            // The claimant comes from the stored value, not the map key; after
            // updateOccupationDetail the value holds a copy that carries the new occupation and
            // sex.
            ClaimantRequiredOccupation claimant = entry.getValue().getClaimant();
            // ClaimDetail takes the groups in the order clinical, other, hospital, accident, which
            // differs from the order AccidentAllClaimDetailDisplay uses.
            ClaimDetail detail = new ClaimDetail(
                    clinicalList, otherList, hospitalList, accidentList, claimant);
            details.add(detail);
        }

        // Copy of the request with only the claim details replaced
        return ClaimAccidentOccurrenceCreateRequest.copy$default(
                request, false, null, false, null, details, null, 47, null);
    }

    public final LiveData<Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay>>
            getOccupationExpenses() {
        return expensesByOccupationLiveData;
    }

    /** The added claimant with this name, or null when the person was not added. */
    public final ClaimantRequiredOccupation findAddedClaimant(String name) {
        // Linear search over the inherited occupation list; returns the first claimant with a
        // matching name, or null when the list has not been set yet.
        List<ClaimantRequiredOccupation> added = getOccupations().getValue();
        if (added != null) {
            for (ClaimantRequiredOccupation claimant : added) {
                // The equality check is null-safe, so a null name matches a claimant whose name is
                // also null.
                if (Intrinsics.areEqual(claimant.getName(), name)) {
                    return claimant;
                }
            }
        }
        return null;
    }

    public final LiveData<Map<ApplicationDocumentType, List<DocumentItem>>> getDocuments() {
        return documentsLiveData;
    }

    public final LiveData<ClaimAccidentOccurrenceCreateRequest> getRequest() {
        return requestLiveData;
    }

    /**
     * Makes this claimant the current entry in the occupation list, then moves any expenses stored
     * under a claimant with the same name onto it.
     */
    public final void addClaimant(ClaimantRequiredOccupation claimant, boolean selected) {
        Intrinsics.checkNotNullParameter(claimant, "claimant");
        MutableLiveData<List<ClaimantRequiredOccupation>> occupationList = getMutableOccupations();
        // The list is replaced by a one-element list rather than appended to.
        occupationList.setValue(CollectionsKt.arrayListOf(new ClaimantRequiredOccupation[]{claimant}));
        updateOccupationDetail(claimant);
    }

    // Moves the expenses of a claimant with the same name under the given claimant key
    private final void updateOccupationDetail(ClaimantRequiredOccupation person) {
        // Edits the expense map in place and then publishes it again; if no stored claimant has
        // the person's name, the map is unchanged but observers are still notified.
        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> current = expensesByOccupation.getValue();
        if (current != null) {
            Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> updated = current;
            // The loop runs over a copy of the entry set because it removes and puts entries in
            // the same map, which would otherwise make the iterator throw
            // ConcurrentModificationException.
            for (Map.Entry<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> entry : new ArrayList<>(updated.entrySet())) {
                // Claimants match by name only, and the comparison is null-safe, so two null names
                // also match. The stored value is rebuilt with the claimant's new occupation and
                // sex, and stored under the new key.
                if (Intrinsics.areEqual(entry.getKey().getName(), person.getName())) {
                    // Removing then putting moves the entry to the end of the LinkedHashMap's
                    // order. For example, with {A, B}, updating A gives {B, A'}, so A's
                    // ClaimDetail is then built last.
                    updated.remove(entry.getKey());
                    AccidentAllClaimDetailDisplay detail = entry.getValue();
                    ClaimantRequiredOccupation updatedClaimant = ClaimantRequiredOccupation.copy$default(detail.getClaimant(), person.getOccupation(), null, 0,
                            null, person.getSex(), 14, null);
                    updated.put(person, new AccidentAllClaimDetailDisplay(updatedClaimant,
                            detail.getClaimMedicalClinicalExpenses(),
                            detail.getClaimHospitalCashBenefits(),
                            detail.getClaimAccidentCashBenefits(),
                            detail.getClaimMedicalOtherExpenses()));
                }
            }
        }
        // Setting current rather than updated makes no difference, since both name the same map.
        expensesByOccupation.setValue(current);
    }

    /**
     * Stores the caller's map as it is; the raw cast only widens the wildcard list type to the
     * field's type.
     */
    public final void setDocuments(Map<ApplicationDocumentType, ? extends List<? extends DocumentItem>> documents) {
        Intrinsics.checkNotNullParameter(documents, "documents");
        documentsState.setValue((Map) documents);
    }

    /**
     * Rebuilds the editing state from a request, giving every expense a fresh id. Existing entries
     * in the expense map are not cleared first, so restored expenses are added to whatever the map
     * already holds.
     */
    public final void restoreRequest(ClaimAccidentOccurrenceCreateRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        
        // A new random id on each restore, so a claim submitted afterwards gets a new occurrence
        // id; restoreDraft keeps the draft's id instead.
        draftId = UUID.randomUUID().toString();
        // The stored request still carries its original claim details; buildRequest and
        // submitClaim later replace them with the ones built from the expense map.
        requestState.setValue(request);
        
        // With no claim details, only the draft id and the request change.
        if (!request.getClaimDetails().isEmpty()) {
            List details = request.getClaimDetails();
            Iterator it = details.iterator();
            while (it.hasNext()) {
                ClaimDetail detail = (ClaimDetail) it.next();
                ClaimantRequiredOccupation occupation = detail.getClaimant();
                // A detail without a claimant is skipped, together with all of its expenses.
                if (occupation == null) continue;
                // Runs before the expenses are added so that entries from an earlier detail with
                // the same name are moved first and then merged. For example, "Ann"/teacher with
                // one clinical expense, followed by "Ann"/driver with one more, ends as a single
                // driver entry holding two clinical expenses.
                addClaimant(occupation, true);
                
                for (ClaimMedicalClinicalExpense expense : detail.getClinicalExpenses()) {
                    // The request holds plain lists, so each item gets a new random id to key it
                    // in the map; these ids differ from any used before the restore.
                    String expenseId = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(expenseId, "randomUUID().toString()");
                    addClinicalExpense(occupation, expenseId, expense);
                }
                
                for (ClaimHospitalCashBenefit benefit : detail.getHospitalCashBenefits()) {
                    String benefitId = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(benefitId, "randomUUID().toString()");
                    addHospitalCashBenefit(occupation, benefitId, benefit);
                }
                
                for (ClaimAccidentCashBenefit benefit : detail.getAccidentCashBenefits()) {
                    String benefitId = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(benefitId, "randomUUID().toString()");
                    addAccidentCashBenefit(occupation, benefitId, benefit);
                }
                
                for (ClaimMedicalOtherExpense expense : detail.getOtherExpenses()) {
                    String expenseId = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(expenseId, "randomUUID().toString()");
                    addOtherExpense(occupation, expenseId, expense);
                }
            }
        }
    }

    /**
     * Unlike restoreRequest, this keeps the draft's occurrence id and takes a copy of the expense
     * map and the documents from the payload, without re-adding each expense.
     */
    public final void restoreDraft(ClaimOccurrence.AccidentMedicalOccurrence payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        draftId = payload.getOccurrenceId();
        requestState.setValue(payload.getRequest());
        // The occupation list becomes the payload's claimant keys in the map's iteration order, so
        // it can hold several claimants, unlike after addClaimant.
        MutableLiveData occupations = getMutableOccupations();
        Map claimDetails = payload.getClaimDetails();
        Collection arrayList = new ArrayList(claimDetails.size());
        Iterator<Map.Entry> it = claimDetails.entrySet().iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getKey());
        }
        occupations.setValue(arrayList);
        // Copying into a new LinkedHashMap keeps the payload's map untouched by later in-place
        // edits, while keeping its order.
        expensesByOccupation.setValue(new LinkedHashMap<>(payload.getClaimDetails()));
        // The payload's documents map is stored without copying.
        documentsState.setValue(payload.getDocuments());
    }

    /**
     * Builds the claim details exactly as buildRequest does and sends the resulting request
     * through the repository; the outcome is handled on the main thread.
     */
    public final void submitClaim() {
        ClaimAccidentOccurrenceCreateRequest request = requestState.getValue();
        Intrinsics.checkNotNull(request);

        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> allExpenses = expensesByOccupation.getValue();
        Intrinsics.checkNotNull(allExpenses);

        ArrayList details = new ArrayList(allExpenses.size());
        for (Map.Entry<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> entry : allExpenses.entrySet()) {
            Map<String, ClaimMedicalClinicalExpense> clinicalMap = entry.getValue().getClaimMedicalClinicalExpenses();
            ArrayList clinicalList = new ArrayList(clinicalMap.size());
            for (Map.Entry<String, ClaimMedicalClinicalExpense> ce : clinicalMap.entrySet()) {
                clinicalList.add(ce.getValue());
            }

            Map<String, ClaimMedicalOtherExpense> otherMap = entry.getValue().getClaimMedicalOtherExpenses();
            ArrayList otherList = new ArrayList(otherMap.size());
            for (Map.Entry<String, ClaimMedicalOtherExpense> oe : otherMap.entrySet()) {
                otherList.add(oe.getValue());
            }

            Map<String, ClaimHospitalCashBenefit> hospitalMap = entry.getValue().getClaimHospitalCashBenefits();
            ArrayList hospitalList = new ArrayList(hospitalMap.size());
            for (Map.Entry<String, ClaimHospitalCashBenefit> hb : hospitalMap.entrySet()) {
                hospitalList.add(hb.getValue());
            }

            Map<String, ClaimAccidentCashBenefit> accidentMap = entry.getValue().getClaimAccidentCashBenefits();
            ArrayList accidentList = new ArrayList(accidentMap.size());
            for (Map.Entry<String, ClaimAccidentCashBenefit> ab : accidentMap.entrySet()) {
                accidentList.add(ab.getValue());
            }

            ClaimantRequiredOccupation claimant = entry.getValue().getClaimant();
            ClaimDetail detail = new ClaimDetail(
                    clinicalList, otherList, hospitalList, accidentList, claimant);
            details.add(detail);
        }

        // Captured by the success callback, so the published occurrence carries exactly the
        // request that was sent.
        final ClaimAccidentOccurrenceCreateRequest finalRequest =
                ClaimAccidentOccurrenceCreateRequest.copy$default(
                        request, false, null, false, null, details, null, 47, null);

        // The loading transformer is applied after switching to the main thread. The success
        // handler and the error handler are the two static methods below.
        Disposable disposable = getRepository().createClaim(finalRequest)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(response -> onClaimCreated(this, finalRequest, response), e -> onClaimCreateFailed(this, e));
        Intrinsics.checkNotNullExpressionValue(disposable, "claimService.createClaim\u2026ndling(it)\n            })");
        // Registers the subscription with this view model through addTo rather than keeping it in
        // a field.
        DisposableExtensionsKt.addTo(disposable, this);
    }

    /**
     * Publishes the created claim as an AccidentMedicalOccurrence in the inherited detail state,
     * combining the occurrence key from the response with the locally held request, documents and
     * expense map.
     */
    private static final void onClaimCreated(
            AccidentMedicalClaimViewModel viewModel, ClaimAccidentOccurrenceCreateRequest request, ClaimOccurrenceCreateResponse response) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");

        MutableLiveData<ClaimOccurrence> mutableDetailState = viewModel.getMutableDetailState();
        String occurrenceId = viewModel.draftId;
        // Without a restored draft there is no id, so a random one is made for this occurrence
        // only; draftId itself stays null.
        if (occurrenceId == null) {
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
            occurrenceId = uuid;
        }
        String occurrenceKey = response.getOccurrenceKey();
        // Documents and expenses are read when the response arrives, not when the claim was
        // submitted, so edits made while the request was running end up in the published
        // occurrence.
        Map<ApplicationDocumentType, List<DocumentItem>> documents = viewModel.documentsState.getValue();
        Intrinsics.checkNotNull(documents);
        Map<ClaimantRequiredOccupation, AccidentAllClaimDetailDisplay> claimDetails = viewModel.expensesByOccupation.getValue();
        Intrinsics.checkNotNull(claimDetails);
        ClaimOccurrence.AccidentMedicalOccurrence occurrence =
                new ClaimOccurrence.AccidentMedicalOccurrence(
                        occurrenceId, R.string.claim_accident_medical_title, occurrenceKey,
                        request, documents, claimDetails);
        mutableDetailState.setValue(occurrence);
    }

    /**
     * Passes the failure to the inherited postError; the claim state is left as it was, so
     * submitClaim can be called again.
     */
    private static final void onClaimCreateFailed(AccidentMedicalClaimViewModel viewModel, Throwable th) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(th, "it");
        viewModel.postError(th);
    }

    /**
     * Starts a new request from the accident answers. The expense map, documents and draftId are
     * not reset here.
     */
    public final void initRequest(boolean accidentAtWork,
            ClaimOccurrenceAccidentBase occurrenceAccidentBase,
            boolean hasExistingInjuryRecord, PoliceReport policeReport,
            CoveredByOtherInsurance coveredByOtherInsurance) {
        Intrinsics.checkNotNullParameter(occurrenceAccidentBase,
                "occurrenceAccidentBase");
        
        // Claim details are not supplied here; buildRequest and submitClaim fill them from the
        // expense map.
        requestState.setValue(new ClaimAccidentOccurrenceCreateRequest(
                accidentAtWork, occurrenceAccidentBase,
                hasExistingInjuryRecord, policeReport, null,
                coveredByOtherInsurance, 16, null));
    }
}
