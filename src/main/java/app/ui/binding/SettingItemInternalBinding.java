/*
 * Binds view_setting_item_internal, whose views are inflated directly into a caller's container.
 * inflateInto attaches them to parent and binds parent, so getRoot returns the caller's container
 * rather than a view this layout creates. bind then finds the icon, label, switch and title in
 * that order. It throws an exception naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import java.util.Objects;

public final class SettingItemInternalBinding implements ViewBinding {
  /**
   * Holds the bound container as a plain View, since any view passed to bind can serve as the
   * root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView settingItemIcon;

  @NonNull
  public final TextView settingItemLabel;

  @NonNull
  public final Switch settingItemSwitch;

  @NonNull
  public final LocalizedTextView settingItemTitle;

  private SettingItemInternalBinding(@NonNull View rootView, @NonNull ImageView settingItemIcon,
      @NonNull TextView settingItemLabel, @NonNull Switch settingItemSwitch,
      @NonNull LocalizedTextView settingItemTitle) {
    this.rootView = rootView;
    this.settingItemIcon = settingItemIcon;
    this.settingItemLabel = settingItemLabel;
    this.settingItemSwitch = settingItemSwitch;
    this.settingItemTitle = settingItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemInternalBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before the inflater runs.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this inflate overload attaches the views, so bind(parent) can find
    // them.
    inflater.inflate(R.layout.view_setting_item_internal, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingItemInternalBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.setting_item_icon;
      ImageView settingItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingItemIcon == null) {
        break missingId;
      }

      id = R.id.setting_item_label;
      TextView settingItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingItemLabel == null) {
        break missingId;
      }

      // The switch lookup runs third. If the label is also missing, the label's id is reported
      // instead.
      id = R.id.setting_item_switch;
      Switch settingItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingItemSwitch == null) {
        break missingId;
      }

      id = R.id.setting_item_title;
      LocalizedTextView settingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTitle == null) {
        break missingId;
      }

      // The root passes through uncast, so any view type is accepted as long as all four children
      // are found.
      return new SettingItemInternalBinding(rootView, settingItemIcon, settingItemLabel,
          settingItemSwitch, settingItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
