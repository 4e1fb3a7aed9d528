package com.pelmero.hlinsurance.domain.policy

import com.pelmero.hlinsurance.domain.claim.LocalDateAsIso
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.threeten.bp.LocalDate

/** A policy in the member's policy list. [categoryCode] is an InsuranceType code. */
@Serializable
data class Policy(
    @SerialName("PolicyNo") val policyNo: String,
    @SerialName("ProductCode") val productCode: String,
    @SerialName("CategoryCode") val categoryCode: String,
    @SerialName("Title") val title: String,
    @Serializable(with = LocalDateAsIso::class) @SerialName("CommencementDate") val commencementDate: LocalDate? = null,
    @Serializable(with = LocalDateAsIso::class) @SerialName("ExpiryDate") val expiryDate: LocalDate? = null,
    @SerialName("IsActive") val isActive: Boolean = false,
) : java.io.Serializable {
    /** The product's display name, looked up from the product codes after loading. */
    @Transient
    var productName: String? = null

    /**
     * These are getter-only aliases with no backing field, so serialization skips them and the
     * JSON keeps only the SerialName fields.
     */
    val policyNumber: String get() = policyNo
    val code: String get() = productCode
    /**
     * Same test as hasExpiryDate(). Both are false when the reply leaves out ExpiryDate, because
     * it defaults to null.
     */
    val isExpiryDateVisible: Boolean get() = expiryDate != null

    /**
     * Without an expiry date, covers() accepts any end. A trip ending on expiryDate itself still
     * counts, because only an end after it fails.
     */
    fun hasExpiryDate(): Boolean = expiryDate != null

    /** Whether the cover runs over the whole of [start]..[end]; an open start or end counts as covering. */
    fun covers(start: LocalDate, end: LocalDate): Boolean =
        (commencementDate == null || !start.isBefore(commencementDate)) && (expiryDate == null || !end.isAfter(expiryDate))
}
