/*
 * Error texts held either as plain strings or as a string resource id plus format arguments,
 * turned into text only when resolve is given a Context.
 */
package app.message

import android.content.Context

/**
 * Text lookup waits until resolve supplies a Context.
 */
sealed class ErrorMessageText {
    abstract fun resolve(context: Context): String

    class PlainText(val message: String) : ErrorMessageText() {
        override fun resolve(context: Context): String = message
    }

    class ResourceText(
        private val resId: Int,
        private vararg val formatArgs: Any,
    ) : ErrorMessageText() {
        override fun resolve(context: Context): String {
            val template = context.getString(resId)

            // The template always goes through String.format, even with no arguments, unlike
            // ResourceError.
            return template.format(*formatArgs)
        }
    }

    class ResourceError(
        val resId: Int,
        vararg args: String,
    ) : ErrorMessageText() {

        /**
         * toList().toTypedArray() copies the varargs into a new array.
         */
        private val args: Array<String> = args.toList().toTypedArray()

        override fun resolve(context: Context): String {
            // Without args the resource string is returned as is, so a literal percent sign is not
            // parsed as a format specifier.
            return if (args.isEmpty()) {
                context.getString(resId)
            } else {
                context.getString(resId).format(*args)
            }
        }
    }
}
