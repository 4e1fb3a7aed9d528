package app.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.event.ValueBox;
import app.ui.binding.HomeHeaderBinding;

import com.pelmero.hlinsurance.domain.user.Profile;
import com.pelmero.hlinsurance.presentation.ui.base.BindingFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The top of Home: the member's name (or the guest panel when nobody is signed in), and the inbox
 * button with its unread count. Tapping the name or the guest panel opens the user account.
 */
public final class HomeHeaderView extends BindingFrameLayout<HomeHeaderBinding> {
    /**
     * Both listeners are null until set. Each click handler reads its field at tap time, so a
     * listener set after construction is still used.
     */
    private Function0<Unit> onMessageClicked;
    private Function0<Unit> onUserAccountClicked;

    public HomeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Tapping the count badge also opens the inbox, the same as the message button.
        getBinding().message.setOnClickListener(v -> invoke(this.onMessageClicked));
        getBinding().unreadCount.setOnClickListener(v -> invoke(this.onMessageClicked));
        // The profile panel and the guest panel share one listener, and only one of them is
        // visible at a time.
        getBinding().profile.setOnClickListener(v -> invoke(this.onUserAccountClicked));
        getBinding().guest.setOnClickListener(v -> invoke(this.onUserAccountClicked));
        // The header starts as a guest with the badge hidden until the screen passes real values.
        setProfile(null);
        setUnreadCount(0);
    }

    // Default-argument constructor: bit 2 of the mask means attrs was omitted.
    public HomeHeaderView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /**
     * A tap with no listener set does nothing.
     */
    private static void invoke(Function0<Unit> listener) {
        if (listener != null) {
            listener.invoke();
        }
    }

    @Override
    public HomeHeaderBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is attached to this view, so its root becomes this view's child.
        return HomeHeaderBinding.inflate(inflater, this, true);
    }

    public final void setOnMessageClicked(Function0<Unit> listener) {
        this.onMessageClicked = listener;
    }

    public final void setOnUserAccountClicked(Function0<Unit> listener) {
        this.onUserAccountClicked = listener;
    }

    /** The count badge is hidden at zero. */
    public final void setUnreadCount(int count) {
        // The text is set even at zero, so the badge shows the new count as soon as it is visible
        // again.
        getBinding().unreadCount.setText(String.valueOf(count));
        getBinding().unreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Null shows the guest panel; a profile shows the given name and surname. */
    public final void setProfile(Profile profile) {
        HomeHeaderBinding binding = getBinding();
        binding.guest.setVisibility(profile == null ? View.VISIBLE : View.GONE);
        binding.profile.setVisibility(profile == null ? View.GONE : View.VISIBLE);
        if (profile != null) {
            // A missing name part becomes empty, and trim drops the extra space. A profile with
            // only a surname shows just the surname, and one with neither shows an empty name.
            binding.name.setText((text(profile.getGivenName()) + " " + text(profile.getSurname())).trim());
        }
    }

    private static String text(ValueBox<String> box) {
        return box != null && box.getValue() != null ? box.getValue() : "";
    }
}
