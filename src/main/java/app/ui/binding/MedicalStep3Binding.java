/*
 * Binds the medical step-three layout, a ScrollView holding two claim detail item views. bind
 * finds both by id, in that order, and throws naming the first one that is missing. inflate builds
 * the tree and hands its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView;

public final class MedicalStep3Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ClaimDetailItemView clinicalExpenseView;

  @NonNull
  public final ClaimDetailItemView otherExpenseView;

  private MedicalStep3Binding(@NonNull ScrollView rootView,
      @NonNull ClaimDetailItemView clinicalExpenseView,
      @NonNull ClaimDetailItemView otherExpenseView) {
    this.rootView = rootView;
    this.clinicalExpenseView = clinicalExpenseView;
    this.otherExpenseView = otherExpenseView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_medical_step_3_view_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicalStep3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vClinicalExpense;
      ClaimDetailItemView clinicalExpenseView = ViewBindings.findChildViewById(rootView, id);
      if (clinicalExpenseView == null) {
        break missingId;
      }

      id = R.id.vOtherExpense;
      ClaimDetailItemView otherExpenseView = ViewBindings.findChildViewById(rootView, id);
      if (otherExpenseView == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a layout whose root is not a ScrollView
      // fails with ClassCastException rather than a missing-view error.
      return new MedicalStep3Binding((ScrollView) rootView, clinicalExpenseView, otherExpenseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
