/*
 * Binds a scrollable page whose single required child is a ClaimDetailItemView. inflate builds the
 * page, and bind checks for that child, throwing if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView;

public final class HouseholdStep3PagerBinding implements ViewBinding {
    /**
     * bind casts the root to ScrollView, so the layout's top-level view must be one.
     */
    private final ScrollView rootView;

    public final ClaimDetailItemView householdHomeContent;

    private HouseholdStep3PagerBinding(ScrollView rootView,
            ClaimDetailItemView householdHomeContent) {
        this.rootView = rootView;
        this.householdHomeContent = householdHomeContent;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static HouseholdStep3PagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_household_step_3_view_pager_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HouseholdStep3PagerBinding bind(View rootView) {
        int id;
        // With one lookup, a break happens only when vHouseholdHomeContent is missing, and that ID
        // is then named in the error.
        missingId: {
            id = R.id.vHouseholdHomeContent;
            ClaimDetailItemView householdHomeContent = ViewBindings.findChildViewById(rootView, id);
            if (householdHomeContent == null) {
                break missingId;
            }
            return new HouseholdStep3PagerBinding((ScrollView) rootView, householdHomeContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
