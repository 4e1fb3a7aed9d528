/*
 * Builds the navigation action that opens a document preview from the detail screen. It carries
 * the document path, a markable flag and a display name. The static factory checks and stores the
 * arguments, getArguments copies them into a Bundle under the same keys, and equals and hashCode
 * compare the argument values together with the action id.
 */
package app.travel.document;

import android.os.Bundle;

import com.hlinsurance.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class TravelDocumentDetailDirections {
    public TravelDocumentDetailDirections() {
    }

    /**
     * Passing null for documentPath or name throws IllegalArgumentException before any action
     * object is returned.
     */
    public static TravelDocumentDetailDirections.GoToPreviewFromDetail actionGoToPreviewFromDetail(String documentPath, boolean markable, String name) {
        return new TravelDocumentDetailDirections.GoToPreviewFromDetail(documentPath, markable, name);
    }

    public static class GoToPreviewFromDetail implements NavDirections {
        /**
         * Keyed by argument name. Values are a String, a boxed Boolean and a String, and readers
         * cast them back by key.
         */
        private final HashMap arguments = new HashMap();

        /**
         * When the constructor returns, all three keys are present, so the getters below never
         * find a missing key.
         */
        private GoToPreviewFromDetail(String documentPath, boolean markable, String name) {
            if (documentPath == null) {
                throw new IllegalArgumentException("Argument \"documentPath\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("documentPath", documentPath);
                // The flag is autoboxed here and unboxed again in getArguments and getMarkable.
                this.arguments.put("markable", markable);
                if (name == null) {
                    throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("name", name);
                }
            }
        }

        /**
         * Each call builds a new Bundle, so changes a receiver makes to it do not reach this
         * object.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("documentPath")) {
                String documentPath = (String) this.arguments.get("documentPath");
                __result.putString("documentPath", documentPath);
            }

            if (this.arguments.containsKey("markable")) {
                boolean markable = (Boolean) this.arguments.get("markable");
                __result.putBoolean("markable", markable);
            }

            if (this.arguments.containsKey("name")) {
                String name = (String) this.arguments.get("name");
                __result.putString("name", name);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // The id names the navigation-graph action that the navigation controller follows when
            // these directions are used.
            return R.id.go_to_preview_from_detail;
        }

        public String getDocumentPath() {
            return (String) this.arguments.get("documentPath");
        }

        public boolean getMarkable() {
            return (Boolean) this.arguments.get("markable");
        }

        public String getName() {
            return (String) this.arguments.get("name");
        }

        /**
         * Fields are compared in a fixed order: presence of each key, then its value, then the
         * action id. Null strings are equal only to null.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                TravelDocumentDetailDirections.GoToPreviewFromDetail that = (TravelDocumentDetailDirections.GoToPreviewFromDetail) object;
                if (this.arguments.containsKey("documentPath") != that.arguments.containsKey("documentPath")) {
                    return false;
                } else if (this.getDocumentPath() != null ? !this.getDocumentPath().equals(that.getDocumentPath()) : that.getDocumentPath() != null) {
                    return false;
                } else if (this.arguments.containsKey("markable") != that.arguments.containsKey("markable")) {
                    return false;
                } else if (this.getMarkable() != that.getMarkable()) {
                    return false;
                } else if (this.arguments.containsKey("name") != that.arguments.containsKey("name")) {
                    return false;
                } else if (this.getName() != null ? !this.getName().equals(that.getName()) : that.getName() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int _result = 1;
            // The hash mixes fields with a factor of 31 in the same order as equals. The markable
            // flag adds 1 when true and 0 when false, so objects that are equal always hash alike.
            _result = 31 * _result + (this.getDocumentPath() != null ? this.getDocumentPath().hashCode() : 0);
            _result = 31 * _result + (this.getMarkable() ? 1 : 0);
            _result = 31 * _result + (this.getName() != null ? this.getName().hashCode() : 0);
            _result = 31 * _result + this.getActionId();
            return _result;
        }

        @Override
        public String toString() {
            return "GoToPreviewFromDetail(actionId=" + this.getActionId() + "){documentPath=" + this.getDocumentPath() + ", markable=" + this.getMarkable() + ", name=" + this.getName() + "}";
        }
    }
}
