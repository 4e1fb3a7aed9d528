package app.filter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import codes.Rule;

/**
 * 以正則表示式實作的規則匹配
 */

public final class RegexRuleMatcher implements RuleMatcher {
    /** 快取規則 */
    private final DocumentType patterns;

    private RegexRuleMatcher() {
        patterns = new DocumentType(100);
    }

    public static RuleMatcher create() {
        return new RegexRuleMatcher();
    }

    /**
     * A full match returns true, a prefix-only match returns hideOnMatch, and no match at the
     * start returns false.
     */
    private static boolean matchesPattern(CharSequence txt, Pattern p, boolean hideOnMatch) {
        Matcher m = p.matcher(txt);
        if (!m.lookingAt()) {
            return false;
        }
        return m.matches() ? true : hideOnMatch;
    }

    @Override
    public boolean matches(CharSequence original, Rule rule, boolean hideOnMatch) {
        String regex = rule.getRegex();
        // An empty regex never matches, so it is never compiled or cached.
        if (regex.length() == 0) {
            return false;
        }
        Pattern pattern = patterns.getPattern(regex);
        return matchesPattern(original, pattern, hideOnMatch);
    }
}
