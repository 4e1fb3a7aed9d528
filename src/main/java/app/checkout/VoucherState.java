/*
 * Closed set of voucher states whose private constructor allows only the five nested subclasses.
 * Done, Idle and Submitting carry no data, and each exposes one shared INSTANCE, so identity or
 * instanceof checks are enough to tell them apart. Loaded holds a list of Voucher objects and
 * Failed holds an error string, both in final fields.
 */
package app.checkout;

import com.pelmero.hlinsurance.domain.voucher.Voucher;

import java.util.List;

public abstract class VoucherState {

    private VoucherState() {
    }

    public static final class Done extends VoucherState {
        public static final Done INSTANCE = new Done();

        private Done() {
            super();
        }
    }

    public static final class Idle extends VoucherState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super();
        }
    }

    public static final class Submitting extends VoucherState {
        public static final Submitting INSTANCE = new Submitting();

        private Submitting() {
            super();
        }
    }

    public static final class Loaded extends VoucherState {
        private final List<Voucher> vouchers;

        public final List<Voucher> getVouchers() {
            return this.vouchers;
        }

        public Loaded(List<Voucher> list) {
            super();
            // Stores the list reference it is given; no copy is made, so the caller must not
            // change the list afterwards.
            vouchers = list;
        }
    }

    public static final class Failed extends VoucherState {
        private final String error;

        public final String getError() {
            return this.error;
        }

        public Failed(String error) {
            super();
            this.error = error;
        }
    }
}
