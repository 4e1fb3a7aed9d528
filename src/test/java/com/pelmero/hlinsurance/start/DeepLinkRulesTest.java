/*
 * Checks DeepLinkRouter's parser and its pending-link slot as plain JUnit, with no Android
 * runtime. Each known path under BASE parses to a DeepLink carrying group, type, the full URL and
 * any query parameters; anything else parses to null. The pending link lives on the router's
 * companion and so outlasts a test, which is why tearDown clears it.
 */
package com.pelmero.hlinsurance.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.After;
import org.junit.Test;

import app.filepicker.DeepLink;
import app.filepicker.DeepLinkRouter;

/** The rules MainActivity's deep-link handling rests on: which links are known and what they carry. */
public class DeepLinkRulesTest {
    /**
     * Every test link is built by appending a path to this scheme and host.
     */
    private static final String BASE = "sampleapp://app.example/";

    @After
    public void tearDown() {
        DeepLinkRouter.Companion.clearDeepLink();
    }

    private static DeepLink parse(String path) {
        return DeepLinkRouter.Companion.parseDeepLink(BASE + path);
    }

    @Test
    public void eachGroupsLinksAreRecognised() {
        // Each row is path, expected group, expected type; for product links the identifier in the
        // path picks the type.
        Object[][] cases = {
                {"product/00000000-0000-0000-0000-000000000001", DeepLink.DeepLinkGroup.Product, DeepLink.DeepLinkType.TRV},
                {"product/00000000-0000-0000-0000-000000000009", DeepLink.DeepLinkGroup.Product, DeepLink.DeepLinkType.OSI},
                {"setting/about", DeepLink.DeepLinkGroup.Setting, DeepLink.DeepLinkType.AboutHLIA},
                {"setting/contactus", DeepLink.DeepLinkGroup.Setting, DeepLink.DeepLinkType.ContactUs},
                {"promotion", DeepLink.DeepLinkGroup.Promotion, DeepLink.DeepLinkType.Default},
                {"profile/wallet", DeepLink.DeepLinkGroup.Profile, DeepLink.DeepLinkType.Wallet},
                {"chat", DeepLink.DeepLinkGroup.Chat, DeepLink.DeepLinkType.Default},
                {"claim/history", DeepLink.DeepLinkGroup.Claim, DeepLink.DeepLinkType.History},
        };
        for (Object[] c : cases) {
            DeepLink link = parse((String) c[0]);
            assertEquals(c[0].toString(), c[1], link.getGroup());
            assertEquals(c[0].toString(), c[2], link.getType());
            // The URL is kept whole, base included, not just the path.
            assertEquals(BASE + c[0], link.getUrl());
            // A link with no query has null params, not an empty map.
            assertNull(link.getParams());
        }
    }

    @Test
    public void queryParametersAreKeptAndUnknownLinksRejected() {
        DeepLink link = parse("product/00000000-0000-0000-0000-000000000003?subpage=faq&x=1");
        assertEquals(DeepLink.DeepLinkType.HSP, link.getType());
        // Every query pair is kept, including keys the app does not use, such as x.
        assertEquals(Map.of("subpage", "faq", "x", "1"), link.getParams());

        // Matching is exact: a trailing slash, a different letter case, an identifier outside the
        // known set, or another scheme each give null.
        assertNull(parse("setting/about/"));
        assertNull(parse("Setting/about"));
        assertNull(parse("product/00000000-0000-0000-0000-000000000010"));
        assertNull(DeepLinkRouter.Companion.parseDeepLink("https://app.example/chat"));
    }

    @Test
    public void aRoutedLinkWaitsUntilCleared() {
        DeepLink first = parse("chat");
        DeepLink second = parse("claim/application");
        DeepLinkRouter.Companion.handleDeepLink(first);
        // A second handled link replaces the first rather than queuing behind it.
        DeepLinkRouter.Companion.handleDeepLink(second);
        assertEquals(second, DeepLinkRouter.Companion.getDeepLink());
        // The link stays pending until cleared; after that the getter returns null.
        DeepLinkRouter.Companion.clearDeepLink();
        assertNull(DeepLinkRouter.Companion.getDeepLink());
    }
}
