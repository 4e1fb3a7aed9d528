/*
 * Binds the view_product_detail_section_header layout, which contains two header variants. The
 * horizontal variant has a title and an amount title; the vertical variant has a title, an amount
 * title and a caption. Both containers and all of their texts are required children of the
 * LinearLayout root, so bind finds all seven by id and throws a NullPointerException naming the
 * first one that is missing. Which variant is visible is not decided here; headerLayout and
 * verticalHeaderLayout expose both containers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class ProductDetailSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * headerLayout and its two texts come from the horizontal_ prefixed ids, even though the field
   * names drop that prefix.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView titleText;

  /**
   * Vertical counterpart to headerLayout; its text fields keep the vertical prefix from their ids.
   */
  @NonNull
  public final LinearLayout verticalHeaderLayout;

  @NonNull
  public final TextView verticalAmountTitle;

  @NonNull
  public final TextView verticalCaption;

  @NonNull
  public final TextView verticalTitle;

  private ProductDetailSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView amountTitle,
      @NonNull TextView titleText, @NonNull LinearLayout verticalHeaderLayout,
      @NonNull TextView verticalAmountTitle, @NonNull TextView verticalCaption,
      @NonNull TextView verticalTitle) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.amountTitle = amountTitle;
    this.titleText = titleText;
    this.verticalHeaderLayout = verticalHeaderLayout;
    this.verticalAmountTitle = verticalAmountTitle;
    this.verticalCaption = verticalCaption;
    this.verticalTitle = verticalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout params; addView
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_detail_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailSectionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go horizontal container, its amount title and its title, then vertical container,
    // amount title, caption and title; a layout lacking only the vertical caption passes five
    // checks before breaking.
    missingId: {
      id = R.id.horizontal_product_detail_section_header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_product_detail_section_header_amount_title;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_product_detail_section_header_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vertical_product_detail_section_header;
      LinearLayout verticalHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalHeaderLayout == null) {
        break missingId;
      }

      id = R.id.vertical_product_detail_section_header_amount_title;
      TextView verticalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalAmountTitle == null) {
        break missingId;
      }

      id = R.id.vertical_product_detail_section_header_caption;
      TextView verticalCaption = ViewBindings.findChildViewById(rootView, id);
      if (verticalCaption == null) {
        break missingId;
      }

      id = R.id.vertical_product_detail_section_header_title;
      TextView verticalTitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalTitle == null) {
        break missingId;
      }

      // Both variants are passed in together, so a binding never holds one variant without the
      // other.
      return new ProductDetailSectionHeaderBinding((LinearLayout) rootView, headerLayout,
          amountTitle, titleText, verticalHeaderLayout, verticalAmountTitle, verticalCaption,
          verticalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
