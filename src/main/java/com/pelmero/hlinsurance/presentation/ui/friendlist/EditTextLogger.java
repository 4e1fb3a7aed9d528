/*
 * Logs each search-bar text change at debug level under the friend list fragment's tag, with one
 * shared INSTANCE serving as the one-argument callback.
 */
package com.pelmero.hlinsurance.presentation.ui.friendlist;

import android.util.Log;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EditTextLogger
extends Lambda
implements Function1 {
    public static final EditTextLogger INSTANCE = new EditTextLogger();

    EditTextLogger() {
        super(1);
    }

    public final void logEditText(String string) {
        Intrinsics.checkNotNullParameter(string, "it");
        Log.d(FriendListMainFragment.access$getTAG$cp(), "editText: " + string);
    }

    @Override
    public Object invoke(Object object) {
        // The cast throws ClassCastException for any argument that is not a String, and a null
        // fails the check in logEditText.
        this.logEditText((String)object);
        return Unit.INSTANCE;
    }
}
