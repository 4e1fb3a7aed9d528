/*
 * Runs the four-step curtailment claim dialog: reason, the second step, claimants, then documents.
 * Each child step calls back here, and this fragment saves a JSON draft of the request and then
 * swaps the next step into the container. The step indicator is moved and the transaction is added
 * to the back stack. The draft is stored under the policy number and the curtailment category id.
 * On first creation it is loaded back, unless the parent flow already holds a curtailment
 * occurrence. A payload passed to the factory is restored into the view model. When the view model
 * emits a finished occurrence, it is added to the flow, a toggle is shown in the parent, and the
 * dialog is dismissed.
 */
package app.claim.curtailment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment.ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;

import app.dialogs.ErrorDialogs;

import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;

import policy.viewmodel.PolicyDetailViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;

import app.ui.binding.OccurrenceFlowBinding;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The four callback interfaces let the reason, second, claimant and documents steps drive
 * navigation and submission here.
 */
public final class CurtailmentClaimFragment extends BaseDialogFragment<OccurrenceFlowBinding> implements CurtailmentReasonFragment.CancellationCallback, ClaimCurtailmentStep2Fragment.StepCallback, ClaimantNextFragment.Callback, ClaimDocumentsFragment.DocumentsCallback {

    /**
     * Builds instances with the argument keys that onCreate reads.
     */
    public static final CurtailmentClaimFragment.Factory Companion = new CurtailmentClaimFragment.Factory(null);
    private static final String TAG = CurtailmentClaimFragment.class.getSimpleName();
    /**
     * Scoped to the parent fragment and holds the occurrences collected across claim types. Set in
     * onViewCreated.
     */
    private ClaimFlowViewModel claimFlowViewModel;
    private Gson gsonPretty;
    /**
     * Scoped to this fragment, so child steps that use the parent as the view-model owner get the
     * same instance. Set in onViewCreated.
     */
    private ClaimCurtailmentViewModel viewModel;
    /**
     * Filled from the arguments in onCreate, with an empty string when a key is missing. Both
     * values are read in onViewCreated and by the draft store calls.
     */
    private String policyNo;
    private String policyCode;
    /**
     * Optional occurrence to edit. It stays null when no payload was passed.
     */
    private ClaimOccurrence.TravelCurtailmentOccurrence payload;

    /**
     * Builds an error dialog from the emitted list and shows it at once.
     */
    private static final void showErrors(CurtailmentClaimFragment fragment, List errors) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(errors, "errors");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ErrorDialogs.createDialog$default(errors, context, null, 2, null).show();
    }

    /**
     * True shows the shared loading dialog and false hides it. A null value makes the not-null
     * check throw.
     */
    private static final void showLoading(CurtailmentClaimFragment fragment, Boolean loading) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        if(loading.booleanValue()) {
            fragment.getLoadingDialog().show();
        } else {
            fragment.getLoadingDialog().hide();
        }

    }

    /**
     * Adds or replaces this occurrence in the flow view model, shows the parent's toggle, and then
     * closes the dialog.
     */
    private static final void onClaimFlowDataChanged(CurtailmentClaimFragment fragment, ClaimOccurrence it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ClaimFlowViewModel flowViewModel = fragment.claimFlowViewModel;
        if(flowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            flowViewModel = null;
        }

        Intrinsics.checkNotNullExpressionValue(it, "data");
        flowViewModel.addOrReplaceOccurrence(it);
        (new ViewModelProvider(fragment.requireParentFragment())).get(ToggleViewModel.class).show();
        fragment.dismiss();
    }

    /**
     * The toolbar's navigation icon uses the same handling as a back press.
     */
    private static final void onNavigateClick(CurtailmentClaimFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.handleBackPressed();
    }

    /**
     * Looks for any curtailment occurrence in the flow. If there is none, it reads the stored
     * draft JSON and loads it into the view model. A null occurrence list counts as empty.
     * Examples: occurrences [another type] gives prefill true, while [another type, curtailment]
     * gives prefill false. If no draft is stored, Gson returns null for a null or empty string,
     * and nothing is loaded.
     */
    private final void prefillRequest() {
        ClaimFlowViewModel flowViewModel = this.claimFlowViewModel;
        ClaimCurtailmentViewModel curtailmentViewModel = null;
        if(flowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            flowViewModel = null;
        }

        List occurrences = (List)flowViewModel.getOccurrences().getValue();
        if(occurrences == null) {
            occurrences = CollectionsKt.emptyList();
        }

        boolean empty = occurrences.isEmpty();
        // prefill from the saved draft only when no curtailment occurrence exists yet
        boolean shouldPrefill = true;
        if(!empty) {
            Iterator iterator = occurrences.iterator();

            // Scans every element; one curtailment occurrence anywhere is enough to block prefill.
            while(iterator.hasNext()) {
                if((ClaimOccurrence)iterator.next() instanceof ClaimOccurrence.TravelCurtailmentOccurrence) {
                    shouldPrefill = false;
                }
            }
        }

        String tag = TAG;
        Log.d(tag, "prefill: " + shouldPrefill);
        if(shouldPrefill) {
            EditedInfoStore store = EditedInfoStore.instance;
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String policyNumber = this.policyNo;
            if(policyNumber == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNumber = null;
            }

            // Uses the same policy-number and category-id key that saveDraft writes, so the draft
            // saved at each step comes back here.
            String jsonString = store.getEditedInfo(context, policyNumber, ClaimCategory.Curtailment.getId());
            Log.d(tag, "jsonString: " + jsonString);
            ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest json = (new Gson()).fromJson(jsonString, ClaimTravelCurtailmentOfJourneyOccurrenceCreateRequest.class);
            Log.d(tag, "json: " + json);
            if(json != null) {
                ClaimCurtailmentViewModel currentViewModel = this.viewModel;
                if(currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                } else {
                    curtailmentViewModel = currentViewModel;
                }

                curtailmentViewModel.loadRequest(json);
            }
        }

    }

    /**
     * Serializes the current request built by the view model with the pretty-printing Gson, and
     * stores it under this policy and the curtailment category. Any earlier draft under the same
     * key is overwritten.
     */
    private final void saveDraft() {
        Gson gson = this.gsonPretty;
        String policyNumber = null;
        if(gson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gsonPretty");
            gson = null;
        }

        ClaimCurtailmentViewModel currentViewModel = this.viewModel;
        if(currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            currentViewModel = null;
        }

        String json = gson.toJson(currentViewModel.buildRequest());
        Intrinsics.checkNotNullExpressionValue(json, "gsonPretty.toJson(viewMo\u2026.getTravelDelayRequest())");
        Log.d(TAG, "json: " + json);
        EditedInfoStore store = EditedInfoStore.instance;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String currentPolicyNo = this.policyNo;
        if(currentPolicyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
        } else {
            policyNumber = currentPolicyNo;
        }

        store.saveEditedInfo(context, policyNumber, ClaimCategory.Curtailment.getId(), json);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments, policyNo and policyCode stay unset, and onViewCreated then throws
        // when it reads them.
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            String value = arguments.getString("policy_no", "");
            Intrinsics.checkNotNullExpressionValue(value, "getString(POLICY_NO, \"\")");
            this.policyNo = value;
            value = arguments.getString("policy_code", "");
            Intrinsics.checkNotNullExpressionValue(value, "getString(POLICY_CODE, \"\")");
            this.policyCode = value;
            // getSerializable returns null when the key is missing or was stored as null, so the
            // payload stays null.
            this.payload = (ClaimOccurrence.TravelCurtailmentOccurrence)arguments.getSerializable("payload");
        }

        // Built once here, because saveDraft runs on every step change.
        Gson gson = (new GsonBuilder()).setPrettyPrinting().create();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().setPrettyPrinting().create()");
        this.gsonPretty = gson;
    }

    @Override
    protected void onErrorsChanged(int errorCount) {
        this.getBinding().stepLayout.selectStep(errorCount);
    }

    @Override
    public OccurrenceFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        OccurrenceFlowBinding binding = OccurrenceFlowBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    /**
     * Called when the reason step is done: saves the draft and opens the second step at indicator
     * index 1. Adding to the back stack lets back return to the reason step.
     */
    @Override
    public void onCancellationSubmitted() {
        this.saveDraft();
        this.getBinding().stepLayout.selectStep(1);
        this.getChildFragmentManager().beginTransaction().replace(com.hlinsurance.R.id.container, new ClaimCurtailmentStep2Fragment()).addToBackStack(null).commit();
    }

    @Override
    public void onNext() {
        this.saveDraft();
        this.getBinding().stepLayout.selectStep(3);
        this.getChildFragmentManager().beginTransaction().replace(com.hlinsurance.R.id.container, new ClaimDocumentsFragment()).addToBackStack(null).commit();
    }

    @Override
    public void onStep2Submit() {
        this.saveDraft();
        this.getBinding().stepLayout.selectStep(2);
        this.getChildFragmentManager().beginTransaction().replace(com.hlinsurance.R.id.container, new ClaimantNextFragment()).addToBackStack(null).commit();
    }

    @Override
    public void onSubmit() {
        ClaimCurtailmentViewModel currentViewModel = this.viewModel;
        ClaimCurtailmentViewModel submitViewModel = null;
        if(currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            currentViewModel = null;
        }

        Object value = currentViewModel.getDocuments().getValue();
        Intrinsics.checkNotNull(value);
        Map documents = (Map)value;
        List allDocuments = new ArrayList<>();
        for(Map.Entry entry : (Set<Map.Entry>)documents.entrySet()) {
            CollectionsKt.addAll(allDocuments, (List)entry.getValue());
        }

        if(allDocuments.size() >= 0) {
            ClaimCurtailmentViewModel latestViewModel = this.viewModel;
            if(latestViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            } else {
                submitViewModel = latestViewModel;
            }

            submitViewModel.submitClaim();
        } else {
            this.showNeedDocumentError();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewModel flowModel = (new ViewModelProvider(this.requireParentFragment())).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(flowModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        this.claimFlowViewModel = (ClaimFlowViewModel)flowModel;
        ViewModel curtailmentModel = (new ViewModelProvider(this)).get(ClaimCurtailmentViewModel.class);
        Intrinsics.checkNotNullExpressionValue(curtailmentModel, "ViewModelProvider(this).\u2026lowViewModel::class.java)");
        ClaimCurtailmentViewModel currentViewModel = (ClaimCurtailmentViewModel)curtailmentModel;
        this.viewModel = currentViewModel;
        ClaimFlowViewModel flowViewModel = null;
        if(currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            currentViewModel = null;
        }

        CurtailmentClaimFragment fragment = this;
        currentViewModel.getErrorMessages().observe(this.getViewLifecycleOwner(), errors -> showErrors(fragment, errors));
        PolicyDetailViewModel policyDetailViewModel = this.viewModel;
        if(policyDetailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            policyDetailViewModel = null;
        }

        String policyNumber = this.policyNo;
        if(policyNumber == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNumber = null;
        }

        String code = this.policyCode;
        if(code == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            code = null;
        }

        // Requests the policy detail for the number and code read from the arguments. The loading
        // observer is added right after this request.
        policyDetailViewModel.requestPolicyDetail(policyNumber, code);
        BaseViewModel baseViewModel = this.viewModel;
        if(baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baseViewModel = null;
        }

        baseViewModel.getLoading().observe(this.getViewLifecycleOwner(), loading -> showLoading(fragment, loading));
        PolicyDetailViewModel detailViewModel = this.viewModel;
        if(detailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            detailViewModel = null;
        }

        detailViewModel.getDetailState().observe(this.getViewLifecycleOwner(), data -> onClaimFlowDataChanged(fragment, data));
        ClaimOccurrence.TravelCurtailmentOccurrence occurrence = this.payload;
        if(occurrence != null) {
            ClaimCurtailmentViewModel restoreViewModel = this.viewModel;
            if(restoreViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                restoreViewModel = null;
            }

            // This runs on every view creation when a payload exists. On first creation,
            // prefillRequest runs after it.
            restoreViewModel.restoreState(occurrence);
        }

        Toolbar toolbar = this.getBinding().toolbar;
        ClaimFlowViewModel currentFlowViewModel = this.claimFlowViewModel;
        if(currentFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
        } else {
            flowViewModel = currentFlowViewModel;
        }

        // The claim types must already be loaded. The toolbar title comes from the type whose id
        // matches the curtailment category, and the rest of the setup happens only inside that
        // match.
        Object claimTypes = flowViewModel.getClaimTypes().getValue();
        Intrinsics.checkNotNull(claimTypes);
        for(ClaimType claimType : (Iterable<ClaimType>)claimTypes) {
            if(Intrinsics.areEqual(claimType.getId(), ClaimCategory.Curtailment.getId())) {
                toolbar.setTitle(claimType.getName());
                this.getBinding().toolbar.setNavigationOnClickListener(clickedView -> onNavigateClick(fragment, clickedView));
                // Supplies a fixed set of four steps, labelled "1" to "4", to the indicator.
                // Positions 0 to 3 match the selectStep indices used by the callbacks above. A
                // position outside that range makes get throw.
                this.getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
                    private final List<Pair<String, String>> steps;

                    {
                        this.steps = CollectionsKt.listOf(new Pair[]{TuplesKt.to("1", CurtailmentClaimFragment.this.getString(com.hlinsurance.R.string.occurrence_base_step_title)), TuplesKt.to("2", CurtailmentClaimFragment.this.getString(com.hlinsurance.R.string.occurrence_claimant_step_title)), TuplesKt.to("3", CurtailmentClaimFragment.this.getString(com.hlinsurance.R.string.occurrence_detail_step_title)), TuplesKt.to("4", CurtailmentClaimFragment.this.getString(com.hlinsurance.R.string.occurrence_document_step_title))});
                    }

                    @Override
                    public String getStepNumber(int position) {
                        return this.steps.get(position).getFirst();
                    }

                    @Override
                    public String getStepTitle(int position) {
                        Object title = this.steps.get(position).getSecond();
                        Intrinsics.checkNotNullExpressionValue(title, "steps[position].second");
                        return (String)title;
                    }

                    @Override
                    public int getCount() {
                        return this.steps.size();
                    }
                });
                // Skipped when the dialog is recreated from saved state. This leaves the current
                // child step in place and avoids loading the draft over it again.
                if(savedInstanceState == null) {
                    this.prefillRequest();
                    this.getBinding().stepLayout.selectStep(0);
                    this.getChildFragmentManager().beginTransaction().replace(com.hlinsurance.R.id.container, new CurtailmentReasonFragment()).commit();
                }
                // Returning here means the exception below is reached only when no claim type has
                // the curtailment id.
                return;
            }
        }

        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Only a private constructor creates it, plus the marker overload used for the static
     * Companion field.
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * Bit 4 of the mask marks the payload as defaulted, so it becomes null. For example, mask
         * 4 ignores the payload passed in, and mask 0 keeps it.
         */
        public static CurtailmentClaimFragment newInstance$default(CurtailmentClaimFragment.Factory factory, String policyNo, String policyCode, ClaimOccurrence.TravelCurtailmentOccurrence payload, int mask, Object marker) {
            return factory.newInstance(policyNo, policyCode, (mask & 4) != 0 ? null : payload);
        }

        /**
         * Both policy strings must be non-null or this throws. The argument keys match the ones
         * read in onCreate.
         */
        public final CurtailmentClaimFragment newInstance(String policyNo, String policyCode, ClaimOccurrence.TravelCurtailmentOccurrence payload) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            CurtailmentClaimFragment fragment = new CurtailmentClaimFragment();
            Bundle args = new Bundle();
            args.putString("policy_no", policyNo);
            args.putString("policy_code", policyCode);
            // The payload may be null; onCreate then leaves the payload field unset and nothing is
            // restored.
            args.putSerializable("payload", payload);
            fragment.setArguments(args);
            return fragment;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
