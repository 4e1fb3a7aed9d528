/*
 * Binds a LinearLayout row holding an ImageView, a LocalizedTextView and a plain TextView, found
 * by snake_case ids and stored in camelCase final fields. inflate builds the tree from its layout
 * and passes the root to bind, which throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingContactUsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactUsIconView;

  @NonNull
  public final LocalizedTextView contactUsItemLabel;

  /**
   * Declared as a plain TextView, so any TextView subclass under contact_us_item_text is accepted.
   * A view that is not a TextView makes the lookup throw ClassCastException.
   */
  @NonNull
  public final TextView contactUsItemText;

  private SettingContactUsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactUsIconView, @NonNull LocalizedTextView contactUsItemLabel,
      @NonNull TextView contactUsItemText) {
    this.rootView = rootView;
    this.contactUsIconView = contactUsIconView;
    this.contactUsItemLabel = contactUsItemLabel;
    this.contactUsItemText = contactUsItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingContactUsItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      // The order is icon, label, text. If the label and text are both absent, the message names
      // contact_us_item_label.
      id = R.id.contact_us_icon_view;
      ImageView contactUsIconView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsIconView == null) {
        break missingId;
      }

      id = R.id.contact_us_item_label;
      LocalizedTextView contactUsItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactUsItemLabel == null) {
        break missingId;
      }

      id = R.id.contact_us_item_text;
      TextView contactUsItemText = ViewBindings.findChildViewById(rootView, id);
      if (contactUsItemText == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs after the three child checks.
      return new SettingContactUsItemBinding((LinearLayout) rootView, contactUsIconView,
          contactUsItemLabel, contactUsItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingContactUsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and in that case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.view_setting_contact_us_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
