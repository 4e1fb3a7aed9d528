/*
 * Binds the home header layout, a FrameLayout containing a profile area, an unread-count label, a
 * message label, a guest area and a name label. bind resolves the five children by id and builds
 * the binding only if every one is found. Otherwise it throws with the first missing id. inflate
 * creates the header and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class HomeHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * profile and guest must both be present in the layout; bind does not choose between them.
   */
  @NonNull
  public final ConstraintLayout profile;

  @NonNull
  public final TextView unreadCount;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout guest;

  @NonNull
  public final TextView name;

  private HomeHeaderBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout profile,
      @NonNull TextView unreadCount, @NonNull TextView message, @NonNull RelativeLayout guest,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.profile = profile;
    this.unreadCount = unreadCount;
    this.message = message;
    this.guest = guest;
    this.name = name;
  }

  @NonNull
  public static HomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // Lookups run in declaration order. If both clHomeProfile and tvName are absent, only
      // clHomeProfile is reported, because the block exits at the first null.
      id = R.id.clHomeProfile;
      ConstraintLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.home_header_unread_count;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      id = R.id.home_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rlGuest;
      RelativeLayout guest = ViewBindings.findChildViewById(rootView, id);
      if (guest == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new HomeHeaderBinding((FrameLayout) rootView, profile, unreadCount, message, guest,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the header root. The optional addView happens
    // before bind, so the binding may wrap a view that is already inside parent.
    View root = inflater.inflate(R.layout.view_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
