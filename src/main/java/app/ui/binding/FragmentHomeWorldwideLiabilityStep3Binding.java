/*
 * Binds a layout whose only required child is a next button, giving callers that button plus the
 * LinearLayout root. inflate creates the tree and passes it to bind, which throws a
 * NullPointerException naming the id if the button is absent.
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

public final class FragmentHomeWorldwideLiabilityStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton nextButton;

  private FragmentHomeWorldwideLiabilityStep3Binding(@NonNull LinearLayout rootView,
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
   * A true attachToParent requires a non-null parent, since addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentHomeWorldwideLiabilityStep3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned view is the
    // layout's root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_home_worldwide_liability_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorldwideLiabilityStep3Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // With a single lookup, a break can only leave id at R.id.nextButton.
    missingId: {
      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // rootView must really be a LinearLayout; any other root type gives ClassCastException here
      // instead of the missing-view error.
      return new FragmentHomeWorldwideLiabilityStep3Binding((LinearLayout) rootView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
