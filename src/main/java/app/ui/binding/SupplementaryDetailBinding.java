/*
 * Binds the view_supplementary_detail layout, a LinearLayout root with one LinearLayout child
 * exposed as container1. Both inflate overloads lead to bind, which returns a binding only if
 * container1 is found.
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

public final class SupplementaryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container1;

  private SupplementaryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container1) {
    this.rootView = rootView;
    this.container1 = container1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplementaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplementaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_supplementary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplementaryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        // A missing container1 sends control to the error path, which throws a
        // NullPointerException naming id/container1.
        break missingId;
      }

      // Both the root and container1 are LinearLayouts; the root cast throws ClassCastException if
      // the layout uses another root type.
      return new SupplementaryDetailBinding((LinearLayout) rootView, container1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
