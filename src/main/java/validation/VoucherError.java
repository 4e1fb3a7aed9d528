/*
 * Turns a ValidationError into a typed error that callers can branch on. Companion.from reads the
 * error's code and value and picks the subclass whose ValidationErrorCode name equals the code.
 * For subclasses that carry a value, it passes the error's value on as a voucher code or HKID.
 * Several codes collapse into VoucherUnusable, codes with no payload map to shared singletons, and
 * an unmatched or null code becomes UnknownValidationError.
 */
package validation;

import com.pelmero.hlinsurance.domain.order.ValidationError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class VoucherError {

    /**
     * Holds the from mapping.
     */
    public static final Factory Companion = new Factory(null);

    private VoucherError() {
    }

    public static final class Factory {
        private Factory() {
        }

        // Maps the error code of a validation error to the matching error type.
        public final VoucherError from(ValidationError validationError) {
            Intrinsics.checkNotNullParameter(validationError, "error");
            String value = validationError.getValue();
            // A null value becomes "", so subclasses that require a non-null voucher code or HKID
            // never fail their check here.
            if (value == null) {
                value = "";
            }
            String code = validationError.getCode();
            // Intrinsics.areEqual is a null-safe equals, and the tests run in order. For example,
            // code "VoucherAlreadyHeld" with value "ABC" fails the first five tests and yields
            // VoucherUnusable("ABC"). Code "InvalidReward" yields the shared instance and drops
            // the value. VoucherLinkedWithSomeoneElse, VoucherCannotBeUsedForThisProduct,
            // VoucherAlreadyHeld and VoucherInvalid all map to VoucherUnusable.
            return Intrinsics.areEqual(code, ValidationErrorCode.VoucherUsedMoreThanOnce.name()) ? new VoucherUsedMoreThanOnce(value) : Intrinsics.areEqual(code, ValidationErrorCode.VoucherDoesNotExist.name()) ? new VoucherDoesNotExist(value) : Intrinsics.areEqual(code, ValidationErrorCode.MissInfoWhenHoldVoucher.name()) ? new MissInfoWhenHoldVoucher(value) : Intrinsics.areEqual(code, ValidationErrorCode.VoucherLinkedWithSomeoneElse.name()) ? new VoucherUnusable(value) : Intrinsics.areEqual(code, ValidationErrorCode.VoucherCannotBeUsedForThisProduct.name()) ? new VoucherUnusable(value) : Intrinsics.areEqual(code, ValidationErrorCode.VoucherAlreadyHeld.name()) ? new VoucherUnusable(value) : Intrinsics.areEqual(code, ValidationErrorCode.VoucherAlreadyUsed.name()) ? new VoucherAlreadyUsed(value) : Intrinsics.areEqual(code, ValidationErrorCode.VoucherExpired.name()) ? new VoucherExpired(value) : Intrinsics.areEqual(code, ValidationErrorCode.VoucherInvalid.name()) ? new VoucherUnusable(value) : Intrinsics.areEqual(code, ValidationErrorCode.VoucherConflict.name()) ? new VoucherConflict(value) : Intrinsics.areEqual(code, ValidationErrorCode.InvalidReward.name()) ? InvalidReward.INSTANCE : Intrinsics.areEqual(code, ValidationErrorCode.RedeemedReward.name()) ? RedeemedReward.INSTANCE : Intrinsics.areEqual(code, ValidationErrorCode.InfoNotMatchError.name()) ? new InfoNotMatch(value) : Intrinsics.areEqual(code, ValidationErrorCode.ApplicationTravelDatesOverLapped.name()) ? ApplicationTravelDatesOverLapped.INSTANCE : Intrinsics.areEqual(code, ValidationErrorCode.TravelerAge75WithOtherChild.name()) ? new TravelerAge75WithOtherChild(value) : Intrinsics.areEqual(code, ValidationErrorCode.GeneralValidationError.name()) ? GeneralValidationError.INSTANCE : UnknownValidationError.INSTANCE;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Constructor used by the subclasses; the marker is always null.
    public VoucherError(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Returned for any code that matches none of the ValidationErrorCode names, including a null
     * code.
     */
    public static final class UnknownValidationError extends VoucherError {

        public static final UnknownValidationError INSTANCE = new UnknownValidationError();

        private UnknownValidationError() {
            super(null);
        }
    }

    /**
     * Carries no data; from drops the error's value for this code.
     */
    public static final class InvalidReward extends VoucherError {

        public static final InvalidReward INSTANCE = new InvalidReward();

        private InvalidReward() {
            super(null);
        }
    }

    /**
     * Carries no data, like InvalidReward.
     */
    public static final class RedeemedReward extends VoucherError {

        public static final RedeemedReward INSTANCE = new RedeemedReward();

        private RedeemedReward() {
            super(null);
        }
    }

    /**
     * Returned only for the GeneralValidationError code; it is kept apart from
     * UnknownValidationError, which covers codes that match nothing.
     */
    public static final class GeneralValidationError extends VoucherError {

        public static final GeneralValidationError INSTANCE = new GeneralValidationError();

        private GeneralValidationError() {
            super(null);
        }
    }

    /**
     * Returned for InfoNotMatchError, with the error's value stored as hkid, or "" when that value
     * was null.
     */
    public static final class InfoNotMatch extends VoucherError {

        private final String hkid;

        public InfoNotMatch(String hkid) {
            super(null);
            Intrinsics.checkNotNullParameter(hkid, "hkid");
            this.hkid = hkid;
        }

        public final String getHkid() {
            return this.hkid;
        }
    }

    /**
     * Returned for TravelerAge75WithOtherChild, with the error's value stored as hkid.
     */
    public static final class TravelerAge75WithOtherChild extends VoucherError {

        private final String hkid;

        public TravelerAge75WithOtherChild(String hkid) {
            super(null);
            Intrinsics.checkNotNullParameter(hkid, "hkid");
            this.hkid = hkid;
        }

        public final String getHkid() {
            return this.hkid;
        }
    }

    /**
     * Carries nothing, so the error's value is dropped for this code.
     */
    public static final class ApplicationTravelDatesOverLapped extends VoucherError {

        public static final ApplicationTravelDatesOverLapped INSTANCE = new ApplicationTravelDatesOverLapped();

        private ApplicationTravelDatesOverLapped() {
            super(null);
        }
    }

    /**
     * Returned only for the VoucherConflict code.
     */
    public static final class VoucherConflict extends VoucherError {

        private final String voucherCode;

        public VoucherConflict(String voucherCode) {
            super(null);
            Intrinsics.checkNotNullParameter(voucherCode, "voucherCode");
            this.voucherCode = voucherCode;
        }

        public final String getVoucherCode() {
            return this.voucherCode;
        }
    }

    /**
     * Returned only for the VoucherExpired code.
     */
    public static final class VoucherExpired extends VoucherError {

        private final String voucherCode;

        public VoucherExpired(String voucherCode) {
            super(null);
            Intrinsics.checkNotNullParameter(voucherCode, "voucherCode");
            this.voucherCode = voucherCode;
        }

        public final String getVoucherCode() {
            return this.voucherCode;
        }
    }

    /**
     * Returned only for the VoucherAlreadyUsed code.
     */
    public static final class VoucherAlreadyUsed extends VoucherError {

        private final String voucherCode;

        public VoucherAlreadyUsed(String voucherCode) {
            super(null);
            Intrinsics.checkNotNullParameter(voucherCode, "voucherCode");
            this.voucherCode = voucherCode;
        }

        public final String getVoucherCode() {
            return this.voucherCode;
        }
    }

    /**
     * Shared target of four codes: VoucherLinkedWithSomeoneElse,
     * VoucherCannotBeUsedForThisProduct, VoucherAlreadyHeld and VoucherInvalid. Callers cannot
     * tell these codes apart once they are mapped here.
     */
    public static final class VoucherUnusable extends VoucherError {

        private final String voucherCode;

        public VoucherUnusable(String voucherCode) {
            super(null);
            Intrinsics.checkNotNullParameter(voucherCode, "voucherCode");
            this.voucherCode = voucherCode;
        }

        public final String getVoucherCode() {
            return this.voucherCode;
        }
    }

    /**
     * Returned only for the MissInfoWhenHoldVoucher code.
     */
    public static final class MissInfoWhenHoldVoucher extends VoucherError {

        private final String voucherCode;

        public MissInfoWhenHoldVoucher(String voucherCode) {
            super(null);
            Intrinsics.checkNotNullParameter(voucherCode, "voucherCode");
            this.voucherCode = voucherCode;
        }

        public final String getVoucherCode() {
            return this.voucherCode;
        }
    }

    /**
     * Returned only for the VoucherDoesNotExist code.
     */
    public static final class VoucherDoesNotExist extends VoucherError {

        private final String voucherCode;

        public VoucherDoesNotExist(String voucherCode) {
            super(null);
            Intrinsics.checkNotNullParameter(voucherCode, "voucherCode");
            this.voucherCode = voucherCode;
        }

        public final String getVoucherCode() {
            return this.voucherCode;
        }
    }

    /**
     * Returned only for the VoucherUsedMoreThanOnce code.
     */
    public static final class VoucherUsedMoreThanOnce extends VoucherError {

        private final String voucherCode;

        public VoucherUsedMoreThanOnce(String voucherCode) {
            super(null);
            Intrinsics.checkNotNullParameter(voucherCode, "voucherCode");
            this.voucherCode = voucherCode;
        }

        public final String getVoucherCode() {
            return this.voucherCode;
        }
    }
}
