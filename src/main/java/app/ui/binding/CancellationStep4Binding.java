/*
 * Binds the fragment_cancellation_step_4 layout, a LinearLayout root holding one required next
 * button. Both inflate and a direct call to bind end in bind, which stops with an exception if the
 * button is absent.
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

public final class CancellationStep4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton nextButton;

  private CancellationStep4Binding(@NonNull LinearLayout rootView,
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
  public static CancellationStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params for
    // that parent without adding the view. Attaching, when asked, happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_cancellation_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationStep4Binding bind(@NonNull View rootView) {
    LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, R.id.nextButton);
    if (nextButton == null) {
      // getResourceName gives the id in package:type/entry form, so the exception names the
      // missing view and does not just give a number.
      String missingId = rootView.getResources().getResourceName(R.id.nextButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CancellationStep4Binding((LinearLayout) rootView, nextButton);
  }
}
