package com.pelmero.hlinsurance.domain.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether biometric sign-in is switched on for the member (UserProfile.biometricSetting). */
@Serializable
data class BiometricSetting(
    @SerialName("IsEnabled") val isEnabled: Boolean
)
