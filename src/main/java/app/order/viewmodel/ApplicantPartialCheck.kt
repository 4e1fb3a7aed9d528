/*
 * Combines the applicant detail results into one Boolean that is true only when gender, surname,
 * given name and profession pass and the birth date result is AdultValidity.Valid.
 */
package app.order.viewmodel

import app.event.ValueBox
import app.validation.AdultValidity
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView

/**
 * The infix and does not short-circuit, so every field result is read even after one fails.
 */
private val ApplicantPartialCheck = { box: ValueBox<OrderApplicantDetailView.ApplicantDetails> ->
    val details = box.value

    details.gender.result and
        details.surname.result and
        details.givenName.result and
        (details.dayOfBirth.result == AdultValidity.Valid) and
        details.profession.result
}
