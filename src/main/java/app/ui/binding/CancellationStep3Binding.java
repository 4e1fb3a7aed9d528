/*
 * Binds the fragment_cancellation_step_3 layout, whose only required child is the prepaid expense
 * item view under the id vPrepaidExpense. inflate creates the tree and passes its root to bind,
 * which returns the binding or throws an exception naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView;

public final class CancellationStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClaimDetailItemView prepaidExpenseView;

  private CancellationStep3Binding(@NonNull LinearLayout rootView,
      @NonNull ClaimDetailItemView prepaidExpenseView) {
    this.rootView = rootView;
    this.prepaidExpenseView = prepaidExpenseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is used only to shape the root's layout params during inflation. The root is added to
   * parent afterwards only if attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static CancellationStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cancellation_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationStep3Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vPrepaidExpense;
      ClaimDetailItemView prepaidExpenseView = ViewBindings.findChildViewById(rootView, id);
      if (prepaidExpenseView == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The cast requires the root to be a LinearLayout.
      return new CancellationStep3Binding((LinearLayout) rootView, prepaidExpenseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
