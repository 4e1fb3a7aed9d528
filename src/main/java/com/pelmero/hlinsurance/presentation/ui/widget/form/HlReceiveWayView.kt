/*
 * Lets the user pick how a payout is received (by mail, by automatic bank transfer or by fast
 * transfer), shows only the inputs that choice needs, and builds a ReceiveWay value from them. The
 * current choice lives in multiChoiceView's tag. init sets it to 0, the select listener installed
 * by setReceiveType overwrites it with the picked position, and receiveType maps it to the enum.
 * buildReceiveWay then reads the account owner plus either the bank view's data or the fast view's
 * collected data. setBanks feeds the bank view its options.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.hlinsurance.R
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout
import app.ui.binding.ReceiveWayBinding

class HlReceiveWayView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindingLinearLayout<ReceiveWayBinding>(context, attrs, defStyleAttr) {

    // A starting tag of 0 makes receiveType report MAIL, and buildReceiveWay return MailWay, until
    // the user picks something else. All inputs start hidden because mail needs none.
    init {
        binding.multiChoiceView.tag = 0
        hideAllViews()
        setupNothing()
    }

    enum class ReceiveType {
        MAIL,
        AUTO_TRANSFER,
        FAST
    }

    // The built result: MailWay carries nothing, and the other two carry the owner name plus the
    // data of whichever input view was shown.
    sealed class ReceiveWay {
        object MailWay : ReceiveWay()
        data class AutoTransfer(
            val bankAccountOwner: String,
            val bankName: String,
            val bankCode: String,
            val bankBranchNo: String,
            val accountNo: String
        ) : ReceiveWay()

        data class Fast(
            val bankAccountOwner: String,
            val type: HlFastTransView.TransferType,
            val phone: String,
            val email: String,
            val id: String
        ) : ReceiveWay()
    }

    override fun createBinding(layoutInflater: LayoutInflater): ReceiveWayBinding {
        return ReceiveWayBinding.inflate(layoutInflater, this, true)
    }

    private val bankData
        get() = binding.bankView.backData

    private val fastData
        get() = binding.fastView.collectData()

    // The branch follows receiveType, so a hidden input view's data is never read. The owner text
    // is read on every branch but used only by the two transfer branches.
    fun buildReceiveWay(): ReceiveWay {
        val owner = binding.bankAccountOwner.valueText
        return when (receiveType) {
            ReceiveType.MAIL -> ReceiveWay.MailWay

            ReceiveType.AUTO_TRANSFER -> {
                val bankData = bankData
                ReceiveWay.AutoTransfer(
                    bankAccountOwner = owner,
                    bankName = bankData.bankName,
                    bankCode = bankData.bankCode,
                    bankBranchNo = bankData.bankBranchNo,
                    accountNo = bankData.accountNo
                )
            }

            ReceiveType.FAST -> {
                // This is copied once into a local because the fastData getter calls collectData
                // on every access.
                val fastData = fastData
                ReceiveWay.Fast(
                    bankAccountOwner = owner,
                    type = fastData.type,
                    phone = fastData.phone,
                    email = fastData.email,
                    id = fastData.id
                )
            }
        }
    }

    // This throws, through toReceiveType, if the tag holds a position other than 0, 1 or 2. The
    // cast needs the tag to be an Int, as both init and the select listener set it.
    val receiveType: ReceiveType
        get() = toReceiveType(binding.multiChoiceView.tag as Int)

    private fun hideAllViews() {
        binding.let {
            it.hint.visibility = View.GONE
            it.bankAccountOwner.visibility = View.GONE
            it.bankView.visibility = View.GONE
            it.fastView.visibility = View.GONE
        }
    }

    private fun showBankViews() {
        binding.let {
            it.hint.visibility = View.VISIBLE
            it.bankAccountOwner.visibility = View.VISIBLE
            it.bankView.visibility = View.VISIBLE
        }
    }

    private fun showFastViews() {
        binding.let {
            it.hint.visibility = View.VISIBLE
            it.bankAccountOwner.visibility = View.VISIBLE
            it.fastView.visibility = View.VISIBLE
        }
    }

    private fun setupNothing() {}

    // which is the number of choices offered, taken from the start of the receive_way array. 0
    // hides this whole view. 2 offers only the first two entries, so only positions 0 and 1 can be
    // selected and FAST cannot be reached.
    fun setReceiveType(which: Int) {
        if (which == 0) {
            visibility = View.GONE
        } else {
            val items = context.resources.getStringArray(R.array.receive_way).take(which)
                .toTypedArray()
            binding.multiChoiceView.setItemArray(items).setSelectListener { position ->
                binding.multiChoiceView.tag = position
                // Hiding everything first stops a switch from bank to fast from leaving the bank
                // inputs on screen. Position 0 shows nothing because mail needs no inputs.
                hideAllViews()
                when (position) {
                    0 -> setupNothing()
                    1 -> showBankViews()
                    2 -> showFastViews()
                }
            }
        }
    }

    fun setBanks(bankArray: Array<Pair<String, String>>) {
        binding.bankView.setBankArray(bankArray)
    }

    private fun toReceiveType(which: Int): ReceiveType = when (which) {
        0 -> ReceiveType.MAIL
        1 -> ReceiveType.AUTO_TRANSFER
        2 -> ReceiveType.FAST
        else -> throw Throwable("No such receive type of position: $which")
    }
}
