/*
 * Backs the walkthrough screen: it keeps the current slide position, starting at 0, and exposes
 * the app language LiveData from the application's SettingRepository, while clearSettings records
 * that the first launch is complete.
 */
package app.walkthrough;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import app.language.Language;
import app.settings.SettingRepository;
import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends BaseViewModel {
    private final LiveData<Language> appState;
    private final MutableLiveData<Integer> slidePosition;
    private final SettingRepository repository;

    public MainViewModel(Application application) {
        super(application);
        this.slidePosition = new MutableLiveData<>();
        Intrinsics.checkNotNullParameter(application, "application");
        // The Application must be the HlApplication subclass; any other type makes this cast throw
        // ClassCastException.
        this.repository = ((HlApplication) application).getSettingRepo();
        this.slidePosition.setValue(0);
        this.appState = this.repository.getLanguage();
    }

    public final MutableLiveData<Integer> getSlidePosition() {
        return this.slidePosition;
    }

    public final LiveData<Language> getAppState() {
        return this.appState;
    }

    public final void clearSettings() {
        this.repository.completeFirstLaunch();
    }

    public final void setSlidePosition(int position) {
        // MutableLiveData.setValue must run on the main thread, so this setter must be called from
        // it.
        this.slidePosition.setValue(position);
    }
}
