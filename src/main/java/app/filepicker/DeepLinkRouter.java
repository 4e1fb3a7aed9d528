/*
 * Keeps one pending deep link in a static field and turns URL strings into DeepLink values.
 * parseDeepLink takes the text before the first "?" as the path, matches it exactly against the
 * URLs of each DeepLink group enum in a fixed order, and attaches query parameters from UrlParams.
 * handleDeepLink and setDeepLink store the result for later reading through getDeepLink, and
 * clearDeepLink empties the slot. The field is static, shared across the process and not
 * synchronized.
 */
package app.filepicker;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class DeepLinkRouter {
    public static final DeepLinkRouter.DeepLinkRouterCompanion Companion = new DeepLinkRouter.DeepLinkRouterCompanion(null);
    /**
     * One slot only: storing a link replaces any earlier one that has not yet been read.
     */
    private static DeepLink currentDeepLink;

    public static final class DeepLinkRouterCompanion {
        private DeepLinkRouterCompanion() {
        }

        public DeepLinkRouterCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final DeepLink getDeepLink() {
            return DeepLinkRouter.currentDeepLink;
        }

        public final void setDeepLink(DeepLink deepLink) {
            DeepLinkRouter.currentDeepLink = deepLink;
        }

        public final void clearDeepLink() {
            setDeepLink(null);
        }

        public final DeepLink parseDeepLink(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            // parseQueryParams returns null when the URL has no "?", so the DeepLink built below
            // can carry a null map.
            Map<String, String> queryParams = UrlParams.Companion.parseQueryParams(url);
            Pattern pattern = Pattern.compile("\\?");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(\"\\\\?\")");
            // With limit 0 the first element is everything before the first "?", or the whole URL
            // when there is none. Matching is exact and case-sensitive, so a trailing "/" or a
            // change of case matches nothing.
            List urlParts = StringsKt.split(url, pattern, 0);
            String path = (String) CollectionsKt.first(urlParts);
            // Groups are tried in the order Product, Setting, Promotion, Profile, Chat, Claim, so
            // if two enums shared a URL the earlier group would win; the method returns null when
            // no group matches.
            for (DeepLink.ProductDeepLink productLink : DeepLink.ProductDeepLink.values()) {
                if (Intrinsics.areEqual(productLink.getUrl(), path)) {
                    return new DeepLink(productLink.getUrl(), queryParams, DeepLink.DeepLinkGroup.Product, productLink.getType());
                }
            }
            for (DeepLink.SettingDeepLink settingLink : DeepLink.SettingDeepLink.values()) {
                if (Intrinsics.areEqual(settingLink.getUrl(), path)) {
                    return new DeepLink(settingLink.getUrl(), queryParams, DeepLink.DeepLinkGroup.Setting, settingLink.getType());
                }
            }
            for (DeepLink.PromotionDeepLink promotionLink : DeepLink.PromotionDeepLink.values()) {
                if (Intrinsics.areEqual(promotionLink.getUrl(), path)) {
                    return new DeepLink(promotionLink.getUrl(), queryParams, DeepLink.DeepLinkGroup.Promotion, promotionLink.getType());
                }
            }
            for (DeepLink.ProfileDeepLink profileLink : DeepLink.ProfileDeepLink.values()) {
                if (Intrinsics.areEqual(profileLink.getUrl(), path)) {
                    return new DeepLink(profileLink.getUrl(), queryParams, DeepLink.DeepLinkGroup.Profile, profileLink.getType());
                }
            }
            for (DeepLink.ChatDeepLink chatLink : DeepLink.ChatDeepLink.values()) {
                if (Intrinsics.areEqual(chatLink.getUrl(), path)) {
                    return new DeepLink(chatLink.getUrl(), queryParams, DeepLink.DeepLinkGroup.Chat, chatLink.getType());
                }
            }
            for (DeepLink.ClaimDeepLink claimLink : DeepLink.ClaimDeepLink.values()) {
                if (Intrinsics.areEqual(claimLink.getUrl(), path)) {
                    return new DeepLink(claimLink.getUrl(), queryParams, DeepLink.DeepLinkGroup.Claim, claimLink.getType());
                }
            }
            return null;
        }

        /**
         * Only stores the link; acting on it is left to whoever later reads getDeepLink.
         */
        public final void handleDeepLink(DeepLink deepLink) {
            Intrinsics.checkNotNullParameter(deepLink, "deepLink");
            setDeepLink(deepLink);
        }
    }
}
