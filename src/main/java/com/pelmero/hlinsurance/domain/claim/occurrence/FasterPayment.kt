package com.pelmero.hlinsurance.domain.claim.occurrence

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Settlement by FPS (payment mode FASTER): exactly one of email, phone or FPS id is given. */
@Serializable
data class FasterPayment(
    @SerialName("AccountHolderName") val accountHolderName: String,
    @SerialName("Email") val email: String?,
    @SerialName("Phone") val phone: String?,
    @SerialName("PayeeName") val payeeName: String,
    @SerialName("FpsId") val fpsId: String?,
) : java.io.Serializable
