/*
 * Binds the widget_checkbox_internal layout, a LinearLayout root with a description TextView and a
 * title TextView. inflate creates the tree and hands the root to bind. bind finds
 * checkbox_description first, then checkbox_title, and throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

/**
 * <p>This class contains references to the views in widget_checkbox_internal.xml.
 */
public final class WidgetCheckboxInternalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkboxDescription;

  @NonNull
  public final TextView checkboxTitle;

  /**
   * Only bind calls this, once both text views were found.
   */
  private WidgetCheckboxInternalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkboxDescription, @NonNull TextView checkboxTitle) {
    this.rootView = rootView;
    this.checkboxDescription = checkboxDescription;
    this.checkboxTitle = checkboxTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout parameters during inflation. Adding to it happens afterwards and
   * only when attachToParent is true, so a null parent then fails at addView.
   */
  @NonNull
  public static WidgetCheckboxInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_checkbox_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCheckboxInternalBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Looked up before the title, so when both are absent the message names
      // checkbox_description.
      id = R.id.checkbox_description;
      TextView checkboxDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDescription == null) {
        break missingId;
      }

      id = R.id.checkbox_title;
      TextView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WidgetCheckboxInternalBinding((LinearLayout) rootView, checkboxDescription,
          checkboxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
