/*
 * Binds the view_product_detail_coverage_sub_item_internal layout, a LinearLayout root with two
 * TextViews, to the fields subItemAmount and subItemTitle. inflate delegates to bind, which
 * requires both children and throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class ProductDetailCoverageSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subItemAmount;

  @NonNull
  public final TextView subItemTitle;

  private ProductDetailCoverageSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subItemAmount, @NonNull TextView subItemTitle) {
    this.rootView = rootView;
    this.subItemAmount = subItemAmount;
    this.subItemTitle = subItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailCoverageSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent only lends layout parameters. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_product_detail_coverage_sub_item_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailCoverageSubItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids carry the product_detail_coverage_sub_item_ prefix, which the field names
      // drop, so renaming an id means changing this lookup, not the field.
      id = R.id.product_detail_coverage_sub_item_amount;
      TextView subItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (subItemAmount == null) {
        break missingId;
      }

      id = R.id.product_detail_coverage_sub_item_title;
      TextView subItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (subItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ProductDetailCoverageSubItemBinding((LinearLayout) rootView, subItemAmount,
          subItemTitle);
    }
    // If the amount view is missing, the title is never looked up and the message names
    // id/product_detail_coverage_sub_item_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
