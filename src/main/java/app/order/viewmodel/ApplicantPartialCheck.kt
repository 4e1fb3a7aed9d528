package app.order.viewmodel

import app.event.ValueBox
import app.validation.AdultValidity
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView

/**
 * Same as the full applicant check but without HKID, so it can pass before the HKID field has
 * passed.
 */
private val ApplicantPartialCheck = { box: ValueBox<OrderApplicantDetailView.ApplicantDetails> ->
    val details = box.value

    details.gender.value and
        details.surname.value and
        details.givenName.value and
        (details.dayOfBirth.value == AdultValidity.Valid) and
        details.profession.value
}
