/*
 * Shows a blocking dialog that tells the user the app is out of date, over an otherwise empty
 * screen with the action bar hidden. onCreate builds the dialog once and onViewCreated shows it,
 * so the code needs onCreate to run first. The three buttons close the app, open the app's store
 * page and then close, or navigate to offline mode. Showing the screen also marks the
 * activity-scoped MainViewModel as redirected, and each resume logs an analytics event.
 */
package com.pelmero.hlinsurance.presentation.ui.main;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import app.ui.binding.FragmentAppOutdatedBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;

import kotlin.jvm.internal.Intrinsics;

import main.MainViewModel;

public final class AppOutdatedFragment extends Fragment {
    /**
     * onCreate builds this and onViewCreated shows it; the check in onViewCreated throws if it is
     * still null at that point.
     */
    private AlertDialog outdatedDialog;

    /**
     * Cancel handler: finishes the host activity, which takes this screen down with it.
     */
    private static final void closeApp(AppOutdatedFragment fragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().finish();
    }

    private static final void openPlayStoreAndClose(AppOutdatedFragment fragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // If starting the view intent throws, for example when nothing can handle it, the
        // exception is dropped and finish is skipped, so the app stays open.
        try {
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.hlinsurance")));
            fragment.requireActivity().finish();
        } catch (Exception unused) {
        }
    }

    /**
     * Neutral handler: keeps the activity running and moves to the offline screen through the
     * navigation graph.
     */
    private static final void goOffline(AppOutdatedFragment fragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentKt.findNavController(fragment).navigate(R.id.go_to_app_offline);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The dialog is not cancelable, so a back press or an outside tap does not dismiss it and
        // the user must pick one of the three buttons.
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                .setMessage(R.string.app_outdated_message).setCancelable(false)
                .setNegativeButton(android.R.string.cancel, (dialogInterface, which) -> closeApp(this, dialogInterface, which))
                .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> openPlayStoreAndClose(this, dialogInterface, which))
                .setNeutralButton(getString(R.string.offline_title_main), (dialogInterface, which) -> goOffline(this, dialogInterface, which))
                .create();
        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(requireContext()\u2026  }\n            .create()");
        this.outdatedDialog = dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return FragmentAppOutdatedBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public void onResume() {
        HlApplication hlApplication;
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            } else {
                hlApplication = null;
            }
            if (hlApplication != null) {
                // The event name is the fully qualified class name, with an empty parameter
                // bundle; nothing is logged when there is no activity or when its application is
                // not an HlApplication.
                hlApplication.getFirebaseAnalytics().logEvent(getClass().getName(), new Bundle());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The model is activity-scoped, so other fragments of the same activity see the redirect
        // mark, including the offline screen, which calls clearRedirected before it returns to the
        // splash screen.
        new ViewModelProvider(requireActivity()).get(MainViewModel.class).markRedirected();
        // The action bar is hidden here; the offline main screen shows it again.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        AlertDialog alertDialog = this.outdatedDialog;
        // This throws if onCreate did not build the dialog; otherwise the same dialog instance is
        // shown each time the view is created.
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("outdatedDialog");
            alertDialog = null;
        }
        alertDialog.show();
    }
}
