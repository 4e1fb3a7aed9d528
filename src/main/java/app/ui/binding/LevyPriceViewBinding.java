/*
 * Binds a small layout with a ConstraintLayout root and two localized text views, a label and a
 * price text. inflate loads it detached, optionally attaches it to parent, and calls bind. bind
 * finds both children by id and throws with the name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class LevyPriceViewBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root is the ConstraintLayout cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names do not match the layout ids. levyLabel is bound from order_step7_levy_label
   * and levyPriceText from order_step7_levy_price_text.
   */
  @NonNull
  public final LocalizedTextView levyLabel;

  @NonNull
  public final LocalizedTextView levyPriceText;

  private LevyPriceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView levyLabel, @NonNull LocalizedTextView levyPriceText) {
    this.rootView = rootView;
    this.levyLabel = levyLabel;
    this.levyPriceText = levyPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevyPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_levy_price_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevyPriceViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // If the label is present but the price text is not, id holds order_step7_levy_price_text when
    // the block is left.
    missingId: {
      id = R.id.order_step7_levy_label;
      LocalizedTextView levyLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.order_step7_levy_label);
      if (levyLabel == null) {
        break missingId;
      }

      id = R.id.order_step7_levy_price_text;
      LocalizedTextView levyPriceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.order_step7_levy_price_text);
      if (levyPriceText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LevyPriceViewBinding((ConstraintLayout) rootView, levyLabel, levyPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
