package app.payment.creditcard

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * General holder for the items of the wallets list
 */
class ItemViewHolder constructor(view: View) : RecyclerView.ViewHolder(view)
