/*
 * Holds the editable state of a cancellation claim in LiveData: the base request, prepaid charge
 * items grouped per insured person and keyed by generated ids, and documents grouped by type.
 * buildRequest and submitRequest both merge the charges into the request's claim details.
 * submitRequest sends the merged request through the inherited repository and, on success,
 * publishes an OverseasStudentCancellationOccurrence on the detail state. loadRequest (a stored
 * draft) and restorePayload (an existing occurrence) seed the state, and setRequest, addCharge,
 * removeCharge and setDocuments update it. The getters hand out the mutable holders typed as
 * read-only LiveData.
 */
package app.occurrence;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.cancellation.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.cancellation.ClaimOsiCancellationOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import documenttype.BusinessDocumentType;

import app.claim.document.DocumentItem;

import app.claim3.ClaimOccurrence;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import io.reactivex.rxjava3.disposables.Disposable;

import policy.viewmodel.PolicyDetailViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inherits the repository, loading transformer, error posting, detail state and insured persons
 * from PolicyDetailViewModel.
 */
public final class CancellationOccurrenceViewModel extends PolicyDetailViewModel {
   /**
    * Null until loadRequest or restorePayload sets it; while it stays null, each successful
    * submission gets a new random id.
    */
   private String occurrenceId;
   /**
    * Starts as an empty map, so the non-null checks on it pass before any setDocuments call.
    */
   private final MutableLiveData<Map<BusinessDocumentType, List<DocumentItem>>> documentsData = new MutableLiveData(MapsKt.emptyMap());
   private final LiveData<Map<BusinessDocumentType, List<DocumentItem>>> documentsLiveData;
   /**
    * Starts with no value, so buildRequest and submitRequest throw until setRequest, loadRequest
    * or restorePayload has run.
    */
   private MutableLiveData<ClaimOsiCancellationOccurrenceCreateRequest> requestData = new MutableLiveData();
   private LiveData<ClaimOsiCancellationOccurrenceCreateRequest> requestLiveData;
   /**
    * A LinkedHashMap keeps persons in the order of their first charge, which fixes the order of
    * the claim details built from it.
    */
   private final MutableLiveData<Map<InsuredPerson, CancellationClaimDetail>> chargesByPerson = new MutableLiveData(new LinkedHashMap());
   private final LiveData<Map<InsuredPerson, CancellationClaimDetail>> chargesLiveData;

   public CancellationOccurrenceViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.documentsLiveData = (LiveData)this.documentsData;
      this.requestLiveData = (LiveData)this.requestData;
      this.chargesLiveData = (LiveData)this.chargesByPerson;
   }

   /**
    * Sends the request with the current charges merged in, as buildRequest does, and fails the
    * same way when no request is set.
    */
   public final void submitRequest() {
      Object requestValue = this.requestData.getValue();
      Intrinsics.checkNotNull(requestValue);
      ClaimOsiCancellationOccurrenceCreateRequest request = (ClaimOsiCancellationOccurrenceCreateRequest)requestValue;
      Object chargesValue = this.chargesByPerson.getValue();
      Intrinsics.checkNotNull(chargesValue);
      Map charges = (Map)chargesValue;
      // One ClaimDetail per person in map order, each holding that person's items in their map
      // order; for example, a person with items under keys a and b becomes ClaimDetail(person,
      // [item a, item b]).
      ArrayList details = new ArrayList(charges.size());
      for (Map.Entry entry : (Set<Map.Entry>)charges.entrySet()) {
         InsuredPerson person = ((CancellationClaimDetail)entry.getValue()).getClaimant();
         Map<String, IrrecoverablePrepaidChargesItem> items = ((CancellationClaimDetail)entry.getValue()).getPrepaidChargesItems();
         ArrayList<IrrecoverablePrepaidChargesItem> itemList = new ArrayList<>(items.size());
         for (Map.Entry<String, IrrecoverablePrepaidChargesItem> item : items.entrySet()) {
            itemList.add(item.getValue());
         }

         details.add(new ClaimDetail(person, itemList));
      }

      // Only the claim details are replaced; every other field is copied from the stored request.
      ClaimOsiCancellationOccurrenceCreateRequest fullRequest = request.copy(request.getCancellationDate(), details, request.getCoveredByOtherInsurance(), request.getDescription(), request.isCovid19(), request.getNotifyDate(), request.getOccurDate(), request.getPlace(), request.getReasonCode(), request.getScheduledTravel());
      CancellationOccurrenceViewModel viewModel = this;
      // Results are observed on the thread from io.reactivex.rxjava3.android.schedulers.AndroidSchedulers, and the loading transformer drives the
      // loading flag while the call runs.
      Disposable disposable = this.getRepository().createClaim(fullRequest).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).compose(this.loadingTransformer()).subscribe(response -> onCreateSuccess(viewModel, fullRequest, response), e -> onCreateError(viewModel, e));
      Intrinsics.checkNotNullExpressionValue(disposable, "claimService.createClaim\u2026ndling(it)\n            })");
      // Registers the subscription with this view model rather than dropping the handle.
      DisposableExtensionsKt.addTo(disposable, this);
   }

   /**
    * Builds the occurrence published to the fragment; it keeps occurrenceId when loadRequest or
    * restorePayload set one, and otherwise uses a new random id.
    */
   private static final void onCreateSuccess(CancellationOccurrenceViewModel viewModel, ClaimOsiCancellationOccurrenceCreateRequest $request, ClaimOccurrenceCreateResponse it) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullParameter($request, "$request");
      MutableLiveData<ClaimOccurrence> detailState = viewModel.getMutableDetailState();
      String id = viewModel.occurrenceId;
      if (id == null) {
         id = UUID.randomUUID().toString();
         Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
      }

      // The claim key comes from the create response.
      String claimId = it.getOccurrenceKey();
      Object documentsValue = viewModel.documentsData.getValue();
      Intrinsics.checkNotNull(documentsValue);
      Map documents = (Map)documentsValue;
      Object chargesValue = viewModel.chargesByPerson.getValue();
      Intrinsics.checkNotNull(chargesValue);
      Map charges = (Map)chargesValue;
      // Stores the request that was sent, with its merged claim details, together with the current
      // documents and charges maps.
      ClaimOccurrence.OverseasStudentCancellationOccurrence occurrence = new ClaimOccurrence.OverseasStudentCancellationOccurrence(id, claimId, $request, documents, charges);
      detailState.setValue(occurrence);
   }

   /**
    * Forwards the failure to the inherited error handling.
    */
   private static final void onCreateError(CancellationOccurrenceViewModel viewModel, Throwable it) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      viewModel.postError(it);
   }

   public final void setRequest(ClaimOsiCancellationOccurrenceCreateRequest request) {
      Intrinsics.checkNotNullParameter(request, "request");
      this.requestData.setValue(request);
   }

   /**
    * Replaces the person's detail with a new one that holds the added item, and an existing key is
    * overwritten: items {a} plus (a, x) stay one item, while plus (b, y) give {a, b}.
    */
   public final void addCharge(InsuredPerson person, String id, IrrecoverablePrepaidChargesItem item) {
      Intrinsics.checkNotNullParameter(person, "person");
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(item, "item");
      Object value = this.chargesByPerson.getValue();
      Intrinsics.checkNotNull(value);
      Map map = (Map)value;
      CancellationClaimDetail detail = (CancellationClaimDetail)map.get(person);
      if (detail == null) {
         // A person's first charge starts a single-entry item map.
         CancellationClaimDetail created = new CancellationClaimDetail(person, MapsKt.mapOf(TuplesKt.to(id, item)));
         map.put(person, created);
      } else {
         Map items = MapsKt.toMutableMap(detail.getPrepaidChargesItems());
         items.put(id, item);
         CancellationClaimDetail updated = new CancellationClaimDetail(person, items);
         map.put(person, updated);
      }

      // The same map instance was changed in place, so it is set again to notify observers.
      this.chargesByPerson.setValue(map);
   }

   /**
    * Drops the item with this key. A person whose last item is removed stays in the map with an
    * empty item map, so buildRequest still emits a ClaimDetail with an empty list for them; an
    * unknown person leaves the map unchanged but still notifies observers.
    */
   public final void removeCharge(InsuredPerson person, String id) {
      Intrinsics.checkNotNullParameter(person, "person");
      Intrinsics.checkNotNullParameter(id, "id");
      Object value = this.chargesByPerson.getValue();
      Intrinsics.checkNotNull(value);
      Map map = (Map)value;
      CancellationClaimDetail detail = (CancellationClaimDetail)map.get(person);
      if (detail != null) {
         Map items = MapsKt.toMutableMap(detail.getPrepaidChargesItems());
         items.remove(id);
         CancellationClaimDetail updated = new CancellationClaimDetail(person, items);
         map.put(person, updated);
      }

      this.chargesByPerson.setValue(map);
   }

   public final LiveData<Map<InsuredPerson, CancellationClaimDetail>> getCharges() {
      return this.chargesLiveData;
   }

   public final LiveData<Map<BusinessDocumentType, List<DocumentItem>>> getDocumentsLiveData() {
      return this.documentsLiveData;
   }

   /**
    * Same merge as submitRequest without sending, used to produce the draft JSON.
    */
   public final ClaimOsiCancellationOccurrenceCreateRequest buildRequest() {
      Object requestValue = this.requestData.getValue();
      Intrinsics.checkNotNull(requestValue);
      ClaimOsiCancellationOccurrenceCreateRequest request = (ClaimOsiCancellationOccurrenceCreateRequest)requestValue;
      Object chargesValue = this.chargesByPerson.getValue();
      Intrinsics.checkNotNull(chargesValue);
      Map charges = (Map)chargesValue;
      ArrayList details = new ArrayList(charges.size());
      for (Map.Entry entry : (Set<Map.Entry>)charges.entrySet()) {
         InsuredPerson person = ((CancellationClaimDetail)entry.getValue()).getClaimant();
         Map<String, IrrecoverablePrepaidChargesItem> items = ((CancellationClaimDetail)entry.getValue()).getPrepaidChargesItems();
         ArrayList<IrrecoverablePrepaidChargesItem> itemList = new ArrayList<>(items.size());
         for (Map.Entry<String, IrrecoverablePrepaidChargesItem> item : items.entrySet()) {
            itemList.add(item.getValue());
         }

         details.add(new ClaimDetail(person, itemList));
      }

      return request.copy(request.getCancellationDate(), details, request.getCoveredByOtherInsurance(), request.getDescription(), request.isCovid19(), request.getNotifyDate(), request.getOccurDate(), request.getPlace(), request.getReasonCode(), request.getScheduledTravel());
   }

   public final LiveData<ClaimOsiCancellationOccurrenceCreateRequest> getRequestLiveData() {
      return this.requestLiveData;
   }

   public final void setDocuments(Map<BusinessDocumentType, ? extends List<? extends DocumentItem>> documents) {
      Intrinsics.checkNotNullParameter(documents, "documents");
      this.documentsData.setValue((Map)documents);
   }

   /**
    * Gives the draft a new occurrence id and re-adds each stored item through addCharge under a
    * fresh random key, because the stored request carries no item keys.
    */
   public final void loadRequest(ClaimOsiCancellationOccurrenceCreateRequest request) {
      Intrinsics.checkNotNullParameter(request, "request");
      this.occurrenceId = UUID.randomUUID().toString();
      this.requestData.setValue(request);
      if (!request.getClaimDetails().isEmpty()) {
         for (ClaimDetail detail : request.getClaimDetails()) {
            InsuredPerson person = detail.getPerson();
            for (IrrecoverablePrepaidChargesItem item : detail.getItems()) {
               String id = UUID.randomUUID().toString();
               Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
               this.addCharge(person, id, item);
            }
         }
      }

   }

   /**
    * Reloads an existing occurrence: its id is kept, so the occurrence published after
    * resubmission carries the same id; insured persons are rebuilt from the claim details in
    * order; charges and documents are taken from the payload as stored.
    */
   public final void restorePayload(ClaimOccurrence.OverseasStudentCancellationOccurrence payload) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      this.occurrenceId = payload.getOccurrenceId();
      this.requestData.setValue(payload.getRequest());
      MutableLiveData insuredPersons = this.getMutableInsuredPersons();
      Iterable details = payload.getRequest().getClaimDetails();
      Collection persons = new ArrayList(CollectionsKt.collectionSizeOrDefault(details, 10));
      for (ClaimDetail detail : (Iterable<ClaimDetail>)details) {
         persons.add(detail.getPerson());
      }

      insuredPersons.setValue(persons);
      this.chargesByPerson.setValue(payload.getClaimDetails());
      this.documentsData.setValue(payload.getDocuments());
   }
}
