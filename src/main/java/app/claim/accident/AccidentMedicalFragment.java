/*
 * Dialog that walks an accident medical claim through four steps (base details, claimant, detail
 * summary, documents), shown one at a time in a child container while a step indicator tracks the
 * position. Each child step calls back into this fragment, which saves the current request as a
 * JSON draft and swaps in the next step on the back stack. Shared flow state comes from a view
 * model scoped to the parent fragment, while claim data lives in a view model scoped to this
 * fragment. When that view model emits a created occurrence, the occurrence goes to the shared
 * flow, a toggle on the parent is shown and the dialog closes.
 */
package app.claim.accident;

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
import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimAccidentOccurrenceCreateRequest;
import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.EditedInfoStore;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import app.dialogs.ErrorDialogs;

import app.claim3.ClaimFlowState;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;

import app.ui.binding.OccurrenceFlowBinding;

public final class AccidentMedicalFragment extends BaseDialogFragment<OccurrenceFlowBinding> implements
        MedicalAccidentStep1Fragment.Callback,
        ClaimantStepFragment.ClaimantStepCallback,
        MedicalSummaryFragment.SummaryStepCallback,
        ClaimAccidentDocumentFragment.Callback {

    /**
     * Single shared factory instance; its private constructor keeps it the only one, and callers
     * create fragments through its newInstance methods.
     */
    public static final Companion Companion = new Companion();

    private static final String TAG = AccidentMedicalFragment.class.getSimpleName();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The two-argument form passes no payload, so onViewCreated skips the payload restore and
         * relies on prefillIfEmpty instead.
         */
        public AccidentMedicalFragment newInstance(String policyNo, String policyCode) {
            return newInstance(policyNo, policyCode, null);
        }

        public final AccidentMedicalFragment newInstance(
                String policyNo,
                String policyCode,
                ClaimOccurrence.AccidentMedicalOccurrence payload) {
            AccidentMedicalFragment fragment = new AccidentMedicalFragment();
            Bundle bundle = new Bundle();
            // These keys must match the ones read back in onCreate; a null payload is stored as
            // null and read back as null.
            bundle.putString("policy_no", policyNo);
            bundle.putString("policy_code", policyCode);
            bundle.putSerializable("payload", payload);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    private String policyNo;
    private String policyCode;
    private ClaimFlowViewModel claimFlowViewModel;
    private AccidentMedicalClaimViewModel viewModel;
    private ClaimOccurrence.AccidentMedicalOccurrence payload;
    /**
     * Pretty printing only adds whitespace, so drafts written with it still parse with the plain
     * Gson used in prefillIfEmpty.
     */
    private Gson gsonPretty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With a default given, getString returns the empty string when the key is missing or
            // holds null; if there are no arguments at all, all three fields stay null.
            policyNo = arguments.getString("policy_no", "");
            policyCode = arguments.getString("policy_code", "");
            payload = (ClaimOccurrence.AccidentMedicalOccurrence) arguments.getSerializable("payload");
        }

        gsonPretty = new GsonBuilder().setPrettyPrinting().create();
    }

    @Override
    public OccurrenceFlowBinding createBinding(
            LayoutInflater layoutInflater,
            ViewGroup container) {
        return OccurrenceFlowBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The flow screen (the parent) shares claim-flow state with the other screens of the flow. The claim
        // view model below is scoped to this fragment only.
        claimFlowViewModel =
                new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);

        viewModel = new ViewModelProvider(this).get(AccidentMedicalClaimViewModel.class);
        viewModel.getErrorMessages().observe(this, errors -> showErrors(errors));

        // The loading observer is attached after the request starts, which still works because
        // LiveData delivers its latest value to a newly active observer.
        viewModel.requestPolicyDetail(policyNo, policyCode);
        viewModel.getLoading().observe(this, isLoading -> toggleLoading(isLoading));
        viewModel.getCreatedOccurrence().observe(getViewLifecycleOwner(), data -> onPrefillLoaded(data));

        // Each emission that is an AccidentDetail2 selects the first insured person of its policy;
        // first throws NoSuchElementException if that list is empty.
        claimFlowViewModel.getPolicyDetail().observe(getViewLifecycleOwner(),
                policyInfo -> onInsuredPersonSelected(policyInfo));

        // This runs only on first creation, so the surviving view model keeps unsaved edits after
        // recreation.
        if (payload != null && savedInstanceState == null) {
            viewModel.restoreDraft(payload);
        }

        Toolbar toolbar = getBinding().toolbar;
        ClaimType accidentMedicalType = null;
        // Claim types must already be loaded into the shared view model before this view is built;
        // the loop picks the type whose code equals the AccidentMedical id, and finding none
        // throws below.
        for (ClaimType type : claimFlowViewModel.getClaimTypes().getValue()) {
            if (Objects.equals(type.getCode(), ClaimCategory.AccidentMedical.getId())) {
                accidentMedicalType = type;
                break;
            }
        }
        if (accidentMedicalType == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        toolbar.setTitle(accidentMedicalType.getName());
        getBinding().toolbar.setNavigationOnClickListener(v -> onNavigationClick());

        getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
            // Each pair is a visible label and an accessibility description; positions 0 to 3 are
            // the base, claimant, detail and document steps, matching the indexes passed to
            // selectStep.
            private final List<Pair<String, String>> steps = CollectionsKt.listOf(
                    TuplesKt.to("1", AccidentMedicalFragment.this.getString(R.string.occurrence_base_step_title)),
                    TuplesKt.to("2", AccidentMedicalFragment.this.getString(R.string.occurrence_claimant_step_title2)),
                    TuplesKt.to("3", AccidentMedicalFragment.this.getString(R.string.occurrence_detail_step_title)),
                    TuplesKt.to("4", AccidentMedicalFragment.this.getString(R.string.occurrence_document_step_title))
            );

            @Override
            public String getStepLabel(int position) {
                return steps.get(position).getFirst();
            }

            @Override
            public String getStepContentDescription(int position) {
                return steps.get(position).getSecond();
            }

            @Override
            public int getCount() {
                return steps.size();
            }
        });

        // Start at the first step when the screen is created for the first time
        if (savedInstanceState == null) {
            // Runs after any payload restore above and before the first step is attached, so the
            // view model already holds any saved draft when that step is created.
            prefillIfEmpty();

            getBinding().stepLayout.selectStep(0);
            // Unlike later steps, the first step is not added to the back stack, so popping the
            // child back stack goes from documents to summary to claimant and stops at this step.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, new MedicalAccidentStep1Fragment())
                    .commit();
        }
    }

    @Override
    public void onSuccess() {
        // Each forward transition saves the draft first, so edits up to the last completed step
        // survive leaving the flow midway; index 1 is the claimant step.
        saveDraft();
        getBinding().stepLayout.selectStep(1);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, new ClaimantStepFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onConfirm() {
        saveDraft();
        // Index 3 is the document step, the last position in the indicator.
        getBinding().stepLayout.selectStep(3);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, new ClaimAccidentDocumentFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onStepComplete() {
        saveDraft();
        // Index 2 is the detail step, where the summary screen is shown.
        getBinding().stepLayout.selectStep(2);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, new MedicalSummaryFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onNext() {
        // Gathers the document lists under every key into one flat list for the count below.
        Map<?, ? extends List<?>> documents = viewModel.getDocuments().getValue();
        List<Object> allDocuments = new ArrayList<>();
        for (Map.Entry<?, ? extends List<?>> entry : documents.entrySet()) {
            allDocuments.addAll(entry.getValue());
        }
        // The size is never negative, so the document count check always passes
        if (allDocuments.size() >= 0) {
            viewModel.submitClaim();
        } else {
            showNeedDocumentError();
        }
    }

    @Override
    protected void onErrorsChanged(int step) {
        getBinding().stepLayout.selectStep(step);
    }

    private void saveDraft() {
        // Serializes the request built by the view model and stores it under this policy number
        // and the AccidentMedical category id, the same key that prefillIfEmpty reads.
        String json = gsonPretty.toJson(viewModel.buildRequest());
        Log.d(TAG, "json: " + json);
        EditedInfoStore.instance.saveEditedInfo(
                requireContext(),
                policyNo,
                ClaimCategory.AccidentMedical.getId(),
                json
        );
    }

    private void prefillIfEmpty() {
        List<? extends ClaimOccurrence> occurrences = claimFlowViewModel.getOccurrences().getValue();
        if (occurrences == null) {
            occurrences = Collections.emptyList();
        }
        // Stays true only when the shared flow holds no AccidentMedicalOccurrence, and an absent
        // list counts as empty, so a stored draft is applied only to a claim not yet in the flow.
        boolean hasNewMedicalOccurrence = true;
        for (ClaimOccurrence occurrence : occurrences) {
            if (occurrence instanceof ClaimOccurrence.AccidentMedicalOccurrence) {
                hasNewMedicalOccurrence = false;
            }
        }

        Log.d(TAG, "prefill: " + hasNewMedicalOccurrence);
        if (hasNewMedicalOccurrence) {
            String jsonString = EditedInfoStore.instance.getEditedInfo(
                    requireContext(), policyNo, ClaimCategory.AccidentMedical.getId()
            );
            Log.d(TAG, "jsonString: " + jsonString);
            // Gson returns null for null input, and the null check below then leaves the view
            // model unchanged.
            ClaimAccidentOccurrenceCreateRequest json = new Gson().fromJson(
                    jsonString,
                    ClaimAccidentOccurrenceCreateRequest.class
            );

            Log.d(TAG, "json: " + json);
            if (json != null) {
                viewModel.restoreRequest(json);
            }
        }
    }

    private void onNavigationClick() {
        handleBackPressed();
    }

    private void onInsuredPersonSelected(ClaimFlowState policyInfo) {
        if (policyInfo instanceof ClaimFlowState.AccidentDetail2) {
            viewModel.selectInsuredPerson(
                    CollectionsKt.first(
                            ((ClaimFlowState.AccidentDetail2) policyInfo).getPolicyInfo().getInsuredPersons()),
                    true);
        }
    }

    private void onPrefillLoaded(ClaimOccurrence data) {
        // The occurrence is handed to the parent-scoped flow state before dismissing, because this
        // fragment's own view model is cleared along with the dialog.
        claimFlowViewModel.addOrReplaceOccurrence(data);

        // ToggleViewModel is taken from the parent's scope, so the show call reaches the parent
        // after this dialog is gone.
        new ViewModelProvider(requireParentFragment()).get(ToggleViewModel.class).show();
        dismiss();
    }

    private void showErrors(List errors) {
        ErrorDialogs.createErrorDialog(errors, requireContext()).show();
    }

    private void toggleLoading(Boolean isLoading) {
        LoadingIndicator loadingDialog = getLoadingDialog();
        // Each emission unboxes the Boolean and either shows or hides the same loading dialog
        // supplied by the base class.
        if (isLoading) {
            loadingDialog.show();
        } else {
            loadingDialog.hide();
        }
    }
}
