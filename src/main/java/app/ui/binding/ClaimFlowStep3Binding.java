/*
 * Wraps an inflated layout so that its thirteen child views and LinearLayout root are reachable as
 * typed, final fields. inflate builds the view tree and forwards the root to bind. bind can also
 * be used directly on an existing root. bind fetches the children one id at a time in a fixed
 * order and creates the binding only when every lookup succeeds. Otherwise it throws with the
 * resource name of the first id that was not found, so no instance ever holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleView;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlExpandableLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlMultipleLineLayout;

/**
 * ViewBinding for fragment_claim_flow_step_3.xml layout
 */
public final class ClaimFlowStep3Binding implements ViewBinding {
    /**
     * Returned by getRoot. It comes from casting rootView in bind, so a root of another type
     * throws ClassCastException once all children are found.
     */
    private final LinearLayout root;

    /**
     * Each FrameLayout field, like this one, is required. bind throws instead of leaving it null
     * when its id is absent from the tree.
     */
    public final FrameLayout bpsLayout;

    /**
     * Looked up under id claim_flow_claim_doc, not under a name matching the field. Several fields
     * here differ from their ids in the same way, so search the layout by the id used in bind.
     */
    public final HlExpandableLayout claimDocLayout;

    /**
     * Found under id claim_flow_date.
     */
    public final HlSingleLineView dateView;

    /**
     * Found under id claim_flow_owner_contact_info_multiple_line_layout.
     */
    public final HlMultipleLineLayout ownerContactInfoLayout;

    /**
     * Found under id claim_flow_policy_no.
     */
    public final HlSingleLineView policyNoView;

    /**
     * Found under id claim_flow_receive_way_multiple_line_layout.
     */
    public final HlMultipleLineLayout receiveWayLayout;

    public final FrameLayout itnLayout;

    public final LocalizedButton nextButton;

    /**
     * Typed as LinearLayout here. If the view with this id is another type, the assignment in bind
     * throws ClassCastException rather than returning null.
     */
    public final LinearLayout occurrenceContainer;

    public final FrameLayout stcLayout;

    public final FrameLayout stvLayout;

    /**
     * Found under id textOccurrenceTitle.
     */
    public final HlTitleView occurrenceTitle;

    public final FrameLayout wkvLayout;

    /**
     * The argument order must match the single call in bind. Five parameters are FrameLayout, and
     * two each are HlSingleLineView and HlMultipleLineLayout, so swapping same-typed arguments
     * compiles silently yet points fields at the wrong views.
     */
    private ClaimFlowStep3Binding(LinearLayout root, FrameLayout bpsLayout,
            HlExpandableLayout claimDocLayout, HlSingleLineView dateView,
            HlMultipleLineLayout ownerContactInfoLayout,
            HlSingleLineView policyNoView,
            HlMultipleLineLayout receiveWayLayout, FrameLayout itnLayout,
            LocalizedButton nextButton, LinearLayout occurrenceContainer,
            FrameLayout stcLayout, FrameLayout stvLayout,
            HlTitleView occurrenceTitle, FrameLayout wkvLayout) {
        this.root = root;
        this.bpsLayout = bpsLayout;
        this.claimDocLayout = claimDocLayout;
        this.dateView = dateView;
        this.ownerContactInfoLayout = ownerContactInfoLayout;
        this.policyNoView = policyNoView;
        this.receiveWayLayout = receiveWayLayout;
        this.itnLayout = itnLayout;
        this.nextButton = nextButton;
        this.occurrenceContainer = occurrenceContainer;
        this.stcLayout = stcLayout;
        this.stvLayout = stvLayout;
        this.occurrenceTitle = occurrenceTitle;
        this.wkvLayout = wkvLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ClaimFlowStep3Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself, while a non-null
        // parent still supplies layout params. Attaching happens manually next, so bind always
        // gets the layout root.
        View root = inflater.inflate(R.layout.fragment_claim_flow_step_3, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ClaimFlowStep3Binding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss. For example, if
            // claim_flow_date and itnLayout are both absent, id is left at claim_flow_date, the
            // third check, and the later ids are never looked up.
            id = R.id.bpsLayout;
            FrameLayout bpsLayout = ViewBindings.findChildViewById(rootView, id);
            if (bpsLayout == null) {
                break missingId;
            }

            id = R.id.claim_flow_claim_doc;
            HlExpandableLayout claimDocLayout = ViewBindings.findChildViewById(rootView, id);
            if (claimDocLayout == null) {
                break missingId;
            }

            id = R.id.claim_flow_date;
            HlSingleLineView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.claim_flow_owner_contact_info_multiple_line_layout;
            HlMultipleLineLayout ownerContactInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (ownerContactInfoLayout == null) {
                break missingId;
            }

            id = R.id.claim_flow_policy_no;
            HlSingleLineView policyNoView = ViewBindings.findChildViewById(rootView, id);
            if (policyNoView == null) {
                break missingId;
            }

            id = R.id.claim_flow_receive_way_multiple_line_layout;
            HlMultipleLineLayout receiveWayLayout = ViewBindings.findChildViewById(rootView, id);
            if (receiveWayLayout == null) {
                break missingId;
            }

            id = R.id.itnLayout;
            FrameLayout itnLayout = ViewBindings.findChildViewById(rootView, id);
            if (itnLayout == null) {
                break missingId;
            }

            id = R.id.next_button;
            LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.occurrenceContainer;
            LinearLayout occurrenceContainer = ViewBindings.findChildViewById(rootView, id);
            if (occurrenceContainer == null) {
                break missingId;
            }

            id = R.id.stcLayout;
            FrameLayout stcLayout = ViewBindings.findChildViewById(rootView, id);
            if (stcLayout == null) {
                break missingId;
            }

            id = R.id.stvLayout;
            FrameLayout stvLayout = ViewBindings.findChildViewById(rootView, id);
            if (stvLayout == null) {
                break missingId;
            }

            id = R.id.textOccurrenceTitle;
            HlTitleView occurrenceTitle = ViewBindings.findChildViewById(rootView, id);
            if (occurrenceTitle == null) {
                break missingId;
            }

            id = R.id.wkvLayout;
            FrameLayout wkvLayout = ViewBindings.findChildViewById(rootView, id);
            if (wkvLayout == null) {
                break missingId;
            }

            // Only reached when all thirteen lookups returned non-null.
            return new ClaimFlowStep3Binding((LinearLayout) rootView, bpsLayout, claimDocLayout,
                    dateView, ownerContactInfoLayout, policyNoView, receiveWayLayout, itnLayout,
                    nextButton, occurrenceContainer, stcLayout, stvLayout, occurrenceTitle,
                    wkvLayout);
        }
        // Converts the remembered id into its full resource name, ending in id/ and the id, so the
        // exception tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
