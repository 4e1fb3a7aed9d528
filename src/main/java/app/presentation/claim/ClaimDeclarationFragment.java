/*
 * Shows a dialog in which the user reads a declaration and confirms it to submit supplementary
 * claim documents. onCreate copies four identifiers from the arguments bundle written by
 * newInstance into fields. onViewCreated builds the loading overlay, fetches the
 * ClaimDocumentViewModel scoped to the parent fragment and fills the declaration widget. Pressing
 * the widget's button runs SubmitClickHandler, which shows the overlay and passes the stored
 * identifiers to submitSupplementaryDocuments. The view model's submit status then reaches
 * onSubmitResult, which hides the overlay and, on "Success", opens the result dialog.
 */
package app.presentation.claim;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.ClaimFlowStatementBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.DeclarationView;
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClaimDeclarationFragment extends BaseDialogFragment<ClaimFlowStatementBinding> {
    /**
     * Use newInstance from here so that the arguments bundle carries the keys onCreate reads back.
     */
    public static final ClaimDeclarationFragmentFactory Companion = new ClaimDeclarationFragmentFactory(null);
    /**
     * These identifier fields are set only in onCreate and only when arguments exist; otherwise
     * they stay null and SubmitClickHandler throws when it reads them.
     */
    private String claimNo;
    private String occurrenceType;
    /**
     * Created in onViewCreated; both SubmitClickHandler and onSubmitResult throw if they run
     * before that.
     */
    private LoadingIndicator overlayLoadingView;
    private String policyNo;
    private String referenceNo;
    /**
     * Obtained from the parent fragment's ViewModelProvider, so this instance is shared with the
     * parent and with any other child that asks the same way.
     */
    private ClaimDocumentViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined here with the app's dialog theme.
        setStyle(0, com.hlinsurance.R.style.AppTheme_DialogFragment);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key falls back to an empty string, so each field is non-null whenever a
            // bundle exists, and an empty value is passed to the submit call unchanged.
            String string = args.getString("occurrence_type", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(OCCURRENCE_TYPE, \"\")");
            this.occurrenceType = string;
            String string2 = args.getString("claim_no", "");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(CLAIM_NO, \"\")");
            this.claimNo = string2;
            String string3 = args.getString("product_reference", "");
            Intrinsics.checkNotNullExpressionValue(string3, "getString(PRODUCT_REFERENCE, \"\")");
            this.referenceNo = string3;
            String string4 = args.getString("policy_no", "");
            Intrinsics.checkNotNullExpressionValue(string4, "getString(POLICY_NO, \"\")");
            this.policyNo = string4;
        }
    }

    @Override
    public ClaimFlowStatementBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // The root is inflated against container for layout params but not attached to it.
        ClaimFlowStatementBinding inflate = ClaimFlowStatementBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.requireContext()");
        // The overlay needs a Context, so it is built once the view exists, and every view
        // re-creation replaces it.
        this.overlayLoadingView = new LoadingIndicator(context);
        (getBinding()).toolbar.setVisibility(View.VISIBLE);
        (getBinding()).toolbar.setNavigationOnClickListener(clicked -> onCloseClicked(this, clicked));
        // requireParentFragment throws IllegalStateException unless this dialog is hosted by a
        // parent fragment.
        Fragment parent = requireParentFragment();
        ViewModel provided = new ViewModelProvider(parent).get(ClaimDocumentViewModel.class);
        Intrinsics.checkNotNullExpressionValue(provided, "ViewModelProvider(requir…ailViewModel::class.java)");
        ClaimDocumentViewModel claimDocumentViewModel = (ClaimDocumentViewModel) provided;
        this.viewModel = claimDocumentViewModel;
        ClaimDocumentViewModel claimDocumentViewModel2 = null;
        if (claimDocumentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            claimDocumentViewModel = null;
        }
        // Only logs the size of each uploaded-documents list; the view lifecycle owner stops this
        // observer when the view is destroyed.
        claimDocumentViewModel.getUploadedDocuments().observe(this.getViewLifecycleOwner(), documents -> logListSize(documents));
        ClaimDocumentViewModel claimDocumentViewModel3 = this.viewModel;
        if (claimDocumentViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            claimDocumentViewModel3 = null;
        }
        // This value is read once and not observed, so if getProductName holds no value yet, the
        // declaration text stays unset.
        String declaration = claimDocumentViewModel3.getProductName().getValue();
        if (declaration != null) {
            DeclarationView declarationView = (getBinding()).claimDeclarationView;
            // Mode 63 is FROM_HTML_MODE_COMPACT, so block-level elements are separated by single
            // line breaks.
            Spanned fromHtml = Html.fromHtml(declaration, 63);
            Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(it, Html.FROM_HTML_MODE_COMPACT)");
            declarationView.setDeclaration(fromHtml);
        }
        ClaimDocumentViewModel claimDocumentViewModel4 = this.viewModel;
        if (claimDocumentViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            claimDocumentViewModel2 = claimDocumentViewModel4;
        }
        // LiveData delivers a value it already holds once the view becomes active, so a stored
        // "Success" opens the result dialog again when the view is re-created.
        claimDocumentViewModel2.getSubmitStatus().observe(this.getViewLifecycleOwner(), status -> onSubmitResult(this, status));
        DeclarationView declarationView2 = (getBinding()).claimDeclarationView;
        String string = getString(com.hlinsurance.R.string.claim_flow_statement_hint);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.claim_flow_statement_hint)");
        // The hint text shown in the widget's warning area and the button label both come from
        // string resources.
        declarationView2.setWarning(string);
        DeclarationView declarationView3 = (getBinding()).claimDeclarationView;
        String string2 = getString(com.hlinsurance.R.string.claim_flow_apply);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.claim_flow_apply)");
        declarationView3.setButtonText(string2);
        (getBinding()).claimDeclarationView.setOnBtnClicked(new SubmitClickHandler(this));
    }

    /**
     * Toolbar navigation closes the dialog without submitting anything.
     */
    private static final void onCloseClicked(ClaimDeclarationFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    private static final void logListSize(List it) {
        Log.d("testing", String.valueOf(it.size()));
    }

    /**
     * The overlay must already exist. A status that arrives before onViewCreated has run would throw here.
     */
    private static final void onSubmitResult(ClaimDeclarationFragment fragment, String it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LoadingIndicator loadingIndicator = fragment.overlayLoadingView;
        if (loadingIndicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("overlayLoadingView");
            loadingIndicator = null;
        }
        loadingIndicator.hide();
        // Any other status, including null, only hides the overlay and leaves this dialog open for
        // another try.
        if (Intrinsics.areEqual(it, "Success")) {
            // The result dialog goes on the parent fragment manager, so it becomes a sibling of
            // this dialog, which is not dismissed here.
            new ClaimSubmissionResultFragment().show(fragment.getParentFragmentManager(), ClaimSubmissionResultFragment.class.getSimpleName());
        }
    }

    /**
     * The public constructor taking a marker lets the Companion field create the factory while the
     * no-argument constructor stays private.
     */
    public static final class ClaimDeclarationFragmentFactory {
        private ClaimDeclarationFragmentFactory() {
        }

        public ClaimDeclarationFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The argument order here differs from the bundle key order, but each value goes under its
         * own key, which onCreate reads back by name.
         */
        public final ClaimDeclarationFragment newInstance(String occurrenceType, String claimNo, String referenceNo, String policyNo) {
            Intrinsics.checkNotNullParameter(occurrenceType, "occurrenceType");
            Intrinsics.checkNotNullParameter(claimNo, "claimNo");
            Intrinsics.checkNotNullParameter(referenceNo, "referenceNo");
            Intrinsics.checkNotNullParameter(policyNo, "policyNo");
            ClaimDeclarationFragment fragment = new ClaimDeclarationFragment();
            Bundle args = new Bundle();
            args.putString("claim_no", claimNo);
            args.putString("occurrence_type", occurrenceType);
            args.putString("product_reference", referenceNo);
            args.putString("policy_no", policyNo);
            fragment.setArguments(args);
            return fragment;
        }
    }

    // Shows the loading overlay and submits the claim documents.
    static final class SubmitClickHandler extends Lambda implements Function0 {
        /**
         * Fields are read from this fragment at click time, so the handler sees whatever onCreate
         * and onViewCreated stored.
         */
        final ClaimDeclarationFragment fragment;

        SubmitClickHandler(ClaimDeclarationFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            // Function0.invoke must return a value, so Unit.INSTANCE follows the submit.
            submitClaim();
            return Unit.INSTANCE;
        }

        public final void submitClaim() {
            LoadingIndicator loadingIndicator = this.fragment.overlayLoadingView;
            String occurrenceType = null;
            if (loadingIndicator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("overlayLoadingView");
                loadingIndicator = null;
            }
            // The overlay is shown before the request so that it covers the wait; onSubmitResult
            // hides it when a status arrives.
            loadingIndicator.show();
            ClaimDocumentViewModel viewModel = this.fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                viewModel = null;
            }
            String policyNo = this.fragment.policyNo;
            if (policyNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("policyNo");
                policyNo = null;
            }
            String claimNo = this.fragment.claimNo;
            if (claimNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("claimNo");
                claimNo = null;
            }
            String referenceNo = this.fragment.referenceNo;
            if (referenceNo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("referenceNo");
                referenceNo = null;
            }
            String storedOccurrenceType = this.fragment.occurrenceType;
            if (storedOccurrenceType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("occurrenceType");
            } else {
                occurrenceType = storedOccurrenceType;
            }
            // The arguments go in the order policy, claim, reference, occurrence type; for
            // example, claim_no "C1" and policy_no "P1" are submitted as ("P1", "C1", …).
            viewModel.submitSupplementaryDocuments(policyNo, claimNo, referenceNo, occurrenceType);
        }
    }
}
