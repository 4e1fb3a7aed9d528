/*
 * Maps short policy codes to a fixed set of singleton insurance types, each carrying its code, a
 * coverage category and whether it can be claimed. Every nested subclass holds one INSTANCE built
 * through the private constructor, and the Companion lookup turns a code string into that
 * instance, falling back to UnknownType for anything unmatched. Deserialization routes back
 * through the same lookup via readResolve, so a type read from a stream is the same object as the
 * static instance. Callers can therefore compare types with == or instanceof.
 */
package app.insurance.model;

import app.product.CoverageCategory;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class InsuranceType implements Serializable {
    /**
     * Shared lookup used both by callers and by readResolve, created once when the class loads.
     */
    public static final Lookup Companion = new Lookup(null);
    private final CoverageCategory category;
    private final String code;
    /**
     * False only for DEP, EDE, EPR and EHS among the declared types; UnknownType is claimable.
     */
    private final boolean claimable;

    /**
     * The marker argument is ignored; each nested type calls this with null, so all instances
     * share the three-field setup below.
     */
    public /* synthetic */ InsuranceType(String code, CoverageCategory coverageCategory, boolean claimable, DefaultConstructorMarker defaultConstructorMarker) {
        this(code, coverageCategory, claimable);
    }

    private InsuranceType(String code, CoverageCategory coverageCategory, boolean claimable) {
        this.code = code;
        this.category = coverageCategory;
        this.claimable = claimable;
    }

    public final CoverageCategory getCategory() {
        return this.category;
    }

    public final String getCode() {
        return this.code;
    }

    public final boolean isClaimable() {
        return this.claimable;
    }

    /**
     * Java serialization calls this after reading an object; returning the lookup result replaces
     * the freshly read copy with the canonical singleton, so a read EHO becomes
     * HomeContentEho.INSTANCE again. A code outside the switch, including UNKNOWN, resolves to
     * UnknownType.
     */
    protected final Object readResolve() {
        return Companion.fromCode(this.code);
    }

    /**
     * Each nested type follows this pattern of a private constructor and one public INSTANCE, so
     * code cannot create a second object of the subclass.
     */
    public static final class AccidentEac extends InsuranceType {
        public static final AccidentEac INSTANCE = new AccidentEac();

        private AccidentEac() {
            super("EAC", CoverageCategory.ACCIDENT, true, null);
        }
    }

    public static final class DomesticHelperDhp extends InsuranceType {
        public static final DomesticHelperDhp INSTANCE = new DomesticHelperDhp();

        private DomesticHelperDhp() {
            super("DHP", CoverageCategory.DOMESTIC_HELPER, true, null);
        }
    }

    public static final class DomesticHelperEdh extends InsuranceType {
        public static final DomesticHelperEdh INSTANCE = new DomesticHelperEdh();

        private DomesticHelperEdh() {
            super("EDH", CoverageCategory.DOMESTIC_HELPER, true, null);
        }
    }

    public static final class HomeAssistantDep extends InsuranceType {
        public static final HomeAssistantDep INSTANCE = new HomeAssistantDep();

        private HomeAssistantDep() {
            super("DEP", CoverageCategory.HOME_ASSISTANT, false, null);
        }
    }

    public static final class HomeAssistantEde extends InsuranceType {
        public static final HomeAssistantEde INSTANCE = new HomeAssistantEde();

        private HomeAssistantEde() {
            super("EDE", CoverageCategory.HOME_ASSISTANT, false, null);
        }
    }

    public static final class HomeBuildingEpr extends InsuranceType {
        public static final HomeBuildingEpr INSTANCE = new HomeBuildingEpr();

        private HomeBuildingEpr() {
            super("EPR", CoverageCategory.HOME_BUILDING, false, null);
        }
    }

    public static final class HomeContentEho extends InsuranceType {
        public static final HomeContentEho INSTANCE = new HomeContentEho();

        private HomeContentEho() {
            super("EHO", CoverageCategory.HOME_CONTENT, true, null);
        }
    }

    public static final class HomeContentEhv extends InsuranceType {
        public static final HomeContentEhv INSTANCE = new HomeContentEhv();

        private HomeContentEhv() {
            super("EHV", CoverageCategory.HOME_CONTENT, true, null);
        }
    }

    public static final class HomeContentEhw extends InsuranceType {
        public static final HomeContentEhw INSTANCE = new HomeContentEhw();

        private HomeContentEhw() {
            super("EHW", CoverageCategory.HOME_CONTENT, true, null);
        }
    }

    public static final class HomeContentEht extends InsuranceType {
        public static final HomeContentEht INSTANCE = new HomeContentEht();

        private HomeContentEht() {
            super("EHT", CoverageCategory.HOME_CONTENT, true, null);
        }
    }

    public static final class HospitalCashEhs extends InsuranceType {
        public static final HospitalCashEhs INSTANCE = new HospitalCashEhs();

        private HospitalCashEhs() {
            super("EHS", CoverageCategory.HOSPITAL_CASH, false, null);
        }
    }

    public static final class OverseasStudentOsi extends InsuranceType {
        public static final OverseasStudentOsi INSTANCE = new OverseasStudentOsi();

        private OverseasStudentOsi() {
            super("OSI", CoverageCategory.OVERSEAS_STUDENT, true, null);
        }
    }

    public static final class TravelApt extends InsuranceType {
        public static final TravelApt INSTANCE = new TravelApt();

        private TravelApt() {
            super("APT", CoverageCategory.TRAVEL, true, null);
        }
    }

    public static final class TravelEnv extends InsuranceType {
        public static final TravelEnv INSTANCE = new TravelEnv();

        private TravelEnv() {
            super("ENV", CoverageCategory.TRAVEL, true, null);
        }
    }

    public static final class TravelTan extends InsuranceType {
        public static final TravelTan INSTANCE = new TravelTan();

        private TravelTan() {
            super("TAN", CoverageCategory.TRAVEL, true, null);
        }
    }

    public static final class TravelTnv extends InsuranceType {
        public static final TravelTnv INSTANCE = new TravelTnv();

        private TravelTnv() {
            super("TNV", CoverageCategory.TRAVEL, true, null);
        }
    }

    public static final class WorkingHolidayTwk extends InsuranceType {
        public static final WorkingHolidayTwk INSTANCE = new WorkingHolidayTwk();

        private WorkingHolidayTwk() {
            super("TWK", CoverageCategory.WORKING_HOLIDAY, true, null);
        }
    }

    /**
     * Fallback for any unmatched code; its own code UNKNOWN is not in the lookup switch, which
     * still returns this same instance through the default path.
     */
    public static final class UnknownType extends InsuranceType {
        public static final UnknownType INSTANCE = new UnknownType();

        private UnknownType() {
            super("UNKNOWN", CoverageCategory.UNKNOWN, true, null);
        }
    }

    public static final class Lookup {
        private Lookup() {
        }

        /**
         * Matches the code exactly and case-sensitively: APT returns TravelApt.INSTANCE, while apt
         * or an empty string falls through to UnknownType. A null code is rejected with an
         * exception before the switch, and no code ever yields null.
         */
        public final InsuranceType fromCode(String code) {
            Intrinsics.checkNotNullParameter(code, "code");
            // Each code here must equal the one passed to that type's constructor, or readResolve
            // would turn a deserialized type into a different one.
            switch (code) {
                case "APT": return TravelApt.INSTANCE;
                case "DEP": return HomeAssistantDep.INSTANCE;
                case "DHP": return DomesticHelperDhp.INSTANCE;
                case "EAC": return AccidentEac.INSTANCE;
                case "EDE": return HomeAssistantEde.INSTANCE;
                case "EDH": return DomesticHelperEdh.INSTANCE;
                case "EHO": return HomeContentEho.INSTANCE;
                case "EHS": return HospitalCashEhs.INSTANCE;
                case "EHT": return HomeContentEht.INSTANCE;
                case "EHV": return HomeContentEhv.INSTANCE;
                case "EHW": return HomeContentEhw.INSTANCE;
                case "ENV": return TravelEnv.INSTANCE;
                case "EPR": return HomeBuildingEpr.INSTANCE;
                case "OSI": return OverseasStudentOsi.INSTANCE;
                case "TAN": return TravelTan.INSTANCE;
                case "TNV": return TravelTnv.INSTANCE;
                case "TWK": return WorkingHolidayTwk.INSTANCE;
            }
            return UnknownType.INSTANCE;
        }

        /**
         * Forwards to the private constructor so the Companion field can be created; the marker is
         * unused.
         */
        public /* synthetic */ Lookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
