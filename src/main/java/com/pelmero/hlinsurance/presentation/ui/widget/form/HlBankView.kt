/*
 * Builds a bank-account form widget from a binding that holds a bank drop-down, three text fields
 * and an error label. At construction, layout attributes set the error texts. setBankArray then
 * stores pairs whose second elements are the shown names and feeds those names to a choice dialog.
 * backData later matches the selected name back to its pair to build a BankData, so setBankArray
 * must run first. validate checks the drop-down and the three fields together, shows or hides the
 * info error label, and reports whether anything failed.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.widget.Validatable
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout
import com.pelmero.hlinsurance.presentation.ui.widget.obtainAttrs
import com.pelmero.hlinsurance.presentation.ui.widget.showChoiceDialog
import app.ui.binding.BankViewBinding

class HlBankView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
): BindingLinearLayout<BankViewBinding>(context, attributeSet, defStyle),
    Validatable{

    /**
     * Holds the pairs given to setBankArray. The second element is the shown name, and the first
     * is returned as bankName. It stays empty until setBankArray runs.
     */
    private var banks: Array<Pair<String, String>> = arrayOf()

    val backData: BankData
        get() {
            // Finds the pair whose name equals the drop-down text. first throws
            // NoSuchElementException when nothing matches, for example before a choice is made or
            // before setBankArray.
            val bank = banks.first { (_, name) ->
                name == binding.bankDropDown.valueText
            }

            val bankName = bank.first
            val bankCode = binding.bankCodeText.text.toString()
            val bankBranchNo = binding.bankBranchNoText.text.toString()
            val accountNo = binding.accountNoText.text.toString()
            return BankData(
                bankName = bankName,
                bankCode = bankCode,
                bankBranchNo = bankBranchNo,
                accountNo = accountNo
            )

        }

    init {
        obtainAttrs(
            attributeSet, R.styleable.HlBankView, defStyle
        ) {
            // Index 1 of the styleable holds the drop-down error and index 0 the field error. A
            // resource id of 0 means unset and becomes an empty string.
            val dropDownErrorTextResId =
                getResourceId(1, 0)
            val textErrorTextResId =
                getResourceId(0, 0)

            binding.bankDropDown.setErrorText(
                if (dropDownErrorTextResId == 0)
                    ""
                else
                    context.getString(dropDownErrorTextResId)
            )

            binding.infoErrorTextView.text =
                if (textErrorTextResId == 0)
                    ""
                else
                    context.getString(textErrorTextResId)
        }

        binding.bankCodeText.hint = context.getString(R.string.bank_code)
        binding.bankBranchNoText.hint = context.getString(R.string.bank_branch_no)
        binding.accountNoText.hint = context.getString(R.string.bank_account_no)
    }

    override fun createBinding(layoutInflater: LayoutInflater): BankViewBinding {
        return BankViewBinding.inflate(layoutInflater, this, true)
    }

    fun setBankArray(bankArray: Array<Pair<String, String>>) {
        banks = bankArray
        // The dialog lists names in array order. The picked name is written back as the drop-down
        // text, which backData later matches against banks.
        binding.bankDropDown.showChoiceDialog(
            titleResId = R.string.choice_bank,
            choices = bankArray.map { (_, name) -> name }.toTypedArray()
        ) { name, _ ->
            binding.bankDropDown.setValueText(name)
        }
    }

    override fun validate(): Boolean {
        val dropDownErrorResult = binding.bankDropDown.validate()

        val bankCodeText = binding.bankCodeText.text
        val bankBranchNo = binding.bankBranchNoText.text
        val accountNoText = binding.accountNoText.text
        // All fields filled, account no. at least 7 characters, bank code and branch no. 3 each.
        val bankInfoValid =
            !bankCodeText.isNullOrEmpty() &&
                    !bankBranchNo.isNullOrEmpty() &&
                    !accountNoText.isNullOrEmpty() &&
                    accountNoText.length >= 7 &&
                    bankCodeText.length == 3 &&
                    bankBranchNo.length == 3

        val bankInfoErrorText = binding.infoErrorTextView.text
        // The label appears only when the fields are invalid and the attributes supplied an error
        // text, so an empty text keeps it hidden. Example: code "12", branch "345" and account
        // "1234567" fail only on the code length of 2.
        if (!bankInfoValid) {
            if (bankInfoErrorText.isNotEmpty()) {
                binding.infoErrorTextView.visibility = View.VISIBLE
            } else {
                binding.infoErrorTextView.visibility = View.GONE
            }
        } else {
            binding.infoErrorTextView.visibility = View.GONE
        }

        // Returns true when either the drop-down or the fields have an error, so true means
        // failure, not success.
        return dropDownErrorResult || !bankInfoValid
    }

    data class BankData(
        val bankName: String,
        val bankCode: String,
        val bankBranchNo: String,
        val accountNo: String
    )
}
