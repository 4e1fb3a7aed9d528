/*
 * Shows the screen for a failed order and lets the user leave the order flow. onCreateView
 * inflates the layout and stores it in binding, and onViewCreated relies on that binding.
 * onViewCreated logs a screen event, renders the HTML caption, wires the done button and titles
 * the action bar. Tapping done records a finish step on the shared view model, and then
 * finishOrder resets the order and navigates to the main destination.
 */
package app.order.success;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.filepicker.AnalyticsLogger;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;

import app.ui.binding.OrderFailedBinding;

import kotlin.jvm.internal.Intrinsics;

import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OrderFragmentDirections;

public final class OrderFailedFragment extends BaseOrderFragment {
    /**
     * Assigned in onCreateView and read by onViewCreated; if it were still null, each read would
     * throw UninitializedPropertyAccessException through Intrinsics.
     */
    private OrderFailedBinding binding;

    /**
     * The done-button lambda calls this helper. It tracks the finish step first, passing the
     * product type, the fail-click string id and null, and only then calls finishOrder, which
     * resets the order.
     */
    private static final void onFinishClick(OrderFailedFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().trackFinishStep(fragment.getProductType(), R.string.ga_click_application_step8_finish_fail, null);
        fragment.finishOrder();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own getLayoutInflater() instead of the inflater argument;
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        OrderFailedBinding orderFailedBinding = OrderFailedBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(orderFailedBinding, "inflate(layoutInflater, container, false)");
        this.binding = orderFailedBinding;
        if (orderFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderFailedBinding = null;
        }
        return orderFailedBinding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        HlApplication hlApplication;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The bundle carries a single parameter: the key is the ga_param_page string and the value
        // is the same fail-click string id that onFinishClick tracks.
        Bundle bundle2 = new Bundle();
        bundle2.putString(getString(R.string.ga_param_page), getString(R.string.ga_click_application_step8_finish_fail));
        Activity activity = getActivity();
        // Analytics only runs when the fragment has an activity whose application is an
        // HlApplication; otherwise logging is skipped silently and the rest of the view setup
        // still runs.
        if (activity != null) {
            Application application = activity.getApplication();
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            } else {
                hlApplication = null;
            }
            if (hlApplication != null) {
                // The same event name and bundle go to the debug log, Firebase Analytics and
                // AnalyticsLogger, so both analytics sinks receive identical data.
                Log.d("FirebaseLogEvent", getString(R.string.ga_screen_application_step8_finish_page) + " +++ " + bundle2);
                hlApplication.getFirebaseAnalytics().logEvent(getString(R.string.ga_screen_application_step8_finish_page), bundle2);
                AnalyticsLogger analyticsLogger = AnalyticsLogger.Companion.getInstance();
                analyticsLogger.logEvent(getString(R.string.ga_screen_application_step8_finish_page), bundle2);
            }
        }
        OrderFailedBinding orderFailedBinding = this.binding;
        OrderFailedBinding orderFailedBinding2 = null;
        if (orderFailedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderFailedBinding = null;
        }
        TextView captionView = orderFailedBinding.captionText;
        captionView.setMovementMethod(LinkMovementMethod.getInstance());
        // With LinkMovementMethod set, links in the caption can
        // be tapped.
        captionView.setText(Html.fromHtml(getString(R.string.order_failed_caption), Html.FROM_HTML_MODE_COMPACT));
        OrderFailedBinding orderFailedBinding3 = this.binding;
        if (orderFailedBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            orderFailedBinding2 = orderFailedBinding3;
        }
        orderFailedBinding2.doneButton.setOnClickListener(view2 -> onFinishClick(this, view2));
        // requireActivity throws IllegalStateException when the fragment is detached, and the cast
        // fails if the host is not an AppCompatActivity.
        AppCompatActivity appCompatActivity = (AppCompatActivity) requireActivity();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        // Without a support action bar only the show and title steps are skipped, because the done
        // listener was already set above.
        if (actionBar == null) {
            return;
        }
        actionBar.show();
        actionBar.setTitle(R.string.order_failed_title);
    }

    /**
     * Resets the order before navigating, so the view model is cleared before the main destination
     * opens; findNavController throws if the activity has no nav_root_fragment view with a
     * NavController.
     */
    public void finishOrder() {
        getViewModel().resetOrder();
        NavController navController = Navigation.findNavController((AppCompatActivity) requireActivity(), R.id.nav_root_fragment);
        OrderFragmentDirections.GoToMainFromOrder directions = OrderFragmentDirections.toMainFromOrder();
        Intrinsics.checkNotNullExpressionValue(directions, "goToMainFromOrder()");
        navController.navigate(directions);
    }
}
