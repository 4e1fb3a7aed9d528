/*
 * Binds R.layout.view_summary_item, a ConstraintLayout holding a Switch, two ImageViews, a
 * TextView and a LocalizedTextView. inflate creates the tree unattached and calls bind, which
 * resolves the five children in order and throws naming the first missing id. The returned binding
 * keeps them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ViewSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * additionText is a plain TextView while titleText is a LocalizedTextView, so only the title
   * uses the localized widget class.
   */
  @NonNull
  public final TextView additionText;

  @NonNull
  public final LocalizedTextView titleText;

  private ViewSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchButton, @NonNull ImageView arrowImage, @NonNull ImageView iconImage,
      @NonNull TextView additionText, @NonNull LocalizedTextView titleText) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.additionText = additionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout parameters without attaching; addView does the attaching
    // when asked.
    View root = inflater.inflate(R.layout.view_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryItemBinding bind(@NonNull View rootView) {
    // Holds the id currently sought. On a break it identifies the missing view, for example ivIcon
    // when the switch and arrow were found but the icon was not.
    int id;
    missingId: {
      // Ids map to fields by prefix: btnSwitch to switchButton, ivArrow and ivIcon to arrowImage
      // and iconImage, and tvAddition and tvTitle to additionText and titleText.
      id = R.id.btnSwitch;
      Switch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tvAddition;
      TextView additionText = ViewBindings.findChildViewById(rootView, id);
      if (additionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LocalizedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewSummaryItemBinding((ConstraintLayout) rootView, switchButton, arrowImage,
          iconImage, additionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
