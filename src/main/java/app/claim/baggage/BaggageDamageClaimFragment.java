/*
 * Runs a four-step baggage damage claim as a dialog: claimant, detail and documents screens are
 * child fragments swapped into one container while a step indicator tracks progress. All form
 * state lives in a fragment-scoped BaggageDamageClaimViewModel, and the finished occurrence is
 * handed to a ClaimFlowViewModel scoped to the parent fragment. Each step change first serializes
 * the current request as a JSON draft keyed by policy number and category. On a fresh start, the
 * saved draft is loaded only when the parent flow holds no baggage damage occurrence yet. The
 * fragment then observes detail state and closes itself once a created occurrence arrives.
 */
package app.claim.baggage;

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
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.travel.baggage.damage.ClaimTravelBaggageDamageOccurrenceCreateRequest;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.ui.binding.OccurrenceFlowBinding;
import app.dialogs.ErrorDialogs;
import policy.viewmodel.PolicyDetailViewModel;
import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class BaggageDamageClaimFragment extends BaseDialogFragment<OccurrenceFlowBinding> implements BaggageDamageStep1Fragment.BaggageStep1Callback, BaggageDamageStep2Fragment.BaggageStep2Callback, BaggageDamageStep3Fragment.BaggageStep3Callback, DamageDocumentsFragment.DocumentsCallback {
    public static final Companion Companion = new Companion(null);

    private static final String TAG = BaggageDamageClaimFragment.class.getSimpleName();
    /**
     * Scoped to this fragment, so it lives as long as the dialog and is not shared with the parent
     * flow.
     */
    private BaggageDamageClaimViewModel viewModel;
    /**
     * Scoped to the parent fragment, so occurrences added here stay visible to the parent after
     * this dialog is dismissed.
     */
    private ClaimFlowViewModel claimFlowViewModel;
    private String policyNo;
    private String policyCode;
    /**
     * Read from arguments in onCreate; when non-null, onViewCreated uses it to repopulate the view
     * model each time the view is created.
     */
    private ClaimOccurrence.TravelBaggageDamageOccurrence payload;
    private Gson gsonPretty;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The bit value 4 marks the third argument as omitted, in which case the occurrence
         * becomes null and a fresh claim starts. For example, mask 4 with any occurrence passes
         * null, and mask 0 passes the occurrence through. Policy number and code have no default
         * and are always forwarded.
         */
        public static BaggageDamageClaimFragment newInstance$default(Companion companion, String policyNo, String policyCode, ClaimOccurrence.TravelBaggageDamageOccurrence travelBaggageDamageOccurrence, int mask, Object marker) {
            return companion.newInstance(policyNo, policyCode, (mask & 4) != 0 ? null : travelBaggageDamageOccurrence);
        }

        /**
         * A null occurrence starts a fresh claim; a non-null one is put in the arguments and later
         * restored into the view model in onViewCreated.
         */
        public final BaggageDamageClaimFragment newInstance(String policyNo, String policyCode, ClaimOccurrence.TravelBaggageDamageOccurrence travelBaggageDamageOccurrence) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            BaggageDamageClaimFragment fragment = new BaggageDamageClaimFragment();
            Bundle arguments = new Bundle();
            arguments.putString("policy_no", policyNo);
            arguments.putString("policy_code", policyCode);
            arguments.putSerializable("payload", travelBaggageDamageOccurrence);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    /**
     * Uses requireContext, so it throws if it runs while the fragment is detached. The observer is
     * bound to the view lifecycle, which limits calls to when the view exists.
     */
    private static final void showErrors(BaggageDamageClaimFragment baggageDamageClaimFragment, List errors) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baggageDamageClaimFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errors, "errors");
        Context context = baggageDamageClaimFragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ErrorDialogs.createErrorDialog(errors, context, null, 2, null).show();
    }

    /**
     * Maps each loading emission onto the base dialog's shared indicator; true shows it and false
     * hides it.
     */
    private static final void applyLoading(BaggageDamageClaimFragment fragment, Boolean bool) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "loading");
        boolean loading = bool.booleanValue();
        LoadingIndicator indicator = fragment.getLoadingDialog();
        if (loading)
            indicator.show();
        else
            indicator.hide();
    }

    /**
     * Receives each occurrence emitted by the detail state and adds it to the parent flow,
     * replacing any existing entry as addOrReplaceOccurrence decides. It then asks the
     * parent-scoped ToggleViewModel to show and closes this dialog. claimFlowViewModel must
     * already be set by onViewCreated, or the uninitialized-property exception is thrown.
     */
    private static final void onClaimFlowData(BaggageDamageClaimFragment fragment, ClaimOccurrence claimOccurrence) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        ClaimFlowViewModel flowViewModel = fragment.claimFlowViewModel;
        if (flowViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            flowViewModel = null;
        }

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(claimOccurrence, "data");
        flowViewModel.addOrReplaceOccurrence(claimOccurrence);
        // A new ViewModelProvider on the parent fragment returns the same ToggleViewModel instance
        // the parent uses, so the show call reaches the parent.
        new ViewModelProvider(fragment.requireParentFragment()).get(ToggleViewModel.class).show();

        fragment.dismiss();
    }

    private static final void onNavigationClick(BaggageDamageClaimFragment baggageDamageClaimFragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baggageDamageClaimFragment, "this$0");
        baggageDamageClaimFragment.handleBackPressed();
    }

    /**
     * Runs only on first view creation, from onViewCreated. It must run after both view models are
     * assigned, because it reads the parent's occurrence list and writes into this fragment's view
     * model.
     */
    private final void prefillRequest() {
        ClaimFlowViewModel claimFlowViewModel2 = null;
        if (claimFlowViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
        } else {
            claimFlowViewModel2 = claimFlowViewModel;
        }

        // A LiveData that has never been set returns null, which is treated as an empty list, so a
        // brand-new flow always allows prefill.
        List<ClaimOccurrence> occurrences = (List) claimFlowViewModel2.getOccurrences().getValue();
        if (occurrences == null)
            occurrences = kotlin.collections.CollectionsKt.emptyList();

        // Only prefill from the saved draft when no baggage damage occurrence exists yet
        boolean haveBaggageDamage = true;
        if (!occurrences.isEmpty()) {
            // For example, occurrences [other, TravelBaggageDamageOccurrence] turns the flag false
            // and the draft is ignored, while [other] or [] leaves it true.
            for (ClaimOccurrence occurrence : occurrences)
                if (occurrence instanceof ClaimOccurrence.TravelBaggageDamageOccurrence)
                    haveBaggageDamage = false;
        }
        String string = TAG;
        Log.d(string, "prefill: " + haveBaggageDamage);
        if (haveBaggageDamage) {
            EditedInfoStore store = EditedInfoStore.instance;
            Context context = requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String string2 = policyNo;
            if (string2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                string2 = null;
            }

            // Uses the same key pair that saveDraft writes (policy number plus BaggageDamage id),
            // so the stored draft and this read always line up.
            String jsonString = store.getEditedInfo(context, string2, ClaimCategory.BaggageDamage.getId());
            Log.d(string, "jsonString: " + jsonString);

            // A plain Gson instance is enough here because pretty printing matters only for
            // writing. If fromJson yields null, as Gson does for null input, the view model is
            // left untouched.
            ClaimTravelBaggageDamageOccurrenceCreateRequest json = new Gson().fromJson(jsonString, ClaimTravelBaggageDamageOccurrenceCreateRequest.class);
            Log.d(string, "json: " + json);
            if (json != null) {
                BaggageDamageClaimViewModel baggageDamageClaimViewModel = viewModel;
                if (baggageDamageClaimViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    baggageDamageClaimViewModel = null;
                }

                baggageDamageClaimViewModel.loadRequest(json);
            }
        }
    }

    /**
     * Called before every forward step. It snapshots the full request, including the baggage items
     * flattened by buildRequest, and overwrites the previous draft for this policy and category.
     */
    private final void saveDraft() {
        Gson gsonPretty = this.gsonPretty;
        if (gsonPretty == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gsonPretty");
            gsonPretty = null;
        }

        BaggageDamageClaimViewModel baggageDamageClaimViewModel = viewModel;
        if (baggageDamageClaimViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baggageDamageClaimViewModel = null;
        }

        // buildRequest throws if the view model has no request yet, so a request must first arrive
        // through loadRequest, restoreFromPayload or updateRequest.
        String policyNoValue = gsonPretty.toJson(baggageDamageClaimViewModel.buildRequest());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(policyNoValue, "gsonPretty.toJson(viewMo\u2026elBaggageDamageRequest())");
        Log.d(TAG, "json: " + policyNoValue);

        EditedInfoStore instance = EditedInfoStore.instance;
        Context context = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String policyNo = this.policyNo;
        if (policyNo == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
        }

        instance.saveEditedInfo(context, policyNo, ClaimCategory.BaggageDamage.getId(), policyNoValue);
    }

    /**
     * Must run before onViewCreated: it fills policyNo and policyCode, which onViewCreated and the
     * draft methods read through null-throwing checks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing arguments become empty strings rather than null, so the later null checks
            // only fire when onCreate never ran.
            String string1 = arguments.getString("policy_no", "");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string1, "getString(POLICY_NO, \"\")");
            policyNo = string1;
            String string2 = arguments.getString("policy_code", "");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(POLICY_CODE, \"\")");
            policyCode = string2;
            // The cast accepts null, which a fresh claim produces because newInstance stores a
            // null occurrence under this key.
            ClaimOccurrence.TravelBaggageDamageOccurrence occurrence = (ClaimOccurrence.TravelBaggageDamageOccurrence) arguments.getSerializable("payload");
            payload = occurrence;
        }

        // The pretty-printing Gson is built once per fragment instance and reused by every
        // saveDraft call.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().setPrettyPrinting().create()");
        gsonPretty = gson;
    }

    /**
     * Steps are zero based: 0 base, 1 claimant, 2 detail, 3 documents, matching the adapter built
     * in onViewCreated.
     */
    @Override
    protected void onErrorsChanged(int i) {
        getBinding().stepLayout.selectStep(i);
    }

    /**
     * Passing false leaves attaching the inflated view to the caller instead of adding it to
     * viewGroup here.
     */
    @Override
    public OccurrenceFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        OccurrenceFlowBinding binding = OccurrenceFlowBinding.inflate(layoutInflater, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    /**
     * Step index 1 is the claimant step. addToBackStack means popping the child back stack returns
     * to the previous step's fragment.
     */
    @Override
    public void onSubmit() {
        saveDraft();
        getBinding().stepLayout.selectStep(1);
        getChildFragmentManager().beginTransaction().replace(R.id.container, new BaggageDamageStep2Fragment()).addToBackStack(null).commit();
    }

    /**
     * Jumps the indicator to index 3 (documents) and shows the documents screen, again after
     * saving the draft.
     */
    @Override
    public void onConfirm() {
        saveDraft();
        getBinding().stepLayout.selectStep(3);
        getChildFragmentManager().beginTransaction().replace(R.id.container, new DamageDocumentsFragment()).addToBackStack(null).commit();
    }

    /**
     * Moves to index 2 (detail) and shows the step 3 fragment, saving the draft first like the
     * other forward moves.
     */
    @Override
    public void onAddPerson() {
        saveDraft();
        getBinding().stepLayout.selectStep(2);
        getChildFragmentManager().beginTransaction().replace(R.id.container, new BaggageDamageStep3Fragment()).addToBackStack(null).commit();
    }

    /**
     * Final step: gathers every uploaded document across all document types, then either submits
     * the claim or shows the need-document error. A successful submission comes back through the
     * detail-state observer, which dismisses the dialog.
     */
    @Override
    public void onDocumentsDone() {
        BaggageDamageClaimViewModel baggageDamageClaimViewModel = viewModel;
        BaggageDamageClaimViewModel baggageDamageClaimViewModel2 = null;
        if (baggageDamageClaimViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baggageDamageClaimViewModel = null;
        }

        // The documents LiveData starts as an empty map, so this non-null check passes even when
        // no documents were ever set.
        Object f = baggageDamageClaimViewModel.getDocumentsLiveData().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(f);
        Map documents = (Map) f;

        List allDocuments = new ArrayList();
        // Flattens the per-type lists in map order; for example, {A:[d1], B:[d2,d3]} becomes [d1,
        // d2, d3].
        Iterator iterator = documents.entrySet().iterator();
        while (iterator.hasNext())
            kotlin.collections.CollectionsKt.addAll(allDocuments, (List) ((Map.Entry) iterator.next()).getValue());

        if (allDocuments.size() >= 0) {
            BaggageDamageClaimViewModel baggageDamageClaimViewModel3 = viewModel;
            if (baggageDamageClaimViewModel3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            } else {
                baggageDamageClaimViewModel2 = baggageDamageClaimViewModel3;
            }
            baggageDamageClaimViewModel2.submitClaim();
        } else
            showNeedDocumentError();
    }

    /**
     * Binds the view models, wires the observers, starts the policy detail request, applies any
     * passed occurrence, and then sets up the toolbar and step indicator from the matching claim
     * type. Everything after the claim type lookup requires the parent flow's claim types to be
     * loaded already.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        ViewModel flowModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flowModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        claimFlowViewModel = (ClaimFlowViewModel) flowModel;
        // Fetching by this fragment returns the same instance after a configuration change, so
        // entered items survive view recreation.
        ViewModel baggageModel = new ViewModelProvider(this).get(BaggageDamageClaimViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baggageModel, "ViewModelProvider(this).\u2026lowViewModel::class.java)");
        BaggageDamageClaimViewModel baggageDamageClaimViewModel = (BaggageDamageClaimViewModel) baggageModel;
        viewModel = baggageDamageClaimViewModel;
        ClaimFlowViewModel claimFlowViewModel2 = null;
        if (baggageDamageClaimViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baggageDamageClaimViewModel = null;
        }
        BaggageDamageClaimFragment fragment = this;
        // Every observer uses the view lifecycle owner, so observers from a destroyed view stop
        // and new ones are added on each view creation.
        baggageDamageClaimViewModel.getErrorMessages().observe(getViewLifecycleOwner(), errors -> showErrors(fragment, errors));

        PolicyDetailViewModel policyDetailViewModel1 = viewModel;
        if (policyDetailViewModel1 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            policyDetailViewModel1 = null;
        }
        String str1 = policyNo;
        if (str1 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            str1 = null;
        }
        String str2 = policyCode;
        if (str2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            str2 = null;
        }
        // Starts loading policy details for the policy number and code taken from the arguments;
        // its result is handled inside the inherited view model.
        policyDetailViewModel1.requestPolicyDetail(str1, str2);

        BaseViewModel baseViewModel = viewModel;
        if (baseViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baseViewModel = null;
        }
        baseViewModel.getLoading().observe(getViewLifecycleOwner(), loading -> applyLoading(fragment, loading));

        PolicyDetailViewModel policyDetailViewModel = viewModel;
        if (policyDetailViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            policyDetailViewModel = null;
        }
        // Observes the detail state for the created occurrence that submitting produces; each
        // value leads to onClaimFlowData and the dialog closing.
        policyDetailViewModel.getDetailState().observe(getViewLifecycleOwner(), data -> onClaimFlowData(fragment, data));

        // This runs on every view creation, not only the first, and it comes before prefillRequest
        // in the fresh-start branch.
        ClaimOccurrence.TravelBaggageDamageOccurrence travelBaggageDamageOccurrence = payload;
        if (travelBaggageDamageOccurrence != null) {
            BaggageDamageClaimViewModel baggageDamageClaimViewModel3 = viewModel;
            if (baggageDamageClaimViewModel3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                baggageDamageClaimViewModel3 = null;
            }
            baggageDamageClaimViewModel3.restoreFromPayload(travelBaggageDamageOccurrence);
        }

        Toolbar toolbar = getBinding().toolbar;
        ClaimFlowViewModel claimFlowViewModel3 = claimFlowViewModel;
        if (claimFlowViewModel3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
        } else {
            claimFlowViewModel2 = claimFlowViewModel3;
        }
        // checkNotNull throws if the parent flow has not loaded claim types yet.
        Object claimTypes = claimFlowViewModel2.getClaimTypes().getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(claimTypes);
        // Only the first claim type whose id equals the BaggageDamage id configures the toolbar,
        // navigation and steps; the method then returns early.
        for (ClaimType claimType : (Iterable<ClaimType>) claimTypes) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(claimType.getId(), ClaimCategory.BaggageDamage.getId())) {
                toolbar.setTitle(claimType.getName());
                // The navigation icon routes to handleBackPressed, so it behaves like the back
                // key.
                getBinding().toolbar.setNavigationOnClickListener(view1 -> onNavigationClick(fragment, view1));

                // Four fixed steps pair a display number with a title. For example, position 2
                // gives number "3" with the detail title; positions outside 0 to 3 throw from
                // List.get.
                getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
                    private final List<kotlin.Pair<String, String>> steps;

                    {
                        steps = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{
                                kotlin.TuplesKt.to("1", BaggageDamageClaimFragment.this.getString(R.string.occurrence_base_step_title)),
                                kotlin.TuplesKt.to("2", BaggageDamageClaimFragment.this.getString(R.string.occurrence_claimant_step_title)),
                                kotlin.TuplesKt.to("3", BaggageDamageClaimFragment.this.getString(R.string.occurrence_detail_step_title)),
                                kotlin.TuplesKt.to("4", BaggageDamageClaimFragment.this.getString(R.string.occurrence_document_step_title))});
                    }

                    @Override
                    public String getStepNumber(int position) {
                        return steps.get(position).getFirst();
                    }

                    @Override
                    public String getStepTitle(int position) {
                        Object title = steps.get(position).getSecond();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "steps[position].second");
                        return (String) title;
                    }

                    @Override
                    public int getCount() {
                        return steps.size();
                    }
                });

                // A null bundle means a first creation. On recreation the child fragment manager
                // restores the current step fragment itself, so the draft is not reloaded and step
                // 1 is not pushed again.
                if (bundle == null) {
                    prefillRequest();
                    getBinding().stepLayout.selectStep(0);
                    // There is no addToBackStack here, so the first step is the root of the child
                    // stack.
                    getChildFragmentManager().beginTransaction().replace(R.id.container, new BaggageDamageStep1Fragment()).commit();
                }
                return;
            }
        }
        // Reached only when no claim type carries the BaggageDamage id, leaving the dialog without
        // a title or steps.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
