/*
 * Helpers that make a LiveData deliver its current value again without changing it, so observers
 * rerun on unchanged data.
 */
package app.viewmodel.factory;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.filepicker.GatedLiveData;

public final class LiveDataExtKt {
    public static final <T> void refreshLiveData(MutableLiveData<T> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        // Setting the same value still notifies active observers. setValue must be called on the
        // main thread.
        liveData.setValue(liveData.getValue());
    }

    public static final <T> void refreshMutableLiveData(GatedLiveData<T> gatedLiveData) {
        Intrinsics.checkNotNullParameter(gatedLiveData, "<this>");
        // The same re-delivery for GatedLiveData, done through its emit method.
        gatedLiveData.emit(gatedLiveData.getValue());
    }
}
