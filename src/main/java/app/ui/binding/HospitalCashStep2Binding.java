/*
 * Binds the fragment_hospital_cash_step_2 layout: a LinearLayout root that holds a child
 * LinearLayout container, a HlScrollView and a next button. inflate builds the tree and hands it
 * to bind. bind looks up the three children in order and builds the binding only when all three
 * are present, otherwise it throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;

public final class HospitalCashStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child found by R.id.container below the root, not rootView itself.
   * OccurrenceFlowBinding binds the same id name as a FrameLayout, so the view type found here
   * depends on this layout alone.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HlScrollView scrollView;

  @NonNull
  public final LocalizedButton nextButton;

  private HospitalCashStep2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull HlScrollView scrollView,
      @NonNull LocalizedButton nextButton) {
    this.rootView = rootView;
    this.container = container;
    this.scrollView = scrollView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalCashStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hospital_cash_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalCashStep2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This layout's scroll view uses the id hl_scroll_view, while AddBurglaryItemBinding finds
      // its HlScrollView under R.id.hlScrollView. Each id must match its own layout.
      id = R.id.hl_scroll_view;
      HlScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The container field is a different LinearLayout from the
      // root.
      return new HospitalCashStep2Binding((LinearLayout) rootView, container, scrollView,
          nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
