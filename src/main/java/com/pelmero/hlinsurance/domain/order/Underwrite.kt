package com.pelmero.hlinsurance.domain.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The five underwriting answers of an accident, home content or home building order, in the order
 * the product's questions are shown (the callers fill them from the first five answers).
 */
@Serializable
data class Underwrite(
    @SerialName("Question1") val question1: Boolean,
    @SerialName("Question2") val question2: Boolean,
    @SerialName("Question3") val question3: Boolean,
    @SerialName("Question4") val question4: Boolean,
    @SerialName("Question5") val question5: Boolean
)
