/*
 * Builds share intents from a ShareContent: an email compose intent, and a WhatsApp view intent
 * whose URL carries the first recipient as the phone number and the body as the text. A single
 * shared instance is reachable both statically and through Companion. Neither method starts an
 * activity; each only returns the intent.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import kotlin.collections.ArraysKt;

import java.net.URLEncoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareIntentFactory {
    private static final ShareIntentFactory instance = new ShareIntentFactory();

    public static final Companion Companion = new Companion(null);

    public static final ShareIntentFactory getInstance() {
        return instance;
    }

    @SuppressLint("IntentReset")
    public final Intent createEmailIntent(ShareContent content) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A bare mailto: URI with ACTION_SENDTO limits the handlers to email apps. Recipients,
        // subject and body travel as extras rather than in the URI.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, content.getRecipients());
        intent.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, content.getBody());
        return intent;
    }

    public final Intent createWhatsAppIntent(ShareContent content) {
        try {
            Intrinsics.checkNotNullParameter(content, "content");

            Intent intent = new Intent(Intent.ACTION_VIEW);

            Uri uri = Uri.parse(
                    "https://api.whatsapp.com/send"
                            + "?phone=+852"
                            + ArraysKt.first(content.getRecipients())
                            + "&text="
                            + URLEncoder.encode(content.getBody(), "UTF-8")
            );

            intent.setData(uri);

            return intent;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown as it is.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ShareIntentFactory getInstance() {
            return ShareIntentFactory.getInstance();
        }
    }
}
