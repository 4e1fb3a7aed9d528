/*
 * Binds the profile edit item layout to typed fields: an edit button and label and value text
 * views under a LinearLayout root. inflate builds the layout and calls bind. bind finds the three
 * children, throws naming the first missing one, and then builds the binding. Unlike the other
 * fields, container is not looked up; it is the root view itself, so getRoot and container return
 * the same object.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ProfileEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton editButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LocalizedTextView labelText;

  @NonNull
  public final LocalizedTextView valueText;

  private ProfileEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton editButton, @NonNull LinearLayout container,
      @NonNull LocalizedTextView labelText, @NonNull LocalizedTextView valueText) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.container = container;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_edit_item_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.profile_edit_button;
      LocalizedButton editButton = ViewBindings.findChildViewById(rootView, R.id.profile_edit_button);
      if (editButton == null) {
        break missingId;
      }

      // Taken from rootView by cast, not by lookup, so it can never trigger the missing-view path.
      // A root that is not a LinearLayout throws ClassCastException here, after the button lookup
      // but before the label and value lookups.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.profile_edit_item_label;
      LocalizedTextView labelText = ViewBindings.findChildViewById(rootView, R.id.profile_edit_item_label);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.profile_edit_item_value;
      LocalizedTextView valueText = ViewBindings.findChildViewById(rootView, R.id.profile_edit_item_value);
      if (valueText == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same instance already stored in container.
      return new ProfileEditItemBinding((LinearLayout) rootView, editButton, container, labelText,
          valueText);
    }
    // id holds the last id assigned before the break. container assigns none, so it is never the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
