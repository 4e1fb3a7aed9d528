package com.pelmero.hlinsurance.domain.claim

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A kind of claim a product offers (medical expenses, baggage delay ...). [id] is one of the
 * app.claim5.ClaimCategory ids; [html] and [link] describe it on the claimable-product screen.
 */
@Serializable
data class ClaimType(
    @SerialName("Id") val id: String,
    @SerialName("Name") val name: String,
    @SerialName("Limit") val limit: Int? = null,
    @SerialName("Link") val link: String? = null,
    @SerialName("Html") val html: String? = null,
    @SerialName("IconUrl") val iconUrl: String? = null,
    @SerialName("IsClaimable") val isClaimable: Boolean = false,
) : java.io.Serializable {
    /**
     * title, code and categoryId are read-only aliases of the wire fields, so renaming name or id
     * changes them too.
     */
    val title: String get() = name
    val code: String get() = id
    val categoryId: String get() = id
    /**
     * All three flags return isClaimable, so a type can never be enabled but hidden, or visible
     * but unavailable.
     */
    val isEnabled: Boolean get() = isClaimable
    val isAvailable: Boolean get() = isClaimable
    val isVisible: Boolean get() = isClaimable
}
