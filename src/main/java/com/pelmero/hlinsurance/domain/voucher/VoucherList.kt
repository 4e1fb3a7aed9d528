package com.pelmero.hlinsurance.domain.voucher

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reply of user/vouchers: the member's vouchers. */
@Serializable
data class VoucherList(
    @SerialName("Vouchers") val vouchers: List<Voucher>
)
