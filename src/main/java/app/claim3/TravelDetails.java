/*
 * Closed set of travel-type variants for a claim, each reporting through getTotalCount how many
 * supporting documents it holds. Travel, WorkingHoliday and OverseasStudent carry an optional
 * start and end date plus one DocumentItem list per document kind, and count by adding up those
 * list sizes. NotApplicable, Unknown, Domestic and Other are single shared instances that carry no
 * data and count zero. The data variants compare, hash and print by all their fields in
 * declaration order.
 */
package app.claim3;

import org.threeten.bp.LocalDate;

import app.claim.document.DocumentItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class TravelDetails implements TravelType {
    /**
     * A private constructor lets only the nested classes extend this type, so the variants below
     * are the whole set.
     */
    private TravelDetails() {}

    public static final class Travel extends TravelDetails {
        private LocalDate startDate;
        private LocalDate endDate;
        private List<? extends DocumentItem> itn;
        private final List<DocumentItem> bps;

        /**
         * Default trip has no dates and two empty lists, so its total count is 0.
         */
        public Travel() {
            this(null, null, CollectionsKt.emptyList(), CollectionsKt.emptyList());
        }

        public Travel(LocalDate startDate, LocalDate endDate, List<? extends DocumentItem> itn,
                List<? extends DocumentItem> bps) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.itn = itn;
            // The cast changes only the static type; the caller's list object itself is stored.
            this.bps = (List<DocumentItem>) bps;
        }

        @Override
        public int getTotalCount() {
            // Counts itn plus bps items, so 1 and 2 give 3; both lists must be non-null.
            return itn.size() + bps.size();
        }

        public final List<DocumentItem> getBps() {
            return bps;
        }

        public final LocalDate getEndDate() {
            return endDate;
        }

        public final List<DocumentItem> getItn() {
            return (List<DocumentItem>) itn;
        }

        public final LocalDate getStartDate() {
            return startDate;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Travel)) {
                return false;
            }
            Travel that = (Travel) o;
            if (!Intrinsics.areEqual(startDate, that.startDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(endDate, that.endDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(itn, that.itn)) {
                return false;
            }
            if (!Intrinsics.areEqual(bps, that.bps)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hash is ((h(startDate) * 31 + h(endDate)) * 31 + h(itn)) * 31 + h(bps), with null
            // dates counted as 0 while the lists are hashed directly.
            int result = (startDate == null ? 0 : startDate.hashCode()) * 31;
            return ((result + (endDate != null ? endDate.hashCode() : 0)) * 31 + itn.hashCode()) * 31 + bps.hashCode();
        }

        @Override
        public String toString() {
            return "Travel(startDate=" + startDate + ", endDate=" + endDate + ", ITN=" + itn + ", BPS=" + bps + ")";
        }
    }

    /**
     * Unlike the other data variants it has no no-argument constructor, so every list must be
     * passed, and all three must be non-null for counting and hashing.
     */
    public static final class WorkingHoliday extends TravelDetails {
        private final LocalDate startDate;
        private final LocalDate endDate;
        private final List<DocumentItem> itn;
        private final List<DocumentItem> wkv;
        private final List<DocumentItem> bps;

        public WorkingHoliday(LocalDate startDate, LocalDate endDate, List<? extends DocumentItem> itn,
                List<? extends DocumentItem> wkv, List<? extends DocumentItem> bps) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.itn = (List<DocumentItem>) itn;
            this.wkv = (List<DocumentItem>) wkv;
            this.bps = (List<DocumentItem>) bps;
        }

        @Override
        public int getTotalCount() {
            // Sums three lists, so itn 1, wkv 1 and bps 2 give 4.
            return itn.size() + wkv.size() + bps.size();
        }

        public final List<DocumentItem> getBps() {
            return bps;
        }

        public final LocalDate getEndDate() {
            return endDate;
        }

        public final List<DocumentItem> getItn() {
            return itn;
        }

        public final LocalDate getStartDate() {
            return startDate;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WorkingHoliday)) {
                return false;
            }
            WorkingHoliday that = (WorkingHoliday) o;
            if (!Intrinsics.areEqual(startDate, that.startDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(endDate, that.endDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(itn, that.itn)) {
                return false;
            }
            if (!Intrinsics.areEqual(wkv, that.wkv)) {
                return false;
            }
            if (!Intrinsics.areEqual(bps, that.bps)) {
                return false;
            }
            return true;
        }

        public final List<DocumentItem> getWkv() {
            return wkv;
        }

        @Override
        public int hashCode() {
            int result = (startDate == null ? 0 : startDate.hashCode()) * 31;
            // Same 31-multiplier chain as Travel, with wkv hashed between itn and bps.
            return (((result + (endDate != null ? endDate.hashCode() : 0)) * 31 + itn.hashCode()) * 31 + wkv.hashCode()) * 31
                    + bps.hashCode();
        }

        @Override
        public String toString() {
            return "WorkingHoliday(startDate=" + startDate + ", endDate=" + endDate + ", ITN=" + itn + ", WKV=" + wkv
                    + ", BPS=" + bps + ")";
        }
    }

    public static final class NotApplicable extends TravelDetails {
        /**
         * Single shared instance; with the private constructor and no equals override, any two
         * references compare by identity.
         */
        public static final NotApplicable INSTANCE = new NotApplicable();

        private NotApplicable() {}

        @Override
        public int getTotalCount() {
            // This variant carries no documents, so the count is fixed at 0.
            return 0;
        }
    }

    public static final class Unknown extends TravelDetails {
        /**
         * Single shared instance with no data, compared by identity.
         */
        public static final Unknown INSTANCE = new Unknown();

        private Unknown() {}

        @Override
        public int getTotalCount() {
            return 0;
        }
    }

    public static final class OverseasStudent extends TravelDetails {
        private LocalDate startDate;
        private LocalDate endDate;
        private List<? extends DocumentItem> itn;
        private final List<DocumentItem> stv;
        private List<? extends DocumentItem> stc;
        private final List<DocumentItem> bps;

        /**
         * Default student case has no dates and four empty lists, giving a total count of 0.
         */
        public OverseasStudent() {
            this(null, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(),
                    CollectionsKt.emptyList());
        }

        public OverseasStudent(LocalDate startDate, LocalDate endDate, List<? extends DocumentItem> itn,
                List<? extends DocumentItem> stv, List<? extends DocumentItem> stc, List<? extends DocumentItem> bps) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.itn = itn;
            this.stv = (List<DocumentItem>) stv;
            this.stc = stc;
            this.bps = (List<DocumentItem>) bps;
        }

        @Override
        public int getTotalCount() {
            // Sums four lists, so itn 1, stv 1, stc 2 and bps 1 give 5.
            return itn.size() + stv.size() + stc.size() + bps.size();
        }

        public final List<DocumentItem> getBps() {
            return bps;
        }

        public final LocalDate getEndDate() {
            return endDate;
        }

        public final List<DocumentItem> getItn() {
            // Returns the stored list under a widened static type; no copy is made.
            return (List<DocumentItem>) itn;
        }

        public final List<DocumentItem> getStc() {
            return (List<DocumentItem>) stc;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OverseasStudent)) {
                return false;
            }
            OverseasStudent that = (OverseasStudent) o;
            if (!Intrinsics.areEqual(startDate, that.startDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(endDate, that.endDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(itn, that.itn)) {
                return false;
            }
            if (!Intrinsics.areEqual(stv, that.stv)) {
                return false;
            }
            if (!Intrinsics.areEqual(stc, that.stc)) {
                return false;
            }
            if (!Intrinsics.areEqual(bps, that.bps)) {
                return false;
            }
            return true;
        }

        public final List<DocumentItem> getStv() {
            return stv;
        }

        public final LocalDate getStartDate() {
            return startDate;
        }

        @Override
        public int hashCode() {
            int result = (startDate == null ? 0 : startDate.hashCode()) * 31;
            // Hash chains startDate, endDate, itn, stv, stc and bps in that order, each step
            // multiplying by 31.
            return ((((result + (endDate != null ? endDate.hashCode() : 0)) * 31 + itn.hashCode()) * 31 + stv.hashCode()) * 31
                    + stc.hashCode()) * 31 + bps.hashCode();
        }

        @Override
        public String toString() {
            return "OverseasStudent(startDate=" + startDate + ", endDate=" + endDate + ", ITN=" + itn + ", STV=" + stv
                    + ", STC=" + stc + ", BPS=" + bps + ")";
        }
    }

    public static final class Domestic extends TravelDetails {
        /**
         * Single shared instance with no data and a count of 0.
         */
        public static final Domestic INSTANCE = new Domestic();

        private Domestic() {}

        @Override
        public int getTotalCount() {
            return 0;
        }
    }

    public static final class Other extends TravelDetails {
        /**
         * Single shared instance with no data and a count of 0.
         */
        public static final Other INSTANCE = new Other();

        private Other() {}

        @Override
        public int getTotalCount() {
            return 0;
        }
    }
}
