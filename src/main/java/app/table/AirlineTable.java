/*
 * Holds one airline record as an immutable value. The constructor rejects null for every string
 * field, and equals, hashCode and toString all cover the eight fields in declaration order. Two
 * records are equal only when the id, both codes, the int digitCode and all four name and location
 * strings match. Because no string can be null, hashCode can call each string's hashCode directly
 * without a null guard.
 */
package app.table;

import kotlin.jvm.internal.Intrinsics;

public final class AirlineTable {

    private final int id;

    private final String iataCode;

    private final String icaoCode;

    private final int digitCode;

    private final String enName;

    private final String enLocation;

    private final String hkName;

    private final String hkLocation;

    /**
     * Each checkNotNullParameter call throws before any field is assigned, so a null iataCode,
     * icaoCode, enName, enLocation, hkName or hkLocation never leaves a partly built object. id
     * and digitCode are primitives and need no check.
     */
    public AirlineTable(int id, String iataCode, String icaoCode, int digitCode, String enName, String enLocation, String hkName, String hkLocation) {
        Intrinsics.checkNotNullParameter(iataCode, "iataCode");
        Intrinsics.checkNotNullParameter(icaoCode, "icaoCode");
        Intrinsics.checkNotNullParameter(enName, "enName");
        Intrinsics.checkNotNullParameter(enLocation, "enLocation");
        Intrinsics.checkNotNullParameter(hkName, "hkName");
        Intrinsics.checkNotNullParameter(hkLocation, "hkLocation");
        this.id = id;
        this.iataCode = iataCode;
        this.icaoCode = icaoCode;
        this.digitCode = digitCode;
        this.enName = enName;
        this.enLocation = enLocation;
        this.hkName = hkName;
        this.hkLocation = hkLocation;
    }

    public final int getId() {
        return this.id;
    }

    public final String getIataCode() {
        return this.iataCode;
    }

    public final String getIcaoCode() {
        return this.icaoCode;
    }

    public final int getDigitCode() {
        return this.digitCode;
    }

    public final String getEnName() {
        return this.enName;
    }

    public final String getEnLocation() {
        return this.enLocation;
    }

    public final String getHkName() {
        return this.hkName;
    }

    public final String getHkLocation() {
        return this.hkLocation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AirlineTable)) return false;
        AirlineTable right = (AirlineTable) other;
        // The id is compared first, so records with different ids are rejected before any string
        // comparison runs.
        if (this.id != right.id) return false;
        if (!Intrinsics.areEqual(this.iataCode, right.iataCode)) return false;
        if (!Intrinsics.areEqual(this.icaoCode, right.icaoCode)) return false;
        if (this.digitCode != right.digitCode) return false;
        if (!Intrinsics.areEqual(this.enName, right.enName)) return false;
        if (!Intrinsics.areEqual(this.enLocation, right.enLocation)) return false;
        if (!Intrinsics.areEqual(this.hkName, right.hkName)) return false;
        if (!Intrinsics.areEqual(this.hkLocation, right.hkLocation)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying the running value by 31 before
        // adding each field's hash. With id 5, for example, the start is 5, and after the iataCode
        // step it is 155 plus that string's hash. Equal records therefore always hash alike, which
        // hash-based collections rely on.
        int result = Integer.hashCode(this.id);
        result = (31 * result) + this.iataCode.hashCode();
        result = (31 * result) + this.icaoCode.hashCode();
        result = (31 * result) + Integer.hashCode(this.digitCode);
        result = (31 * result) + this.enName.hashCode();
        result = (31 * result) + this.enLocation.hashCode();
        result = (31 * result) + this.hkName.hashCode();
        result = (31 * result) + this.hkLocation.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AirlineTable(id=" + this.id + ", iataCode=" + this.iataCode + ", icaoCode=" + this.icaoCode + ", digitCode=" + this.digitCode + ", enName=" + this.enName + ", enLocation=" + this.enLocation + ", hkName=" + this.hkName + ", hkLocation=" + this.hkLocation + ")";
    }
}
