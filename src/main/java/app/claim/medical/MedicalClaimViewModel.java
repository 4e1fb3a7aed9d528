/*
 * Holds the state of a medical claim across the step fragments: the request from the first step,
 * the expenses per insured person and the attached documents. Each is kept in a MutableLiveData
 * and exposed read-only. The add and remove methods rebuild the affected MedicalClaimDetail and
 * re-emit the same person map, and setRequest seeds that map from an existing request. submitClaim
 * merges the expenses back into the request as claimants, sends it through the inherited
 * repository and, on success, publishes a TravelMedicalOccurrence to the detail state.
 * restoreFromPayload reloads that same occurrence shape.
 */
package app.claim.medical;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.ClinicalExpenses;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.OtherExpenses;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.medical.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.medical.ClaimTravelMedicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import documenttype.VisaDocumentType;

import app.claim.document.DocumentItem;

import org.threeten.bp.LocalDateTime;

import app.claim3.ClaimOccurrence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import policy.viewmodel.PolicyDetailViewModel;

public final class MedicalClaimViewModel extends PolicyDetailViewModel {
    /**
     * Local id of the claim. It is a fresh UUID after each setRequest, the payload's occurrence id
     * after a restore, and null until one of these runs.
     */
    private String claimId;

    private final MutableLiveData<Map<VisaDocumentType, List<DocumentItem>>> documents =
            new MutableLiveData<>(Collections.emptyMap());
    private final LiveData<Map<VisaDocumentType, List<DocumentItem>>> documentsLiveData = documents;

    /**
     * Insertion-ordered, so claimants are built in the order persons first received an expense.
     * The map instance is changed in place and then set again.
     */
    private final MutableLiveData<Map<InsuredPerson, MedicalClaimDetail>> expensesByPerson =
            new MutableLiveData<>(new LinkedHashMap<>());
    private final LiveData<Map<InsuredPerson, MedicalClaimDetail>> expensesByPersonLiveData = expensesByPerson;

    private final MutableLiveData<ClaimTravelMedicalOccurrenceCreateRequest> request = new MutableLiveData<>();
    private final LiveData<ClaimTravelMedicalOccurrenceCreateRequest> requestLiveData = request;

    public MedicalClaimViewModel(Application application) {
        super(application);
    }

    public final void addClinicalExpense(InsuredPerson person, String expenseId, ClinicalExpenses clinicalExpense) {
        Map<InsuredPerson, MedicalClaimDetail> expensesByPerson = Objects.requireNonNull(this.expensesByPerson.getValue());
        MedicalClaimDetail currentExpenses = expensesByPerson.get(person);
        // A person seen for the first time gets an immutable single-entry map; later additions
        // copy into a LinkedHashMap, so stored maps are never changed. Reusing an expense id
        // replaces that expense: {a} plus b gives {a, b}, while {a} plus a new a still has one
        // entry.
        if (currentExpenses == null) {
            expensesByPerson.put(person, new MedicalClaimDetail(person,
                    Collections.singletonMap(expenseId, clinicalExpense), Collections.emptyMap()));
        } else {
            Map<String, ClinicalExpenses> clinicalExpenses = new LinkedHashMap<>(currentExpenses.getClinicalExpenses());
            clinicalExpenses.put(expenseId, clinicalExpense);
            expensesByPerson.put(person,
                    new MedicalClaimDetail(person, clinicalExpenses, currentExpenses.getOtherExpenses()));
        }

        // setValue is what tells observers about the in-place change, and like any LiveData
        // setValue it must run on the main thread.
        this.expensesByPerson.setValue(expensesByPerson);
    }

    public final void addOtherExpense(InsuredPerson person, String expenseId, OtherExpenses otherExpense) {
        Map<InsuredPerson, MedicalClaimDetail> expensesByPerson = Objects.requireNonNull(this.expensesByPerson.getValue());
        MedicalClaimDetail currentExpenses = expensesByPerson.get(person);
        if (currentExpenses == null) {
            expensesByPerson.put(person, new MedicalClaimDetail(person, Collections.emptyMap(),
                    Collections.singletonMap(expenseId, otherExpense)));
        } else {
            Map<String, OtherExpenses> otherExpenses = new LinkedHashMap<>(currentExpenses.getOtherExpenses());
            otherExpenses.put(expenseId, otherExpense);
            expensesByPerson.put(person,
                    new MedicalClaimDetail(person, currentExpenses.getClinicalExpenses(), otherExpenses));
        }
        this.expensesByPerson.setValue(expensesByPerson);
    }

    public final void removeClinicalExpense(InsuredPerson person, String expenseId) {
        Map<InsuredPerson, MedicalClaimDetail> expensesByPerson = Objects.requireNonNull(this.expensesByPerson.getValue());
        MedicalClaimDetail currentExpenses = expensesByPerson.get(person);
        // An unknown person or id changes nothing but still re-emits. Removing the last clinical
        // expense keeps the person's entry with an empty map, which keeps step 3's Next button
        // off.
        if (currentExpenses != null) {
            Map<String, ClinicalExpenses> clinicalExpenses = new LinkedHashMap<>(currentExpenses.getClinicalExpenses());
            clinicalExpenses.remove(expenseId);
            expensesByPerson.put(person,
                    new MedicalClaimDetail(person, clinicalExpenses, currentExpenses.getOtherExpenses()));
        }
        this.expensesByPerson.setValue(expensesByPerson);
    }

    public final void removeOtherExpense(InsuredPerson person, String expenseId) {
        Map<InsuredPerson, MedicalClaimDetail> expensesByPerson = Objects.requireNonNull(this.expensesByPerson.getValue());
        MedicalClaimDetail currentExpenses = expensesByPerson.get(person);
        if (currentExpenses != null) {
            Map<String, OtherExpenses> otherExpenses = new LinkedHashMap<>(currentExpenses.getOtherExpenses());
            otherExpenses.remove(expenseId);
            expensesByPerson.put(person,
                    new MedicalClaimDetail(person, currentExpenses.getClinicalExpenses(), otherExpenses));
        }
        this.expensesByPerson.setValue(expensesByPerson);
    }

    public final LiveData<Map<InsuredPerson, MedicalClaimDetail>> getExpensesByPerson() {
        return expensesByPersonLiveData;
    }

    public final LiveData<Map<VisaDocumentType, List<DocumentItem>>> getDocuments() {
        return documentsLiveData;
    }

    public final LiveData<ClaimTravelMedicalOccurrenceCreateRequest> getRequest() {
        return requestLiveData;
    }

    public final ClaimTravelMedicalOccurrenceCreateRequest buildRequest() {
        // Both values must already be set. This method only reads the view model's state and does
        // not change it.
        ClaimTravelMedicalOccurrenceCreateRequest requestCreate = Objects.requireNonNull(request.getValue());
        Map<InsuredPerson, MedicalClaimDetail> expensesByPerson = Objects.requireNonNull(this.expensesByPerson.getValue());
        ArrayList<ClaimDetail> claimants = new ArrayList<>(expensesByPerson.size());
        for (Map.Entry<InsuredPerson, MedicalClaimDetail> entry : expensesByPerson.entrySet()) {
            // Each person's expenses become lists in their map order, and the expense ids are
            // dropped.
            MedicalClaimDetail medicalClaimDetail = entry.getValue();
            claimants.add(new ClaimDetail(medicalClaimDetail.getClaimant(),
                    new ArrayList<>(medicalClaimDetail.getClinicalExpenses().values()),
                    new ArrayList<>(medicalClaimDetail.getOtherExpenses().values())));
        }
        // copy of the request with only the claimants replaced
        ClaimTravelMedicalOccurrenceCreateRequest reqFirstPart = ClaimTravelMedicalOccurrenceCreateRequest.copy$default(
                requestCreate, null, null, null, null, false, claimants, null, null, 223, null);

        return reqFirstPart;
    }

    public final void setDocuments(Map<VisaDocumentType, ? extends List<? extends DocumentItem>> documents) {
        // Unchecked cast: the map is stored as given and is not copied into the declared element
        // type.
        this.documents.setValue((Map<VisaDocumentType, List<DocumentItem>>) documents);
    }

    public final void setRequest(ClaimTravelMedicalOccurrenceCreateRequest request) {
        // Each call makes a new claim id.
        claimId = UUID.randomUUID().toString();
        this.request.setValue(request);
        // Every expense in the request is added under a fresh random id through the add methods,
        // so each one also triggers an emission. Entries already in the map stay.
        for (ClaimDetail claimDetail : request.getClaimants()) {
            InsuredPerson insuredPerson = claimDetail.getInsuredPerson();

            for (ClinicalExpenses clinicalExpense : claimDetail.getClinicalExpenses()) {
                String id = UUID.randomUUID().toString();

                addClinicalExpense(insuredPerson, id, clinicalExpense);
            }

            for (OtherExpenses otherExpense : claimDetail.getOtherExpenses()) {
                String id = UUID.randomUUID().toString();

                addOtherExpense(insuredPerson, id, otherExpense);
            }
        }
    }

    public final void restoreFromPayload(ClaimOccurrence.TravelMedicalOccurrence payload) {
        claimId = payload.getOccurrenceId();
        request.setValue(payload.getRequest());
        // The insured persons list is rebuilt from the payload map's keys in its iteration order.
        // It is set before the expenses, so an active step 3 observer already finds the list when
        // the expense map arrives.
        MutableLiveData<List<InsuredPerson>> insuredPersons = getMutableInsuredPersons();
        Map<InsuredPerson, MedicalClaimDetail> claimDetails = payload.getClaimDetails();
        ArrayList<InsuredPerson> persons = new ArrayList<>(claimDetails.size());
        for (Map.Entry<InsuredPerson, MedicalClaimDetail> entry : claimDetails.entrySet()) {
            persons.add(entry.getKey());
        }
        insuredPersons.setValue(persons);
        // The payload's map instance becomes the live value itself, so later add and remove calls
        // change it in place.
        this.expensesByPerson.setValue(payload.getClaimDetails());
        this.documents.setValue(payload.getDocuments());
    }

    public final void submitClaim() {
        // Builds the same claimant list as buildRequest before sending.
        ClaimTravelMedicalOccurrenceCreateRequest requestCreate = Objects.requireNonNull(this.request.getValue());
        Map<InsuredPerson, MedicalClaimDetail> expensesByPerson = Objects.requireNonNull(this.expensesByPerson.getValue());
        ArrayList<ClaimDetail> claimants = new ArrayList<>(expensesByPerson.size());
        for (Map.Entry<InsuredPerson, MedicalClaimDetail> entry : expensesByPerson.entrySet()) {
            MedicalClaimDetail medicalClaimDetail = entry.getValue();
            claimants.add(new ClaimDetail(medicalClaimDetail.getClaimant(),
                    new ArrayList<>(medicalClaimDetail.getClinicalExpenses().values()),
                    new ArrayList<>(medicalClaimDetail.getOtherExpenses().values())));
        }
        // copy of the request with only the claimants replaced
        ClaimTravelMedicalOccurrenceCreateRequest request = ClaimTravelMedicalOccurrenceCreateRequest.copy$default(
                requestCreate, null, null, null, null, false, claimants, null, null, 223, null);

        // The result is handled on the main thread after passing through loadingTransformer.
        // Success goes to onClaimCreated with the request that was sent, and any error goes to
        // onErrorHandling.
        Disposable disposable = getRepository().createTravelMedicalOccurrence(request)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(response -> onClaimCreated(request, response), e -> onErrorHandling(e));
        // Registered with this view model through addTo, which ties the subscription to it.
        DisposableExtensionsKt.addTo(disposable, this);
    }

    private void onClaimCreated(ClaimTravelMedicalOccurrenceCreateRequest request,
            ClaimOccurrenceCreateResponse response) {
        MutableLiveData<ClaimOccurrence> mutableDetailState = getMutableDetailState();
        String claimId = this.claimId;
        // Falls back to a random id when neither setRequest nor restoreFromPayload has run.
        if (claimId == null) {
            claimId = UUID.randomUUID().toString();
        }
        // The occurrence id comes from the server response's occurrence key, while claimId stays
        // the local id.
        String occurrenceId = response.getOccurrenceKey();
        // Documents and expenses are read when the response arrives, not when the request was
        // sent, so any changes made in between are included.
        Map<VisaDocumentType, List<DocumentItem>> documents = Objects.requireNonNull(this.documents.getValue());
        Map<InsuredPerson, MedicalClaimDetail> claimDetails = Objects.requireNonNull(this.expensesByPerson.getValue());
        mutableDetailState.setValue(new ClaimOccurrence.TravelMedicalOccurrence(claimId,
                com.hlinsurance.R.string.medical_occrrence, occurrenceId, request, documents, claimDetails));
    }

    /**
     * Expenses live in expensesByPerson, not in the request, so replacing the request here does
     * not lose them; submitClaim and buildRequest merge them back in.
     */
    public final void updateRequestDetails(String description, String diagnosisDescription, LocalDateTime occurDateTime,
            String place, boolean requestFurtherTreatment, CoveredByOtherInsurance coveredByOtherInsurance,
            Boolean isCovid19) {
        // claimants are left at their default
        request.setValue(new ClaimTravelMedicalOccurrenceCreateRequest(description, diagnosisDescription, occurDateTime,
                place, requestFurtherTreatment, null, coveredByOtherInsurance, isCovid19, 32, null));
    }
}
