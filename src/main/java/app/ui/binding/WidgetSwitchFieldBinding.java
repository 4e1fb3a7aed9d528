/*
 * Binds a LinearLayout-rooted widget made of a label, a Switch and an extra text view. inflate
 * produces the tree, and bind finds the three ids, returning the binding or throwing a
 * NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class WidgetSwitchFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView extraTextView;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TextView switchFieldLabel;

  private WidgetSwitchFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView extraTextView, @NonNull Switch switchButton,
      @NonNull TextView switchFieldLabel) {
    this.rootView = rootView;
    this.extraTextView = extraTextView;
    this.switchButton = switchButton;
    this.switchFieldLabel = switchFieldLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a non-null parent whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static WidgetSwitchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the widget's own root, which bind then searches, instead of
    // parent.
    View root = inflater.inflate(R.layout.widget_switch_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSwitchFieldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // Lookup order is extra_text_view, switch_button, switch_field_label. If the switch is
    // missing, the label is never searched for, and id names the switch.
    missingId: {
      id = R.id.extra_text_view;
      TextView extraTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraTextView == null) {
        break missingId;
      }

      id = R.id.switch_button;
      Switch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_field_label;
      TextView switchFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchFieldLabel == null) {
        break missingId;
      }

      // extraTextView and switchFieldLabel are both TextView, so swapping them here would compile
      // yet bind each field to the other view.
      return new WidgetSwitchFieldBinding((LinearLayout) rootView, extraTextView, switchButton,
          switchFieldLabel);
    }
    // Resolves the failed id to its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
