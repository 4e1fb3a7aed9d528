/*
 * Binds R.layout.view_home_promotion_list_item_internal, a ConstraintLayout wrapping a single
 * ImageView. inflate creates the layout unattached, adds it to the parent on request and delegates
 * to bind, which finds the image or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class ViewHomePromotionListItemInternalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  private ViewHomePromotionListItemInternalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePromotionListItemInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is left to addView so that bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_home_promotion_list_item_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePromotionListItemInternalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field imageView corresponds to the id home_promotion_list_item_image. With only one
      // lookup, that id is the only one the error can report.
      id = R.id.home_promotion_list_item_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewHomePromotionListItemInternalBinding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
