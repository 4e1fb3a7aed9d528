/*
 * Applies a locale to Android contexts through the single shared INSTANCE. setAppLocale takes an
 * explicit locale, sets the process-wide default and builds a configuration for the given context
 * and, when it differs, its application context. wrapWithSavedLocale instead reads a stored
 * language code from the "setting" preferences and returns a new context whose configuration
 * carries the matching locale.
 */
package app.styles;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

import app.language.Language;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleManager {
    public static final LocaleManager INSTANCE = new LocaleManager();

    private LocaleManager() {
    }

    public final void setAppLocale(Context context, Locale locale) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locale, "locale");

        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocales(new LocaleList(locale));

        context.createConfigurationContext(config);
        if (!Intrinsics.areEqual(context, context.getApplicationContext())) {
            context.getApplicationContext().createConfigurationContext(config);
        }
    }

    public final Context wrapWithSavedLocale(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // With nothing stored, this falls back to the language code of the current default locale,
        // so an earlier setAppLocale call changes the fallback.
        String langStr = sharedPreferences.getString("language", Locale.getDefault().getLanguage());
        Intrinsics.checkNotNull(langStr);
        Language language = Language.Companion.fromCode(langStr);

        Configuration config = context.getResources().getConfiguration();
        config.setLocales(new LocaleList(language.getLocale()));

        return context.createConfigurationContext(config);
    }
}
