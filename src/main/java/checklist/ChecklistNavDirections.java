/*
 * Navigation directions for the go_to_add_checklist action, carrying a checklist name and an item
 * index. actionGoToAddChecklist builds the action, and getArguments writes the values into a
 * Bundle under "name" and "index", the keys that AddChecklistItemFragmentArgs.fromBundle reads on
 * the receiving side. getActionId names the action for the nav controller. equals, hashCode and
 * toString use the same two values plus the action id.
 */
package checklist;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.hlinsurance.R;

import java.util.HashMap;

public class ChecklistNavDirections {
    /**
     * Entry point that callers use instead of the private constructor; a null name makes the
     * constructor throw IllegalArgumentException.
     */
    public static ChecklistNavDirections.GoToAddChecklistAction actionGoToAddChecklist(String name, int index) {
        return new ChecklistNavDirections.GoToAddChecklistAction(name, index);
    }

    public static class GoToAddChecklistAction implements NavDirections {
        private final HashMap values = new HashMap();

        private GoToAddChecklistAction(String name, int index) {
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            } else {
                this.values.put("name", name);
                this.values.put("index", index);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always sets both keys, so both checks pass and the Bundle holds both
            // values.
            if (this.values.containsKey("name")) {
                String name = (String)this.values.get("name");
                __result.putString("name", name);
            }

            if (this.values.containsKey("index")) {
                int index = (Integer)this.values.get("index");
                __result.putInt("index", index);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.go_to_add_checklist;
        }

        public int getIndex() {
            return (Integer)this.values.get("index");
        }

        public String getName() {
            return (String)this.values.get("name");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                boolean equal;
                nameMismatch: {
                    if (object != null) {
                        if (this.getClass() == object.getClass()) {
                            ChecklistNavDirections.GoToAddChecklistAction that = (ChecklistNavDirections.GoToAddChecklistAction)object;
                            if (this.values.containsKey("name") != that.values.containsKey("name")) {
                                return false;
                            }

                            if (this.getName() != null) {
                                if (!this.getName().equals(that.getName())) {
                                    break nameMismatch;
                                }
                            } else if (that.getName() != null) {
                                break nameMismatch;
                            }

                            if (this.values.containsKey("index") != that.values.containsKey("index")) {
                                return false;
                            }

                            if (this.getIndex() != that.getIndex()) {
                                return false;
                            }

                            // The action id is compared last; for two instances of this class it
                            // is the same constant, so the result rests on name and index.
                            if (this.getActionId() == that.getActionId()) {
                                return true;
                            }

                            return false;
                        }
                    }

                    equal = false;
                    return equal;
                }

                equal = false;
                return equal;
            }
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getName() != null ? this.getName().hashCode() : 0);
            result = 31 * result + this.getIndex();
            // Worked value: with name null and index 0, the steps give 31, then 961, then 29791
            // plus the action id; equal actions hash alike because every term comes from a
            // compared getter.
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "GoToAddChecklist(actionId=" + this.getActionId() + "){name=" + this.getName() + ", index=" + this.getIndex() + "}";
        }
    }
}
