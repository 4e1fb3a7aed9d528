package com.pelmero.hlinsurance.presentation.ui.product.detail.coverage

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.CoverageSegmentedButtonBinding
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout

/**
 * A row of buttons on the coverage page, one per plan sub name (e.g. the plan variants of one
 * product); the selected one is marked selected. Tapping another reports its title.
 */
class ProductDetailCoverageSegmentedButton(context: Context, attrs: AttributeSet?) :
    BindingConstraintLayout<CoverageSegmentedButtonBinding>(context, attrs) {

    private var onButtonClicked: ((String) -> Unit)? = null

    override fun createBinding(layoutInflater: LayoutInflater) =
        CoverageSegmentedButtonBinding.inflate(layoutInflater, this, true)

    fun setOnButtonClicked(listener: ((String) -> Unit)?) {
        onButtonClicked = listener
    }

    /** Rebuilds the buttons: one per title, in order, with selectedTitle marked selected. */
    fun bindTitles(titles: List<String>, selectedTitle: String?) {
        val group = binding.group
        group.orientation = LinearLayout.HORIZONTAL
        // Old buttons are removed first, so repeated binds never stack rows, and an empty list
        // leaves the group empty.
        group.removeAllViews()
        for (title in titles) {
            val button = AppCompatTextView(context)
            button.text = title
            button.gravity = Gravity.CENTER
            // Selection matches by text, so duplicate titles are all selected and a null
            // selectedTitle selects none.
            button.isSelected = title == selectedTitle
            // The listener is read at tap time, so one set after binding still applies.
            button.setOnClickListener { onButtonClicked?.invoke(title) }
            // Width 0 with weight 1 splits the row evenly, e.g. three titles get a third each.
            group.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
