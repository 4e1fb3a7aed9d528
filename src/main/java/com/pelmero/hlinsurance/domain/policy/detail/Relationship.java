/*
 * Lists the relationship kinds, each with a fixed int from R.string and a description that starts
 * as null and can be changed later through setDescription. Each constant is one shared instance,
 * so a description set on it is seen by every user of that constant. RelationshipSerializer uses
 * this to carry free text on OTHER_RELATIVE.
 */
package com.pelmero.hlinsurance.domain.policy.detail;

import com.hlinsurance.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Relationship {
    /**
     * Self
     */
    SELF(R.string.relationship_self, null, 2, null),

    /**
     * Spouse
     */
    SPOU(R.string.relationship_spou, null, 2, null),

    /**
     * Children
     */
    CHLD(R.string.relationship_chld, null, 2, null),

    OTCH(R.string.relationship_otch, null, 2, null),

    /**
     * Other relatives
     */
    OTHER_RELATIVE(R.string.relationship_other_relative, null, 2, null),
    ;

    private final int redId;
    private String description;

    Relationship(int redId, String description) {
        this.redId = redId;
        this.description = description;
    }

    // Bit 2 of the mask means the description was left to its default (null)
    Relationship(int redId, String description, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(redId, (i & 2) != 0 ? null : description);
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getRedId() {
        return this.redId;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
