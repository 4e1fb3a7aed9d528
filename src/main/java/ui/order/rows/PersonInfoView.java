/*
 * Fills a spouse summary row from an order row: a name title that includes the gender when one is
 * known, an HKID row and a date-of-birth row. The title logic tries the gender path first and
 * falls back to a plain name title. The unit variable records whether the first path succeeded.
 */
package ui.order.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.ui.binding.SpouseInfoRowBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Gender;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.order.adapter.OrderUserInfoRow;

import app.event.ValueBox;

import app.filepicker.DateUtilsKt;

import org.threeten.bp.LocalDate;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PersonInfoView extends BindingLinearLayout<SpouseInfoRowBinding> {
    public PersonInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void bindPersonData(OrderStepAdapter.OrderRow.SpouseInfoRow user) {
        Intrinsics.checkNotNullParameter(user, "user");

        // The title shows the gender only when it is known; otherwise just the names
        Unit unit = null;
        // The do/while(false) works as a block that can be left with break. Any missing layer of
        // the gender (the holder, its value or its name) jumps straight out with unit still null.
        do {
            ValueBox<Gender> genderBox = user.getData().getValue().getGender().getValue();
            if (genderBox == null) break;
            Gender gender = genderBox.getValue();
            if (gender == null) break;
            String genderStr = gender.getName();
            if (genderStr == null) break;

            TextView spouseInfoTitle = getBinding().spouseInfoTitle;
            String format = String.format("%s %s (%s)", Arrays.copyOf(new Object[]{
                    user.getData().getValue().getSurname().getValue().getValue(),
                    user.getData().getValue().getGivenName().getValue().getValue(),
                    genderStr
            }, 3));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            spouseInfoTitle.setText(format);
            // Marks the gendered title as written, so the fallback below is skipped.
            unit = Unit.INSTANCE;
        } while (false);
        // This is the fallback when no gender is available; the title is only "surname given",
        // with no brackets.
        if (unit == null) {
            TextView spouseInfoTitle = getBinding().spouseInfoTitle;
            String format = String.format("%s %s", Arrays.copyOf(new Object[]{
                    user.getData().getValue().getSurname().getValue().getValue(),
                    user.getData().getValue().getGivenName().getValue().getValue()
            }, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            spouseInfoTitle.setText(format);
        }

        OrderUserInfoRow spouseInfoHkid = getBinding().spouseInfoHkid;
        spouseInfoHkid.setLabel(R.string.order_step4_hkid);
        spouseInfoHkid.setText(user.getData().getValue().getHkid().getValue().getValue());

        OrderUserInfoRow spouseInfoDayOfBirth = getBinding().spouseInfoDayOfBirth;
        spouseInfoDayOfBirth.setLabel(R.string.order_step4_day_of_birth);

        // The date-of-birth holder must exist: checkNotNull throws if it is null. Its value is
        // then cast to LocalDate for formatting.
        Object dayOfBirth = user.getData().getValue().getDayOfBirth().getValue();
        Intrinsics.checkNotNull(dayOfBirth);
        spouseInfoDayOfBirth.setText(DateUtilsKt.formatDateShortSpaced((LocalDate) ((ValueBox) dayOfBirth).getValue()));
    }

    @Override
    public SpouseInfoRowBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");

        SpouseInfoRowBinding rowBinding = SpouseInfoRowBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(rowBinding, "inflate(layoutInflater, this, true)");

        return rowBinding;
    }
}
