/*
 * Binds the inflated claimable-detail layout, turning a LinearLayout root, four single-line views
 * and an action button into final fields on one object. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and then calls bind. bind can also be called on a
 * tree that was inflated elsewhere. A missing child stops binding with a NullPointerException that
 * names its resource ID.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

/**
 * A view binding class for the layout file 'view_home_assistant_claimable_detail.xml'.
 *
 * <p>To get an instance of this class, call one of the {@code inflate} methods.</p>
 */
public final class HomeAssistantClaimableDetailBinding implements ViewBinding {
  @NonNull
  public final LocalizedButton actionButton;

  @NonNull
  public final HlSingleLineView periodOfInsuranceView;

  @NonNull
  public final HlSingleLineView policyNameView;

  @NonNull
  public final HlSingleLineView policyNoView;

  @NonNull
  public final HlSingleLineView workingHourTypeView;

  /**
   * Parameter order must match the argument order in bind. Four parameters share the type
   * HlSingleLineView, so swapping two of them would still compile but would bind views to the
   * wrong fields.
   */
  private HomeAssistantClaimableDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton actionButton,
      @NonNull HlSingleLineView periodOfInsuranceView,
      @NonNull HlSingleLineView policyNameView,
      @NonNull HlSingleLineView policyNoView,
      @NonNull HlSingleLineView workingHourTypeView) {
    this.rootLayout = rootView;
    this.actionButton = actionButton;
    this.periodOfInsuranceView = periodOfInsuranceView;
    this.policyNameView = policyNameView;
    this.policyNoView = policyNoView;
    this.workingHourTypeView = workingHourTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  private final LinearLayout rootLayout;

  @NonNull
  public static HomeAssistantClaimableDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAssistantClaimableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while keeping attachToRoot false lets parent supply the root's layout
    // parameters without attaching it yet.
    View root = inflater.inflate(R.layout.view_home_assistant_claimable_detail, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAssistantClaimableDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in field order. When several children are absent, the message names the first
      // one in this sequence, starting with actionButton's ID.
      id = R.id.actionButton;
      LocalizedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.periodOfInsuranceView;
      HlSingleLineView periodOfInsuranceView = ViewBindings.findChildViewById(rootView, id);
      if (periodOfInsuranceView == null) {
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

      id = R.id.workingHourTypeView;
      HlSingleLineView workingHourTypeView = ViewBindings.findChildViewById(rootView, id);
      if (workingHourTypeView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException at
      // this cast.
      return new HomeAssistantClaimableDetailBinding((LinearLayout) rootView, actionButton,
          periodOfInsuranceView, policyNameView, policyNoView, workingHourTypeView);
    }
    // id holds the ID of the lookup that broke out of the block, so the message names exactly the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
