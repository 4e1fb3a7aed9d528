/*
 * Yields true only when the gender, surname, given name, profession and hkid results all pass and
 * the birth date result equals AdultValidity.Valid.
 */
package app.order.viewmodel

import app.event.ValueBox
import app.validation.AdultValidity
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView

/**
 * The hkid term is the only one that ApplicantPartialCheck does not include.
 */
private val ApplicantValidityCheck = { box: ValueBox<OrderApplicantDetailView.ApplicantDetails> ->
    val details = box.value

    details.gender.result and
        details.surname.result and
        details.givenName.result and
        (details.dayOfBirth.result == AdultValidity.Valid) and
        details.profession.result and
        details.hkid.result
}
