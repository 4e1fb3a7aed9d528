package com.pelmero.hlinsurance.presentation.ui.order.adapter;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ui.order.rows.InfoRowView;

/**
 * A label and text row of the order summary and confirmation lists.
 */
public final class OrderUserInfoRow extends InfoRowView {

    /**
     * The constructor used when the row is inflated from XML.
     */
    public OrderUserInfoRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Bit 2 of mask means attrs was left out. */
    public OrderUserInfoRow(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }
}
