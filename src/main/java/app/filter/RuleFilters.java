/*
 * Rejects the key "001". An int calling code passes only when its region list exists and lacks
 * "001".
 */
package app.filter;

import java.util.List;

import com.google.i18n.phonenumbers.CountryCodeToRegionCodeMap;

/**
 * 判斷代碼是否為 "001" 以外的代碼
 */

public final class RuleFilters {

    public static boolean isAllowedItem(int key) {
        List<String> values = CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap().get(key);
        return values != null && !values.contains("001");
    }

    public static boolean isAllowedItem(String key) {
        return !key.equals("001");
    }
}
