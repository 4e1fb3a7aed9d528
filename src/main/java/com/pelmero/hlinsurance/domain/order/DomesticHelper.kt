package com.pelmero.hlinsurance.domain.order

import com.pelmero.hlinsurance.domain.LocalDateAsIso
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDate

/**
 * The insured domestic helper: sent in a domestic helper order (order.checkout.DomesticHelperMapper
 * fills it from the helper form and the address) and read back in the policy detail
 * (DomesticHelperDetail), where the claim forms take the names, dates and documents from it. Each
 * side fills only its own fields, so all are optional.
 */
@Serializable
data class DomesticHelper(
    @SerialName("Name") val name: String? = null,
    @SerialName("NameEn") val nameEn: String? = null,
    @SerialName("NameZh") val nameZh: String? = null,
    @SerialName("PreferredName") val preferredName: String? = null,
    @SerialName("Gender") val gender: String? = null,
    @Serializable(with = LocalDateAsIso::class) @SerialName("DOB") val dateOfBirth: LocalDate? = null,
    @SerialName("Nationality") val nationality: String? = null,
    @SerialName("IdType") val idType: String? = null,
    @SerialName("IdNumber") val idNumber: String? = null,
    @SerialName("PassportNo") val passportNo: String? = null,
    @SerialName("Phone") val phone: String? = null,
    @Serializable(with = LocalDateAsIso::class) @SerialName("StartDate") val startDate: LocalDate? = null,
    @SerialName("Address") val address: OrderAddress? = null
)
