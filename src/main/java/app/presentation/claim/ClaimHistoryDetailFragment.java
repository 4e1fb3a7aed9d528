/*
 * Inflates the detail layout, shows the navigation argument's claim by binding a claim history row
 * into the detail container, and wires the upload button. The ClaimDocumentViewModel is created
 * with this fragment as its owner, so dialogs that ask their parent fragment's ViewModelProvider
 * get this same instance. showUploadDocuments opens the first such dialog on the child
 * FragmentManager.
 */
package app.presentation.claim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.claim4.ClaimViewHolder;
import app.language.Language;
import app.ui.binding.ClaimHistoryDetailBinding;
import app.ui.binding.ClaimHistoryItemBinding;

import com.pelmero.hlinsurance.domain.claim.Claim;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One claim of the claim history (navigation argument "claim"): its number, title, status,
 * reference, policy and dates, and the button that starts the upload of supplementary documents.
 * The upload dialogs (ClaimTypeFragment, ClaimHistoryUploadDocumentFragment, ClaimDeclarationFragment,
 * ClaimSubmissionResultFragment) are children of this fragment and share its
 * ClaimDocumentViewModel.
 */
public final class ClaimHistoryDetailFragment extends BaseFragment<ClaimDocumentViewModel, ClaimHistoryDetailBinding> {

    @Override
    public ClaimHistoryDetailBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ClaimHistoryDetailBinding inflate = ClaimHistoryDetailBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    /**
     * Scoped to this fragment, so the instance lives as long as this fragment and is shared with
     * child dialogs that look it up through requireParentFragment.
     */
    @Override
    public ClaimDocumentViewModel createViewModel() {
        ViewModel viewModel = new ViewModelProvider(this).get(ClaimDocumentViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)…entViewModel::class.java)");
        return (ClaimDocumentViewModel) viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // fromBundle reads the claim from the navigation arguments; requireArguments throws
        // IllegalStateException when the fragment was opened without arguments.
        Claim claim = ClaimHistoryDetailFragmentArgs.fromBundle(requireArguments()).getClaim();
        // The language is read once with getValue, so a later language change does not rebind the
        // row shown here.
        Language language = getViewModel().getHlApplication().getSettingRepo().getLanguage().getValue();
        // The claim is shown as its history row, without the row's click.
        ClaimHistoryItemBinding item = ClaimHistoryItemBinding.inflate(getLayoutInflater(), getBinding().claimHistoryDetailContainer, true);
        new ClaimViewHolder(item).bind(claim, language, clicked -> Unit.INSTANCE);
        // The listener captures the claim read above, so every tap opens the upload flow for that
        // same claim.
        getBinding().btnUpload.setOnClickListener(clicked -> showUploadDocuments(claim));
    }

    /**
     * Supplementary documents start with the claim type of the occurrence they belong to. The
     * product code picks the types offered; the claim list carries no pending document category,
     * so none is passed.
     */
    private void showUploadDocuments(Claim claim) {
        // The claim number and product code may be null and are replaced by empty strings, while
        // the reference and policy numbers are passed as they are.
        String claimNo = claim.getClaimNumber();
        String productCode = claim.getProductCode();
        // Shown on the child FragmentManager, so this fragment becomes the dialog's parent and the
        // dialog can reach the shared view model.
        ClaimTypeFragment.Companion.newInstance(claimNo == null ? "" : claimNo, claim.getReferenceNo(), "",
                productCode == null ? "" : productCode, claim.getPolicyNo())
                .show(getChildFragmentManager(), ClaimTypeFragment.class.getSimpleName());
    }
}
