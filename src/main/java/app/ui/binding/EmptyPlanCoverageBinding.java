/*
 * Binds a LinearLayout-rooted empty-plan coverage layout that has one required child, an
 * ImageView. bind either returns a binding holding that icon or throws with the icon's resource
 * name. inflate creates the layout and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class EmptyPlanCoverageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyPlanIcon;

  private EmptyPlanCoverageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyPlanIcon) {
    this.rootView = rootView;
    this.emptyPlanIcon = emptyPlanIcon;
  }

  @NonNull
  public static EmptyPlanCoverageBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the missing view.
    missingId: {
      id = R.id.product_detail_coverage_empty_plan_icon;
      ImageView emptyPlanIcon = ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, a break here is the only way to reach the throw, so id always names
      // the icon.
      if (emptyPlanIcon == null) {
        break missingId;
      }

      return new EmptyPlanCoverageBinding((LinearLayout) rootView, emptyPlanIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EmptyPlanCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root gets no layout params from a parent, and attachToParent must
    // then be false.
    View root = inflater.inflate(R.layout.view_product_detail_coverage_empty_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
