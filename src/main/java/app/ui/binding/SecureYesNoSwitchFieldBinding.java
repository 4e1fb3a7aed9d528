/*
 * Holds references for a yes/no field under a LinearLayout: a label, an extra text, an error text,
 * a LinearLayout button group, and two localized options for no and yes. bind resolves the six
 * children in field order, stops at the first one absent, and throws a NullPointerException
 * carrying its resource name. Only a full set is passed to the private constructor. inflate
 * creates the field from its layout, adds it to parent when requested, and finishes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class SecureYesNoSwitchFieldBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView extraTextView;

  @NonNull
  public final TextView inputError;

  @NonNull
  public final TextView switchFieldLabel;

  /**
   * The button group and its two options are separate fields, so callers can reach the group and
   * each option directly.
   */
  @NonNull
  public final LinearLayout yesNoSwitchFieldButton;

  @NonNull
  public final LocalizedTextView yesNoSwitchFieldButtonNo;

  @NonNull
  public final LocalizedTextView yesNoSwitchFieldButtonYes;

  private SecureYesNoSwitchFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView extraTextView, @NonNull TextView inputError,
      @NonNull TextView switchFieldLabel, @NonNull LinearLayout yesNoSwitchFieldButton,
      @NonNull LocalizedTextView yesNoSwitchFieldButtonNo,
      @NonNull LocalizedTextView yesNoSwitchFieldButtonYes) {
    this.rootView = rootView;
    this.extraTextView = extraTextView;
    this.inputError = inputError;
    this.switchFieldLabel = switchFieldLabel;
    this.yesNoSwitchFieldButton = yesNoSwitchFieldButton;
    this.yesNoSwitchFieldButtonNo = yesNoSwitchFieldButtonNo;
    this.yesNoSwitchFieldButtonYes = yesNoSwitchFieldButtonYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecureYesNoSwitchFieldBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      // Lookups start with extra_text_view; if it and input_error are both missing, the message
      // names extra_text_view.
      id = R.id.extra_text_view;
      TextView extraTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (extraTextView == null) {
        break missingId;
      }

      id = R.id.input_error;
      TextView inputError = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.switch_field_label;
      TextView switchFieldLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchFieldLabel == null) {
        break missingId;
      }

      // This LinearLayout is distinct from the root: findChildViewById searches rootView's
      // children, so the id must sit on a descendant.
      id = R.id.yes_no_switch_field_button;
      LinearLayout yesNoSwitchFieldButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (yesNoSwitchFieldButton == null) {
        break missingId;
      }

      id = R.id.yes_no_switch_field_button_no;
      LocalizedTextView yesNoSwitchFieldButtonNo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (yesNoSwitchFieldButtonNo == null) {
        break missingId;
      }

      id = R.id.yes_no_switch_field_button_yes;
      LocalizedTextView yesNoSwitchFieldButtonYes = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (yesNoSwitchFieldButtonYes == null) {
        break missingId;
      }

      // Every local is non-null by this point; the LinearLayout cast throws ClassCastException for
      // any other root type.
      return new SecureYesNoSwitchFieldBinding((LinearLayout) rootView, extraTextView, inputError,
          switchFieldLabel, yesNoSwitchFieldButton, yesNoSwitchFieldButtonNo,
          yesNoSwitchFieldButtonYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SecureYesNoSwitchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters but the inflater does not attach to it; addView below does
    // that only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_secure_yes_no_switch_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
