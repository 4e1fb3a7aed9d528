/*
 * Binds a claim-detail view made of a claimant area, a plain LinearLayout container and a title
 * line. Two inflate overloads lead to bind: one takes only an inflater, the other takes a parent
 * and an attach flag. bind checks the three children in order and throws with the name of the
 * first missing id; otherwise it wraps the root and the three views in a new instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;
import com.pelmero.hlinsurance.presentation.ui.widget.layout.HlContentLinesLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OccurrenceWorldWideClaimDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HlContentLinesLayout claimantView;

  public final LinearLayout container1;

  public final HlSingleLineView titleView;

  private OccurrenceWorldWideClaimDetailBinding(LinearLayout rootView,
      HlContentLinesLayout claimantView, LinearLayout container1,
      HlSingleLineView titleView) {
    this.rootView = rootView;
    this.claimantView = claimantView;
    this.container1 = container1;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the result is detached and layout
   * attributes on the root element get no parent to be read against.
   */
  public static OccurrenceWorldWideClaimDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OccurrenceWorldWideClaimDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment, when asked for, happens on the next lines so that root
    // stays the inflated layout.
    View root = inflater.inflate(R.layout.view_occurrecnt_world_wide_claim_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OccurrenceWorldWideClaimDetailBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.claimantView;
      HlContentLinesLayout claimantView = ViewBindings.findChildViewById(rootView, id);
      if (claimantView == null) {
        break missingId;
      }

      // container1 is a required lookup like the others, so a layout that omits it fails the whole
      // bind even though it is only a LinearLayout.
      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.titleView;
      HlSingleLineView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; a root that is not a LinearLayout
      // still fails here with ClassCastException.
      return new OccurrenceWorldWideClaimDetailBinding((LinearLayout) rootView, claimantView,
          container1, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
