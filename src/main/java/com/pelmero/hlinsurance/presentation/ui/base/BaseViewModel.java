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
import com.pelmero.hlinsurance.domain.async.ValidationError;

import errormessage.ErrorMessage2;

import java.util.ArrayList;
import java.util.List;

import ki.l_2;

import ni.b_2;

import sj.s_2;

/**
 * Base for view models: holds subscriptions until the model is cleared and publishes loading and
 * error state through LiveData.
 */
public abstract class BaseViewModel extends AndroidViewModel implements DisposableComponent {
    private static final String TAG = BaseViewModel.class.getSimpleName();
    private HlApplication application;
    private final ni.a_2 disposables;
    private final MutableLiveData<AsyncResult> mutableError;
    private final LiveData<AsyncResult> error;
    private final MutableLiveData<List<ErrorMessage2>> mutableErrorMessages;
    private final LiveData<List<ErrorMessage2>> errorMessages;
    private final MutableLiveData<ErrorType> mutableState;
    private final MutableLiveData<ErrorType> state;
    private final MutableLiveData<Boolean> mutableLoading;
    private final LiveData<Boolean> loading;

    public static final Companion Companion = new Companion(null);

    @Override
    public void addDisposable(b_2 disposable) {
        s_2.e(disposable, "disposable");
        // Subscriptions added here all live until onCleared disposes them together.
        this.disposables.a(disposable);
    }

    public BaseViewModel(Application application) {
        super(application);
        s_2.e(application, "application");
        this.application = (HlApplication) application;
        this.disposables = new ni.a_2();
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
        // Disposing before super.onCleared stops pending work from posting into a model that is
        // being torn down.
        disposables.dispose();
        super.onCleared();
    }

    public final void clearSession() {
        DeepLinkRouter.Companion.clearSession();
    }

    public final void clearErrors() {
        // Posts an empty list, so observers see "no errors" rather than a null value.
        getMutableErrorMessages().o(hj.o_2.g());
    }


    public final DeepLink getSession() {
       return DeepLinkRouter.Companion.getSession();
    }

    /**
     * Generate error messages based on throwable error and post it
     */
    public final void postError(Throwable throwable) {
        s_2.e(throwable, "throwable");
        AsyncResult asyncError = ErrorMapper.mapToAsyncError(throwable);

        List<ErrorMessage2> toastMessages;
        if (asyncError instanceof AsyncResult.InvalidRequest) {
            ErrorMessage2.Resource errorMessage = new ErrorMessage2.Resource(R.string.error_message);
            toastMessages = hj.o_2.b(errorMessage);
        }
        else if(asyncError instanceof AsyncResult.ServiceUnavailable) {
            ErrorMessage2.Resource errorMessage = new ErrorMessage2.Resource(R.string.error_dialog_server_under_maintenance_title);
            toastMessages = hj.o_2.b(errorMessage);
        }
        else if (asyncError instanceof AsyncResult.ValidationFailed) {
            AsyncResult.ValidationFailed asyncValidationFailed = (AsyncResult.ValidationFailed)asyncError;
            List<ValidationError> errorList = asyncValidationFailed.getValidationErrors();

            // The list is only presized from the error count; ten is the fallback used when that
            // count is not known.
            List<ErrorMessage2> messages = new ArrayList<>(hj.o_2.p(errorList, 10));
            for (ValidationError it : errorList) {
                messages.add(ErrorMessageMapper.toTokenizedCardErrorMessage(it));
            }
            toastMessages = messages;
        }
        else if (asyncError instanceof AsyncResult.InternalError) {
            ErrorMessage2.Resource errorMessage = new ErrorMessage2.Resource(R.string.error_message);
            toastMessages = hj.o_2.b(errorMessage);
        }
        else if (asyncError instanceof AsyncResult.Unauthorized) {
            ErrorMessage2.Resource errorMessage = new ErrorMessage2.Resource(R.string.error_dialog_server_under_maintenance_title);
            toastMessages = hj.o_2.b(errorMessage);
        }
        else if (asyncError instanceof AsyncResult.UnknownError) {
            ErrorMessage2.Resource errorMessage = new ErrorMessage2.Resource(R.string.error_dialog_server_under_maintenance_title);
            toastMessages = hj.o_2.b(errorMessage);
        }
        else if (asyncError instanceof AsyncResult.UnexpectedError) {
            ErrorMessage2.Resource errorMessage = new ErrorMessage2.Resource(R.string.error_message);
            toastMessages = hj.o_2.b(errorMessage);
        }
        else if (asyncError instanceof AsyncResult.NetworkError) {
            ErrorMessage2.Resource errorMessage = new ErrorMessage2.Resource(R.string.error_dialog_no_network_title);
            toastMessages = hj.o_2.b(errorMessage);
        }
        else {
            // Reached only when the mapper returns a result type not listed above.
            throw new gj.q_2();
        }

        // Posting from a background thread is allowed; observers get the latest value on the main
        // thread.
        getMutableErrorMessages().o(toastMessages);
    }

    public final HlApplication getHlApplication() {
        return application;
    }

    public final LiveData<List<ErrorMessage2>> getErrorMessages() {
        return errorMessages;
    }

    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    protected final MutableLiveData<List<ErrorMessage2>> getMutableErrorMessages() {
        return mutableErrorMessages;
    }

    public final void hideLoading() {
        // Sets the value at once, so this must run on the main thread.
        mutableLoading.m(false);
    }

    public final void postState(ErrorType state) {
        s_2.e(state, "state");
        mutableState.m(state);
    }

    public final void showLoading() {
        mutableLoading.m(true);
    }

    /**
     * Shows loading on subscribe and hides it when the stream ends, so the flag always resets
     * after success or error.
     */
    public final <T> ki.o_2<T, T> loadingTransformer() {
        return (upstream) -> withLoadingIndicator(this, upstream);
    }


    private static final ki.n_2 withLoadingIndicator(
            BaseViewModel this$0,
            l_2 single) {
        s_2.e(this$0, "this$0");
        s_2.e(single, "single");
        return single
                .d((pi.e_2<b_2>) disposable -> showLoadingState(this$0, disposable))
                .c(() -> hideLoadingState(this$0));
    }

    private static final void showLoadingState(BaseViewModel this$0, b_2 disposable) {
        s_2.e(this$0, "this$0");
        this$0.mutableLoading.m(true);
    }

    private static final void hideLoadingState(BaseViewModel this$0) {
        s_2.e(this$0, "this$0");
        // Posts instead of setting, because the end of the stream may run on a background thread.
        this$0.mutableLoading.o(false);
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(sj.j_2 marker) {
            this();
        }
    }

}
