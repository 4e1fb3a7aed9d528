/*
 * Binds a FrameLayout-rooted screen to four required children, a FrameLayout pane, two text views
 * and a WebView, exposing each as a typed final field. inflate builds the tree and bind finds each
 * child by ID, throwing a NullPointerException on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class SupportBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout offlinePane;

  /**
   * Typed as a plain TextView, unlike the title, which is a LocalizedTextView; the cast in bind
   * accepts any TextView subclass.
   */
  @NonNull
  public final TextView offlineReasonView;

  @NonNull
  public final LocalizedTextView offlineTitleView;

  @NonNull
  public final WebView webView;

  private SupportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout offlinePane,
      @NonNull TextView offlineReasonView, @NonNull LocalizedTextView offlineTitleView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.offlinePane = offlinePane;
    this.offlineReasonView = offlineReasonView;
    this.offlineTitleView = offlineTitleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument overload: it passes a null parent and does not attach, so the layout root's own
   * layout_* attributes have no parent to produce layout params from.
   */
  @NonNull
  public static SupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout root. When attachToParent is true, parent
   * must be non-null.
   */
  @NonNull
  public static SupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run pane, reason, title, then WebView; the first absent one ends the block with id set
   * to it. The root must be a FrameLayout for the final cast.
   */
  @NonNull
  public static SupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.support_offline_pane;
      FrameLayout offlinePane = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (offlinePane == null) {
        break missingId;
      }

      id = R.id.support_offline_reason;
      TextView offlineReasonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (offlineReasonView == null) {
        break missingId;
      }

      id = R.id.support_offline_title;
      LocalizedTextView offlineTitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (offlineTitleView == null) {
        break missingId;
      }

      id = R.id.support_webview;
      WebView webView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new SupportBinding((FrameLayout) rootView, offlinePane, offlineReasonView,
          offlineTitleView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
