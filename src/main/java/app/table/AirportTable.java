/*
 * Holds one airport record as an immutable value: an int id, a code, and English and zh name and
 * location strings. The constructor refuses null for all five strings, and equals, hashCode and
 * toString each walk the six fields in the same order.
 */
package app.table;

import kotlin.jvm.internal.Intrinsics;

public final class AirportTable {

    private final int id;

    private final String code;

    private final String enName;

    private final String enLocation;

    private final String zhName;

    private final String zhLocation;

    /**
     * A null code, name or location makes checkNotNullParameter throw before any assignment. That
     * guarantee is what lets hashCode call String.hashCode without null checks.
     */
    public AirportTable(int id, String code, String enName, String enLocation, String zhName, String zhLocation) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(enName, "enName");
        Intrinsics.checkNotNullParameter(enLocation, "enLocation");
        Intrinsics.checkNotNullParameter(zhName, "zhName");
        Intrinsics.checkNotNullParameter(zhLocation, "zhLocation");
        this.id = id;
        this.code = code;
        this.enName = enName;
        this.enLocation = enLocation;
        this.zhName = zhName;
        this.zhLocation = zhLocation;
    }

    public final int getId() {
        return this.id;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getEnName() {
        return this.enName;
    }

    public final String getEnLocation() {
        return this.enLocation;
    }

    public final String getZhName() {
        return this.zhName;
    }

    public final String getZhLocation() {
        return this.zhLocation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AirportTable)) return false;
        AirportTable right = (AirportTable) other;
        // Equality needs all six fields to match, and areEqual compares the strings by content,
        // not by identity.
        if (this.id != right.id) return false;
        if (!Intrinsics.areEqual(this.code, right.code)) return false;
        if (!Intrinsics.areEqual(this.enName, right.enName)) return false;
        if (!Intrinsics.areEqual(this.enLocation, right.enLocation)) return false;
        if (!Intrinsics.areEqual(this.zhName, right.zhName)) return false;
        if (!Intrinsics.areEqual(this.zhLocation, right.zhLocation)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the id, then for each later field multiplies by 31 and adds that field's
        // hash. Because of this, swapping the two name strings changes the result even though the
        // same strings are present.
        int result = Integer.hashCode(this.id);
        result = (31 * result) + this.code.hashCode();
        result = (31 * result) + this.enName.hashCode();
        result = (31 * result) + this.enLocation.hashCode();
        result = (31 * result) + this.zhName.hashCode();
        result = (31 * result) + this.zhLocation.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AirportTable(id=" + this.id + ", code=" + this.code + ", enName=" + this.enName + ", enLocation=" + this.enLocation + ", zhName=" + this.zhName + ", zhLocation=" + this.zhLocation + ")";
    }
}
