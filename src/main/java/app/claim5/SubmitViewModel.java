/*
 * triggerRefresh sets a new MainViewModel.Event wrapping Unit on the LiveData returned by
 * getResult. Because it uses setValue, it must be called on the main thread.
 */
package app.claim5;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import main.MainViewModel;

public final class SubmitViewModel extends ViewModel {

    private final MutableLiveData<MainViewModel.Event<Unit>> mutableResult = new MutableLiveData<>();
    private final LiveData<MainViewModel.Event<Unit>> result = mutableResult;

    public final LiveData<MainViewModel.Event<Unit>> getResult() {
        return this.result;
    }
    public final void triggerRefresh() {
        mutableResult.setValue(new MainViewModel.Event<>(Unit.INSTANCE));
    }
}
