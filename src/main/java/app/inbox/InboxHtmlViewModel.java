package app.inbox;

import android.app.Application;

import app.filepicker.DeepLink;
import app.filepicker.DeepLinkRouter;

import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * A message shown as a web page: it is marked read once the page has loaded, and the links on it
 * are the app's deep links.
 */
public final class InboxHtmlViewModel extends BaseViewModel {
    public InboxHtmlViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void markRead(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Only the id goes to the message service. The caller decides when the page counts as
        // loaded.
        getHlApplication().getMessageService().deliverReadId(id);
    }

    // Null when the link is none of the app's deep links.
    public final DeepLink createHtmlPage(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // The url is passed on exactly as given, with no trimming or decoding first.
        return DeepLinkRouter.Companion.parseDeepLink(url);
    }
}
