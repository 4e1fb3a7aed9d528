/*
 * Gives typed access to the fragment_midavan_and_replacement_step_2 layout: a next button and two
 * ClaimDetailItemView rows under a LinearLayout root. inflate creates the tree detached, adds it
 * to parent only when asked, then calls bind. bind resolves nextButton, vMidavanExpense and
 * vReplacementExpense in that order and returns a holder whose fields are fixed from then on.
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

public final class FragmentMidavanAndReplacementStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final ClaimDetailItemView midavanExpense;

  @NonNull
  public final ClaimDetailItemView replacementExpense;

  private FragmentMidavanAndReplacementStep2Binding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton nextButton, @NonNull ClaimDetailItemView midavanExpense,
      @NonNull ClaimDetailItemView replacementExpense) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.midavanExpense = midavanExpense;
    this.replacementExpense = replacementExpense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMidavanAndReplacementStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below does it instead and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_midavan_and_replacement_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMidavanAndReplacementStep2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Ids are checked in the listed order and the first absent one ends the search, so if both
    // nextButton and vMidavanExpense are missing the error names only nextButton.
    missingId: {
      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The field names drop the leading v of the layout ids, so vMidavanExpense is read through
      // midavanExpense and vReplacementExpense through replacementExpense.
      id = R.id.vMidavanExpense;
      ClaimDetailItemView midavanExpense = ViewBindings.findChildViewById(rootView, id);
      if (midavanExpense == null) {
        break missingId;
      }

      id = R.id.vReplacementExpense;
      ClaimDetailItemView replacementExpense = ViewBindings.findChildViewById(rootView, id);
      if (replacementExpense == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another kind of top view throws
      // ClassCastException here even when every child was found.
      return new FragmentMidavanAndReplacementStep2Binding((LinearLayout) rootView, nextButton,
          midavanExpense, replacementExpense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
