/*
 * Helpers that hide the soft keyboard for a view, either at once or after a short post on that
 * view's message queue. The Fragment form does nothing when the fragment has no view or is not
 * attached to an activity.
 */
@file:JvmName("DialogUtils")

package app.filepicker

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Context.hideKeyboard(view: View, delay: Boolean) {
    if (delay) {
        // With delay set, the hide runs 16 ms later on the view's queue rather than immediately;
        // both branches make the same InputMethodManager call.
        view.postDelayed({ hideKeyboardNow(this, view) }, 16)
    } else {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun Fragment.hideFragmentKeyboard(delay: Boolean = true) {
    view?.let { v ->
        activity?.let { host -> host.hideKeyboard(v, delay) }
    }
}

private fun hideKeyboardNow(context: Context, view: View) {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(view.windowToken, 0)
}
