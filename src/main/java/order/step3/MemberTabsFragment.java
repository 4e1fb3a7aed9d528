package order.step3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.order.step3.PriceEstimateRow;
import com.pelmero.hlinsurance.presentation.ui.order.step3.ProductInfoRow;

import java.util.ArrayList;
import java.util.List;

import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OrderUiState;
import app.order.viewmodel.OrderViewModel;
import app.ui.binding.OrderStep3MembersInfoBinding;
import kotlin.Unit;

/**
 * The member step of an order: one tab per insured member besides the applicant (the spouse,
 * each child, each relative or friend, each joint applicant), each tab holding that member's
 * form. An edit button above the tabs opens MemberCountDialog to change how many members of each
 * type the order covers; the next-step button checks all member forms and shows the first tab
 * that needs attention.
 *
 * The view model of the product implements OrderUiState (the members and their check) and,
 * for each member type it offers, SpouseDataHolder, ChildCountable, FriendCountable or
 * JointCountable.
 */
public class MemberTabsFragment extends BaseOrderFragment {

    /** The kinds of insured member a product may cover beside the applicant. */
    public enum MemberType {
        Spouse,
        Children,
        Friend,
        Joint
    }

    private OrderStep3MembersInfoBinding binding;
    private MemberCountDialog memberDialog;
    private InsuredMemberPreference editView;
    /** The member types the tabs show now, one entry per tab. */
    private final List<MemberType> shownItems = new ArrayList<>();

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = OrderStep3MembersInfoBinding.inflateWithParent(inflater, container, false);
        return binding;
    }

    @Override
    public void onResume() {
        // The step is marked active only while this fragment is resumed; onPause clears it.
        getViewModel().setStepActive(OrderFragment.OrderStep.MemberInfoStep.INSTANCE, true);
        super.onResume();
    }

    @Override
    public void onPause() {
        getViewModel().setStepActive(OrderFragment.OrderStep.MemberInfoStep.INSTANCE, false);
        super.onPause();
    }

    private OrderUiState getMemberState() {
        // The product's view model must implement OrderUiState, or this cast throws
        // ClassCastException.
        return (OrderUiState) getViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final OrderViewModel viewModel = getViewModel();

        // This must run before refreshTabs, which updates editView only when it already exists.
        setupEditButton();
        refreshTabs();
        // The adapter is set by refreshTabs above, so the tab strip can read its titles.
        binding.insuredMemberTab.setupWithViewPager(binding.insuredMemberPager);

        ProductInfoRow productInfoRow = binding.productInfo.productInfoRow;
        // This is read once and not observed, so a later change of name is not shown.
        productInfoRow.setProductName(viewModel.getNameLive().getValue());
        viewModel.getSelectedPlanLive().observe(getViewLifecycleOwner(), productInfoRow::setPlan);
        viewModel.getHasMultiplePlans().observe(getViewLifecycleOwner(), productInfoRow::setPlanVisible);

        PriceEstimateRow priceEstimateRow = binding.productInfo.priceEstimateRow;
        priceEstimateRow.setOrderType(getProductType(), PriceEstimateRow.InfoStep.MemberInfo);
        viewModel.getGrossPremiumLive().observe(getViewLifecycleOwner(), priceEstimateRow::setGrossPrice);
        viewModel.getTotalPremiumLive().observe(getViewLifecycleOwner(), priceEstimateRow::setTotalPrice);

        binding.productInfo.nextStepButton.setOnClickListener(v -> onNextClicked());
    }

    /** Checks the member forms; goes on when all pass, else shows the form that failed. */
    private void onNextClicked() {
        // Returns null when every form passes, a negative value for the applicant's own form, and
        // otherwise the tab position of the first failing form.
        Integer invalidIndex = getMemberState().validateMembers();
        if (invalidIndex == null) {
            getViewModel().goToNextStep();
        } else if (invalidIndex < 0) {
            // The applicant's own form failed: it is on the step before this one.
            getViewModel().goBack();
        } else if (invalidIndex < shownItems.size()) {
            // An index at or past the tab count is ignored, and the current tab stays shown.
            binding.insuredMemberPager.setCurrentItem(invalidIndex);
        }
    }

    private void setupEditButton() {
        OrderViewModel viewModel = getViewModel();
        // Without MemberTypeSource, the editable types are the members present now.
        List<MemberType> editableTypes = viewModel instanceof MemberTypeSource
                ? ((MemberTypeSource) viewModel).getMemberTypes()
                : getMemberState().getItems();
        // Products with a fixed set of members offer nothing to edit.
        if (editableTypes.isEmpty()) {
            return;
        }
        editView = new InsuredMemberPreference(requireContext(), null);
        binding.editButtonContainer.addView(editView);
        memberDialog = new MemberCountDialog(requireContext(), editableTypes);
        editView.setOnClickListener(() -> {
            // The dialog is reused, so its counts are reset from the current members on each open.
            // Unconfirmed edits from the last opening are dropped.
            restoreDialogCounts();
            memberDialog.showAt(binding.getRoot());
            return Unit.INSTANCE;
        });
        memberDialog.setOnValuesChangedListener((hasSpouse, children, friends, joints) -> {
            // Counts go to the view model first, because refreshTabs rebuilds the tabs from its
            // items.
            applyMemberCounts(editableTypes, hasSpouse, children, friends, joints);
            refreshTabs();
            return Unit.INSTANCE;
        });
        // Confirming with no member at all leaves nothing for this step to ask.
        memberDialog.setOnConfirmListener(() -> {
            getViewModel().goToNextStep(true);
            return Unit.INSTANCE;
        });
    }

    private void restoreDialogCounts() {
        List<MemberType> items = getMemberState().getItems();
        // The spouse switch is on when the items hold at least one Spouse entry.
        memberDialog.restoreHasSpouse(countOf(items, MemberType.Spouse) > 0);
        memberDialog.restoreChildCount(countOf(items, MemberType.Children));
        memberDialog.restoreFriendCount(countOf(items, MemberType.Friend));
        memberDialog.restoreJointCount(countOf(items, MemberType.Joint));
    }

    private void applyMemberCounts(List<MemberType> types, boolean hasSpouse, int children, int friends, int joints) {
        OrderViewModel viewModel = getViewModel();
        // Only the types the dialog offers are written, and only when the view model implements
        // the matching interface. Other counts stay as they are.
        if (types.contains(MemberType.Spouse) && viewModel instanceof SpouseDataHolder) {
            ((SpouseDataHolder) viewModel).setWithSpouse(hasSpouse);
        }
        if (types.contains(MemberType.Children) && viewModel instanceof ChildCountable) {
            ((ChildCountable) viewModel).setChildrenCount(children);
        }
        if (types.contains(MemberType.Friend) && viewModel instanceof FriendCountable) {
            ((FriendCountable) viewModel).setFriendCount(friends);
        }
        if (types.contains(MemberType.Joint) && viewModel instanceof JointCountable) {
            ((JointCountable) viewModel).setJointCount(joints);
        }
    }

    /**
     * Counts the entries equal to type, so [Spouse, Children, Children] with Children gives 2. An
     * empty list gives 0.
     */
    private static int countOf(List<MemberType> items, MemberType type) {
        int count = 0;
        for (MemberType item : items) {
            if (item == type) {
                count++;
            }
        }
        return count;
    }

    /** Rebuilds the tabs from the view model's current members. */
    private void refreshTabs() {
        // shownItems also bounds the tab index that onNextClicked may select, so it must match the
        // adapter's list.
        shownItems.clear();
        shownItems.addAll(getMemberState().getItems());
        if (editView != null) {
            editView.setNumberOfMember(shownItems);
        }
        // The adapter gets its own copy, so refilling shownItems later does not change the pages
        // it serves.
        binding.insuredMemberPager.setAdapter(new MemberPagerAdapter(getChildFragmentManager(), new ArrayList<>(shownItems)));
    }

    /** The form of one member: the tab's position among the members of its type is its index. */
    private Fragment createMemberFragment(MemberType type, int index) {
        Bundle args = new Bundle();
        // Enums go into the arguments as ordinal(). Reordering the product type or FormMode
        // constants changes what a restored argument means.
        args.putInt("productType", getProductType().ordinal());
        args.putInt("index", index);
        Fragment fragment;
        switch (type) {
            case Spouse:
                fragment = new ApplicantFragment();
                break;
            case Children:
                args.putInt("mode", ChildFriendInfoFragment.FormMode.Children.ordinal());
                fragment = new ChildFriendInfoFragment();
                break;
            case Friend:
                args.putInt("mode", ChildFriendInfoFragment.FormMode.Friend.ordinal());
                fragment = new ChildFriendInfoFragment();
                break;
            case Joint:
            // Any type not listed above is also built as a joint applicant form.
            default:
                fragment = new ApplicantNameFragment();
                break;
        }
        fragment.setArguments(args);
        return fragment;
    }

    private String tabTitle(MemberType type, int index) {
        switch (type) {
            case Spouse:
                return getString(R.string.insured_member_spouse);
            case Children:
                // The index counts from 0, so the first child is titled 1.
                return getString(R.string.insured_member_child, String.valueOf(index + 1));
            case Friend:
                return getString(R.string.insured_member_friend, String.valueOf(index + 1));
            case Joint:
            default:
                return getString(R.string.joint_info_title) + " " + (index + 1);
        }
    }

    private final class MemberPagerAdapter extends FragmentStatePagerAdapter {
        private final List<MemberType> items;

        MemberPagerAdapter(FragmentManager fragmentManager, List<MemberType> items) {
            // Only the shown page is resumed; the other pages stay at STARTED.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.items = items;
        }

        private int indexInType(int position) {
            // Counts the same type before position. For [Spouse, Children, Friend, Children],
            // position 3 gives 1, the second child.
            return countOf(items.subList(0, position), items.get(position));
        }

        @Override
        public Fragment getItem(int position) {
            return createMemberFragment(items.get(position), indexInType(position));
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle(items.get(position), indexInType(position));
        }
    }
}
