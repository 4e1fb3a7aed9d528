package app.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An error body of the form {"Message": "..."}. */
@Serializable
data class ErrorMessage(
    @SerialName("Message") val message: String? = null
)
