/*
 * Binds an icon and a title into a caller's container. inflate adds the layout's views directly to
 * parent and then binds parent, so getRoot returns that container rather than a newly created
 * view. bind requires both children by id and reports the first missing one by resource name.
 * Because the root is held as a plain View, the container can be any type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class PromotionCheckboxBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView orderPromotionCheckboxIcon;

  @NonNull
  public final LocalizedTextView orderPromotionCheckboxTitle;

  private PromotionCheckboxBinding2(@NonNull View rootView,
      @NonNull ImageView orderPromotionCheckboxIcon,
      @NonNull LocalizedTextView orderPromotionCheckboxTitle) {
    this.rootView = rootView;
    this.orderPromotionCheckboxIcon = orderPromotionCheckboxIcon;
    this.orderPromotionCheckboxTitle = orderPromotionCheckboxTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionCheckboxBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the views are attached to it and it then serves
    // as the root passed to bind.
    if (parent == null) {
      throw new NullPointerException(
            "parent");
    }
    // With a non-null parent, this inflate overload attaches the views. Each call therefore adds
    // another icon and title to parent.
    inflater.inflate(R.layout.view_promotion_checkbox_internal, parent);
    return bind(parent);
  }

  @NonNull
  public static PromotionCheckboxBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If the icon is found but the title is not, id holds R.id.order_promotion_checkbox_title when
    // the block is left, and the message names that id.
    missingId: {
      id = R.id.order_promotion_checkbox_icon;
      ImageView orderPromotionCheckboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderPromotionCheckboxIcon == null) {
        break missingId;
      }

      id = R.id.order_promotion_checkbox_title;
      LocalizedTextView orderPromotionCheckboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPromotionCheckboxTitle == null) {
        break missingId;
      }

      // rootView is kept as given, without a cast, so no root type check happens here.
      return new PromotionCheckboxBinding2(rootView, orderPromotionCheckboxIcon,
          orderPromotionCheckboxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
