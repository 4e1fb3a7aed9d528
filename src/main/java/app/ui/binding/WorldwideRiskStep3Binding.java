/*
 * Binds the fragment_worldwide_risk_step_3_view_pager_fragment layout: a ScrollView root with one
 * required ClaimDetailItemView child, exposed as vPersonalEffectExpense. inflate creates the view
 * tree, and bind checks for that child. If the child is absent, bind throws a NullPointerException
 * carrying its resource name.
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

public final class WorldwideRiskStep3Binding implements ViewBinding {
    private final ScrollView rootView;

    public final ClaimDetailItemView vPersonalEffectExpense;

    private WorldwideRiskStep3Binding(ScrollView rootView,
            ClaimDetailItemView vPersonalEffectExpense) {
        this.rootView = rootView;
        this.vPersonalEffectExpense = vPersonalEffectExpense;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static WorldwideRiskStep3Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout parameters if one is given. Attaching is done separately below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_worldwide_risk_step_3_view_pager_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WorldwideRiskStep3Binding bind(View rootView) {
        // id holds the last looked-up view id so a missing one can be reported.
        int id;
        missingId: {
            id = R.id.vPersonalEffectExpense;
            ClaimDetailItemView vPersonalEffectExpense = ViewBindings.findChildViewById(rootView, id);
            if (vPersonalEffectExpense == null) {
                // This is the only lookup, so any failure reports R.id.vPersonalEffectExpense.
                break missingId;
            }

            // The cast needs the layout root to be a ScrollView. Any other root throws
            // ClassCastException after the child lookup has already passed.
            return new WorldwideRiskStep3Binding((ScrollView) rootView, vPersonalEffectExpense);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
