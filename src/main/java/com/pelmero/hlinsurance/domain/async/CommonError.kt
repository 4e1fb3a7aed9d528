package com.pelmero.hlinsurance.domain.async

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of a 500 (or unparsed 400) reply: {"Error":{"Message":…}}. */
@Serializable
data class CommonError(
    @SerialName("Error") val error: Error
) {
    /**
     * No default, so a reply lacking Message fails to decode.
     */
    @Serializable
    data class Error(
        @SerialName("Message") val message: String
    )
}
