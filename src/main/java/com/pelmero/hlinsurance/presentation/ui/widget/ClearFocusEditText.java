/*
 * Provides an edit text that drops focus when the keyboard's Done action fires or when Back is
 * pressed while the keyboard is up. Back is consumed by the view, while the Done action still lets
 * the default editor handling run.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

public final class ClearFocusEditText extends AppCompatEditText {
    public ClearFocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE){
                KeyboardUtils.blurAndDismissKeyboard(this);
            }
            // Returning false leaves the editor action unconsumed, so default IME handling still
            // runs after the blur.
            return false;
        });
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
       if(keyCode == KeyEvent.KEYCODE_BACK){
           clearFocus();
           // Returning true consumes Back here, so it does not propagate any further.
           return true;
       }
       return super.onKeyPreIme(keyCode, event);
    }
}
