/*
 * Defines a closed two-way choice: an abstract base with two nested singleton subclasses, First
 * and Second, each exposing one shared INSTANCE and reaching the private constructor through the
 * marker-taking one.
 */
package app.choice;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Choice {

    private Choice() {
    }

    public Choice(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class First extends Choice {
        public static final Choice.First INSTANCE = new Choice.First();

        private First() {
            super((DefaultConstructorMarker)null);
        }
    }

    public static final class Second extends Choice {
        public static final Choice.Second INSTANCE = new Choice.Second();

        private Second() {
            super((DefaultConstructorMarker)null);
        }
    }
}
