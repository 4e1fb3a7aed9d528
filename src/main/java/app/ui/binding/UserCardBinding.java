/*
 * Binds a layout rooted at a ConstraintLayout with eleven descendants: two Buttons, two
 * LocalizedButtons, two nested ConstraintLayouts, two ImageViews and three TextViews. inflate
 * builds the tree from the layout resource, optionally adds it to parent, and hands it to bind.
 * bind resolves the ids in a fixed order from btnEdit to tvPhone and constructs the binding only
 * when every one is found. clGuest and clUser must therefore both exist in the same tree, since
 * bind rejects a tree lacking either.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final LocalizedButton btnLogin;

  /**
   * Looked up under R.id.btnQRCode, so the field's spelling differs from the id's; searching the
   * layout for btnQrCode will not find it.
   */
  @NonNull
  public final Button btnQrCode;

  @NonNull
  public final LocalizedButton btnRegister;

  @NonNull
  public final ConstraintLayout clGuest;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private UserCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEdit,
      @NonNull LocalizedButton btnLogin, @NonNull Button btnQrCode,
      @NonNull LocalizedButton btnRegister, @NonNull ConstraintLayout clGuest,
      @NonNull ConstraintLayout clUser, @NonNull ImageView ivEmail, @NonNull ImageView ivPhone,
      @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnLogin = btnLogin;
    this.btnQrCode = btnQrCode;
    this.btnRegister = btnRegister;
    this.clGuest = clGuest;
    this.clUser = clUser;
    this.ivEmail = ivEmail;
    this.ivPhone = ivPhone;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater derive layout params from it; attaching
    // is done by the explicit addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_user_card, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a child is missing, the root is left added to parent when the
      // exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      LocalizedButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnQRCode;
      Button btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      LocalizedButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.clGuest;
      ConstraintLayout clGuest = ViewBindings.findChildViewById(rootView, id);
      if (clGuest == null) {
        break missingId;
      }

      id = R.id.clUser;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Several arguments share types (two Buttons, two LocalizedButtons, two ConstraintLayouts,
      // two ImageViews, three TextViews), so this call's order alone matches each field to its id.
      // A reorder compiles and binds the wrong views.
      return new UserCardBinding((ConstraintLayout) rootView, btnEdit, btnLogin, btnQrCode,
          btnRegister, clGuest, clUser, ivEmail, ivPhone, tvEmail, tvName, tvPhone);
    }
    // Reached only through a break, when id holds the first unresolved id; for example, it is
    // tvName if every lookup through tvEmail succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
