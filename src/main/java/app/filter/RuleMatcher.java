package app.filter;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;

/**
 * 定義規則匹配介面
 */

public interface RuleMatcher{
    /**
     * 判斷文字是否匹配指定規則
     *
     * @param line 要判斷的文字
     * @param rule 匹配規則
     * @param hideOnMatch 只有開頭匹配、未完全匹配時的返回值
     * @return 是否匹配
     */
    boolean matches(CharSequence line, PhoneNumberDesc rule, boolean hideOnMatch);
}
