/*
 * Wraps a layout whose only bound view is its FrameLayout root, so bind does no child lookups; it
 * just checks the given view and casts it. The one-argument inflate inflates with no parent and no
 * attachment. The three-argument form builds the view and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;

public final class ProductDetailCoverageBackToTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ProductDetailCoverageBackToTopBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailCoverageBackToTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and no parent-derived layout params are built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailCoverageBackToTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_detail_coverage_back_to_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailCoverageBackToTopBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding with no root, so null is rejected here with
    // a message that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProductDetailCoverageBackToTopBinding((FrameLayout) rootView);
  }
}
