/*
 * Runs a three-step dialog flow for an overseas-student baggage-delay claim, swapping child step
 * fragments into one container while a step indicator tracks progress. Arguments carry the policy
 * number, policy code and, when editing, an existing occurrence; onViewCreated links the
 * parent-scoped ClaimFlowViewModel with this fragment's own BaggageDelayViewModel, requests policy
 * detail and, on a fresh start, restores a saved draft before showing step 1. Each forward step
 * callback first stores the current request as pretty-printed JSON keyed by policy number and
 * claim category, then pushes the next step onto the back stack. When the view model publishes a
 * created occurrence, it is handed to the parent flow and this dialog dismisses itself.
 */
package app.claim.baggagedelay;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.delay.ClaimOsiBaggageDelayOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;
import app.ui.binding.OccurrenceFlowBinding;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import app.dialogs.ErrorDialogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each child step reports back through one of the three implemented callbacks, and this fragment
 * decides which step comes next.
 */
public final class BaggageDelayFragment extends BaseDialogFragment<OccurrenceFlowBinding> implements OsiBaggageDelayStep1Fragment.StepCallback, DelayedBaggageStep2Fragment.Callback, DelayedBaggageStep3Fragment.UploadCallback {

    public static final Companion Companion = new Companion(null);

    private static final String TAG = BaggageDelayFragment.class.getSimpleName();

    private String policyNo;
    private String policyCode;
    private ClaimFlowViewModel claimFlowViewModel;
    private BaggageDelayViewModel viewModel;

    /**
     * Occurrence being edited, read from the "payload" argument; stays null when a new claim is
     * started.
     */
    private ClaimOccurrence.OverseasStudentBaggageDelayOccurrence payload;

    /**
     * Created once in onCreate and used only by saveDraft, so onCreate must have run before any
     * step callback.
     */
    private Gson gsonPretty;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            // Absent keys give an empty string instead of null, but with no arguments bundle at
            // all both policy fields stay null.
            String string = args.getString("policy_no", "");
            this.policyNo = string;
            String string2 = args.getString("policy_code", "");
            this.policyCode = string2;
            // Key and type match what Companion.newInstance puts into the bundle.
            this.payload = (ClaimOccurrence.OverseasStudentBaggageDelayOccurrence) args.getSerializable("payload");
        }

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        this.gsonPretty = gson;
    }

    @Override
    protected void onErrorsChanged(int errorsSize) {
        getBinding().stepLayout.setCurrentStep(errorsSize);
    }

    @Override
    public OccurrenceFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return OccurrenceFlowBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Scoped to the parent fragment so the occurrence list and flow state are shared with the
        // parent, while the view model below is scoped to this dialog alone.
        ClaimFlowViewModel claimFlowViewModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        this.claimFlowViewModel = claimFlowViewModel;
        BaggageDelayViewModel baggageDelayViewModel = new ViewModelProvider(this).get(BaggageDelayViewModel.class);
        this.viewModel = baggageDelayViewModel;
        baggageDelayViewModel.getErrorMessages().observe(getViewLifecycleOwner(), errors -> showErrors(this, errors));
        this.viewModel.requestPolicyDetail(this.policyNo, this.policyCode);
        this.viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> setLoading(this, loading));
        this.viewModel.getDetailState().observe(getViewLifecycleOwner(), occurrence -> onClaimDataLoaded(this, occurrence));
        // Only InsuredPersonSelected states act; they push the chosen person into this dialog's
        // view model.
        this.claimFlowViewModel.getFlowState().observe(getViewLifecycleOwner(), state -> onInsuredPersonSelected(this, state));
        ClaimOccurrence.OverseasStudentBaggageDelayOccurrence overseasStudentBaggageDelayOccurrence = this.payload;
        // Editing an existing occurrence replaces the request, insured persons, purchase items and
        // documents in the view model.
        if (overseasStudentBaggageDelayOccurrence != null) {
            this.viewModel.loadPayload(overseasStudentBaggageDelayOccurrence);
        }
        Toolbar toolbar = getBinding().toolbar;
        Object obj = null;
        // Linear search for the claim type whose id equals this category's id; with no match it
        // throws NoSuchElementException, so the claim types must already be loaded and include
        // this category.
        Iterator it = ((List) this.claimFlowViewModel.getClaimTypes().getValue()).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ClaimType claimType = (ClaimType) it.next();
            if (Intrinsics.areEqual(claimType.getId(), ClaimCategory.OverseasStudentBaggageDelay.getId())) {
                obj = claimType;
                break;
            }
        }
        ClaimType claimType2 = (ClaimType) obj;
        if (claimType2 == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        toolbar.setTitle(claimType2.getName());
        getBinding().toolbar.setNavigationOnClickListener(view2 -> onToolbarNavigationClick(this, view2));
        // Three fixed steps at positions 0 to 2, numbered "1" to "3", with base, detail and
        // document titles.
        getBinding().stepLayout.setAdapter(new StepIndicatorAdapter() {
            private final List<Pair<String, String>> steps;

            {
                this.steps = CollectionsKt.listOf(TuplesKt.to("1", BaggageDelayFragment.this.getString(com.hlinsurance.R.string.occurrence_base_step_title)), TuplesKt.to("2", BaggageDelayFragment.this.getString(com.hlinsurance.R.string.occurrence_detail_step_title)), TuplesKt.to("3", BaggageDelayFragment.this.getString(com.hlinsurance.R.string.occurrence_document_step_title)));
            }

            @Override
            public String getStepNumber(int position) {
                return this.steps.get(position).getFirst();
            }

            @Override
            public String getStepTitle(int position) {
                return this.steps.get(position).getSecond();
            }

            @Override
            public int getCount() {
                return this.steps.size();
            }
        });
        // Only on first creation: after recreation the child fragment manager restores the current
        // step itself, so adding step 1 again would stack a duplicate.
        if (bundle == null) {
            // Runs before step 1 is added so the first step sees the restored draft.
            prefillFromDraft();
            getBinding().stepLayout.setCurrentStep(0);
            // Step 1 goes in without a back-stack entry, so pressing back from step 2 returns to
            // it.
            getChildFragmentManager().beginTransaction().add(com.hlinsurance.R.id.container, new OsiBaggageDelayStep1Fragment()).commit();
        }
    }

    /**
     * Uses the first insured person in the view model's list; CollectionsKt.first throws if that
     * list is empty.
     */
    @Override
    public void openInsuredPersonStep() {
        saveDraft();
        getBinding().stepLayout.setCurrentStep(1);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        DelayedBaggageStep2Fragment.Companion factory = DelayedBaggageStep2Fragment.Companion;
        List insuredPersons = this.viewModel.getInsuredPersons().getValue();
        transaction.add(com.hlinsurance.R.id.container, factory.newInstance((InsuredPerson) CollectionsKt.first(insuredPersons))).addToBackStack(null).commit();
    }

    /**
     * Saves the draft, moves the indicator to position 2 and stacks the document step above step
     * 2.
     */
    @Override
    public void onAddExpense() {
        saveDraft();
        getBinding().stepLayout.setCurrentStep(2);
        getChildFragmentManager().beginTransaction().add(com.hlinsurance.R.id.container, new DelayedBaggageStep3Fragment()).addToBackStack(null).commit();
    }

    /**
     * Flattens the document lists of every proof type into one list, then moves the indicator to
     * position 3 and submits; the result arrives later through getDetailState and
     * onClaimDataLoaded.
     */
    @Override
    public void onDocumentsConfirmed() {
        Map map = (Map) this.viewModel.getDocuments().getValue();
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            CollectionsKt.addAll(arrayList, (List) entry.getValue());
        }
        if (arrayList.size() >= 0) {
            getBinding().stepLayout.setCurrentStep(3);
            this.viewModel.submitClaim();
        } else {
            showNeedDocumentError();
        }
    }

    /**
     * Restores a draft only when the parent flow holds no baggage-delay occurrence yet; a null
     * occurrence list counts as empty. For example, with one such occurrence already added,
     * canBePrefilled becomes false and the stored JSON is not read.
     */
    private final void prefillFromDraft() {
        List occurrences = (List) this.claimFlowViewModel.getOccurrences().getValue();
        if (occurrences == null) {
            occurrences = CollectionsKt.emptyList();
        }
        boolean canBePrefilled = true;
        if (!occurrences.isEmpty()) {
            for (Object item : occurrences) {
                if (item instanceof ClaimOccurrence.OverseasStudentBaggageDelayOccurrence) {
                    canBePrefilled = false;
                }
            }
        }

        Log.d(TAG, "prefill: " + canBePrefilled);
        if (canBePrefilled) {
            EditedInfoStore editedInfoStore = EditedInfoStore.instance;
            Context context = requireContext();
            String policyNumber = this.policyNo;
            String edited = editedInfoStore.getEditedInfo(context, policyNumber, ClaimCategory.OverseasStudentBaggageDelay.getId());
            Log.d(TAG, "jsonString: " + edited);
            // Gson returns null for a null JSON string, which the check below skips.
            ClaimOsiBaggageDelayOccurrenceCreateRequest baggageDelay = new Gson().fromJson(edited, ClaimOsiBaggageDelayOccurrenceCreateRequest.class);
            Log.d(TAG, "json: " + baggageDelay);
            if (baggageDelay != null) {
                this.viewModel.loadRequest(baggageDelay);
            }
        }
    }

    /**
     * buildRequest merges the per-person purchase items into the request, and the JSON overwrites
     * any earlier draft stored under the same policy number and category id.
     */
    private final void saveDraft() {
        String json = this.gsonPretty.toJson(this.viewModel.buildRequest());
        Log.d(TAG, "json: " + json);
        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
        Context context = requireContext();
        String policyNumber = this.policyNo;
        editedInfoStore.saveEditedInfo(context, policyNumber, ClaimCategory.OverseasStudentBaggageDelay.getId(), json);
    }

    private static final void showErrors(BaggageDelayFragment baggageDelayFragment, List errors) {
        Context context = baggageDelayFragment.requireContext();
        // The trailing arguments are the Kotlin default-argument mask and marker, leaving the
        // second optional parameter at its default.
        ErrorDialogs.createErrorDialog$default(errors, context, null, 2, null).show();
    }

    private static final void setLoading(BaggageDelayFragment baggageDelayFragment, Boolean loading) {
        if (loading.booleanValue()) {
            baggageDelayFragment.getLoadingDialog().show();
        } else {
            baggageDelayFragment.getLoadingDialog().hide();
        }
    }

    /**
     * Adds the new occurrence to the shared flow, tells the parent's ToggleViewModel to show, then
     * closes this dialog.
     */
    private static final void onClaimDataLoaded(BaggageDelayFragment baggageDelayFragment, ClaimOccurrence claimOccurrence) {
        ClaimFlowViewModel claimFlowViewModel = baggageDelayFragment.claimFlowViewModel;
        claimFlowViewModel.addOccurrence(claimOccurrence);
        new ViewModelProvider(baggageDelayFragment.requireParentFragment()).get(ToggleViewModel.class).show();
        baggageDelayFragment.dismiss();
    }

    private static final void onInsuredPersonSelected(BaggageDelayFragment baggageDelayFragment, ClaimFlowState claimFlowState) {
        if (claimFlowState instanceof ClaimFlowState.InsuredPersonSelected) {
            BaggageDelayViewModel baggageDelayViewModel = baggageDelayFragment.viewModel;
            // Only the first person of the selection is used; CollectionsKt.first throws if the
            // selection holds none.
            baggageDelayViewModel.setInsuredPersonSelected(CollectionsKt.first(((ClaimFlowState.InsuredPersonSelected) claimFlowState).getSelection().getInsuredPersons()), true);
        }
    }

    private static final void onToolbarNavigationClick(BaggageDelayFragment baggageDelayFragment, View view) {
        baggageDelayFragment.handleBackPressed();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Kotlin default-argument bridge: mask bit 4 marks the third argument as omitted, so the
         * occurrence becomes null and a new claim starts.
         */
        public static BaggageDelayFragment newInstance$default(Companion companion, String policyNo, String policyCode, ClaimOccurrence.OverseasStudentBaggageDelayOccurrence overseasStudentBaggageDelayOccurrence, int mask, Object handler) {
            if ((mask & 4) != 0) {
                overseasStudentBaggageDelayOccurrence = null;
            }
            return companion.newInstance(policyNo, policyCode, overseasStudentBaggageDelayOccurrence);
        }

        /**
         * Bundle keys must match those read in onCreate.
         */
        public final BaggageDelayFragment newInstance(String policyNo, String policyCode, ClaimOccurrence.OverseasStudentBaggageDelayOccurrence overseasStudentBaggageDelayOccurrence) {
            BaggageDelayFragment baggageDelayFragment = new BaggageDelayFragment();
            Bundle bundle = new Bundle();
            bundle.putString("policy_no", policyNo);
            bundle.putString("policy_code", policyCode);
            bundle.putSerializable("payload", overseasStudentBaggageDelayOccurrence);
            baggageDelayFragment.setArguments(bundle);
            return baggageDelayFragment;
        }
    }
}
