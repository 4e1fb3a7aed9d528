package app.order.viewmodel

import app.event.ValueBox
import app.validation.AdultValidity
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView

/**
 * Full applicant check. Every field flag must be true, and date of birth must be exactly
 * AdultValidity.Valid. Any other validity value fails, and so does an HKID that has not passed.
 */
private val ApplicantValidityCheck = { box: ValueBox<OrderApplicantDetailView.ApplicantDetails> ->
    val details = box.value

    details.gender.value and
        details.surname.value and
        details.givenName.value and
        (details.dayOfBirth.value == AdultValidity.Valid) and
        details.profession.value and
        details.hkid.value
}
