package app.order.viewmodel;

import java.util.List;

import order.step3.MemberTabsFragment;

public interface OrderUiState {
    List<MemberTabsFragment.MemberType> getItems();

    /**
     * Checks the member forms and returns the member-tab index of the first one to show again
     * (-1 for the applicant form), or null when all pass; errors found are published.
     */
    Integer validateMembers();

    /** A pending message of the member step; DismissMessage (none) unless a product has one. */
    default OrderViewModel.UiMessage getState() {
        return StateDefaults.defaultState(this);
    }

    /**
     * By default, a state reports DismissMessage, which means no message is pending.
     */
    public static final class StateDefaults {
        public static OrderViewModel.UiMessage defaultState(OrderUiState orderUiState) {
            return OrderViewModel.UiMessage.DismissMessage.INSTANCE;
        }
    }
}
