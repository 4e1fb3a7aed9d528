/*
 * Offline contact screen: it lists the compact contact rows from the activity-scoped
 * SettingViewModel in a single column, reusing the settings contact adapter and the settings
 * layout binding. createBinding2 and createViewModel are the overrides that provide the binding
 * and view model that onViewCreated reads through getBinding and getViewModel. Each resume logs an
 * analytics event named after this class.
 */
package com.pelmero.hlinsurance.presentation.ui.offline;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentSettingBinding;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.setting.ContactUsFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.setting.SettingViewModel;

public final class OfflineContactUsFragment extends BaseFragment<SettingViewModel, FragmentSettingBinding> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final String TAG = OfflineContactUsFragment.class.getSimpleName();

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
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
                // bundle; logging is skipped when the fragment is detached or the application is
                // not an HlApplication.
                hlApplication.getFirebaseAnalytics().logEvent(getClass().getName(), new Bundle());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ContactUsFragment.ContactAdapter contactAdapter = new ContactUsFragment.ContactAdapter();
        // The compact rows are built once, when the view is created; nothing here pushes later
        // changes in the view model to this adapter.
        contactAdapter.submitRows(getViewModel().buildContactItemsCompact());
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter(contactAdapter);
        // A span count of 1 makes the grid a plain single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
    }

    @Override
    public FragmentSettingBinding createBinding2(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is false because the fragment attaches the returned root view to the
        // container itself.
        FragmentSettingBinding inflate = FragmentSettingBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public SettingViewModel createViewModel() {
        // Scoped to the activity, so this screen shares one SettingViewModel instance with any
        // other fragment of the same activity that asks for it.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(SettingViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026ingViewModel::class.java)");
        return (SettingViewModel) viewModel;
    }
}
