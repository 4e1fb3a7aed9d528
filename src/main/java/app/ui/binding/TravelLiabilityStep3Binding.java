/*
 * Binds a LinearLayout root whose only required child is a next button. inflate builds the root,
 * adds it to parent only when attachToParent is true, and passes it to bind. bind finds the button
 * by id or throws, naming that id.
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

public final class TravelLiabilityStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LocalizedButton, so a view with this id of another type fails at the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final LocalizedButton nextButton;

  private TravelLiabilityStep3Binding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton nextButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelLiabilityStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_travel_liability_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelLiabilityStep3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With one lookup, a failure always reports R.id.nextButton. The root cast below runs only
    // after the button is found.
    missingId: {
      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new TravelLiabilityStep3Binding((LinearLayout) rootView, nextButton);
    }
    // getResourceName turns the id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
