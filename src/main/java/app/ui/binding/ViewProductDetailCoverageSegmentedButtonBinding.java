/*
 * Wraps R.layout.view_product_detail_coverage_segmented_button, whose root is a
 * ProductDetailCoverageSegmentedButton; no child views are bound here. Both inflate overloads end
 * in bind, which only checks for null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.product.detail.coverage.ProductDetailCoverageSegmentedButton;

public final class ViewProductDetailCoverageSegmentedButtonBinding implements ViewBinding {
  @NonNull
  private final ProductDetailCoverageSegmentedButton rootView;

  private ViewProductDetailCoverageSegmentedButtonBinding(
      @NonNull ProductDetailCoverageSegmentedButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProductDetailCoverageSegmentedButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailCoverageSegmentedButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A convenience overload with no parent, so the root is created without parent layout
    // parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailCoverageSegmentedButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_detail_coverage_segmented_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailCoverageSegmentedButtonBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only failure cases are a null root, reported with the
    // message rootView, or a root of another class, which the cast rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewProductDetailCoverageSegmentedButtonBinding(
        (ProductDetailCoverageSegmentedButton) rootView);
  }
}
