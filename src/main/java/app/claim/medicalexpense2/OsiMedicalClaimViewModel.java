/*
 * Keeps the state of an overseas student medical claim across its steps: the base request fields,
 * one expense holder per claimant, and the attached documents, each in its own LiveData.
 * loadRequest or restoreFromPayload seeds that state, updateRequest replaces the request fields
 * from step 1, and the add and remove methods rewrite one claimant's holder at a time.
 * buildRequest and submitRequest flatten the holders into ClaimDetail lists and copy them into the
 * stored request. submitRequest then sends the request through the repository; on success it
 * publishes an OverseasStudentMedicalOccurrence to the detail state, and on failure it posts the
 * error.
 */
package app.claim.medicalexpense2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.claim3.ClaimOccurrence;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.CoveredByOtherInsurance;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.medical.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.medical.ClaimOsiMedicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.ClinicalExpenses;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.OtherExpenses;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.claim.document.DocumentItem;

import documenttype.MedicalRecordDocumentType;

import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import policy.viewmodel.PolicyDetailViewModel;

public final class OsiMedicalClaimViewModel extends PolicyDetailViewModel {
  /**
   * Id of the local occurrence record. loadRequest sets a random one and restoreFromPayload takes
   * the payload's. It is null until one of them runs, and in that case handleCreateResponse
   * generates an id.
   */
  @Nullable private String occurrenceId;

  @NonNull private final MutableLiveData<Map<MedicalRecordDocumentType, List<DocumentItem>>> mutableDocuments =
      new MutableLiveData<>(Collections.emptyMap());
  @NonNull private final LiveData<Map<MedicalRecordDocumentType, List<DocumentItem>>> documents =
      mutableDocuments;

  /**
   * Starts as an empty LinkedHashMap so that claimants keep insertion order. The add and remove
   * methods change this same map instance and then set it again, which is how observers get
   * notified.
   */
  @NonNull private final MutableLiveData<Map<InsuredPerson, OsiMedicalClaimDetailDisplay>> mutableDetails =
      new MutableLiveData<>(new LinkedHashMap<>());
  @NonNull private final LiveData<Map<InsuredPerson, OsiMedicalClaimDetailDisplay>> details =
      mutableDetails;

  /**
   * Has no initial value, and buildRequest and submitRequest dereference it. loadRequest,
   * restoreFromPayload or updateRequest must therefore run before either of them.
   */
  @NonNull private final MutableLiveData<ClaimOsiMedicalOccurrenceCreateRequest> mutableRequest =
      new MutableLiveData<>();
  @NonNull private final LiveData<ClaimOsiMedicalOccurrenceCreateRequest> request = mutableRequest;

  public OsiMedicalClaimViewModel(@NonNull Application application) {
    super(application);
  }

  @NonNull public LiveData<Map<InsuredPerson, OsiMedicalClaimDetailDisplay>> getDetails() {
    return details;
  }

  @NonNull public LiveData<Map<MedicalRecordDocumentType, List<DocumentItem>>> getDocuments() {
    return documents;
  }

  /**
   * Assembles the full request without sending it. It makes one ClaimDetail per claimant in the
   * details map's order, with each claimant's expenses in that holder's map order, and replaces
   * only the claim details of the stored request. For example, two claimants, the first with two
   * clinical expenses and one other expense, give two ClaimDetails, and the first holds lists of
   * sizes 2 and 1.
   */
  @NonNull public ClaimOsiMedicalOccurrenceCreateRequest buildRequest() {
    ClaimOsiMedicalOccurrenceCreateRequest request = mutableRequest.getValue();
    Map<InsuredPerson, OsiMedicalClaimDetailDisplay> details = mutableDetails.getValue();
    List<ClaimDetail> claimDetails = new ArrayList<>(details.size());
    for (Map.Entry<InsuredPerson, OsiMedicalClaimDetailDisplay> entry : details.entrySet()) {
      Map<String, ClinicalExpenses> clinicalExpenseMap = entry.getValue().getClinicalExpenses();
      List<ClinicalExpenses> clinicalExpenses = new ArrayList<>(clinicalExpenseMap.size());
      for (Map.Entry<String, ClinicalExpenses> entry1 : clinicalExpenseMap.entrySet()) {
        clinicalExpenses.add(entry1.getValue());
      }

      Map<String, OtherExpenses> otherExpenseMap = entry.getValue().getOtherExpenses();
      List<OtherExpenses> otherExpenses = new ArrayList<>(otherExpenseMap.size());
      for (Map.Entry<String, OtherExpenses> entry1 : otherExpenseMap.entrySet()) {
        otherExpenses.add(entry1.getValue());
      }

      InsuredPerson person = entry.getValue().getClaimant();
      claimDetails.add(new ClaimDetail(clinicalExpenses, otherExpenses, person));
    }

    return request.copy(request.getDescription(), request.getDiagnosisDescription(),
        request.getOccurDateTime(), request.getPlace(), request.isFurtherTreatment(), claimDetails,
        request.getCoveredByOtherInsurance(), request.getCovid19());
  }

  @NonNull public LiveData<ClaimOsiMedicalOccurrenceCreateRequest> getRequest() {
    return request;
  }

  public void setDocuments(
      @NonNull Map<MedicalRecordDocumentType, ? extends List<? extends DocumentItem>> documents) {
    // The cast changes only the static type, so observers receive the caller's own map instance.
    mutableDocuments.setValue((Map<MedicalRecordDocumentType, List<DocumentItem>>) documents);
  }

  /**
   * Adds a clinical expense for a claimant; an id that already exists overwrites its entry.
   */
  public void addClinicalExpense(@NonNull InsuredPerson person, @NonNull String expenseId,
      @NonNull ClinicalExpenses clinicalExpense) {
    Map<InsuredPerson, OsiMedicalClaimDetailDisplay> details = mutableDetails.getValue();
    OsiMedicalClaimDetailDisplay display = details.get(person);
    if (display == null) {
      // A new claimant starts with a singleton clinical map and an empty other-expense map. Both
      // are unmodifiable, which is why the else branch and the remove methods copy into a
      // LinkedHashMap before changing anything.
      display =
          new OsiMedicalClaimDetailDisplay(person, Collections.singletonMap(expenseId, clinicalExpense),
              Collections.emptyMap());
      details.put(person, display);
    } else {
      // Copying leaves the previous holder's map untouched. A put with an existing id replaces
      // that entry and keeps its position, because re-insertion does not change LinkedHashMap
      // order.
      Map<String, ClinicalExpenses> clinicalExpenses = new LinkedHashMap<>(display.getClinicalExpenses());
      clinicalExpenses.put(expenseId, clinicalExpense);
      display = new OsiMedicalClaimDetailDisplay(person, clinicalExpenses, display.getOtherExpenses());
      details.put(person, display);
    }
    // Setting the same map instance again is what makes LiveData notify observers of the change.
    mutableDetails.setValue(details);
  }

  /**
   * Same steps as addClinicalExpense but for other expenses. The clinical map of an existing
   * holder is carried over as it is.
   */
  public void addOtherExpense(@NonNull InsuredPerson person, @NonNull String expenseId,
      @NonNull OtherExpenses otherExpense) {
    Map<InsuredPerson, OsiMedicalClaimDetailDisplay> details = mutableDetails.getValue();
    OsiMedicalClaimDetailDisplay display = details.get(person);
    if (display == null) {
      display = new OsiMedicalClaimDetailDisplay(person, Collections.emptyMap(),
          Collections.singletonMap(expenseId, otherExpense));
      details.put(person, display);
    } else {
      Map<String, OtherExpenses> otherExpenses = new LinkedHashMap<>(display.getOtherExpenses());
      otherExpenses.put(expenseId, otherExpense);
      display = new OsiMedicalClaimDetailDisplay(person, display.getClinicalExpenses(), otherExpenses);
      details.put(person, display);
    }
    mutableDetails.setValue(details);
  }

  /**
   * An unknown id, or a claimant with no holder, leaves the details unchanged but still notifies
   * observers. A claimant whose maps become empty keeps its holder, so it still yields a
   * ClaimDetail with empty lists.
   */
  public void removeClinicalExpense(@NonNull InsuredPerson person, @NonNull String expenseId) {
    Map<InsuredPerson, OsiMedicalClaimDetailDisplay> details = mutableDetails.getValue();
    OsiMedicalClaimDetailDisplay display = details.get(person);
    if (display != null) {
      Map<String, ClinicalExpenses> clinicalExpenses = new LinkedHashMap<>(display.getClinicalExpenses());
      clinicalExpenses.remove(expenseId);
      display = new OsiMedicalClaimDetailDisplay(person, clinicalExpenses, display.getOtherExpenses());
      details.put(person, display);
    }
    mutableDetails.setValue(details);
  }

  public void removeOtherExpense(@NonNull InsuredPerson person, @NonNull String expenseId) {
    Map<InsuredPerson, OsiMedicalClaimDetailDisplay> details = mutableDetails.getValue();
    OsiMedicalClaimDetailDisplay display = details.get(person);
    if (display != null) {
      Map<String, OtherExpenses> otherExpenses = new LinkedHashMap<>(display.getOtherExpenses());
      otherExpenses.remove(expenseId);
      display = new OsiMedicalClaimDetailDisplay(person, display.getClinicalExpenses(), otherExpenses);
      details.put(person, display);
    }
    mutableDetails.setValue(details);
  }

  /**
   * Seeds state from an existing request under a fresh occurrence id. Every expense gets a new
   * random id, so ids differ between loads. Because expenses go through the add methods, a
   * claimant who appears in two ClaimDetails ends up with one holder that merges both sets.
   */
  public void loadRequest(@NonNull ClaimOsiMedicalOccurrenceCreateRequest request) {
    occurrenceId = UUID.randomUUID().toString();
    mutableRequest.setValue(request);
    List<ClaimDetail> details = request.getClaimDetails();
    if (!details.isEmpty()) {
      for (ClaimDetail detail : details) {
        InsuredPerson person = detail.getInsuredPerson();
        List<ClinicalExpenses> clinicalExpenses = detail.getClinicalExpenses();
        for (ClinicalExpenses clinicalExpense : clinicalExpenses) {
          addClinicalExpense(person, UUID.randomUUID().toString(), clinicalExpense);
        }

        List<OtherExpenses> otherExpenses = detail.getOtherExpenses();
        for (OtherExpenses otherExpense : otherExpenses) {
          addOtherExpense(person, UUID.randomUUID().toString(), otherExpense);
        }
      }
    }
  }

  public void restoreFromPayload(@NonNull ClaimOccurrence.OverseasStudentMedicalOccurrence payload) {
    occurrenceId = payload.getOccurrenceId();
    mutableRequest.setValue(payload.getRequest());
    // The insured persons list is rebuilt from the detail map's keys, so it follows that map's
    // iteration order.
    getMutableInsuredPersons().setValue(new ArrayList<>(payload.getClaimDetails().keySet()));
    mutableDetails.setValue(payload.getClaimDetails());
    // The raw cast stores the payload's documents without converting them.
    mutableDocuments.setValue((Map) payload.getDocuments());
  }

  /**
   * Builds the same ClaimDetail list that buildRequest builds, then sends the result to the
   * repository.
   */
  public void submitRequest() {
    ClaimOsiMedicalOccurrenceCreateRequest request = mutableRequest.getValue();
    Map<InsuredPerson, OsiMedicalClaimDetailDisplay> details = mutableDetails.getValue();
    List<ClaimDetail> claimDetails = new ArrayList<>(details.size());
    for (Map.Entry<InsuredPerson, OsiMedicalClaimDetailDisplay> entry : details.entrySet()) {
      Map<String, ClinicalExpenses> clinicalExpenseMap = entry.getValue().getClinicalExpenses();
      List<ClinicalExpenses> clinicalExpenses = new ArrayList<>(clinicalExpenseMap.size());
      for (Map.Entry<String, ClinicalExpenses> entry1 : clinicalExpenseMap.entrySet()) {
        clinicalExpenses.add(entry1.getValue());
      }

      Map<String, OtherExpenses> otherExpenseMap = entry.getValue().getOtherExpenses();
      List<OtherExpenses> otherExpenses = new ArrayList<>(otherExpenseMap.size());
      for (Map.Entry<String, OtherExpenses> entry1 : otherExpenseMap.entrySet()) {
        otherExpenses.add(entry1.getValue());
      }

      InsuredPerson person = entry.getValue().getClaimant();
      claimDetails.add(new ClaimDetail(clinicalExpenses, otherExpenses, person));
    }

    ClaimOsiMedicalOccurrenceCreateRequest completeRequest =
        request.copy(request.getDescription(), request.getDiagnosisDescription(),
            request.getOccurDateTime(), request.getPlace(), request.isFurtherTreatment(),
            claimDetails, request.getCoveredByOtherInsurance(), request.getCovid19());

    // Captured so that the static handlers receive this view model.
    OsiMedicalClaimViewModel viewModel = this;
    // Results are observed on the main thread because both handlers end in LiveData setValue
    // calls, which must run there. addTo registers the subscription with this view model.
    Disposable disposable = getRepository().createClaim(completeRequest)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(loadingTransformer())
        .subscribe(response -> {
          handleCreateResponse(viewModel, completeRequest, response);
        }, e -> {
          handleCreateError(viewModel, e);
        });
    DisposableExtensionsKt.addTo(disposable, this);
  }

  private static void handleCreateResponse(@NonNull OsiMedicalClaimViewModel viewModel,
      @NonNull ClaimOsiMedicalOccurrenceCreateRequest request,
      @NonNull ClaimOccurrenceCreateResponse response) {
    // The published occurrence carries the request that was actually sent, not mutableRequest, so
    // its claim details match what the repository received. Documents and details are read when
    // the response arrives.
    viewModel.getMutableDetailState()
        .setValue(new ClaimOccurrence.OverseasStudentMedicalOccurrence(
            viewModel.occurrenceId != null ? viewModel.occurrenceId :
            UUID.randomUUID()
                .toString(), com.hlinsurance.R.string.overseas_student_claim_occurrence_medical_title,
            response.getOccurrenceKey(), request, (Map) viewModel.mutableDocuments.getValue(),
            viewModel.mutableDetails.getValue()));
  }

  private static void handleCreateError(@NonNull OsiMedicalClaimViewModel viewModel,
      Throwable error) {
    viewModel.postError(error);
  }

  /**
   * Replaces the whole stored request with the step 1 fields and drops any claim details it held.
   * buildRequest and submitRequest fill those details back in from the details map.
   */
  public void updateRequest(@NonNull String description, @NonNull String diagnosisDescription,
      @NonNull LocalDateTime occurDateTime, @NonNull String place, boolean furtherTreatment,
      @Nullable CoveredByOtherInsurance coveredByOtherInsurance, @Nullable Boolean covid19) {
    // Mask 32: the claim details take their default value
    mutableRequest.setValue(
        new ClaimOsiMedicalOccurrenceCreateRequest(description, diagnosisDescription,
            occurDateTime, place, furtherTreatment, null, coveredByOtherInsurance, covid19, 32,
            null));
  }
}
