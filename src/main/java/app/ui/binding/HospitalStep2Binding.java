/*
 * Binds the second hospital step layout: a LinearLayout root holding a LocalizedButton and a
 * ClaimDetailItemView. bind resolves both by ID and returns the binding, or throws naming
 * whichever one it could not find first. inflate inflates the layout and then hands over to bind.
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

/**
 * The binding class of {@code fragment_hospital_step_2.xml}.
 */
public final class HospitalStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton nextButton;

  /**
   * Bound from the ID R.id.vHospitalExpense, which does not match the field name.
   */
  @NonNull
  public final ClaimDetailItemView hospitalExpenseView;

  private HospitalStep2Binding(@NonNull LinearLayout rootView, @NonNull LocalizedButton nextButton,
      @NonNull ClaimDetailItemView hospitalExpenseView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.hospitalExpenseView = hospitalExpenseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalStep2Binding bind(@NonNull View rootView) {
    int id;
    // nextButton is checked first, so if both views are absent the message names nextButton.
    missingId: {
      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.vHospitalExpense;
      ClaimDetailItemView hospitalExpenseView = ViewBindings.findChildViewById(rootView, id);
      if (hospitalExpenseView == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root; any other type throws ClassCastException
      // here.
      return new HospitalStep2Binding((LinearLayout) rootView, nextButton, hospitalExpenseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HospitalStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so only the addView below decides whether the root joins parent.
    View root = inflater.inflate(R.layout.fragment_hospital_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
