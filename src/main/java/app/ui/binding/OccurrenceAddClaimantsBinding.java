/*
 * Binds the add-claimants occurrence layout by checking that a title action view, a LinearLayout
 * container and a next button exist under the root, then exposing them as non-null fields. inflate
 * builds the layout and defers to bind, which throws an exception naming the first ID it cannot
 * find.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleActionView;

@SuppressWarnings("ALL")
public final class OccurrenceAddClaimantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlTitleActionView addClaimantTitle;

  /**
   * A LinearLayout child distinct from the root; both have type LinearLayout, but this one is
   * found by R.id.container.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LocalizedButton nextButton;

  private OccurrenceAddClaimantsBinding(@NonNull LinearLayout rootView,
      @NonNull HlTitleActionView addClaimantTitle, @NonNull LinearLayout container,
      @NonNull LocalizedButton nextButton) {
    this.rootView = rootView;
    this.addClaimantTitle = addClaimantTitle;
    this.container = container;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OccurrenceAddClaimantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_occurrece_add_claimants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OccurrenceAddClaimantsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run in field order. A break skips the constructor and goes straight to the throw,
    // with id still naming the failed lookup.
    missingId: {
      id = R.id.addClaimantTitle;
      HlTitleActionView addClaimantTitle = ViewBindings.findChildViewById(rootView, id);
      if (addClaimantTitle == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new OccurrenceAddClaimantsBinding((LinearLayout) rootView, addClaimantTitle, container,
          nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
