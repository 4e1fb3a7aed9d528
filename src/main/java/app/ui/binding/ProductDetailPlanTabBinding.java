/*
 * Binds one plan tab card whose root is a material card holding a background image, a caption, a
 * title and a wrapper with two jumper texts. Inflate builds the card from the layout and passes it
 * to bind. Bind looks up the six children in order and either returns a binding or throws naming
 * the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ProductDetailPlanTabBinding implements ViewBinding {
  /**
   * The root is the card itself, so getRoot returns a MaterialCardView that callers can style as a
   * card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView productDetailPlanTabBackgroundImage;

  @NonNull
  public final LocalizedTextView productDetailPlanTabCaption;

  @NonNull
  public final LocalizedTextView productDetailPlanTabJumperFirst;

  @NonNull
  public final LocalizedTextView productDetailPlanTabJumperSecond;

  @NonNull
  public final LinearLayout productDetailPlanTabJumperWrapper;

  @NonNull
  public final LocalizedTextView productDetailPlanTabTitle;

  /**
   * Four parameters are LocalizedTextView, so swapping any two would still compile. Their order
   * must follow the field list.
   */
  private ProductDetailPlanTabBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView productDetailPlanTabBackgroundImage,
      @NonNull LocalizedTextView productDetailPlanTabCaption,
      @NonNull LocalizedTextView productDetailPlanTabJumperFirst,
      @NonNull LocalizedTextView productDetailPlanTabJumperSecond,
      @NonNull LinearLayout productDetailPlanTabJumperWrapper,
      @NonNull LocalizedTextView productDetailPlanTabTitle) {
    this.rootView = rootView;
    this.productDetailPlanTabBackgroundImage = productDetailPlanTabBackgroundImage;
    this.productDetailPlanTabCaption = productDetailPlanTabCaption;
    this.productDetailPlanTabJumperFirst = productDetailPlanTabJumperFirst;
    this.productDetailPlanTabJumperSecond = productDetailPlanTabJumperSecond;
    this.productDetailPlanTabJumperWrapper = productDetailPlanTabJumperWrapper;
    this.productDetailPlanTabTitle = productDetailPlanTabTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Parent only lends layout parameters during inflation. The card joins parent only when
   * attachToParent is true.
   */
  @NonNull
  public static ProductDetailPlanTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_detail_plan_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailPlanTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The block stops at the first null. If the caption is missing, for example, id ends at
      // product_detail_plan_tab_caption and no later lookup runs.
      id = R.id.product_detail_plan_tab_background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.product_detail_plan_tab_caption;
      LocalizedTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.product_detail_plan_tab_jumper_first;
      LocalizedTextView jumperFirst = ViewBindings.findChildViewById(rootView, id);
      if (jumperFirst == null) {
        break missingId;
      }

      id = R.id.product_detail_plan_tab_jumper_second;
      LocalizedTextView jumperSecond = ViewBindings.findChildViewById(rootView, id);
      if (jumperSecond == null) {
        break missingId;
      }

      id = R.id.product_detail_plan_tab_jumper_wrapper;
      LinearLayout jumperWrapper = ViewBindings.findChildViewById(rootView, id);
      if (jumperWrapper == null) {
        break missingId;
      }

      id = R.id.product_detail_plan_tab_title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A layout rooted in anything but a MaterialCardView fails this cast.
      return new ProductDetailPlanTabBinding((MaterialCardView) rootView, backgroundImage, caption,
          jumperFirst, jumperSecond, jumperWrapper, title);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
