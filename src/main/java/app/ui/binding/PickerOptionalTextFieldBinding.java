/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent and exposes its
 * one required child, an AppCompatEditText, as textField. Unlike the attach-flag variants, inflate
 * here always attaches and uses the parent itself as the binding root. As a result, getRoot
 * returns the parent and the child is looked up beneath it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

import java.util.Objects;

public final class PickerOptionalTextFieldBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was handed to inflate, not a view created by
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText textField;

  private PickerOptionalTextFieldBinding(@NonNull View rootView,
      @NonNull AppCompatEditText textField) {
    this.rootView = rootView;
    this.textField = textField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerOptionalTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here, because the layout is inflated into it and it then becomes the
    // root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent whenever parent is non-null, so no
    // addView call is needed.
    inflater.inflate(R.layout.widget_picker_and_optional_text_field, parent);
    // Binds against parent rather than the inflate result, so text_field is searched among the
    // parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static PickerOptionalTextFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_field;
      AppCompatEditText textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // No cast is needed, because the root stays a plain View.
      return new PickerOptionalTextFieldBinding(rootView, textField);
    }
    // Reports the full resource name of text_field, the only id this bind can miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
