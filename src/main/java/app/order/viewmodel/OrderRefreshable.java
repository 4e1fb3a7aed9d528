package app.order.viewmodel;

/**
 * Implemented by the view models of products whose declaration answers may call for a follow-up
 * by the insurer (OrderViewModel.requestFollowUp implements it).
 */
public interface OrderRefreshable {
    void requestFollowUp();
}
