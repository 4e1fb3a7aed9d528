package app.claim3;

/**
 * Extra claim data of a claim flow; the count is the number of documents it carries.
 */
public interface TravelType {
    /**
     * A count of documents, so zero means the claim data carries none.
     */
    int getTotalCount();
}
