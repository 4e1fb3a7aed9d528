/*
 * Wraps a one-argument function so that it can be put into an Android Parcel. writeToParcel writes
 * the function as a java.io.Serializable object, and CREATOR reads it back into a new wrapper.
 * Equality, hashing and toString all defer to the wrapped function.
 */
package com.pelmero.hlinsurance.system;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationParcelableCallback implements Parcelable {
    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<NavigationParcelableCallback> CREATOR = new CallbackCreator();
    private final Function1<Object, Unit> callback;

    public NavigationParcelableCallback(Function1<Object, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    public final Function1<Object, Unit> getCallback() {
        return callback;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigationParcelableCallback)) {
            return false;
        }
        NavigationParcelableCallback other = (NavigationParcelableCallback) o;
        if (!Intrinsics.areEqual(callback, other.callback)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }

    @Override
    public String toString() {
        return "NavigationParcelableCallback(callback=" + callback + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The callback is expected to be a serializable lambda.
        out.writeSerializable((Serializable) callback);
    }

    public static final class CallbackCreator implements Parcelable.Creator<NavigationParcelableCallback> {
        @Override
        public final NavigationParcelableCallback createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The object read back is cast to Function1, so anything else in the parcel throws
            // ClassCastException; a null is rejected by the constructor's null check.
            return new NavigationParcelableCallback((Function1<Object, Unit>) parcel.readSerializable());
        }

        @Override
        public final NavigationParcelableCallback[] newArray(int size) {
            return new NavigationParcelableCallback[size];
        }
    }
}
