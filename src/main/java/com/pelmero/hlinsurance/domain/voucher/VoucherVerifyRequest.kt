package com.pelmero.hlinsurance.domain.voucher

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of order/voucher-amount/{product}: the voucher numbers to check and price. */
@Serializable
data class VoucherVerifyRequest(
    @SerialName("Vouchers") val vouchers: List<String>
)
