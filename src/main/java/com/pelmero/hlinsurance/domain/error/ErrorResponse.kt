package com.pelmero.hlinsurance.domain.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of an order or voucher error reply: {"Error":{"Message":…}}. */
@Serializable
data class ErrorResponse(
    @SerialName("Error") val error: Error
) {
    /**
     * Within ErrorResponse, the name Error means this class, not kotlin.Error.
     */
    @Serializable
    data class Error(
        @SerialName("Message") val message: String
    )
}
