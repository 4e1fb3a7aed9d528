/*
 * Fixed set of claim categories, each bound to a string id. ClaimTypeAdapter matches that id
 * against a ClaimType's id to turn a tapped row into a category, and isRelatedToCovid19 flags a
 * subset of the categories.
 */
package app.claim5;

public enum ClaimCategory {
    Medical("00000000-0000-0000-0000-000000000001"),
    BaggageDamage("00000000-0000-0000-0000-000000000002"),
    BaggageDelayed("00000000-0000-0000-0000-000000000003"),
    Cancellation("00000000-0000-0000-0000-000000000004"),
    Curtailment("00000000-0000-0000-0000-000000000005"),
    Delay("00000000-0000-0000-0000-000000000006"),
    Burglary("00000000-0000-0000-0000-000000000007"),
    Vehicle("00000000-0000-0000-0000-000000000008"),
    WorkingHolidayMedical("00000000-0000-0000-0000-000000000009"),
    WorkingHolidayCancellation("00000000-0000-0000-0000-000000000010"),
    WorkingHolidayCurtailment("00000000-0000-0000-0000-000000000011"),
    Household("00000000-0000-0000-0000-000000000012"),
    Worldwide("00000000-0000-0000-0000-000000000013"),
    Clinical("00000000-0000-0000-0000-000000000014"),
    Hospital("00000000-0000-0000-0000-000000000015"),
    Midavan("00000000-0000-0000-0000-000000000016"),
    OverseasStudentMedical("00000000-0000-0000-0000-000000000041"),
    OverseasStudentCancellation("00000000-0000-0000-0000-000000000047"),
    OverseasStudentBaggageDelay("00000000-0000-0000-0000-000000000048"),
    OverseasStudentBaggageDamage("00000000-0000-0000-0000-000000000049"),
    OverseasStudentPersonalLiabilities("00000000-0000-0000-0000-000000000043"),
    HospitalCashMedical("00000000-0000-0000-0000-000000000035"),
    AccidentMedical("00000000-0000-0000-0000-000000000036"),
    HomeWorldwideLiability("00000000-0000-0000-0000-000000000034"),
    TravelLiability("00000000-0000-0000-0000-000000000017"),
    DomesticHelperLiability("00000000-0000-0000-0000-000000000030"),
    DomesticHelperInfidelity("00000000-0000-0000-0000-000000000028");

    /**
     * Compared by string equality in ClaimTypeAdapter. If a value here no longer equals the id
     * carried by a claim type, taps on that claim type's row silently fire no callback.
     */
    private final String id;

    ClaimCategory(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * True for eight constants: the plain, working-holiday and overseas-student medical and
     * cancellation categories, plus plain and working-holiday curtailment. Every other constant,
     * OverseasStudentBaggageDelay for example, falls through to false. A new constant also returns
     * false unless it is added to the case list.
     */
    public final boolean isRelatedToCovid19() {
        switch (this) {
            case Medical:
            case Cancellation:
            case Curtailment:
            case WorkingHolidayMedical:
            case WorkingHolidayCancellation:
            case WorkingHolidayCurtailment:
            case OverseasStudentMedical:
            case OverseasStudentCancellation:
                return true;
            default:
                break;
        }
        return false;
    }

}
