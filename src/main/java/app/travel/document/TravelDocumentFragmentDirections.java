/*
 * Builds the navigation action to the travel document detail screen, carrying one string id. The
 * static factory creates a GoToTravelDocumentDetail, which keeps the id in a map. The navigation
 * library reads getActionId and getArguments from it and gets a Bundle with the "id" key. Equality
 * and hashing use both the id and the action id, so two actions built with the same id are equal.
 */
package app.travel.document;

import android.os.Bundle;

import com.hlinsurance.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Navigation action to a travel document detail screen identified by id.
 */
public class TravelDocumentFragmentDirections {
    public TravelDocumentFragmentDirections() {
    }

    public static TravelDocumentFragmentDirections.GoToTravelDocumentDetail actionGoToTravelDocumentDetail(String id) {

        return new TravelDocumentFragmentDirections.GoToTravelDocumentDetail(id);

    }

    public static class GoToTravelDocumentDetail implements NavDirections {
        /**
         * Raw map of argument name to value; only "id" is ever put, and nothing removes it.
         */
        private final HashMap arguments = new HashMap();

        /**
         * A null id throws immediately, so every built instance carries an id.
         */
        private GoToTravelDocumentDetail(String id) {
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("id", id);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The private constructor always stores an id, so for any built instance this check
            // passes and the Bundle holds "id".
            if (this.arguments.containsKey("id")) {
                String id = (String) this.arguments.get("id");
                __result.putString("id", id);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.go_to_travel_document_detail;
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                TravelDocumentFragmentDirections.GoToTravelDocumentDetail that = (TravelDocumentFragmentDirections.GoToTravelDocumentDetail) object;
                // For built instances both sides hold the key, so the decision falls to the id and
                // action id below.
                if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                    return false;
                } else if (this.getId() != null ? !this.getId().equals(that.getId()) : that.getId() != null) {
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
            // Gives 31 * (31 + id.hashCode()) + actionId, matching the fields compared in equals.
            _result = 31 * _result + (this.getId() != null ? this.getId().hashCode() : 0);
            _result = 31 * _result + this.getActionId();
            return _result;
        }

        @Override
        public String toString() {
            // For id "abc" this prints GoToTravelDocumentDetail(actionId=<the resource
            // id>){id=abc}.
            return "GoToTravelDocumentDetail(actionId=" + this.getActionId() + "){id=" + this.getId() + "}";
        }
    }
}
