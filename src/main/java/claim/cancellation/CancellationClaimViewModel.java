/*
 * Keeps the state of a trip cancellation claim while its steps are edited: the pending request,
 * each insured person's prepaid charge items, and the uploaded documents by type, each exposed
 * read-only as LiveData. Steps change this state through the mutators, and buildRequest and
 * submitClaim both fold the per-person charges into the pending request as its claim details.
 * Drafts enter through loadRequest and existing occurrences through restoreFromPayload. A
 * successful submit publishes a travel cancellation occurrence on the inherited detail state; a
 * failure is posted as an error.
 */
package claim.cancellation;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.claim.document.DocumentItem;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.shared.IrrecoverablePrepaidChargesItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.cancellation.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.cancellation.ClaimTravelCancellationOfTripOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import documenttype.ResidenceDocumentType;

import app.claim3.ClaimOccurrence;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import policy.viewmodel.PolicyDetailViewModel;

public final class CancellationClaimViewModel extends PolicyDetailViewModel {
   private final MutableLiveData<Map<ResidenceDocumentType, List<DocumentItem>>> documents;
   private final LiveData<Map<ResidenceDocumentType, List<DocumentItem>>> documentsLiveData;
   private LiveData<ClaimTravelCancellationOfTripOccurrenceCreateRequest> pendingRequestLiveData;
   /**
    * A LinkedHashMap, so claim details are built in the order persons first got a charge. The
    * mutators change this same map and set it again, and LiveData notifies observers even though
    * the reference is unchanged.
    */
   private final MutableLiveData<Map<InsuredPerson, CancellationClaimDetailDisplay>> prepaidChargesByPerson;
   private final LiveData<Map<InsuredPerson, CancellationClaimDetailDisplay>> prepaidChargesByPersonLiveData;
   private MutableLiveData<ClaimTravelCancellationOfTripOccurrenceCreateRequest> pendingRequest;
   /**
    * Null until loadRequest or restoreFromPayload sets it; onClaimCreated then falls back to a
    * fresh UUID.
    */
   private String requestId;

   public CancellationClaimViewModel(Application application) {
      super(application);
      this.documents = new MutableLiveData<>(MapsKt.emptyMap());
      this.documentsLiveData = this.documents;
      this.pendingRequest = new MutableLiveData<>();
      this.pendingRequestLiveData = this.pendingRequest;
      this.prepaidChargesByPerson = new MutableLiveData<>(new LinkedHashMap<>());
      this.prepaidChargesByPersonLiveData = this.prepaidChargesByPerson;
   }

   /**
    * Builds the occurrence from the local id, the server's occurrence key, the request actually
    * sent, and the current documents and charge maps, then publishes it for the fragment.
    */
   private static final void onClaimCreated(CancellationClaimViewModel viewModel, ClaimTravelCancellationOfTripOccurrenceCreateRequest $request, ClaimOccurrenceCreateResponse it) {
      MutableLiveData<ClaimOccurrence> detailState = viewModel.getMutableDetailState();
      String id = viewModel.requestId;
      if (id == null) {
         id = UUID.randomUUID().toString();
      }

      String occurrenceId = it.getOccurrenceKey();
      Map documents = (Map)viewModel.documents.getValue();
      Map claimDetails = (Map)viewModel.prepaidChargesByPerson.getValue();
      ClaimOccurrence.TravelTripCancellationOccurrence occurrence = new ClaimOccurrence.TravelTripCancellationOccurrence(id, occurrenceId, $request, documents, claimDetails);
      detailState.setValue(occurrence);
   }

   /**
    * Hands the failure to the base view model's postError.
    */
   private static final void onClaimCreateFailed(CancellationClaimViewModel viewModel, Throwable it) {
      viewModel.postError(it);
   }

   public final LiveData<Map<InsuredPerson, CancellationClaimDetailDisplay>> getPrepaidChargesByPersonLiveData() {
      return this.prepaidChargesByPersonLiveData;
   }

   public final LiveData<Map<ResidenceDocumentType, List<DocumentItem>>> getDocumentsLiveData() {
      return this.documentsLiveData;
   }

   public final LiveData<ClaimTravelCancellationOfTripOccurrenceCreateRequest> getPendingRequestLiveData() {
      return this.pendingRequestLiveData;
   }

   /**
    * Produces the request as it would be submitted, and is used for drafts. For example, a person
    * with items {u1: x, u2: y} becomes ClaimDetail(person, [x, y]); items follow their map's order
    * and the item ids are dropped.
    */
   public final ClaimTravelCancellationOfTripOccurrenceCreateRequest buildRequest() {
      ClaimTravelCancellationOfTripOccurrenceCreateRequest request = this.pendingRequest.getValue();
      Map<InsuredPerson, CancellationClaimDetailDisplay> prepaidCharges = this.prepaidChargesByPerson.getValue();
      ArrayList claimDetails = new ArrayList<>(prepaidCharges.size());

      for (Map.Entry<InsuredPerson, CancellationClaimDetailDisplay> entry : prepaidCharges.entrySet()) {
         // Uses the claimant stored in the display rather than the map key. The mutators always
         // store a display under its own claimant, so the two match.
         InsuredPerson person = entry.getValue().getClaimant();
         Map<String, IrrecoverablePrepaidChargesItem> items = entry.getValue().getPrepaidChargesItems();
         ArrayList<IrrecoverablePrepaidChargesItem> itemList = new ArrayList<>(items.size());

         for (Map.Entry<String, IrrecoverablePrepaidChargesItem> itemEntry : items.entrySet()) {
            itemList.add(itemEntry.getValue());
         }

         claimDetails.add(new ClaimDetail(person, itemList));
      }

      // Returns a copy of the pending request carrying the rebuilt claim details.
      return ClaimTravelCancellationOfTripOccurrenceCreateRequest.copy$default(request, null, claimDetails, null, null, null, null, null, null, null, null, 1021, null);
   }

   public final void setDocuments(Map<ResidenceDocumentType, ? extends List<? extends DocumentItem>> documents) {
      // Replaces the whole map of documents by type.
      this.documents.setValue((Map)documents);
   }

   public final void loadRequest(ClaimTravelCancellationOfTripOccurrenceCreateRequest request) {
      // A loaded draft gets a new request id rather than one from an earlier occurrence.
      this.requestId = UUID.randomUUID().toString();
      this.pendingRequest.setValue(request);
      // Items are added to whatever the charge map already holds, each under a fresh UUID. Two
      // details for the same person merge into one display.
      if (!request.getClaimDetails().isEmpty()) {
         Iterator<ClaimDetail> detailIterator = request.getClaimDetails().iterator();

         while(detailIterator.hasNext()) {
            ClaimDetail detail = detailIterator.next();
            InsuredPerson person = detail.getInsuredPerson();
            Iterator<IrrecoverablePrepaidChargesItem> itemIterator = detail.getPrepaidChargesItems().iterator();

            while(itemIterator.hasNext()) {
               IrrecoverablePrepaidChargesItem item = itemIterator.next();
               String id = UUID.randomUUID().toString();
               this.addPrepaidCharge(person, id, item);
            }
         }
      }

   }

   /**
    * Each call builds a new display for the person: existing items are copied into a mutable map
    * and the new one is added, so {u1: x} plus (u2, y) gives {u1: x, u2: y}. An existing id is
    * overwritten.
    */
   public final void addPrepaidCharge(InsuredPerson person, String id, IrrecoverablePrepaidChargesItem item) {
      Map prepaidCharges = (Map)this.prepaidChargesByPerson.getValue();
      CancellationClaimDetailDisplay existing = (CancellationClaimDetailDisplay)prepaidCharges.get(person);
      if (existing == null) {
         // For the person's first item, a one-entry map is used.
         prepaidCharges.put(person, new CancellationClaimDetailDisplay(person, MapsKt.mapOf(TuplesKt.to(id, item))));
      } else {
         Map items = MapsKt.toMutableMap(existing.getPrepaidChargesItems());
         items.put(id, item);
         prepaidCharges.put(person, new CancellationClaimDetailDisplay(person, items));
      }

      this.prepaidChargesByPerson.setValue(prepaidCharges);
   }

   /**
    * Removing the last item leaves the person in the map with an empty items map, so buildRequest
    * still emits a ClaimDetail with an empty list. An unknown person changes nothing, yet
    * observers are still notified.
    */
   public final void removePrepaidCharge(InsuredPerson person, String id) {
      Map prepaidCharges = (Map)this.prepaidChargesByPerson.getValue();
      CancellationClaimDetailDisplay claimDetail = (CancellationClaimDetailDisplay)prepaidCharges.get(person);
      if (claimDetail != null) {
         Map newMap = MapsKt.toMutableMap(claimDetail.getPrepaidChargesItems());
         newMap.remove(id);
         prepaidCharges.put(person, new CancellationClaimDetailDisplay(person, newMap));
      }

      this.prepaidChargesByPerson.setValue(prepaidCharges);
   }

   public final void setPendingRequest(ClaimTravelCancellationOfTripOccurrenceCreateRequest request) {
      this.pendingRequest.setValue(request);
   }

   public final void restoreFromPayload(ClaimOccurrence.TravelTripCancellationOccurrence payload) {
      // Takes the payload's occurrence id as the request id that is used when the occurrence is
      // rebuilt after submit.
      this.requestId = payload.getOccurrenceId();
      this.pendingRequest.setValue(payload.getRequest());
      MutableLiveData insuredPersons = this.getMutableInsuredPersons();
      Iterable details = payload.getRequest().getClaimDetails();
      // Insured persons are rebuilt from the claim details, one per detail, in their order.
      Collection persons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(details, 10));

      for (ClaimDetail detail : (Iterable<ClaimDetail>)details) {
         persons.add(detail.getInsuredPerson());
      }

      insuredPersons.setValue(persons);
      // Charges and documents are taken over from the payload as whole maps.
      this.prepaidChargesByPerson.setValue(payload.getClaimDetails());
      this.documents.setValue(payload.getDocuments());
   }

   public final void submitClaim() {
      ClaimTravelCancellationOfTripOccurrenceCreateRequest request = this.pendingRequest.getValue();
      Map<InsuredPerson, CancellationClaimDetailDisplay> prepaidCharges = this.prepaidChargesByPerson.getValue();
      ArrayList claimDetails = new ArrayList<>(prepaidCharges.size());

      for (Map.Entry<InsuredPerson, CancellationClaimDetailDisplay> entry : prepaidCharges.entrySet()) {
         InsuredPerson person = entry.getValue().getClaimant();
         Map<String, IrrecoverablePrepaidChargesItem> items = entry.getValue().getPrepaidChargesItems();
         ArrayList<IrrecoverablePrepaidChargesItem> itemList = new ArrayList<>(items.size());

         for (Map.Entry<String, IrrecoverablePrepaidChargesItem> itemEntry : items.entrySet()) {
            itemList.add(itemEntry.getValue());
         }

         claimDetails.add(new ClaimDetail(person, itemList));
      }

      // Does the same merge as buildRequest, so the request sent includes the latest charges.
      ClaimTravelCancellationOfTripOccurrenceCreateRequest updatedRequest = ClaimTravelCancellationOfTripOccurrenceCreateRequest.copy$default(request, null, claimDetails, null, null, null, null, null, null, null, null, 1021, null);
      CancellationClaimViewModel viewModel = this;
      // Results are observed on the main thread, which setValue in the callbacks requires. The
      // loading transformer drives the loading flag during the call, and the sent request, not the
      // pending one, goes into the occurrence.
      Disposable disposable = this.getRepository().createTravelCancellationOfTripOccurrence(updatedRequest).observeOn(AndroidSchedulers.mainThread()).compose(this.loadingTransformer()).subscribe(response -> onClaimCreated(viewModel, updatedRequest, response), e -> onClaimCreateFailed(viewModel, e));
      // Registers the subscription with this view model.
      DisposableExtensionsKt.addTo(disposable, this);
   }
}
