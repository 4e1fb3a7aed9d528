/*
 * Represents a travel category by name, id and a defined flag. Four predefined instances, All,
 * Food, Ticket and Transport, are created once when the class loads, each with a random UUID id.
 * The Companion forwards to the static getters so the instances can be reached in Kotlin style.
 * The isAll-style checks match on name and the defined flag rather than on id, so any category
 * built with the same name and defined set to true also passes them.
 */
package travel.schedule;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TravelCategory {
    /**
     * Holds the single Companion instance; the null argument selects the marker constructor.
     */
    public static final Companion Companion = new Companion(null);

    private final String name;

    private final String categoryId;

    private final boolean defined;

    /**
     * The id parameter is stored in categoryId; name and id must be non-null.
     */
    public TravelCategory(String name, String id, boolean defined) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(id, "id");
        this.name = name;
        this.categoryId = id;
        this.defined = defined;
    }

    /**
     * A fresh UUID is drawn for each predefined category when the class loads, so its id differs
     * from run to run. Values that came from an earlier run should be matched with isAll and the
     * similar checks rather than by getId or equals.
     */
    private static final TravelCategory all = new TravelCategory("All", UUID.randomUUID().toString(), true);

    public static final TravelCategory getAll() {
        return all;
    }

    private static final TravelCategory food = new TravelCategory("Food", UUID.randomUUID().toString(), true);

    public static final TravelCategory getFood() {
        return food;
    }

    private static final TravelCategory ticket = new TravelCategory("Ticket", UUID.randomUUID().toString(), true);

    public static final TravelCategory getTicket() {
        return ticket;
    }

    private static final TravelCategory transport = new TravelCategory("Transport", UUID.randomUUID().toString(), true);

    public static final TravelCategory getTransport() {
        return transport;
    }

    public final String getId() {
        return this.categoryId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TravelCategory))
            return false;
        TravelCategory travelCategory = (TravelCategory)other;
        // Compares all three fields, so a category with the same name but a different id is not
        // equal to a predefined instance.
        return (!Intrinsics.areEqual(this.name, travelCategory.name)) ? false : (!Intrinsics.areEqual(this.categoryId, travelCategory.categoryId)) ? false : ((this.defined != travelCategory.defined) ? false : true);
    }

    public final String getName() {
        return this.name;
    }

    /**
     * True only when the name is exactly "All" and defined is true; a category named "All" with
     * defined false returns false.
     */
    public final boolean isAll() {
        return (Intrinsics.areEqual(this.name, "All") && this.defined);
    }

    public final boolean isFood() {
        return (Intrinsics.areEqual(this.name, "Food") && this.defined);
    }

    @Override
    public int hashCode() {
        int result = (this.name.hashCode() * 31 + this.categoryId.hashCode()) * 31;
        return result + (this.defined ? 1 : 0);
    }

    public final boolean isTicket() {
        return (Intrinsics.areEqual(this.name, "Ticket") && this.defined);
    }

    public final boolean isTransport() {
        return (Intrinsics.areEqual(this.name, "Transport") && this.defined);
    }

    @Override
    public String toString() {
        return "TravelCategory(name=" + this.name + ", id=" + this.categoryId + ", isDefined=" + this.defined + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TravelCategory getAll() {
            return TravelCategory.getAll();
        }

        public final TravelCategory getFood() {
            return TravelCategory.getFood();
        }

        public final TravelCategory getTicket() {
            return TravelCategory.getTicket();
        }

        public final TravelCategory getTransport() {
            return TravelCategory.getTransport();
        }
    }
}
