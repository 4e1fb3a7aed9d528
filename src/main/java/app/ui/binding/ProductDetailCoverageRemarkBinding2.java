/*
 * Binds a remark block made of a title, a body and an icon inside a LinearLayout root. Only the
 * three-argument inflate exists, so callers always pass a parent, which may be null, and an attach
 * flag. inflate creates the block, attaches it if asked, and calls bind. bind resolves the three
 * children or throws NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

/**
 * A view binding class for the layout file 'view_product_detail_coverage_detailed_remark.xml'.
 *
 * <p>To get an instance of this class, call the {@code inflate} method.</p>
 */
public final class ProductDetailCoverageRemarkBinding2 implements ViewBinding {
  /**
   * Bound from an ID that carries the product_detail_coverage_detailed_remark_ prefix; the field
   * names drop that prefix, so a search for a field name will not find its layout ID.
   */
  @NonNull
  public final TextView detailedRemarkBody;

  @NonNull
  public final ImageView detailedRemarkIcon;

  @NonNull
  public final TextView detailedRemarkTitle;

  /**
   * The body and the title are both TextViews, so swapping them in the constructor or in bind
   * would compile but show each text in the other's place.
   */
  private ProductDetailCoverageRemarkBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView detailedRemarkBody,
      @NonNull ImageView detailedRemarkIcon,
      @NonNull TextView detailedRemarkTitle) {
    this.rootLayout = rootView;
    this.detailedRemarkBody = detailedRemarkBody;
    this.detailedRemarkIcon = detailedRemarkIcon;
    this.detailedRemarkTitle = detailedRemarkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  private final LinearLayout rootLayout;

  @NonNull
  public static ProductDetailCoverageRemarkBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while keeping attachToRoot false lets parent shape the layout parameters
    // without attaching the view yet.
    View root = inflater.inflate(R.layout.view_product_detail_coverage_detailed_remark, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailCoverageRemarkBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The order is body, icon, title; if several views are absent, the body's ID is the one
      // reported.
      id = R.id.product_detail_coverage_detailed_remark_body;
      TextView detailedRemarkBody = ViewBindings.findChildViewById(rootView, id);
      if (detailedRemarkBody == null) {
        break missingId;
      }

      id = R.id.product_detail_coverage_detailed_remark_icon;
      ImageView detailedRemarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailedRemarkIcon == null) {
        break missingId;
      }

      id = R.id.product_detail_coverage_detailed_remark_title;
      TextView detailedRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailedRemarkTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ProductDetailCoverageRemarkBinding2((LinearLayout) rootView, detailedRemarkBody,
          detailedRemarkIcon, detailedRemarkTitle);
    }
    // id is the last ID tried before the break, so the message names that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
