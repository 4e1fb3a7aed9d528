/*
 * Binds a layout whose root is a LinearLayout holding one ClaimDetailItemView, and gives callers a
 * typed reference to that view. inflate creates the tree from the layout resource and delegates to
 * bind, which resolves the child by id and throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaggageDelayStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClaimDetailItemView purchaseExpenseView;

  private BaggageDelayStep3Binding(@NonNull LinearLayout rootView,
      @NonNull ClaimDetailItemView purchaseExpenseView) {
    this.rootView = rootView;
    this.purchaseExpenseView = purchaseExpenseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaggageDelayStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, with parent only supplying layout params; a null
    // parent with attachToParent true reaches addView and throws.
    View root = inflater.inflate(R.layout.fragment_baggage_delay_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaggageDelayStep3Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.vPurchaseExpense;
      // The lookup scans the root's children and their subtrees, not the root itself, so an id
      // placed on the root would not satisfy it.
      ClaimDetailItemView purchaseExpenseView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseExpenseView == null) {
        break missingId;
      }

      return new BaggageDelayStep3Binding((LinearLayout) rootView, purchaseExpenseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
