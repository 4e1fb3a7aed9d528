package util;

import android.net.Uri;

/**
 * What a scanned QR text stands for on the scan screen. Coupon and Voucher are redeemed, Redirect
 * opens its link, Rejected and Accepted are only logged, Expired is a code past its expiry date.
 */
public abstract class ScanResult {
    /**
     * The private constructor limits the kinds of result to the nested classes below.
     */
    private ScanResult() {
    }

    /**
     * The scanned item: id is the text sent to the server when redeeming (the whole scanned text),
     * code is the short code used in logs, uri is the link of a Redirect (null otherwise).
     */
    public record Item(String id, String code, Uri uri) {
    }

    /**
     * Coupon and Voucher hold the same Item type, so only the class tells which redemption
     * applies.
     */
    public static final class Coupon extends ScanResult {
        private final Item item;

        public Coupon(Item item) {
            this.item = item;
        }

        public Item item() {
            return item;
        }
    }

    public static final class Voucher extends ScanResult {
        private final Item item;

        public Voucher(Item item) {
            this.item = item;
        }

        public Item item() {
            return item;
        }
    }

    /**
     * Only a Redirect is expected to carry a non-null uri in its Item.
     */
    public static final class Redirect extends ScanResult {
        private final Item item;

        public Redirect(Item item) {
            this.item = item;
        }

        public Item item() {
            return item;
        }
    }

    public static final class Rejected extends ScanResult {
        private final Item item;

        public Rejected(Item item) {
            this.item = item;
        }

        public Item item() {
            return item;
        }
    }

    public static final class Accepted extends ScanResult {
        private final Item item;

        public Accepted(Item item) {
            this.item = item;
        }

        public Item item() {
            return item;
        }
    }

    public static final class Expired extends ScanResult {
        /**
         * Expired carries no Item, so the expired code itself is not available from this result.
         */
        public static final Expired INSTANCE = new Expired();

        private Expired() {
        }
    }
}
