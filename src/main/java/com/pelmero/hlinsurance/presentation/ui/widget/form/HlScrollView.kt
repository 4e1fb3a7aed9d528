/*
 * Scrolls a form to an invalid visible field and reports whether any field is invalid. validate
 * hands the single content child to scrollToInvalidChild. That method recurses through view
 * groups, treats a Validatable whose validate returns true as invalid, and smooth-scrolls to the
 * first invalid direct child found at each level.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import app.ui.widget.Validatable
import com.pelmero.hlinsurance.presentation.ui.widget.DensityUtils

class HlScrollView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), Validatable {


    init {
        // This marks the view as a scroll container, which lets the window resize rather than pan
        // when the soft keyboard opens.
        isScrollContainer = true
    }

    // Returns true if any visible field in parent's subtree is invalid. HlMultipleAlertDialogView
    // children are skipped, and an HlConfirmView is searched only while its selectedIndex is 0.
    private fun scrollToInvalidChild(parent: ViewGroup): Boolean {
        var shouldScrollThis = false
        var firstInvalidChild: View? = null

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            if(child is HlMultipleAlertDialogView) continue

            if (child.visibility != View.VISIBLE)
                continue
            else if (child is Validatable) {
                if (child.validate()) {
                    shouldScrollThis = true
                    if (firstInvalidChild == null)
                        firstInvalidChild = child
                }
            } else if (child is HlConfirmView) {
                if(child.selectedIndex!=0)
                    continue
                if(scrollToInvalidChild(child))
                    shouldScrollThis = true
            } else if (child is ViewGroup) {
                if (scrollToInvalidChild(child))
                    shouldScrollThis = true
            }
        }

        if (firstInvalidChild != null) {
            val scrollViewPos = IntArray(2)
            getLocationOnScreen(scrollViewPos)

            val targetViewPos = IntArray(2)
            firstInvalidChild.getLocationOnScreen(targetViewPos)

            // Keeps 32dp of space above the invalid field, measured from the field's position
            // within the scrolled content.
            val offset = DensityUtils.dpToPx(32)
            // Example: with the scroll view at screen y 100, the field at 700, scrollY 200 and a
            // 64px offset, the target is 700 - 100 + 200 - 64 = 736.
            val targetY = targetViewPos[1] - scrollViewPos[1] + scrollY - offset

            smoothScrollTo(0, targetY)
        }

        return shouldScrollThis
    }

    override fun validate(): Boolean {
        // With no content child there is nothing to check, so the form counts as valid. Otherwise
        // that child must be a ViewGroup or the cast throws.
        if(childCount == 0)
            return false

        val child = getChildAt(0)
        return scrollToInvalidChild(child as ViewGroup)
    }

    // The names part of the screens use for validate().
    fun hasError(): Boolean = validate()

    fun hasInvalidField(): Boolean = validate()

    fun hasInvalidInput(): Boolean = validate()
}
