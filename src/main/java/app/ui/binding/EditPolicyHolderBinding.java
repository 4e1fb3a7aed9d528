/*
 * Inflates the fragment_edit_policy_holder layout and exposes four of its views as final typed
 * fields on a LinearLayout root: a confirm view, a done button, a single-line name view and a
 * toolbar. Every instance is built through bind, either directly or via inflate, because the
 * constructor is private. bind checks each view in turn and returns only when all four exist. The
 * first missing view ends the search and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlConfirmView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

public final class EditPolicyHolderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final HlConfirmView addressSameAsPolicyView;

  @NonNull public final LocalizedButton doneButton;

  @NonNull public final HlSingleLineView nameView;

  @NonNull public final Toolbar toolbar;

  private EditPolicyHolderBinding(@NonNull LinearLayout rootView,
      @NonNull HlConfirmView addressSameAsPolicyView, @NonNull LocalizedButton doneButton,
      @NonNull HlSingleLineView nameView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressSameAsPolicyView = addressSameAsPolicyView;
    this.doneButton = doneButton;
    this.nameView = nameView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPolicyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root for bind. parent only
    // supplies layout params unless attachToParent asks for the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_edit_policy_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPolicyHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addressSameAsPolicyView;
      HlConfirmView addressSameAsPolicyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressSameAsPolicyView == null) {
        break missingId;
      }

      id = R.id.btnDone;
      LocalizedButton doneButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.nameView;
      HlSingleLineView nameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching this return means all four lookups succeeded; the cast also requires the root to
      // be a LinearLayout.
      return new EditPolicyHolderBinding((LinearLayout) rootView, addressSameAsPolicyView,
          doneButton, nameView, toolbar);
    }
    // Example: if nameView is absent, the block breaks with id set to the nameView id, so the
    // exception names that id even though addressSameAsPolicyView and btnDone were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
