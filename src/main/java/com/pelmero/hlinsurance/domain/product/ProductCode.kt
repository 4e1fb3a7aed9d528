package com.pelmero.hlinsurance.domain.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A product code and its display name (products/codes; also built locally for filter lists). */
@Serializable
data class ProductCode(
    @SerialName("Code") val code: String,
    @SerialName("Name") val name: String
) {
    // Other names the callers use for the same two values (not sent).
    val key: String get() = code
    /**
     * value returns code, not name. displayName is the one to use for the label.
     */
    val value: String get() = code
    val displayName: String get() = name
}
