/*
 * Subclasses write through the protected mutable getters while views observe the public LiveData
 * getters; each such pair hands out the very same object. requestPolicyDetail picks a detail
 * request by product category, publishes the result on the main thread and routes failures to
 * postError. getInsuredPersonsOf reads the persons out of a loaded state, and
 * setInsuredPersonSelected edits the selection. Several methods are second names that return the
 * same field or forward to the same method.
 */
package policy.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimOccurrence;
import app.claims.ClaimManager;
import app.insurance.model.InsuranceType;
import app.usecase.PolicyDetailLoader;

import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the view models behind one claim occurrence form. It loads the policy the claim is for
 * (as a ClaimFlowState), keeps the insured persons and claimant occupations picked on the form,
 * and publishes the occurrence once the subclass has created it on the server.
 */
public abstract class PolicyDetailViewModel extends BaseViewModel {
    /**
     * Both services are taken from the application when the view model is built; getClaimService
     * and getRepository return this same ClaimManager.
     */
    private final ClaimManager claimService = getHlApplication().getClaimManager();

    private final PolicyDetailLoader policyService = getHlApplication().getPolicyDetailLoader();

    private final MutableLiveData<ClaimFlowState> mutablePolicyDetail = new MutableLiveData<>();

    /**
     * A read-only view of the same LiveData object as mutablePolicyDetail, so outside code gets no
     * setter; the mutable getter is protected.
     */
    private final LiveData<ClaimFlowState> policyDetail = mutablePolicyDetail;

    /** Selected insured persons; starts empty so subclasses can read it before any selection. */
    private final MutableLiveData<List<InsuredPerson>> mutableInsuredPersons = new MutableLiveData<>(CollectionsKt.emptyList());

    private final LiveData<List<InsuredPerson>> insuredPersons = mutableInsuredPersons;

    /** Claimants with their occupations (accident and hospital cash forms); starts empty. */
    private final MutableLiveData<List<ClaimantRequiredOccupation>> mutableOccupations = new MutableLiveData<>(CollectionsKt.emptyList());

    private final LiveData<List<ClaimantRequiredOccupation>> occupations = mutableOccupations;

    /** The occurrence created by the form, set by the subclass after the server accepted it. */
    private final MutableLiveData<ClaimOccurrence> mutableDetailState = new MutableLiveData<>();

    private final LiveData<ClaimOccurrence> detailState = mutableDetailState;

    public PolicyDetailViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final ClaimManager getClaimService() {
        return claimService;
    }

    public final ClaimManager getRepository() {
        return claimService;
    }

    protected final MutableLiveData<ClaimFlowState> getMutablePolicyDetail() {
        return mutablePolicyDetail;
    }

    /**
     * Emits nothing until a request succeeds, since the holder starts without a value.
     */
    public final LiveData<ClaimFlowState> getPolicyDetail() {
        return policyDetail;
    }

    /**
     * Returns the same LiveData as getPolicyDetail.
     */
    public final LiveData<ClaimFlowState> getClaimFlowState() {
        return policyDetail;
    }

    protected final MutableLiveData<List<InsuredPerson>> getMutableInsuredPersons() {
        return mutableInsuredPersons;
    }

    /**
     * Returns the same holder as getMutableInsuredPersons, so writes through either name reach
     * insuredPersons observers.
     */
    protected final MutableLiveData<List<InsuredPerson>> getSelectedClaimants() {
        return mutableInsuredPersons;
    }

    public final LiveData<List<InsuredPerson>> getInsuredPersons() {
        return insuredPersons;
    }

    protected final MutableLiveData<List<ClaimantRequiredOccupation>> getMutableOccupations() {
        return mutableOccupations;
    }

    public final LiveData<List<ClaimantRequiredOccupation>> getOccupations() {
        return occupations;
    }

    protected final MutableLiveData<ClaimOccurrence> getMutableDetailState() {
        return mutableDetailState;
    }

    public final LiveData<ClaimOccurrence> getDetailState() {
        return detailState;
    }

    /**
     * Returns the same LiveData as getDetailState.
     */
    public final LiveData<ClaimOccurrence> getCreatedOccurrence() {
        return detailState;
    }

    /**
     * Loads the detail of the policy with this number; the product code decides which detail is
     * fetched and which state is published. An unsupported code is reported through postError.
     */
    public final void requestPolicyDetail(String policyNo, String policyCode) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        Intrinsics.checkNotNullParameter(policyCode, "policyCode");
        // The code is first turned into an InsuranceType; its category picks the branch, and
        // within travel the exact type picks the request.
        InsuranceType insuranceType = InsuranceType.Companion.fromCode(policyCode);
        Single<? extends ClaimFlowState> request;
        switch (insuranceType.getCategory()) {
            case TRAVEL:
                // The annual travel product is told apart by equality with the TravelApt
                // singleton, and its detail is wrapped as PolicySelected.
                if (Intrinsics.areEqual(insuranceType, InsuranceType.TravelApt.INSTANCE)) {
                    request = policyService.getAnnualTravelDetail(policyNo).map(ClaimFlowState.PolicySelected::new);
                } else if (Intrinsics.areEqual(insuranceType, InsuranceType.TravelTnv.INSTANCE)
                        || Intrinsics.areEqual(insuranceType, InsuranceType.TravelEnv.INSTANCE)) {
                    request = policyService.getTravelDetail(policyNo).map(ClaimFlowState.TravelDetail::new);
                } else {
                    // Travel codes other than the three named types get a failing Single instead
                    // of throwing here, so the error reaches postError through the same
                    // subscription as a failed fetch.
                    request = Single.error(new IllegalArgumentException("un support claim policy code: " + policyCode));
                }
                break;
            case WORKING_HOLIDAY:
                request = policyService.getWorkingHolidayDetail(policyNo).map(ClaimFlowState.WorkingHolidayDetail::new);
                break;
            case OVERSEAS_STUDENT:
                request = policyService.getOverseasStudentPolicyDetail(policyNo).map(ClaimFlowState.InsuredPersonSelected::new);
                break;
            case HOME_CONTENT:
                request = policyService.getHomeContentDetail(policyNo).map(ClaimFlowState.HouseholdDetail::new);
                break;
            case DOMESTIC_HELPER:
                request = policyService.getDomesticHelperDetail(policyNo).map(ClaimFlowState.DomesticHelperDetail::new);
                break;
            case ACCIDENT:
                request = policyService.getAccidentDetail(policyNo).map(ClaimFlowState.AccidentDetail::new);
                break;
            case HOSPITAL_CASH:
                request = policyService.getHospitalCashDetail(policyNo).map(ClaimFlowState.HospitalDetail::new);
                break;
            default:
                // Any other category takes the same failing path as an unknown travel type.
                request = Single.error(new IllegalArgumentException("un support claim policy code: " + policyCode));
                break;
        }
        // The cast widens the wildcard Single to Single<ClaimFlowState> so setValue can take it;
        // observeOn moves delivery to the main thread, where LiveData.setValue must be called.
        Disposable disposable = request.map(state -> (ClaimFlowState) state)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(loadingTransformer())
                .subscribe(mutablePolicyDetail::setValue, this::postError);
        Intrinsics.checkNotNullExpressionValue(disposable, "request.observeOn(Androi…       ::postError)");
        // Registers the subscription with this view model through addTo, rather than keeping the
        // Disposable in a field.
        DisposableExtensionsKt.addTo(disposable, this);
    }

    /**
     * Another name for requestPolicyDetail with the same arguments.
     */
    public final void loadPolicy(String policyNo, String policyCode) {
        requestPolicyDetail(policyNo, policyCode);
    }

    /**
     * The insured persons of the policy in this state; empty for a state without a policy.
     */
    public final List<InsuredPerson> getInsuredPersonsOf(ClaimFlowState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The checks run in this order and the first matching type wins; the branches differ only
        // in the accessor that leads to the detail holding the persons.
        if (state instanceof ClaimFlowState.AnnualTravelDetail2) {
            return ((ClaimFlowState.AnnualTravelDetail2) state).getPolicy().getInsuredPersons();
        } else if (state instanceof ClaimFlowState.TravelDetail2) {
            return ((ClaimFlowState.TravelDetail2) state).getPolicy().getInsuredPersons();
        } else if (state instanceof ClaimFlowState.Loaded) {
            return ((ClaimFlowState.Loaded) state).getPolicyDetail().getInsuredPersons();
        } else if (state instanceof ClaimFlowState.InsuredPersonSelected) {
            return ((ClaimFlowState.InsuredPersonSelected) state).getDetail().getInsuredPersons();
        } else if (state instanceof ClaimFlowState.HouseholdDetail) {
            return ((ClaimFlowState.HouseholdDetail) state).getPolicy().getInsuredPersons();
        } else if (state instanceof ClaimFlowState.DomesticHelperPolicy) {
            return ((ClaimFlowState.DomesticHelperPolicy) state).getDetail().getInsuredPersons();
        } else if (state instanceof ClaimFlowState.AccidentDetail2) {
            return ((ClaimFlowState.AccidentDetail2) state).getPolicy().getInsuredPersons();
        } else if (state instanceof ClaimFlowState.HospitalDetail) {
            return ((ClaimFlowState.HospitalDetail) state).getPolicy().getInsuredPersons();
        }
        // Any state type not listed above falls through to Kotlin's shared empty list.
        return CollectionsKt.emptyList();
    }

    /**
     * Same result as getInsuredPersonsOf.
     */
    public final List<InsuredPerson> getInsuredPersons(ClaimFlowState state) {
        return getInsuredPersonsOf(state);
    }

    /**
     * Adds the person to the selected insured persons when checked (once), and removes it when
     * unchecked.
     */
    public final void setInsuredPersonSelected(InsuredPerson person, boolean selected) {
        Intrinsics.checkNotNullParameter(person, "person");
        List<InsuredPerson> current = mutableInsuredPersons.getValue();
        // Relies on the holder starting with an empty list; a null set through the protected
        // mutable getter would throw here.
        Intrinsics.checkNotNull(current);
        // Edits a copy, so a new list object is published and the previous value seen by observers
        // is left untouched.
        List<InsuredPerson> updated = new ArrayList<>(current);
        if (selected) {
            // Equality decides duplicates. With [A], selecting B gives [A, B]; selecting A again
            // keeps [A, B]; unselecting A then gives [B].
            if (!updated.contains(person)) {
                updated.add(person);
            }
        } else {
            // Removes the first equal person; unselecting someone not in the list changes nothing
            // but still publishes a new list.
            updated.remove(person);
        }
        mutableInsuredPersons.setValue(updated);
    }

    /**
     * Same as setInsuredPersonSelected.
     */
    public final void selectInsuredPerson(InsuredPerson person, boolean selected) {
        setInsuredPersonSelected(person, selected);
    }

    /**
     * Both handleError and onErrorHandling only check the argument and pass it to postError, the
     * same sink requestPolicyDetail uses.
     */
    protected final void handleError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        postError(error);
    }

    protected final void onErrorHandling(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        postError(error);
    }
}
