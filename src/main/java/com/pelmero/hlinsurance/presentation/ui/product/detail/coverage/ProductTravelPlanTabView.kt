package com.pelmero.hlinsurance.presentation.ui.product.detail.coverage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.product.CoveragePlan
import app.ui.binding.ViewProductDetailTravelPlanTabBinding
import com.bumptech.glide.Glide
import com.pelmero.hlinsurance.presentation.ui.base.BindingMaterialCardView

/**
 * One tab of the travel plan tabs on the coverage page: the plan's background image, name and
 * caption. PlanTabsView lays out up to three of these and marks the selected one.
 */
class ProductTravelPlanTabView(context: Context, attrs: AttributeSet?) :
    BindingMaterialCardView<ViewProductDetailTravelPlanTabBinding>(context, attrs) {

    override fun createBinding(layoutInflater: LayoutInflater) =
        ViewProductDetailTravelPlanTabBinding.inflate(layoutInflater, this, true)

    fun bind(plan: CoveragePlan) {
        // Glide cancels any earlier load into backgroundImage, so a tab bound again shows only the
        // latest plan's image, not a late older one.
        Glide.with(context)
            .load(plan.backgroundUrl)
            .into(binding.backgroundImage)
        binding.title.text = plan.name
        binding.caption.text = plan.caption
    }
}
