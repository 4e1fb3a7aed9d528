/*
 * Gives typed access to the second step of the overseas-student baggage-damage screen: a
 * LinearLayout root with a next button and one ClaimDetailItemView. inflate builds the tree
 * unattached, adds it to the parent when asked, and hands it to bind. bind must find nextButton
 * and then vBaggageDamageExpense before it constructs the binding. The first one missing is named
 * in a NullPointerException.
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

public final class OverseasStudentBaggageDamageStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton nextButton;

  /**
   * Bound to R.id.vBaggageDamageExpense. nextButton reads the same R.id.nextButton constant as
   * HospitalStep3Binding, so each lookup is scoped only by the root passed to bind.
   */
  @NonNull
  public final ClaimDetailItemView baggageDamageExpense;

  private OverseasStudentBaggageDamageStep2Binding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton nextButton, @NonNull ClaimDetailItemView baggageDamageExpense) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.baggageDamageExpense = baggageDamageExpense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverseasStudentBaggageDamageStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; attaching here as well as in
    // addView below would add the same view to the parent twice.
    View root = inflater.inflate(R.layout.fragment_overseas_student_baggage_damage_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverseasStudentBaggageDamageStep2Binding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.vBaggageDamageExpense;
      ClaimDetailItemView baggageDamageExpense = ViewBindings.findChildViewById(rootView, id);
      if (baggageDamageExpense == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast still fails with ClassCastException if the layout's
      // top element is not a LinearLayout.
      return new OverseasStudentBaggageDamageStep2Binding((LinearLayout) rootView, nextButton,
          baggageDamageExpense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
