package com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/** An earlier treatment of the same condition. */
@Serializable
data class ClaimPriorTreatment(
    @SerialName("Hospital") val hospital: String,
    @Serializable(with = LocalDateAsIso::class) @SerialName("TreatmentDate") val treatmentDate: LocalDate,
) : java.io.Serializable
