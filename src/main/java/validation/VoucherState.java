/*
 * Holds the state of a voucher check as one of three nested types. Idle means no result yet, Flag
 * carries a boolean outcome, and Errors carries a list of typed VoucherError such as those built
 * by VoucherError.Companion.from. Only Idle is a shared singleton; Flag and Errors are created for
 * each result.
 */
package validation;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class VoucherState {
    private VoucherState() {
    }

    // Constructor used by the subclasses; the marker is always null.
    public VoucherState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Flag extends VoucherState {

        private final boolean value;

        public Flag(boolean value) {
            super(null);
            this.value = value;
        }

        public final boolean getValue() {
            return this.value;
        }
    }

    public static final class Errors extends VoucherState {

        private final List<VoucherError> errors;

        public Errors(List<? extends VoucherError> list) {
            super(null);
            Intrinsics.checkNotNullParameter(list, "errors");
            // Keeps the caller's list itself rather than a copy; the cast only lets it be typed as
            // List<VoucherError>.
            this.errors = (List<VoucherError>) list;
        }

        public final List<VoucherError> getErrors() {
            return this.errors;
        }
    }

    public static final class Idle extends VoucherState {

        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }
}
