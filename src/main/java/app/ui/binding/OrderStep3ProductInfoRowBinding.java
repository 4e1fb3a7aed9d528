/*
 * Binds the view_order_step3_product_info_row layout, a LinearLayout root with an ImageButton and
 * two TextViews, to typed fields. inflate creates the row and passes its root to bind. bind
 * returns a binding only when all three children are found, and throws otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class OrderStep3ProductInfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView productNameText;

  private OrderStep3ProductInfoRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton infoButton, @NonNull TextView planNameText,
      @NonNull TextView productNameText) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.planNameText = planNameText;
    this.productNameText = productNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStep3ProductInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without the row being attached. Attaching is done
    // below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_order_step3_product_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStep3ProductInfoRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is underscored and the field camel-case; the lookup must use R.id.info_button.
      id = R.id.info_button;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.plan_name_text;
      TextView planNameText = ViewBindings.findChildViewById(rootView, id);
      if (planNameText == null) {
        break missingId;
      }

      id = R.id.product_name_text;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new OrderStep3ProductInfoRowBinding((LinearLayout) rootView, infoButton, planNameText,
          productNameText);
    }
    // The block is left at the first null, so only that id is reported. For example, a row missing
    // both text views reports plan_name_text, which is checked before product_name_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
