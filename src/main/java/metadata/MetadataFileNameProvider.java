package metadata;

/**
 * Names the metadata file that holds the entry for a calling code or a region code.
 */
public interface MetadataFileNameProvider {
  /**
   * Used for non-geographical entities, which are found by calling code.
   */
  String getFileNameForCallingCode(int callingCode);

  String getFileNameForRegion(String regionCode);
}
