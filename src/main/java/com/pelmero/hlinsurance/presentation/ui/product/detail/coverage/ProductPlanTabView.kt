/*
 * A card that shows one coverage plan: a background image loaded with Glide, the plan name as its
 * title, and below it either one or two jump buttons or a caption. bindPlan stores the plan and
 * then calls updatePlanViews, which chooses the mode and sets the title margins to suit it. The
 * button click listeners are set once in init and read the stored sub types only when tapped. So
 * bindPlan has to run before a shown button is tapped, because those fields are lateinit.
 */
package com.pelmero.hlinsurance.presentation.ui.product.detail.coverage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.product.CoveragePlan
import app.product.PlanType
import app.ui.binding.ProductDetailPlanTabBinding
import com.bumptech.glide.Glide
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.base.BindingMaterialCardView

class ProductPlanTabView(context: Context, attrs: AttributeSet?) :
    BindingMaterialCardView<ProductDetailPlanTabBinding>(context, attrs) {

    companion object {
        private val TAG: String = ProductPlanTabView::class.java.simpleName
    }

    /**
     * Stored by bindPlan so that updatePlanViews can read its jumpers and caption.
     */
    private lateinit var plan: CoveragePlan
    private lateinit var firstProductSubType: PlanType
    private lateinit var secondProductSubType: PlanType

    /**
     * Called with the sub type of the tapped jump button. While it is null, taps do nothing.
     */
    var onJump: ((PlanType) -> Unit)? = null

    /**
     * The listeners read the fields when tapped, not when set, so they always use the jumpers from
     * the most recent bindPlan.
     */
    init {
        binding.productDetailPlanTabJumperFirst.setOnClickListener {
            onJump?.invoke(firstProductSubType)
        }
        binding.productDetailPlanTabJumperSecond.setOnClickListener {
            onJump?.invoke(secondProductSubType)
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater) =
        ProductDetailPlanTabBinding.inflate(layoutInflater, this, true)

    fun bindPlan(plan: CoveragePlan, isClickable: Boolean) {
        this.plan = plan
        Glide.with(context)
            .load(plan.backgroundUrl)
            .into(binding.productDetailPlanTabBackgroundImage)

        updatePlanViews(isClickable)
        binding.productDetailPlanTabTitle.text = plan.name
    }

    // Shows either the jump buttons or the caption and sets the title margins to match.
    private fun updatePlanViews(isClickable: Boolean) {
        val res = resources
        val jumpers = plan.jumpers

        val titleLayoutParams: ViewGroup.MarginLayoutParams
        // Jump mode needs both the flag and at least one jumper. For example, isClickable true
        // with an empty list still shows the caption.
        if (isClickable && jumpers.isNotEmpty()) {

            val firstJumper = jumpers[0]
            firstProductSubType = firstJumper.subType
            binding.productDetailPlanTabJumperFirst.text = firstJumper.title
            // Only a count of exactly two shows the second button. With one jumper it is hidden,
            // and with three or more it is also hidden and no jumper after the first is shown.
            if (jumpers.size == 2) {
                binding.productDetailPlanTabJumperSecond.visibility = View.VISIBLE
                val secondJumper = jumpers[1]
                secondProductSubType = secondJumper.subType
                binding.productDetailPlanTabJumperSecond.text = secondJumper.title
            } else {
                binding.productDetailPlanTabJumperSecond.visibility = View.GONE
            }

            binding.productDetailPlanTabJumperWrapper.visibility = View.VISIBLE
            binding.productDetailPlanTabCaption.visibility = View.GONE
            titleLayoutParams = binding.productDetailPlanTabTitle.layoutParams as ViewGroup.MarginLayoutParams
            titleLayoutParams.topMargin =
                res.getDimensionPixelSize(R.dimen.product_detail_plan_tab_title_margin_top_no_caption)
            // In jump mode the title gets no bottom margin.
            titleLayoutParams.bottomMargin = 0
        } else {
            binding.productDetailPlanTabCaption.text = plan.caption
            binding.productDetailPlanTabJumperWrapper.visibility = View.GONE
            binding.productDetailPlanTabCaption.visibility = View.VISIBLE
            titleLayoutParams = binding.productDetailPlanTabTitle.layoutParams as ViewGroup.MarginLayoutParams
            titleLayoutParams.topMargin =
                res.getDimensionPixelSize(R.dimen.product_detail_plan_tab_title_margin_top_to_caption)
            titleLayoutParams.bottomMargin =
                res.getDimensionPixelSize(R.dimen.product_detail_plan_tab_title_margin_bottom_no_jump)

        }

        // Assigning the params back makes the view lay out again, so the changed margins take
        // effect.
        binding.productDetailPlanTabTitle.layoutParams = titleLayoutParams

    }
}
