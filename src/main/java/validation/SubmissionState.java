/*
 * Tracks a submission as Idle, as Submitted, or as a Flag that carries a boolean whose meaning is
 * left to the code reading it. Idle and Submitted are shared singletons that can be matched by
 * identity, while a Flag is created for each value.
 */
package validation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SubmissionState {
    private SubmissionState() {
    }

    // Constructor used by the subclasses; the marker is always null.
    public SubmissionState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Flag extends SubmissionState {

        private final boolean value;

        public Flag(boolean value) {
            super(null);
            this.value = value;
        }

        public final boolean getValue() {
            return this.value;
        }
    }

    public static final class Idle extends SubmissionState {

        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Submitted extends SubmissionState {

        public static final Submitted INSTANCE = new Submitted();

        private Submitted() {
            super(null);
        }
    }
}
