/*
 * Maps one layout with a ConstraintLayout root onto nine public final fields: one icon and eight
 * TextViews. inflate builds the tree and passes its root to bind, or bind is called on an existing
 * root. bind fetches each id in turn and calls the private constructor only when all nine are
 * present. Otherwise it throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

/**
 * ViewBinding for view_summary_card.xml layout
 */
public final class SummaryCardBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is produced by casting rootView in bind, so another root type throws
     * ClassCastException after the lookups pass.
     */
    private final ConstraintLayout root;

    public final ImageView icon;

    /**
     * Found under id tvFst. first, firstTitle, second and secondTitle take their names from the
     * ids tvFst, tvFstTitle, tvSec and tvSecTitle.
     */
    public final TextView first;

    public final TextView firstTitle;

    public final TextView highlight;

    public final TextView policyNo;

    /**
     * Found under id tvPolicyNoTitle. It is distinct from policyNo, which is found under
     * tvPolicyNo.
     */
    public final TextView policyNoTitle;

    public final TextView second;

    public final TextView secondTitle;

    public final TextView title;

    /**
     * All eight text parameters share the type TextView. The order here must match the call in
     * bind exactly, because a swap compiles and silently binds fields to the wrong views.
     */
    private SummaryCardBinding(ConstraintLayout root, ImageView icon,
            TextView first, TextView firstTitle, TextView highlight,
            TextView policyNo, TextView policyNoTitle, TextView second,
            TextView secondTitle, TextView title) {
        this.root = root;
        this.icon = icon;
        this.first = first;
        this.firstTitle = firstTitle;
        this.highlight = highlight;
        this.policyNo = policyNo;
        this.policyNoTitle = policyNoTitle;
        this.second = second;
        this.secondTitle = secondTitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SummaryCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root, and parent only lends
        // layout params. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_summary_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SummaryCardBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run from ivIcon through tvTitle in this order. If tvHighlight and tvTitle
            // are both missing, id stops at tvHighlight, the fourth check, and that name goes into
            // the exception.
            id = R.id.ivIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tvFst;
            TextView first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = R.id.tvFstTitle;
            TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
            if (firstTitle == null) {
                break missingId;
            }

            id = R.id.tvHighlight;
            TextView highlight = ViewBindings.findChildViewById(rootView, id);
            if (highlight == null) {
                break missingId;
            }

            id = R.id.tvPolicyNo;
            TextView policyNo = ViewBindings.findChildViewById(rootView, id);
            if (policyNo == null) {
                break missingId;
            }

            id = R.id.tvPolicyNoTitle;
            TextView policyNoTitle = ViewBindings.findChildViewById(rootView, id);
            if (policyNoTitle == null) {
                break missingId;
            }

            id = R.id.tvSec;
            TextView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            id = R.id.tvSecTitle;
            TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all nine lookups found their views.
            return new SummaryCardBinding((ConstraintLayout) rootView, icon, first, firstTitle,
                    highlight, policyNo, policyNoTitle, second, secondTitle, title);
        }
        // Reached only by a break, so id is the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
