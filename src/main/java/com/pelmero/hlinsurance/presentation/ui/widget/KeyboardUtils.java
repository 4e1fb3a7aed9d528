package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard helpers for input views.
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** Drops the view's focus and hides the soft keyboard opened for it. */
    public static void blurAndDismissKeyboard(View view) {
        // Focus is dropped even when there is no input service to hide the keyboard.
        view.clearFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flag 0 asks for no HIDE_IMPLICIT_ONLY restriction, so the keyboard is hidden however
            // it was opened.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
