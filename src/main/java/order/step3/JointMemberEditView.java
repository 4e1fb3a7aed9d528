/*
 * A preset version of the editable row that sets the joint-member title during construction and
 * can show a member count after it.
 */
package order.step3;

import android.content.Context;
import android.util.AttributeSet;

import com.hlinsurance.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class JointMemberEditView extends InsuredMemberEditView {
    public JointMemberEditView(Context context) {
        this(context, null);
    }

    public JointMemberEditView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setTitle(R.string.joint_member_edit_button_title);
    }

    /**
     * Example: a count of 3 formats to " (3)", and renderText appends it after the title and its
     * own space. The label then reads title, two spaces, "(3)", with only the title in bold.
     */
    public final void setNumberOfMember(int count) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = String.format(" (%d)", Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        renderText(format);
    }
}
