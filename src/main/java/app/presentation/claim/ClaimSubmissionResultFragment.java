/*
 * Shows a non-cancelable dialog after supplementary documents are submitted. It fills a result
 * view with a success title and hint, and its done button dismisses the dialogs in its fragment
 * manager and resets ClaimDocumentViewModel. The view model is fetched with the parent fragment as
 * its owner, so it is the same instance the parent uses, and the reset clears the parent's
 * uploaded list, claim types, product name and status.
 */
package app.presentation.claim;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.FragmentClaimHistoryDetailFinishBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.SubmissionResultView;

public final class ClaimSubmissionResultFragment extends BaseDialogFragment<FragmentClaimHistoryDetailFinishBinding> {
    private ClaimDocumentViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the app's dialog theme.
        setStyle(0, R.style.AppTheme_DialogFragment);
    }

    @Override
    public FragmentClaimHistoryDetailFinishBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentClaimHistoryDetailFinishBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps cannot close it; only the done button does.
        setCancelable(false);
        // requireParentFragment throws IllegalStateException when this dialog has no parent
        // fragment, so it must be shown from within a fragment.
        ViewModel baseViewModel = new ViewModelProvider(requireParentFragment()).get(ClaimDocumentViewModel.class);
        this.viewModel = (ClaimDocumentViewModel) baseViewModel;

        SubmissionResultView submissionResultView = getBinding().resultView;
        String resultViewTitle = getString(R.string.claim_history_supplementary_document_submit_success);
        submissionResultView.setTitle(resultViewTitle);
        SubmissionResultView submissionResultView2 = getBinding().resultView;
        String str = getString(R.string.claim_flow_success_hint);
        submissionResultView2.setDescription(str);
        getBinding().nextButton.setOnClickListener(view2 -> onDoneClicked(this, view2));
    }

    /**
     * getParentFragmentManager is the manager this dialog is attached to, so the loop dismisses
     * this dialog together with every other DialogFragment listed there. resetState runs only when
     * that manager lists at least one fragment.
     */
    private static void onDoneClicked(ClaimSubmissionResultFragment claimSubmissionResultFragment, View it) {

        Log.d("testing", "parentFragmentManager : " + claimSubmissionResultFragment.getParentFragmentManager().getFragments().size());
        if (claimSubmissionResultFragment.getParentFragmentManager().getFragments().size() > 0) {
            Iterable<Fragment> iterable = claimSubmissionResultFragment.getParentFragmentManager().getFragments();
            // close every dialog shown by the parent
            for (Fragment fragment : iterable) {
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismiss();
                }
            }
            ClaimDocumentViewModel claimDocumentViewModel = claimSubmissionResultFragment.viewModel;
            // viewModel is assigned in onViewCreated, which runs before the button's listener can
            // fire.
            claimDocumentViewModel.resetState();
        }
    }
}
