package com.pelmero.hlinsurance.domain.info.homecontent

/** How a home content floor area band is measured. */
enum class FloorAreaType {
    /**
     * Declaration order fixes the ordinal: GROSS is 0 and SALEABLE is 1.
     */
    GROSS,
    SALEABLE
}
