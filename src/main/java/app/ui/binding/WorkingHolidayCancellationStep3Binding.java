/*
 * Binds fragment_working_holiday_cancellation_step_3 and exposes its next button and prepaid
 * expense item view. inflate builds the tree and hands its root to bind. bind finds nextButton,
 * then vPrepaidExpense, and either returns the binding or throws an exception naming the first
 * missing id.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

public final class WorkingHolidayCancellationStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final ClaimDetailItemView prepaidExpenseView;

  private WorkingHolidayCancellationStep3Binding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton nextButton, @NonNull ClaimDetailItemView prepaidExpenseView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.prepaidExpenseView = prepaidExpenseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent only shapes the root's layout params while inflating. The root is added to parent
   * afterwards when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static WorkingHolidayCancellationStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_working_holiday_cancellation_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkingHolidayCancellationStep3Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The field is named prepaidExpenseView, but the layout id is vPrepaidExpense. This lookup
      // runs only after nextButton was found.
      id = R.id.vPrepaidExpense;
      ClaimDetailItemView prepaidExpenseView = ViewBindings.findChildViewById(rootView, id);
      if (prepaidExpenseView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new WorkingHolidayCancellationStep3Binding((LinearLayout) rootView, nextButton,
          prepaidExpenseView);
    }
    // id still holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
