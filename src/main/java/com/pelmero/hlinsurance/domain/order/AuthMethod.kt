package com.pelmero.hlinsurance.domain.order

import com.pelmero.hlinsurance.domain.auth.OTPCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a payment with a saved card is authorised: an order OTP or the biometric key (one of them). */
@Serializable
data class AuthMethod(
    @SerialName("OTP") val otp: OTPCode?,
    @SerialName("BiometricKey") val biometricKey: String?
)
