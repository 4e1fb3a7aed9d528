/*
 * Wraps the view_inbox_item layout, whose ConstraintLayout root holds two TextViews for date and
 * title, an ImageView and a plain View named inboxItemUnreadDot. inflate builds the tree and
 * passes it to bind. bind finds the four children by ID in turn. It either returns an instance
 * with all of them set or throws a NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.hlinsurance.R;

/**
 * The binding for the view_inbox_item layout.
 */
public final class InboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inboxItemDate;

  @NonNull
  public final ImageView inboxItemIcon;

  @NonNull
  public final TextView inboxItemTitle;

  /**
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View inboxItemUnreadDot;

  private InboxItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView inboxItemDate,
      @NonNull ImageView inboxItemIcon, @NonNull TextView inboxItemTitle,
      @NonNull View inboxItemUnreadDot) {
    this.rootView = rootView;
    this.inboxItemDate = inboxItemDate;
    this.inboxItemIcon = inboxItemIcon;
    this.inboxItemTitle = inboxItemTitle;
    this.inboxItemUnreadDot = inboxItemUnreadDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only informs layout parameters. When attachToParent is
    // true it must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.view_inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before every lookup so that, after a break, it names the failed view. For
    // example, a layout lacking inbox_item_icon breaks at the second check, and the message
    // reports inbox_item_icon.
    missingId: {
      id = R.id.inbox_item_date;
      TextView inboxItemDate = ViewBindings.findChildViewById(rootView, id);
      if (inboxItemDate == null) {
        break missingId;
      }

      id = R.id.inbox_item_icon;
      ImageView inboxItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxItemIcon == null) {
        break missingId;
      }

      id = R.id.inbox_item_title;
      TextView inboxItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxItemTitle == null) {
        break missingId;
      }

      id = R.id.inbox_item_unread_dot;
      View inboxItemUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (inboxItemUnreadDot == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; otherwise ClassCastException is thrown
      // here.
      return new InboxItemBinding((ConstraintLayout) rootView, inboxItemDate, inboxItemIcon,
          inboxItemTitle, inboxItemUnreadDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
