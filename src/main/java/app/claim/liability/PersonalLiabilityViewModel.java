/*
 * Holds the state of a personal liability claim across the flow's screens: the draft request, the
 * third-claimant list, the attached documents and an occurrence id, with the request and lists
 * exposed read-only as LiveData. loadNewRequest or loadDraft seeds this state, and the form
 * updates it through setRequest and the claimant methods. submitClaim then merges the claimant
 * list and the first insured person into the request and sends it through the claim service. On
 * success it publishes the created occurrence to the inherited detail state. The claimant methods
 * post a fresh list instead of changing the posted one.
 */
package app.claim.liability;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.claim3.ClaimOccurrence;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.ClaimPersonalLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.LiabilitiesThirdClaimant;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import app.claim.document.DocumentItem;

import documenttype.TravelDocumentType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import app.claims.ClaimManager;

import policy.viewmodel.PolicyDetailViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class PersonalLiabilityViewModel extends PolicyDetailViewModel {

  /**
   * Starts as an empty map until setDocuments or loadDraft replaces it.
   */
  private final MutableLiveData<Map<TravelDocumentType, List<DocumentItem>>> documentsMutable =
      new MutableLiveData<>(Map.of());
  private final LiveData<Map<TravelDocumentType, List<DocumentItem>>> documents = documentsMutable;
  private final MutableLiveData<ClaimPersonalLiabilityOccurrenceCreateRequest> requestMutable =
      new MutableLiveData<>();
  private final LiveData<ClaimPersonalLiabilityOccurrenceCreateRequest> request = requestMutable;
  /**
   * Starts empty, but loadNewRequest and loadDraft set it to null when the request has no detail.
   */
  private final MutableLiveData<List<LiabilitiesThirdClaimant>> thirdClaimantsMutable =
      new MutableLiveData<>(Collections.emptyList());
  private final LiveData<List<LiabilitiesThirdClaimant>> thirdClaimants = thirdClaimantsMutable;
  /**
   * Id under which the created occurrence is published: a fresh UUID for a new request, the
   * draft's own id for a draft, and null until either load runs.
   */
  private @Nullable String occurrenceId;

  public PersonalLiabilityViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * Throws if no request was set. The detail is null when insured persons are unset; otherwise it
   * pairs the claimant list with the first insured person, or with null if there are none. A null
   * claimant list throws.
   */
  public ClaimPersonalLiabilityOccurrenceCreateRequest buildCreateRequest() {
    ClaimPersonalLiabilityOccurrenceCreateRequest currentRequest =
        Objects.requireNonNull(requestMutable.getValue());
    List<InsuredPerson> persons = getInsuredPersons().getValue();
    ClaimDetail detail = null;
    if (persons != null) {
      detail =
          !persons.isEmpty() ?
          new ClaimDetail(Objects.requireNonNull(thirdClaimantsMutable.getValue()),
              persons.get(0)) :
          new ClaimDetail(Objects.requireNonNull(thirdClaimantsMutable.getValue()), null);
    }
    // Keeps every field of the current request except the claim detail
    return currentRequest.copy(currentRequest.getLiability(), currentRequest.getDescription(),
        currentRequest.getWitnessReport(), currentRequest.getPoliceReport(), detail,
        currentRequest.getDate(), currentRequest.getPlace(), currentRequest.getOtherInsurance());
  }

  public LiveData<Map<TravelDocumentType, List<DocumentItem>>> getDocuments() {
    return documents;
  }

  public LiveData<ClaimPersonalLiabilityOccurrenceCreateRequest> getRequest() {
    return request;
  }

  public LiveData<List<LiabilitiesThirdClaimant>> getThirdClaimants() {
    return thirdClaimants;
  }

  /**
   * Replaces the entry equal to claimant, or appends thirdClaimant when claimant is null or not in
   * the list; a new list is posted.
   */
  public void upsertThirdClaimant(LiabilitiesThirdClaimant claimant, @NonNull LiabilitiesThirdClaimant thirdClaimant) {
    List<LiabilitiesThirdClaimant> current = thirdClaimantsMutable.getValue();
    List<LiabilitiesThirdClaimant> updated = current != null ? new ArrayList<>(current) : new ArrayList<>();
    int index = updated.indexOf(claimant);
    if (index == -1) {
      updated.add(thirdClaimant);
    } else {
      updated.set(index, thirdClaimant);
    }
    thirdClaimantsMutable.setValue(updated);
  }

  public void removeThirdClaimant(@NonNull LiabilitiesThirdClaimant thirdClaimant) {
    List<LiabilitiesThirdClaimant> currentThirdClaimants = thirdClaimantsMutable.getValue();
    List<LiabilitiesThirdClaimant> newThirdClaimants =
        currentThirdClaimants != null ? new ArrayList<>(currentThirdClaimants) : null;
    if (newThirdClaimants != null) {
      // A claimant not in the list gives index -1, and remove(-1) throws
      // IndexOutOfBoundsException; a null list is posted as null again.
      int removeIndex = newThirdClaimants.indexOf(thirdClaimant);
      newThirdClaimants.remove(removeIndex);
    }
    thirdClaimantsMutable.setValue(newThirdClaimants);
  }

  public void setDocuments(
      @NonNull Map<TravelDocumentType, ? extends List<? extends DocumentItem>> documents) {
    // Stored through an unchecked cast to the exact map type the LiveData holds.
    documentsMutable.setValue((Map<TravelDocumentType, List<DocumentItem>>) documents);
  }

  public void loadNewRequest(@NonNull ClaimPersonalLiabilityOccurrenceCreateRequest request) {
    occurrenceId = UUID.randomUUID().toString();
    requestMutable.setValue(request);
    thirdClaimantsMutable.setValue(
        request.getDetail() != null ? request.getDetail().getThirdClaimants() : null);
    // Insured persons are replaced only when the detail names one; otherwise the earlier value
    // stays.
    if (request.getDetail() != null && request.getDetail().getInsuredPerson() != null) {
      getMutableInsuredPersons().setValue(List.of(request.getDetail().getInsuredPerson()));
    }
  }

  public void loadDraft(ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence occurrence) {
    occurrenceId = occurrence.getOccurrenceId();
    requestMutable.setValue(occurrence.getRequest());
    thirdClaimantsMutable.setValue(
        occurrence.getRequest().getDetail() != null ?
        occurrence.getRequest().getDetail().getThirdClaimants() :
        null);
    ClaimDetail detail = occurrence.getRequest().getDetail();
    if (detail != null) {
      // A draft's detail must carry an insured person, or requireNonNull throws.
      getMutableInsuredPersons().setValue(List.of(Objects.requireNonNull(detail.getInsuredPerson())));
    }
    documentsMutable.setValue((Map) occurrence.getDocuments());
  }

  public void submitClaim() {
    ClaimPersonalLiabilityOccurrenceCreateRequest finalRequest;
    finalRequest = requestMutable.getValue();
    if (finalRequest != null) {
      List<InsuredPerson> persons = getInsuredPersons().getValue();
      // Unlike buildCreateRequest, an empty insured-person list throws here through get(0); a null
      // claimant list throws too.
      final ClaimDetail detail = persons != null ?
          new ClaimDetail(
              Objects.requireNonNull(thirdClaimantsMutable.getValue()), persons.get(0)) :
          null;
      finalRequest = finalRequest.copy(finalRequest.getLiability(), finalRequest.getDescription(),
          finalRequest.getWitnessReport(), finalRequest.getPoliceReport(), detail,
          finalRequest.getDate(), finalRequest.getPlace(), finalRequest.getOtherInsurance());
    }

    ClaimManager claimManager = getClaimService();
    // Throws before any call is made if no request was ever set.
    ClaimPersonalLiabilityOccurrenceCreateRequest request = Objects.requireNonNull(finalRequest);
    // Results are observed on the main thread, so the callbacks may call setValue. The
    // subscription is tied to this view model through addTo.
    Disposable disposable = claimManager.createClaimOccurrence(finalRequest)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(loadingTransformer())
        .subscribe(
            (result) -> onCreateClaimSuccess(this, request, result),
            (error) -> onCreateClaimError(this, error));
    DisposableExtensionsKt.addTo(disposable, this);
  }

  public void setRequest(@NonNull ClaimPersonalLiabilityOccurrenceCreateRequest request) {
    requestMutable.setValue(request);
  }

  private static void onCreateClaimError(PersonalLiabilityViewModel viewModel, Throwable error) {
    viewModel.postError(error);
  }

  private static void onCreateClaimSuccess(PersonalLiabilityViewModel viewModel, ClaimPersonalLiabilityOccurrenceCreateRequest finalRequest, ClaimOccurrenceCreateResponse clean) {
    // The published occurrence carries the request that was sent, the server's occurrence key and
    // the current documents; a fresh UUID is used if no id was loaded.
    viewModel.getMutableDetailState()
        .setValue(
            new ClaimOccurrence.OverseasStudentPersonalLiabilityOccurrence(
                viewModel.occurrenceId != null ? viewModel.occurrenceId : UUID.randomUUID().toString(),
                R.string.claim_travel_liability_title,
                clean.getOccurrenceKey(),
                finalRequest,
                (Map) Objects.requireNonNull(viewModel.documentsMutable.getValue())));
  }
}
