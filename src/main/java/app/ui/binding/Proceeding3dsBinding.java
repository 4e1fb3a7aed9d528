/*
 * Wraps a layout whose root is a single WebView. inflate creates the view and bind casts it, so
 * getRoot returns the WebView itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;

/**
 * A view binding of the {@code fragment_proceeding_3ds.xml} layout file.
 */
public final class Proceeding3dsBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  private Proceeding3dsBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static Proceeding3dsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot set to false. It is added to the parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_proceeding_3ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Proceeding3dsBinding bind(@NonNull View rootView) {
    // A null root is rejected before the cast. The cast then requires the root to be a WebView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Proceeding3dsBinding((WebView) rootView);
  }
}
