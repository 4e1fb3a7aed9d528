/*
 * Binds a list item in a ConstraintLayout root that shows a name, an email and a mobile number,
 * each as text, with icons for email and mobile and with delete and reminder buttons. inflate
 * creates the item using parent only for layout params and attaches it only when attachToParent is
 * true. bind requires all seven children and throws, naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class TravelFriendListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView mobileIcon;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button reminderButton;

  /**
   * The constructor takes its arguments in lookup order (buttons, icons, texts), which differs
   * from the field declaration order. Same-typed arguments such as emailText, mobileText and
   * nameText can be swapped without a compile error, so their positions must match bind's call.
   */
  private TravelFriendListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteButton, @NonNull Button reminderButton, @NonNull ImageView emailIcon,
      @NonNull ImageView mobileIcon, @NonNull TextView emailText, @NonNull TextView mobileText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.reminderButton = reminderButton;
    this.emailIcon = emailIcon;
    this.mobileIcon = mobileIcon;
    this.emailText = emailText;
    this.mobileText = mobileText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_travel_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelFriendListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids use short prefixes that differ from the field names: btnDelete and btnReminder fill
      // deleteButton and reminderButton, ivEmail and ivMobile fill the icons, and tvEmail,
      // tvMobile and tvName fill the texts.
      id = R.id.btnDelete;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btnReminder;
      Button reminderButton = ViewBindings.findChildViewById(rootView, id);
      if (reminderButton == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.ivMobile;
      ImageView mobileIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobileIcon == null) {
        break missingId;
      }

      // For example, if both buttons and both icons are found but tvEmail is not, id is
      // R.id.tvEmail when the block is left. tvMobile and tvName are then never looked up.
      id = R.id.tvEmail;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast only runs after all seven children are
      // found.
      return new TravelFriendListItemBinding((ConstraintLayout) rootView, deleteButton,
          reminderButton, emailIcon, mobileIcon, emailText, mobileText, nameText);
    }
    // The message gives the resource name of the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
