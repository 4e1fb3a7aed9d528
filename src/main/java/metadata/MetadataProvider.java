package metadata;

import com.google.i18n.phonenumbers.metadata.init.MetadataParser;
import com.google.i18n.phonenumbers.MetadataLoader;
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

/**
 * Holds metadata loaded on demand and indexed by country calling code.
 */
public final class MetadataProvider implements CallingCodeLookup {

  private final MetadataFileNameProvider lookup;
  private final MetadataSource<IndexedMetadata<Integer>> cache;

  public MetadataProvider(
      final MetadataFileNameProvider lookup, final MetadataLoader source, final MetadataParser parser) {
    // The cache is built around a calling code index, so every file loaded lands in that one
    // index.
    this(lookup, new MetadataCache<>(source, parser, IndexedMetadata.createCallingCodeIndex()));
  }

  public MetadataProvider(
      final MetadataFileNameProvider lookup,
      final MetadataSource<IndexedMetadata<Integer>> cache) {
    this.lookup = lookup;
    this.cache = cache;
  }

  @Override
  public PhoneMetadata getMetadata(int callingCode) {
    // Loads the calling code's file on first request, then looks the code up in the shared index;
    // an absent code gives null.
    return cache.get(lookup.getFileNameForCallingCode(callingCode)).find(callingCode);
  }

}
