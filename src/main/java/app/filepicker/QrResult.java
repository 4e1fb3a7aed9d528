package app.filepicker;

/**
 * What a scanned QR code stands for: an expired code, or one of the five kinds named by the
 * payload's type letter.
 */
public abstract class QrResult {

    /**
     * The private constructor means only the classes nested here can extend QrResult, so a check
     * over Invalid and the five payload kinds covers every case.
     */
    private QrResult() {
    }

    /** The code's expiry date has passed. */
    public static final class Invalid extends QrResult {
        /**
         * This is the only instance, because the constructor is private, so a reference comparison
         * with INSTANCE works as well as instanceof.
         */
        public static final Invalid INSTANCE = new Invalid();

        private Invalid() {
        }
    }

    /** Base of the kinds that carry the scanned payload. */
    public abstract static class WithPayload extends QrResult {
        private final QrPayload payload;

        /**
         * This constructor is private, so only the five kinds below carry a payload. The payload
         * is stored without a null check.
         */
        private WithPayload(QrPayload payload) {
            this.payload = payload;
        }

        public final QrPayload getPayload() {
            return this.payload;
        }
    }

    /** Type letter C. */
    public static final class Claim extends WithPayload {
        public Claim(QrPayload payload) {
            super(payload);
        }
    }

    /** Type letter L. */
    public static final class Lost extends WithPayload {
        public Lost(QrPayload payload) {
            super(payload);
        }
    }

    /** Type letter R. */
    public static final class Renewal extends WithPayload {
        public Renewal(QrPayload payload) {
            super(payload);
        }
    }

    /** Type letter S. */
    public static final class Sale extends WithPayload {
        public Sale(QrPayload payload) {
            super(payload);
        }
    }

    /** Type letter V. */
    public static final class Voucher extends WithPayload {
        public Voucher(QrPayload payload) {
            super(payload);
        }
    }
}
