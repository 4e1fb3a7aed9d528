/*
 * Wraps the fragment_delay_step_3 layout, exposing its LinearLayout root and a single
 * LocalizedButton. inflate builds the layout and passes the root to bind, which finds the button
 * by the nextButton id or throws a NullPointerException naming that id.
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

/**
 * <p>This class contains references to the views in fragment_delay_step_3.xml.
 */
public final class FragmentDelayStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton nextButton;

  private FragmentDelayStep3Binding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton nextButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is added to parent only after inflation, and only when attachToParent is true.
   * Passing null for parent in that case fails at addView.
   */
  @NonNull
  public static FragmentDelayStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delay_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelayStep3Binding bind(@NonNull View rootView) {
    // With a single lookup, the only id that can reach the error path is R.id.nextButton, set just
    // before the search.
    int id;
    missingId: {
      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast means the layout root must be a LinearLayout; otherwise this throws
      // ClassCastException even though the button was found.
      return new FragmentDelayStep3Binding((LinearLayout) rootView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
