/*
 * Binds the view_product_detail_case_study_item layout, a LinearLayout root with a body TextView,
 * an icon ImageView and a title TextView. inflate creates the view tree and passes its root to
 * bind. bind looks the three children up in the order body, icon, title, and throws a
 * NullPointerException that names the first missing id.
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
 * <p>This class contains references to the views in view_product_detail_case_study_item.xml.
 */
public final class ViewProductDetailCaseStudyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productDetailCaseStudyItemBody;

  @NonNull
  public final ImageView productDetailCaseStudyItemIcon;

  @NonNull
  public final TextView productDetailCaseStudyItemTitle;

  /**
   * Private, so only bind builds instances, after all three lookups succeeded.
   */
  private ViewProductDetailCaseStudyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productDetailCaseStudyItemBody,
      @NonNull ImageView productDetailCaseStudyItemIcon,
      @NonNull TextView productDetailCaseStudyItemTitle) {
    this.rootView = rootView;
    this.productDetailCaseStudyItemBody = productDetailCaseStudyItemBody;
    this.productDetailCaseStudyItemIcon = productDetailCaseStudyItemIcon;
    this.productDetailCaseStudyItemTitle = productDetailCaseStudyItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true;
   * parent must then be non-null.
   */
  @NonNull
  public static ViewProductDetailCaseStudyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_detail_case_study_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailCaseStudyItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The lookup order body, icon, title decides which id is reported. With the icon and title
      // both absent, the message names product_detail_case_study_item_icon.
      id = R.id.product_detail_case_study_item_body;
      TextView productDetailCaseStudyItemBody = ViewBindings.findChildViewById(rootView, id);
      if (productDetailCaseStudyItemBody == null) {
        break missingId;
      }

      id = R.id.product_detail_case_study_item_icon;
      ImageView productDetailCaseStudyItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (productDetailCaseStudyItemIcon == null) {
        break missingId;
      }

      id = R.id.product_detail_case_study_item_title;
      // A view with this id that is not a TextView fails with ClassCastException, not with the
      // missing-view message.
      TextView productDetailCaseStudyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailCaseStudyItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewProductDetailCaseStudyItemBinding((LinearLayout) rootView,
          productDetailCaseStudyItemBody, productDetailCaseStudyItemIcon,
          productDetailCaseStudyItemTitle);
    }
    // getResourceName resolves the integer to its full resource name. If the title lookup failed,
    // for example, the name ends in id/product_detail_case_study_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
