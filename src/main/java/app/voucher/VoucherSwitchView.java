/*
 * Wraps an inflated checkbox row so a caller can show a voucher's number and discount price, set
 * the checked state, and get the checkbox's value changes through one listener that can be set or
 * replaced at any time after construction.
 */
package app.voucher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.VoucherCheckboxBinding;

import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoucherSwitchView extends BindingLinearLayout<VoucherCheckboxBinding> {

    /**
     * Null until a listener is set; checkbox changes reported before then are dropped.
     */
    private Function1<? super Boolean, Unit> valueChangedListener;

    public VoucherSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        // The checkbox callback is registered once here and reads the field on each change, so
        // setOnValueChangedListener can swap the listener later without registering again.
        getBinding().checkbox.setOnValueChangedListener(value -> {
            Function1<? super Boolean, Unit> listener = valueChangedListener;
            if (listener != null) {
                listener.invoke(value);
            }
            return Unit.INSTANCE;
        });
    }

    public VoucherSwitchView(Context context) {
        this(context, null);
    }

    @Override
    public VoucherCheckboxBinding createBinding(LayoutInflater layoutInflater) {
        return VoucherCheckboxBinding.inflate(layoutInflater, this);
    }

    public final void setOnValueChangedListener(Function1<? super Boolean, Unit> onValueChange) {
        this.valueChangedListener = onValueChange;
    }

    public final void setValue(boolean value) {
        getBinding().checkbox.setChecked(value);
    }

    public final void setVoucher(Voucher voucher) {
        getBinding().checkbox.setText(voucher.getVoucherNo());
        TextView discountPrice = getBinding().discountPrice;
        String format = getResources().getString(com.hlinsurance.R.string.order_steps_price_format);
        // The resource string is used as a format pattern and filled with the cash value's amount;
        // the voucher's fields are read directly, so it must not be null.
        discountPrice.setText(String.format(format, voucher.getCashValue().getAmount()));
    }
}
