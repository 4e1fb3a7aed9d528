/*
 * True only when the name, email and address flags are set and the contact validity equals
 * Validity.Valid; the infix and evaluates every term.
 */
package app.order.viewmodel

import app.event.ValueBox
import app.validation2.Validity

private val PolicyValidityCheck = { box: ValueBox<OrderViewModel.ContactInfo> ->
    val contact = box.value

    contact.nameValid.value and
        contact.emailValid.value and
        contact.addressValid.value and
        (contact.validity.value == Validity.Valid)
}
