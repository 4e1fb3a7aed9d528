/*
 * Holds the loading animation, list and toolbar of the domestic helper occurrence list layout,
 * whose root is a FrameLayout. Callers build the binding through inflate or bind. bind checks each
 * of the three IDs in turn and constructs the binding only when all of them resolve, so every
 * public field is non-null afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hlinsurance.R;

/**
 * The binding class of {@code fragment_domestic_helper_occurrence_list.xml}.
 */
public final class DomesticHelperOccurrenceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: only bind calls it, and only after its null checks pass.
   */
  private DomesticHelperOccurrenceListBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DomesticHelperOccurrenceListBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw with id naming that view. For example, a layout
    // without the list stops at R.id.recyclerView, reports it, and never looks up the toolbar.
    missingId: {
      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DomesticHelperOccurrenceListBinding((FrameLayout) rootView, loadingView,
          recyclerView, toolbar);
    }
    // Converts the int ID to its resource name, so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DomesticHelperOccurrenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent, if any, only shapes the layout params; the
    // addView below attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_domestic_helper_occurrence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
