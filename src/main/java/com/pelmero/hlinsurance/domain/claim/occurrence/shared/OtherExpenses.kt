/*
 * Holds one non-clinic medical expense for JSON and ExpenseItem use. Every property is required,
 * and the date goes through LocalDateAsIso.
 */
package com.pelmero.hlinsurance.domain.claim.occurrence.shared

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.Expense
import domain.expense.ExpenseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** A medical expense other than a clinic visit (medicine, equipment ...). */
@Serializable
data class OtherExpenses(
    @SerialName("Description") val description: String,
    @SerialName("CategoryCode") val categoryCode: String,
    @SerialName("Expense") val expense: Expense,
    @Serializable(with = LocalDateAsIso::class) @SerialName("Date") val date: LocalDate,
    @SerialName("Name") val name: String,
) : ExpenseItem {
    /**
     * Getter-only alias of categoryCode, so it adds no serialized key and always matches it.
     */
    val category: String get() = categoryCode
}
