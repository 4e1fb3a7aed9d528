/*
 * Binds the working holiday occurrence list layout: a LottieAnimationView, a RecyclerView and an
 * appcompat Toolbar under a FrameLayout root. inflate creates the layout and passes its root to
 * bind. bind checks loadingView, recyclerView and toolbar in that order and throws on the first
 * missing id, so an instance always holds all three views.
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

/** View Binding object for {@code R.layout.fragment_working_holiday_occurrence_list}. */
public final class WorkingHolidayOccurrenceListBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final LottieAnimationView loadingView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final Toolbar toolbar;

  private WorkingHolidayOccurrenceListBinding(
      @NonNull FrameLayout rootView,
      @NonNull LottieAnimationView loadingView,
      @NonNull RecyclerView recyclerView,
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
  public static WorkingHolidayOccurrenceListBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById returns null for an absent id. A view found with the id but of a different
    // class throws ClassCastException at the assignment, not the exception below.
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

      // The root is cast to FrameLayout, so the layout's top view must be one.
      return new WorkingHolidayOccurrenceListBinding((FrameLayout) rootView, loadingView,
          recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WorkingHolidayOccurrenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. parent receives the view through
    // addView only when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.fragment_working_holiday_occurrence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
