/*
 * Loads metadata files into one shared sink, at most once per file name, and returns that same
 * sink for every key, so callers search the sink after get returns.
 */
package metadata;

import java.io.InputStream;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.i18n.phonenumbers.metadata.init.MetadataParser;
import com.google.i18n.phonenumbers.MetadataLoader;
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;

final class MetadataCache<T extends MetadataSink> implements MetadataSource<T> {

  private final MetadataLoader source;
  private final MetadataParser parser;
  private final T sink;
  private final Map<String, String> loadedKeys;

  MetadataCache(MetadataLoader source, MetadataParser parser, T sink) {
    this.source = source;
    this.parser = parser;
    this.sink = sink;
    this.loadedKeys = new ConcurrentHashMap<>();
  }

  @Override
  public T get(String key) {
    // Lock-free check for files already loaded; only a miss takes the synchronized path.
    if (!loadedKeys.containsKey(key)) {
      load(key);
    }

    return sink;
  }

  // Each file is read into the sink at most once.
  private synchronized void load(String key) {
    // Rechecked under the lock, because another thread may have loaded the file after the unlocked
    // check.
    if (loadedKeys.containsKey(key)) {
      return;
    }

    for (PhoneMetadata item : readStream(key)) {
      sink.accept(item);
    }

    // Recorded only after every item has reached the sink. If reading throws, the name stays
    // unrecorded and a later get tries the file again.
    loadedKeys.put(key, key);
  }

  private Collection<PhoneMetadata> readStream(final String fileName) {
    try {
      InputStream stream = source.loadMetadata(fileName);
      return parser.parse(stream);
    } catch (IllegalArgumentException | IllegalStateException e) {
      throw new IllegalStateException("Failed to read file " + fileName, e);
    }
  }

}
