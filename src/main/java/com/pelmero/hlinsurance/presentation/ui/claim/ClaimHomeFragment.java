/*
 * Shows the claim home screen: a banner image chosen by language, a tabbed pager of claim pages, a
 * toolbar entry into the claim tool graph, and reactions to a finished claim and to a pending
 * claim deep link. It shares activity-scoped view models. ClaimHomeViewModel handles
 * initialization, error messages and the stored deep link. MainViewModel supplies the observed
 * language, and SubmitViewModel delivers the finished-claim event. onViewCreated attaches the
 * pager before the finished-claim observer and the deep link handling, because both select a page
 * by index. The history page calls back through onCloseRequested to bring the pager back to the
 * first tab.
 */
package com.pelmero.hlinsurance.presentation.ui.claim;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import app.claim4.ClaimHistoryFragment;
import app.claim5.SubmitViewModel;
import app.claim5.ClaimHomeViewModel;
import app.claim5.ClaimHomePagerAdapter;
import app.ui.binding.MellaTorBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import kotlin.NoWhenBranchMatchedException;

import app.dialogs.ErrorDialogs;

import main.MainViewModel;

import androidx.navigation.fragment.NavHostFragment;

import app.language.Language;

import app.filepicker.DeepLink;

/**
 * Signed-in claim screen with a banner, a pager of claim tabs and handling of finished claim
 * flows.
 */
public final class ClaimHomeFragment extends BaseFragment<ClaimHomeViewModel, MellaTorBinding> implements ClaimHistoryFragment.Callback {

    public static final class CompanionObject {
        private CompanionObject() {
        }
    }

    public static final CompanionObject Companion = new CompanionObject();
    private static final String TAG = ClaimHomeFragment.class.getSimpleName();

    /**
     * Taken from the activity's provider, so a claim flow that ends under the same activity
     * publishes its result into the same instance this screen observes.
     */
    private SubmitViewModel claimFlowFinishViewModel;

    @Override
    public MellaTorBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return MellaTorBinding.inflate(layoutInflater, container, false);
    }

    @Override
    public ClaimHomeViewModel createViewModel() {
        // Scoped to the activity, like the Apply and History pages that read the loaded policies
        // and claims from it.
        return new ViewModelProvider(requireActivity()).get(ClaimHomeViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.claim_tool_bar_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The hospital item opens the same navigation graph as the Information deep link below;
        // any other item falls through to the default handling.
        if (item.getItemId() == R.id.claim_tool_bar_hospital) {
            NavHostFragment.findNavController(this).navigate(R.id.main_claim_tool_graph);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here rather than in a field initializer because requireActivity only works once
        // the fragment is attached.
        claimFlowFinishViewModel = new ViewModelProvider(requireActivity()).get(SubmitViewModel.class);

        // Called on every view creation, so the activity-scoped view model receives it again each
        // time this screen's view is rebuilt.
        getViewModel().initialize(requireContext());

        new ViewModelProvider(requireActivity()).
                get(MainViewModel.class).
                getFeatureFlags().
                observe(getViewLifecycleOwner(), (language) -> {
                    RequestManager requestManager = Glide.with(ClaimHomeFragment.this);
                    // Banner is fetched again on every language change so the image matches the
                    // current language.
                    StringBuilder urlBuilder = new StringBuilder().append("https://mobileapp.insurer.example/public/claim/");
                    // The banner image depends on the app language
                    String bannerFile;
                    if (language == Language.EN_US) {
                        bannerFile = "eclaim_banner_en.jpg";
                    } else if (language == Language.ZH_HANT_HK) {
                        bannerFile = "eclaim_banner_ch.jpg";
                    } else {
                        // Any language other than the two listed throws, so adding a Language
                        // value requires a banner entry here.
                        throw new NoWhenBranchMatchedException();
                    }
                    // Glide is bound to this fragment, so the load follows the fragment's
                    // lifecycle. For example, EN_US appends eclaim_banner_en.jpg to the base path
                    // and loads the result into claimImage.
                    requestManager.load(urlBuilder.append(bannerFile).toString()).into(getBinding().claimImage);
                });

        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        getBinding().viewPager.setAdapter(new ClaimHomePagerAdapter(requireContext(), getChildFragmentManager()));
        // The tabs take their titles and selection from the pager's adapter. This link is what
        // lets the History deep link move the pager by selecting a tab.
        getBinding().profileTabs.setupWithViewPager(getBinding().viewPager);

        claimFlowFinishViewModel.
                getResult().
                observe(getViewLifecycleOwner(), (event) -> {
                    // consume returns null once the event has been handled, so a finished claim
                    // switches the pager to the history page only once.
                    if (event.consume() != null) {
                        // Page 1 is the second tab of ClaimHomePagerAdapter; the History deep link
                        // below selects the same index.
                        getBinding().viewPager.setCurrentItem(1);
                        // The cast requires the host activity to be MainActivity. Hiding the up
                        // arrow leaves the claim home showing as a top-level screen after the flow
                        // ends.
                        ActionBar actionBar = ((MainActivity) requireActivity()).getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(false);
                        }
                    }
                });

        getViewModel().
                getErrorMessages().
                observe(getViewLifecycleOwner(), (messages) -> {
                    Context context = requireContext();
                    // Each emitted list of messages opens its own dialog, built from the current
                    // context.
                    ErrorDialogs.createErrorDialog(messages, context, null, 2, null).show();
                });

        // Without this, onCreateOptionsMenu is not called and the hospital item never appears.
        setHasOptionsMenu(true);

        // Read only after the pager and tabs are set up, because the History case selects a tab
        // that must already exist.
        DeepLink deepLink = getViewModel().getSession();
        if (deepLink != null) {
            // Links of another group, or Claim links of an unlisted type, do nothing here but are
            // still cleared below.
            if (deepLink.getGroup() == DeepLink.DeepLinkGroup.Claim) {
                switch (deepLink.getType()) {
                    case Information:
                        NavHostFragment.findNavController(this).navigate(R.id.main_claim_tool_graph);
                        break;
                    case History:
                        getBinding().profileTabs.selectTab(getBinding().profileTabs.getTabAt(1));
                        break;
                }
            }
            // Cleared after handling so the deep link does not re-run when the view is recreated.
            getViewModel().clearSession();
        }
    }

    /**
     * Called by the history page to return the pager to the first tab.
     */
    @Override
    public void onCloseRequested() {
        // Index 0 is the first tab of ClaimHomePagerAdapter.
        getBinding().viewPager.setCurrentItem(0);
    }
}
