/*
 * Combines a currency picker button and a text input into one view. Tapping the picker opens a
 * single-choice dialog built from the currency list, and confirming a row updates the picker label
 * and reports the currency through onCurrencyChanged. Text typed into the input is reported
 * through onValueChanged. setValue detaches that watcher while it writes, so its own text is not
 * echoed back. No dialog exists until setCurrency or setCurrencyList is called, and each of those
 * calls rebuilds it so its checked row follows selectedIndex.
 */
package com.pelmero.hlinsurance.presentation.ui.currency

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import app.ui.binding.CurrencyBoxBinding
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.currency.Currency
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout
import com.pelmero.hlinsurance.presentation.ui.widget.blurAndDismissKeyboard

class CurrencyBox(context: Context, attrs: AttributeSet?) :
  BindingLinearLayout<CurrencyBoxBinding>(context, attrs) {

  var onCurrencyChanged: ((Currency) -> Unit)? = null

  var onValueChanged: ((String) -> Unit)? = null

  private var currencies: List<Currency> = listOf()

  private var currentCurrency: Currency? = null

  private var alertDialog: AlertDialog? = null

  private val valueWatcher: ValueTextWatcher = ValueTextWatcher()

  init {
    binding.currencyBoxPicker.setOnClickListener(this::onBoxClicked)
    binding.currencyBoxInput.imeOptions = EditorInfo.IME_ACTION_DONE
    binding.currencyBoxInput.addTextChangedListener(valueWatcher)
    binding.currencyBoxInput.setOnFocusChangeListener(this::onInputFocusChanged)
  }

  override fun createBinding(layoutInflater: LayoutInflater): CurrencyBoxBinding =
    CurrencyBoxBinding.inflate(layoutInflater, this, true)

  /**
   * Takes the dialog row from the currency's position in the list and falls back to row 0 when the
   * currency is absent. With [USD, EUR], EUR gives 1, and an unlisted currency gives 0 while the
   * label still shows its own code.
   */
  fun setCurrency(currency: Currency) {
    binding.currencyBoxInput.removeTextChangedListener(valueWatcher)
    currentCurrency = currency
    binding.currencyBoxPicker.text = currency.code
    selectedIndex = currencies.indexOf(currency).takeIf { it != -1 } ?: 0
    pendingIndex = selectedIndex
    buildDialog()
    binding.currencyBoxInput.addTextChangedListener(valueWatcher)
  }

  fun setCurrencyList(currencies: List<Currency>) {
    this.currencies = currencies
    // Reapplying the current currency recomputes its index in the new list. With no currency set
    // yet, only the dialog is rebuilt.
    currentCurrency?.let { setCurrency(it) } ?: buildDialog()
  }

  fun setValue(value: String) {
    binding.currencyBoxInput.removeTextChangedListener(valueWatcher)
    // Skipping equal text keeps the caret where the user left it. Otherwise the caret moves to the
    // end of the new text.
    if (binding.currencyBoxInput.text.toString() != value) {
      binding.currencyBoxInput.setText(value)
      binding.currencyBoxInput.setSelection(binding.currencyBoxInput.text?.length ?: 0)
    }
    binding.currencyBoxInput.addTextChangedListener(valueWatcher)
  }

  private fun onBoxClicked(view: View) {
    // Does nothing until a dialog has been built, and never shows one that is already open.
    alertDialog?.takeIf { !it.isShowing }?.show()
  }

  private fun onInputFocusChanged(view: View, hasFocus: Boolean) {
    if (!hasFocus) {
      binding.currencyBoxInput.blurAndDismissKeyboard()
    }
  }

  private fun buildDialog() {
    val builder = AlertDialog.Builder(context, R.style.AppAlertDialog)
    val items =
      currencies
        .map { String.format("%s(%s)", it.name, it.code) }
        .toTypedArray<CharSequence>()
    builder.setSingleChoiceItems(items, selectedIndex, this::onItemSelected)
    builder.setPositiveButton(android.R.string.ok, this::onOkClicked)
    builder.setNegativeButton(android.R.string.cancel, this::onCancelClicked)
    alertDialog = builder.create()
  }

  /**
   * selectedIndex is the confirmed row. pendingIndex tracks taps in the open dialog and becomes
   * selected only on OK, so Cancel leaves selectedIndex unchanged.
   */
  private var selectedIndex = 0
  private var pendingIndex = 0

  private fun onItemSelected(di: DialogInterface, which: Int) {
    pendingIndex = which
  }

  private fun onOkClicked(di: DialogInterface, which: Int) {
    // With an empty currency list the dialog has no rows, so the default index 0 fails this check
    // and OK does nothing.
    if (pendingIndex !in currencies.indices) return
    selectedIndex = pendingIndex
    // setCurrency runs before the callback, so the label and the rebuilt dialog already show the
    // choice when listeners are told.
    setCurrency(currencies[selectedIndex])
    onCurrencyChanged?.invoke(currencies[selectedIndex])
  }

  private fun onCancelClicked(di: DialogInterface, which: Int) {
    // Do nothing
  }

  // Detaches itself while notifying so the callback cannot re-trigger it.
  private inner class ValueTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      binding.currencyBoxInput.removeTextChangedListener(this)
      onValueChanged?.invoke(s.toString())
      binding.currencyBoxInput.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {}
  }
}
