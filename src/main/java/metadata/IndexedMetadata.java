/*
 * A ConcurrentHashMap-backed index from a key taken out of each PhoneMetadata to that metadata.
 * The two factories choose the key, either the country calling code or the id, and
 * MetadataCollection and the providers fill and query it.
 */
package metadata;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

final class IndexedMetadata<T> implements MetadataSink {

  private final ConcurrentMap<T, PhoneMetadata> index;
  private final KeyExtractor<T> keyExtractor;

  private IndexedMetadata(final KeyExtractor<T> keyExtractor) {
    this.index = new ConcurrentHashMap<>();
    this.keyExtractor = keyExtractor;
  }

  static IndexedMetadata<Integer> createCallingCodeIndex() {
    return new IndexedMetadata<>(
        new KeyExtractor<Integer>() {
          @Override
          public Integer extractKey(PhoneMetadata metadata) {
            return metadata.getCountryCode();
          }
        });
  }

  static IndexedMetadata<String> createRegionCodeIndex() {
    return new IndexedMetadata<>(
        new KeyExtractor<String>() {
          @Override
          public String extractKey(PhoneMetadata metadata) {
            return metadata.getId();
          }
        });
  }

  @Override
  public void accept(PhoneMetadata metadata) {
    T key = keyExtractor.extractKey(metadata);
    // A second entry with the same key replaces the first, so the last one accepted wins.
    index.put(key, metadata);
  }

  KeyExtractor<T> getKeyExtractor() {
    return this.keyExtractor;
  }

  PhoneMetadata find(T key) {
    // The guard is needed because ConcurrentHashMap throws on a null key; here a null key simply
    // finds nothing.
    if (key != null) {
      return index.get(key);
    }

    return null;
  }

  interface KeyExtractor<T> {
    T extractKey(PhoneMetadata metadata);
  }
}
