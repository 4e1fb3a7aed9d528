/*
 * Wraps the second overseas-student step, whose root LinearLayout holds a next button and two
 * ClaimDetailItemView rows for clinical and other expenses. inflate builds the layout detached,
 * adds it to the parent only when asked, and calls bind. bind resolves the three children in order
 * and throws a NullPointerException naming the first id not found; otherwise it casts the root and
 * builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OverseasStudentStep2Binding implements ViewBinding {
  private final LinearLayout root;

  public final LocalizedButton nextButton;

  public final ClaimDetailItemView clinicalExpenseView;

  public final ClaimDetailItemView otherExpenseView;

  private OverseasStudentStep2Binding(LinearLayout root,
      LocalizedButton nextButton, ClaimDetailItemView clinicalExpenseView,
      ClaimDetailItemView otherExpenseView) {
    this.root = root;
    this.nextButton = nextButton;
    this.clinicalExpenseView = clinicalExpenseView;
    this.otherExpenseView = otherExpenseView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static OverseasStudentStep2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, so bind always receives it; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_overseas_student_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OverseasStudentStep2Binding bind(View rootView) {
    int id;
    // id is set before each lookup so the message below names whichever child broke out first.
    missingId: {
      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The two expense fields come from the ids vClinicalExpense and vOtherExpense, not from ids
      // matching their field names.
      id = R.id.vClinicalExpense;
      ClaimDetailItemView clinicalExpenseView =
          ViewBindings.findChildViewById(rootView, id);
      if (clinicalExpenseView == null) {
        break missingId;
      }

      id = R.id.vOtherExpense;
      ClaimDetailItemView otherExpenseView =
          ViewBindings.findChildViewById(rootView, id);
      if (otherExpenseView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout; it runs only after all
      // three children are found.
      return new OverseasStudentStep2Binding((LinearLayout) rootView, nextButton,
          clinicalExpenseView, otherExpenseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
