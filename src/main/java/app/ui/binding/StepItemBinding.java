/*
 * Pairs a step's tag text and description text, both localized, under a LinearLayout root. It can
 * be created without a parent through the one-argument inflate, with a parent through the
 * three-argument one, or from an existing view through bind. Every route ends in bind's check of
 * the two ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class StepItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView stepTag;

  @NonNull
  public final LocalizedTextView stepText;

  /**
   * The constructor only stores the views; all checking happens in bind.
   */
  private StepItemBinding(@NonNull LinearLayout rootView, @NonNull LocalizedTextView stepTag,
      @NonNull LocalizedTextView stepText) {
    this.rootView = rootView;
    this.stepTag = stepTag;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      // stepTag is checked before stepText, so a layout lacking both reports stepTag.
      id = R.id.stepTag;
      LocalizedTextView stepTag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepTag == null) {
        break missingId;
      }

      id = R.id.stepText;
      LocalizedTextView stepText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new StepItemBinding((LinearLayout) rootView, stepTag, stepText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StepItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
