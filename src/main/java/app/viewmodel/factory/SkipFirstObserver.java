/*
 * Observer wrapper that drops one value and passes later ones through. LiveData hands a newly
 * attached observer its current value if one is set, so wrapping skips that replay and reacts only
 * to later values. If no value was set yet, the first new value is the one dropped.
 */
package app.viewmodel.factory;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// Forwards every value to the wrapped observer except the first one
public final class SkipFirstObserver<T> implements Observer<T> {
    public static final SkipFirstObserverCompanion Companion = new SkipFirstObserverCompanion(null);
    private static final String TAG = SkipFirstObserver.class.getSimpleName();
    private final Observer<T> delegate;
    /**
     * A one-shot flag that starts true and is cleared by the first onChanged. It is never set
     * back, so a reused instance does not skip again.
     */
    private boolean skipNext;

    public static final class SkipFirstObserverCompanion {
        private SkipFirstObserverCompanion() {
        }

        public SkipFirstObserverCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SkipFirstObserver(Observer<T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.delegate = observer;
        this.skipNext = true;
    }

    @Override
    public void onChanged(T value) {
        if (this.skipNext) {
            this.skipNext = false;
        } else {
            this.delegate.onChanged(value);
        }
    }
}
