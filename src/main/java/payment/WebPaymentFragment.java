/*
 * Shows the external payment page for an order in a WebView and reports its progress to the order
 * view model. When the view is created, the page URL is taken from the current UI state, provided
 * that state is a proceeding-eway state. A custom WebViewClient then tracks the first finished
 * page and any navigation or HTTP errors, each with the time elapsed since the client was made. It
 * also intercepts one URL that signals payment processing and starts the order status check. Back
 * presses log the close and go back only when the retry check allows, and each start logs an
 * analytics event.
 */
package payment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmero.hlinsurance.HlApplication;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;

import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OrderViewModel;

import app.ui.binding.Proceeding3dsBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebPaymentFragment extends BaseOrderFragment {
  public static final Companion Companion = new Companion(null);
  private static final String TAG = WebPaymentFragment.class.getSimpleName();

  public WebPaymentFragment() {
    super();
  }

  @Override
  public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    final var binding = Proceeding3dsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onStart() {
    super.onStart();
    // getActivity is null when the fragment is not attached; in that case no event is logged.
    final var activity = this.getActivity();
    if (activity == null) {
      return;
    }
    Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
    final var application = activity.getApplication();
    // Analytics is reached only through the app's own application class; any other application
    // type skips logging.
    final var baseApplication = (HlApplication)(application instanceof HlApplication ? application : null);
    if (baseApplication != null) {
      final var analytics = baseApplication.getFirebaseAnalytics();
      // The event is named after the fully qualified class of this fragment and carries an empty
      // parameter bundle.
      analytics.logEvent(this.getClass().getName(), new Bundle());
    }
  }

  @Override
  @android.annotation.SuppressLint({
    "SetJavaScriptEnabled"
  })
  public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // The cast assumes the inflated root view is itself the WebView.
    final var binding = (WebView)view;
    binding.getSettings().setJavaScriptEnabled(true);
    var uiState = getViewModel().getUiStateLive().getValue();
    // Only a proceeding-eway state carries a request URL; in any other state, including null, no
    // page is loaded.
    if (uiState instanceof OrderViewModel.UiState.ProceedingEwayState) {
      final var eway = (OrderViewModel.UiState.ProceedingEwayState)uiState;
      binding.loadUrl(eway.getRequestUrl());
    }
    getViewModel().trackOpen(this.paymentMethod());
    final String processingMessage = getString(com.hlinsurance.R.string.deep_link_payment_processing);
    Intrinsics.checkNotNullExpressionValue(processingMessage, "getString(R.string.deep_link_payment_processing)");
    final var fragment = this;
    // A new client, with a new start time and first-load flag, is created each time the view is
    // created.
    binding.setWebViewClient(new PaymentWebViewClient(processingMessage, fragment));
  }

  @Override
  public void onBackPressed() {
    getViewModel().trackClose(this.paymentMethod());
    // Goes back only when checkRetryLimit returns true; otherwise the press is consumed and only
    // the close is tracked.
    if (getViewModel().checkRetryLimit()) {
      getViewModel().goBack(true);
    }
  }

  public final String paymentMethod() {
    // Recomputed from the current UI state on each call: a proceeding-eway state gives eway, and
    // any other or null state gives unknown. Every tracking call uses it as the method label.
    return getViewModel().getUiStateLive().getValue() instanceof OrderViewModel.UiState.ProceedingEwayState ? "eway" : "unknown";
  }

  private static OrderViewModel viewModelOf(WebPaymentFragment $this) {
    return $this.getViewModel();
  }

  public static final class Companion {
    private Companion() {
      super();
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  final class PaymentWebViewClient extends WebViewClient {
    final WebPaymentFragment fragment;
    final String processingMessage;
    /**
     * Captured when the client is created; every tracked duration is measured from this point and
     * sent as Duration's ISO-8601 text, such as PT3.5S.
     */
    private final LocalDateTime startTime;
    private boolean firstLoad;

    PaymentWebViewClient(String processingMessage, WebPaymentFragment fragment) {
      super();
      this.processingMessage = processingMessage;
      this.fragment = fragment;
      this.startTime = LocalDateTime.now();
      this.firstLoad = true;
    }

    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
      // The flag makes the open-complete event fire once per client, on the first finished page.
      // For example, a chain of three pages logs it only after the first.
      if (this.firstLoad) {
        final var viewModel = viewModelOf(fragment);
        viewModel.trackOpenComplete(fragment.paymentMethod());
        this.firstLoad = false;
      }
      super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error) {
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(error, "error");
      // Network-level failure: the elapsed time, failing URL and platform error description are
      // tracked, and then the retry limit is checked.
      final var duration = Duration.between(startTime, LocalDateTime.now()).toString();
      Intrinsics.checkNotNullExpressionValue(duration, "between(initialTime, Loc\u2026ateTime.now()).toString()");
      final var viewModel = viewModelOf(fragment);
      final var errorPaymentMethod = fragment.paymentMethod();
      final var errorUrl = request.getUrl().toString();
      Intrinsics.checkNotNullExpressionValue(errorUrl, "request.url.toString()");
      final var errorDescription = error.getDescription().toString();
      viewModel.trackNavError(errorPaymentMethod, errorUrl, errorDescription, duration);
      viewModelOf(fragment).checkRetryLimit();
      super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceResponse errorResponse) {
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
      final var duration = Duration.between(startTime, LocalDateTime.now()).toString();
      Intrinsics.checkNotNullExpressionValue(duration, "between(initialTime, Loc\u2026ateTime.now()).toString()");
      final var viewModel = viewModelOf(fragment);
      final var errorPaymentMethod = fragment.paymentMethod();
      final var errorUrl = request.getUrl().toString();
      Intrinsics.checkNotNullExpressionValue(errorUrl, "request.url.toString()");
      // HTTP errors carry no description, so one is built from the status code; for example, a 500
      // response gives unexpected status code 500. Unlike onReceivedError, no retry check follows.
      final var errorDescription = "unexpected status code " + errorResponse.getStatusCode();
      viewModel.trackNavError(errorPaymentMethod, errorUrl, errorDescription, duration);
      super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
      // A null request or URL gives a null string, which cannot equal the non-null message, so
      // loading falls through to the default handling.
      final var url = request != null ? request.getUrl() : null;
      final var requestString = url != null ? url.toString() : null;
      // Matching is by exact string equality between the whole URL and the processing string
      // resource.
      if (Intrinsics.areEqual(requestString, this.processingMessage)) {
        final var duration = Duration.between(startTime, LocalDateTime.now()).toString();
        Intrinsics.checkNotNullExpressionValue(duration, "between(initialTime, Loc\u2026ateTime.now()).toString()");
        final var viewModel = viewModelOf(fragment);
        viewModel.trackProcessing(fragment.paymentMethod(), duration);
        // The page is done: poll the order status (order/payment/submit/{id}), which leads to the result step.
        viewModel.checkOrderStatus();
        // Returning true keeps the WebView from loading this URL.
        return true;
      }
      return super.shouldOverrideUrlLoading(view, request);
    }
  }
}
