/*
 * Binds a LinearLayout root holding a LocalizedButton and three HlSingleLineView rows by id into
 * final fields. There are two inflate entry points. The one-argument form delegates with no parent
 * and no attach; the three-argument form inflates the layout, optionally adds it to a parent and
 * passes the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OverseasStudentClaimableDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton actionButton;

  @NonNull
  public final HlSingleLineView commencementDateView;

  @NonNull
  public final HlSingleLineView policyNameView;

  @NonNull
  public final HlSingleLineView policyNoView;

  private OverseasStudentClaimableDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton actionButton, @NonNull HlSingleLineView commencementDateView,
      @NonNull HlSingleLineView policyNameView, @NonNull HlSingleLineView policyNoView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.commencementDateView = commencementDateView;
    this.policyNameView = policyNameView;
    this.policyNoView = policyNoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverseasStudentClaimableDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      // Lookups run actionButton, commencementDateView, policyNameView, policyNoView. If the
      // button and the last row are both absent, the break after the first lookup fires and only
      // actionButton is named.
      id = R.id.actionButton;
      LocalizedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.commencementDateView;
      HlSingleLineView commencementDateView = ViewBindings.findChildViewById(rootView, id);
      if (commencementDateView == null) {
        break missingId;
      }

      id = R.id.policyNameView;
      HlSingleLineView policyNameView = ViewBindings.findChildViewById(rootView, id);
      if (policyNameView == null) {
        break missingId;
      }

      id = R.id.policyNoView;
      HlSingleLineView policyNoView = ViewBindings.findChildViewById(rootView, id);
      if (policyNoView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all four children were found.
      return new OverseasStudentClaimableDetailBinding((LinearLayout) rootView, actionButton,
          commencementDateView, policyNameView, policyNoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OverseasStudentClaimableDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflation has no parent to derive layout params from. The false flag
    // keeps the three-argument form from calling addView on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverseasStudentClaimableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params here. Attaching happens in the next lines, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.view_overseas_student_claimable_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
