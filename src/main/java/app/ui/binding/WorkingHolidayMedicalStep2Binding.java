/*
 * Binds the layout for this medical step: a LinearLayout root holding a next button and two
 * ClaimDetailItemView entries for clinical and other expenses. inflate creates the view from its
 * fragment layout and passes it to bind. bind resolves nextButton, vClinicalExpense and
 * vOtherExpense in that order and builds the binding only when all three are present. A missing
 * child raises a NullPointerException naming the first absent id.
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

public final class WorkingHolidayMedicalStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton nextButton;

  /**
   * Both expense entries share one view class, so only their ids tell them apart. Swapping the ids
   * in the layout would swap these fields without any error.
   */
  @NonNull
  public final ClaimDetailItemView clinicalExpenseView;

  @NonNull
  public final ClaimDetailItemView otherExpenseView;

  private WorkingHolidayMedicalStep2Binding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton nextButton, @NonNull ClaimDetailItemView clinicalExpenseView,
      @NonNull ClaimDetailItemView otherExpenseView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.clinicalExpenseView = clinicalExpenseView;
    this.otherExpenseView = otherExpenseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkingHolidayMedicalStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_working_holiday_medical_step_2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkingHolidayMedicalStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.vClinicalExpense;
      // The lookup result is cast to ClaimDetailItemView on assignment, so a view with this id but
      // a different class throws ClassCastException rather than taking the missing-view path.
      ClaimDetailItemView clinicalExpenseView = ViewBindings.findChildViewById(rootView, id);
      if (clinicalExpenseView == null) {
        break missingId;
      }

      id = R.id.vOtherExpense;
      ClaimDetailItemView otherExpenseView = ViewBindings.findChildViewById(rootView, id);
      if (otherExpenseView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found.
      return new WorkingHolidayMedicalStep2Binding((LinearLayout) rootView, nextButton,
          clinicalExpenseView, otherExpenseView);
    }
    // Example: if vOtherExpense alone is missing, id stays R.id.vOtherExpense after the first two
    // lookups succeed, and getResourceName turns it into the full resource name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
