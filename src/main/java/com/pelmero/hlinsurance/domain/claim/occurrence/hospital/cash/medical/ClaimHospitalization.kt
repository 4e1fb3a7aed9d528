package com.pelmero.hlinsurance.domain.claim.occurrence.hospital.cash.medical

import com.pelmero.hlinsurance.domain.claim.LocalDateTimeAsIso
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

/** The hospital stay a hospital-cash claim is for. */
@Serializable
data class ClaimHospitalization(
    @SerialName("HospitalName") val hospitalName: String,
    @Serializable(with = LocalDateTimeAsIso::class) @SerialName("AdmissionDate") val admissionDate: LocalDateTime,
    @Serializable(with = LocalDateTimeAsIso::class) @SerialName("DischargeDate") val dischargeDate: LocalDateTime,
) : java.io.Serializable
