package com.pelmero.hlinsurance.domain.order.hospitalcash

import com.pelmero.hlinsurance.domain.order.Person
import com.pelmero.hlinsurance.domain.order.PolicyHolder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** HospitalCashOrderDetail as sent to verify, where the applicant and the lists may still be missing. */
@Serializable
data class HospitalCashVerifyOrderDetail(
    @SerialName("PolicyHolder") val policyHolder: PolicyHolder,
    @SerialName("Spouse") val spouse: Person?,
    @SerialName("Children") val children: List<Person>?,
    @SerialName("PolicyHolderOccupation") val policyHolderOccupation: String,
    @SerialName("OrderInfo") val orderInfo: HospitalCashOrderInfo,
    @SerialName("Vouchers") val vouchers: List<String>?
)
