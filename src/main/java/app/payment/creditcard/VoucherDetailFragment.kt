/*
 * Shows one voucher in a frameless bottom-style dialog: its price, code, validity range and the
 * insurance product titles it can be used for. The voucher travels as a Serializable in the
 * fragment arguments, put there by newInstance and read back in onCreate, so the fragment must be
 * built through newInstance before it is shown. createBinding inflates the layout, and
 * onViewCreated fills its views from the stored voucher and wires both the close button and the
 * background to dismiss.
 */
package app.payment.creditcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentVoucherInfoBinding
import app.format.VoucherFormatter
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.voucher.Voucher
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment

class VoucherDetailFragment : BaseDialogFragment<FragmentVoucherInfoBinding>() {

    /**
     * Set only in onCreate from the arguments; if the fragment is created without them, this stays
     * unset and the first read in onViewCreated throws.
     */
    private lateinit var voucher: Voucher

    companion object {
        fun newInstance(
            voucher: Voucher
        ): VoucherDetailFragment {
            return VoucherDetailFragment().apply {
                arguments = Bundle().apply {
                    // The "voucher" key must match the one read back in onCreate.
                    putSerializable("voucher", voucher)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set here, before the dialog is created, for the bottom-dialog
        // theme to take effect.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_BottomDialog)
        arguments?.let {
            voucher = it.getSerializable("voucher") as Voucher
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentVoucherInfoBinding {
        return FragmentVoucherInfoBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = VoucherFormatter.priceText(voucher, requireContext())
        binding.tvVoucherCode.text = "${getString(R.string.profile_promotion_voucher_code)}: ${voucher.voucherNo}"
        binding.tvVoucherValidDate.text = VoucherFormatter.dateRange(voucher)

        // No listed types means the voucher applies to every insurance product
        val voucherAvailableList = (voucher.productTypes?.takeIf { it.isNotEmpty() }?.let { types: List<String> ->
            var reduceTypes = ""
            // Unknown type codes are ignored, and titles follow the order of voucher.productTypes, not
            // the fallback list order.
            for (type in types) {
                // Each known code maps to one title string; TNV and TRV both map to the single
                // travel title, so for types ["TNV", "TRV", "ACC"] the result is the single travel
                // title, then the accident title, one per line.
                when (type) {
                    "ACC" -> {
                        reduceTypes = reduceTypes.appendLineIfAbsent(
                            getString(R.string.accident_header_title)
                        )
                    }
                    "DHP" -> {
                        reduceTypes = reduceTypes.appendLineIfAbsent(
                            getString(R.string.domestic_helper_header_title)
                        )
                    }
                    "FMD" -> {
                        reduceTypes = reduceTypes.appendLineIfAbsent(
                            getString(R.string.home_building_header_title)
                        )
                    }
                    "HA" -> {
                        reduceTypes = reduceTypes.appendLineIfAbsent(
                            getString(R.string.home_assistant_header_title)
                        )
                    }
                    "HOM" -> {
                        reduceTypes = reduceTypes.appendLineIfAbsent(
                            getString(R.string.home_content_header_title)
                        )
                    }
                    "HSP" -> {
                        reduceTypes = reduceTypes.appendLineIfAbsent(
                            getString(R.string.hospital_cash_header_title)
                        )
                    }
                    "TNV" -> {
                        reduceTypes = reduceTypes.appendLineIfAbsent(
                            getString(R.string.single_travel_header_title)
                        )
                    }
                    "TAN" -> {
                        reduceTypes = reduceTypes.appendLineIfAbsent(
                            getString(R.string.annual_travel_header_title)
                        )
                    }
                    "TWK" -> {
                        reduceTypes = reduceTypes.appendLineIfAbsent(
                            getString(R.string.working_holiday_header_title)
                        )
                    }
                    "OSI" -> {
                        reduceTypes = reduceTypes.appendLineIfAbsent(
                            getString(R.string.overseas_student_header_title)
                        )
                    }
                    "TRV" -> {
                        reduceTypes = reduceTypes.appendLineIfAbsent(
                            getString(R.string.single_travel_header_title)
                        )
                    }
                }
            }
            // If every code was unknown, this is an empty string, which is not null, so the
            // fallback list is not used and the field shows blank.
            reduceTypes
        }) ?: listOf(
            getString(R.string.accident_header_title),
            getString(R.string.domestic_helper_header_title),
            getString(R.string.home_building_header_title),
            getString(R.string.home_assistant_header_title),
            getString(R.string.home_content_header_title),
            getString(R.string.hospital_cash_header_title),
            getString(R.string.single_travel_header_title),
            getString(R.string.annual_travel_header_title),
            getString(R.string.working_holiday_header_title),
            getString(R.string.overseas_student_header_title),
        ).joinToString("\n")
        // Both branches yield titles separated by "\n", so either way the view shows one title per
        // line.
        binding.tvVoucherAvailable.text = voucherAvailableList
        binding.btnClose.setOnClickListener { dismiss() }
        // Tapping outside the card dismisses the dialog the same way the close button does.
        binding.vBackground.setOnClickListener { dismiss() }
    }

    /**
     * Appends newLine after a newline, or without one while the text is still empty. The skip uses
     * a substring check on the whole accumulated text, so a title that appears inside one already
     * added is also dropped.
     */
    private fun String.appendLineIfAbsent(newLine: String) =
        if (!contains(newLine)) {
            if (isNotEmpty())
                "${this}\n$newLine"
            else
                this + newLine
        } else
            this

}
