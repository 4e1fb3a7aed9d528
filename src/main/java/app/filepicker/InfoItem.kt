/*
 * A sealed text value that is turned into a String only when a Context is available, either as a
 * literal or as a string resource filled with arguments.
 */
package app.filepicker

import android.content.Context
import androidx.annotation.StringRes

sealed class InfoItem {

    abstract fun resolve(context: Context): String

    class StringText(private val text: String) : InfoItem() {

        override fun resolve(context: Context): String {
            return text
        }
    }

    class FormattedText(@StringRes private val resId: Int, private vararg val args: String) : InfoItem() {

        override fun resolve(context: Context): String {
            // With no args the resource is returned unformatted, so a % in it is not treated as a
            // format specifier.
            return if (args.isEmpty()) context.getString(resId) else String.format(context.getString(resId), *args)
        }
    }
}
