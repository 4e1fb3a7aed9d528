package com.pelmero.hlinsurance.presentation.ui.product.detail.coverage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.coverage.display.CoverageSubItemDisplay
import app.ui.binding.ProductDetailCoverageSubItemBinding
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout

/** A sub-item row of a coverage item: its title and the amount covered, both as HTML text. */
class ProductDetailCoverageSubItemView(context: Context, attrs: AttributeSet?) :
    BindingLinearLayout<ProductDetailCoverageSubItemBinding>(context, attrs) {

    override fun createBinding(inflater: LayoutInflater) =
        ProductDetailCoverageSubItemBinding.inflate(inflater, this, true)

    /**
     * Both texts are overwritten on each bind, so a reused row never keeps an earlier sub-item's
     * title or amount.
     */
    fun bindSubItem(subItem: CoverageSubItemDisplay) {
        binding1.subItemTitle.text = subItem.titleHtml
        binding1.subItemAmount.text = subItem.amountHtml
    }
}
