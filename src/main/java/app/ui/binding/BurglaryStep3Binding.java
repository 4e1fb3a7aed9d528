/*
 * Binds the burglary step-three layout, a ScrollView root with one ClaimDetailItemView child, to a
 * typed field. inflate builds the layout and defers to bind, which throws with the resource name
 * if that single child is absent.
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

public final class BurglaryStep3Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ClaimDetailItemView burglaryItem;

  private BurglaryStep3Binding(@NonNull ScrollView rootView,
      @NonNull ClaimDetailItemView burglaryItem) {
    this.rootView = rootView;
    this.burglaryItem = burglaryItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BurglaryStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params derived from parent. The
    // add itself is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.fragment_burglary_step_3_view_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BurglaryStep3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vBurglaryItem;
      ClaimDetailItemView burglaryItem = ViewBindings.findChildViewById(rootView, R.id.vBurglaryItem);
      if (burglaryItem == null) {
        break missingId;
      }

      // This line is reached only when the child was found. A root that is not a ScrollView throws
      // ClassCastException here.
      return new BurglaryStep3Binding((ScrollView) rootView, burglaryItem);
    }
    // With only one lookup, id can only hold R.id.vBurglaryItem by the time this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
