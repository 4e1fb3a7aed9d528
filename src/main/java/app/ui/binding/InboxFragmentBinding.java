/*
 * Wraps the inbox layout, whose root is a SwipeRefreshLayout, together with three required
 * children: an empty-state LinearLayout, a RecyclerView list and a NoNetworkView. inflate builds
 * the view tree detached, adds it to the parent only when asked, and then hands it to bind. bind
 * resolves each child by id and either returns a filled binding or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.error.NoNetworkView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InboxFragmentBinding implements ViewBinding {
  private final SwipeRefreshLayout root;

  public final LinearLayout emptyView;

  public final RecyclerView inboxList;

  public final NoNetworkView noNetworkView;

  private InboxFragmentBinding(SwipeRefreshLayout root, LinearLayout emptyView,
      RecyclerView inboxList, NoNetworkView noNetworkView) {
    this.root = root;
    this.emptyView = emptyView;
    this.inboxList = inboxList;
    this.noNetworkView = noNetworkView;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  public static InboxFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself, so bind gets that root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InboxFragmentBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first child that
    // was not found, and the message below reports it.
    missingId: {
      id = R.id.inbox_empty;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.inbox_list;
      RecyclerView inboxList = ViewBindings.findChildViewById(rootView, id);
      if (inboxList == null) {
        break missingId;
      }

      id = R.id.inbox_no_network;
      NoNetworkView noNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a SwipeRefreshLayout; it runs
      // only once all three children are found.
      return new InboxFragmentBinding((SwipeRefreshLayout) rootView, emptyView, inboxList,
          noNetworkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
