package app.settings;

import androidx.lifecycle.LiveData;

import app.language.Language;

/**
 * Settings exposed as observable values, with setters that also persist them.
 */
public interface SettingRepository {
    /** Whether the latest push setting has been marked as synced */
    LiveData<Boolean> getPushSynced();
    void markPushSynced();
    boolean isFirstTimeLaunch();
    void setPushEnabled(boolean enabled);
    void completeFirstLaunch();
    void setLanguage(Language newLanguage);
    LiveData<Language> getLanguage();
    LiveData<Boolean> getPushEnabled();
}
