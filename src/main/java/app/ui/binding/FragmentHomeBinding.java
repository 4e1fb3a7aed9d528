/*
 * Gives typed references to a home screen built on a FrameLayout root. It holds a background view,
 * a content frame, a RecyclerView list, a LottieAnimationView loading animation and a no-network
 * view. inflate builds the tree from the layout resource and passes the root to bind. bind
 * resolves the five children in order and throws with the resource name of the first one missing.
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
import com.pelmero.hlinsurance.presentation.ui.error.NoNetworkView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * bind casts the layout root to FrameLayout, so the layout root must be a FrameLayout.
   */
  @NonNull private final FrameLayout rootView;

  /**
   * Typed as plain View, so any View subclass in the layout satisfies the lookup.
   */
  @NonNull public final View homeBackground;

  @NonNull public final FrameLayout homeContent;

  @NonNull public final RecyclerView homeList;

  @NonNull public final LottieAnimationView homeLoading;

  /**
   * NoNetworkView is a custom view; this class only keeps a reference to it.
   */
  @NonNull public final NoNetworkView homeNoNetwork;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull View homeBackground,
      @NonNull FrameLayout homeContent, @NonNull RecyclerView homeList,
      @NonNull LottieAnimationView homeLoading, @NonNull NoNetworkView homeNoNetwork) {
    this.rootView = rootView;
    this.homeBackground = homeBackground;
    this.homeContent = homeContent;
    this.homeList = homeList;
    this.homeLoading = homeLoading;
    this.homeNoNetwork = homeNoNetwork;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the inflated root rather than parent; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before each search, so when a search returns null and control breaks out of
    // this block, id names the missing child. Example: a layout without home_loading passes the
    // first three lookups and reports home_loading.
    missingId: {
      id = R.id.home_background;
      View homeBackground = ViewBindings.findChildViewById(rootView, R.id.home_background);
      if (homeBackground == null) {
        break missingId;
      }

      id = R.id.home_content;
      FrameLayout homeContent = ViewBindings.findChildViewById(rootView, R.id.home_content);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.home_list;
      RecyclerView homeList = ViewBindings.findChildViewById(rootView, R.id.home_list);
      if (homeList == null) {
        break missingId;
      }

      id = R.id.home_loading;
      LottieAnimationView homeLoading = ViewBindings.findChildViewById(rootView, R.id.home_loading);
      if (homeLoading == null) {
        break missingId;
      }

      id = R.id.home_no_network;
      NoNetworkView homeNoNetwork = ViewBindings.findChildViewById(rootView, R.id.home_no_network);
      if (homeNoNetwork == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new FragmentHomeBinding((FrameLayout) rootView, homeBackground, homeContent, homeList,
          homeLoading, homeNoNetwork);
    }
    // Turns the int id into its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
