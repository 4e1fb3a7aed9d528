/*
 * Holds one prepaid charge for JSON: the charged, refunded and unused amounts as separate Expense
 * values, plus a category code, a payee and an ISO payment date. Only description may be null.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.shared

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.Expense
import domain.expense.ExpenseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** A prepaid charge that cannot be recovered after a cancelled or curtailed trip. */
@Serializable
data class IrrecoverablePrepaidChargesItem(
    @SerialName("ChargeExpense") val chargeExpense: Expense,
    @SerialName("Description") val description: String?,
    @SerialName("ExpenseCategoryCode") val expenseCategoryCode: String,
    @SerialName("Payee") val payee: String,
    @Serializable(with = LocalDateAsIso::class) @SerialName("PaymentDate") val paymentDate: LocalDate,
    @SerialName("RefundExpense") val refundExpense: Expense,
    @SerialName("UnusedExpense") val unusedExpense: Expense,
) : ExpenseItem {
    /**
     * Alias without a backing field, so it adds no JSON key.
     */
    val categoryCode: String get() = expenseCategoryCode
    /**
     * Returns chargeExpense, not the refund or unused amount.
     */
    val expense: Expense get() = chargeExpense
}
