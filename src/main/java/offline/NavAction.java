/*
 * Collects typed navigation arguments in one private Bundle and exposes them through the
 * NavDirections contract. Callers chain put calls after the constructor to fill the arguments, and
 * subclasses read them back with get. getArguments hands out a fresh Bundle each time, so adding
 * or removing keys on it leaves the stored arguments unchanged.
 */
package offline;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.Objects;

/**
 * A navigation action with its arguments, for the Directions classes of the offline, inbox, home
 * and tools screens. Two actions are equal when the action id and every argument match.
 */
public class NavAction implements NavDirections {
    private final int actionId;
    private final Bundle arguments = new Bundle();

    public NavAction(int actionId) {
        this.actionId = actionId;
    }

    // Non-null arguments reject a null value, as the generated Directions do.
    public final NavAction put(String key, Object value, boolean nullable) {
        // A null for a nullable argument fails every instanceof check below and reaches putString,
        // which stores the key with a null value.
        if (value == null && !nullable) {
            throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
        }
        if (value instanceof Boolean) {
            this.arguments.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            this.arguments.putInt(key, (Integer) value);
        } else if (value instanceof android.os.Parcelable) {
            this.arguments.putParcelable(key, (android.os.Parcelable) value);
        } else if (value instanceof java.io.Serializable && !(value instanceof String)) {
            this.arguments.putSerializable(key, (java.io.Serializable) value);
        } else {
            this.arguments.putString(key, (String) value);
        }
        return this;
    }

    protected final Object get(String key) {
        return this.arguments.get(key);
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle(this.arguments);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        NavAction that = (NavAction) other;
        if (this.actionId != that.actionId || !this.arguments.keySet().equals(that.arguments.keySet())) {
            return false;
        }
        for (String key : this.arguments.keySet()) {
            if (!Objects.equals(this.arguments.get(key), that.arguments.get(key))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.actionId;
        // Keys are visited in sorted order, so two equal actions whose Bundles list their keys in
        // different orders still get the same hash, which keeps hashCode consistent with equals.
        for (String key : new java.util.TreeSet<>(this.arguments.keySet())) {
            result = 31 * result + Objects.hashCode(this.arguments.get(key));
        }
        return result;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(actionId=" + this.actionId + "){" + this.arguments + "}";
    }
}
