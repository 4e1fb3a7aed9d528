/*
 * Shows one inbox message, driven by the state LiveData of MessageDetailViewModel. onViewCreated
 * observes that state and sets up the action bar. An Idle state makes the fragment request the
 * message by the id from its navigation arguments. Later states switch between the spinner, the
 * empty view and the filled-in content, and the message is marked read when its content is shown.
 * onStart separately logs a screen analytics event.
 */
package com.pelmero.hlinsurance.presentation.ui.inbox;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.inbox.InboxDetailFragmentArgs;
import app.inbox.MessageDetailViewModel;
import app.ui.binding.InboxDetailBinding;

import androidx.navigation.NavArgsLazy;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.message.Message;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class InboxDetailFragment extends BaseFragment<MessageDetailViewModel, InboxDetailBinding> {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = InboxDetailFragment.class.getSimpleName();
    private final String title = "Terms and Conditions";

    /**
     * Built lazily from the fragment's arguments through InboxDetailArgsSupplier, so args can be
     * read only once arguments are set; reading them earlier throws.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(InboxDetailFragmentArgs.class), new InboxDetailArgsSupplier(this));

    private final InboxDetailFragmentArgs getArgs() {
        return (InboxDetailFragmentArgs) argsDelegate.getValue();
    }

    /**
     * Hides the empty view, the content view and the spinner. Each state branch calls this before
     * making its own view visible, so only that view remains.
     */
    private final void resetViews() {
        getBinding().detailEmpty.setVisibility(View.INVISIBLE);
        getBinding().detailContent.setVisibility(View.INVISIBLE);
        getViewModel().hideLoading();
    }

    /**
     * Idle starts the load, Loading shows only the spinner, Empty shows only the empty view, and
     * any other state renders the loaded message.
     */
    private static final void onLoadStateChanged(InboxDetailFragment fragment, MessageDetailViewModel.MessageDetailState state) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        if (state == MessageDetailViewModel.MessageDetailState.Idle) {
            fragment.resetViews();
            MessageDetailViewModel viewModel = fragment.getViewModel();
             // If the argument id is null, the intrinsic check below fails with a
             // NullPointerException.
             String id = fragment.getArgs().getId();
            Intrinsics.checkNotNullExpressionValue(id, "args.id");
            viewModel.loadMessage(id, fragment.getArgs().getFromMain());
        } else if (state == MessageDetailViewModel.MessageDetailState.Loading) {
            fragment.resetViews();
            fragment.getViewModel().showLoading();
        } else if (state == MessageDetailViewModel.MessageDetailState.Empty) {
            fragment.resetViews();
            fragment.getBinding().detailEmpty.setVisibility(View.VISIBLE);
        } else {
            // The pattern comes from a string resource and is applied with Locale.US, so month and
            // day names stay English whatever the device locale is.
            String dateFormat = fragment.getString(R.string.inbox_date_format);
            Intrinsics.checkNotNullExpressionValue(dateFormat, "getString(R.string.inbox_date_format)");

            Message message = fragment.getViewModel().getMessage().getValue();
            // With no message value yet, the branch returns before resetViews, so whichever views
            // were visible stay as they are.
            if (message == null) return;

            fragment.getBinding().detailTitle.setText(message.getTitle());
            fragment.getBinding().detailDate.setText(message.getCreatedAt().format(org.threeten.bp.format.DateTimeFormatter.ofPattern(dateFormat, Locale.US)));
            fragment.getBinding().detailBody.setText(message.getBody());
            // This runs each time this state is rendered, including when LiveData replays the
            // current state to a newly created view.
            fragment.getViewModel().markRead(message.getId());

            // Called only after the text is filled, so the spinner and empty view are cleared just
            // before the content becomes visible.
            fragment.resetViews();

            fragment.getBinding().detailContent.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        Activity activity = getActivity();
        // Logging is skipped when the fragment has no activity or when the application is not an
        // HlApplication.
        if (activity == null) return;

        Application application = activity.getApplication();
        HlApplication hlApplication = null;
        if (application instanceof HlApplication) {
            hlApplication = (HlApplication) application;
        }
        if (hlApplication == null) return;

        // The event name is the fully qualified class name, and the parameter Bundle is empty.
        hlApplication.getFirebaseAnalytics().logEvent(getClass().getName(), new Bundle());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Observing with the view lifecycle owner stops updates when the view is destroyed and
        // replays the current state to each new view.
        getViewModel().getState().observe(getViewLifecycleOwner(), state -> onLoadStateChanged(this, state));

        // The cast throws a ClassCastException if the host activity is not an AppCompatActivity.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();

        // With an empty back stack there is nothing to go up to, so the up arrow is turned off.
        // Otherwise an indicator of 0 selects the theme's default up icon.
        if (getParentFragmentManager().getBackStackEntryCount() == 0) {
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        } else {
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(0);
            }

        }

        if (actionBar != null) {
            actionBar.show();
        }
    }

    @Override
    public InboxDetailBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        InboxDetailBinding binding = InboxDetailBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public MessageDetailViewModel createViewModel() {
        // Scoped to this fragment, so the same view model and its state survive view recreation
        // and configuration changes.
        MessageDetailViewModel vm = new ViewModelProvider(this).get(MessageDetailViewModel.class);
        Intrinsics.checkNotNullExpressionValue(vm, "ViewModelProvider(this).\u2026ailViewModel::class.java)");
        return vm;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
