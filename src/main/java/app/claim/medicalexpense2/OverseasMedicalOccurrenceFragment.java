/*
 * Runs a three-step dialog for entering an overseas student medical claim occurrence: a base step,
 * an expenses step and a document upload step, each shown as a child fragment in the container
 * while the step indicator tracks the position. onCreate reads the policy number, the policy code
 * and an optional existing occurrence from the arguments. onViewCreated must come after it,
 * because it reads those fields; it also fetches a ClaimFlowViewModel shared with the parent
 * fragment and an OsiMedicalClaimViewModel of its own, and wires observers for errors, loading,
 * the created occurrence and the parent's claim state. The callbacks proceed and onExpensesNext
 * save the current request as a JSON draft, keyed by policy number and category, before moving
 * forward, and prefillFromTemplate reads that draft back on a first opening. onNext asks the view
 * model to submit; once its detail state emits an occurrence, the fragment hands it to the shared
 * view model, shows the parent's toggle and dismisses itself.
 */
package app.claim.medicalexpense2;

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

import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;
import app.ui.binding.OccurrenceFlowBinding;
import policy.viewmodel.PolicyDetailViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.occurrence.overseas.student.medical.ClaimOsiMedicalOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OverseasMedicalOccurrenceFragment extends BaseDialogFragment<OccurrenceFlowBinding> implements OsiMedicalStep1Fragment.ProceedCallback, MedicalExpensesFragment.MedicalCallback, UploadStepFragment.UploadCallback {
    /**
     * Holds newInstance, the factory that packs the policy number, the code and the optional
     * payload under the argument keys that onCreate reads.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TAG = OverseasMedicalOccurrenceFragment.class.getSimpleName();
    /**
     * Scoped to the parent fragment, so the occurrence list and the claim types are shared with
     * it. It is set in onViewCreated, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    private ClaimFlowViewModel claimFlowViewModel;
    /**
     * Built once in onCreate; its pretty printing only shapes the text that saveDraft stores.
     */
    private Gson gsonPretty;
    /**
     * The existing occurrence passed in the arguments, or null when none was given; onViewCreated
     * restores the view model from it.
     */
    private ClaimOccurrence.OverseasStudentMedicalOccurrence payload;
    /**
     * The policy code and policy number both come from the arguments and fall back to empty text
     * when their key is missing. With no arguments bundle at all they stay unset, and the first
     * read throws.
     */
    private String policyCode;
    /**
     * Also keys the saved draft in prefillFromTemplate and saveDraft.
     */
    private String policyNo;
    /**
     * Scoped to this fragment and typed as OsiMedicalClaimViewModel, but also used through its
     * PolicyDetailViewModel and BaseViewModel types for policy detail, insured persons and
     * loading.
     */
    private OsiMedicalClaimViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String empty = "";
            String policyNoArg = arguments.getString("policy_no", empty);
            Intrinsics.checkNotNullExpressionValue(policyNoArg, "getString(POLICY_NO, \"\")");
            this.policyNo = policyNoArg;
            String policyCodeArg = arguments.getString("policy_code", empty);
            Intrinsics.checkNotNullExpressionValue(policyCodeArg, "getString(POLICY_CODE, \"\")");
            this.policyCode = policyCodeArg;
            // A missing key leaves payload null, which onViewCreated treats as no occurrence to
            // restore.
            this.payload = (ClaimOccurrence.OverseasStudentMedicalOccurrence) arguments.getSerializable("payload");
        }
        Gson create = new GsonBuilder().setPrettyPrinting().create();
        Intrinsics.checkNotNullExpressionValue(create, "GsonBuilder().setPrettyPrinting().create()");
        this.gsonPretty = create;
    }

    @Override
    protected void onErrorsChanged(int i) {
        // Moves the step indicator to the step index it is given.
        getBinding().stepLayout.selectStep(i);
    }

    @Override
    public OccurrenceFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        OccurrenceFlowBinding inflate = OccurrenceFlowBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    // Restores a previously saved draft request, unless an occurrence of this type already exists.
    private final void prefillFromTemplate() {
        // shouldPrefill becomes false as soon as the shared occurrence list holds any
        // OverseasStudentMedicalOccurrence; a null list counts as empty, which keeps it true. For
        // example, a list holding one occurrence of another type followed by one of this type
        // stops the loop at the second entry and skips the draft.
        boolean shouldPrefill;
        ClaimFlowViewModel claimFlowViewModel = this.claimFlowViewModel;
        OsiMedicalClaimViewModel targetViewModel = null;
        if (claimFlowViewModel == null) {
            // The call throws, so control goes on only with an initialised field. The same guard
            // appears before the reads of claimFlowViewModel, viewModel, policyNo, policyCode and
            // gsonPretty.
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel = null;
        }
        List list = (List) claimFlowViewModel.getOccurrences().getValue();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            shouldPrefill = true;
            while (true) {
                if (it.hasNext()) {
                    if (((ClaimOccurrence) it.next()) instanceof ClaimOccurrence.OverseasStudentMedicalOccurrence) {
                        shouldPrefill = false;
                        break;
                    }
                } else {
                    break;
                }
            }
        } else {
            shouldPrefill = true;
        }
        String tag = TAG;
        Log.d(tag, Intrinsics.stringPlus("prefill: ", Boolean.valueOf(shouldPrefill)));
        if (shouldPrefill) {
            EditedInfoStore editedInfoStore = EditedInfoStore.instance;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String currentPolicyNo = this.policyNo;
            if (currentPolicyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                currentPolicyNo = null;
            }
            // The key is the policy number plus the overseas student medical category id, the same
            // pair that saveDraft writes under.
            String editedInfo = editedInfoStore.getEditedInfo(requireContext, currentPolicyNo, ClaimCategory.OverseasStudentMedical.getId());
            Log.d(tag, "jsonString: " + editedInfo);
            // Gson returns null for null or empty input, and in that case nothing is loaded;
            // malformed JSON makes fromJson throw JsonSyntaxException.
            ClaimOsiMedicalOccurrenceCreateRequest claimOsiMedicalOccurrenceCreateRequest = new Gson().fromJson(editedInfo, ClaimOsiMedicalOccurrenceCreateRequest.class);
            Log.d(tag, "json: " + claimOsiMedicalOccurrenceCreateRequest);
            if (claimOsiMedicalOccurrenceCreateRequest != null) {
                OsiMedicalClaimViewModel osiMedicalClaimViewModel = this.viewModel;
                if (osiMedicalClaimViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                } else {
                    targetViewModel = osiMedicalClaimViewModel;
                }
                // Fills the view model's fields from the stored request before step 1 is shown.
                targetViewModel.loadRequest(claimOsiMedicalOccurrenceCreateRequest);
            }
        }
    }

    private final void saveDraft() {
        // Serialises the request that the view model builds from its current fields and stores it
        // as the draft for this policy and category. proceed and onExpensesNext call it before
        // each forward move, so a later first opening can reload the state as of the latest step
        // left.
        Gson gson = this.gsonPretty;
        String currentPolicyNo = null;
        if (gson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gsonPretty");
            gson = null;
        }
        OsiMedicalClaimViewModel osiMedicalClaimViewModel = this.viewModel;
        if (osiMedicalClaimViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            osiMedicalClaimViewModel = null;
        }
        String json = gson.toJson(osiMedicalClaimViewModel.buildRequest());
        Intrinsics.checkNotNullExpressionValue(json, "gsonPretty.toJson(viewMo\u2026l.buildRequest())");
        Log.d(TAG, Intrinsics.stringPlus("json: ", json));
        EditedInfoStore editedInfoStore = EditedInfoStore.instance;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String policyNoValue = this.policyNo;
        if (policyNoValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
        } else {
            currentPolicyNo = policyNoValue;
        }
        editedInfoStore.saveEditedInfo(requireContext, currentPolicyNo, ClaimCategory.OverseasStudentMedical.getId(), json);
    }

    @Override
    public void proceed() {
        // Called by the first step. The draft is saved before the step changes; then the indicator
        // moves to index 1 and the expenses step replaces the container. addToBackStack lets back
        // return to step 1.
        saveDraft();
        getBinding().stepLayout.selectStep(1);
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        MedicalExpensesFragment.Companion companion = MedicalExpensesFragment.Companion;
        PolicyDetailViewModel policyDetailViewModel = this.viewModel;
        if (policyDetailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            policyDetailViewModel = null;
        }
        // Insured persons must already be loaded: a null value makes checkNotNull throw, and an
        // empty list makes first throw NoSuchElementException. Only the first person goes to the
        // expenses step.
        Object value = policyDetailViewModel.getInsuredPersons().getValue();
        Intrinsics.checkNotNull(value);
        beginTransaction.replace(com.hlinsurance.R.id.container, companion.newInstance((InsuredPerson) CollectionsKt.first((List) value))).addToBackStack(null).commit();
    }

    @Override
    public void onNext() {
        // Called by the upload step to submit the claim.
        OsiMedicalClaimViewModel osiMedicalClaimViewModel = this.viewModel;
        OsiMedicalClaimViewModel submittingViewModel = null;
        if (osiMedicalClaimViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            osiMedicalClaimViewModel = null;
        }
        // The documents map must be non-null, or checkNotNull throws.
        Object value = osiMedicalClaimViewModel.getDocuments().getValue();
        Intrinsics.checkNotNull(value);
        Map documents = (Map) value;
        List arrayList = new ArrayList();
        // Flattens every list value of the map into one list; for example, groups holding [a, b]
        // and [c] give [a, b, c].
        Iterator it = documents.entrySet().iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll(arrayList, (List) ((Map.Entry) it.next()).getValue());
        }
        if (arrayList.size() >= 0) {
            OsiMedicalClaimViewModel osiMedicalClaimViewModel2 = this.viewModel;
            if (osiMedicalClaimViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            } else {
                submittingViewModel = osiMedicalClaimViewModel2;
            }
            submittingViewModel.submitRequest();
            return;
        }
        showNeedDocumentError();
    }

    @Override
    public void onExpensesNext() {
        saveDraft();
        getBinding().stepLayout.selectStep(2);
        getChildFragmentManager().beginTransaction().replace(com.hlinsurance.R.id.container, new UploadStepFragment()).addToBackStack(null).commit();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The ClaimFlowViewModel comes from the parent fragment's store, so both fragments see the
        // same instance. requireParentFragment throws IllegalStateException when this dialog is
        // not hosted by a fragment.
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…lowViewModel::class.java)");
        this.claimFlowViewModel = (ClaimFlowViewModel) viewModel;
        // The claim view model belongs to this fragment's store and survives configuration
        // changes, so a recreated view observes the same data.
        ViewModel viewModel2 = new ViewModelProvider(this).get(OsiMedicalClaimViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel2, "ViewModelProvider(this).…lowViewModel::class.java)");
        OsiMedicalClaimViewModel osiMedicalClaimViewModel = (OsiMedicalClaimViewModel) viewModel2;
        this.viewModel = osiMedicalClaimViewModel;
        ClaimFlowViewModel claimTypesSource = null;
        if (osiMedicalClaimViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            osiMedicalClaimViewModel = null;
        }
        OverseasMedicalOccurrenceFragment overseasMedicalOccurrenceFragment = this;
        // Each emitted error list is shown in an error dialog.
        osiMedicalClaimViewModel.getErrorMessages().observe(getViewLifecycleOwner(), list -> showErrors(overseasMedicalOccurrenceFragment, list));
        PolicyDetailViewModel policyDetailViewModel = this.viewModel;
        if (policyDetailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            policyDetailViewModel = null;
        }
        String currentPolicyNo = this.policyNo;
        if (currentPolicyNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyNo");
            currentPolicyNo = null;
        }
        String currentPolicyCode = this.policyCode;
        if (currentPolicyCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("policyCode");
            currentPolicyCode = null;
        }
        // Starts loading the policy detail for the number and code from the arguments; proceed
        // later reads the insured persons from this view model.
        policyDetailViewModel.requestPolicyDetail(currentPolicyNo, currentPolicyCode);
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            baseViewModel = null;
        }
        baseViewModel.getLoading().observe(getViewLifecycleOwner(), loading -> onLoadingChanged(overseasMedicalOccurrenceFragment, loading));
        PolicyDetailViewModel policyDetailViewModel2 = this.viewModel;
        if (policyDetailViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            policyDetailViewModel2 = null;
        }
        // An occurrence from the detail state ends the flow in onOccurrenceCreated.
        policyDetailViewModel2.getDetailState().observe(getViewLifecycleOwner(), occurrence -> onOccurrenceCreated(overseasMedicalOccurrenceFragment, occurrence));
        ClaimFlowViewModel claimFlowViewModel = this.claimFlowViewModel;
        if (claimFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel = null;
        }
        // Changes in the parent's claim-flow state feed the selected insured person into this view
        // model.
        claimFlowViewModel.getPolicyDetail().observe(getViewLifecycleOwner(), state -> onClaimFlowStateChanged(overseasMedicalOccurrenceFragment, state));
        ClaimOccurrence.OverseasStudentMedicalOccurrence overseasStudentMedicalOccurrence = this.payload;
        // When a payload is present, the view model is restored from it on every view creation,
        // including recreation.
        if (overseasStudentMedicalOccurrence != null) {
            OsiMedicalClaimViewModel osiMedicalClaimViewModel2 = this.viewModel;
            if (osiMedicalClaimViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                osiMedicalClaimViewModel2 = null;
            }
            osiMedicalClaimViewModel2.restoreFromPayload(overseasStudentMedicalOccurrence);
        }
        Toolbar toolbar = getBinding().toolbar;
        ClaimFlowViewModel claimFlowViewModel2 = this.claimFlowViewModel;
        if (claimFlowViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
        } else {
            claimTypesSource = claimFlowViewModel2;
        }
        // Claim types must already be loaded in the shared view model, or checkNotNull throws. The
        // loop takes the first type whose category id matches overseas student medical and uses
        // its title.
        Object value = claimTypesSource.getClaimTypes().getValue();
        Intrinsics.checkNotNull(value);
        for (ClaimType claimType : (Iterable<ClaimType>) value) {
            if (Intrinsics.areEqual(claimType.getCategoryId(), ClaimCategory.OverseasStudentMedical.getId())) {
                toolbar.setTitle(claimType.getTitle());
                getBinding().toolbar.setNavigationOnClickListener(clicked -> onNavigationClick(overseasMedicalOccurrenceFragment, clicked));
                // Three fixed steps numbered 1 to 3. Positions 0, 1 and 2 are the indices passed
                // to selectStep at first creation, in proceed and in onExpensesNext.
                getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
                    private final List<Pair<String, String>> steps = CollectionsKt.listOf(
                            TuplesKt.to("1", OverseasMedicalOccurrenceFragment.this.getString(com.hlinsurance.R.string.occurrence_base_step_title)),
                            TuplesKt.to("2", OverseasMedicalOccurrenceFragment.this.getString(com.hlinsurance.R.string.occurrence_detail_step_title)),
                            TuplesKt.to("3", OverseasMedicalOccurrenceFragment.this.getString(com.hlinsurance.R.string.occurrence_document_step_title)));

                    @Override
                    public String getStepNumber(int position) {
                        return steps.get(position).getFirst();
                    }

                    @Override
                    public String getStepTitle(int position) {
                        String second = steps.get(position).getSecond();
                        Intrinsics.checkNotNullExpressionValue(second, "steps[position].second");
                        return second;
                    }

                    @Override
                    public int getCount() {
                        return steps.size();
                    }
                });
                // A null bundle marks the first creation. After recreation the child fragment
                // manager restores the current step, so the prefill and step 1 are not repeated.
                if (bundle == null) {
                    prefillFromTemplate();
                    getBinding().stepLayout.selectStep(0);
                    // Step 1 is not added to the back stack, so it is the base that the later
                    // steps are pushed onto.
                    getChildFragmentManager().beginTransaction().replace(com.hlinsurance.R.id.container, new OsiMedicalStep1Fragment()).commit();
                }
                return;
            }
        }
        // Reached only when no claim type matches the category, so the dialog cannot be set up.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Observer body for error messages: shows them in a dialog built by ErrorDialogs.
     */
    private static final void showErrors(OverseasMedicalOccurrenceFragment overseasMedicalOccurrenceFragment, List list) {
        Intrinsics.checkNotNullParameter(overseasMedicalOccurrenceFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "errors");
        Context requireContext = overseasMedicalOccurrenceFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ErrorDialogs.createDialog$default(list, requireContext, null, 2, null).show();
    }

    /**
     * Observer body for the loading flag: true shows the loading indicator, false hides it.
     */
    private static final void onLoadingChanged(OverseasMedicalOccurrenceFragment overseasMedicalOccurrenceFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(overseasMedicalOccurrenceFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "loading");
        boolean loading = bool.booleanValue();
        LoadingIndicator loadingDialog = overseasMedicalOccurrenceFragment.getLoadingDialog();
        if (loading) {
            loadingDialog.show();
        } else {
            loadingDialog.hide();
        }
    }

    /**
     * Observer body for a created occurrence. It is stored in the shared view model first, so the
     * parent already has it when the toggle is shown and this dialog is dismissed.
     */
    private static final void onOccurrenceCreated(OverseasMedicalOccurrenceFragment overseasMedicalOccurrenceFragment, ClaimOccurrence claimOccurrence) {
        Intrinsics.checkNotNullParameter(overseasMedicalOccurrenceFragment, "this$0");
        ClaimFlowViewModel claimFlowViewModel = overseasMedicalOccurrenceFragment.claimFlowViewModel;
        if (claimFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("claimFlowViewModel");
            claimFlowViewModel = null;
        }
        Intrinsics.checkNotNullExpressionValue(claimOccurrence, "data");
        claimFlowViewModel.addOrReplaceOccurrence(claimOccurrence);
        new ViewModelProvider(overseasMedicalOccurrenceFragment.requireParentFragment()).get(ToggleViewModel.class).show();
        overseasMedicalOccurrenceFragment.dismiss();
    }

    private static final void onClaimFlowStateChanged(OverseasMedicalOccurrenceFragment overseasMedicalOccurrenceFragment, ClaimFlowState claimFlowState) {
        Intrinsics.checkNotNullParameter(overseasMedicalOccurrenceFragment, "this$0");
        // Only InsuredPersonSelected is handled; other states are ignored. The first person of the
        // selection is marked selected, and an empty selection makes first throw
        // NoSuchElementException.
        if (claimFlowState instanceof ClaimFlowState.InsuredPersonSelected) {
            PolicyDetailViewModel policyDetailViewModel = overseasMedicalOccurrenceFragment.viewModel;
            if (policyDetailViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                policyDetailViewModel = null;
            }
            policyDetailViewModel.setInsuredPersonSelected((InsuredPerson) CollectionsKt.first((List) ((ClaimFlowState.InsuredPersonSelected) claimFlowState).getSelection().getPersons()), true);
        }
    }

    private static final void onNavigationClick(OverseasMedicalOccurrenceFragment overseasMedicalOccurrenceFragment, View view) {
        // The toolbar navigation button calls the inherited handleBackPressed.
        Intrinsics.checkNotNullParameter(overseasMedicalOccurrenceFragment, "this$0");
        overseasMedicalOccurrenceFragment.handleBackPressed();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static OverseasMedicalOccurrenceFragment newInstance$default(Companion companion, String policyNo, String policyCode, ClaimOccurrence.OverseasStudentMedicalOccurrence payload, int mask, Object marker) {
            // Bit 4 of the mask stands for the third parameter: when it is set, payload becomes
            // null whatever was passed, so mask 4 gives a fragment with no payload. No other bit
            // is read.
            if ((mask & 4) != 0) {
                payload = null;
            }
            return companion.newInstance(policyNo, policyCode, payload);
        }

        public final OverseasMedicalOccurrenceFragment newInstance(String policyNo, String policyCode, ClaimOccurrence.OverseasStudentMedicalOccurrence payload) {
            // Both strings are required. The keys written match those that onCreate reads, and a
            // null payload is stored as a null entry.
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            Intrinsics.checkNotNullParameter(policyCode, "policyCode");
            OverseasMedicalOccurrenceFragment overseasMedicalOccurrenceFragment = new OverseasMedicalOccurrenceFragment();
            Bundle bundle = new Bundle();
            bundle.putString("policy_no", policyNo);
            bundle.putString("policy_code", policyCode);
            bundle.putSerializable("payload", payload);
            overseasMedicalOccurrenceFragment.setArguments(bundle);
            return overseasMedicalOccurrenceFragment;
        }
    }
}
