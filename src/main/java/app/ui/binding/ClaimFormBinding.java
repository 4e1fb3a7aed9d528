/*
 * Gives typed access to the claim form screen: a LinearLayout container, two LocalizedTextViews
 * used for a selection title and box, and a Lottie animation for loading, all under a
 * ConstraintLayout root. inflate builds the tree from fragment_claim_form and passes its root to
 * bind, which checks the four ids in order and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class ClaimFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain LinearLayout that other code can fill with child views. Nothing in this class adds
   * views to it.
   */
  @NonNull
  public final LinearLayout claimFormContainer;

  @NonNull
  public final LocalizedTextView claimFormSelectBox;

  @NonNull
  public final LocalizedTextView claimFormSelectTitle;

  /**
   * Bound from R.id.loadingView, the same id name the occurrence list bindings in this package
   * use.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  private ClaimFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout claimFormContainer, @NonNull LocalizedTextView claimFormSelectBox,
      @NonNull LocalizedTextView claimFormSelectTitle, @NonNull LottieAnimationView loadingView) {
    this.rootView = rootView;
    this.claimFormContainer = claimFormContainer;
    this.claimFormSelectBox = claimFormSelectBox;
    this.claimFormSelectTitle = claimFormSelectTitle;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent is allowed only when attachParent is false, since parent.addView would otherwise
   * be called on null.
   */
  @NonNull
  public static ClaimFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachParent) {
    View root = inflater.inflate(R.layout.fragment_claim_form, parent, false);
    if (attachParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The order is container, select box, select title, then loading view. If both the box and the
    // title are missing, only the box's id is reported.
    missingId: {
      id = R.id.claim_form_container;
      LinearLayout claimFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (claimFormContainer == null) {
        break missingId;
      }

      id = R.id.claim_form_select_box;
      LocalizedTextView claimFormSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (claimFormSelectBox == null) {
        break missingId;
      }

      id = R.id.claim_form_select_title;
      LocalizedTextView claimFormSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (claimFormSelectTitle == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, because getRoot returns that type.
      return new ClaimFormBinding((ConstraintLayout) rootView, claimFormContainer,
          claimFormSelectBox, claimFormSelectTitle, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
