/*
 * Shows the follow-up screen at the end of an order, with an HTML caption that has tappable links,
 * a done button and an action bar title. onCreateView stores the inflated binding, and
 * onViewCreated reads it back to set up the views. Unlike the failure screen, no analytics are
 * logged here, and done goes straight to finishOrder, which resets the order on the view model and
 * navigates to the main destination.
 */
package app.order.success;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.hlinsurance.R;

import app.ui.binding.OrderFollowUpBinding;

import kotlin.jvm.internal.Intrinsics;

import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OrderFragmentDirections;

public final class OrderFollowUpFragment extends BaseOrderFragment {
    /**
     * Set in onCreateView before onViewCreated reads it; a null read throws
     * UninitializedPropertyAccessException.
     */
    private OrderFollowUpBinding binding;

    private static final void onFinishClick(OrderFollowUpFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.finishOrder();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the inflater passed in; attachToParent is false because the fragment framework
        // attaches the returned root.
        OrderFollowUpBinding orderFollowUpBinding = OrderFollowUpBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(orderFollowUpBinding, "inflate(inflater, container, false)");
        this.binding = orderFollowUpBinding;
        if (orderFollowUpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderFollowUpBinding = null;
        }
        return orderFollowUpBinding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        OrderFollowUpBinding orderFollowUpBinding = this.binding;
        OrderFollowUpBinding orderFollowUpBinding2 = null;
        if (orderFollowUpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            orderFollowUpBinding = null;
        }
        TextView captionView = orderFollowUpBinding.caption;
        captionView.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod makes caption links tappable.
        captionView.setText(Html.fromHtml(getString(R.string.order_follow_up_caption), Html.FROM_HTML_MODE_COMPACT));
        OrderFollowUpBinding orderFollowUpBinding3 = this.binding;
        if (orderFollowUpBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            orderFollowUpBinding2 = orderFollowUpBinding3;
        }
        orderFollowUpBinding2.doneButton.setOnClickListener(view2 -> onFinishClick(this, view2));
        // requireActivity throws when the fragment is detached, and the cast requires an
        // AppCompatActivity host.
        AppCompatActivity appCompatActivity = (AppCompatActivity) requireActivity();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        // With no support action bar the screen simply keeps no title; the done listener above is
        // already in place.
        if (actionBar == null) {
            return;
        }
        actionBar.show();
        actionBar.setTitle(R.string.order_follow_up_title);
    }

    /**
     * The order is reset before navigation, so the main destination never sees the finished
     * order's state; findNavController throws if nav_root_fragment is missing or has no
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
