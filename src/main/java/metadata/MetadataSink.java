package metadata;

import phonemetadata.PhoneMetadata;

/**
 * Receives each metadata entry parsed from a file.
 */
interface MetadataSink {
  void accept(PhoneMetadata metadata);
}
