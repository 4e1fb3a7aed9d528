/*
 * Holds one LocalizedTextView row for the year and month option lists of the picker dialog.
 */
package com.pelmero.hlinsurance.presentation.ui.order.payment;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    OptionViewHolder(LocalizedTextView view) {
        super(view);
    }
}
