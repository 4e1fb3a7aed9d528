/*
 * Exposes three localized text views, contentLeftTextView1, contentRightTextView1 and
 * contentTextView2, under a ConstraintLayout root. bind looks them up in that order and returns an
 * instance only when all are present; otherwise it throws a NullPointerException naming the first
 * id not found. inflate creates the view tree from its layout and goes through the same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

/**
 * This class has only the three-argument inflate, so callers pass a parent, possibly null, and the
 * attach flag.
 */
public final class TwoContentViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedTextView contentLeftTextView1;

  @NonNull
  public final LocalizedTextView contentRightTextView1;

  @NonNull
  public final LocalizedTextView contentTextView2;

  private TwoContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView contentLeftTextView1,
      @NonNull LocalizedTextView contentRightTextView1,
      @NonNull LocalizedTextView contentTextView2) {
    this.rootView = rootView;
    this.contentLeftTextView1 = contentLeftTextView1;
    this.contentRightTextView1 = contentRightTextView1;
    this.contentTextView2 = contentTextView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoContentViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    // Example: if only contentTextView2 is missing, the first two lookups succeed and the message
    // names contentTextView2.
    missingId: {
      id = R.id.contentLeftTextView1;
      LocalizedTextView contentLeftTextView1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLeftTextView1 == null) {
        break missingId;
      }

      id = R.id.contentRightTextView1;
      LocalizedTextView contentRightTextView1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentRightTextView1 == null) {
        break missingId;
      }

      id = R.id.contentTextView2;
      LocalizedTextView contentTextView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentTextView2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // even though all three children were found.
      return new TwoContentViewBinding((ConstraintLayout) rootView, contentLeftTextView1,
          contentRightTextView1, contentTextView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TwoContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, so parent is
    // used here only for layout parameters.
    View root = inflater.inflate(R.layout.view_two_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
