package app.contact;

import ak.h_2;

import kotlin.jvm.internal.Intrinsics;

public final class LineBreakKt {
    /**
     * Html.fromHtml drops raw newlines, so each becomes a <br/> before parsing.
     */
    public static final String replaceNewlines(String str) {
        Intrinsics.e(str, "<this>");
        return h_2.x(str, "\n", "<br/>", false, 4, null);
    }
}
