/*
 * Renders one inbox row from a message and the current language, and reports taps with the bound
 * message. bind keeps the message, fills in the title and date, shows the unread dot and loads the
 * icon, whose uri depends on the language. The row's own click listener reads the kept message
 * when tapped.
 */
package app.inbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.language.Language;
import app.ui.binding.InboxItemBinding;

import com.bumptech.glide.Glide;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.message.Message;
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * One inbox row: the message's icon, title and date, and a dot while it is unread.
 */
public final class MessageItemView extends BindingConstraintLayout<InboxItemBinding> {
    /**
     * Null before bind, so taps on an unbound row are ignored.
     */
    private Message message;
    private Function1<? super Message, Unit> onClickedMessage;

    /**
     * For creating rows in code, with no layout attributes.
     */
    public MessageItemView(Context context) {
        this(context, null);
    }

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener goes on the row itself, so a tap anywhere on the row counts.
        setOnClickListener(v -> {
            if (this.message != null && this.onClickedMessage != null) {
                this.onClickedMessage.invoke(this.message);
            }
        });
    }

    @Override
    public InboxItemBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        return InboxItemBinding.inflate(layoutInflater, this, true);
    }

    public final void setOnClickedMessage(Function1<? super Message, Unit> listener) {
        this.onClickedMessage = listener;
    }

    // The date pattern comes from resources and is read with English month names.
    public final void bind(Message message, Language language) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(language, "language");
        this.message = message;
        InboxItemBinding binding = getBinding();
        binding.inboxItemTitle.setText(message.getTitle());
        // A missing creation time sets an empty date, which also clears any date left from the
        // message this view showed before.
        binding.inboxItemDate.setText(message.getCreatedAt() == null ? "" : message.getCreatedAt().format(DateTimeFormatter.ofPattern(getResources().getString(R.string.inbox_date_format), Locale.US)));
        // INVISIBLE rather than GONE keeps the dot's space in the layout whether or not it shows.
        binding.inboxItemUnreadDot.setVisibility(message.isUnread() ? View.VISIBLE : View.INVISIBLE);
        Glide.with(getContext()).load(message.iconUri(language)).into(binding.inboxItemIcon);
    }
}
