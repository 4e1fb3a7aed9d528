package result;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Closed set of states; the private constructor keeps subclasses inside this class.
 */
public abstract class State {
    private State() {
    }

    // Constructor used by the subclasses; the marker is always null.
    public State(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Idle extends State {

        /**
         * Single shared instance, so identity comparison works.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    /**
     * A failure whose cause is not told apart (the request failed or the server refused it).
     */
    public static final class Unknown extends State {

        public static final Unknown INSTANCE = new Unknown();

        private Unknown() {
            super(null);
        }
    }
}
