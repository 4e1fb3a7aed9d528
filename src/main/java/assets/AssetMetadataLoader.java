/*
 * Supplies time-zone rules to ThreeTenBP from a file in the Android app's assets. When the library
 * asks for providers, it parses the file into a TzdbZoneRulesProvider and registers it.
 */
package assets;

import android.content.Context;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import java.io.IOException;
import java.io.InputStream;

final class AssetMetadataLoader extends ZoneRulesInitializer {

  private final Context context;
  private final String fileName;

  AssetMetadataLoader(Context context, String fileName) {
    this.context = context;
    this.fileName = fileName;
  }

  @Override
  protected void initializeProviders() {
    InputStream stream = null;
    TzdbZoneRulesProvider xmlSource;
    try {
      stream = this.context.getAssets().open(this.fileName);
      xmlSource = new TzdbZoneRulesProvider(stream);
    } catch (IOException e) {
      throw new IllegalStateException(this.fileName + " missing from assets", e);
    } finally {
      // Runs whether parsing succeeded or not. A failure to close is ignored, because either the
      // provider is already built or the IOException is already being rethrown.
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException ignored) {
        }
      }
    }

    ZoneRulesProvider.registerProvider(xmlSource);
  }
}
