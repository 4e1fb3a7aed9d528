/*
 * Binds widget_radio_button: a FrameLayout root and four children, a plain View, two LinearLayouts
 * and an ImageView. inflate builds the tree and calls bind; bind finds the four ids in order and
 * builds the binding only when all exist, so each field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class WidgetRadioButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setVisibility or setLayoutParams are
   * reachable without a cast.
   */
  @NonNull
  public final View highlightPusher;

  /**
   * optionContainer and rail are both LinearLayout, so the compiler will not catch one being used
   * in place of the other.
   */
  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final LinearLayout rail;

  @NonNull
  public final ImageView selectedHighlight;

  private WidgetRadioButtonBinding(@NonNull FrameLayout rootView, @NonNull View highlightPusher,
      @NonNull LinearLayout optionContainer, @NonNull LinearLayout rail,
      @NonNull ImageView selectedHighlight) {
    this.rootView = rootView;
    this.highlightPusher = highlightPusher;
    this.optionContainer = optionContainer;
    this.rail = rail;
    this.selectedHighlight = selectedHighlight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return the parent rather than this layout's root, and
    // the FrameLayout cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.widget_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRadioButtonBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.highlight_pusher;
      View highlightPusher = ViewBindings.findChildViewById(rootView, id);
      if (highlightPusher == null) {
        break missingId;
      }

      id = R.id.option_container;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.rail;
      LinearLayout rail = ViewBindings.findChildViewById(rootView, id);
      if (rail == null) {
        break missingId;
      }

      id = R.id.selected_highlight;
      ImageView selectedHighlight = ViewBindings.findChildViewById(rootView, id);
      if (selectedHighlight == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, or it throws ClassCastException.
      return new WidgetRadioButtonBinding((FrameLayout) rootView, highlightPusher, optionContainer,
          rail, selectedHighlight);
    }
    // If rail is the first id missing, id equals R.id.rail here even when selected_highlight is
    // also absent, so the message names only rail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
