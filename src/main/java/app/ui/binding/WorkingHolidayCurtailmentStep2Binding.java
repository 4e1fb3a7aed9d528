/*
 * Binds a LinearLayout-rooted step layout to a next button and two ClaimDetailItemView children.
 * inflate builds the tree, and bind resolves the three children by ID, throwing a
 * NullPointerException that names the first one missing. The views are kept in final fields set
 * once by the private constructor.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

public final class WorkingHolidayCurtailmentStep2Binding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton nextButton;

  /**
   * vAdditionalExpense and vPrepaidExpense share one view class and differ only by ID, so swapping
   * their IDs in the layout would swap the fields without any error.
   */
  @NonNull
  public final ClaimDetailItemView vAdditionalExpense;

  @NonNull
  public final ClaimDetailItemView vPrepaidExpense;

  private WorkingHolidayCurtailmentStep2Binding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton nextButton, @NonNull ClaimDetailItemView vAdditionalExpense,
      @NonNull ClaimDetailItemView vPrepaidExpense) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.vAdditionalExpense = vAdditionalExpense;
    this.vPrepaidExpense = vPrepaidExpense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so bind receives the layout root rather than parent. If attachToParent is
   * true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static WorkingHolidayCurtailmentStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_working_holiday_curtailment_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * nextButton is checked first. For example, if only vPrepaidExpense is missing, two lookups
   * succeed and id is left at R.id.vPrepaidExpense when the block breaks.
   */
  @NonNull
  public static WorkingHolidayCurtailmentStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nextButton;
      LocalizedButton nextButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.vAdditionalExpense;
      ClaimDetailItemView vAdditionalExpense = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vAdditionalExpense == null) {
        break missingId;
      }

      id = R.id.vPrepaidExpense;
      ClaimDetailItemView vPrepaidExpense = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vPrepaidExpense == null) {
        break missingId;
      }

      return new WorkingHolidayCurtailmentStep2Binding((LinearLayout) rootView, nextButton,
          vAdditionalExpense, vPrepaidExpense);
    }
    // Builds the message from the resource name; an unknown ID would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
