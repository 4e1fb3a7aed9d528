/*
 * Fills a joint-applicant summary row from an order row: the title shows the surname followed by
 * the given name, and a labelled sub-row shows the HKID. createBinding supplies the inflated
 * layout whose views bindApplicantName then writes into.
 */
package ui.order.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.ui.binding.JointInfoRowBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.order.adapter.OrderUserInfoRow;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicantNameView extends BindingLinearLayout<JointInfoRowBinding> {


    public ApplicantNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Each field is read through two nested value holders before it is shown.
     */
    public final void bindApplicantName(OrderStepAdapter.OrderRow.JointInfoRow user) {
        Intrinsics.checkNotNullParameter(user, "user");

        TextView titleView = getBinding().titleView;
        // A single space separates the two parts, so surname X and given name Y become "X Y".
        String format = String.format("%s %s", Arrays.copyOf(new Object[]{
                user.getData().getValue().getSurname().getValue().getValue(),
                user.getData().getValue().getGivenName().getValue().getValue()
        }, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        titleView.setText(format);

        OrderUserInfoRow hkidRow = getBinding().hkidRow;
        hkidRow.setLabel(R.string.order_step4_hkid);
        hkidRow.setText(user.getData().getValue().getHkid().getValue().getValue());
    }

    @Override
    public JointInfoRowBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");

        // attachToRoot is true, so the inflated views are added as children of this layout rather
        // than returned detached.
        JointInfoRowBinding rowBinding = JointInfoRowBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(rowBinding, "inflate(layoutInflater, this, true)");

        return rowBinding;
    }
}
