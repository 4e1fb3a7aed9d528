package app.language

import java.util.Locale

/**
 * The two languages the app offers: English and Traditional Chinese (Hong Kong). The stored
 * setting is the locale's language code ("en" / "zh"); query parameters carry the enum name.
 */
enum class Language(val locale: Locale, private val displayName: String, private val requestLanguage: String) {
    /**
     * requestLanguage keeps the region ("en-US", "zh-HK"), but the saved setting keeps only the
     * language part. Any stored "en…" or "zh…" code therefore maps back to one of these two
     * constants.
     */
    EN_US(Locale("en", "US"), "English", "en-US"),
    ZH_HANT_HK(Locale("zh", "HK"), "繁體中文", "zh-HK");

    /** The name shown in the settings list, written in the language itself. */
    fun toName(): String = displayName

    /** The value of the Language field in request bodies. */
    fun toRequestLanguage(): String = requestLanguage

    companion object {
        /** A language code such as "zh" or "en"; anything that is not Chinese falls back to English. */
        fun fromLanguageCode(code: String?): Language =
            if (code != null && code.lowercase(Locale.ROOT).startsWith("zh")) ZH_HANT_HK else EN_US

        /** Same as fromLanguageCode: the code saved in the "setting" preferences. */
        fun fromCode(code: String): Language = fromLanguageCode(code)
    }
}
