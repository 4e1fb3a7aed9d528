package com.pelmero.hlinsurance.domain.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of a 400/403 validation reply. */
@Serializable
data class ValidationErrorResponse(
    @SerialName("errors") val errors: List<ValidationError>
)
