/*
 * Binds the claim-history detail finish screen, exposing its next button, toolbar and submission
 * result view from a ConstraintLayout root. inflate inflates the layout and passes it to bind.
 * bind looks up the three views by id and throws a NullPointerException naming the first absent
 * id, so a returned binding holds no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.SubmissionResultView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentClaimHistoryDetailFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedButton nextButton;

  @NonNull
  public final SubmissionResultView resultView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters come in the order nextButton, toolbar, resultView, which differs from the field
   * declaration order. bind passes its arguments in this same order, so the two must change
   * together.
   */
  private FragmentClaimHistoryDetailFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedButton nextButton, @NonNull Toolbar toolbar,
      @NonNull SubmissionResultView resultView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.resultView = resultView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimHistoryDetailFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching it. A true attachToParent then requires a non-null
    // parent for the addView below.
    View view = inflater.inflate(R.layout.fragment_claim_history_detail_finish, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentClaimHistoryDetailFinishBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it on the missing view's id. Lookups run
    // nextButton, toolbar, then vResult, and only the first missing one is reported.
    missingId: {
      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vResult;
      SubmissionResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentClaimHistoryDetailFinishBinding((ConstraintLayout) rootView, nextButton,
          toolbar, resultView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
