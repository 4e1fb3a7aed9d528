/*
 * Base for screen fragments that pair a view binding with a BaseViewModel. onCreate builds the
 * loading indicator and asks the subclass for its view model, and onCreateView inflates the
 * binding. onViewCreated then mirrors the view model's loading LiveData onto the indicator for as
 * long as the view lives. The indicator is hidden again on pause and on stop. Helpers find or add
 * tagged child fragments and send back presses to the activity.
 */
package com.pelmero.hlinsurance.presentation.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

public abstract class BaseFragment<VM extends BaseViewModel, T extends androidx.viewbinding.ViewBinding> extends Fragment {

    /**
     * Created in onCreate. The null checks below allow for calls that come before that.
     */
    private LoadingIndicator loadingDialog2;
    public VM viewModel2;
    public T binding2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Object companion = LoadingIndicator.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        loadingDialog2 = new LoadingIndicator(requireContext);

        // The view model exists from onCreate onward, so onViewCreated can observe it.
        // createViewModel must not return null, because setViewModel rejects null.
        setViewModel(createViewModel());
    }

    /**
     * Subclasses override either createBinding2 or createBinding (both names are in use); the
     * default of each hands over to the other, and one of them must be overridden.
     */
    public T createBinding2(LayoutInflater inflater, ViewGroup container) {
        return createBinding(inflater, container);
    }

    public T createBinding(LayoutInflater inflater, ViewGroup container) {
        throw new IllegalStateException(getClass().getName() + " overrides neither createBinding nor createBinding2");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is replaced on every onCreateView, so a recreated view gets a fresh one.
        setBinding(createBinding2(inflater, container));
        return getBinding2().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // When isLoadingEnabled returns true, the host activity must be an AppCompatActivity or
        // the cast throws. Its action bar, if it has one, is then shown with the up arrow enabled.
        if (isLoadingEnabled()) {
            AppCompatActivity activity = (AppCompatActivity) requireActivity();
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            ActionBar actionBar2 = activity.getSupportActionBar();
            if (actionBar2 != null) {
                actionBar2.show();
            }
        }

        VM viewModel = getViewModel();
        // Observed with the view lifecycle owner, so delivery stops when the view is destroyed. A
        // new observer receives the latest value. The view model's private loading holder is only
        // ever set to true or false, so the unboxing check holds.
        viewModel.getLoading().observe(getViewLifecycleOwner(), show -> {
            Intrinsics.checkNotNullExpressionValue(show, "show");
            if (show) {
                showLoading();
            } else {
                hideLoading();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        LoadingIndicator loadingIndicator = this.loadingDialog2;
        if (loadingIndicator != null) {
            // Only the indicator is hidden here, and the view model's loading value is left as it
            // is.
            loadingIndicator.hide();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LoadingIndicator loadingIndicator = this.loadingDialog2;
        if (loadingIndicator != null) {
            loadingIndicator.hide();
        }
    }

    /** The same binding under the name part of the subclasses use. */
    public T getBinding() {
        return getBinding2();
    }

    public final T getBinding2() {
        T t = this.binding2;
        if (t != null) {
            return t;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public boolean isLoadingEnabled() {
        return false;
    }

    /**
     * Called after each show or hide of the indicator with the new state, for example true when
     * loading turns on.
     */
    public void onLoadingVisibilityChanged(boolean show) {
    }

    public final VM getViewModel() {
        VM vm = this.viewModel2;
        if (vm != null) {
            return vm;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Lets callers test for the view model without triggering the exception that getViewModel
     * throws when it is unset.
     */
    public final boolean hasViewModel() {
        return this.viewModel2 != null;
    }

    public abstract VM createViewModel();

    private final void showLoading() {
        LoadingIndicator loadingIndicator = this.loadingDialog2;
        if (loadingIndicator != null) {
            loadingIndicator.show();
        }
        onLoadingVisibilityChanged(true);
    }

    private final void hideLoading() {
        LoadingIndicator loadingIndicator = this.loadingDialog2;
        if (loadingIndicator != null) {
            loadingIndicator.hide();
        }
        onLoadingVisibilityChanged(false);
    }

    /**
     * Needs an attached activity, since requireActivity throws otherwise. The activity then
     * decides what back does.
     */
    public final void navigateBack() {
        requireActivity().onBackPressed();
    }

    public final void setBinding(T binding2) {
        Intrinsics.checkNotNullParameter(binding2, "<set-?>");
        this.binding2 = binding2;
    }

    protected void setViewModel(VM vm) {
        Intrinsics.checkNotNullParameter(vm, "<set-?>");
        this.viewModel2 = vm;
    }

    /*
     * Default-argument bridge for findOrAddChild: uses the class name as tag when bit 8 is set
     */
    public static /* synthetic */ Fragment findOrAddChildWithDefaults(
            BaseFragment baseFragment, Fragment fragment,
            KClass clazz, Bundle bundle,
            int i, String str,
            int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addOrGetChild");
        }
        // When bit 8 of i2 is set, str is replaced by the fully qualified Java name of the child
        // class. Other bits of i2 are not looked at.
        if ((i2 & 8) != 0) {
            str = kotlin.jvm.JvmClassMappingKt.getJavaClass(clazz).getName();
            Intrinsics.checkNotNullExpressionValue(str, "className.java.name");
        }
        return baseFragment.findOrAddChild(fragment, clazz, bundle, i, str);
    }

    public final <T extends Fragment> T findOrAddChild(Fragment receiver, KClass<T> className, Bundle args, int containerViewId, String tag) {
        try {
            Intrinsics.checkNotNullParameter(receiver, "<this>");
            Intrinsics.checkNotNullParameter(className, "className");
            Intrinsics.checkNotNullParameter(tag, "tag");

            FragmentManager fm = receiver.getChildFragmentManager();
            // Children are looked up in the receiver's child manager, not this fragment's. A
            // fragment already holding the tag is returned as is. Its class is not checked here,
            // so the unchecked cast only fails where the caller uses the result as T.
            Fragment childFragment = fm.findFragmentByTag(tag);

            if(childFragment != null) {
                return (T)childFragment;
            }

            // newInstance needs a public no-argument constructor. Its checked exceptions reach the
            // caller unchecked through rethrow.
            Fragment fragment = (Fragment) kotlin.jvm.JvmClassMappingKt.getJavaClass(className).newInstance();

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(containerViewId, fragment, tag);
            // commit schedules the transaction instead of running it at once. It throws if the
            // manager's state has already been saved.
            transaction.commit();

            Intrinsics.checkNotNullExpressionValue(fragment, "fragment");
            return (T)fragment;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (E) thrown;
    }
}
