/*
 * Shows a row of equal-width text buttons, one of them highlighted, styled from XML attributes.
 * setItems rebuilds the children from a list of strings and selects the first through selectItem.
 * selectItem fakes a click, so every selection, whether from code or from touch, goes through
 * onClick. onClick walks all children, restyles each as selected or not, and reports the clicked
 * child's index to the listener. A listener set before setItems is therefore called with 0 while
 * the items are built.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.choice

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView
import com.pelmero.hlinsurance.presentation.ui.widget.dpToPx
import com.pelmero.hlinsurance.presentation.ui.widget.getControlGreyColor
import com.pelmero.hlinsurance.presentation.ui.widget.getPrimaryColor
import com.pelmero.hlinsurance.presentation.ui.widget.obtainAttrs
import com.pelmero.hlinsurance.presentation.ui.widget.tintDrawable
import app.util.ResourceUtils
import app.ui.binding.ItemChoiceBinding

@Suppress("LeakingThis")
class HlMultiChoiceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), View.OnClickListener {
    private var selectListener: ((index: Int) -> Unit)? = null
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private var tintColor: Int = 0
    private var unselectedTextColor: Int = -1
    private var selectedTextColor: Int = -1
    private var selectedTintColor: Int = -1
    private var textSize: Float = 0f

    init {
        // Each value is read by its index in the styleable array, with a fallback when the
        // attribute is absent. getDimension yields pixels, so the 18f fallback means 18 px, not 18
        // sp.
        obtainAttrs(attributeSet, R.styleable.HlMultiChoiceView, defStyleAttr) {
            tintColor = getColor(0, this@HlMultiChoiceView.getControlGreyColor())
            selectedTintColor = getColor(1, this@HlMultiChoiceView.getPrimaryColor())
            unselectedTextColor = getColor(2, this@HlMultiChoiceView.getPrimaryColor())
            selectedTextColor = getColor(3, Color.WHITE)
            textSize = getDimension(4, 18f)
        }
        // The frame drawable is tinted with tintColor. The 2 dp padding plus each item's 2 dp
        // margins leave a 4 dp strip of it visible around and between items.
        background = ResourceUtils.getDrawable(context, R.drawable.corner_control)!!.tintDrawable(tintColor)
        setPadding(
            2.dpToPx(),
            2.dpToPx(),
            2.dpToPx(),
            2.dpToPx()
        )
        // Layout previews get three sample items with the first selected.
        if (isInEditMode) {
            setItems("item0", "item1", "item2")
            selectItem(0)
        }
    }

    private fun addItemView(
        itemText: String
    ) {
        val button: LocalizedTextView = ItemChoiceBinding.inflate(layoutInflater).root
        button.text = itemText
        // textSize is already in pixels, so the unit must be PX to avoid scaling it a second time.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        (LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)).apply {
            button.layoutParams = this
            setMargins(2.dpToPx(), 2.dpToPx(), 2.dpToPx(), 2.dpToPx())
        }
        button.setOnClickListener(this)
        addView(button)
    }

    fun setItems(
        vararg itemTextArray: String
    ) = apply {
        removeAllViews()
        itemTextArray.forEach { addItemView(it) }
        selectItem(0)
    }

    fun setItemArray(
        itemTextArray: Array<String>
    ) = setItems(*itemTextArray)

    fun setSelectListener(
        selectListener: ((index: Int) -> Unit)?
    ) {
        this.selectListener = selectListener
    }

    /**
     * Performs a click on the item at the given position
     */
    fun selectItem(position: Int) {
        // performClick runs onClick as a real tap would, so the styling and the listener stay in
        // step with the selection. The position must be a current child index.
        getChildAt(position).performClick()
    }

    /**
     * OnClickListener
     */
    override fun onClick(view: View) {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).apply {
                // This is an identity check: only the clicked child is selected and the rest are
                // cleared. The listener fires only for that child, before its colours are applied.
                isSelected = this == view
                if (isSelected) selectListener?.invoke(i)
                setTextColor(
                    if (isSelected) selectedTextColor
                    else unselectedTextColor
                )
                // Unselected items drop their background so the frame behind them shows through.
                background = if (isSelected) {
                    ResourceUtils.getDrawable(context, R.drawable.corner_primary)!!
                        .tintDrawable(selectedTintColor)
                } else null
            }
        }
    }
}
