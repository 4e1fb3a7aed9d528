/*
 * Runs the confirm-and-pay step of an order. It lists summary rows with drawn dividers and drives
 * one button that either finishes the order or asks for a payment mode. onViewCreated creates a
 * PaymentModeViewModel scoped to this fragment, loads the rows from the shared order view model,
 * and observes three things: the payment-mode state, errors, and the payable amount. A click may
 * first wait for a marketing programme code to be confirmed, then goes through submitPayment. With
 * something to pay, the requested mode comes back as LoadedState, which stores it in the order
 * view model and advances the step. loadingView is created in onViewCreated and hidden in
 * onDestroyView, so those two calls bracket its use.
 */
package app.order.confirm

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.viewmodel.BaseOrderFragment
import app.order.viewmodel.OnConfirmProvider
import app.ui.binding.OrderStep7Binding
import app.dialogs.ErrorDialogs
import app.message.ErrorMessageText
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.widget.LoadingIndicator
import java.math.BigDecimal
import ui.order.rows.IndentRowView
import ui.order.rows.OrderStepAdapter

class OrderStep7Fragment : BaseOrderFragment() {
    private lateinit var binding: OrderStep7Binding
    /**
     * Set in onViewCreated and used again in onDestroyView, so it must exist before the view can
     * be destroyed.
     */
    private lateinit var loadingView: LoadingIndicator

    /**
     * A null state, or any state not matched below, does nothing. In the loaded case the mode is
     * stored first, then the step state is reset, and only after that does the order move to the
     * next step.
     */
    private fun observeState(step7ViewModel: PaymentModeViewModel, state: PaymentModeViewModel.PaymentModeState?) {
        when (state) {
            is PaymentModeViewModel.PaymentModeState.IdleState -> {
                loadingView.hide()
            }
            is PaymentModeViewModel.PaymentModeState.LoadingState -> {
                loadingView.show()
            }
            is PaymentModeViewModel.PaymentModeState.LoadedState -> {
                loadingView.hide()
                getViewModel().setPaymentMode(state.mode)
                step7ViewModel.resetState()
                getViewModel().goToNextStep()
            }
        }
    }

    /**
     * A null or empty list shows no dialog.
     */
    private fun showErrors(messages: List<ErrorMessageText>?) {
        if (!messages.isNullOrEmpty()) {
            ErrorDialogs.show(messages, requireContext())
        }
    }

    /**
     * A positive payable amount shows the credit card label. Zero or less shows the plain
     * confirm label, which matches the skip in submitPayment.
     */
    private fun updateButtonText(payable: BigDecimal) {
        binding.payByCreditCardButton.setText(
            if (payable > BigDecimal.ZERO) R.string.order_step7_pay_by_credit_card
            else R.string.order_step7_confirm
        )
    }

    private fun onConfirmClicked(step7ViewModel: PaymentModeViewModel, view: View) {
        val titleText = getViewModel().marketingProgramCode.value
        // With no marketing programme code, payment goes ahead at once. Otherwise the code is
        // checked first (OnConfirmProvider) and payment follows once it is accepted.
        if (titleText.isNullOrEmpty()) {
            getViewModel().trackPaymentStep(getProductType())
            submitPayment(step7ViewModel)
        } else {
            (getViewModel() as OnConfirmProvider).setOnConfirm {
                getViewModel().trackPaymentStep(getProductType())
                submitPayment(step7ViewModel)
            }
        }
    }

    private fun submitPayment(step7ViewModel: PaymentModeViewModel) {
        // Throws if the payable amount has not been set yet. Nothing to pay never requests a
        // payment mode.
        if (getViewModel().verifyPayableAmount.value!! <= BigDecimal.ZERO) {
            getViewModel().goToNextStep()
        } else {
            step7ViewModel.requestPaymentMode()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrderStep7Binding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * The indicator is hidden before the view goes away so it is not left showing.
     */
    override fun onDestroyView() {
        loadingView.hide()
        super.onDestroyView()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        loadingView = LoadingIndicator(requireContext())

        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(R.string.order_step_confirm_and_pay)
        // Scoped to this fragment, unlike getViewModel(), which is the order view model shared
        // across steps.
        val step7ViewModel = ViewModelProvider(this).get(PaymentModeViewModel::class.java)

        val adapter = OrderStepAdapter()
        binding.orderStep7ViewContainer.apply {
            // A null item animator means list changes appear without animation.
            itemAnimator = null

            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(RowDividerDecoration(this@apply))
        }

        // The rows are set once, when the view is created.
        adapter.setItems(getViewModel().getSummaryRows())

        step7ViewModel.getStateData().observe(viewLifecycleOwner) { state -> observeState(step7ViewModel, state) }
        step7ViewModel.getErrorMessages().observe(viewLifecycleOwner, this::showErrors)
        // The button label follows the payable amount, using the same zero threshold that
        // submitPayment checks.
        getViewModel().verifyPayableAmount.observe(viewLifecycleOwner, this::updateButtonText)
        binding.payByCreditCardButton.setOnClickListener { view -> onConfirmClicked(step7ViewModel, view) }
    }

    /**
     * Reserves a gap below each row and paints the divider into it. The RecyclerView is held so
     * that dimensions can be read while offsets are computed.
     */
    private class RowDividerDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
        /**
         * For each attached row, this draws a strip of border width above it (except the first)
         * and below it (except the last), from the row's left edge to the list's right edge.
         * Example: with a 1px border and a row spanning 100 to 200, the strips cover 99 to 100 and
         * 200 to 201. Between two rows, the strip below one and the strip above the next cover the
         * same gap. first() and last() refer to the children currently attached, not to adapter
         * positions.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val paint = Paint().apply {
                color = parent.context.getColor(R.color.strokeGreyOpacity)
            }

            val verticalOffset = parent.resources.getDimensionPixelSize(R.dimen.order_step_row_bottom_border_width)
            for (child in parent.children) {
                val left = child.left.toFloat()
                val right = parent.right.toFloat()
                val top = child.top.toFloat()
                val bottom = child.bottom.toFloat()

                if (child != parent.children.first()) {
                    c.drawRect(left, top - verticalOffset, right, top, paint)
                }
                if (child != parent.children.last()) {
                    c.drawRect(left, bottom, right, bottom + verticalOffset, paint)
                }
            }
        }

        /**
         * Runs for each row during layout and reapplies the same padding every time, so padding
         * set elsewhere on a row is overwritten. Indent rows also get a left margin equal to the
         * row's left padding.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // For indent rows, use the same start as regular rows
            if (view is IndentRowView) {
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = recyclerView.resources.getDimensionPixelSize(R.dimen.order_step_row_padding_left)
                }
            }

            view.setPadding(
                recyclerView.resources.getDimensionPixelSize(R.dimen.order_step_row_padding_left),
                recyclerView.resources.getDimensionPixelSize(R.dimen.order_step_row_padding_top),
                recyclerView.resources.getDimensionPixelSize(R.dimen.order_step_row_padding_right),
                recyclerView.resources.getDimensionPixelSize(R.dimen.order_step_row_padding_bottom)
            )

            // no outer margin, draw border manually above & below rows
            outRect.bottom = recyclerView.resources.getDimensionPixelSize(R.dimen.order_step_row_bottom_border_width)
        }
    }
}
