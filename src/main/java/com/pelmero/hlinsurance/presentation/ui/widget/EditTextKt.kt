/*
 * Extension helpers that move typing focus into and out of an AppCompatEditText. Showing goes
 * through showKeyboardAndSelectEnd, which asks the input method manager for the soft keyboard and
 * puts the cursor after the last character. Hiding dismisses the keyboard for the view's window
 * and then drops focus. The focus and blur entry points post their work on the view 16 ms later,
 * so it runs after the current message-queue work.
 */
@file:JvmName("EditTextKt")

package com.pelmero.hlinsurance.presentation.ui.widget

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

fun AppCompatEditText.showKeyboard() {
    showKeyboardAndSelectEnd(this)
}

fun AppCompatEditText.blurAndDismissKeyboard() {
    postDelayed({
        this.hideKeyboard(this)
    }, 16)
}

private fun AppCompatEditText.hideKeyboard(editText: AppCompatEditText) {
    val inputMethodManager =
        editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 hides the keyboard whether it was opened implicitly or explicitly.
    inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    clearFocus()
}

private fun showKeyboardAndSelectEnd(editText: AppCompatEditText) {
    val inputMethodManager =
        editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    // Null or empty text gives position 0.
    editText.setSelection(editText.text?.length ?: 0)
}

fun AppCompatEditText.focusAndShowKeyboard() {
    postDelayed({
        focusAndShowKeyboardDeferred(editText = this)
    }, 16)
}

private fun focusAndShowKeyboardDeferred(editText: AppCompatEditText) {
    // When requestFocus returns false, the keyboard is shown later, once focus arrives.
    if (editText.requestFocus()) {
        showKeyboardAndSelectEnd(editText)
    } else {
        // Wait until the edit text actually gains focus, then stop listening
        editText.viewTreeObserver.addOnGlobalFocusChangeListener(object :
            ViewTreeObserver.OnGlobalFocusChangeListener {
            override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
                if (newFocus == editText) {
                    editText.showKeyboard()
                }
                // The listener removes itself on the first focus change anywhere in the tree, even
                // one that went to another view, so each call shows the keyboard at most once.
                editText.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
            }
        })
    }
}
