/*
 * Parses the query part of a URL into a name-to-value map; DeepLinkRouter uses it for deep-link
 * parameters.
 */
package app.filepicker;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UrlParams {


    public static final class UrlParamsCompanion {
        private UrlParamsCompanion() {
        }

        public UrlParamsCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final Map<String, String> parseQueryParams(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            // Only the text between the first and second "?" is read. Without a "?" the result is
            // null, while "page?" gives an empty map, because its single empty pair has no "=".
            List urlParts = StringsKt.split(url, new String[]{"?"}, false, 0);
            if (urlParts.size() > 1) {
                String queryParams = (String) urlParts.get(1);
                Map result = new LinkedHashMap();
                Iterator it = StringsKt.split(queryParams, new String[]{"&"}, false, 0).iterator();
                while (it.hasNext()) {
                    List splitPair = StringsKt.split((String) it.next(), new String[]{"="}, false, 0);
                    // Pairs without "=" are dropped, and "a=b=c" maps a to c because first and
                    // last skip the middle part. Values are not URL-decoded, and a repeated name
                    // keeps its last value at the position where it first appeared.
                    if (splitPair.size() > 1) {
                        result.put(CollectionsKt.first(splitPair), CollectionsKt.last(splitPair));
                    }
                }
                return result;
            }
            return null;
        }
    }

    public static final UrlParamsCompanion Companion = new UrlParamsCompanion((DefaultConstructorMarker) null);


}
