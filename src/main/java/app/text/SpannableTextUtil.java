/*
 * Swaps each URLSpan in a SpannableString for a subclass that draws no underline, keeping the same
 * target, range and flags; format is another name for the same call.
 */
package app.text;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * Link styling for text made from HTML: each link keeps its target and colour but loses the
 * underline.
 */
public final class SpannableTextUtil {
    private SpannableTextUtil() {
    }

    public static SpannableString styleLinks(SpannableString text) {
        // getSpans returns a new array, so removing and adding spans inside the loop does not
        // change what the loop visits, and new spans are not visited again.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new PlainLinkSpan(span.getURL()), start, end, flags);
        }
        return text;
    }

    public static SpannableString format(SpannableString text) {
        return styleLinks(text);
    }

    private static final class PlainLinkSpan extends URLSpan {
        PlainLinkSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // The base call sets the link colour and turns the underline on, so the underline is
            // switched off afterwards.
            super.updateDrawState(paint);
            paint.setUnderlineText(false);
        }
    }
}
