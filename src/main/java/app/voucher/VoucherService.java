package app.voucher;

import app.checkout.VoucherState;

import io.reactivex.rxjava3.core.Observable;

/**
 * The signed-in user's vouchers; VoucherRepositoryImpl implements it over Retrofit and reports
 * every known failure as a VoucherState.
 */
public interface VoucherService {

    /**
     * All vouchers of the user.
     */
    Observable<VoucherState> fetchVouchers();

    /**
     * The vouchers usable for one product type, sent as the productType query parameter.
     */
    Observable<VoucherState> fetchVouchersByType(String productType);
}
