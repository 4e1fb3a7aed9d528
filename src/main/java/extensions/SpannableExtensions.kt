@file:JvmName("SpannableExtensions")

package extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

/** Makes the characters from start (inclusive) to end (exclusive) a link that runs onClick. */
fun SpannableString.setClickable(start: Int, end: Int, onClick: () -> Unit) {
    // EXCLUSIVE_EXCLUSIVE: text typed right at either edge of the range does not join the link.
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
