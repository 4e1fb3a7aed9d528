/*
 * Shows the confirmation screen after an order is placed. It inflates a view binding, logs a
 * screen-view event to Firebase and to the app's analytics logger, and picks a caption by product
 * type. Three LiveData streams from the order view model drive the rest: the promo error fills the
 * subtitle, the registration flag chooses between the done, login and sign-up actions, and the UI
 * state fills the voucher, transaction reference and policy numbers. Each exit navigates through
 * the activity's root NavController first and then calls resetOrder. The binding field set in
 * onCreateView is read by all the static helpers, so they only work after inflation.
 */
package app.order.success;

import androidx.navigation.NavController;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.filepicker.AnalyticsLogger;
import app.filepicker.Logger;

import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OrderFragmentDirections;
import app.order.viewmodel.OrderViewModel;

import app.ui.binding.OrderSuccessBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.main.MainFragment;
import com.pelmero.hlinsurance.presentation.ui.signuplogin.SignupAndLoginFragment;

import kotlin.collections.CollectionsKt;

import java.util.Arrays;
import java.util.List;

import kotlin.ranges.IntRange;

/**
 * Extends BaseOrderFragment, which supplies getViewModel and getProductType. Both are used by
 * every binder and click handler below.
 */
public final class OrderSuccessFragment extends BaseOrderFragment {
    /**
     * Holds no members, and its constructor is private, so this is the only instance.
     */
    public static final Companion Companion = new Companion();

    private static final String TAG = OrderSuccessFragment.class.getSimpleName();

    /**
     * Assigned in onCreateView and never cleared. The static helpers reach their views through it,
     * so none of them may run before the view is inflated.
     */
    private OrderSuccessBinding binding;

    @Override
    public View onCreateView
    (
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    )
    {

        // Uses the fragment's own getLayoutInflater rather than the inflater passed in, and no
        // container. The returned root is not attached here; the framework attaches it.
        OrderSuccessBinding safeBinding = OrderSuccessBinding.inflate(getLayoutInflater());
        binding = safeBinding;
        return safeBinding.getRoot();
    }

    @Override
    public void onViewCreated
    (
        View view,
        Bundle savedInstanceState
    )
    {

        super.onViewCreated(view, savedInstanceState);
        // Without LinkMovementMethod, the ClickableSpan that createCaptionWithLink sets on this
        // view would draw but would not react to taps.
        binding.memberCaptionView.setMovementMethod
        (
            LinkMovementMethod.getInstance()
        );

        // Screen view analytics; skipped when the fragment is detached or the app is not an HlApplication
        tracking:
        {
            // The page parameter carries the finish-success click string, and the same bundle goes
            // to both loggers below.
            Bundle bundle = new Bundle();
            bundle.putString
            (
                getString(R.string.ga_param_page),
                getString(R.string.ga_click_application_step8_finish_success)
            );

            Activity activity = getActivity();

            if
            (
                activity == null
            )
            {
                break tracking;
            }

            HlApplication application;
            {
                Application application1 = activity.getApplication();
                // The instanceof check turns any other Application subclass into null, so tracking
                // is skipped rather than failing with a ClassCastException.
                application = application1 instanceof HlApplication ? (HlApplication) application1 : null;
            }
            if
            (
                application == null
            )
            {
                break tracking;
            }

            String name = getString(R.string.ga_screen_application_step8_finish_page);

            Log.d
            (
                "FirebaseLogEvent",
                name + " +++ " + bundle
            );

            application.getFirebaseAnalytics().logEvent
            (
                name,
                bundle
            );

            AnalyticsLogger analyticsLogger = AnalyticsLogger.Companion.getInstance();

            // This reads the same resource as name, so Firebase and AnalyticsLogger both receive
            // the same event name with the same bundle.
            String data = getString(R.string.ga_screen_application_step8_finish_page);

            analyticsLogger.logEvent
            (
                data,
                bundle
            );
        }

        // Product types that are not listed leave captionView with its layout text. A null product
        // type would throw NullPointerException, because switching on a null enum does that.
        switch (getProductType()) {
            case SingleTravel:
                binding.captionView.setText(R.string.order_success_caption_travel_single);
                break;
            case AnnualTravel:
                binding.captionView.setText(R.string.order_success_caption_travel_annual);
                break;
            case WorkingHoliday:
                binding.captionView.setText(R.string.order_success_caption_working_holiday);
                break;
            case DomesticHelper:
                binding.captionView.setText(R.string.order_success_caption_domestic_helper);
                break;
            case HomeContent:
                binding.captionView.setText(R.string.order_success_caption_home_content);
                break;
            case HomeBuilding:
                binding.captionView.setText(R.string.order_success_caption_home_building);
                break;
            case HomeAssistant:
                binding.captionView.setText(R.string.order_success_caption_home_assistant);
                break;
            case HospitalCash:
                binding.captionView.setText(R.string.order_success_caption_hospital_cash);
                break;
            case Accident:
                binding.captionView.setText(R.string.order_success_caption_accident);
                break;
            case OverseasStudent:
                binding.captionView.setText(R.string.order_success_caption_overseas_student);
                break;
        }

        // Each observer is tied to the view lifecycle, so it stops when the view is destroyed. It
        // forwards to a static helper that takes the fragment explicitly.
        getViewModel().getPromoErrorLive().observe
        (
            getViewLifecycleOwner(),
            text -> bindSubtitle(this, text)
        );

        // The guest check inside bindActionButtons reads the UI state's current value only when
        // this stream emits. A later UI-state change on its own does not rebind the buttons.
        getViewModel().getRegisteredLive().observe
        (
            getViewLifecycleOwner(),
            registered -> bindActionButtons(this, registered)
        );

        getViewModel().getUiStateLive().observe
        (
            getViewLifecycleOwner(),
            state -> bindOrderState(this, state)
        );

        // When the user is registered, bindActionButtons hides this button, and
        // signUpOrLoginButton takes over the done role.
        binding.doneButton.setOnClickListener
        (
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderSuccessFragment.onCloseClick(OrderSuccessFragment.this, view);
                }

            }
        );

        ActionBar actionBar;

        {
            // requireActivity throws IllegalStateException if the fragment is detached. The cast
            // requires an AppCompatActivity host and throws ClassCastException for any other host.
            AppCompatActivity activity = (AppCompatActivity) requireActivity();
            actionBar = activity.getSupportActionBar();
        }

        if
        (
             actionBar == null
        )
        {
            // With no support action bar, only the title step is skipped; the captions, observers
            // and listeners above are already set.
            return;
        }

        actionBar.show();
        actionBar.setTitle(R.string.order_success_title);
    }

    /**
     * Navigation happens first, then the order flow is reset through resetOrder. Every exit from
     * this screen (close, done, link, login, sign-up) ends the same way.
     */
    public void navigateToMain() {
        {
            AppCompatActivity activity = (AppCompatActivity) requireActivity();
            // Looks up the controller of the nav_root_fragment host inside the activity, not the
            // nearest controller of this fragment.
            NavController navController = androidx.navigation.ActivityKt.findNavController(activity,
                    R.id.nav_root_fragment);
            // No tab is set here, so the destination receives the directions' default tab
            // argument.
            OrderFragmentDirections.GoToMainFromOrder action = OrderFragmentDirections.toMainFromOrder();
            navController.navigate(action);
        }
        getViewModel().resetOrder();
    }

    // Builds the member caption whose clickable target leads to the profile tab
    private Spanned createCaptionWithLink() {
        String source = getString(R.string.order_success_caption_member);
        String target = getString(R.string.order_success_caption_member_clickable_target);
        // This is a case-sensitive search for the first occurrence from index 0. For example, a
        // source of "Open your Profile" with a target of "Profile" gives startIndex 10.
        int startIndex = kotlin.text.StringsKt.indexOf(source, target, 0, false);
        if (startIndex == -1) {
            // Fails fast when the two strings disagree, for example in a translation. Because this
            // runs inside the registration observer, the exception ends that binding.
            throw new IllegalArgumentException(source + " does not contain " + target + ", cannot generate clickable span");
        }
        Spannable spanned = new SpannableStringBuilder(source);

        // For startIndex 10 and a target of length 7, this gives IntRange(10, 17). getLast is 17,
        // and as an exclusive end it covers indices 10 to 16, which is the whole word.
        IntRange range = new IntRange(startIndex, startIndex + target.length());

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                {
                    AppCompatActivity activity = (AppCompatActivity) requireActivity();
                    NavController navController = androidx.navigation.ActivityKt.findNavController(activity,
                            R.id.nav_root_fragment);
                    OrderFragmentDirections.GoToMainFromOrder action = OrderFragmentDirections
                            .toMainFromOrder()
                            .setTab(MainFragment.MainTab.Profile.ordinal());
                    navController.navigate(action);
                }
                // Resets after navigating, in the same order as navigateToMain.
                getViewModel().resetOrder();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super.updateDrawState is not called, so only the link colour is applied and
                // ClickableSpan's default underline is not drawn.
                ds.setColor(ds.linkColor);
            }
        };
        // Inclusive at the start, so text typed at the span's start would join the
        // link. The start and end come from the range built above, so the span covers exactly the
        // target text.
        spanned.setSpan(clickableSpan, range.getFirst(), range.getLast(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // SpannableStringBuilder implements Spanned, so this cast always succeeds.
        return (Spanned) spanned;
    }

    /**
     * Only null hides the message. Any non-null string, including an empty one, makes the view
     * visible with that text.
     */
    private static final void bindSubtitle
    (
        OrderSuccessFragment fragment,
        String text
    )
    {
        if
        (
            text == null
        )
        {
            // GONE, so the hidden message takes no layout space.
            fragment.binding.promotionMessageView.setVisibility(View.GONE);
            return;
        }
        TextView promotionMessageView = fragment.binding.promotionMessageView;
        promotionMessageView.setVisibility(View.VISIBLE);
        promotionMessageView.setText(text);
    }

    private static final void onCloseClick
    (
        OrderSuccessFragment fragment,
        View it
    )
    {
        // The clicked view is not used; closing is the same as navigateToMain.
        fragment.navigateToMain();
    }

    private static final void bindActionButtons
    (
        OrderSuccessFragment fragment,
        Boolean registered
    )
    {
        // Boolean.TRUE.equals treats a null emission like false, so an unknown registration state
        // goes to the guest branch without an unboxing NullPointerException.
        if
        (
            Boolean.TRUE.equals(registered)
        )
        {
            fragment.binding.doneButton.setVisibility(View.GONE);
            // Relabels the shared button as done. Its listener is replaced on every emission, so
            // repeated emissions do not stack handlers.
            fragment.binding.signUpOrLoginButton.setText(R.string.done);
            fragment.binding.signUpOrLoginButton.setOnClickListener
            (
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderSuccessFragment.onDoneClick(fragment, view);
                    }

                }
            );
            TextView memberCaptionView = fragment.binding.memberCaptionView;
            memberCaptionView.setVisibility(View.VISIBLE);
            // Builds a new spanned caption on each emission, and may throw
            // IllegalArgumentException if the member caption lacks the clickable target.
            memberCaptionView.setText(fragment.createCaptionWithLink());
        } else {
            fragment.binding.memberCaptionView.setVisibility(View.GONE);
            Button button;
            // Both branches below fill button and clickListener, so the single setOnClickListener
            // call at the end covers either case.
            View.OnClickListener clickListener;
            // A guest with an existing account is offered login, anyone else sign up
            if
            (
                fragment.getViewModel().getUiStateLive().getValue() instanceof OrderViewModel.UiState.SuccessExistingGuestState
            )
            {
                fragment.binding.signUpOrLoginButton.setText(R.string.order_success_login);
                button = fragment.binding.signUpOrLoginButton;
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderSuccessFragment.onLoginClick(fragment, view);
                    }

                };
            } else {
                button = fragment.binding.signUpOrLoginButton;
                button.setText(R.string.order_success_sign_up);
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderSuccessFragment.onSignupClick(fragment, view);
                    }

                };
            }

            // Replaces any earlier listener, including the done handler left by a previous
            // registered emission.
            button.setOnClickListener(clickListener);
        }
    }

    private static final void onDoneClick
    (
        OrderSuccessFragment fragment,
        View it
    )
    {
        OrderViewModel viewModel = fragment.getViewModel();

        // Passes null as the second label, whereas login and sign-up each pass their own click
        // label.
        viewModel.trackFinishStep
        (
            fragment.getProductType(),
            R.string.ga_click_application_step8_finish_success,
            null
        );
        fragment.navigateToMain();
    }

    private static final void onLoginClick
    (
        OrderSuccessFragment fragment,
        View it
    )
    {
        OrderViewModel viewModel = fragment.getViewModel();

        viewModel.trackFinishStep
        (
            fragment.getProductType(),
            R.string.ga_click_application_step8_finish_success,
            R.string.ga_click_application_step8_finish_login
        );

        {
            AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
            NavController navController = androidx.navigation.ActivityKt.findNavController(activity,
                    R.id.nav_root_fragment);
            // Sends the ordinals of AuthTab.Login and EntryPoint.OrderSuccess, so the
            // sign-up/login screen must decode them with the same declaration order.
            OrderFragmentDirections.GoToSignUpLoginFromOrder action = OrderFragmentDirections.toSignUpLoginFromOrder(SignupAndLoginFragment.AuthTab.Login
                    .ordinal(), SignupAndLoginFragment.EntryPoint.OrderSuccess.ordinal());
            navController.navigate(action);
        }
        // The reset follows navigation here too, matching navigateToMain.
        fragment.getViewModel().resetOrder();
    }

    private static final void onSignupClick
    (
        OrderSuccessFragment fragment,
        View it
    )
    {
        OrderViewModel viewModel = fragment.getViewModel();

        viewModel.trackFinishStep
        (
            fragment.getProductType(),
            R.string.ga_click_application_step8_finish_success,
            R.string.ga_click_application_step8_finish_register
        );

        {
            AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
            NavController navController = androidx.navigation.ActivityKt.findNavController(activity,
                    R.id.nav_root_fragment);
            // Differs from onLoginClick only in the tab, AuthTab.Signup, and the register click
            // label above.
            OrderFragmentDirections.GoToSignUpLoginFromOrder action = OrderFragmentDirections.toSignUpLoginFromOrder(SignupAndLoginFragment.AuthTab.Signup
                    .ordinal(), SignupAndLoginFragment.EntryPoint.OrderSuccess.ordinal());
            navController.navigate(action);
        }
        // The order is the same as in the other exits: navigate first, then clear the order.
        fragment.getViewModel().resetOrder();
    }

    /**
     * Only a SuccessState fills the views. Any other state just logs and leaves the voucher,
     * reference and policy views as they were.
     */
    private static final void bindOrderState
    (
        OrderSuccessFragment fragment,
        OrderViewModel.UiState state
    )
    {
        if
        (
            state instanceof OrderViewModel.UiState.SuccessState
        )
        {
            OrderViewModel.UiState.SuccessState successState = (OrderViewModel.UiState.SuccessState) state;

            // firstOrNull returns null for an empty voucher list, which hides both the voucher
            // view and its caption.
            if
            (
                CollectionsKt.firstOrNull
                (
                    successState.getVouchers()
                )
                == null
                )
            {
                fragment.binding.voucherView.setVisibility(View.GONE);
                fragment.binding.voucherCaptionView.setVisibility(View.GONE);
            } else {
                // Shows only the first voucher; any further vouchers in the list are not
                // displayed.
                fragment.binding.voucherView.setVoucher(CollectionsKt.first(successState.getVouchers()));
                fragment.binding.voucherView.setVisibility(View.VISIBLE);
                fragment.binding.voucherCaptionView.setVisibility(View.VISIBLE);
                fragment.binding.voucherView.setVoucherCodeSelecteable(true);
            }
            if
            (
                successState.getReference()
                 == null
            )
            {
                fragment.binding.transactionIdView.setVisibility(View.GONE);
            } else {
                fragment.binding.transactionIdView.setVisibility(View.VISIBLE);
                TextView textView = fragment.binding.transactionIdView;
                String string = fragment.getString(R.string.order_success_transaction_id);
                Object[] objArr = new Object[1];
                String transactionId = successState.getReference();

                objArr[0] = transactionId;
                // Formats with one argument. For example, a format of "Transaction ID: %s" with
                // reference "R42" gives "Transaction ID: R42".
                textView.setText(String.format(string, Arrays.copyOf(objArr, objArr.length)));
            }
            // An empty list of policy numbers hides the view, in the same way as the voucher check
            // above.
            if
            (
                CollectionsKt.firstOrNull
                (
                    successState.getPolicyNos()
                )
                    == null
            )
            {
                fragment.binding.policyNoView.setVisibility(View.GONE);
            } else
                {
                fragment.binding.policyNoView.setVisibility(View.VISIBLE);
                TextView textView2 = fragment.binding.policyNoView;
                String policyNoFormat = fragment.getString(R.string.order_success_policy_no);
                Object[] objArr2 = new Object[1];
                List<String> policyNos = successState.getPolicyNos();
                String separator = fragment.getString(R.string.order_success_policy_no_separator);
                // The prefix and postfix are empty, and a limit of -1 means no truncation, so
                // "..." never appears. For example, ["P1", "P2"] with a separator of ", " gives
                // "P1, P2".
                objArr2[0] = CollectionsKt.joinToString(policyNos, separator, "", "", -1, "...", null);
                textView2.setText(String.format(policyNoFormat, Arrays.copyOf(objArr2, objArr2.length)));
            }
        } else {
            // Other states only write this debug line; the tag is a fixed literal.
            Logger.logDebug("OrderSuccessFragment: onViewCreated:120", "other status");
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
