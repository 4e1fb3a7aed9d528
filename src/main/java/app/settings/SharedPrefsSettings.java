/*
 * Keeps the language, push enabled, push synced and first-launch settings in the private "setting"
 * SharedPreferences, and mirrors the first three in LiveData for observers. The constructor loads
 * all four once. Each setter then updates the in-memory value before writing the preference with
 * apply. A real change to push enabled marks the push setting unsynced until markPushSynced runs.
 * Because LiveData.setValue requires the main thread, construction and all setters must run there.
 */
package app.settings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.language.Language;

public final class SharedPrefsSettings implements SettingRepository {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = SharedPrefsSettings.class.getSimpleName();
    private final Application app;
    private final MutableLiveData<Language> languageData = new MutableLiveData();
    private final MutableLiveData<Boolean> pushEnabledData = new MutableLiveData();
    private final MutableLiveData<Boolean> pushSyncedData = new MutableLiveData();
    /**
     * Read-only views handed out to observers, so only this class can post values.
     */
    private final LiveData<Language> language = languageData;
    private final LiveData<Boolean> pushEnabled = pushEnabledData;
    private final LiveData<Boolean> pushSynced = pushSyncedData;
    /**
     * Not observable; the constructor overwrites this default with the stored value.
     */
    private boolean firstTimeLaunch = true;

    public SharedPrefsSettings(Application app) {
        this.app = app;

        SharedPreferences prefs = app.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // When no language is stored, the device locale's language code is used.
        languageData.setValue(Language.Companion.fromLanguageCode(prefs.getString("language", Locale.getDefault().getLanguage())));
        pushEnabledData.setValue(prefs.getBoolean("isPushEnabled", true));
        pushSyncedData.setValue(prefs.getBoolean("isPushSettingSynced", true));
        firstTimeLaunch = prefs.getBoolean("isFirstTimeLaunch", true);
    }

    private void savePushSynced(boolean pushSynced) {
        // The comparison is null-safe and skips both the notification and the disk write when the
        // value is unchanged.
        if (Intrinsics.areEqual(pushSyncedData.getValue(), pushSynced)) {
            return;
        }
        pushSyncedData.setValue(pushSynced);
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean("isPushSettingSynced", pushSynced).apply();
    }

    @Override
    public LiveData<Boolean> getPushSynced() {
        return pushSynced;
    }

    @Override
    public void markPushSynced() {
        savePushSynced(true);
    }

    @Override
    public boolean isFirstTimeLaunch() {
        return firstTimeLaunch;
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        if (Intrinsics.areEqual(pushEnabledData.getValue(), enabled)) {
            return;
        }
        pushEnabledData.setValue(enabled);
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean("isPushEnabled", enabled).apply();
        // For example, enabling push while it is stored as false also stores isPushSettingSynced
        // as false.
        savePushSynced(false);
    }

    @Override
    public void completeFirstLaunch() {
        firstTimeLaunch = false;
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean("isFirstTimeLaunch", false).apply();
    }

    @Override
    public void setLanguage(Language appLanguage) {
        Intrinsics.checkNotNullParameter(appLanguage, "appLanguage");
        languageData.setValue(appLanguage);
        // Only the locale's language code is stored, which fromLanguageCode reads back on the next
        // launch.
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("language", appLanguage.getLocale().getLanguage()).apply();
    }

    @Override
    public LiveData<Language> getLanguage() {
        return language;
    }

    @Override
    public LiveData<Boolean> getPushEnabled() {
        return pushEnabled;
    }

    /**
     * Changes memory only, so the value is lost on restart, unlike completeFirstLaunch.
     */
    public void setFirstTimeLaunch(boolean firstTimeLaunch) {
        this.firstTimeLaunch = firstTimeLaunch;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
