/*
 * Binds a layout rooted at a LinearLayout that contains four LinearLayout containers and one
 * HlSingleLineView. The one-argument inflate passes a null parent and no attachment. The
 * three-argument inflate optionally adds the root to parent before bind runs. bind resolves
 * container1 to container4 and then personTitleView, and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OccurrenceClaimDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final LinearLayout container3;

  @NonNull
  public final LinearLayout container4;

  @NonNull
  public final HlSingleLineView personTitleView;

  private OccurrenceClaimDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container1, @NonNull LinearLayout container2,
      @NonNull LinearLayout container3, @NonNull LinearLayout container4,
      @NonNull HlSingleLineView personTitleView) {
    this.rootView = rootView;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.personTitleView = personTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OccurrenceClaimDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's own
    // layout attributes are dropped; whoever later adds the view must supply its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OccurrenceClaimDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_occurrecnt_claim_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent throws here. The root is added
      // before bind checks the children, so if bind then throws, the incomplete tree stays in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OccurrenceClaimDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      LinearLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.container4;
      LinearLayout container4 = ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.personTitleView;
      HlSingleLineView personTitleView = ViewBindings.findChildViewById(rootView, id);
      if (personTitleView == null) {
        break missingId;
      }

      // The four containers are passed in the order they were resolved, matching the constructor's
      // parameters. Swapping any of these same-typed LinearLayout arguments would still compile
      // but bind the wrong views.
      return new OccurrenceClaimDetailBinding((LinearLayout) rootView, container1, container2,
          container3, container4, personTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
