/*
 * Declares one operation that checks a list of vouchers against an optional insurance start date
 * and product code and reports a PaymentState through the callback.
 */
package app.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.checkout.PaymentState;
import app.event.ValueBox;

import com.pelmero.hlinsurance.domain.voucher.Voucher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface VoucherVerifier {

    void verifyVouchers(@NonNull List<Voucher> vouchers,
                        @Nullable ValueBox<org.threeten.bp.LocalDate> insuranceStartDate,
                        @Nullable ValueBox<String> productCode,
                        @NonNull Function1<? super PaymentState, Unit> result);

}
