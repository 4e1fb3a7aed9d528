/*
 * Binds the view_order_step4_expand_row layout, a LinearLayout row with a label text, a value text
 * and a RecyclerView for child rows. inflate builds the row against the parent and passes the root
 * to bind. bind finds the three children by id in order and returns the binding only when all of
 * them exist; otherwise it throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class OrderStep4ExpandRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.expand_row_children_container; this binding sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView childrenContainer;

  /**
   * labelText and valueText map to the ids order_step4_dropdown_row_label and
   * order_step4_dropdown_row_text.
   */
  @NonNull
  public final LocalizedTextView labelText;

  @NonNull
  public final LocalizedTextView valueText;

  private OrderStep4ExpandRowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childrenContainer, @NonNull LocalizedTextView labelText,
      @NonNull LocalizedTextView valueText) {
    this.rootView = rootView;
    this.childrenContainer = childrenContainer;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStep4ExpandRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_step4_expand_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStep4ExpandRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If the RecyclerView is absent, the block exits at the first check, so the label and value
    // lookups never run.
    missingId: {
      id = R.id.expand_row_children_container;
      RecyclerView childrenContainer = ViewBindings.findChildViewById(rootView, id);
      if (childrenContainer == null) {
        break missingId;
      }

      id = R.id.order_step4_dropdown_row_label;
      LocalizedTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.order_step4_dropdown_row_text;
      LocalizedTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new OrderStep4ExpandRowBinding((LinearLayout) rootView, childrenContainer, labelText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
