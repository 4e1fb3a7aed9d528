/*
 * Turns a contact's address and office hours into compact-mode Html Spanned text. Each newline is
 * first swapped for a break tag via replaceNewlines, so the line breaks survive the HTML parse.
 */
package app.contact;

import android.text.Html;
import android.text.Spanned;

import com.pelmero.hlinsurance.domain.info.Contact;

import kotlin.jvm.internal.Intrinsics;

public final class ContactHtmlKt {
    public static final Spanned addressHtml(Contact contact) {
        Intrinsics.checkNotNullParameter(contact, "<this>");
        String address = contact.getAddress();
        // A null address yields null rather than an empty Spanned, so callers must check the
        // result.
        return address != null ? Html.fromHtml(LineBreakKt.replaceNewlines(address), Html.FROM_HTML_MODE_COMPACT) : null;
    }

    public static final Spanned officeHoursHtml(Contact contact) {
        Intrinsics.checkNotNullParameter(contact, "<this>");
        String replaceNewlines = LineBreakKt.replaceNewlines(contact.getOfficeHour());
        Spanned fromHtml = Html.fromHtml(replaceNewlines, Html.FROM_HTML_MODE_COMPACT);
        Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(this.officeHour…, FROM_HTML_MODE_COMPACT)");
        return fromHtml;
    }
}
