/*
 * Provides an amount-plus-currency input whose amount must match a pattern of up to seven integer
 * digits and two decimals. Construction sets the label from attributes, sets the fixed error text
 * and hint, builds a currency choice dialog, defaults the currency to HKD when that code exists,
 * and installs an input filter. The selected code is kept in the currency field. The dialog, the
 * HKD default and setExpense assign it, and getExpense reads it, so it must be assigned before
 * getExpense builds an Expense. setExpense and getExpense convert between the widget's fields and
 * an Expense.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.widget.DigitsInputFilter
import app.ui.widget.Validatable
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.claim.occurrence.Expense
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout
import com.pelmero.hlinsurance.presentation.ui.widget.clickToShowSingleChoiceDialog
import com.pelmero.hlinsurance.presentation.ui.widget.obtainAttrs
import app.currency.CurrencyCode
import app.ui.binding.SingleLineCurrencyInputBinding

class HlCurrencyView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : BindingConstraintLayout<SingleLineCurrencyInputBinding>(
    context, attributeSet, defStyle
),
    Validatable {

    private var placeholder = ""

    private val currencies = CurrencyCode.values()
    /**
     * Late-initialized, so reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currency: CurrencyCode

    override fun createBinding(layoutInflater: LayoutInflater): SingleLineCurrencyInputBinding {
        return SingleLineCurrencyInputBinding.inflate(layoutInflater, this, true)
    }

    init {
        val errorTextId = R.string.amount_error_message
        val errorText = context.getString(errorTextId)

        obtainAttrs(
            attributeSet, R.styleable.HlCurrencyView, defStyle
        ) {
            val infoLabelTextId = getResourceId(1, 0)
            binding.labelText.text =
                if (infoLabelTextId == 0)
                    ""
                else
                    context.getString(infoLabelTextId)

            binding.errorTextView.text = errorText
            binding.amountInput.hint = context.getString(R.string.input_currency_hint)

            // The error label is shown up front only in the layout editor preview, and only when
            // its text is non-empty.
            if (isInEditMode) {
                binding.errorTextView.visibility =
                    if (binding.errorTextView.text.isNotEmpty())
                        View.VISIBLE
                    else
                        View.GONE
            }
        }

        // Names are mapped in enum order, so the dialog position indexes straight back into
        // currencies. The label then shows the enum name, not the localized string.
        val currencyChoices = currencies.map { currency ->
            context.getString(currency.resId)
        }.toTypedArray()

        binding.currencyText.clickToShowSingleChoiceDialog(
            R.string.input_currency_title, currencyChoices
        ) { _, position ->
            currency = currencies[position]
            binding.currencyText.text = currency.name
        }

        val hkdCurrency = currencies.firstOrNull { currency ->
            currency.name == "HKD"
        }
        if (hkdCurrency != null) {
            binding.currencyText.text = hkdCurrency.name
            currency = hkdCurrency
        }

        // The filter gets the same pattern that validate checks: 1 to 7 digits, then an optional
        // dot followed by 0 to 2 decimals.
        binding.amountInput.filters = arrayOf(DigitsInputFilter("^\\d{1,7}(\\.\\d{0,2})?\$"))
    }

    fun setInfoText(text: String?) {
        binding.labelText.text = text
    }

    override fun validate(): Boolean {
        val pattern = Regex("^\\d{1,7}(\\.\\d{0,2})?\$")
        // Example: "1234567.89" and "12." match, while "12345678", ".5" and an empty field do not.
        val valid = pattern.matches(binding.amountInput.text.toString())
        // If invalid and error text is set, then show error view.
        binding.errorTextView.visibility =
            if (!valid && binding.errorTextView.text.isNotEmpty())
                View.VISIBLE
            else
                View.GONE
        // Returns true when the amount is invalid, so true signals an error.
        return !valid
    }

    fun getExpense(): Expense? {
        // An empty amount yields null instead of an Expense.
        return if (binding.amountInput.text?.length == 0)
            null
        else
            Expense(
                amount = binding.amountInput.text.toString(),
                currency = currency.name
            )
    }

    fun setExpense(expense: Expense) {
        val code = currencies.firstOrNull() { currency ->
            currency.name == expense.currency
        }
        // An unknown currency code leaves both the currency and the amount unchanged.
        if (code != null) {
            binding.currencyText.text = code.name
            binding.amountInput.setText(expense.amount)
            currency = code
        }
    }
}
