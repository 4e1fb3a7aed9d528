/*
 * Holds the worldwide claim state in LiveData: the base request, documents per document type,
 * personal-effect items grouped per insured person, and the claimant list. Steps edit this state
 * through add and remove methods. loadRequest rebuilds it from a stored draft, and loadPayload
 * from an existing occurrence. getWorldwideRiskRequest and submit both fold the per-person effects
 * back into the request's claim details, taking each person's policy-holder flag from the matching
 * claimant. After a successful create, submit publishes a finished occurrence to the inherited
 * detail state; errors go to postError.
 */
package app.claim.allrisks;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.domain.claim.occurrence.ClaimOccurrenceCreateResponse;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.ClaimDetail;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.PersonalEffectItem;
import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.worldwide.WorldwideRiskOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import documenttype.RequestDocumentType;

import app.claim3.ClaimOccurrence;

import app.claim.document.DocumentItem;

import app.claimtype.AddClaimant;

import policy.viewmodel.PolicyDetailViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.UUID;

public final class WorldwideClaimViewModel extends PolicyDetailViewModel {
    /**
     * Each state lives in a mutable and read-only pair, so only this class writes and callers can
     * only observe.
     */
    private final MutableLiveData<WorldwideRiskOccurrenceCreateRequest> requestData = new MutableLiveData();
    private final LiveData<WorldwideRiskOccurrenceCreateRequest> request = (LiveData) this.requestData;
    /**
     * Starts as an empty map so callers can iterate documents before any update.
     */
    private final MutableLiveData<Map<RequestDocumentType, List<DocumentItem>>> documentsData = new MutableLiveData(MapsKt.emptyMap());
    private final LiveData<Map<RequestDocumentType, List<DocumentItem>>> documents = (LiveData) this.documentsData;
    /**
     * LinkedHashMap keeps persons in insertion order, so claim details come out in the order
     * people were added. The map is changed in place and then set again, only to notify observers.
     */
    private final MutableLiveData<Map<InsuredPerson, WorldwideRiskClaimDetailDisplay>> personEffectsData = new MutableLiveData(new LinkedHashMap());
    private final LiveData<Map<InsuredPerson, WorldwideRiskClaimDetailDisplay>> personEffects = (LiveData) this.personEffectsData;
    private final MutableLiveData<List<AddClaimant>> claimantsData = new MutableLiveData(CollectionsKt.emptyList());
    private final LiveData<List<AddClaimant>> claimants = (LiveData) this.claimantsData;
    /**
     * Null until loadRequest or loadPayload sets it; onClaimCreated makes a random id if it is
     * still null.
     */
    private String occurrenceId;

    public WorldwideClaimViewModel(Application application) {
        super(application);
    }

    public final LiveData<WorldwideRiskOccurrenceCreateRequest> getRequest() {
        return this.request;
    }

    public final LiveData<Map<RequestDocumentType, List<DocumentItem>>> getDocuments() {
        return this.documents;
    }

    public final LiveData<Map<InsuredPerson, WorldwideRiskClaimDetailDisplay>> getPersonEffects() {
        return this.personEffects;
    }

    public final LiveData<List<AddClaimant>> getClaimants() {
        return this.claimants;
    }

    public final void updateDocuments(Map<RequestDocumentType, ? extends List<? extends DocumentItem>> documents) {
        this.documentsData.setValue((Map) documents);
    }

    /**
     * Example: effects {Ann: {e1:itemA, e2:itemB}} with claimants [Ann, policy holder] gives
     * claimDetails [ClaimDetail(Ann, true, [itemA, itemB])]. Mask 62 (binary 111110) leaves the
     * other five request fields at their current values and replaces only the claim details.
     */
    public final WorldwideRiskOccurrenceCreateRequest getWorldwideRiskRequest() {
        WorldwideRiskOccurrenceCreateRequest request = this.requestData.getValue();
        Map<InsuredPerson, WorldwideRiskClaimDetailDisplay> personEffects = this.personEffectsData.getValue();
        Collection<ClaimDetail> claimDetails = new ArrayList<>(personEffects.size());

        for (Map.Entry<InsuredPerson, WorldwideRiskClaimDetailDisplay> entry : personEffects.entrySet()) {
            InsuredPerson claimant = entry.getValue().getClaimant();
            Map<String, PersonalEffectItem> personalEffects = entry.getValue().getPersonalEffectItems();
            List<PersonalEffectItem> effectItems = new ArrayList<>(personalEffects.size());
            for (Map.Entry<String, PersonalEffectItem> effectEntry : personalEffects.entrySet()) {
                effectItems.add(effectEntry.getValue());
            }

            AddClaimant matchedClaimant = null;
            // Matches on InsuredPerson equality and takes the first hit. A person with effects but
            // no claimant throws below.
            for (AddClaimant addClaimant : this.claimantsData.getValue()) {
                if (Objects.equals(addClaimant.getPerson(), entry.getValue().getClaimant())) {
                    matchedClaimant = addClaimant;
                    break;
                }
            }

            if (matchedClaimant == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            claimDetails.add(new ClaimDetail(claimant, matchedClaimant.isPolicyHolder(), effectItems));
        }

        return WorldwideRiskOccurrenceCreateRequest.copy$default(request, (List) claimDetails, null, null, null, null, null, 62, null);
    }

    /**
     * The first item for a person creates that person's entry. Later items copy the existing item
     * map and add the new one, where an existing id is overwritten. Example: Ann with {e1} plus e2
     * gives {e1, e2}.
     */
    public final void addPersonalEffect(InsuredPerson person, String id, PersonalEffectItem item) {
        Map<InsuredPerson, WorldwideRiskClaimDetailDisplay> currentEffect = this.personEffectsData.getValue();
        WorldwideRiskClaimDetailDisplay details = currentEffect.get(person);
        if (details == null) {
            currentEffect.put(person, new WorldwideRiskClaimDetailDisplay(person, MapsKt.mapOf(TuplesKt.to(id, item))));
        } else {
            Map<String, PersonalEffectItem> newEffectMaK = MapsKt.toMutableMap(details.getPersonalEffectItems());
            newEffectMaK.put(id, item);
            currentEffect.put(person, new WorldwideRiskClaimDetailDisplay(person, newEffectMaK));
        }
        this.personEffectsData.setValue(currentEffect);
    }

    /**
     * Works on a copy of the list. indexOf relies on AddClaimant equality, so a match is replaced
     * at its own position and anything else is appended. If the current value is null, an empty
     * list is set and the claimant is dropped.
     */
    public final void addOrReplaceClaimant(AddClaimant addClaimant) {
        MutableLiveData newAddClaimantValue = this.claimantsData;
        List currentClaimantsValue = (List) this.claimantsData.getValue();
        List<AddClaimant> newClaimantValue = null;
        if (currentClaimantsValue != null) {
            newClaimantValue = CollectionsKt.toMutableList(currentClaimantsValue);
            if (newClaimantValue != null) {
                int index = newClaimantValue.indexOf(addClaimant);
                if (index == -1) {
                    newClaimantValue.add(addClaimant);
                } else {
                    newClaimantValue.set(index, addClaimant);
                }
            }
        }
        if (newClaimantValue == null) {
            newClaimantValue = CollectionsKt.emptyList();
        }

        newAddClaimantValue.setValue(newClaimantValue);
    }

    /**
     * An unknown person leaves the map unchanged, and an unknown id removes nothing. Either way
     * the map is set again, so observers still fire.
     */
    public final void removePersonalEffect(InsuredPerson person, String id) {
        Map<InsuredPerson, WorldwideRiskClaimDetailDisplay> currentEffectValue = this.personEffectsData.getValue();
        Map effectMap = currentEffectValue;
        WorldwideRiskClaimDetailDisplay details = (WorldwideRiskClaimDetailDisplay) effectMap.get(person);
        if (details != null) {
            Map<String, PersonalEffectItem> newMapValue = MapsKt.toMutableMap(details.getPersonalEffectItems());
            newMapValue.remove(id);

            effectMap.put(person, new WorldwideRiskClaimDetailDisplay(person, newMapValue));
        }
        this.personEffectsData.setValue(effectMap);
    }

    /**
     * Also drops every personal effect keyed by the claimant's person, so no effect remains
     * without its claimant when claim details are built.
     */
    public final void removeClaimant(AddClaimant addClaimant) {
        MutableLiveData newClaimantsMaps = this.claimantsData;
        List currentClaimants = (List) this.claimantsData.getValue();
        List claimantMutableList = null;
        if (currentClaimants != null) {
            claimantMutableList = CollectionsKt.toMutableList(currentClaimants);
            if (claimantMutableList != null) {
                claimantMutableList.remove(claimantMutableList.indexOf(addClaimant));
            }
        }

        newClaimantsMaps.setValue(claimantMutableList);
        Map<InsuredPerson, WorldwideRiskClaimDetailDisplay> currentEffectMaps = this.personEffectsData.getValue();
        Map personEffectMutableMaps = currentEffectMaps;
        personEffectMutableMaps.remove(addClaimant.getPerson());

        this.personEffectsData.setValue(personEffectMutableMaps);
    }

    public final void loadRequest(WorldwideRiskOccurrenceCreateRequest request) {
        // A draft gets a new random occurrence id each time it is loaded.
        String value = UUID.randomUUID().toString();
        this.occurrenceId = value;
        this.requestData.setValue(request);
        MutableLiveData<List<AddClaimant>> newAddClaimantValue = this.claimantsData;
        Iterable<ClaimDetail> claimDetails = request.getClaimDetails();
        // Initial capacity is the size of claimDetails, or 10 when the size is not known.
        Collection addClaimant = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(claimDetails, 10)));

        Iterator iterator = claimDetails.iterator();

        while (iterator.hasNext()) {
            ClaimDetail item = (ClaimDetail) iterator.next();
            boolean flag = item.isPolicyHolder();
            String s1 = UUID.randomUUID().toString();
            InsuredPerson insuredPerson = item.getInsuredPerson();
            // Each claimant gets a new random id; the person and the policy-holder flag come from
            // the draft.
            AddClaimant claimant = new AddClaimant(s1, insuredPerson, flag);
            addClaimant.add(claimant);
        }

        newAddClaimantValue.setValue((List) addClaimant);
        Iterable claimDetailsPersonIterable = request.getClaimDetails();
        Iterator claimDetailPersonIterator = claimDetailsPersonIterable.iterator();

        while (claimDetailPersonIterator.hasNext()) {
            ClaimDetail selectedClaimDetailList = (ClaimDetail) claimDetailPersonIterator.next();
            Iterable personalEffectItems = selectedClaimDetailList.getPersonalEffectItems();
            Iterator personalEffectItemIterator = personalEffectItems.iterator();
            while (personalEffectItemIterator.hasNext()) {
                PersonalEffectItem selectedEffectItemList = (PersonalEffectItem) personalEffectItemIterator.next();

                // Each effect goes through addPersonalEffect under a newly built person with the
                // same id, name and relationship. Effects of one person therefore share an entry
                // whenever those keys are equal, and they are added to whatever the map already
                // held.
                InsuredPerson person = new InsuredPerson(selectedClaimDetailList.getInsuredPerson().getId(), selectedClaimDetailList.getInsuredPerson().getName(), selectedClaimDetailList.getInsuredPerson().getRelationship());
                String idAEffect = UUID.randomUUID().toString();

                this.addPersonalEffect(person, idAEffect, selectedEffectItemList);
            }
        }
    }

    /**
     * Keeps the payload's occurrence id, so the occurrence published after a resubmit carries the
     * same id.
     */
    public final void loadPayload(ClaimOccurrence.WorldwideRiskOccurrence payload) {
        String s = payload.getOccurrenceId();

        this.occurrenceId = s;
        this.requestData.setValue(payload.getRequest());
        MutableLiveData<List<AddClaimant>> listMutableLiveData = this.claimantsData;
        Iterable claimDetails = payload.getRequest().getClaimDetails();
        Collection destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(claimDetails, 10)));
        Iterator iterator = claimDetails.iterator();

        while (iterator.hasNext()) {
            ClaimDetail detail = (ClaimDetail) iterator.next();
            // Claimants get new random ids; only the person and the policy-holder flag come from
            // the payload.
            AddClaimant personClaim = new AddClaimant(UUID.randomUUID().toString(), detail.getInsuredPerson(), detail.isPolicyHolder());

            destination.add(personClaim);
        }

        listMutableLiveData.setValue((List) destination);
        ((MutableLiveData) this.personEffectsData).setValue(new LinkedHashMap<>(payload.getClaimDetails()));
        ((MutableLiveData) this.documentsData).setValue(payload.getDocuments());
    }

    public final void updateRequest(WorldwideRiskOccurrenceCreateRequest request) {
        this.requestData.setValue(request);
    }

    /**
     * Builds the same merged claim details as getWorldwideRiskRequest, then sends the request
     * through the claim service. The result is observed on the main thread, passes through the
     * base class's loading transformer, and the subscription is tied to this view model through
     * addTo.
     */
    public final void submit() {
        Object request = this.requestData.getValue();
        WorldwideRiskOccurrenceCreateRequest request2 = (WorldwideRiskOccurrenceCreateRequest) request;
        Map<InsuredPerson, WorldwideRiskClaimDetailDisplay> personEffects = this.personEffectsData.getValue();

        Collection destination = (Collection) (new ArrayList(personEffects.size()));

        for (Map.Entry<InsuredPerson, WorldwideRiskClaimDetailDisplay> personEffectDisplay : personEffects.entrySet()) {
            InsuredPerson claimant = personEffectDisplay.getValue().getClaimant();
            Map<String, PersonalEffectItem> personalEffects = personEffectDisplay.getValue().getPersonalEffectItems();
            List<PersonalEffectItem> personalEffectItems = new ArrayList<>(personalEffects.size());
            for (Map.Entry<String, PersonalEffectItem> effectEntry : personalEffects.entrySet()) {
                personalEffectItems.add(effectEntry.getValue());
            }

            Iterable<AddClaimant> addClaimants = this.claimantsData.getValue();
            AddClaimant matchedClaimant = null;
            for (AddClaimant candidate : addClaimants) {
                if (Objects.equals(candidate.getPerson(), personEffectDisplay.getValue().getClaimant())) {
                    matchedClaimant = candidate;
                    break;
                }
            }

            if (matchedClaimant == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            destination.add(new ClaimDetail(claimant, matchedClaimant.isPolicyHolder(), personalEffectItems));
        }

        // request3 is captured by the success handler, so the published occurrence holds exactly
        // the request that was sent.
        WorldwideRiskOccurrenceCreateRequest request3 = WorldwideRiskOccurrenceCreateRequest.copy$default(request2, (List) destination, null, null, null, null, null, 62, null);
        Disposable disposable = this.getClaimService().createClaim(request3).observeOn(AndroidSchedulers.mainThread()).compose(this.loadingTransformer()).subscribe((response) -> {
            onClaimCreated(WorldwideClaimViewModel.this, request3, response);
        }, (error) -> {
            onCreateError(WorldwideClaimViewModel.this, error);
        });
        DisposableExtensionsKt.addTo(disposable, this);
    }

    /**
     * Combines the occurrence id, the server's occurrence key, the sent request, and the current
     * documents and effects into one occurrence. Setting it on detail state is what makes the
     * fragment hand it to the flow and close.
     */
    private static final void onClaimCreated(WorldwideClaimViewModel viewModel, WorldwideRiskOccurrenceCreateRequest request, ClaimOccurrenceCreateResponse response) {
        MutableLiveData detailState = viewModel.getMutableDetailState();
        String occurrenceId = viewModel.occurrenceId;
        if (occurrenceId == null) {
            occurrenceId = UUID.randomUUID().toString();
        }

        String s2 = response.getOccurrenceKey();
        Map<RequestDocumentType, List<DocumentItem>> documentValue = viewModel.documentsData.getValue();
        Map personEffectValue = viewModel.personEffectsData.getValue();

        detailState.setValue(new ClaimOccurrence.WorldwideRiskOccurrence(occurrenceId, s2, request, documentValue, personEffectValue));
    }

    private static final void onCreateError(WorldwideClaimViewModel viewModel, final Throwable error) {
        // Passes the failure to the base class's error handling without changing any claim state,
        // so the user can retry submit.
        viewModel.postError(error);
    }
}
