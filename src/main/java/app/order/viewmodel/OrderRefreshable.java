package app.order.viewmodel;

/**
 * Implemented by screens whose order data can be reloaded on demand.
 */
public interface OrderRefreshable {
    void refresh();
}
