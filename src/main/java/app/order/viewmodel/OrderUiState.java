package app.order.viewmodel;

import java.util.List;

import order.step3.MemberTabsFragment;

public interface OrderUiState {
    List<MemberTabsFragment.MemberType> getItems();

    Integer getTitleRes();

    OrderViewModel.UiMessage getState();

    /**
     * By default, a state reports DismissMessage, which means no message is pending.
     */
    public static final class StateDefaults {
        public static OrderViewModel.UiMessage defaultState(OrderUiState orderUiState) {
            return OrderViewModel.UiMessage.DismissMessage.INSTANCE;
        }
    }
}
