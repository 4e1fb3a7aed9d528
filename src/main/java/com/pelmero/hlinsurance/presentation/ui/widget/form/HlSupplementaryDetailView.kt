/*
 * Replaces the container's content with one HlSingleLineView for each entry of a
 * SupplementaryDetail, each with a title and a subtitle, in the order rows() returns them.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.SupplementaryDetailBinding
import app.ui.widget.SupplementaryDetail

/**
 * Shows every entry of a [SupplementaryDetail] as a title / subtitle row, replacing what was shown
 * before.
 */
class HlSupplementaryDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = SupplementaryDetailBinding.inflate(LayoutInflater.from(context), this, true)

    fun setSupplementaryDetail(detail: SupplementaryDetail) {
        // Clearing first means each call shows only the new detail; without it, rows from earlier
        // calls would pile up.
        binding.container1.removeAllViews()
        detail.rows().forEach { (title, subtitle) ->
            val row = HlSingleLineView(context)
            row.setTitle(title)
            row.setSubtitle(subtitle)
            binding.container1.addView(row)
        }
    }
}
