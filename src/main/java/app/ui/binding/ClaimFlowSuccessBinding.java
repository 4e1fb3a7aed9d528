/*
 * Binds the claim-flow success screen: five single-line views for apply date, category, claim
 * number, status and occurrence, plus a reference ID text and a finish button. inflate creates the
 * tree and passes its root to bind. bind resolves all seven child IDs in order and throws if any
 * is missing, so a constructed binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

public final class ClaimFlowSuccessBinding implements ViewBinding {
    /**
     * The top-level view; the cast in bind requires it to be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final HlSingleLineView applyDateView;

    public final HlSingleLineView claimCategoryView;

    public final HlSingleLineView claimNoView;

    public final HlSingleLineView claimStatusView;

    public final HlSingleLineView occurrenceView;

    public final LocalizedButton finishButton;

    public final LocalizedTextView referenceIdText;

    private ClaimFlowSuccessBinding(LinearLayout rootView, HlSingleLineView applyDateView,
            HlSingleLineView claimCategoryView, HlSingleLineView claimNoView,
            HlSingleLineView claimStatusView, HlSingleLineView occurrenceView,
            LocalizedButton finishButton, LocalizedTextView referenceIdText) {
        this.rootView = rootView;
        this.applyDateView = applyDateView;
        this.claimCategoryView = claimCategoryView;
        this.claimNoView = claimNoView;
        this.claimStatusView = claimStatusView;
        this.occurrenceView = occurrenceView;
        this.finishButton = finishButton;
        this.referenceIdText = referenceIdText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ClaimFlowSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled by the explicit addView below, not by the inflater, so the
        // returned root is attached at most once.
        View root = inflater.inflate(R.layout.fragment_claim_flow_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ClaimFlowSuccessBinding bind(View rootView) {
        int id;
        // Each step assigns id before searching, so on a null result the break leaves id set to
        // the missing view. For example, with the status row absent, the first three lookups
        // succeed and the error names claim_flow_success_claim_status.
        missingId: {
            id = R.id.claim_flow_success_apply_date;
            HlSingleLineView applyDateView = ViewBindings.findChildViewById(rootView, id);
            if (applyDateView == null) {
                break missingId;
            }
            id = R.id.claim_flow_success_claim_category;
            HlSingleLineView claimCategoryView = ViewBindings.findChildViewById(rootView, id);
            if (claimCategoryView == null) {
                break missingId;
            }
            id = R.id.claim_flow_success_claim_no;
            HlSingleLineView claimNoView = ViewBindings.findChildViewById(rootView, id);
            if (claimNoView == null) {
                break missingId;
            }
            id = R.id.claim_flow_success_claim_status;
            HlSingleLineView claimStatusView = ViewBindings.findChildViewById(rootView, id);
            if (claimStatusView == null) {
                break missingId;
            }
            id = R.id.claim_flow_success_occurrence;
            HlSingleLineView occurrenceView = ViewBindings.findChildViewById(rootView, id);
            if (occurrenceView == null) {
                break missingId;
            }
            id = R.id.finish_button;
            LocalizedButton finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }
            id = R.id.referenceId;
            LocalizedTextView referenceIdText = ViewBindings.findChildViewById(rootView, id);
            if (referenceIdText == null) {
                break missingId;
            }
            // Reached only after all seven lookups return non-null views.
            return new ClaimFlowSuccessBinding((LinearLayout) rootView, applyDateView,
                    claimCategoryView, claimNoView, claimStatusView, occurrenceView, finishButton,
                    referenceIdText);
        }
        // Reachable only through a break; getResourceName turns the stored numeric ID into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals that the layout lacks a required view with a NullPointerException carrying that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
