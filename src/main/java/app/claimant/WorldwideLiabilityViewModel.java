/*
 * Holds the state of a worldwide liability claim being entered: the create request, the list of
 * third-party claimants, the single claimant added on the claimant step, and uploaded documents
 * grouped by document type. Each is kept in a private MutableLiveData and exposed read-only as
 * LiveData. State comes from an existing occurrence (loadFromPayload), from a saved draft
 * (loadRequest) or from the screens' setters. buildRequest and submitClaim fold the claimant and
 * third-party claimants into the request's detail. submitClaim sends the request through the
 * repository, then publishes the resulting occurrence on the inherited detail state or posts the
 * error.
 */
package app.claimant;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.claim.document.DocumentItem;
import app.claim3.ClaimOccurrence;
import app.claims.ClaimManager;
import app.claimtype.AddClaimant;
import app.filepicker.Logger;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.HomeThirdClaimant;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.WorldwideLiabilityOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import documenttype.PaymentDocumentType;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.rxjava3.disposables.Disposable;

import policy.viewmodel.PolicyDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class WorldwideLiabilityViewModel extends PolicyDetailViewModel {
   private final MutableLiveData<Map<PaymentDocumentType, List<DocumentItem>>> documentsData = new MutableLiveData(MapsKt.emptyMap());
   private final LiveData<Map<PaymentDocumentType, List<DocumentItem>>> documents;
   private final MutableLiveData<WorldwideLiabilityOccurrenceCreateRequest> requestData = new MutableLiveData();
   private final LiveData<WorldwideLiabilityOccurrenceCreateRequest> request;
   private final MutableLiveData<List<HomeThirdClaimant>> claimantsData = new MutableLiveData(CollectionsKt.emptyList());
   private final LiveData<List<HomeThirdClaimant>> claimants;
   private final MutableLiveData<AddClaimant> addClaimantData = new MutableLiveData();
   private final LiveData<AddClaimant> addClaimant;
   /**
    * Id of the occurrence being built: the payload's occurrence id when editing, or a fresh UUID
    * for a draft. If it is still null when a claim is created, onClaimCreated generates a UUID.
    */
   private String claimId;

   public WorldwideLiabilityViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.documents = (LiveData)this.documentsData;
      this.request = (LiveData)this.requestData;
      this.claimants = (LiveData)this.claimantsData;
      this.addClaimant = (LiveData)this.addClaimantData;
   }

   /**
    * Builds the occurrence handed back to the flow from claimId, the request that was sent, the
    * occurrence key in the response, and the current documents map.
    */
   private static final void onClaimCreated(WorldwideLiabilityViewModel viewModel, WorldwideLiabilityOccurrenceCreateRequest request, ClaimOccurrenceCreateResponse response) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      MutableLiveData<ClaimOccurrence> detailState = viewModel.getMutableDetailState();
      String id = viewModel.claimId;
      if (id == null) {
         id = UUID.randomUUID().toString();
         Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
      }

      String occurrenceId = response.getOccurrenceKey();
      // Documents must be non-null here; they start as an empty map.
      Object value = viewModel.documentsData.getValue();
      Intrinsics.checkNotNull(value);
      Map documents = (Map)value;
      detailState.setValue(new ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence(id, R.string.claim_home_liability_title, occurrenceId, request, documents));
   }

   private static final void onClaimFailed(WorldwideLiabilityViewModel viewModel, Throwable error) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullExpressionValue(error, "it");
      // Reported through the inherited postError, which feeds the error messages the flow fragment
      // shows.
      viewModel.postError(error);
   }

   /**
    * Replaces claimant in place if it is already in the list; otherwise appends thirdClaimant. If
    * the current list is null, the result is a list holding only thirdClaimant.
    */
   public final void addThirdClaimant(HomeThirdClaimant claimant, HomeThirdClaimant thirdClaimant) {
      Intrinsics.checkNotNullParameter(thirdClaimant, "thirdClaimant");
      MutableLiveData<List<HomeThirdClaimant>> data = this.claimantsData;
      List<HomeThirdClaimant> current = data.getValue();
      List updated;
      if (current != null) {
         updated = CollectionsKt.toMutableList(current);
         if (updated != null) {
            // indexOf compares with equals, so an unmatched claimant, including null, appends
            // instead of replacing. For example, [A, B] with claimant B and thirdClaimant C
            // becomes [A, C]. With claimant D it becomes [A, B, C].
            int index = CollectionsKt.indexOf(updated, claimant);
            if (index == -1) {
               Logger.logDebug("WorldwideLiabilityFlowViewModel: addThirdClaimant:61", "Add");
               updated.add(thirdClaimant);
            } else {
               Logger.logDebug("WorldwideLiabilityFlowViewModel: addThirdClaimant:65", "Modify");
               updated.set(index, thirdClaimant);
            }
         } else {
            updated = CollectionsKt.emptyList();
         }
      } else {
         updated = CollectionsKt.listOf(thirdClaimant);
      }

      data.setValue(updated);
   }

   /**
    * A null value makes ClaimantFragment remove its card and disable Next.
    */
   public final void clearAddClaimant() {
      this.addClaimantData.setValue(null);
   }

   public final LiveData<Map<PaymentDocumentType, List<DocumentItem>>> getDocuments() {
      return this.documents;
   }

   public final LiveData<WorldwideLiabilityOccurrenceCreateRequest> getRequest() {
      return this.request;
   }

   public final LiveData<AddClaimant> getAddClaimant() {
      return this.addClaimant;
   }

   public final LiveData<List<HomeThirdClaimant>> getClaimants() {
      return this.claimants;
   }

   /**
    * Loads an existing occurrence for editing. The claimant list and the added claimant come from
    * the request's detail, which may be null and then leaves the claimant list null. When a detail
    * exists its person must be non-null, or checkNotNull throws. The payload's documents replace
    * the current map.
    */
   public final void loadFromPayload(ClaimOccurrence.HomeContentWorldwideLiabilityOccurrence payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.claimId = payload.getOccurrenceId();
      this.requestData.setValue(payload.getRequest());
      MutableLiveData<List<HomeThirdClaimant>> data = this.claimantsData;
      ClaimDetail detail = payload.getRequest().getDetail();
      data.setValue(detail != null ? detail.getClaimants() : null);
      ClaimDetail currentDetail = payload.getRequest().getDetail();
      if (currentDetail != null) {
         MutableLiveData<AddClaimant> addData = this.addClaimantData;
         String id = UUID.randomUUID().toString();
         Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
         InsuredPerson person = currentDetail.getPerson();
         Intrinsics.checkNotNull(person);
         boolean isSelf = currentDetail.isSelf();
         addData.setValue(new AddClaimant(id, person, isSelf));
      }

      this.documentsData.setValue(payload.getDocuments());
   }

   /**
    * Loads a saved draft as a new occurrence with a fresh claimId. Documents are left unchanged,
    * and a claimant is set only when the detail has a person.
    */
   public final void loadRequest(WorldwideLiabilityOccurrenceCreateRequest payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.claimId = UUID.randomUUID().toString();
      this.requestData.setValue(payload);
      MutableLiveData<List<HomeThirdClaimant>> data = this.claimantsData;
      ClaimDetail detail = payload.getDetail();
      data.setValue(detail != null ? detail.getClaimants() : null);
      ClaimDetail currentDetail = payload.getDetail();
      if (currentDetail != null && currentDetail.getPerson() != null) {
         MutableLiveData<AddClaimant> addData = this.addClaimantData;
         String id = UUID.randomUUID().toString();
         Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
         InsuredPerson person = currentDetail.getPerson();
         boolean isSelf = currentDetail.isSelf();
         addData.setValue(new AddClaimant(id, person, isSelf));
      }

   }

   /**
    * Returns a copy of the current request whose detail is rebuilt from the added claimant and the
    * third-party claimants, or null when no claimant is set. The request must be non-null. When a
    * claimant exists, the claimant list must also be non-null or checkNotNull throws.
    */
   public final WorldwideLiabilityOccurrenceCreateRequest buildRequest() {
      Object value = this.requestData.getValue();
      Intrinsics.checkNotNull(value);
      WorldwideLiabilityOccurrenceCreateRequest current = (WorldwideLiabilityOccurrenceCreateRequest)value;
      AddClaimant claimant = this.addClaimant.getValue();
      ClaimDetail detail;
      if (claimant != null) {
         boolean isSelf = claimant.isSelf();
         Object thirdClaimants = this.claimantsData.getValue();
         Intrinsics.checkNotNull(thirdClaimants);
         detail = new ClaimDetail(isSelf, "", (List)thirdClaimants, claimant.getPerson());
      } else {
         detail = null;
      }

      return current.copy(current.isOccurAtInsuredPlace(), current.isPropertyOwner(), current.getPropertyName(), current.getRelationship(), current.getRelationshipDescription(), current.getLiabilities(), current.getDescription(), current.getWitnessReport(), current.getBuildingManagementReport(), current.getPoliceReport(), detail, current.getOccurDateTime(), current.getPlace(), current.getCoveredByOtherInsurance());
   }

   public final void removeThirdClaimant(HomeThirdClaimant thirdClaimant) {
      Intrinsics.checkNotNullParameter(thirdClaimant, "thirdClaimant");
      MutableLiveData<List<HomeThirdClaimant>> data = this.claimantsData;
      List<HomeThirdClaimant> current = data.getValue();
      List updated;
      if (current != null && (updated = CollectionsKt.toMutableList(current)) != null) {
         updated.remove(updated.indexOf(thirdClaimant));
      } else {
         updated = null;
      }

      data.setValue(updated);
   }

   public final void setAddClaimant(AddClaimant addClaimant) {
      Intrinsics.checkNotNullParameter(addClaimant, "addClaimant");
      this.addClaimantData.setValue(addClaimant);
   }

   public final void setDocuments(Map<PaymentDocumentType, ? extends List<? extends DocumentItem>> documents) {
      Intrinsics.checkNotNullParameter(documents, "documents");
      this.documentsData.setValue((Map)documents);
   }

   public final void setRequest(WorldwideLiabilityOccurrenceCreateRequest request) {
      Intrinsics.checkNotNullParameter(request, "request");
      this.requestData.setValue(request);
   }

   /**
    * Applies the same detail merge as buildRequest, then sends the request. A null request throws
    * at checkNotNull before any repository call.
    */
   public final void submitClaim() {
      WorldwideLiabilityOccurrenceCreateRequest current = this.requestData.getValue();
      ClaimDetail detail = null;
      WorldwideLiabilityOccurrenceCreateRequest request = null;
      if (current != null) {
         AddClaimant claimant = this.addClaimant.getValue();
         if (claimant != null) {
            boolean isSelf = claimant.isSelf();
            Object thirdClaimants = this.claimantsData.getValue();
            Intrinsics.checkNotNull(thirdClaimants);
            detail = new ClaimDetail(isSelf, "", (List)thirdClaimants, claimant.getPerson());
         }

         request = current.copy(current.isOccurAtInsuredPlace(), current.isPropertyOwner(), current.getPropertyName(), current.getRelationship(), current.getRelationshipDescription(), current.getLiabilities(), current.getDescription(), current.getWitnessReport(), current.getBuildingManagementReport(), current.getPoliceReport(), detail, current.getOccurDateTime(), current.getPlace(), current.getCoveredByOtherInsurance());
      }

      ClaimManager repository = this.getRepository();
      Intrinsics.checkNotNull(request);
      WorldwideLiabilityViewModel viewModel = this;
      WorldwideLiabilityOccurrenceCreateRequest createdRequest = request;
      // Results are observed on the Android main thread, where LiveData.setValue in the callbacks
      // must run. The subscription is registered with this view model through addTo.
      Disposable disposable = repository.createWorldwideLiabilityOccurrence(request).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).compose(this.loadingTransformer()).subscribe(response -> onClaimCreated(viewModel, createdRequest, response), error -> onClaimFailed(viewModel, error));
      Intrinsics.checkNotNullExpressionValue(disposable, "claimService.createClaim\u2026ndling(it)\n            })");
      DisposableExtensionsKt.addTo(disposable, this);
   }
}
