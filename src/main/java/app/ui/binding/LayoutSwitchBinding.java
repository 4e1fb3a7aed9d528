/*
 * Binds layout_switch, whose root holds a left and a right choice text view. inflate creates the
 * tree and passes its root to bind. bind looks up choiceLeft, then choiceRight, and throws an
 * exception naming the first one it cannot find.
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
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class LayoutSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView choiceLeft;

  @NonNull
  public final LocalizedTextView choiceRight;

  private LayoutSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedTextView choiceLeft, @NonNull LocalizedTextView choiceRight) {
    this.rootView = rootView;
    this.choiceLeft = choiceLeft;
    this.choiceRight = choiceRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with attach set to false and added to parent afterwards only on request,
   * so bind receives the layout's own root. attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.choiceLeft;
      LocalizedTextView choiceLeft = ViewBindings.findChildViewById(rootView, id);
      if (choiceLeft == null) {
        break missingId;
      }

      // Reached only when choiceLeft was found, so if both views are missing the error names
      // choiceLeft.
      id = R.id.choiceRight;
      LocalizedTextView choiceRight = ViewBindings.findChildViewById(rootView, id);
      if (choiceRight == null) {
        break missingId;
      }

      // The cast fails unless the layout's root is a LinearLayout.
      return new LayoutSwitchBinding((LinearLayout) rootView, choiceLeft, choiceRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
