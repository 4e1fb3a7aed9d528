/*
 * Rewrites each "\n" as "<br/>" so that text keeps its line breaks once it is parsed as HTML.
 */
package app.contact;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LineBreakKt {
    public static final String replaceNewlines(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return StringsKt.replace(text, "\n", "<br/>", false);
    }
}
