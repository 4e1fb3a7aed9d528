/*
 * Binds the two claim-detail item views of the third curtailment step so callers reach them
 * through final fields. inflate builds the layout and then calls bind. bind finds the two children
 * in order and either builds the binding or throws with the name of the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CurtailmentStep3Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final ClaimDetailItemView additionalExpenseView;

  public final ClaimDetailItemView purchaseExpenseView;

  private CurtailmentStep3Binding(LinearLayout rootView,
      ClaimDetailItemView additionalExpenseView,
      ClaimDetailItemView purchaseExpenseView) {
    this.rootView = rootView;
    this.additionalExpenseView = additionalExpenseView;
    this.purchaseExpenseView = purchaseExpenseView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CurtailmentStep3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_curtailment_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CurtailmentStep3Binding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The field names differ from their ids: vAdditionalExpense fills additionalExpenseView and
      // vPurchaseExpense fills purchaseExpenseView.
      id = R.id.vAdditionalExpense;
      ClaimDetailItemView additionalExpenseView = ViewBindings.findChildViewById(rootView, id);
      if (additionalExpenseView == null) {
        break missingId;
      }

      id = R.id.vPurchaseExpense;
      ClaimDetailItemView purchaseExpenseView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseExpenseView == null) {
        break missingId;
      }

      // Both children are known non-null here. The root must still be a LinearLayout, or this cast
      // throws ClassCastException.
      return new CurtailmentStep3Binding((LinearLayout) rootView, additionalExpenseView,
          purchaseExpenseView);
    }
    // Reached only by a break, with id holding the id of whichever of the two lookups failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
