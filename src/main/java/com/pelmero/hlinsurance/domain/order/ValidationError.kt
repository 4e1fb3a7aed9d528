package com.pelmero.hlinsurance.domain.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of a 400/403 validation reply: the field it concerns (may be absent), the error code
 * (a validation.ValidationErrorCode name) and the offending value.
 */
@Serializable
data class ValidationError(
    @SerialName("key") val key: String?,
    @SerialName("code") val code: String,
    @SerialName("value") val value: String?
)
