package com.pelmero.hlinsurance.domain.claim.occurrence

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Settlement into a bank account (payment mode DIRECTCREDIT). */
@Serializable
data class DirectCreditPayment(
    @SerialName("AccountHolderName") val accountHolderName: String,
    @SerialName("AccountNo") val accountNo: String,
    @SerialName("BankName") val bankName: String,
    @SerialName("BankCode") val bankCode: String,
    @SerialName("BranchCode") val branchCode: String,
) : java.io.Serializable
