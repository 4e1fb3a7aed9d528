/*
 * Shows a product's promotional web page in a WebView and offers a button that continues to that
 * product's detail screen. onCreate reads the page URL and product id from the fragment arguments.
 * onCreateView inflates the binding that every later step reads. onViewCreated disables
 * JavaScript, attaches a client that swaps a loading view and the page around each load, loads the
 * URL and wires the button. The client keeps only the exact starting URL inside the WebView and
 * hands any other link to a VIEW intent, while the button navigates with the stored product id.
 */
package com.pelmero.hlinsurance.presentation.ui.product.promotion;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hlinsurance.R;

import app.ui.binding.FragmentProductPromotionBinding;

import main.MainNavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProductPromotionFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = ProductPromotionFragment.class.getSimpleName();
    /**
     * Assigned in onCreateView and then read by onViewCreated, the WebViewClient callbacks and
     * nothing earlier; a read before onCreateView throws the uninitialized-property exception.
     */
    private FragmentProductPromotionBinding binding;
    /**
     * Both strings are assigned only in onCreate and only when arguments exist; with no arguments
     * they stay null and the first read in onViewCreated or onNextClick throws.
     */
    private String productId;
    private String webLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle it = getArguments();
        if (it != null) {
            // A missing key yields "", so with arguments present webLink is never null; an empty
            // link is passed to loadUrl and compared in shouldOverrideUrlLoading unchanged.
            String string = it.getString("webLink", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(KEY_WEBLINK, \"\")");
            this.webLink = string;
            // The "targetId" argument becomes productId, the only value onNextClick passes on to
            // identify the product.
            String string2 = it.getString("targetId", "");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(KEY_ID, \"\")");
            this.productId = string2;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment returns the root and the framework adds it
        // to the container itself.
        FragmentProductPromotionBinding inflate = FragmentProductPromotionBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentProductPromotionBinding binding2 = this.binding;
        FragmentProductPromotionBinding fragmentProductPromotionBinding = null;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // Scripts on the loaded page do not run; only its markup and styles are rendered.
        binding2.wvContent.getSettings().setJavaScriptEnabled(false);
        FragmentProductPromotionBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        // The client drives visibility: onPageStarted shows vLoading and hides the page, and
        // onPageFinished hides vLoading and reveals the page. Every binding read repeats the
        // lateinit check, so a callback arriving after binding is unset would throw rather than
        // touch a stale view.
        binding3.wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                FragmentProductPromotionBinding current = ProductPromotionFragment.this.binding;
                FragmentProductPromotionBinding loaded = null;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    current = null;
                }
                // The page is only revealed when it was served over a secure connection.
                if (current.wvContent.getCertificate() != null) {
                    FragmentProductPromotionBinding secured = ProductPromotionFragment.this.binding;
                    if (secured == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        secured = null;
                    }
                    secured.wvContent.setVisibility(View.VISIBLE);
                }
                FragmentProductPromotionBinding finished = ProductPromotionFragment.this.binding;
                if (finished == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    loaded = finished;
                }
                // The spinner is hidden whether or not the certificate check passed, so a page
                // loaded without a certificate ends with both the spinner and the page invisible.
                loaded.vLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                FragmentProductPromotionBinding current = ProductPromotionFragment.this.binding;
                FragmentProductPromotionBinding loading = null;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    current = null;
                }
                current.vLoading.setVisibility(View.VISIBLE);
                FragmentProductPromotionBinding started = ProductPromotionFragment.this.binding;
                if (started == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    loading = started;
                }
                // INVISIBLE rather than GONE keeps the WebView's layout space, so the screen does
                // not reflow between loads.
                loading.wvContent.setVisibility(View.INVISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(request, "request");
                // The comparison is a plain string equality on the full URL, so a link that
                // differs from webLink only by a trailing slash or a query string counts as a
                // different link.
                String url = request.getUrl().toString();
                String link = ProductPromotionFragment.this.webLink;
                if (link == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webLink");
                    link = null;
                }
                // Returning false lets the WebView load the URL itself, which happens only for a
                // request equal to the starting link, such as the first load or a reload of it.
                if (Intrinsics.areEqual(url, link)) {
                    return false;
                }
                // Any other link is handed over to an external app.
                Intent intent = new Intent("android.intent.action.VIEW", request.getUrl());
                try {
                    ProductPromotionFragment.this.requireContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app handles the URL; the link is dropped.
                }
                // True stops the WebView from loading the URL, whether or not an external app
                // accepted it, so the promotion page stays on screen.
                return true;
            }
        });
        FragmentProductPromotionBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        WebView webView = binding4.wvContent;
        String str = this.webLink;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webLink");
            str = null;
        }
        // The load starts after the client is set, so onPageStarted and onPageFinished also fire
        // for this first load.
        webView.loadUrl(str);
        FragmentProductPromotionBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentProductPromotionBinding = binding5;
        }
        fragmentProductPromotionBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ProductPromotionFragment.onNextClick(ProductPromotionFragment.this, view2);
            }
        });
    }

    /**
     * Looks up the controller of the activity's nav_root_fragment host, not this fragment's
     * nearest one, so the detail screen opens in the root graph.
     */
    private static final void onNextClick(ProductPromotionFragment productPromotionFragment, View view) {
        Intrinsics.checkNotNullParameter(productPromotionFragment, "this$0");
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        NavController findNavController = Navigation.findNavController((AppCompatActivity) productPromotionFragment.requireActivity(), R.id.nav_root_fragment);
        String str = productPromotionFragment.productId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productId");
            str = null;
        }
        // The first route argument is fixed at 0, the second is the product id read in onCreate
        // and the third is a string resource label.
        MainNavDirections.GoToProductDetailFromMain goToProductDetailFromMain = MainNavDirections.goToProductDetailFromMain(0, str, productPromotionFragment.getString(R.string.ga_param_get_insured));
        Intrinsics.checkNotNullExpressionValue(goToProductDetailFromMain, "goToProductDetailFromMai\u2026ng.ga_param_get_insured))");
        findNavController.navigate(goToProductDetailFromMain);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
