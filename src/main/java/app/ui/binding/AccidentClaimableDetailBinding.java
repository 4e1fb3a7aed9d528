/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its action button and two
 * single-line rows as fields. Both inflate overloads end in bind. bind resolves every child by id
 * before it calls the private constructor, so an instance never holds a missing view.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

public final class AccidentClaimableDetailBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton actionButton;

  @NonNull
  public final HlSingleLineView policyNameView;

  @NonNull
  public final HlSingleLineView policyNoView;

  private AccidentClaimableDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton actionButton, @NonNull HlSingleLineView policyNameView,
      @NonNull HlSingleLineView policyNoView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.policyNameView = policyNameView;
    this.policyNoView = policyNoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccidentClaimableDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccidentClaimableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, so parent only supplies layout params and
    // attachment happens once, in the explicit addView below.
    View root = inflater.inflate(R.layout.view_accident_claimable_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccidentClaimableDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is set before each lookup, so after a break it still names the child that failed. If
    // actionButton is found but policyNameView is not, the message names policyNameView.
    missingId: {
      id = R.id.actionButton;
      LocalizedButton actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.actionButton);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.policyNameView;
      HlSingleLineView policyNameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.policyNameView);
      if (policyNameView == null) {
        break missingId;
      }

      id = R.id.policyNoView;
      HlSingleLineView policyNoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.policyNoView);
      if (policyNoView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new AccidentClaimableDetailBinding((LinearLayout) rootView, actionButton,
          policyNameView, policyNoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
