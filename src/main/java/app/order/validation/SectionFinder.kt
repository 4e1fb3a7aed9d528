package app.order.validation

import app.event.ValueBox
import com.pelmero.hlinsurance.presentation.ui.order.step3.OrderApplicantDetailView
import app.form.MutableFieldPair
import order.step3.ApplicantFragment
import order.step3.ChildFriendInfoFragment
import order.step3.JointFragment

object SectionFinder {
    fun indexOfFirstUnchecked(members: List<MutableFieldPair<ValueBox<*>, *, *>>): Int? {
        var indexOfUnchecked: Int? = null
        members.forEachIndexed { index, triple ->
            if (triple.isChecked() as Boolean) return@forEachIndexed

            // Only the first unchecked index is kept, but the loop still visits every member.
            if (indexOfUnchecked == null) indexOfUnchecked = index
        }

        return indexOfUnchecked
    }

    // Returns the first child member whose eligibility question is shown but not answered yes.
    fun findFirstSelectedSection(members: List<MutableFieldPair<ValueBox<*>, *, *>>): Pair<Int, MemberTriple>? {
        members.forEachIndexed { index, triple ->
            when (val data = triple.field()!!.value) {
                is ChildFriendInfoFragment.FormData -> {
                    // Only child members whose question is shown are tested; other member types
                    // and hidden questions are passed over.
                    if (data.showIsChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment.result) {
                        val isUnderFTEmployment = data.isChildAreFTStudentAndUnmarriedAndNotUnderFTEmployment.value
                        // A null answer counts as not yes, so an unanswered question is returned
                        // like a no.
                        if (isUnderFTEmployment != null && isUnderFTEmployment.value) return@forEachIndexed
                        return doc(index, data.surname.value, data.givenName.value, data.hkid.value)
                    }
                }
            }
        }

        return null
    }

    private fun doc(index: Int, surname: ValueBox<*>, givenName: ValueBox<*>, hkid: ValueBox<*>) = Pair(index, MemberTriple(surname, givenName, hkid))

    // Returns the first member whose HKID was already used by an earlier member.
    fun findDuplicateSection(members: List<MutableFieldPair<ValueBox<*>, *, *>>): Pair<Int, MemberTriple>? {
        val existingIds = mutableSetOf<Any?>()

        members.forEachIndexed { index, entry ->
            val bundle = when (val formData = entry.field()!!.value) {
                is ApplicantFragment.ApplicantFormState -> listOf(formData.surname, formData.givenName, formData.hkid)
                is ChildFriendInfoFragment.FormData -> listOf(formData.surname, formData.givenName, formData.hkid)
                is JointFragment.JointData -> listOf(formData.surname, formData.givenName, formData.hkid)
                is OrderApplicantDetailView.ApplicantDetails -> listOf(formData.surname, formData.givenName, formData.hkid)
                else -> throw IllegalArgumentException("should only allow child, spouse, joint data and applicant detail")
            }

            val (surname, givenName, hkid) = bundle
            // HKIDs are compared by equality of their values; two members with null HKIDs also
            // count as duplicates.
            if (existingIds.contains(hkid.value)) {
                return doc(index, surname.value, givenName.value, hkid.value)
            } else {
                existingIds.add(hkid.value)
            }
        }

        return null
    }
}
