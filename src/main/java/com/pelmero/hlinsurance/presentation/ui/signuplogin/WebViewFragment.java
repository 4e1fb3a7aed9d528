/*
 * Shows one web page inside an in-app WebView and hands every other link to the system. The page
 * address and the title resource come from navigation arguments, read lazily through viewModelLazy
 * and ArgsProvider, which fails if the fragment has no arguments. A custom WebViewClient swaps
 * between a loading image and the page: the image is shown when loading starts, and the page
 * becomes visible after loading only if a certificate is present. JavaScript is turned off before
 * anything is loaded.
 */
package com.pelmero.hlinsurance.presentation.ui.signuplogin;

import androidx.navigation.NavArgsLazy;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ui.binding.WebViewBinding;

import kotlin.jvm.functions.Function0;

import app.signup.WebViewFragmentArgs;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewFragment
extends Fragment {
    public static final Factory Companion = new Factory(null);
    private static final String TAG = WebViewFragment.class.getSimpleName();
    private WebViewBinding binding;
    /**
     * Resolves the navigation arguments on first access from the fragment's argument bundle,
     * supplied by ArgsProvider; later reads reuse the parsed object.
     */
    private final NavArgsLazy viewModelLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(WebViewFragmentArgs.class), new ArgsProvider(this));

    /**
     * Static accessor used by the anonymous WebViewClient to reach the arguments.
     */
    public static final WebViewFragmentArgs getArgsOf(WebViewFragment fragment) {
        return fragment.getViewModel();
    }

    public static final WebViewBinding getBinding(WebViewFragment fragment) {
        return fragment.binding;
    }

    /**
     * Returns the lazily resolved navigation arguments; the first call throws
     * IllegalStateException if the fragment was created without arguments.
     */
    private final WebViewFragmentArgs getViewModel() {
        return (WebViewFragmentArgs) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        WebViewBinding webViewBinding = WebViewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(webViewBinding, "inflate(layoutInflater)");
        this.binding = webViewBinding;
        if (webViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding = null;
        }
        return webViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        WebViewBinding webViewBinding = this.binding;
        if (webViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding = null;
        }
        // JavaScript is disabled before the client is set and the URL loaded, so the first page
        // already runs without scripts.
        webViewBinding.webView.getSettings().setJavaScriptEnabled(false);
        WebViewBinding webViewBinding1 = this.binding;
        if (webViewBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding1 = null;
        }
        webViewBinding1.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                WebViewBinding current = WebViewFragment.this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    current = null;
                }
                WebView webView = current.webView;
                // The page is only revealed when it came with a certificate
                if (webView != null && webView.getCertificate() != null) {
                    WebViewBinding shown = WebViewFragment.this.binding;
                    if (shown == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        shown = null;
                    }
                    WebView shownWebView = shown.webView;
                    if (shownWebView != null) {
                        shownWebView.setVisibility(View.VISIBLE);
                    }
                }
                // The loading image is hidden after every finished load, whether or not the page
                // was revealed, so a page without a certificate ends with neither view shown.
                WebViewBinding loading = WebViewFragment.this.binding;
                if (loading == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    loading = null;
                }
                ImageView loadingView = loading.loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                // Each page start shows the loading image and hides the WebView, so the previous
                // page is not visible while the next one loads.
                WebViewBinding current = WebViewFragment.this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    current = null;
                }
                ImageView loadingView = current.loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                WebViewBinding hidden = WebViewFragment.this.binding;
                if (hidden == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    hidden = null;
                }
                WebView webView = hidden.webView;
                if (webView != null) {
                    webView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intrinsics.checkNotNullParameter(request, "request");
                // Only a URL whose string exactly equals the argument URL stays in the WebView,
                // and returning false lets it load. Any other, even the same address with an added
                // query or fragment, is opened with an ACTION_VIEW intent, and true is returned so
                // the WebView does not load it.
                if (Intrinsics.areEqual(request.getUrl().toString(), WebViewFragment.getArgsOf(WebViewFragment.this).getUrl())) {
                    return false;
                }
                Intent intent = new Intent("android.intent.action.VIEW", request.getUrl());
                // If the fragment is detached, getContext returns null and the link is neither
                // opened nor loaded.
                Context context = WebViewFragment.this.getContext();
                if (context != null) {
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app handles the URL; the link is dropped.
                    }
                }
                return true;
            }
        });
        WebViewBinding webViewBinding2 = this.binding;
        if (webViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding2 = null;
        }
        // A direct loadUrl does not pass through shouldOverrideUrlLoading, so the initial page
        // loads regardless of that check and still triggers the start and finish callbacks above.
        webViewBinding2.webView.loadUrl(this.getViewModel().getUrl());
        ActionBar actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
        if (actionBar == null) return;
        // The title is a resource id taken from the arguments; the up arrow setting is left as the
        // activity had it.
        actionBar.setTitle(this.getViewModel().getTitleId());
        actionBar.show();
    }

    /**
     * Holds no state or methods; the public constructor taking DefaultConstructorMarker only
     * forwards to the private one and is the one Companion uses.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Supplies the fragment's argument bundle to NavArgsLazy when the arguments are first read.
     */
    public static final class ArgsProvider
    extends Lambda<Bundle>
    implements Function0<Bundle> {
        private final Fragment fragment;

        public ArgsProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Bundle invoke() {
            // Missing arguments are a hard failure: an IllegalStateException naming the fragment
            // is thrown instead of returning null.
            Bundle bundle = this.fragment.getArguments();
            if (bundle != null) return bundle;
            throw new IllegalStateException("Fragment " + String.valueOf(this.fragment) + " has null arguments");
        }
    }
}
