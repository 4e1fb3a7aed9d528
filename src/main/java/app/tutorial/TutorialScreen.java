/*
 * Defines each tutorial as an ordered list of TutorialItem pages plus a dotted identity string,
 * and every constant overrides both abstract methods. TutorialDialogFragment stores a constant by
 * name and shows its getItems pages in array order.
 */
package app.tutorial;

public enum TutorialScreen {

    Home {
        @Override
        public TutorialItem[] getItems() {
            // getItems builds a fresh array on each call, so a caller that keeps or changes the
            // array affects no other caller.
            return new TutorialItem[]{TutorialItem.HomeTravelHelper, TutorialItem.HomeOnlineChat, TutorialItem.HomeMyAccount};
        }

        @Override
        public String getIdentity() {
            return "Tutorial.Home";
        }

    },

    TravelHelper {
        @Override
        public TutorialItem[] getItems() {
            return new TutorialItem[]{TutorialItem.TravelHelperCurrency, TutorialItem.TravelHelperFlightInfo, TutorialItem.TravelHelperWeather};
        }

        @Override
        public String getIdentity() {
            return "Tutorial.Travel.Helper";
        }

    },

    /**
     * The edit-date tutorial shows change date, add date and date move; the PelraVanEditDate page
     * itself belongs to PelraVanAddEvent.
     */
    PelraVanEditDate {
        @Override
        public TutorialItem[] getItems() {
            return new TutorialItem[]{TutorialItem.PelraVanChangeDate, TutorialItem.PelraVanEditDateAddDate, TutorialItem.PelraVanDateMove};
        }

        @Override
        public String getIdentity() {
            return "Tutorial.Travel.Planner.Edit.Date";
        }

    },

    PelraVanFriendList {
        @Override
        public TutorialItem[] getItems() {
            return new TutorialItem[]{TutorialItem.PelraVanFriend};
        }

        @Override
        public String getIdentity() {
            return "Tutorial.Travel.Planner.FriendList";
        }

    },

    PelraVanChecklist {
        @Override
        public TutorialItem[] getItems() {
            return new TutorialItem[]{TutorialItem.PelraVanChecklist};
        }

        @Override
        public String getIdentity() {
            return "Tutorial.Travel.Planner.Checklist";
        }

    },

    PelraVanDocument {
        @Override
        public TutorialItem[] getItems() {
            return new TutorialItem[]{TutorialItem.PelraVanDocument};
        }

        @Override
        public String getIdentity() {
            return "Tutorial.Travel.Planner.Document";
        }

    },
    PelraVanAddPlanner {
        @Override
        public TutorialItem[] getItems() {
            return new TutorialItem[]{TutorialItem.PelraVanAddPlan};
        }

        @Override
        public String getIdentity() {
            return "Tutorial.Travel.Planner.Add.Planner";
        }
    },
    PelraVanAddEvent {
        @Override
        public TutorialItem[] getItems() {
            return new TutorialItem[]{TutorialItem.PelraVanAddEvent, TutorialItem.PelraVanDateTab, TutorialItem.PelraVanEditDate};
        }

        @Override
        public String getIdentity() {
            return "Tutorial.Travel.Planner.Add.Event";
        }

    };

    /**
     * The order of the returned array is the page order in the dialog; across all constants, each
     * TutorialItem appears exactly once.
     */
    public abstract TutorialItem[] getItems();

    /**
     * Each constant returns a distinct string, from Tutorial.Home to
     * Tutorial.Travel.Planner.Add.Event.
     */
    public abstract String getIdentity();
}
