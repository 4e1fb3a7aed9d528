/*
 * Inflates and binds fragment_user_account, a ConstraintLayout whose single bound child is a
 * SummaryView. inflate creates the tree and passes its root to bind, which throws naming
 * R.id.summaryView if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.summary.SummaryView;

public final class UserAccountBinding implements ViewBinding {
    /**
     * Root of the tree, cast to ConstraintLayout in bind after the SummaryView lookup succeeds.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SummaryView summaryView;

    private UserAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull SummaryView summaryView) {
        this.rootView = rootView;
        this.summaryView = summaryView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return this layout's root; attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_user_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Makes one lookup under R.id.summaryView; a view of another type there throws
     * ClassCastException at the assignment.
     */
    @NonNull
    public static UserAccountBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = R.id.summaryView;
            SummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
            if (summaryView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException.
            return new UserAccountBinding((ConstraintLayout) rootView, summaryView);
        }
        // id can only be R.id.summaryView at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
