/*
 * Shows a title followed by a parenthesised summary of how many insured members of each type are
 * set. Counts live in `memberCounts`, indexed by enum ordinal. `setMemberCount` changes one slot
 * and re-renders. `setNumberOfMember` tallies a list and pushes each of the four types through
 * `setMemberCount`.
 */
package order.step3

import android.content.Context
import android.util.AttributeSet
import com.hlinsurance.R

class InsuredMemberPreference(
    context: Context, attr: AttributeSet? = null
) : InsuredMemberEditView(context, attr) {

    /**
     * Holds one slot per `MemberType` value, each starting at zero, so any ordinal is a valid
     * index.
     */
    private val memberCounts = Array(MemberTabsFragment.MemberType.values().size) { 0 }

    init {
        // Set title
        setTitle(R.string.insured_member_edit_button_title)
    }

    private fun updateSummary() {
        // Each slot of memberCounts belongs to the member type with that ordinal
        val tpl = memberCounts.mapIndexed { index, count ->
            when {
                // Zero or negative counts produce no text.
                count <= 0 -> null
                // Spouse is shown without a number.
                index == MemberTabsFragment.MemberType.Spouse.ordinal -> {
                    resources.getString(R.string.insured_member_spouse)
                }
                index == MemberTabsFragment.MemberType.Children.ordinal -> {
                    val template = resources.getString(R.string.insured_member_child)
                    // The count fills the template; for example, a children count of 2 inserts 2.
                    String.format(template, count)
                }
                index == MemberTabsFragment.MemberType.Friend.ordinal -> {
                    val template = resources.getString(R.string.insured_member_friend)
                    String.format(template, count)
                }
                // Joint is shown as the title, a colon and the count.
                index == MemberTabsFragment.MemberType.Joint.ordinal -> {
                    "${resources.getString(R.string.joint_info_title)}: $count"
                }
                else -> null
            }
        }.filterNotNull().joinToString(", ")
        // With every count at zero the joined text is empty and the view renders " ()".
        renderText(String.format(" (%s)", tpl))
    }

    fun setMemberCount(type: MemberTabsFragment.MemberType, count: Int) {
        memberCounts[type.ordinal] = count
        updateSummary()
    }

    /**
     * Counts each member type in the list, so a type absent from the list is reset to zero.
     * The summary is re-rendered after each update.
     */
    fun setNumberOfMember(members: List<MemberTabsFragment.MemberType>) {
        // Each call re-renders, so one update here renders the summary four times.
        setMemberCount(
            MemberTabsFragment.MemberType.Spouse,
            members.filter { it == MemberTabsFragment.MemberType.Spouse }.size
        )
        setMemberCount(
            MemberTabsFragment.MemberType.Children,
            members.filter { it == MemberTabsFragment.MemberType.Children }.size
        )
        setMemberCount(
            MemberTabsFragment.MemberType.Friend,
            members.filter { it == MemberTabsFragment.MemberType.Friend }.size
        )
        setMemberCount(
            MemberTabsFragment.MemberType.Joint,
            members.filter { it == MemberTabsFragment.MemberType.Joint }.size
        )
    }
}
