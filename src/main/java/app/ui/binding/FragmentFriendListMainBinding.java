/*
 * Binds R.layout.fragment_friend_list_main, a FrameLayout holding a LottieAnimationView, a
 * RecyclerView and a SearchBar. inflate creates the tree unattached, optionally adds it to the
 * parent, and calls bind. bind resolves the three children in order and throws with the resource
 * name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.SearchBar;

public final class FragmentFriendListMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  private FragmentFriendListMainBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SearchBar searchBar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and addView below attaches only on request. A null parent is therefore
    // allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_friend_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendListMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The ids do not match the field names: rvContent maps to recyclerView and vSearchBar to
      // searchBar, while loadingView keeps its id name.
      id = R.id.rvContent;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vSearchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout.
      return new FragmentFriendListMainBinding((FrameLayout) rootView, loadingView, recyclerView,
          searchBar);
    }
    // After a break, id still holds the failing lookup, for example vSearchBar when only the
    // search bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
