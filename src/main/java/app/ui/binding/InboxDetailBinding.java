/*
 * Inflates and binds the fragment_inbox_detail layout, exposing the title, date and body text
 * views, an image, the scrolling content area and a separate empty-state container under a
 * FrameLayout root. inflate creates the tree and passes its root to bind, which finds the six
 * children in order and throws at the first one missing. Both detailContent and detailEmpty are
 * bound together, so code that switches between content and empty state can reach either without a
 * further lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class InboxDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found under R.id.inbox_detail_body; the inbox_detail_ prefix of the ids is dropped in the
     * field names.
     */
    @NonNull
    public final TextView detailBody;

    @NonNull
    public final NestedScrollView detailContent;

    @NonNull
    public final TextView detailDate;

    /**
     * Empty-state container, bound whether or not it is visible, since bind requires it to be in
     * the layout.
     */
    @NonNull
    public final LinearLayout detailEmpty;

    @NonNull
    public final TextView detailTitle;

    @NonNull
    public final ImageView inboxImage;

    /**
     * Reached only from bind with all six views found.
     */
    private InboxDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView detailBody,
            @NonNull NestedScrollView detailContent, @NonNull TextView detailDate,
            @NonNull LinearLayout detailEmpty, @NonNull TextView detailTitle,
            @NonNull ImageView inboxImage) {
        this.rootView = rootView;
        this.detailBody = detailBody;
        this.detailContent = detailContent;
        this.detailDate = detailDate;
        this.detailEmpty = detailEmpty;
        this.detailTitle = detailTitle;
        this.inboxImage = inboxImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so the returned view is the FrameLayout root; with attachToParent
     * true, parent must be non-null for addView.
     */
    @NonNull
    public static InboxDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_inbox_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up views below rootView but never rootView itself; the FrameLayout cast of the root
     * happens only after every child is found.
     */
    @NonNull
    public static InboxDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        missingId: {
            id = R.id.inbox_detail_body;
            TextView detailBody = ViewBindings.findChildViewById(rootView, id);
            if (detailBody == null) {
                break missingId;
            }

            id = R.id.inbox_detail_content;
            NestedScrollView detailContent = ViewBindings.findChildViewById(rootView, id);
            if (detailContent == null) {
                break missingId;
            }

            id = R.id.inbox_detail_date;
            TextView detailDate = ViewBindings.findChildViewById(rootView, id);
            if (detailDate == null) {
                break missingId;
            }

            id = R.id.inbox_detail_empty;
            LinearLayout detailEmpty = ViewBindings.findChildViewById(rootView, id);
            if (detailEmpty == null) {
                break missingId;
            }

            id = R.id.inbox_detail_title;
            TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
            if (detailTitle == null) {
                break missingId;
            }

            id = R.id.inbox_image;
            ImageView inboxImage = ViewBindings.findChildViewById(rootView, id);
            if (inboxImage == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails here with ClassCastException.
            return new InboxDetailBinding((FrameLayout) rootView, detailBody, detailContent,
                    detailDate, detailEmpty, detailTitle, inboxImage);
        }
        // id is the first of the six ids whose view was absent, for example R.id.inbox_image if
        // only the image is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
