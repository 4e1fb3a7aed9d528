/*
 * Creates the binding either by inflating the step's layout and passing its root to bind, or by
 * calling bind on an existing root. bind fails with a NullPointerException naming the nextButton
 * id when that view is absent.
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

/**
 * Binds step 3 of the midavan and replacement flow, whose only required view is the next
 * button.
 */
public final class FragmentMidavanAndReplacementStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton nextButton;

  private FragmentMidavanAndReplacementStep3Binding(@NonNull LinearLayout rootView,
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
  public static FragmentMidavanAndReplacementStep3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout parameters, but attaching is deferred to addView below, which
    // needs a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_midavan_and_replacement_step_3, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentMidavanAndReplacementStep3Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block still routes a null result to the exception below
    // instead of to the constructor.
    missingId: {
      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new FragmentMidavanAndReplacementStep3Binding((LinearLayout) rootView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
