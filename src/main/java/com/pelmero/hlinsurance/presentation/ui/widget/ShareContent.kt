/*
 * Holds a share request: an optional title, a body and a list of recipient strings. equals and
 * hashCode are written by hand because a data class would compare the array by reference.
 */
package com.pelmero.hlinsurance.presentation.ui.widget

data class ShareContent(
    val title: String?,
    val body: String,
    val recipients: Array<String>
) {

    // Recipients are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShareContent

        if (title != other.title) return false
        if (body != other.body) return false
        if (!recipients.contentEquals(other.recipients)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null title adds 0. Each field then folds in as result * 31 + hash, so equal content
        // gives equal hashes, which matches equals.
        var result = title?.hashCode() ?: 0
        result = 31 * result + body.hashCode()
        result = 31 * result + recipients.contentHashCode()
        return result
    }
}
