package com.pelmero.hlinsurance.domain.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The domestic helper part of the order options: duties, cover periods and serious disease plans. */
@Serializable
data class DomesticHelper(
    @SerialName("Duties") val duties: List<DomesticHelperDuty>,
    @SerialName("Years") val years: List<DomesticHelperYear>,
    @SerialName("SDEPlans") val sdePlans: List<SDEPlan>
) {
    // Another caller's name for the duties (not sent).
    val dutyOptions: List<DomesticHelperDuty> get() = duties
}
