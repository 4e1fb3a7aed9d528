package order.step3

import android.content.Context
import android.util.AttributeSet
import com.hlinsurance.R

class InsuredMemberPreference(
    context: Context, attr: AttributeSet? = null
) : InsuredMemberEditView(context, attr) {

    /**
     * One count per MemberType, indexed by ordinal; every slot starts at zero, so types never set
     * are left out of the summary.
     */
    private val memberCounts = Array(MemberTypes.MemberType.values().size) { 0 }

    init {
        // Set title
        setTitle(R.string.insured_member_edit_button_title)
    }

    private fun updateSummary() {
        // Each slot of memberCounts belongs to the member type with that ordinal
        val tpl = memberCounts.mapIndexed { index, count ->
            when {
                // Zero or negative counts drop the type from the summary entirely.
                count <= 0 -> null
                // Spouse shows a fixed label without the count, even when the count is above one.
                index == MemberTypes.MemberType.Spouse.ordinal -> {
                    resources.getString(R.string.insured_member_spouse)
                }
                index == MemberTypes.MemberType.Children.ordinal -> {
                    val template = resources.getString(R.string.insured_member_child)
                    String.format(template, count)
                }
                index == MemberTypes.MemberType.Friend.ordinal -> {
                    val template = resources.getString(R.string.insured_member_friend)
                    String.format(template, count)
                }
                else -> null
            }
        }.filterNotNull().joinToString(", ")
        // With every count at zero the joined list is empty and the text still renders as " ()".
        renderText(String.format(" (%s)", tpl))
    }

    fun setMemberCount(type: MemberTypes.MemberType, count: Int) {
        memberCounts[type.ordinal] = count
        updateSummary()
    }

    /**
     * Counts each of the three types in the list, so a type absent from the list is reset to zero.
     * The summary is re-rendered after each of the three updates.
     */
    fun setNumberOfMember(members: List<MemberTypes.MemberType>) {
        setMemberCount(
            MemberTypes.MemberType.Spouse,
            members.filter { it == MemberTypes.MemberType.Spouse }.size
        )
        setMemberCount(
            MemberTypes.MemberType.Children,
            members.filter { it == MemberTypes.MemberType.Children }.size
        )
        setMemberCount(
            MemberTypes.MemberType.Friend,
            members.filter { it == MemberTypes.MemberType.Friend }.size
        )
    }
}
