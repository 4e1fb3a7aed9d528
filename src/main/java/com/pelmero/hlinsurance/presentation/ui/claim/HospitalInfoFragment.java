/*
 * Shows hospital information inside the claim section. Once the view exists, it asks the
 * activity-scoped view model to fetch the data, and the fetch callback binds the first Data entry
 * of the response into the HospitalInfoListView. The fragment then gives that list view two click
 * handlers. Both navigate to the map screen through the controller of the main_fragment_nav_root
 * container, passing either the whole Data or a single Hospital. Each resume also logs an
 * analytics event named after the class.
 */
package com.pelmero.hlinsurance.presentation.ui.claim;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.FragmentHospitalInfoBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.info.Data;
import com.pelmero.hlinsurance.domain.info.Hospital;
import com.pelmero.hlinsurance.domain.info.HospitalInfoResponse;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import kotlin.Unit;

import app.claim5.HospitalInfoViewModel;
import app.claim5.HospitalMapDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HospitalInfoFragment extends BaseFragment<HospitalInfoViewModel, FragmentHospitalInfoBinding> {

    public static final Companion Companion = new Companion(null);
    private static final String logTag = HospitalInfoFragment.class.getSimpleName();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final String getLogTag() {
        return logTag;
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            Application application = activity.getApplication();
            HlApplication hlApplication = null;
            if (application instanceof HlApplication) {
                hlApplication = (HlApplication) application;
            }
            if (hlApplication != null) {
                // The event name is the fully qualified class name from getClass().getName(), sent
                // with an empty parameter Bundle.
                hlApplication.getFirebaseAnalytics().logEvent(getClass().getName(), new Bundle());
            }
        }
    }

    @Override
    public FragmentHospitalInfoBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToRoot is false because the container only supplies layout parameters; the
        // fragment machinery adds the view itself.
        FragmentHospitalInfoBinding inflate = FragmentHospitalInfoBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public HospitalInfoViewModel createViewModel() {
        // Scoped to the hosting activity, so every fragment of that activity gets the same
        // HospitalInfoViewModel instance, and the instance outlives this fragment's recreation.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(HospitalInfoViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…nfoViewModel::class.java)");
        return (HospitalInfoViewModel) viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getViewModel().fetchHospitalInfo((HospitalInfoResponse response) -> {
            // A null response is only logged as a failure, and nothing is bound into the list
            // view.
            if (response != null) {
                Log.d(getLogTag(), "Here:" + response.getData().size());
                // Only the first Data entry is shown, so a non-null response must carry at least
                // one; any further entries are counted in the log and then ignored.
                getBinding().lvHospital.bindData(response.getData().get(0));
            } else {
                Log.d(getLogTag(), "fail");
            }
            return Unit.INSTANCE;
        });
        HospitalInfoListView hospitalInfoListView = getBinding().lvHospital;
        hospitalInfoListView.setOnMapClick((Data it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            // The controller is looked up from the activity's main_fragment_nav_root container,
            // not from this fragment, so navigation acts on that host.
            NavController navController = Navigation.findNavController((AppCompatActivity) requireActivity(), R.id.main_fragment_nav_root);
            // The Data goes in the third argument with the first two null; the item handler below
            // puts a Hospital in the second argument instead.
            HospitalMapDirections.GoToMapArgs directions = HospitalMapDirections.toMapFromClaimTool(null, null, it);
            Intrinsics.checkNotNullExpressionValue(directions, "goToMapFromClaimTool(null, null, it)");
            navController.navigate(directions);
            return Unit.INSTANCE;
        });
        hospitalInfoListView.setOnItemClick((Hospital it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            NavController navController = Navigation.findNavController((AppCompatActivity) requireActivity(), R.id.main_fragment_nav_root);
            HospitalMapDirections.GoToMapArgs directions = HospitalMapDirections.toMapFromClaimTool(null, it, null);
            Intrinsics.checkNotNullExpressionValue(directions, "goToMapFromClaimTool(null, it, null)");
            navController.navigate(directions);
            return Unit.INSTANCE;
        });
    }
}
