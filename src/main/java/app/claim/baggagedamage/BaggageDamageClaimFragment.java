/*
 * Runs a three-step dialog flow for a baggage damage claim. The steps are a form, an expense step
 * and a documents step, and each is swapped into one container as a child fragment while the step
 * indicator follows. Policy number, policy code and an optional earlier occurrence come in through
 * the arguments bundle that Companion.newInstance builds, and onCreate reads them back.
 * onViewCreated ties a view model scoped to this fragment to a claim-flow view model shared with
 * the parent, requests policy detail, and either restores from the payload or prefills from a
 * saved draft. Each step change saves the current request as a JSON draft, and a value arriving on
 * the detail state hands the occurrence to the shared flow and closes the dialog.
 */
package app.claim.baggagedamage;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.baggage.damage.ClaimOsiBaggageDamageOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim3.ClaimOccurrence.OverseasStudentBaggageDamageOccurrence;
import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;
import app.ui.binding.OccurrenceFlowBinding;
import app.dialogs.ErrorDialogs;
import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;
import policy.viewmodel.PolicyDetailViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves as the callback target of the three step fragments: onFormValid moves from step one to
 * two, onContinue from two to three, and onDone submits from step three.
 */
public final class BaggageDamageClaimFragment extends BaseDialogFragment<OccurrenceFlowBinding> implements StudentBaggageDamageStep1Fragment.FormCallback, BaggageDamageExpenseFragment.Callback, ClaimDocumentsFragment.Callback {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = BaggageDamageClaimFragment.class.getSimpleName();
    /**
     * Obtained from the parent fragment's ViewModelProvider, so its occurrences and insured-person
     * selection outlive this dialog; it is set in onViewCreated and read by every later step.
     */
    private ClaimFlowViewModel claimFlowViewModel;
    private Gson gsonPretty;
    /**
     * Both policy strings default to an empty string when the arguments lack the key, but they
     * stay unset when there are no arguments at all; later reads then throw the
     * uninitialized-property exception.
     */
    private String policyCode;
    private String policyNo;
    /**
     * Occurrence to restore when an existing claim is edited; null for a new claim, in which case
     * a saved draft may prefill the form instead.
     */
    private OverseasStudentBaggageDamageOccurrence payload;
    /**
     * Also read below through its PolicyDetailViewModel and BaseViewModel supertypes, so policy
     * detail, loading and error state all come from this one instance.
     */
    private BaggageDamageClaimViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String string = args.getString("policy_no", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(POLICY_NO, \"\")");
            this.policyNo = string;
            String string2 = args.getString("policy_code", "");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(POLICY_CODE, \"\")");
            this.policyCode = string2;
            // getSerializable returns null when newInstance stored a null payload, and that null
            // is what skips restoreFromPayload later.
            this.payload = (OverseasStudentBaggageDamageOccurrence) args.getSerializable("payload");
        }
        // Pretty printing only shapes the stored draft text; prefillRequest parses it back with a
        // plain Gson, so the formatting has no effect on the values.
        Gson build = new GsonBuilder().setPrettyPrinting().create();
        Intrinsics.checkNotNullExpressionValue(build, "GsonBuilder().setPrettyPrinting().create()");
        this.gsonPretty = build;
    }

    @Override
    protected void onErrorsChanged(int errorCount) {
        getBinding().stepLayout.selectStep(errorCount);
    }

    @Override
    public OccurrenceFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Passing false means the inflated root is not added to container here; the binding only
        // hands it back.
        OccurrenceFlowBinding inflate = OccurrenceFlowBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    /**
     * Runs when step one validates: saves the draft, selects index 1 (the second step) and puts
     * the expense step in the container.
     */
    @Override
    public void onFormValid() {
        saveDraft();
        getBinding().stepLayout.selectStep(1);
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        BaggageDamageExpenseFragment.Companion factory = BaggageDamageExpenseFragment.Companion;
        BaggageDamageClaimViewModel baggageDamageClaimViewModel = this.viewModel;
        if (baggageDamageClaimViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baggageDamageClaimViewModel = null;
        }
        // Only the first insured person reaches the expense step. checkNotNull throws if the live
        // value was never set, and first throws if the list is empty.
        List<InsuredPerson> value = baggageDamageClaimViewModel.getInsuredPersons().getValue();
        Intrinsics.checkNotNull(value);
        // Adding to the back stack lets back navigation return to the form step.
        beginTransaction.replace(R.id.container, factory.newInstance(CollectionsKt.first(value))).addToBackStack(null).commit();
    }

    /**
     * Gathers the documents from every entry of the documents map into one flat list, then asks
     * the view model to submit the claim.
     */
    @Override
    public void onDone() {
        BaggageDamageClaimViewModel baggageDamageClaimViewModel = this.viewModel;
        if (baggageDamageClaimViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baggageDamageClaimViewModel = null;
        }
        // checkNotNull throws when the documents live data has never received a value.
        Object value = baggageDamageClaimViewModel.getDocumentsLive().getValue();
        Intrinsics.checkNotNull(value);
        Map<?, ?> map = (Map<?, ?>) value;
        ArrayList list = new ArrayList();
        // Each map value is cast to a List, so a value of any other type throws ClassCastException
        // here; for example, entries of sizes 2 and 1 give a list of 3.
        for (Object list2 : map.values()) {
            CollectionsKt.addAll(list, (List) list2);
        }
        if (list.size() >= 0) {
            BaggageDamageClaimViewModel baggageDamageClaimViewModel2 = this.viewModel;
            if (baggageDamageClaimViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                baggageDamageClaimViewModel2 = null;
            }
            baggageDamageClaimViewModel2.submitClaim();
            return;
        }
        showNeedDocumentError();
    }

    /**
     * Runs when the expense step finishes: saves the draft, selects index 2 (the third step) and
     * opens the documents step on top of the back stack.
     */
    @Override
    public void onContinue() {
        saveDraft();
        getBinding().stepLayout.selectStep(2);
        getChildFragmentManager().beginTransaction().replace(R.id.container, new ClaimDocumentsFragment()).addToBackStack(null).commit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaggageDamageClaimFragment baggageDamageClaimFragment = this;
        // Scoping to requireParentFragment returns the same ClaimFlowViewModel instance that the
        // parent and its other children see; it throws if this dialog has no parent fragment.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026lowViewModel::class.java)");
        this.claimFlowViewModel = (ClaimFlowViewModel) viewModel;
        // Scoped to this fragment, so it lives as long as this dialog and keeps the form state
        // across view recreation.
        ViewModel viewModel2 = new ViewModelProvider(baggageDamageClaimFragment).get(BaggageDamageClaimViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel2, "ViewModelProvider(this).\u2026lowViewModel::class.java)");
        this.viewModel = (BaggageDamageClaimViewModel) viewModel2;
        BaggageDamageClaimViewModel baggageDamageClaimViewModel = this.viewModel;
        ClaimFlowViewModel claimFlowViewModel = null;
        if (baggageDamageClaimViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baggageDamageClaimViewModel = null;
        }
        // Each error list that is posted opens one error dialog.
        baggageDamageClaimViewModel.getErrorMessages().observe(getViewLifecycleOwner(), errors -> showErrors(baggageDamageClaimFragment, errors));
        PolicyDetailViewModel policyDetailViewModel = this.viewModel;
        if (policyDetailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            policyDetailViewModel = null;
        }
        String policyNo = this.policyNo;
        if (policyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            policyNo = null;
        }
        String policyCode = this.policyCode;
        if (policyCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            policyCode = null;
        }
        // Starts loading policy detail; the insured persons that onFormValid needs come from this
        // request.
        policyDetailViewModel.requestPolicyDetail(policyNo, policyCode);
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baseViewModel = null;
        }
        baseViewModel.getLoading().observe(getViewLifecycleOwner(), loading -> onLoadingChanged(baggageDamageClaimFragment, loading));
        PolicyDetailViewModel policyDetailViewModel2 = this.viewModel;
        if (policyDetailViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            policyDetailViewModel2 = null;
        }
        // Each value on the detail state is treated as a finished occurrence: it goes into the
        // shared flow and the dialog closes.
        policyDetailViewModel2.getDetailState().observe(getViewLifecycleOwner(), data -> onOccurrenceCreated(baggageDamageClaimFragment, data));
        ClaimFlowViewModel claimFlowViewModel2 = this.claimFlowViewModel;
        if (claimFlowViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel2 = null;
        }
        // The shared flow state is observed so that a person chosen outside this dialog becomes
        // the insured person of this claim.
        claimFlowViewModel2.getPolicyDetail().observe(getViewLifecycleOwner(), state -> onClaimFlowStateChanged(baggageDamageClaimFragment, state));
        OverseasStudentBaggageDamageOccurrence overseasStudentBaggageDamageOccurrence = this.payload;
        if (overseasStudentBaggageDamageOccurrence != null) {
            BaggageDamageClaimViewModel baggageDamageClaimViewModel2 = this.viewModel;
            if (baggageDamageClaimViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                baggageDamageClaimViewModel2 = null;
            }
            // Runs before any draft prefill below, so a draft that prefillRequest does load is
            // applied after the payload.
            baggageDamageClaimViewModel2.restoreFromPayload(overseasStudentBaggageDamageOccurrence);
        }
        Toolbar toolbar = getBinding().toolbar;
        ClaimFlowViewModel claimFlowViewModel3 = this.claimFlowViewModel;
        if (claimFlowViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
        } else {
            claimFlowViewModel = claimFlowViewModel3;
        }
        // Looks for the claim type whose category id matches this flow's category. checkNotNull
        // throws if claim types were never loaded, and the loop throws NoSuchElementException if
        // none matches.
        List<ClaimType> value = claimFlowViewModel.getClaimTypes().getValue();
        Intrinsics.checkNotNull(value);
        Iterator<ClaimType> it = value.iterator();
        while (true) {
            if (!it.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((ClaimType) next).getCategoryId(), ClaimCategory.OverseasStudentBaggageDamage.getId())) {
                ClaimType claimType = (ClaimType) next;
                toolbar.setTitle(claimType.getTitle());
                getBinding().toolbar.setNavigationOnClickListener(clicked -> onNavigationClick(baggageDamageClaimFragment, clicked));
                // Fixed three-step source. Positions 0 to 2 match the indices passed to selectStep
                // in this class, and each pair holds the shown number and its title.
                getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
                    private final List<Pair<String, String>> steps;

                    {
                        this.steps = CollectionsKt.listOf(new Pair[]{
                                TuplesKt.to("1", BaggageDamageClaimFragment.this.getString(R.string.occurrence_base_step_title)),
                                TuplesKt.to("2", BaggageDamageClaimFragment.this.getString(R.string.occurrence_detail_step_title)),
                                TuplesKt.to("3", BaggageDamageClaimFragment.this.getString(R.string.occurrence_document_step_title))});
                    }

                    @Override
                    public String getStepNumber(int position) {
                        return this.steps.get(position).getFirst();
                    }

                    @Override
                    public String getStepTitle(int position) {
                        String str = this.steps.get(position).getSecond();
                        Intrinsics.checkNotNullExpressionValue(str, "steps[position].second");
                        return str;
                    }

                    @Override
                    public int getCount() {
                        return this.steps.size();
                    }
                });
                // Only on a first creation does the flow prefill and start at step one; a
                // recreated dialog keeps the child fragment already in the container.
                if (savedInstanceState == null) {
                    prefillRequest();
                    getBinding().stepLayout.selectStep(0);
                    getChildFragmentManager().beginTransaction().replace(R.id.container, new StudentBaggageDamageStep1Fragment()).commit();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Shows the whole error list in a single dialog built from the fragment's context.
     */
    private static final void showErrors(BaggageDamageClaimFragment fragment, List it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "errors");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ErrorDialogs.createErrorDialog(it, requireContext, null, 2, null).show();
    }

    /**
     * Shows or hides the loading dialog; a null Boolean fails the not-null check before it is
     * unboxed.
     */
    private static final void onLoadingChanged(BaggageDamageClaimFragment fragment, Boolean it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "loading");
        if (it.booleanValue()) {
            fragment.getLoadingDialog().show();
        } else {
            fragment.getLoadingDialog().hide();
        }
    }

    /**
     * Adds or replaces the occurrence in the shared flow, calls show on the parent-scoped
     * ToggleViewModel, and only then dismisses this dialog.
     */
    private static final void onOccurrenceCreated(BaggageDamageClaimFragment fragment, ClaimOccurrence claimOccurrence) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ClaimFlowViewModel claimFlowViewModel = fragment.claimFlowViewModel;
        if (claimFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel = null;
        }
        Intrinsics.checkNotNullExpressionValue(claimOccurrence, "data");
        claimFlowViewModel.addOrReplaceOccurrence(claimOccurrence);
        new ViewModelProvider(fragment.requireParentFragment()).get(ToggleViewModel.class).show();
        fragment.dismiss();
    }

    private static final void onClaimFlowStateChanged(BaggageDamageClaimFragment fragment, ClaimFlowState claimFlowState) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Any other flow state is ignored. For a selection, the first person is marked as
        // selected, and first throws if the selection holds no persons.
        if (claimFlowState instanceof ClaimFlowState.InsuredPersonSelected) {
            PolicyDetailViewModel policyDetailViewModel = fragment.viewModel;
            if (policyDetailViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                policyDetailViewModel = null;
            }
            policyDetailViewModel.setInsuredPersonSelected(CollectionsKt.first(((ClaimFlowState.InsuredPersonSelected) claimFlowState).getSelection().getPersons()), true);
        }
    }

    /**
     * The toolbar arrow goes through the same back handling as the system back button.
     */
    private static final void onNavigationClick(BaggageDamageClaimFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.handleBackPressed();
    }

    /**
     * Loads a saved draft only if the shared flow has no baggage damage occurrence yet. With
     * occurrences [] or [some other occurrence], prefill stays true; any
     * OverseasStudentBaggageDamageOccurrence sets it to false and stops the loop.
     */
    private final void prefillRequest() {
        ClaimFlowViewModel claimFlowViewModel = this.claimFlowViewModel;
        if (claimFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel = null;
        }
        List<ClaimOccurrence> value = claimFlowViewModel.getOccurrences().getValue();
        // A flow whose occurrence list was never set counts as empty, so it prefills.
        if (value == null) {
            value = CollectionsKt.emptyList();
        }
        List<ClaimOccurrence> list = value;
        boolean prefill = true;
        if (!list.isEmpty()) {
            Iterator<ClaimOccurrence> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (it.next() instanceof OverseasStudentBaggageDamageOccurrence) {
                        prefill = false;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        Intrinsics.checkNotNullExpressionValue(TAG, "TAG");
        Log.d(TAG, "prefill: " + prefill);
        if (prefill) {
            EditedInfoStore editedInfoStore = EditedInfoStore.INSTANCE;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String str = this.policyNo;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                str = null;
            }
            // Reads the draft under the same policy number and category id that saveDraft writes.
            String jsonString = editedInfoStore.getEditedInfo(requireContext, str, ClaimCategory.OverseasStudentBaggageDamage.getId());
            Log.d(TAG, "jsonString: " + jsonString);
            ClaimOsiBaggageDamageOccurrenceCreateRequest json = new Gson().fromJson(jsonString, ClaimOsiBaggageDamageOccurrenceCreateRequest.class);
            Log.d(TAG, "json: " + json);
            // Gson gives null for null input, and then the view model is left as it is.
            if (json != null) {
                BaggageDamageClaimViewModel baggageDamageClaimViewModel = this.viewModel;
                if (baggageDamageClaimViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    baggageDamageClaimViewModel = null;
                }
                baggageDamageClaimViewModel.initFromRequest(json);
            }
        }
    }

    /**
     * Serializes the request the view model builds from its current inputs and stores it under the
     * policy number and the category id, the key prefillRequest reads, so reopening the claim can
     * restore what was entered.
     */
    private final void saveDraft() {
        Gson gson = this.gsonPretty;
        if (gson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gsonPretty");
            gson = null;
        }
        BaggageDamageClaimViewModel baggageDamageClaimViewModel = this.viewModel;
        if (baggageDamageClaimViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baggageDamageClaimViewModel = null;
        }
        String json = gson.toJson(baggageDamageClaimViewModel.buildClaimRequest());
        Intrinsics.checkNotNullExpressionValue(json, "gsonPretty.toJson(viewMo\u2026siBaggageDamageRequest())");
        Log.d(TAG, "json: " + json);
        EditedInfoStore editedInfoStore = EditedInfoStore.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String str = this.policyNo;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            str = null;
        }
        editedInfoStore.saveEditedInfo(requireContext, str, ClaimCategory.OverseasStudentBaggageDamage.getId(), json);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * When mask has the 4 bit set, the payload argument is replaced with null, which lets
         * callers leave payload out.
         */
        public static BaggageDamageClaimFragment newInstance$default(Companion companion, String policyNo, String policyCode, OverseasStudentBaggageDamageOccurrence overseasStudentBaggageDamageOccurrence, int mask, Object marker) {
            if ((mask & 4) != 0) {
                overseasStudentBaggageDamageOccurrence = null;
            }
            return companion.newInstance(policyNo, policyCode, overseasStudentBaggageDamageOccurrence);
        }

        /**
         * Stores the values under the keys onCreate reads back; policyNo and policyCode must be
         * non-null, while payload may be null.
         */
        public final BaggageDamageClaimFragment newInstance(String policyNo, String policyCode, OverseasStudentBaggageDamageOccurrence payload) {
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            BaggageDamageClaimFragment fragment = new BaggageDamageClaimFragment();
            Bundle args = new Bundle();
            args.putString("policy_no", policyNo);
            args.putString("policy_code", policyCode);
            args.putSerializable("payload", payload);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
