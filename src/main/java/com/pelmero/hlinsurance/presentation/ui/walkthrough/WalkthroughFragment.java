/*
 * Shows the onboarding slides in a pager, with a row of dots that tracks the current slide and a
 * button panel that fades in only on the last slide. The pager's page-change callback writes the
 * position into the view model, and the position observer then updates both the dots and the
 * panel. `onViewCreated` must run `buildDots` before any `selectDot` call, because `selectDot`
 * only touches dot views that already exist. The fragment also logs an analytics event on every
 * start, hides the host's action bar, and routes to signup, login or the main screen.
 */
package com.pelmero.hlinsurance.presentation.ui.walkthrough;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.Navigation;

import app.walkthrough.MainViewModel;
import app.walkthrough.WalkthroughFragmentDirections;
import app.walkthrough.WalkthroughPagerAdapter;
import app.walkthrough.WalkthroughSlide;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.WalkthroughFragmentBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;
import com.pelmero.hlinsurance.presentation.ui.signuplogin.SignupAndLoginFragment;

import java.util.ArrayList;

public final class WalkthroughFragment extends
        BaseFragment<MainViewModel, WalkthroughFragmentBinding> {
    /**
     * The length of this array sets the number of dots, and its last index is the position that
     * reveals the button panel; with two slides, that position is 1.
     */
    private final WalkthroughSlide[] slides = {
            new WalkthroughSlide(R.raw.walkthrough_browse, R.string.walkthrough_browse_title),
            new WalkthroughSlide(R.raw.walkthrough_simple, R.string.walkthrough_simple_title)
    };

    @Override
    public MainViewModel createViewModel() {
        // The provider is scoped to this fragment, so the view model lives and dies with the
        // fragment, not the activity.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        MainViewModel viewModel = viewModelProvider.get(MainViewModel.class);
        return viewModel;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The event name is the fully qualified class name with an empty bundle, and it is logged
        // on every start, including returns from other screens. Logging is skipped when the
        // fragment is detached or the application is not an `HlApplication`.
        Activity activity = getActivity();
        if (activity == null) return;
        Application application = activity.getApplication();
        HlApplication app = application instanceof HlApplication ? (HlApplication) application : null;
        if(app != null){
            Bundle bundle = new Bundle();
            app.getFirebaseAnalytics().logEvent(getClass().getName(),bundle);
        }
    }

    @Override
    public WalkthroughFragmentBinding createBinding2(LayoutInflater layoutInflater,
                                                     ViewGroup viewGroup) {
        return WalkthroughFragmentBinding.inflate(layoutInflater);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dots are rebuilt from scratch on each view creation and the first one is activated, so
        // the indicator is correct before any page change arrives.
        buildDots();
        selectDot(0);

        getViewModel().getSlidePosition().observe(getViewLifecycleOwner(), (position) -> {
            final int lastPosition = slides.length - 1;

            // The panel fades in when the observed position equals the last slide index. It fades
            // out only if it is currently visible, so swiping between earlier slides does not
            // restart the fade-out animation.
            if(position != null && position == lastPosition){
                animateIndicator(View.VISIBLE);
            } else if(getBinding().layoutButtons.getVisibility() == View.VISIBLE){
                animateIndicator(View.INVISIBLE);
            }

            selectDot(position);
        });
        getViewModel().getAppState().observe(getViewLifecycleOwner(), (state) -> {
            // Button labels are reapplied each time the app state emits; the state value itself is
            // not read.
            getBinding().registerButton.setText(getString((R.string.walkthrough_register_button)));
            getBinding().loginButton.setText(getString((R.string.walkthrough_login_button)));
            getBinding().skipButton.setText(getString((R.string.walkthrough_skip_button)));
        });

        final WalkthroughPagerAdapter adapter = new WalkthroughPagerAdapter(slides);

        getBinding().walkthroughSlider.setAdapter(adapter);
        getBinding().walkthroughSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This is the only writer of the slide position shown here; the position observer
                // above reacts to the value set here.
                getViewModel().setSlidePosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This runs on every view creation, before any button can be tapped.
        getViewModel().clearSettings();

        // The cast requires the host to be `MainActivity`; any other host throws
        // `ClassCastException` here.
        ActionBar actionBar = ((MainActivity)requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        getBinding().registerButton.setOnClickListener((v) -> {
            final NavController nav = Navigation.findNavController((AppCompatActivity) requireActivity(), R.id.nav_root_fragment);
            // Both the tab and the entry point are passed as enum ordinals, so reordering the
            // constants of `AuthTab` or `EntryPoint` changes what the destination receives.
            final WalkthroughFragmentDirections.GoToSignupLoginFromWalkthrough direction = WalkthroughFragmentDirections.goToSignupLoginFromWalkthrough(SignupAndLoginFragment.AuthTab.Signup.ordinal(), SignupAndLoginFragment.EntryPoint.Walkthrough.ordinal());
            nav.navigate(direction);
        });

        getBinding().loginButton.setOnClickListener((v) -> {
            final NavController nav = Navigation.findNavController((AppCompatActivity) requireActivity(), R.id.nav_root_fragment);
            final WalkthroughFragmentDirections.GoToSignupLoginFromWalkthrough direction = WalkthroughFragmentDirections.goToSignupLoginFromWalkthrough(SignupAndLoginFragment.AuthTab.Login.ordinal(),SignupAndLoginFragment.EntryPoint.Walkthrough.ordinal());
            nav.navigate(direction);
        });

        // The skip button navigates by action id through the nav controller that `Navigation`
        // finds from the clicked view.
        getBinding().skipButton.setOnClickListener(
                Navigation.createNavigateOnClickListener(R.id.go_to_main_from_walkthrough));
    }

    private void animateIndicator(final int visibility) {
        // The animation attaches to the panel, but the new visibility is applied only in
        // `onAnimationEnd`, so the panel keeps its old visibility while the animation runs.
        int animRes = visibility == View.VISIBLE ? R.anim.fade_in: R.anim.fade_out;
        Animation anim = AnimationUtils.loadAnimation(requireContext(), animRes);
        getBinding().layoutButtons.setAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                getBinding().layoutButtons.setVisibility(visibility);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        anim.start();
    }

    private void selectDot(int position) {
        // The loop reads children by index and stops at the first missing one, so it activates at
        // most the dot whose index equals `position` and deactivates the rest.
        for (int i = 0, N = slides.length; i <= N ; i++) {
            View child = getBinding().layoutDots.getChildAt(i);
            if(child == null){
                break;
            } else {
                child.setActivated(i == position);
            }
        }
    }

    private void buildDots() {
        final Context context = requireContext();
        ArrayList<ImageView> dots = new ArrayList<>(slides.length);

        // One dot is created per slide, with equal left and right margins taken from the dimension
        // resource.
        for (WalkthroughSlide ignored : slides) {
            ImageView dot = new ImageView(context);

            dot.setBackgroundResource(R.drawable.walkthrough_dot);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParams.leftMargin = layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.walkthrough_space_between_dot);

            dot.setLayoutParams(layoutParams);

            dots.add(dot);
        }

        // Existing children are removed before the new dots are added, so the dot count matches
        // the number of slides even when the view is rebuilt.
        getBinding().layoutDots.removeAllViews();
        for (ImageView iv : dots){
            getBinding().layoutDots.addView(iv);
        }
    }

}
