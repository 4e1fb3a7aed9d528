package product

/** The product line of a catalogue product (ProductOverview.type); same names as CoverageCategory. */
enum class ProductType {
    /**
     * Entry order fixes ordinal(). Names are kept matching CoverageCategory's.
     */
    TRAVEL,
    WORKING_HOLIDAY,
    HOSPITAL_CASH,
    ACCIDENT,
    DOMESTIC_HELPER,
    HOME_CONTENT,
    HOME_ASSISTANT,
    HOME_BUILDING,
    OVERSEAS_STUDENT,
    UNKNOWN
}
