/*
 * Wraps the view tree of one layout resource with typed references to its root LinearLayout and
 * three descendants: a LinearLayout, an HlScrollView and a LocalizedButton. inflate builds the
 * tree and hands it to bind. bind looks each child up by id and constructs the binding only once
 * all three are found. Callers may also call bind directly on a tree they inflated themselves.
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
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccidentStep2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the same root
   * view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final LocalizedButton nextButton;

  private AccidentStep2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull HlScrollView hlScrollView, @NonNull LocalizedButton nextButton) {
    this.rootView = rootView;
    this.container = container;
    this.hlScrollView = hlScrollView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccidentStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater take layout params
    // from parent without adding the view yet. The view is added below only on request, so parent
    // must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_accident_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccidentStep2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hl_scroll_view;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LocalizedButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AccidentStep2Binding((LinearLayout) rootView, container, hlScrollView,
          nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
