/*
 * Runs a medical claim as a sequence of child screens inside a full-screen dialog. newInstance
 * puts the policy identifiers and an optional occurrence to edit into the arguments, and onCreate
 * reads them back. onViewCreated starts the policy detail request, restores any payload, sets the
 * toolbar title and step labels, and shows the first step. Each step's callback calls showStep
 * with the next index and screen. The last step's continue callback submits the claim. When the
 * view model emits the created occurrence, it is stored in the parent's ClaimFlowViewModel, the
 * parent's ToggleViewModel is shown and the dialog closes.
 */
package com.pelmero.hlinsurance.presentation.ui.claim.travel.occurrence.medical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;
import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import app.claim.medical.ClaimMedicalStep2Fragment;
import app.claim.medical.MedicalClaimStep1Fragment;
import app.claim.medical.MedicalClaimStep3Fragment;
import app.claim.medical.MedicalClaimViewModel;
import app.claim.medical.UploadDocumentsStepFragment;
import app.claim3.ClaimFlowViewModel;
import app.claim3.ClaimOccurrence;
import app.claim5.ClaimCategory;
import app.claim5.ToggleViewModel;
import app.dialogs.ErrorDialogs;
import app.ui.binding.OccurrenceFlowBinding;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Dialog that hosts the four-step travel medical claim (occurrence, claimants, expenses,
 * documents). It takes each step's callback, moves the step indicator and swaps the child screens;
 * the steps share this dialog's MedicalClaimViewModel. A created occurrence is handed to the claim
 * flow and the dialog closes.
 */
public final class MedicalFlowFragment extends BaseDialogFragment<OccurrenceFlowBinding> implements
        MedicalClaimStep1Fragment.MedicalStep1Listener,
        ClaimMedicalStep2Fragment.Callback,
        MedicalClaimStep3Fragment.MedicalStep3Listener,
        UploadDocumentsStepFragment.StepCallback {

    /**
     * Static holder mirroring a Kotlin companion; its only member builds the dialog with its
     * arguments.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** payload is an occurrence being edited, or null for a new one. */
        public final MedicalFlowFragment newInstance(String policyNo, String policyCode,
                ClaimOccurrence.TravelMedicalOccurrence payload) {
            MedicalFlowFragment fragment = new MedicalFlowFragment();
            Bundle bundle = new Bundle();
            // These keys must match the ones read in onCreate.
            bundle.putString("policy_no", policyNo);
            bundle.putString("policy_code", policyCode);
            // The payload goes into the bundle as a Serializable; null is stored as-is and later
            // means a new occurrence.
            bundle.putSerializable("payload", payload);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    private String policyNo;
    private String policyCode;
    private ClaimOccurrence.TravelMedicalOccurrence payload;
    private ClaimFlowViewModel claimFlowViewModel;
    private MedicalClaimViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen dialog style, applied before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_DialogFragment);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key falls back to an empty string. If there are no arguments at all, the
            // policy fields and payload stay null.
            policyNo = arguments.getString("policy_no", "");
            policyCode = arguments.getString("policy_code", "");
            // Null when no occurrence was passed, which leaves the flow starting empty.
            payload = (ClaimOccurrence.TravelMedicalOccurrence) arguments.getSerializable("payload");
        }
    }

    @Override
    public OccurrenceFlowBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return OccurrenceFlowBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same owner as the type picker that opened this dialog, so the flow state is shared.
        claimFlowViewModel = new ViewModelProvider(requireParentFragment()).get(ClaimFlowViewModel.class);
        // Scoped to this dialog, so the state lives and ends with the dialog and not with the
        // parent fragment.
        viewModel = new ViewModelProvider(this).get(MedicalClaimViewModel.class);
        viewModel.getErrorMessages().observe(getViewLifecycleOwner(),
                errors -> ErrorDialogs.createErrorDialog$default(errors, requireContext(), null, 2, null).show());
        // Requested on every view creation, including after the view is recreated.
        viewModel.requestPolicyDetail(policyNo, policyCode);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::toggleLoading);
        viewModel.getCreatedOccurrence().observe(getViewLifecycleOwner(), this::onOccurrenceCreated);
        // Restored before the first step is committed, so an edited occurrence's values are
        // already in the view model when that screen is added.
        if (payload != null) {
            viewModel.restoreFromPayload(payload);
        }

        // Read once, without observing, so if the claim types are not loaded yet the toolbar keeps
        // its layout title. If more than one type has the Medical id, the last one wins.
        List<ClaimType> claimTypes = claimFlowViewModel.getClaimTypes().getValue();
        if (claimTypes != null) {
            for (ClaimType type : claimTypes) {
                if (Objects.equals(type.getId(), ClaimCategory.Medical.getId())) {
                    getBinding().toolbar.setTitle(type.getName());
                }
            }
        }
        // The toolbar's navigation icon uses the same back handling as the system back button.
        getBinding().toolbar.setNavigationOnClickListener(v -> handleBackPressed());
        // The order of these titles fixes the step indices: 0 occurrence, 1 claimants, 2 expenses,
        // 3 documents. These are the indices showStep and onErrorsChanged select.
        final String[] titles = {
                getString(R.string.occurrence_base_step_title),
                getString(R.string.occurrence_claimant_step_title2),
                getString(R.string.occurrence_detail_step_title),
                getString(R.string.occurrence_document_step_title)};
        getBinding().stepLayout.setStepSource(new StepIndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public String getTitle(int position) {
                return titles[position];
            }
        });

        // Only on first creation; after recreation the child fragment manager restores the current
        // step and its back stack by itself.
        if (savedInstanceState == null) {
            getBinding().stepLayout.selectStep(0);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, new MedicalClaimStep1Fragment())
                    .commit();
        }
    }

    @Override
    protected void onErrorsChanged(int step) {
        getBinding().stepLayout.selectStep(step);
    }

    @Override
    public void onStep1Next() {
        // Step 1 finished, so go to index 1, the claimants screen.
        showStep(1, new ClaimMedicalStep2Fragment());
    }

    @Override
    public void onNextClicked() {
        // Claimants finished, so go to index 2, the expense details.
        showStep(2, new MedicalClaimStep3Fragment());
    }

    @Override
    public void onNext() {
        // Details finished, so go to index 3, the document upload.
        showStep(3, new UploadDocumentsStepFragment());
    }

    @Override
    public void onContinue() {
        // Submitting only triggers the request; the dialog closes later, when getCreatedOccurrence
        // emits.
        viewModel.submitClaim();
    }

    /**
     * Moves the indicator first, then replaces the screen. Each later step is pushed on the child
     * back stack so back returns to the previous step. The first step was added without a back
     * stack entry, so it is the bottom of the stack.
     */
    private void showStep(int step, androidx.fragment.app.Fragment fragment) {
        getBinding().stepLayout.selectStep(step);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The occurrence is stored in the shared flow state before the toggle is shown and the dialog
     * is dismissed, so the parent already holds the new entry when it reacts.
     */
    private void onOccurrenceCreated(ClaimOccurrence occurrence) {
        claimFlowViewModel.addOrReplaceOccurrence(occurrence);
        new ViewModelProvider(requireParentFragment()).get(ToggleViewModel.class).show();
        dismiss();
    }

    private void toggleLoading(Boolean loading) {
        // Shows or hides the base dialog's loading indicator to match each emitted loading state.
        LoadingIndicator indicator = getLoadingDialog();
        if (loading) {
            indicator.show();
        } else {
            indicator.hide();
        }
    }
}
