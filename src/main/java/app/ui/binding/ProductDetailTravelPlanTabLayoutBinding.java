/*
 * Exposes three tab views, first, second and third, inside a LinearLayout root, each typed as
 * ProductTravelPlanTabView. bind looks them up in that order and constructs the object only when
 * all three are found. Otherwise it throws a NullPointerException with the first missing id's
 * resource name. inflate builds the row from its layout and passes it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.product.detail.coverage.ProductTravelPlanTabView;

public final class ProductDetailTravelPlanTabLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three fields are fixed slots; their count is set by the three ids bind looks up, not by
   * any list or index.
   */
  @NonNull
  public final ProductTravelPlanTabView planTabLayoutFirst;

  @NonNull
  public final ProductTravelPlanTabView planTabLayoutSecond;

  @NonNull
  public final ProductTravelPlanTabView planTabLayoutThird;

  private ProductDetailTravelPlanTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProductTravelPlanTabView planTabLayoutFirst,
      @NonNull ProductTravelPlanTabView planTabLayoutSecond,
      @NonNull ProductTravelPlanTabView planTabLayoutThird) {
    this.rootView = rootView;
    this.planTabLayoutFirst = planTabLayoutFirst;
    this.planTabLayoutSecond = planTabLayoutSecond;
    this.planTabLayoutThird = planTabLayoutThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailTravelPlanTabLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    // Example: a layout with only the first two tabs passes two lookups and fails on
    // product_detail_plan_tab_layout_third, which is what the exception message names.
    missingId: {
      id = R.id.product_detail_plan_tab_layout_first;
      ProductTravelPlanTabView planTabLayoutFirst = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (planTabLayoutFirst == null) {
        break missingId;
      }

      id = R.id.product_detail_plan_tab_layout_second;
      ProductTravelPlanTabView planTabLayoutSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (planTabLayoutSecond == null) {
        break missingId;
      }

      id = R.id.product_detail_plan_tab_layout_third;
      ProductTravelPlanTabView planTabLayoutThird = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (planTabLayoutThird == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here.
      return new ProductDetailTravelPlanTabLayoutBinding((LinearLayout) rootView,
          planTabLayoutFirst, planTabLayoutSecond, planTabLayoutThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailTravelPlanTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent after inflation. With false, the
    // caller must add it, though parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.view_product_detail_travel_plan_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
