/*
 * Binds a layout whose root is an HlStepLayout and exposes that same view a second time as
 * stepLayout. Both inflate overloads end in bind, which checks the root for null and casts it once
 * for each field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.step.HlStepLayout;

public final class StepBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final HlStepLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final HlStepLayout stepLayout;

  private StepBinding(@NonNull HlStepLayout rootView, @NonNull HlStepLayout stepLayout) {
    this.rootView = rootView;
    this.stepLayout = stepLayout;
  }

  @Override
  @NonNull
  public HlStepLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_step, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made; the root itself is the step layout. A root of any other type throws
    // ClassCastException here.
    HlStepLayout stepLayout = (HlStepLayout) rootView;

    return new StepBinding((HlStepLayout) rootView, stepLayout);
  }
}
