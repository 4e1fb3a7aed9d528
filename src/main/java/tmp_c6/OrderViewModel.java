package app.order.viewmodel;

/** TEMPORARY probe stub of helper C6 (to list the members callers need); to be deleted. */
public abstract class OrderViewModel extends com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel {
    public OrderViewModel(android.app.Application application) { super(application); }
}
