/*
 * Binds the vehicle step 3 layout: a LinearLayout root and its one required next button, produced
 * by inflate or by bind on an existing tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VehicleStep3Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final LocalizedButton nextButton;

  private VehicleStep3Binding(LinearLayout rootView, LocalizedButton nextButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VehicleStep3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root; addView attaches it only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_vehicle_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VehicleStep3Binding bind(View rootView) {
    int id;
    missingId: {
      // Uses the id nextButton, so a layout whose button has another id fails bind with this name
      // in the message.
      id = com.hlinsurance.R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new VehicleStep3Binding((LinearLayout) rootView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
