/*
 * Binds a plan-title row holding an info button and two localized text views. inflate builds the
 * layout, optionally attaches it to the parent, and passes the root to bind. bind finds each child
 * by id in a fixed order, building the binding when all are found and throwing with the first
 * missing id otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderStep7PlanTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton infoButton;

  public final LocalizedTextView planTitleView;

  public final LocalizedTextView planView;

  private OrderStep7PlanTitleBinding(LinearLayout rootView,
      ImageButton infoButton, LocalizedTextView planTitleView,
      LocalizedTextView planView) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.planTitleView = planTitleView;
    this.planView = planView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, because the attachment is done through
   * parent.addView after inflation.
   */
  public static OrderStep7PlanTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_step7_plan_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderStep7PlanTitleBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The ids use underscored names (info_button, plan_title, plan_view) that map to camel-case
    // fields. Each break carries control past the return to the throw, with id holding the id that
    // failed.
    missingId: {
      id = R.id.info_button;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.plan_title;
      LocalizedTextView planTitleView = ViewBindings.findChildViewById(rootView, id);
      if (planTitleView == null) {
        break missingId;
      }

      id = R.id.plan_view;
      LocalizedTextView planView = ViewBindings.findChildViewById(rootView, id);
      if (planView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a wrong root type surfaces as
      // ClassCastException and not as a missing-view error.
      return new OrderStep7PlanTitleBinding((LinearLayout) rootView, infoButton, planTitleView,
          planView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
