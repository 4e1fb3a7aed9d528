/*
 * Binds the second step of the helper infidelity flow: a next button and two claim-detail item
 * views for household content and an unauthorized phone, all under a LinearLayout root. inflate
 * inflates the layout, optionally attaches it to parent, and hands it to bind. bind finds each
 * view by id in a fixed order and, at the first one that is absent, throws a NullPointerException
 * carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHelperInfidelityStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final ClaimDetailItemView householdContentView;

  @NonNull
  public final ClaimDetailItemView unauthorizedPhoneView;

  private FragmentHelperInfidelityStep2Binding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton nextButton, @NonNull ClaimDetailItemView householdContentView,
      @NonNull ClaimDetailItemView unauthorizedPhoneView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.householdContentView = householdContentView;
    this.unauthorizedPhoneView = unauthorizedPhoneView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelperInfidelityStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView afterwards means parent only supplies layout
    // parameters during inflation. Calling with attachToParent true and a null parent fails at
    // addView.
    View view = inflater.inflate(R.layout.fragment_helper_infidelity_step2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentHelperInfidelityStep2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go nextButton, vHouseholdContent, vUnauthorizedPhone. A null result breaks out with
    // id still holding the failed id and skips construction.
    missingId: {
      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.vHouseholdContent;
      ClaimDetailItemView householdContentView = ViewBindings.findChildViewById(rootView, id);
      if (householdContentView == null) {
        break missingId;
      }

      id = R.id.vUnauthorizedPhone;
      ClaimDetailItemView unauthorizedPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (unauthorizedPhoneView == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires the root to be a
      // LinearLayout.
      return new FragmentHelperInfidelityStep2Binding((LinearLayout) rootView, nextButton,
          householdContentView, unauthorizedPhoneView);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
