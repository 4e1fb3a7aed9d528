/*
 * Builds the navigation directions that the offline screens use to go to splash, travel documents,
 * the travel planner or contact us. Each result is an ActionOnlyNavDirections, which carries only
 * the action id and no arguments.
 */
package offline;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.hlinsurance.R;

public class OfflineNavigations {

    public static NavDirections splashAction(){
        return new ActionOnlyNavDirections(R.id.go_to_splash_from_offline);
    }

    public static NavDirections travelDocumentAction(){
        return new ActionOnlyNavDirections(R.id.go_to_travel_document);
    }

    public static NavDirections plannerAction(){
        return new ActionOnlyNavDirections(R.id.go_to_offline_travel_planner);
    }

    public static NavDirections contactUsAction(){
        return new ActionOnlyNavDirections(R.id.go_to_contact_us_from_offline);
    }
}
