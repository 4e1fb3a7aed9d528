/*
 * Inflates this step's layout and binds its LinearLayout root, an inner LinearLayout named
 * container and a next button. inflate creates the tree unattached and hands it to bind. bind
 * checks both children in order and throws on the first one that is absent, so a successful
 * binding always has both fields set.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CurtailmentStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LocalizedButton nextButton;

  private CurtailmentStep2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LocalizedButton nextButton) {
    this.rootView = rootView;
    this.container = container;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurtailmentStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and attaching by hand keeps the returned root as the layout's own root,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_curtailment_step_2, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws, even though
    // parent is marked Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurtailmentStep2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // container is checked before nextButton. If both are missing, the break happens at
      // container, and only that name appears in the message.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new CurtailmentStep2Binding((LinearLayout) rootView, container, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
