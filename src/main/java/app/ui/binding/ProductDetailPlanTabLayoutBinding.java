/*
 * Binds the view_product_detail_plan_tab_layout layout: a LinearLayout root and three
 * ProductPlanTabView children, looked up as first, second and third. inflate builds the tree, may
 * attach it to the parent, and then calls bind. bind throws on the first absent id and otherwise
 * returns a binding with all three views set.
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
import com.pelmero.hlinsurance.presentation.ui.product.detail.coverage.ProductPlanTabView;

public final class ProductDetailPlanTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three tab views are separate fields rather than an array, so code that handles them must
   * name each one. Adding a fourth needs a new id, field, constructor argument and lookup.
   */
  @NonNull
  public final ProductPlanTabView productDetailPlanTabLayoutFirst;

  @NonNull
  public final ProductPlanTabView productDetailPlanTabLayoutSecond;

  @NonNull
  public final ProductPlanTabView productDetailPlanTabLayoutThird;

  private ProductDetailPlanTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProductPlanTabView productDetailPlanTabLayoutFirst,
      @NonNull ProductPlanTabView productDetailPlanTabLayoutSecond,
      @NonNull ProductPlanTabView productDetailPlanTabLayoutThird) {
    this.rootView = rootView;
    this.productDetailPlanTabLayoutFirst = productDetailPlanTabLayoutFirst;
    this.productDetailPlanTabLayoutSecond = productDetailPlanTabLayoutSecond;
    this.productDetailPlanTabLayoutThird = productDetailPlanTabLayoutThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailPlanTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets matching layout params without
    // being attached. A true flag would make inflate return the parent, which bind would then
    // wrongly cast to LinearLayout.
    View root = inflater.inflate(R.layout.view_product_detail_plan_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailPlanTabLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.product_detail_plan_tab_layout_first;
      ProductPlanTabView productDetailPlanTabLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (productDetailPlanTabLayoutFirst == null) {
        break missingId;
      }

      id = R.id.product_detail_plan_tab_layout_second;
      ProductPlanTabView productDetailPlanTabLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (productDetailPlanTabLayoutSecond == null) {
        break missingId;
      }

      id = R.id.product_detail_plan_tab_layout_third;
      ProductPlanTabView productDetailPlanTabLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (productDetailPlanTabLayoutThird == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ProductDetailPlanTabLayoutBinding((LinearLayout) rootView,
          productDetailPlanTabLayoutFirst, productDetailPlanTabLayoutSecond,
          productDetailPlanTabLayoutThird);
    }
    // If the second and third ids are both missing, id holds product_detail_plan_tab_layout_second
    // when the block is left, so only that one is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
