/*
 * Binds view_offline_member_info, a card root holding a guideline, an icon, and text views for the
 * member's name, gender, email and mobile. The one-argument inflate calls the three-argument one,
 * which inflates the layout and passes the root to bind. bind looks up the six children in a fixed
 * order. It either builds the binding with all of them or throws an exception naming the first id
 * it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class OfflineMemberInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final LocalizedTextView tvOfflineMemberEmail;

  @NonNull
  public final LocalizedTextView tvOfflineMemberMobile;

  @NonNull
  public final TextView tvOfflineMemberName;

  private OfflineMemberInfoBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivIcon, @NonNull TextView tvGender,
      @NonNull LocalizedTextView tvOfflineMemberEmail,
      @NonNull LocalizedTextView tvOfflineMemberMobile, @NonNull TextView tvOfflineMemberName) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivIcon = ivIcon;
    this.tvGender = tvGender;
    this.tvOfflineMemberEmail = tvOfflineMemberEmail;
    this.tvOfflineMemberMobile = tvOfflineMemberMobile;
    this.tvOfflineMemberName = tvOfflineMemberName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static OfflineMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs the root's layout params while inflating. Adding to parent happens here
   * and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static OfflineMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_offline_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineMemberInfoBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run guideline, ivIcon, tvGender, tvOfflineMemberEmail, tvOfflineMemberMobile,
    // tvOfflineMemberName. For example, if tvGender and tvOfflineMemberName are both missing, the
    // first break leaves id at tvGender, and only that name is reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvOfflineMemberEmail;
      LocalizedTextView tvOfflineMemberEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMemberEmail == null) {
        break missingId;
      }

      id = R.id.tvOfflineMemberMobile;
      LocalizedTextView tvOfflineMemberMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMemberMobile == null) {
        break missingId;
      }

      id = R.id.tvOfflineMemberName;
      TextView tvOfflineMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMemberName == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new OfflineMemberInfoBinding((CardView) rootView, guideline, ivIcon, tvGender,
          tvOfflineMemberEmail, tvOfflineMemberMobile, tvOfflineMemberName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
