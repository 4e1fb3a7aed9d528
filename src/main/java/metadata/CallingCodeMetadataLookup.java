package metadata;

/**
 * Marks a holder of metadata indexed by country calling code.
 */
public interface CallingCodeMetadataLookup {
}
