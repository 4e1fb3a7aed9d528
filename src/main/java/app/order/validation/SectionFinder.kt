package app.order.validation

import app.event.ValueBox
import app.form.MutableFieldPair
import app.validation3.ValidatedField
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView
import order.step3.ApplicantFragment
import order.step3.ApplicantNameFragment
import order.step3.ChildFriendInfoFragment

/**
 * Checks over the person sections of an order's member step: the applicant, then the spouse,
 * children, relatives and friends or joint applicants, as the list given holds them. Each list
 * entry is the form field of one person (its value a box of the person's form data, its
 * validity whether the form passed its own checks). Indexes returned are list positions.
 */
object SectionFinder {

    /** The position of the first section whose form did not pass its checks, or null. */
    fun indexOfFirstInvalid(members: List<MutableFieldPair<*, *, *>>): Int? {
        members.forEachIndexed { index, member ->
            if (member.validity != true) return index
        }
        return null
    }

    /**
     * The first child whose "full-time student, unmarried and not in full-time employment"
     * question is shown but not answered yes, with the child's names and ID number.
     */
    fun findStudentViolation(members: List<MutableFieldPair<*, *, *>>): Pair<Int, MemberTriple>? {
        members.forEachIndexed { index, member ->
            val data = formData(member)
            if (data is ChildFriendInfoFragment.FormData &&
                data.showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment.value == true
            ) {
                val answer = data.isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment.value?.value
                if (answer != true) {
                    return Pair(index, MemberTriple(data.surname.value, data.givenName.value, data.hkid.value))
                }
            }
        }
        return null
    }

    /** The first section whose ID number an earlier section already uses, with its names and ID. */
    fun findDuplicateCertificate(members: List<MutableFieldPair<*, *, *>>): Pair<Int, MemberTriple>? {
        val seen = mutableSetOf<Any?>()
        members.forEachIndexed { index, member ->
            val triple = when (val data = formData(member)) {
                is ApplicantFragment.ApplicantFormState -> MemberTriple(data.surname.value, data.givenName.value, data.hkid.value)
                is ChildFriendInfoFragment.FormData -> MemberTriple(data.surname.value, data.givenName.value, data.hkid.value)
                is ApplicantNameFragment.JointData -> MemberTriple(data.surname.value, data.givenName.value, data.hkid.value)
                is OrderApplicantDetailView.ApplicantDetails -> MemberTriple(data.surname.value, data.givenName.value, data.hkid.value)
                else -> throw IllegalArgumentException("should only allow child, spouse, joint data and applicant detail")
            }
            val id = triple.third.value
            if (!seen.add(id)) {
                return Pair(index, triple)
            }
        }
        return null
    }

    private fun formData(member: MutableFieldPair<*, *, *>): Any? = (member.value as? ValueBox<*>)?.value
}

/** A person's surname, given name and ID number, each as entered (a box that may hold null). */
data class MemberTriple(
    val first: ValueBox<String>,
    val second: ValueBox<String>,
    val third: ValueBox<String>,
)
