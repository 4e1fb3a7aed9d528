/*
 * Gives typed references to a label-and-text row with a LinearLayout root. inflate builds it from
 * the layout resource and passes the root to bind. bind resolves the label first, then the text,
 * and throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class WidgetRowViewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Found under R.id.order_step4_row_label; the prefix does not match the class name, but the
   * lookup uses the id as it stands.
   */
  @NonNull public final LocalizedTextView rowLabel;

  @NonNull public final LocalizedTextView rowText;

  private WidgetRowViewBinding(@NonNull LinearLayout rootView, @NonNull LocalizedTextView rowLabel,
      @NonNull LocalizedTextView rowText) {
    this.rootView = rootView;
    this.rowLabel = rowLabel;
    this.rowText = rowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the row's own root; parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.widget_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRowViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each search. If the label is missing the exception names
    // order_step4_row_label; if only the text is missing it names order_step4_row_text.
    missingId: {
      id = R.id.order_step4_row_label;
      LocalizedTextView rowLabel = ViewBindings.findChildViewById(rootView, R.id.order_step4_row_label);
      if (rowLabel == null) {
        break missingId;
      }

      id = R.id.order_step4_row_text;
      LocalizedTextView rowText = ViewBindings.findChildViewById(rootView, R.id.order_step4_row_text);
      if (rowText == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout.
      return new WidgetRowViewBinding((LinearLayout) rootView, rowLabel, rowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
