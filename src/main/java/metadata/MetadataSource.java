package metadata;

/**
 * Hands out the sink filled from the named metadata file, loading that file first if needed.
 */
interface MetadataSource<T extends MetadataSink> {
  /**
   * The key is a file name, not a calling code or region code.
   */
  T get(String key);
}
