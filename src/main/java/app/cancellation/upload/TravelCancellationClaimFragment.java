/*
 * Runs a three-step travel cancellation claim inside a dialog and hands the finished occurrence
 * back to a shared claim-flow view model. onViewCreated binds a per-fragment cancellation view
 * model and a parent-scoped ClaimFlowViewModel, requests policy detail, sets up the toolbar and
 * step indicator, and on first creation pre-fills from a stored draft and shows step one. Each
 * child step reports back through a callback: onProceed and onContinue save a draft and swap in
 * the next step, and onDocumentsSubmitted starts submission. When the view model's detail state
 * emits an occurrence, it is added to the shared flow and the dialog dismisses itself.
 */
package app.cancellation.upload;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.cancellation.ClaimTravelCancellationOfTripOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;
import app.ui.binding.OccurrenceFlowBinding;
import app.dialogs.ErrorDialogs;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import policy.viewmodel.PolicyDetailViewModel;
import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The three interfaces are the callbacks of the step-one, step-two and document child fragments,
 * so this host decides which step comes next and when to save or submit.
 */
public final class TravelCancellationClaimFragment extends BaseDialogFragment<OccurrenceFlowBinding> implements
        ClaimTravelCancellationStep1Fragment.ProceedListener,
        ClaimCancellationStep2Fragment.Callback,
        DocumentStepFragment.SubmitCallback {

    /**
     * Entry point for building an instance with its arguments bundle; see Factory.newInstance.
     */
    public static final Factory Companion = new Factory(null);
    private static final String TAG = TravelCancellationClaimFragment.class.getSimpleName();
    /**
     * Scoped to this fragment, so it lives only as long as this dialog and holds the in-progress
     * answers for every step.
     */
    private ClaimTravelCancellationViewModel viewModel;
    /**
     * Scoped to the parent fragment in onViewCreated, so its occurrences, claim types and policy
     * detail are shared with the screens that opened this dialog.
     */
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * Read from arguments in onCreate; it keys both the policy detail request and the stored
     * draft.
     */
    private String policyNo;
    private String policyCode;
    /**
     * Optional occurrence passed in to edit an existing claim; null for a new one.
     */
    private ClaimOccurrence.WorkingHolidayCancellationOccurrence payload;
    /**
     * Created in onCreate and used by saveDraft, so saveDraft must not run before onCreate.
     */
    private Gson gsonPretty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives an empty string, but if the whole arguments bundle is null both
            // policy fields stay null and onViewCreated throws when it reads them.
            String policyNoArg = arguments.getString("policy_no", "");
            Intrinsics.checkNotNullExpressionValue(policyNoArg, "getString(POLICY_NO, \"\")");
            policyNo = policyNoArg;

            String policyCodeArg = arguments.getString("policy_code", "");
            Intrinsics.checkNotNullExpressionValue(policyCodeArg, "getString(POLICY_CODE, \"\")");
            policyCode = policyCodeArg;

            //restored payload
            payload = (ClaimOccurrence.WorkingHolidayCancellationOccurrence) arguments.getSerializable("payload");
        }

        // Pretty-printing Gson used to serialize drafts
        this.gsonPretty = new GsonBuilder().setPrettyPrinting().create();


    }

    @Override
    protected void onErrorsChanged(int step) {
        OccurrenceFlowBinding bindingFlow = this.getBinding();
        // Moves the step indicator to the step that reported errors so the user sees where to
        // correct input.
        bindingFlow.stepLayout.selectStep(step);
    }


    @Override
    public OccurrenceFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        OccurrenceFlowBinding occurrenceFlowBinding = OccurrenceFlowBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(occurrenceFlowBinding, "inflate(layoutInflater, container, false)");
        return occurrenceFlowBinding;
    }


    /**
     * Save draft and go to the insured person step.
     */
    @Override
    public void onProceed() {
        saveDraft();
        // Index 1 is the second of the three indicator steps.
        this.getBinding().stepLayout.selectStep(1);
        // Added to the back stack so Back returns to step one; the step-one fragment is committed
        // without a back-stack entry, so it is the floor of the stack.
        this.getChildFragmentManager().beginTransaction().replace(R.id.container, new ClaimCancellationStep2Fragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Must use requireParentFragment so this fragment sees the same instance as its parent;
        // using this would create a private, empty copy.
        ClaimFlowViewModel claimFlowVM = new ViewModelProvider(this.requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(claimFlowVM, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        claimFlowViewModel = claimFlowVM;
        ClaimTravelCancellationViewModel segV = new ViewModelProvider(this).get(ClaimTravelCancellationViewModel.class);
        Intrinsics.checkNotNullExpressionValue(segV, "ViewModelProvider(this).\u2026lowViewModel::class.java)");
        viewModel = segV;
        // Validation errors from the view model are shown as an error dialog for as long as the
        // view exists.
        segV.getErrorMessages().observe(this.getViewLifecycleOwner(), t -> showErrors(this, t));
        PolicyDetailViewModel vm = this.viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm = null;
        }
        String str = policyNo;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            str = null;
        }
        String str3 = policyCode;
        if (str3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            str3 = null;
        }
        // Starts loading the policy detail; the result comes back through the detail-state
        // observer set up below.
        vm.requestPolicyDetail(str, str3);
        BaseViewModel baseV = viewModel;
        if (baseV == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baseV = null;
        }
        // Shows or hides the shared loading indicator for each emitted loading flag.
        baseV.getLoading().observe(this.getViewLifecycleOwner(), a -> handleLoading(this, a));
        PolicyDetailViewModel vm2 = this.viewModel;
        if (vm2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm2 = null;
        }
        // The detail state carries the finished occurrence, and onFlowData closes this dialog, so
        // an emission here ends the flow.
        vm2.getDetailState().observe(this.getViewLifecycleOwner(), data -> onFlowData(this, data));
        ClaimFlowViewModel vmClaim = this.claimFlowViewModel;
        if (vmClaim == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            vmClaim = null;
        }
        // Policy-detail events on the shared flow are used to preselect an insured person in this
        // claim's view model.
        vmClaim.getPolicyDetail().observe(this.getViewLifecycleOwner(), event -> onFlowEvent(this, event));
        //Get saved payload
        ClaimOccurrence.WorkingHolidayCancellationOccurrence wp = this.payload;
        // Only on first creation: after a configuration change the fragment-scoped view model
        // already holds the edited state, and restoring again would overwrite it.
        if (wp != null && savedInstanceState == null) {
            // restore previous state
            ClaimTravelCancellationViewModel restoreV = this.viewModel;
            if (restoreV == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                restoreV = null;
            }
            // A passed payload is restored only on first creation; after recreation the view model keeps its state.
            restoreV.restoreState(wp);
        }
        Toolbar toolbar = this.getBinding().toolbar;
        ClaimFlowViewModel vmToolbar = this.claimFlowViewModel;
        if (vmToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            vmToolbar = null;
        }
        // Claim types must already be loaded in the shared view model; a null value fails the
        // checkNotNull below.
        List claimTypes = (List) vmToolbar.getClaimTypes().getValue();
        Intrinsics.checkNotNull(claimTypes);
        Iterator iterator = ((Iterable) claimTypes).iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                ClaimType wc = (ClaimType) next;
                // Finds the claim type whose code equals this category's id; its name becomes the
                // toolbar title.
                if (Intrinsics.areEqual(wc.getCode(), ClaimCategory.WorkingHolidayCancellation.getId())) {
                    toolbar.setTitle(wc.getName());
                    this.getBinding().toolbar.setNavigationOnClickListener(v -> onNavigationClick(this, v));
                    // Three fixed steps keyed "1", "2" and "3", with titles from string resources;
                    // positions 0 to 2 are the indices later passed to selectStep.
                    this.getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
                        private final List<Pair<String, String>> steps = CollectionsKt.listOf(
                                TuplesKt.to("1", TravelCancellationClaimFragment.this.getString(R.string.occurrence_base_step_title)),
                                TuplesKt.to("2", TravelCancellationClaimFragment.this.getString(R.string.occurrence_detail_step_title)),
                                TuplesKt.to("3", TravelCancellationClaimFragment.this.getString(R.string.occurrence_document_step_title))
                        );

                        @Override
                        public String getKey(int position) {
                            return steps.get(position).getFirst();
                        }

                        @Override
                        public String getTitle(int position) {
                            Object obj = steps.get(position).getSecond();
                            Intrinsics.checkNotNullExpressionValue(obj, "steps[position].second");
                            return (String) obj;
                        }

                        @Override
                        public int getCount() {
                            return steps.size();
                        }
                    });
                    // On recreation the child fragment manager restores the step that was showing,
                    // so prefill and the first step are only applied on first creation.
                    if (savedInstanceState == null) {
                        this.prefillFromTemplate();
                        this.getBinding().stepLayout.selectStep(0);
                        this.getChildFragmentManager().beginTransaction().replace(R.id.container, new ClaimTravelCancellationStep1Fragment()).commit();
                    }
                    return;
                }
            } else {
                // Reached when no claim type matches this category, so the flow cannot start
                // without that type in the list.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
    }

    private static final void showErrors(TravelCancellationClaimFragment fragment, List errors) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(errors, "errors");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Builds an error dialog from the list of messages using the default for its optional
        // argument and shows it.
        ErrorDialogs.create$default(errors, requireContext, null, 2, null).show();
    }


    private static final void handleLoading(TravelCancellationClaimFragment fragment, Boolean loading) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        boolean isLoading = loading.booleanValue();
        LoadingIndicator loadingDialog = fragment.getLoadingDialog();
        if (isLoading) {
            // The indicator is shown or hidden for each value, so the last emitted flag decides
            // its state.
            loadingDialog.show();
        } else {
            loadingDialog.hide();
        }
    }

    /**
     * Called with the created occurrence: it is added to the shared flow (replacing one that
     * matches), the parent's toggle is shown, and the dialog closes.
     */
    private static final void onFlowData(TravelCancellationClaimFragment fragment, ClaimOccurrence data) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ClaimFlowViewModel vmReplace = fragment.claimFlowViewModel;
        if (vmReplace == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            vmReplace = null;
        }
        Intrinsics.checkNotNullExpressionValue(data, "data");
        vmReplace.addOrReplaceOccurrence(data);
        // Resolved from the parent fragment so the toggle state is shared with the screen under
        // this dialog.
        new ViewModelProvider(fragment.requireParentFragment()).get(ToggleViewModel.class).show();
        fragment.dismiss();
    }

    private static final void onFlowEvent(TravelCancellationClaimFragment fragment, ClaimFlowState event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Other flow states are ignored here.
        if (event instanceof ClaimFlowState.WorkingHolidayDetail2) {
            PolicyDetailViewModel hos = fragment.viewModel;
            if (hos == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                hos = null;
            }
            // Preselects the first insured person of the policy; first throws if the list is
            // empty.
            hos.setInsuredPersonSelected(CollectionsKt.first(((ClaimFlowState.WorkingHolidayDetail2) event).getDetail().getInsuredPersons()), true);
        }
    }

    private static final void onNavigationClick(TravelCancellationClaimFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The toolbar navigation button behaves like the Back key.
        fragment.handleBackPressed();
    }

    /**
     * Pre-fill the view model from a saved draft when no cancellation occurrence exists yet.
     */
    private void prefillFromTemplate() {
        // Pre-fills only when the shared flow holds no cancellation occurrence of this kind yet;
        // an existing one is left to the payload restore path.
        ClaimFlowViewModel vmClaim = this.claimFlowViewModel;
        if (vmClaim == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            vmClaim = null;
        }
        List items = (List) vmClaim.getOccurrences().getValue();
        if (items == null) {
            // A null occurrence list counts as empty, so the draft is considered.
            items = CollectionsKt.emptyList();
        }
        boolean ready = true;

        if (!items.isEmpty()) {
            for (Object obj : items) {
                ClaimOccurrence occ = (ClaimOccurrence) obj;
                // Any matching occurrence, even one among others, turns prefill off.
                if (occ instanceof ClaimOccurrence.WorkingHolidayCancellationOccurrence) {
                    ready = false;
                }
            }
        }

        Log.d(this.TAG, "prefill: " + ready);

        if (ready) {
            // Reads the draft under the same policy number and category id that saveDraft writes
            // to.
            String jsonString = EditedInfoStore.instance.getEditedInfo(
                    this.requireContext(),
                    this.policyNo,
                    ClaimCategory.WorkingHolidayCancellation.getId());
            Log.d(this.TAG, "jsonString: " + jsonString);


            // Gson returns null for null input, so with no stored draft nothing is loaded.
            ClaimTravelCancellationOfTripOccurrenceCreateRequest json = new Gson().fromJson(jsonString, ClaimTravelCancellationOfTripOccurrenceCreateRequest.class);
            Log.d(this.TAG, "json: " + json);

            if (json != null) {
                // load the saved request
                ClaimTravelCancellationViewModel vmRequest = this.viewModel;
                if (vmRequest == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    vmRequest = null;
                }
                // Copies the saved request's values into the view model before the first step is
                // shown.
                vmRequest.loadRequest(json);
            }
        }
    }


    /**
     * Persist the claim request as JSON to [EditedInfoStore].
     */
    private void saveDraft() {
        // Called before each step change so the latest answers survive if the dialog is closed and
        // reopened.
        Gson gson = this.gsonPretty;
        String str = null;
        if (gson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gsonPretty");
            gson = null;
        }
        ClaimTravelCancellationViewModel vmDraft = this.viewModel;
        if (vmDraft == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vmDraft = null;
        }
        // The request is built from the view model's current state; pretty printing only affects
        // the stored text layout.
        String json = gson.toJson(vmDraft.buildRequest());
        Intrinsics.checkNotNullExpressionValue(json, "gsonPretty.toJson(viewMo\u2026velCancellationRequest())");
        Log.d(this.TAG, "json: " + json);
        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
        Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String str2 = this.policyNo;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
        } else {
            str = str2;
        }
        // Overwrites any previous draft for this policy and category, so only the most recent one
        // is kept.
        editedInfoStore.saveEditedInfo(requireContext, str, ClaimCategory.WorkingHolidayCancellation.getId(), json);
    }

    @Override
    public void onContinue() {
        saveDraft();
        // Index 2 is the last of the three indicator steps.
        this.getBinding().stepLayout.selectStep(2);
        // Added to the back stack so Back returns to the detail step.
        this.getChildFragmentManager().beginTransaction().replace(R.id.container, new DocumentStepFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onDocumentsSubmitted() {
        ClaimTravelCancellationViewModel vmDocs = this.viewModel;
        if (vmDocs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vmDocs = null;
        }
        // Flattens every document list into one list; for example {A: [d1, d2], B: [d3]} gives
        // [d1, d2, d3].
        Map map = (Map) vmDocs.getDocumentsLiveData().getValue();
        // The documents map must be set before this callback; a null value throws here.
        Intrinsics.checkNotNull(map);
        Iterable iterable = map.entrySet();
        List destination = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Map.Entry entry = (Map.Entry) element;
            CollectionsKt.addAll(destination, (Iterable) entry.getValue());
        }

        if (destination.size() >= 0) {
            ClaimTravelCancellationViewModel vmSubmit = this.viewModel;
            if (vmSubmit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                vmSubmit = null;
            }
            vmSubmit.submitClaim();

        } else {
            this.showNeedDocumentError();
        }
    }

    /**
     * The public constructor taking a DefaultConstructorMarker exists only to be called from the
     * outer class's static field.
     */
    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public static TravelCancellationClaimFragment newInstance$default(Factory factory, String policyNo, String policyCode, ClaimOccurrence.WorkingHolidayCancellationOccurrence workingHolidayCancellationOccurrence, int i, Object obj) {
            // Bit 4 of the mask marks the payload argument as omitted, so it becomes null; a mask
            // of 0 passes all three given values through.
            if ((i & 4) != 0) {
                workingHolidayCancellationOccurrence = null;
            }
            return factory.newInstance(policyNo, policyCode, workingHolidayCancellationOccurrence);
        }

        /**
         * Both policy values are required non-null; the payload may be null for a new claim.
         */
        public final TravelCancellationClaimFragment newInstance(String policyNo, String policyCode, ClaimOccurrence.WorkingHolidayCancellationOccurrence payload) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");


            TravelCancellationClaimFragment fragment = new TravelCancellationClaimFragment();
            Bundle bundle = new Bundle();
            bundle.putString("policy_no", policyNo);
            bundle.putString("policy_code", policyCode);
            // Stored as Serializable and read back with getSerializable in onCreate, so the
            // occurrence type must stay serializable.
            bundle.putSerializable("payload", payload);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
