package com.pelmero.hlinsurance.domain.auth.validate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Reply of auth/validate-signup. */
@Serializable
data class ValidateSignupResponse(
    @SerialName("IsValid") val isValid: Boolean
)
