/*
 * Inflates the fragment_claim_flow_step_2 layout and holds typed references to an occurrence
 * container, a title action view and a next button under a LinearLayout root. inflate inflates
 * without attaching, optionally adds the root to parent, and passes it to bind; bind can also be
 * called on its own with a root inflated elsewhere. bind finds each child by id and either returns
 * a fully populated binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleActionView;

public final class ClaimFlowStep2Binding implements androidx.viewbinding.ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout occurrenceContainer;

  @NonNull public final HlTitleActionView titleActionView;

  @NonNull public final LocalizedButton nextButton;

  private ClaimFlowStep2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout occurrenceContainer, @NonNull HlTitleActionView titleActionView,
      @NonNull LocalizedButton nextButton) {
    this.rootView = rootView;
    this.occurrenceContainer = occurrenceContainer;
    this.titleActionView = titleActionView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimFlowStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_claim_flow_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimFlowStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order (container, title view, then button), and that order decides
      // which id appears in the error when more than one view is missing.
      id = R.id.claim_flow_step2_occurrence_container;
      LinearLayout occurrenceContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (occurrenceContainer == null) {
        break missingId;
      }

      id = R.id.claim_flow_step2_title_action_view;
      HlTitleActionView titleActionView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleActionView == null) {
        break missingId;
      }

      id = R.id.next_button;
      LocalizedButton nextButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ClaimFlowStep2Binding((LinearLayout) rootView, occurrenceContainer,
          titleActionView, nextButton);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into
    // package:type/entry form, for example ending in id/next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
