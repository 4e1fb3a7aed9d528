package app.order;

import app.checkout.PaymentState;
import app.event.ValueBox;

import com.pelmero.hlinsurance.domain.voucher.Voucher;
import com.pelmero.hlinsurance.domain.voucher.VoucherVerifyRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Prices vouchers with one product's order/voucher-amount call. The start date and product code
 * are not part of that request; the server knows both from the product.
 */
public final class RepositoryVoucherVerifier implements VoucherVerifier {
    /**
     * Supplied by the caller; it turns the list of voucher numbers into a PaymentState stream.
     */
    private final Function1<VoucherVerifyRequest, Observable<PaymentState>> voucherAmount;

    public RepositoryVoucherVerifier(Function1<VoucherVerifyRequest, Observable<PaymentState>> voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    @Override
    public void verifyVouchers(List<Voucher> vouchers, ValueBox<org.threeten.bp.LocalDate> insuranceStartDate,
                               ValueBox<String> productCode, Function1<? super PaymentState, Unit> result) {
        // Voucher numbers keep the order of the list. An empty list still makes the call, with no
        // codes.
        List<String> codes = new ArrayList<>();
        for (Voucher voucher : vouchers) {
            codes.add(voucher.getVoucherNo());
        }
        // A failed call reaches the callback as null.
        voucherAmount.invoke(new VoucherVerifyRequest(codes))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> result.invoke(state), error -> result.invoke(null));
    }
}
