/*
 * Binds a small price widget, a label and a value text under a ConstraintLayout root, to typed
 * fields. inflate builds the tree from widget_other_total_price_view and passes its root to bind.
 * bind looks up the label, then the value, and either builds the holder or throws naming the
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class OtherTotalPriceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.order_step7_price_label. The id name does not match the field name or the
   * layout name.
   */
  @NonNull
  public final LocalizedTextView priceLabel;

  @NonNull
  public final LocalizedTextView priceText;

  private OtherTotalPriceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView priceLabel, @NonNull LocalizedTextView priceText) {
    this.rootView = rootView;
    this.priceLabel = priceLabel;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Usually called with the container the widget belongs in. When attachParent is true, that
   * parent must not be null.
   */
  @NonNull
  public static OtherTotalPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    View root = inflater.inflate(R.layout.widget_other_total_price_view, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherTotalPriceViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.order_step7_price_label;
      LocalizedTextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      // Bound from R.id.order_step7_price_text. It is reported only when the label above was
      // found.
      id = R.id.order_step7_price_text;
      LocalizedTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout to match getRoot's return type.
      return new OtherTotalPriceViewBinding((ConstraintLayout) rootView, priceLabel, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
