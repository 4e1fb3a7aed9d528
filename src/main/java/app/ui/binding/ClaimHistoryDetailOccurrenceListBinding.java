/*
 * Binds a frame-layout screen made of a Lottie loading animation, a RecyclerView and a toolbar.
 * Inflate builds the tree and delegates to bind, which checks each view in turn and throws on the
 * first one the layout lacks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hlinsurance.R;

public final class ClaimHistoryDetailOccurrenceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ClaimHistoryDetailOccurrenceListBinding(@NonNull FrameLayout rootView,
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

  /**
   * The view is added to parent only when attachToParent is true. Otherwise the caller places
   * getRoot itself.
   */
  @NonNull
  public static ClaimHistoryDetailOccurrenceListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_claim_history_detail_occurrence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimHistoryDetailOccurrenceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are camelCase, unlike most others here, and must match the layout spelling
      // exactly or the lookup returns null.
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

      // Reached only when all three lookups succeeded. The root must be a FrameLayout or the cast
      // throws.
      return new ClaimHistoryDetailOccurrenceListBinding((FrameLayout) rootView, loadingView,
          recyclerView, toolbar);
    }
    // Reports the first missing view by resource name through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
