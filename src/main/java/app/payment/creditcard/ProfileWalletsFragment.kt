/*
 * Shows the user's saved cards and valid vouchers in one vertical list. WalletsAdapter flattens
 * view model state into typed rows: a header, one card per wallet or an empty row, a second
 * header, then either a nested horizontal voucher strip or an empty row. Each change to the
 * wallets or vouchers LiveData rebuilds every row. The voucher strip reads the same view model
 * when it binds, and its clicks pass up through the outer adapter's listener to the fragment. A
 * card click opens a delete confirmation that calls deleteWallet, and a voucher click shows
 * VoucherDetailFragment.
 */
package app.payment.creditcard

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hlinsurance.R
import com.pelmero.hlinsurance.domain.user.Wallet
import com.pelmero.hlinsurance.domain.voucher.Voucher
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import com.pelmero.hlinsurance.presentation.ui.profile.wallets.ProfileVoucherItemView
import com.pelmero.hlinsurance.presentation.ui.widget.SectionHeaderView
import app.ui.binding.ProfileVoucherEmptyItemBinding
import app.ui.binding.ProfileWalletEmptyItemBinding
import app.ui.binding.ProfileWalletsBinding
import app.ui.binding.ViewProfileVoucherItemBinding
import app.ui.binding.WalletVoucherListBinding

class ProfileWalletsFragment : BaseFragment<homepage.WalletViewModel, ProfileWalletsBinding>() {

    /**
     * The ordinals serve as RecyclerView view types; each constant needs a matching branch in
     * onCreateViewHolder, or creating that row throws.
     */
    private enum class ItemType {
        WalletHeader,
        WalletItem,
        WalletEmpty,
        VoucherHeader,
        VoucherList,
        VoucherEmpty
    }

    private sealed class ListItem(private val viewType: Int) {
        object WalletHeaderItem : ListItem(ItemType.WalletHeader.ordinal)
        class WalletItem(val wallet: Wallet) : ListItem(ItemType.WalletItem.ordinal)
        object WalletEmptyItem : ListItem(ItemType.WalletEmpty.ordinal)
        object VoucherHeaderItem : ListItem(ItemType.VoucherHeader.ordinal)
        /**
         * Holds the whole view model instead of a voucher list, so the strip reads the current
         * vouchers each time it is bound.
         */
        class VoucherListItem(val viewModel: homepage.WalletViewModel) :
            ListItem(ItemType.VoucherList.ordinal)

        object VoucherEmptyItem : ListItem(ItemType.VoucherEmpty.ordinal)

        fun getViewType(): Int = this.viewType
    }

    private class WalletsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<ListItem>()
        private var walletClickListener: ((Wallet) -> Unit)? = null
        private var voucherClickListener: ((Voucher) -> Unit)? = null

        fun getVoucherClickListener(): ((Voucher) -> Unit)? = this.voucherClickListener

        fun getWalletClickListener(): ((Wallet) -> Unit)? = this.walletClickListener

        fun setVoucherClickListener(listener: ((Voucher) -> Unit)?) {
            this.voucherClickListener = listener
        }

        fun setWalletClickListener(listener: ((Wallet) -> Unit)?) {
            this.walletClickListener = listener
        }

        /**
         * Rebuilds every row from the view model. For example, two wallets and three vouchers with
         * one active give five rows: header, card, card, header, strip. No wallets and only
         * inactive vouchers give four rows: header, empty, header, empty.
         */
        fun refresh(viewModel: homepage.WalletViewModel) {
            items.clear()

            items.add(ListItem.WalletHeaderItem)
            // A null LiveData value, a null inner list or an empty list all produce the single
            // empty row. The forEach branch returns a non-null Unit, so the elvis fallback only
            // runs on null.
            viewModel.wallets.value?.value?.takeUnless { it.isEmpty() }?.let { wallets ->
                wallets.forEach { wallet -> items.add(ListItem.WalletItem(wallet)) }
            } ?: items.add(ListItem.WalletEmptyItem)

            // The voucher list is only shown when at least one voucher is valid
            items.add(ListItem.VoucherHeaderItem)
            // Uses the same isActive == true test as refreshVouchers. If only invalid vouchers
            // exist, this shows the empty row instead of a voucher strip with no items.
            viewModel.vouchers.value?.value?.takeUnless { it.isEmpty() || !it.any { v -> v.isActive == true } }
                ?.let {
                    items.add(ListItem.VoucherListItem(viewModel))
                } ?: items.add(ListItem.VoucherEmptyItem)

            // Rebinds every row, including the nested strip, which then runs refreshVouchers
            // again.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int = items[position].getViewType()

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The casts depend on onCreateViewHolder having built the matching view class for each
            // type. Empty rows fall through to the else branch because their layouts have nothing
            // to bind.
            when (val item = items[position]) {
                is ListItem.WalletItem -> (holder.itemView as WalletCardView).setWallet(item.wallet)

                is ListItem.WalletHeaderItem -> (holder.itemView as SectionHeaderView).setTitleResource(
                    R.string.profile_wallet_header_title
                )

                is ListItem.VoucherHeaderItem -> (holder.itemView as SectionHeaderView).setTitleResource(
                    R.string.profile_voucher_header_title
                )

                is ListItem.VoucherListItem -> {
                    (holder.itemView as RecyclerView).let {
                        (it.adapter as VouchersAdapter).refreshVouchers(item.viewModel)
                        (it.adapter as VouchersAdapter).setVoucherClickListener { voucher ->
                            getVoucherClickListener()?.invoke(voucher)
                        }
                    }
                }

                else -> {}
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Click handlers look up the adapter's listener when the click happens, so a listener
            // set after the views were created still applies.
            val view: View = when {
                viewType == ItemType.WalletItem.ordinal ->
                    WalletCardView(parent.context, null).apply {
                        onClicked = { wallet ->
                            getWalletClickListener()?.invoke(wallet)
                        }
                    }

                viewType == ItemType.WalletEmpty.ordinal -> ProfileWalletEmptyItemBinding.inflate(
                    LayoutInflater.from(parent.context)
                ).root

                viewType == ItemType.WalletHeader.ordinal || viewType == ItemType.VoucherHeader.ordinal -> SectionHeaderView(
                    parent.context
                )

                // The root of this layout is used as a RecyclerView, and onBindViewHolder casts to
                // that type. Each strip holder gets its own VouchersAdapter and spacing
                // decoration. Nested scrolling is off so that horizontal drags stay inside the
                // strip.
                viewType == ItemType.VoucherList.ordinal -> WalletVoucherListBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                    .root.apply {
                        adapter = VouchersAdapter()
                        layoutManager =
                            LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                        addItemDecoration(ItemSpacingDecoration())
                        isNestedScrollingEnabled = false
                    }

                viewType == ItemType.VoucherEmpty.ordinal -> ProfileVoucherEmptyItemBinding.inflate(
                    LayoutInflater.from(parent.context)
                ).root

                else -> throw IllegalArgumentException("Unknown viewType: $viewType")
            }
            return ItemViewHolder(view)
        }
    }

    /**
     * Adapter for the horizontal strip. It holds only active vouchers copied from the view model
     * and forwards clicks to a single listener.
     */
    private class VouchersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val vouchers = ArrayList<Voucher>()
        private var voucherClickListener: ((Voucher) -> Unit)? = null

        fun setVoucherClickListener(listener: ((Voucher) -> Unit)?) {
            this.voucherClickListener = listener
        }

        /**
         * Clears the list first, so repeated calls replace the vouchers instead of appending to
         * them.
         */
        fun refreshVouchers(viewModel: homepage.WalletViewModel) {
            vouchers.clear()
            // A null voucher value leaves the list empty. Vouchers that are not valid, including
            // those with a null isActive, are dropped.
            viewModel.vouchers.value?.value?.forEach {
                if (it.isActive == true) {
                    vouchers.add(it)
                }
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = vouchers.size

        /**
         * The click handler reads vouchers at the position captured when the row was bound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ProfileVoucherItemView).let {
                it.setVoucher(vouchers[position])
                it.setOnClickListener {
                    voucherClickListener?.invoke(vouchers[position])
                }
            }
        }

        /**
         * Only one view type exists here. The inflated root must be a ProfileVoucherItemView,
         * because VoucherViewHolder accepts only that type and onBindViewHolder casts to it.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder =
            VoucherViewHolder(
                ViewProfileVoucherItemBinding.inflate(LayoutInflater.from(parent.context)).root
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both listeners are set before the adapter is attached, so clicks work from the first
        // bind.
        val adapter = WalletsAdapter().apply {
            setWalletClickListener { wallet ->
                AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
                    .setCancelable(false)
                    .setTitle(
                        String.format(
                            getString(R.string.profile_wallet_delete_credit_card_dialog_title),
                            wallet.maskedCardNumber
                        )
                    )
                    .setPositiveButton(R.string.profile_wallet_delete_credit_card_dialog_delete) { _, _ ->
                        viewModel.deleteWallet(wallet)
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
                    .apply {
                        // AlertDialog buttons can be fetched only after the dialog is shown, so
                        // the positive button is recoloured in the show listener.
                        setOnShowListener {
                            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.secondary
                                )
                            )
                        }
                    }
                    .show()
            }

            setVoucherClickListener { voucher ->
                VoucherDetailFragment.newInstance(voucher)
                    .show(parentFragmentManager, VoucherDetailFragment::class.java.name)
            }
        }

        binding2.promotionsContainer.let {
            it.adapter = adapter
            // A grid with a span count of one lays the rows out in a single vertical column.
            it.layoutManager = GridLayoutManager(requireContext(), 1)
        }

        // Both observers rebuild the full list, whichever source changed, because refresh reads
        // wallets and vouchers together.
        viewModel.wallets.observe(viewLifecycleOwner) {
            adapter.refresh(viewModel)
        }

        viewModel.vouchers.observe(viewLifecycleOwner) {
            adapter.refresh(viewModel)
        }

        // The fetches run asynchronously as far as this code shows; their results arrive through
        // the observers above.
        viewModel.fetchWallets()

        viewModel.fetchVouchers()

        // Draws rows straight away from any values already held in the view model, such as those
        // kept by the activity-scoped instance.
        adapter.refresh(viewModel)
    }

    override fun createBinding2(
        layoutInflater: LayoutInflater, container: ViewGroup?
    ): ProfileWalletsBinding =
        ProfileWalletsBinding
            .inflate(layoutInflater)

    /**
     * The view model is scoped to the activity under the key "profileViewModel", so fragments of
     * the same activity that request this key and class share its wallets and vouchers.
     */
    override fun createViewModel(): homepage.WalletViewModel =
        ViewModelProvider(requireActivity()).get("profileViewModel", homepage.WalletViewModel::class.java)

    companion object {
        private val TAG: String = ProfileWalletsFragment::class.java.simpleName
    }
}
