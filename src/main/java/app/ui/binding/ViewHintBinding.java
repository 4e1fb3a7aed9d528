/*
 * Binds a layout consisting of a single localized text view. inflate builds it and passes the root
 * to bind. bind does no child lookup: it checks the root for null and casts it once for each
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose only view is the root text view, so the root and hintTextView are the
 * same object.
 */
public final class ViewHintBinding implements ViewBinding {
  private final LocalizedTextView rootView;

  public final LocalizedTextView hintTextView;

  private ViewHintBinding(LocalizedTextView rootView,
      LocalizedTextView hintTextView) {
    this.rootView = rootView;
    this.hintTextView = hintTextView;
  }

  @Override
  public LocalizedTextView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates detached, passing a null parent and no attachment.
   */
  public static ViewHintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewHintBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHintBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException; no id lookup exists that could
    // produce the missing-view message.
    LocalizedTextView hintTextView = (LocalizedTextView) rootView;

    return new ViewHintBinding((LocalizedTextView) rootView, hintTextView);
  }
}
