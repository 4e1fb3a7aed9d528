/*
 * Checks text against the national-number regex of a phone metadata description, and compiles each
 * regex through a cache that holds up to 100 patterns.
 */
package app.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;
import com.google.i18n.phonenumbers.internal.RegexCache;

/**
 * 以正則表示式實作的規則匹配
 */

public final class RegexRuleMatcher implements RuleMatcher {
    /** 快取規則 */
    private final RegexCache patterns;

    private RegexRuleMatcher() {
        patterns = new RegexCache(100);
    }

    public static RuleMatcher create() {
        return new RegexRuleMatcher();
    }

    private static boolean matchesPattern(CharSequence txt, Pattern p, boolean hideOnMatch) {
        Matcher m = p.matcher(txt);
        if (!m.lookingAt()) {
            return false;
        }
        // A prefix-only match returns hideOnMatch. For example, with pattern \d{3} and text
        // "12345", lookingAt succeeds but matches fails, so the caller's flag decides the result.
        return m.matches() ? true : hideOnMatch;
    }

    @Override
    public boolean matches(CharSequence original, PhoneNumberDesc rule, boolean hideOnMatch) {
        String regex = rule.getNationalNumberPattern();
        // A description with an empty pattern never matches.
        if (regex.length() == 0) {
            return false;
        }
        Pattern pattern = patterns.getPatternForRegex(regex);
        return matchesPattern(original, pattern, hideOnMatch);
    }
}
