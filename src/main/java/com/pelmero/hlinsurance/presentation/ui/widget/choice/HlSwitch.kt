/*
 * Two-option toggle built from an inflated layout with a left and a right text view, styled from
 * XML attributes. The view's tag stores the selection: -1 until a side is picked, then 0 for left
 * or 1 for right, and isUnset and selectedIndex read it back. Both choices send their clicks to
 * onClick, which restyles the pair and then reports the chosen view, its text and its index.
 * clickSide selects from code through the same path, and nothing is selected at start.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.choice

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout
import com.pelmero.hlinsurance.presentation.ui.widget.getControlGreyColor
import com.pelmero.hlinsurance.presentation.ui.widget.getPrimaryColor
import com.pelmero.hlinsurance.presentation.ui.widget.obtainAttrs
import com.pelmero.hlinsurance.presentation.ui.widget.tintDrawable
import app.util.ResourceUtils
import app.ui.binding.LayoutSwitchBinding

@Suppress("LeakingThis")
class HlSwitch(context: Context, attributeSet: AttributeSet?) :
    BindingLinearLayout<LayoutSwitchBinding>(context, attributeSet), View.OnClickListener {

    /**
     * Receives the clicked choice view, its current text and its index, 0 or 1.
     */
    private var onSelectedListener: ((View, String, Int) -> Unit)? = null
    private lateinit var leftText: String
    private lateinit var rightText: String
    private var tintColor: Int = 0
    private var textSize = 0f
    private var unselectedTextColor: Int = Color.WHITE
    private var selectedTextColor: Int = Color.WHITE
    private var selectedTintColor: Int = Color.WHITE

    // -1: no selection
    val isUnset: Boolean
        get() = ((tag as Int) == -1)

    // 0:left 1:right
    val selectedIndex: Int get() = tag as Int

    /**
     * Inflates with attachToParent true, so the two choices become children of this layout.
     */
    override fun createBinding(layoutInflater: LayoutInflater): LayoutSwitchBinding {
        return LayoutSwitchBinding.inflate(layoutInflater, this, true)
    }

    init {
        // The tag must hold an Int before anything reads isUnset or selectedIndex, since both cast
        // it; -1 marks that no side is chosen yet.
        tag = -1
        obtainAttrs(attributeSet, R.styleable.HlSwitch, 0) {
            // A resource id of 0 means the attribute is absent, so that side gets an empty label
            // instead of a lookup of id 0.
            val left = getResourceId(2, 0)
            val right = getResourceId(3, 0)
            leftText = (if (left == 0) "" else context.getString(left))
            rightText = (if (right == 0) "" else context.getString(right))

            // Fallbacks come from the theme helpers, and the 18f default is in pixels, matching
            // the PX unit used below.
            tintColor = getColor(0, this@HlSwitch.getControlGreyColor())
            selectedTintColor = getColor(1, this@HlSwitch.getPrimaryColor())
            unselectedTextColor = getColor(4, this@HlSwitch.getPrimaryColor())
            selectedTextColor = getColor(5, Color.WHITE)
            textSize = getDimension(6, 18f)
        }
        // The whole switch is backed by the rounded drawable tinted with tintColor; the selected
        // side later paints over its half.
        background = ResourceUtils.getDrawable(context, R.drawable.corner_primary)!!.tintDrawable(tintColor)
        binding.choiceLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.choiceRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.choiceLeft.setOnClickListener(this)
        binding.choiceRight.setOnClickListener(this)
        // Previews show YES and NO when no label resources are given; at runtime the labels are
        // used as read, even if empty.
        if (isInEditMode) {
            setTexts(
                leftText.ifEmpty { "YES" },
                rightText.ifEmpty { "NO" }
            )
        } else {
            binding.choiceLeft.text = leftText
            binding.choiceRight.text = rightText
        }
    }

    fun setOnSelectedListener(
        onSelectedListener: ((View, String, Int) -> Unit)?
    ) = apply {
        this.onSelectedListener = onSelectedListener
    }

    /**
     * Any index other than 0 picks the right side, so 1, 2 and -1 all select right. The click goes
     * through onClick just like a tap.
     */
    fun clickSide(
        sideIndex: Int
    ) {
        (if (sideIndex == 0) binding.choiceLeft else binding.choiceRight).performClick()
    }

    private fun setTexts(
        left: String,
        right: String
    ) = apply {
        binding.choiceLeft.text = left
        binding.choiceRight.text = right
    }

    override fun onClick(view: View) {
        // Fresh drawables are built on every click, rounded on the start or the end side to match
        // the chosen half; only one of them is used.
        val bgStart = ResourceUtils.getDrawable(context, R.drawable.corner_start_primary)!!
            .tintDrawable(selectedTintColor)
        val bgEnd = ResourceUtils.getDrawable(context, R.drawable.corner_end_primary)!!
            .tintDrawable(selectedTintColor)
        when (view) {
            binding.choiceLeft -> {
                binding.choiceLeft.setTextColor(selectedTextColor)
                binding.choiceLeft.background = bgStart
                binding.choiceRight.setTextColor(unselectedTextColor)
                // The unselected side turns transparent so the switch background shows behind it.
                binding.choiceRight.setBackgroundResource(android.R.color.transparent)
                // The tag is updated before the listener runs, so a listener reading selectedIndex
                // sees the new side.
                tag = 0
                // The ?: Unit only gives the branch a Unit value when no listener is set; nothing
                // else happens.
                onSelectedListener?.invoke(
                    binding.choiceLeft,
                    binding.choiceLeft.text.toString(),
                    0
                ) ?: Unit
            }

            binding.choiceRight -> {
                binding.choiceLeft.setTextColor(unselectedTextColor)
                binding.choiceLeft.setBackgroundResource(android.R.color.transparent)
                binding.choiceRight.setTextColor(selectedTextColor)
                binding.choiceRight.background = bgEnd
                // The right side follows the same order: state first, then the listener with index
                // 1.
                tag = 1
                onSelectedListener?.invoke(
                    binding.choiceRight,
                    binding.choiceRight.text.toString(),
                    1
                ) ?: Unit
            }
        }
    }
}
