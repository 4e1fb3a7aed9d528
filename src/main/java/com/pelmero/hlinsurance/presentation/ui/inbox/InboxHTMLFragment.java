/*
 * Shows an inbox message as a web page loaded from the url in the navigation arguments.
 * onViewCreated sets up the WebView, shows the spinner and starts the load. When a page finishes,
 * the spinner is hidden and the message id is marked read. An HTTP error on the message page
 * itself blanks the view and opens an error dialog whose action navigates back. Every link the
 * page tries to open is handed to the view model, and any DeepLink it returns is routed to
 * MainActivity.
 */
package com.pelmero.hlinsurance.presentation.ui.inbox;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import app.filepicker.DeepLink;
import app.filepicker.ErrorDialog;
import app.inbox.InboxHTMLArgs;
import app.inbox.InboxHtmlViewModel;
import app.ui.binding.InboxHtmlBinding;

import androidx.navigation.NavArgsLazy;

import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class InboxHTMLFragment extends BaseFragment<InboxHtmlViewModel, InboxHtmlBinding> {
    /**
     * Resolved from the fragment's Bundle on the first getArgs call. The url and id are read in
     * onViewCreated, and the url again for each HTTP error check.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(InboxHTMLArgs.class),
            new InboxHTMLArgsSupplier(this));

    /**
     * Static accessor that lets the anonymous WebViewClient read the args of the fragment that
     * encloses it.
     */
    public static final InboxHTMLArgs argsOf(InboxHTMLFragment fragment) {
        return fragment.getArgs();
    }

    private final InboxHTMLArgs getArgs() {
        return (InboxHTMLArgs) argsDelegate.getValue();
    }

    // Consumes every long press so the web view shows no context menu.
    private static final boolean consumeLongClick(View view) {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Logs the target url at debug level under the Inbox tag.
        Log.d("Inbox", getArgs().getUrl());
        String pageUrl = getArgs().getUrl();
        Intrinsics.checkNotNullExpressionValue(pageUrl, "args.url");

        String id = getArgs().getId();
        Intrinsics.checkNotNullExpressionValue(id, "args.id");

        // JavaScript and DOM storage are enabled for the page's scripts. The wide viewport lets
        // the page's viewport meta tag set the layout width.
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.getSettings().setAllowContentAccess(true);
        getBinding().webView.getSettings().setDomStorageEnabled(true);
        getBinding().webView.getSettings().setUseWideViewPort(true);
        // Long presses are blocked three ways: the view is not long-clickable, a listener consumes
        // the event, and haptic feedback is off.
        getBinding().webView.setLongClickable(false);
        // LOAD_NO_CACHE makes every load fetch from the network instead of the HTTP cache.
        getBinding().webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getBinding().webView.setOnLongClickListener(view12 -> {
            return consumeLongClick(view12);
        });
        getBinding().webView.setHapticFeedbackEnabled(false);
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the spinner shown just before loadUrl, then marks the message read using
                // the id captured from the args.
                InboxHTMLFragment.this.getViewModel().hideLoading();
                InboxHTMLFragment.this.getViewModel().markRead(id);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Only a failure of the message page itself clears the view and offers to go back.
                if (Intrinsics.areEqual(String.valueOf(request != null ? request.getUrl() : null), InboxHTMLFragment.argsOf(InboxHTMLFragment.this).getUrl())) {
                    // Loading an empty document clears the failed page before the error dialog
                    // appears.
                    InboxHTMLFragment.this.getBinding()
                            .webView.loadData("", "text/html; charset=utf-8", "UTF-8");
                    ErrorDialog.Companion companion = ErrorDialog.Companion;
                    Context context = InboxHTMLFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // The dialog receives NavigateBackAction, which pops this fragment's
                    // destination off the navigation back stack.
                    companion.show(context, new NavigateBackAction(InboxHTMLFragment.this));
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                // The view model maps the requested url to a DeepLink or to null; a null result
                // means the link is dropped.
                DeepLink deepLink = InboxHTMLFragment.this.getViewModel().createHtmlPage(url);
                if (deepLink != null) {
                    ((MainActivity) InboxHTMLFragment.this.requireActivity()).handleDeepLink(deepLink);
                }

                // Returning true for every url keeps the WebView from navigating by itself; links
                // leave only through the deep-link path above.
                return true;
            }

        });
        getViewModel().showLoading();
        getBinding().webView.loadUrl(pageUrl);

    }

    @Override
    public InboxHtmlBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        InboxHtmlBinding binding = InboxHtmlBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public InboxHtmlViewModel createViewModel() {
        InboxHtmlViewModel vm = new ViewModelProvider(this).get(InboxHtmlViewModel.class);
        Intrinsics.checkNotNullExpressionValue(vm, "ViewModelProvider(this).\u2026TMLViewModel::class.java)");
        return vm;
    }

}
