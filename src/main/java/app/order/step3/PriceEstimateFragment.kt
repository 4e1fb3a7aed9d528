/*
 * Builds a step screen from the shared order view model: a list of rows from `getSummaryRows`, a
 * product row and a price row. `onCreateView` creates `binding`. `onViewCreated` fills the list
 * once, attaches `RowDecoration` for spacing and borders, and binds both rows to LiveData under
 * `viewLifecycleOwner`. The next button records the step and then advances. Every lifecycle method
 * here reads `binding`, so they all depend on `onCreateView` having run first.
 */
package app.order.step3

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.viewmodel.BaseOrderFragment
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.order.step3.PriceEstimateRow
import com.pelmero.hlinsurance.presentation.ui.order.step3.ProductInfoRow
import ui.order.rows.IndentRowView
import ui.order.rows.OrderStepAdapter
import app.ui.binding.OrderStep4Binding

class PriceEstimateFragment : BaseOrderFragment() {
    /**
     * Assigned in `onCreateView`; reading it in `onPause`, `onResume` or `onViewCreated` before
     * that throws `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: OrderStep4Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderStep4Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The list is hidden while paused, and `onResume` makes it visible again.
        binding.recyclerView.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stepAdapter = OrderStepAdapter()
        // The rows are read once, not observed, so later view model changes do not reach this list
        // until the view is recreated.
        stepAdapter.setItems(viewModel.getSummaryRows())
        binding.recyclerView.apply {
            // With no item animator, item changes are applied without animation.
            itemAnimator = null
            adapter = stepAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // The decoration gets the RecyclerView so it can read dimension resources.
            addItemDecoration(RowDecoration(this))
        }
        (binding.productInfo.productInfoRow).let { row ->
            row.setProductName(viewModel.nameLive.value)
            // Observers bound to `viewLifecycleOwner` are removed when the view is destroyed, so a
            // recreated view does not stack duplicate callbacks.
            viewModel.selectedPlanLive.observe(viewLifecycleOwner) {
                row.setPlan(it)
            }
            viewModel.hasMultiplePlans.observe(viewLifecycleOwner) {
                row.setPlanVisible(it)
            }
        }
        (binding.productInfo.priceEstimateRow).let { row ->
            row.setOrderType(productType, PriceEstimateRow.InfoStep.Summary)
            // The summary shows the verified amounts (after vouchers and the levy).
            viewModel.verifyGrossPremium.observe(viewLifecycleOwner) {
                row.setGrossPrice(it)
            }
            viewModel.verifyTotalPremium.observe(viewLifecycleOwner) {
                row.setTotalPrice(it)
            }
            viewModel.verifyPayableAmount.observe(viewLifecycleOwner) {
                // Levy readiness and rate are read as they stand when the payable amount emits; a
                // change to either alone does not re-render this row, and a null rate is passed as
                // an empty string.
                row.setLevyPrice(it, viewModel.verifyIsLevyReady.value == true, viewModel.verifyLevyRate.value ?: "")
            }
            viewModel.verifyTotalExcludeLevy.observe(viewLifecycleOwner) {
                row.setExcludeLevyPrice(it, viewModel.verifyIsLevyReady.value == true)
            }
            // Only the price row's own button is disabled; navigation goes through
            // `nextStepButton`.
            row.setButtonEnable(false)
        }
        binding.productInfo.nextStepButton.setOnClickListener {
            // The confirmation step is tracked before moving on.
            viewModel.trackConfirmationStep(productType)
            // The tracking call runs before navigation, so the step is recorded even if moving on
            // tears down this fragment.
            viewModel.goToNextStep()
        }
    }


    /**
     * Indents `IndentRowView` rows by the left padding dimension, pads every row, and draws a grey
     * line above and below each child.
     */
    private class RowDecoration(
        private val recyclerView: RecyclerView
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Adjust layout for indented rows
            if (view is IndentRowView) {
                (view.layoutParams as ViewGroup.MarginLayoutParams).let {
                    it.leftMargin =
                        recyclerView.resources.getDimensionPixelSize(R.dimen.order_step_row_padding_left)
                    view.layoutParams = it
                }
            }
            // Decorate row
            view.setPadding(
                recyclerView.resources.getDimensionPixelSize(R.dimen.order_step_row_padding_left),
                recyclerView.resources.getDimensionPixelSize(R.dimen.order_step_row_padding_top),
                recyclerView.resources.getDimensionPixelSize(R.dimen.order_step_row_padding_right),
                recyclerView.resources.getDimensionPixelSize(R.dimen.order_step_row_padding_bottom)
            )
            // Reserves the border width below each row so the line `onDraw` paints under a child
            // does not overlap the next row.
            outRect.bottom =
                recyclerView.resources.getDimensionPixelSize(R.dimen.order_step_row_bottom_border_width)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val paint = Paint()
            paint.color = parent.context.getColor(R.color.strokeGreyOpacity)

            val width = parent.resources.getDimensionPixelSize(R.dimen.order_step_row_bottom_border_width)
            parent.children.forEach { child ->
                val left = child.left.toFloat()
                val right = parent.right.toFloat()
                val bottom = child.bottom.toFloat()
                val top = child.top.toFloat()

                // This shadows the outer integer `width` with its float value.
                val width = width.toFloat()

                // Draws a strip one border width thick ending at the child's top, then one
                // starting at its bottom; for example, a top of 100 and a width of 2 give a strip
                // from 98 to 100.
                c.drawRect(left, top - width, right, top, paint)
                c.drawRect(left, bottom, right, bottom + width, paint)
            }
        }
    }
}
