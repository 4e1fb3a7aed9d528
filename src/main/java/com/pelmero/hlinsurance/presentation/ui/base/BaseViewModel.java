/*
 * Shared base for the app's view models. It owns a CompositeDisposable that is disposed in
 * onCleared, and it exposes LiveData for loading, error messages and state. postError maps a
 * throwable through ErrorMapper to one AsyncResult case and posts the matching list of messages.
 * The loading flag is set directly by showLoading and hideLoading, or around a Single by
 * loadingTransformer. getSession and clearSession work on the deep link held by DeepLinkRouter.
 */
package com.pelmero.hlinsurance.presentation.ui.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.async.AsyncResult;
import app.async.ErrorMapper;
import app.filepicker.DeepLink;
import app.filepicker.DeepLinkRouter;
import app.presentation.error.ErrorMessageMapper;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.order.ValidationError;

import app.message.ErrorMessageText;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewModel extends AndroidViewModel implements DisposableComponent {
    private static final String TAG = BaseViewModel.class.getSimpleName();
    /**
     * Cast from the constructor argument, so an application that is not an HlApplication makes
     * construction throw ClassCastException.
     */
    private HlApplication application;
    /**
     * Every disposable added through addDisposable is disposed together in onCleared.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * Each LiveData field below is the same object as its mutable partner and is exposed under a
     * read-only name. Only the mutable side is written.
     */
    private final MutableLiveData<AsyncResult> mutableError;
    private final LiveData<AsyncResult> error;
    private final MutableLiveData<List<ErrorMessageText>> mutableErrorMessages;
    private final LiveData<List<ErrorMessageText>> errorMessages;
    private final MutableLiveData<ErrorType> mutableState;
    private final MutableLiveData<ErrorType> state;
    private final MutableLiveData<Boolean> mutableLoading;
    private final LiveData<Boolean> loading;

    public static final Companion Companion = new Companion(null);

    @Override
    public void addDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        this.disposables.add(disposable);
    }

    public BaseViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = (HlApplication) application;
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        this.mutableError = new MutableLiveData<>();
        this.error = mutableError;
        this.mutableErrorMessages = new MutableLiveData<>();
        this.errorMessages = mutableErrorMessages;
        this.mutableState = new MutableLiveData<>();
        this.state = mutableState;
        this.mutableLoading = new MutableLiveData<>();
        this.loading = mutableLoading;
    }

    @Override
    protected void onCleared() {
        // Disposing first ends running subscriptions as the view model goes away. A disposed
        // CompositeDisposable also disposes anything added later at once.
        disposables.dispose();
        super.onCleared();
    }

    public final void clearSession() {
        DeepLinkRouter.Companion.clearDeepLink();
    }

    public final void clearErrors() {
        // postValue may be called from any thread, and observers receive the empty list later on
        // the main thread.
        getMutableErrorMessages().postValue(kotlin.collections.CollectionsKt.emptyList());
    }


    public final DeepLink getSession() {
       return DeepLinkRouter.Companion.getDeepLink();
    }

    /**
     * Generate error messages based on throwable error and post it
     */
    public final void postError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        AsyncResult asyncError = ErrorMapper.mapToAsyncError(throwable);

        List<ErrorMessageText> toastMessages;
        // Every case except ValidationFailed maps to a single resource message. ValidationFailed
        // yields one message per validation error, so three errors give three messages and an
        // empty error list posts an empty list.
        if (asyncError instanceof AsyncResult.InvalidRequest) {
            ErrorMessageText.ResourceError errorMessage = new ErrorMessageText.ResourceError(R.string.error_message);
            toastMessages = kotlin.collections.CollectionsKt.listOf(errorMessage);
        }
        else if(asyncError instanceof AsyncResult.ServiceUnavailable) {
            ErrorMessageText.ResourceError errorMessage = new ErrorMessageText.ResourceError(R.string.error_dialog_server_under_maintenance_title);
            toastMessages = kotlin.collections.CollectionsKt.listOf(errorMessage);
        }
        else if (asyncError instanceof AsyncResult.ValidationFailed) {
            AsyncResult.ValidationFailed asyncValidationFailed = (AsyncResult.ValidationFailed)asyncError;
            List<ValidationError> errorList = asyncValidationFailed.getValidationErrors();

            // collectionSizeOrDefault only presizes the list, using the size of errorList here.
            List<ErrorMessageText> messages = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(errorList, 10));
            for (ValidationError it : errorList) {
                messages.add(ErrorMessageMapper.toTokenizedCardErrorMessage(it));
            }
            toastMessages = messages;
        }
        else if (asyncError instanceof AsyncResult.InternalError) {
            ErrorMessageText.ResourceError errorMessage = new ErrorMessageText.ResourceError(R.string.error_message);
            toastMessages = kotlin.collections.CollectionsKt.listOf(errorMessage);
        }
        else if (asyncError instanceof AsyncResult.Unauthorized) {
            ErrorMessageText.ResourceError errorMessage = new ErrorMessageText.ResourceError(R.string.error_dialog_server_under_maintenance_title);
            toastMessages = kotlin.collections.CollectionsKt.listOf(errorMessage);
        }
        else if (asyncError instanceof AsyncResult.UnknownError) {
            ErrorMessageText.ResourceError errorMessage = new ErrorMessageText.ResourceError(R.string.error_dialog_server_under_maintenance_title);
            toastMessages = kotlin.collections.CollectionsKt.listOf(errorMessage);
        }
        else if (asyncError instanceof AsyncResult.UnexpectedError) {
            ErrorMessageText.ResourceError errorMessage = new ErrorMessageText.ResourceError(R.string.error_message);
            toastMessages = kotlin.collections.CollectionsKt.listOf(errorMessage);
        }
        else if (asyncError instanceof AsyncResult.NetworkError) {
            ErrorMessageText.ResourceError errorMessage = new ErrorMessageText.ResourceError(R.string.error_dialog_no_network_title);
            toastMessages = kotlin.collections.CollectionsKt.listOf(errorMessage);
        }
        else {
            // Any AsyncResult subtype not matched above throws here, and no messages are posted.
            throw new kotlin.NoWhenBranchMatchedException();
        }

        // Posted rather than set, so postError can be called from a background thread such as an
        // Rx onError callback.
        getMutableErrorMessages().postValue(toastMessages);
    }

    public final HlApplication getHlApplication() {
        return application;
    }

    public final LiveData<List<ErrorMessageText>> getErrorMessages() {
        return errorMessages;
    }

    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    protected final MutableLiveData<List<ErrorMessageText>> getMutableErrorMessages() {
        return mutableErrorMessages;
    }

    public final void hideLoading() {
        // Sets the value at once, so this must run on the main thread. An unchanged value is not
        // set again: an observer of loading that calls this would otherwise be notified forever.
        if (!Boolean.FALSE.equals(mutableLoading.getValue())) {
            mutableLoading.setValue(false);
        }
    }

    /**
     * Uses setValue, so this must run on the main thread.
     */
    public final void postState(ErrorType state) {
        Intrinsics.checkNotNullParameter(state, "state");
        mutableState.setValue(state);
    }

    /**
     * Follows the same rule as hideLoading: it must run on the main thread and does not set an
     * unchanged value again.
     */
    public final void showLoading() {
        if (!Boolean.TRUE.equals(mutableLoading.getValue())) {
            mutableLoading.setValue(true);
        }
    }

    /**
     * Meant for Single.compose. Subscribing turns loading on, and success, error or disposal turns
     * it off.
     */
    public final <T> io.reactivex.rxjava3.core.SingleTransformer<T, T> loadingTransformer() {
        return (upstream) -> withLoadingIndicator(this, upstream);
    }


    private static final io.reactivex.rxjava3.core.SingleSource withLoadingIndicator(
            BaseViewModel viewModel,
            Single single) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(single, "single");
        return single
                .doOnSubscribe((io.reactivex.rxjava3.functions.Consumer<Disposable>) disposable -> showLoadingState(viewModel, disposable))
                .doFinally(() -> hideLoadingState(viewModel));
    }

    /**
     * Sets the value at once without the equality check, so the subscribe call must be made on the
     * main thread.
     */
    private static final void showLoadingState(BaseViewModel viewModel, Disposable disposable) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.mutableLoading.setValue(true);
    }

    private static final void hideLoadingState(BaseViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Uses postValue because doFinally may run on whichever thread ended or disposed the
        // stream.
        viewModel.mutableLoading.postValue(false);
    }

    /**
     * Has no members. The public constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {

        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

}
