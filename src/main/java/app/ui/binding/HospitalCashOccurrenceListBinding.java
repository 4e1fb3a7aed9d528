/*
 * Binds the occurrence list screen: a FrameLayout root holding a Lottie loading animation, a
 * RecyclerView and a toolbar. inflate creates the tree without attaching it through the inflater
 * and then calls bind. bind looks up the three children in a fixed order. It returns a binding
 * only when every child exists and otherwise throws a NullPointerException that names the first
 * missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.hlinsurance.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HospitalCashOccurrenceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bound from id loading_view. Like every field here it is required, so a layout without that id
   * cannot be bound at all.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private HospitalCashOccurrenceListBinding(@NonNull FrameLayout rootView,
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
  public static HospitalCashOccurrenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root comes back for bind. A true attachToParent
    // then adds it to parent by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_hospital_cash_occurrence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalCashOccurrenceListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The ids are snake_case (loading_view, recycler_view) while the fields are camelCase.
      // Search the layout for the id, not the field name.
      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // If both the recycler and the toolbar are missing, this check breaks first, so only
      // recycler_view is reported.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A layout whose top element is another type fails with a
      // ClassCastException.
      return new HospitalCashOccurrenceListBinding((FrameLayout) rootView, loadingView, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
