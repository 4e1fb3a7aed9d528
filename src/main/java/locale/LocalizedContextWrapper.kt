package locale

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Wraps the activity's base context so that resources and assets follow the app's own language
 * setting instead of the device locale. Until updateLocale is called the base context's resources
 * are used as they are.
 */
class LocalizedContextWrapper(base: Context) : ContextWrapper(base) {

    private var localizedContext: Context = base

    /** Resources and assets are read from a context configured for locale from now on. */
    fun updateLocale(locale: Locale) {
        // Also changes the JVM default locale, so formatting outside this context follows the
        // chosen language.
        Locale.setDefault(locale)
        // A copy of the current configuration, so only the locale changes and the base context's
        // own configuration stays as it was.
        val configuration = Configuration(baseContext.resources.configuration)
        configuration.setLocale(locale)
        localizedContext = baseContext.createConfigurationContext(configuration)
    }

    /**
     * Anything that fetched resources before updateLocale keeps the old locale's values.
     */
    override fun getResources(): Resources = localizedContext.resources

    override fun getAssets(): AssetManager = localizedContext.assets
}
