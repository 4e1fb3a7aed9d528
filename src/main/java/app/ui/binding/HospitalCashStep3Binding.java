/*
 * Binds the two ClaimDetailItemView children of a LinearLayout root, found under the ids
 * vDailyCashExpense and vSurgicalExpense, to the fields dailyCashExpense and surgicalExpense.
 * inflate builds the tree from its layout and hands it to bind, which throws if either child is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HospitalCashStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClaimDetailItemView dailyCashExpense;

  @NonNull
  public final ClaimDetailItemView surgicalExpense;

  private HospitalCashStep3Binding(@NonNull LinearLayout rootView,
      @NonNull ClaimDetailItemView dailyCashExpense,
      @NonNull ClaimDetailItemView surgicalExpense) {
    this.rootView = rootView;
    this.dailyCashExpense = dailyCashExpense;
    this.surgicalExpense = surgicalExpense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalCashStep3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      // The field names drop the v prefix of the ids. Searching the layout for dailyCashExpense
      // finds nothing; the id to look for is vDailyCashExpense.
      id = R.id.vDailyCashExpense;
      ClaimDetailItemView dailyCashExpense = ViewBindings.findChildViewById(rootView, id);
      if (dailyCashExpense == null) {
        break missingId;
      }

      id = R.id.vSurgicalExpense;
      ClaimDetailItemView surgicalExpense = ViewBindings.findChildViewById(rootView, id);
      if (surgicalExpense == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. If the daily cash view is present but the
      // surgical one is absent, id holds vSurgicalExpense and the error names it.
      return new HospitalCashStep3Binding((LinearLayout) rootView, dailyCashExpense,
          surgicalExpense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HospitalCashStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_hospital_cash_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
