/*
 * Holds one extra cost from curtailing a journey: where and when it arose as free text, the
 * Expense, a category code, the payee and an ISO payment date. All of these are required.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.travel.curtailment

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.Expense
import domain.expense.ExpenseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** An extra travel or lodging cost caused by cutting the journey short. */
@Serializable
data class AdditionalExpensesIncurredItem(
    @SerialName("DateAndPlace") val dateAndPlace: String,
    @SerialName("Expense") val expense: Expense,
    @SerialName("ExpenseCategoryCode") val categoryCode: String,
    @Serializable(with = LocalDateAsIso::class) @SerialName("PaymentDate") val paymentDate: LocalDate,
    @SerialName("ServiceProvider") val serviceProvider: String,
) : ExpenseItem {
    /**
     * Alias of paymentDate without a backing field, so serialization ignores it.
     */
    val date: LocalDate get() = paymentDate
}
