/*
 * Holds the views of the view_confirm layout: a ConstraintLayout root with a Barrier, a Guideline,
 * two LinearLayouts, an HlSwitch and two LocalizedTextViews. inflate builds the tree and passes it
 * to bind, which resolves seven ids in a fixed order and either returns the holder or throws with
 * the first missing id. Several fields are named differently from their ids, as noted at each
 * lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.choice.HlSwitch;

public final class ViewConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LocalizedTextView errorTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HlSwitch toggleSwitch;

  @NonNull
  public final LocalizedTextView leftTextView;

  @NonNull
  public final LinearLayout linearLayout;

  private ViewConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull LinearLayout container, @NonNull LocalizedTextView errorTextView,
      @NonNull Guideline guideline, @NonNull HlSwitch toggleSwitch,
      @NonNull LocalizedTextView leftTextView, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.container = container;
    this.errorTextView = errorTextView;
    this.guideline = guideline;
    this.toggleSwitch = toggleSwitch;
    this.leftTextView = leftTextView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent true leads to the addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // The id is barrier1 but the field is barrier, so search the layout for barrier1 when
      // renaming.
      id = R.id.barrier1;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.container;
      // The shared container id is searched only beneath this root, so other layouts using it for
      // other views do not clash here.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      LocalizedTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      // Barrier and Guideline are helper views of ConstraintLayout, yet they are still looked up
      // and must be present, or bind throws.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The id hlSwitch is exposed as toggleSwitch, and the cast to HlSwitch on assignment rejects
      // any other view class.
      id = R.id.hlSwitch;
      HlSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.leftTextView;
      LocalizedTextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      // The lowercase id linearlayout becomes the field linearLayout; it is a separate
      // LinearLayout from container.
      id = R.id.linearlayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ViewConfirmBinding((ConstraintLayout) rootView, barrier, container, errorTextView,
          guideline, toggleSwitch, leftTextView, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
