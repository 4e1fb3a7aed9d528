/*
 * A dialog that runs a four-step burglary claim: base details, claimant, details, then documents.
 * It reads the policy number, policy code and an optional occurrence to restore from its
 * arguments. It takes a shared ClaimFlowViewModel from the parent fragment and its own
 * ClaimBurglaryViewModel. Each step callback saves a JSON draft to EditedInfoStore, keyed by
 * policy number and the burglary category id, before moving on. On first creation it reloads that
 * draft unless the flow already holds a burglary occurrence. When the view model emits the created
 * occurrence, the dialog hands it to the shared flow and dismisses itself.
 */
package app.claim.burglary;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.burglary.ClaimTravelBurglaryOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;

import app.ui.binding.OccurrenceFlowBinding;

import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;

import app.dialogs.ErrorDialogs;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import policy.viewmodel.PolicyDetailViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

/**
 * Implements the callbacks of the three burglary steps and the documents step. Each callback moves
 * the step indicator and swaps the child fragment shown in R.id.container.
 */
public final class BurglaryClaimFragment extends BaseDialogFragment<OccurrenceFlowBinding> implements
        BurglaryStep1Fragment.Step1Callback, BurglaryStep2Fragment.Step2Callback, BurglaryStep3Fragment.Step3Callback, DocumentsStepFragment.DocumentsCallback {

    /**
     * Shared factory instance; callers build the dialog through Companion.newInstance so the
     * arguments read in onCreate are present.
     */
    public static final Factory Companion = new Factory(null);
    private static final String TAG = BurglaryClaimFragment.class.getSimpleName();

    private ClaimFlowViewModel claimFlowViewModel;

    private ClaimBurglaryViewModel viewModel;

    /**
     * Set in onCreate from the arguments, and "" when the key is missing. It stays null only when
     * no arguments were set at all, and saveDraft then throws.
     */
    private String policyNo;

    private String policyCode;

    /**
     * An existing occurrence to restore. It is null when the factory was called without one.
     */
    private ClaimOccurrence.TravelBurglaryOccurrence payload;

    /**
     * Created in onCreate; saveDraft throws if it is used before that.
     */
    private Gson gsonPretty;

    public BurglaryClaimFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            policyNo = args.getString("policy_no", "");
            policyCode = args.getString("policy_code", "");
            // getSerializable returns null when no payload was stored, and the cast accepts null.
            payload = (ClaimOccurrence.TravelBurglaryOccurrence) args.getSerializable("payload");
        }
        gsonPretty = new GsonBuilder().setPrettyPrinting().create();
    }

    @Override
    protected void onErrorsChanged(int errorCount) {
        getBinding().stepLayout.selectStep(errorCount);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The claim flow view model is shared through requireParentFragment(). The burglary view model is scoped to
        // this dialog.
        ViewModel claimFlowBase = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(claimFlowBase, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        claimFlowViewModel = (ClaimFlowViewModel) claimFlowBase;
        ViewModel base = new ViewModelProvider(this).get(ClaimBurglaryViewModel.class);
        Intrinsics.checkNotNullExpressionValue(base, "ViewModelProvider(this).\u2026lowViewModel::class.java)");
        viewModel = (ClaimBurglaryViewModel) base;
        // Each emitted list of error messages is shown in a new error dialog.
        viewModel.getErrorMessages().observe(getViewLifecycleOwner(), errors -> showErrors(this, errors));
        PolicyDetailViewModel detailViewModel = viewModel;
        // Loads the policy every time the view is created, using the values onCreate read from the
        // arguments.
        detailViewModel.loadPolicy(policyNo, policyCode);
        BaseViewModel baseViewModel = viewModel;
        baseViewModel.getLoading().observe(getViewLifecycleOwner(), loading -> toggleLoading(this, loading));
        PolicyDetailViewModel policyDetailViewModel = viewModel;
        // Registered after claimFlowViewModel is assigned above, so onFlowDataChanged can rely on
        // it.
        policyDetailViewModel.getCreatedOccurrence().observe(getViewLifecycleOwner(), data -> onFlowDataChanged(this, data));
        // Runs on every view creation when a payload was passed, including after recreation. This
        // is unlike the prefill, which runs only on first creation.
        if (payload != null) {
            viewModel.restorePayload(payload);
        }

        Toolbar toolbar = getBinding().toolbar;
        // The claim type list must already be loaded. A null value fails at iterator(), and a list
        // with no burglary entry throws NoSuchElementException from the loop below.
        Iterable claimTypes = (Iterable) claimFlowViewModel.getClaimTypes().getValue();
        Iterator iterator = claimTypes.iterator();

        while(true) {
            while(true) {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }

                Object element = iterator.next();
                ClaimType type = (ClaimType)element;
                // Stops at the first claim type whose id equals the burglary category id. It uses
                // that type's name as the title and finishes all view setup before returning.
                if (Intrinsics.areEqual(type.getId(), ClaimCategory.Burglary.getId())) {
                    toolbar.setTitle(type.getName());
                    getBinding().toolbar.setNavigationOnClickListener((v) -> {
                        BurglaryClaimFragment.onNavigationClick(BurglaryClaimFragment.this, v);
                    });
                    // A fixed four-step adapter. Positions 0 to 3 show numbers "1" to "4" and are
                    // the indexes that selectStep receives from the step callbacks.
                    getBinding().stepLayout.setStepSource((StepIndicatorAdapter)(new StepIndicatorAdapter() {
                        private final List<Pair<String, String>> steps;

                        @Override
                        public int getCount() {
                            return this.steps.size();
                        }

                        @Override
                        public String getNumber(int position) {
                            Object step = this.steps.get(position);
                            return (String) ((Pair) step).getFirst();
                        }

                        @Override
                        public String getTitle(int position) {
                            Object step = this.steps.get(position);
                            return (String) ((Pair) step).getSecond();
                        }

                        {
                            // Built in the instance initializer, so the titles are read from
                            // resources once, when the adapter is created.
                            this.steps = kotlin.collections.CollectionsKt.listOf(new Pair[]{TuplesKt.to("1", getString(R.string.occurrence_base_step_title)), TuplesKt.to("2", getString(R.string.occurrence_claimant_step_title)), TuplesKt.to("3", getString(R.string.occurrence_detail_step_title)), TuplesKt.to("4", getString(R.string.occurrence_document_step_title))});
                        }
                    }));
                    // Only on a fresh start. After recreation the child fragment manager restores
                    // the step that was showing, and the stored draft is not reloaded over
                    // restored state.
                    if (savedInstanceState == null) {
                        prefillIfNeeded();
                        getBinding().stepLayout.selectStep(0);
                        // Step 1 is not added to the back stack, unlike later steps, so it is the
                        // bottom of the child back stack.
                        getChildFragmentManager().beginTransaction().replace(R.id.container, new BurglaryStep1Fragment()).commit();
                    }

                    return;
                }
            }
        }
    }

    @NonNull
    @Override
    public OccurrenceFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        OccurrenceFlowBinding binding = OccurrenceFlowBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    private static final void showErrors(BurglaryClaimFragment fragment, List errors) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(errors, "errors");
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Passes only the errors and the context, so ErrorDialogs uses its default for the
        // remaining argument.
        ErrorDialogs.createDialog$default(errors, context, null, 2, null).show();
    }

    /**
     * Unboxes the LiveData value, so a null loading flag fails the null check instead of hiding
     * the indicator.
     */
    private static final void toggleLoading(BurglaryClaimFragment fragment, Boolean loading) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        boolean isLoading = loading;
        LoadingIndicator loadingDialog = fragment.getLoadingDialog();
        if (isLoading) {
            loadingDialog.show();
        } else {
            loadingDialog.hide();
        }
    }

    /**
     * Decides whether to restore a saved draft. A null occurrence list counts as empty. Any
     * TravelBurglaryOccurrence already in the flow turns the prefill off. For example, a flow
     * holding one burglary occurrence gives prefill=false and the draft is ignored.
     */
    private final void prefillIfNeeded() {
        Iterable it = (Iterable)claimFlowViewModel.getOccurrences().getValue();
        if (it == null) {
            it = (Iterable)kotlin.collections.CollectionsKt.emptyList();
        }

        boolean prefill = true;
        if (!((Collection)it).isEmpty()) {
            Iterator iterator = it.iterator();

            // The scan does not stop at the first match, but the result is the same because the
            // flag can only go from true to false.
            while(iterator.hasNext()) {
                Object element = iterator.next();
                ClaimOccurrence occurrence = (ClaimOccurrence)element;
                if (occurrence instanceof ClaimOccurrence.TravelBurglaryOccurrence) {
                    prefill = false;
                }
            }
        }

        Log.d(TAG, "prefill: " + prefill);
        if (prefill) {
            EditedInfoStore store = EditedInfoStore.instance;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Reads the draft under the same policy number and category id that saveDraft writes.
            String jsonString = store.getEditedInfo(context, policyNo, ClaimCategory.Burglary.getId());
            Log.d(TAG, "jsonString: " + jsonString);
            // A plain Gson parses the pretty-printed draft, because whitespace does not affect
            // parsing. A null string yields null, which the check below skips.
            ClaimTravelBurglaryOccurrenceCreateRequest json = (new Gson()).fromJson(jsonString, ClaimTravelBurglaryOccurrenceCreateRequest.class);
            Log.d(TAG, "json: " + json);
            if (json != null) {
                viewModel.loadRequest(json);
            }
        }

    }

    /**
     * The toolbar's back arrow acts like a back press.
     */
    private static final void onNavigationClick(BurglaryClaimFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.handleBackPressed();
    }

    /**
     * Fires once the view model has created the occurrence. It stores the occurrence in the shared
     * flow, shows the toggle, then closes this dialog with dismiss().
     */
    private static final void onFlowDataChanged(BurglaryClaimFragment fragment, ClaimOccurrence data) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ClaimFlowViewModel claimFlowViewModel = fragment.claimFlowViewModel;
        if (claimFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel = null;
        }

        Intrinsics.checkNotNullExpressionValue(data, "data");
        claimFlowViewModel.addOrReplaceOccurrence(data);
        // ToggleViewModel is taken from the parent fragment, the same owner as the shared claim
        // flow view model.
        new ViewModelProvider(fragment.requireParentFragment()).get(ToggleViewModel.class).show();
        fragment.dismiss();
    }

    @Override
    public void onDone() {
        // Flattens every document list in the map into one list. For example, entries holding 2
        // and 3 documents give 5. checkNotNull throws if the documents LiveData has no value yet.
        List documents = new ArrayList();
        Map documentMap = (Map)this.viewModel.getDocuments().getValue();
        Intrinsics.checkNotNull(documentMap);
        Object map = documentMap;
        Iterator iterator = ((Map)map).entrySet().iterator();

        while(true) {
            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                Iterable it = (Iterable)entry.getValue();
                CollectionsKt.addAll((List<Object>) documents, it);
            }

            if (documents.size() >= 0) {
                this.viewModel.submitClaim();
                return;
            }

            this.showNeedDocumentError();
            return;
        }
    }

    /**
     * Saves the draft before leaving step 1, so a later prefill sees what was entered there. The
     * transaction is added to the back stack, so back returns to step 1.
     */
    @Override
    public void onStep1Next() {
        saveDraft();
        getBinding().stepLayout.selectStep(1);
        getChildFragmentManager().beginTransaction().replace(R.id.container, new BurglaryStep2Fragment()).addToBackStack(null).commit();

    }

    /**
     * Same pattern as onStep1Next, for moving from step 2 to index 2 and the third step fragment.
     */
    @Override
    public void onStep2Next() {
        saveDraft();
        getBinding().stepLayout.selectStep(2);
        getChildFragmentManager().beginTransaction().replace(R.id.container, new BurglaryStep3Fragment()).addToBackStack(null).commit();
    }

    /**
     * Same pattern for the final move to index 3 and the documents step.
     */
    @Override
    public void onNextStep() {
        saveDraft();
        getBinding().stepLayout.selectStep(3);
        getChildFragmentManager().beginTransaction().replace(R.id.container, new DocumentsStepFragment()).addToBackStack(null).commit();
    }

    /**
     * Serializes the request built by the view model as pretty JSON and stores it for this policy
     * and the burglary category. It throws UninitializedPropertyAccessException if gsonPretty,
     * viewModel or policyNo is still unset.
     */
    private void saveDraft() {
        Gson gsonPretty = this.gsonPretty;
        if (gsonPretty == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gsonPretty");
            gsonPretty = null;
        }

        ClaimBurglaryViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
        }

        String json = gsonPretty.toJson(viewModel.buildRequest());
        Intrinsics.checkNotNullExpressionValue(json, "gsonPretty.toJson(viewMo\u2026velBaggageDelayRequest())");
        Log.d(TAG, "json: " + json);
        EditedInfoStore store = EditedInfoStore.instance;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String policyNo = this.policyNo;
        if (policyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
        }

        store.saveEditedInfo(context, policyNo, ClaimCategory.Burglary.getId(), json);
    }

    /**
     * Builds the dialog together with its argument Bundle; the keys used here must match the ones
     * onCreate reads.
     */
    public static final class Factory {

        private Factory() {
            super();
        }

        /**
         * Bit 4 of the mask marks the payload as omitted. For example, mask 4 forces payload to
         * null even if one was passed. The other bits are ignored.
         */
        public static BurglaryClaimFragment newInstance$default(Factory factory, String policyNo, String policyCode, ClaimOccurrence.TravelBurglaryOccurrence payload, int mask, Object object) {
            if ((mask & 4) != 0) {
                payload = null;
            }

            return factory.newInstance(policyNo, policyCode, payload);
        }

        /**
         * Policy number and code must be non-null. The payload may be null and is then stored as a
         * null Serializable.
         */
        public final BurglaryClaimFragment newInstance(String policyNo, String policyCode,
                                                       ClaimOccurrence.TravelBurglaryOccurrence payload) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            BurglaryClaimFragment fragment = new BurglaryClaimFragment();
            Bundle bundle = new Bundle();
            bundle.putString("policy_no", policyNo);
            bundle.putString("policy_code", policyCode);
            bundle.putSerializable("payload", payload);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Used by the Companion field; it only delegates to the private constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
