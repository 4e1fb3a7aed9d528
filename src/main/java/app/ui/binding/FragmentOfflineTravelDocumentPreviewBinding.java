/*
 * Wraps the fragment_offline_travel_document_preview layout, which is a single WebView serving as
 * both the root and the exposed webView field. inflate creates it and calls bind, which does no
 * child lookup and only checks and casts the root.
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
 * <p>This class contains references to the views in fragment_offline_travel_document_preview.xml.
 */
public final class FragmentOfflineTravelDocumentPreviewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private FragmentOfflineTravelDocumentPreviewBinding(@NonNull WebView rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineTravelDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offline_travel_document_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineTravelDocumentPreviewBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the lookup block, since there is no child id to
    // report. A null root fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // webView and rootView are the same object, so getRoot() and the webView field are
    // interchangeable. A root that is not a WebView throws ClassCastException here.
    WebView webView = (WebView) rootView;

    return new FragmentOfflineTravelDocumentPreviewBinding((WebView) rootView, webView);
  }
}
