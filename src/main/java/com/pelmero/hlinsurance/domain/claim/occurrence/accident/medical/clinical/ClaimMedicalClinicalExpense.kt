package com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.clinical

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import com.pelmero.hlinsurance.domain.claim.occurrence.Expense
import domain.expense.ExpenseItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** A clinic visit after an accident; some categories ask for extra details. */
@Serializable
data class ClaimMedicalClinicalExpense(
    @SerialName("Expense") val expense: Expense?,
    @SerialName("ClinicName") val clinicName: String,
    @Serializable(with = LocalDateAsIso::class) @SerialName("TreatmentDate") val treatmentDate: LocalDate,
    @SerialName("ExpenseCategoryCode") val categoryCode: String,
    @SerialName("CategoryDetails") val categoryDetails: String? = null,
) : ExpenseItem
