/*
 * Binds the travel friend list layout, a ConstraintLayout root with one RecyclerView. inflate
 * inflates the layout and calls bind, which looks up that single view and throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

/**
 * The binding class of {@code fragment_travel_friend_list.xml}.
 */
public final class TravelFriendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the ID R.id.rvList, which is not named after the field.
   */
  @NonNull
  public final RecyclerView friendList;

  private TravelFriendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView friendList) {
    this.rootView = rootView;
    this.friendList = friendList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelFriendListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, any failure reports rvList.
      id = R.id.rvList;
      RecyclerView friendList = ViewBindings.findChildViewById(rootView, id);
      if (friendList == null) {
        break missingId;
      }

      return new TravelFriendListBinding((ConstraintLayout) rootView, friendList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TravelFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; since attach is false here, parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_travel_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
