/*
 * Builds the two actions from the inbox list to a message: the native screen gets the id, and the
 * web-page screen gets the url and id, under the keys their argument classes read.
 */
package app.inbox;

import com.hlinsurance.R;

import offline.NavAction;

/**
 * Actions of the inbox list (nav_main inbox_fragment).
 */
public final class InboxNavDirections {
    private InboxNavDirections() {
    }

    public static NavAction goToInboxDetailFromInbox(String id) {
        return new GoToInboxDetailFromInbox(id);
    }

    public static NavAction goToInboxHtmlFromInbox(String url, String id) {
        return new GoToInboxHtmlFromInbox(url, id);
    }

    public static final class GoToInboxDetailFromInbox extends NavAction {
        private GoToInboxDetailFromInbox(String id) {
            super(R.id.go_to_inbox_detail_from_inbox);
            put("id", id, false);
        }
    }

    public static final class GoToInboxHtmlFromInbox extends NavAction {
        private GoToInboxHtmlFromInbox(String url, String id) {
            super(R.id.go_to_inbox_html_from_inbox);
            // put returns the action itself, so the two calls chain.
            put("url", url, false).put("id", id, false);
        }
    }
}
