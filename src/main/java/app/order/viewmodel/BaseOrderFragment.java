/*
 * Shared base for the order flow's step screens: it reads the product type and code from the
 * fragment arguments and uses the activity-scoped OrderViewModel for that type. Both values are
 * lifecycle-bound fields, and their getters throw if they are read before onCreate sets them. Once
 * the view is created, the current step sets the action-bar Up icon and a non-empty error list
 * opens one error dialog at a time. A NeedVerifyOrderState starts order verification. Each resume
 * logs the concrete subclass name to Firebase Analytics.
 */
package app.order.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.dialogs.ErrorDialogs;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import app.viewmodel.factory.OrderViewModelFactory;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Base for order step screens; reads productType and productCode from arguments in onCreate and shares
 * one OrderViewModel across the activity.
 */
public abstract class BaseOrderFragment extends BaseFragment<OrderViewModel, androidx.viewbinding.ViewBinding> {
    public static final BaseOrderFragmentCompanion Companion = new BaseOrderFragmentCompanion(null);
    private static final String TAG = BaseOrderFragment.class.getSimpleName();
    /**
     * Set in onCreate from the arguments bundle through OrderType.fromBundle.
     */
    public OrderFragment.OrderType productType;
    protected OrderViewModel viewModel;
    public String productCode;

    /**
     * Sorts steps into three groups. Order info, voucher and 3DS steps show a close icon as the Up
     * indicator. Success, follow-up and failed steps hide the Up button and leave the indicator
     * unchanged. Any other step passes 0, which the ActionBar treats as a reset to the theme's
     * default indicator. Nothing happens when the activity has no support action bar.
     */
    private static final void updateActionBar(AppCompatActivity activity, OrderFragment.OrderStep it) {
        ActionBar iconActionBar;
        int i;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        if (!Intrinsics.areEqual(it, OrderFragment.OrderStep.OrderInfoStep.INSTANCE) && !Intrinsics.areEqual(it, OrderFragment.OrderStep.VoucherStep.INSTANCE) && !Intrinsics.areEqual(it, OrderFragment.OrderStep.Step3dsStep.INSTANCE)) {
            if (Intrinsics.areEqual(it, OrderFragment.OrderStep.SuccessStep.INSTANCE) || Intrinsics.areEqual(it, OrderFragment.OrderStep.FollowUpStep.INSTANCE) || Intrinsics.areEqual(it, OrderFragment.OrderStep.FailedStep.INSTANCE)) {
                iconActionBar = activity.getSupportActionBar();
                if (iconActionBar != null) {
                    iconActionBar.setDisplayHomeAsUpEnabled(false);
                }
                return;
            }
            i = 0;
            iconActionBar = activity.getSupportActionBar();
            if (iconActionBar == null) {
                return;
            }
        } else {
            iconActionBar = activity.getSupportActionBar();
            if (iconActionBar == null) {
                return;
            }
            i = R.drawable.ic_close_white_24dp;
        }
        iconActionBar.setHomeAsUpIndicator(i);
    }

    /**
     * Skips an empty list, and skips when the dialog this holder last opened is still showing, so
     * a second emission during an open dialog is dropped rather than stacked. The holder keeps the
     * newest dialog for that check.
     */
    private static final void showErrorDialog(Ref.ObjectRef<android.app.Dialog> dialog, BaseOrderFragment fragment, List it) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.isEmpty()) {
            return;
        }
        android.app.Dialog alertDialog = dialog.element;
        if (alertDialog == null ? false : alertDialog.isShowing()) {
            return;
        }
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        android.app.Dialog errorDialog = ErrorDialogs.createErrorDialog(it, requireContext, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                fragment.getViewModel().clearErrors();
            }
        });
        errorDialog.show();
        dialog.element = errorDialog;
    }

    private static final void onDialogEvent(BaseOrderFragment fragment, OrderViewModel.UiState uiState) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Acts only on NeedVerifyOrderState. Verification runs with the no-op EmptyAction as its
        // action argument, so this observer adds no follow-up work.
        if (Intrinsics.areEqual(uiState, OrderViewModel.UiState.NeedVerifyOrderState.INSTANCE)) {
            fragment.getViewModel().verifyOrder(EmptyAction.INSTANCE, true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The product type is read first, because super.onCreate creates the view model for it.
        OrderFragment.OrderType.Companion productTypeCompanion = OrderFragment.OrderType.Companion;
        Bundle requireArguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments()");
        setProductType(productTypeCompanion.fromBundle(requireArguments));
        super.onCreate(bundle);
        // Turns on the options menu, so onOptionsItemSelected receives the Up button press.
        setHasOptionsMenu(true);
        // Stores the activity-scoped instance in this class's field and in the base fragment, so
        // every order step in the same activity works on one view model.
        setViewModel(OrderViewModelFactory.createOrderViewModel(new ViewModelProvider(requireActivity()), getProductType()));
        // A missing or null productCode argument is stored as the text "null", because
        // String.valueOf turns a null object into that string.
        setProductCode(String.valueOf(requireArguments().getString("productCode")));
    }

    /**
     * The host OrderFragment calls this on a back press while this step shows: by default the
     * flow returns to the previous step. Steps with their own back behaviour override it.
     */
    public void onBackPressed() {
        getViewModel().goBack();
    }

    /**
     * Reading it before onCreate throws Kotlin's uninitialized-property exception instead of
     * returning null.
     */
    public final OrderFragment.OrderType getProductType() {
        OrderFragment.OrderType orderType = this.productType;
        if (orderType != null) {
            return orderType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productType");
        return null;
    }

    /** The base fragment's view model: the same shared instance as setViewModel below is given. */
    @Override
    public OrderViewModel createViewModel() {
        return OrderViewModelFactory.createOrderViewModel(new ViewModelProvider(requireActivity()), getProductType());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // For this one item id, the press goes to the activity's onBackPressed and true marks it
        // consumed. Every other item goes to the superclass.
        if (item.getItemId() == 16908332) {
            requireActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        HlApplication hlApplication = null;
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            }
            HlApplication hlApplication2 = hlApplication;
            if (hlApplication2 != null) {
                // getClass() gives the runtime subclass, so each order step logs its own fully
                // qualified class name as the event name.
                String name = getClass().getName();
                Intrinsics.checkNotNullExpressionValue(name, "javaClass.name");
                hlApplication2.getFirebaseAnalytics().logEvent(name, new Bundle());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The host must be an AppCompatActivity, or this cast throws ClassCastException. Its
        // action bar gets the order title and is shown for every step.
        AppCompatActivity appCompatActivity = (AppCompatActivity) requireActivity();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.order_action_bar_title);
            actionBar.show();
        }
        getViewModel().getCurrentStep().observe(getViewLifecycleOwner(), step -> updateActionBar(appCompatActivity, step));
        // One holder per view creation, used only by the error observer to tell whether its last
        // dialog is still open.
        final Ref.ObjectRef<android.app.Dialog> dialog = new Ref.ObjectRef<>();
        getViewModel().getErrorMessages().observe(getViewLifecycleOwner(), errors -> showErrorDialog(dialog, this, (List) errors));
        getViewModel().getUiStateLive().observe(getViewLifecycleOwner(), uiState -> onDialogEvent(this, uiState));
    }

    /**
     * Empty holder with no members; the marker constructor only delegates to the private one.
     */
    public static final class BaseOrderFragmentCompanion {
        private BaseOrderFragmentCompanion() {
        }

        public BaseOrderFragmentCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Throws when read before onCreate sets the code.
     */
    public final String getProductCode() {
        String code = this.productCode;
        if (code != null) {
            return code;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productCode");
        return null;
    }

    public final void setProductCode(String productCode) {
        Intrinsics.checkNotNullParameter(productCode, "<set-?>");
        this.productCode = productCode;
    }

    /**
     * Returns the same value as getProductCode, including the throw before onCreate.
     */
    public final String getProductCodeText() {
        return getProductCode();
    }

    public final void setProductType(OrderFragment.OrderType orderType) {
        Intrinsics.checkNotNullParameter(orderType, "<set-?>");
        this.productType = orderType;
    }

    @Override
    protected final void setViewModel(OrderViewModel orderViewModel) {
        Intrinsics.checkNotNullParameter(orderViewModel, "<set-?>");
        this.viewModel = orderViewModel;
        super.setViewModel(orderViewModel);
    }
}
