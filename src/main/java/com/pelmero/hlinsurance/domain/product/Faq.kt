package com.pelmero.hlinsurance.domain.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A question and answer of a product's FAQ. */
@Serializable
data class Faq(
    @SerialName("Question") val question: String,
    @SerialName("Answer") val answer: String
)
