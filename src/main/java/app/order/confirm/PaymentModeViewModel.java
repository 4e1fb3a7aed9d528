/*
 * Loads the payment channel for the order confirmation step and reports progress as one of three
 * states: idle, loading or loaded. requestPaymentMode moves the state to loading and subscribes to
 * the order repository on the main thread. The request ends in loaded on success, or goes back to
 * idle after posting the error. resetState returns to idle at any time. The repository comes from
 * the application object, so the cast in the constructor fails unless the Application is an
 * HlApplication.
 */
package app.order.confirm;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.order.PaymentModeResponse;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import repository.OrderRepository;

import order.checkout.PaymentChannel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

public final class PaymentModeViewModel extends BaseViewModel {

    private final OrderRepository orderRepository;

    /**
     * Only this class writes the state; stateData is the same object typed as read-only LiveData
     * for observers. It starts at idle, so the first observer always receives a value.
     */
    private final MutableLiveData<PaymentModeState> state;
    private final LiveData<PaymentModeState> stateData;


    public PaymentModeViewModel(Application application) {
        super(application);
        HlApplication hlApplication = (HlApplication) getApplication();
        orderRepository = hlApplication.getOrderRepo();
        state = new MutableLiveData<>(PaymentModeState.IdleState.INSTANCE);
        stateData = state;
    }

    /**
     * The private constructor keeps the subclasses to the three nested here. Idle and Loading are
     * singletons that observers can compare by identity, while Loaded carries the channel.
     */
    public abstract static class PaymentModeState {
        public final static class IdleState extends PaymentModeState {
            public static final IdleState INSTANCE = new IdleState();

            private IdleState() {
            }
        }

        public final static class LoadingState extends PaymentModeState {
            public static final LoadingState INSTANCE = new LoadingState();

            private LoadingState() {
            }
        }

        public final static class LoadedState extends PaymentModeState {
            private final PaymentChannel mode;

            public LoadedState(PaymentChannel paymentChannel) {
                this.mode = paymentChannel;
            }

            public final PaymentChannel getMode() {
                return this.mode;
            }
        }

        private PaymentModeState() {
        }
    }

    public final LiveData<PaymentModeState> getStateData() {
        return this.stateData;
    }

    public final void resetState() {
        this.state.setValue(PaymentModeState.IdleState.INSTANCE);
    }


    /**
     * A call made while already loading is dropped, so repeated taps start only one request. The
     * result is observed on the main thread because setValue must be called there.
     */
    public final void requestPaymentMode() {
        if ((this.state.getValue() instanceof PaymentModeState.LoadingState))
            return;
        this.state.setValue(PaymentModeState.LoadingState.INSTANCE);
        final PaymentModeViewModel viewModel = this;

        Disposable disposable = this.orderRepository.paymentMode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((paymentModeResponse) -> {
                    onPaymentModeLoaded(viewModel, paymentModeResponse);
                }, (e) -> {
                    onPaymentModeError(viewModel, e);
                });

        DisposableExtensionsKt.addTo(disposable, this);
    }

    private static final void onPaymentModeLoaded(PaymentModeViewModel viewModel, PaymentModeResponse response) {
        viewModel.state.setValue(new PaymentModeState.LoadedState(response.getMode()));
    }

    /**
     * Going back to idle after posting the error lets a later call retry. A resetState during
     * loading does not stop the subscription, so its result still replaces the idle state.
     */
    private static final void onPaymentModeError(PaymentModeViewModel viewModel, Throwable e) {
        viewModel.postError(e);
        viewModel.state.setValue(PaymentModeState.IdleState.INSTANCE);
    }
}
