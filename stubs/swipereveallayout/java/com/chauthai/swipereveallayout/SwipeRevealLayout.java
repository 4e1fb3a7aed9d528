// Stand-in for com.chauthai.swipereveallayout:swipe-reveal-layout (not served here). The first child
// is the layout revealed behind the row, the last child is the row itself; a horizontal swipe to the
// left (or open()) slides the row aside by the width of the first child, a swipe back (or close()) covers it again.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    interface StateListener {
        void onOpenChanged(SwipeRevealLayout layout, boolean open);
    }

    private boolean open;
    private boolean lockDrag;
    private float downX;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private StateListener stateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, which reads its drag edge and mode from these attributes, this stub
        // only passes them on to FrameLayout, so the row always slides to the left.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    public boolean isOpened() {
        return open;
    }

    public boolean isClosed() {
        return !open;
    }

    public void setLockDrag(boolean lock) {
        this.lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    /**
     * The animation flag is ignored: the row jumps open at once, where the library's open(true)
     * slides it across.
     */
    public void open(boolean animation) {
        setOpen(true);
    }

    /**
     * The flag is ignored here too: close(true) snaps the row back instead of animating it as the
     * library does.
     */
    public void close(boolean animation) {
        setOpen(false);
    }

    void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    void setOpen(boolean value) {
        View main = mainView();
        if (main != null) {
            main.setTranslationX(value ? -revealWidth() : 0f);
        }
        boolean changed = this.open != value;
        this.open = value;
        if (changed && stateListener != null) {
            stateListener.onOpenChanged(this, value);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return super.onTouchEvent(event);
        }
        View main = mainView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (main != null) {
                    float base = open ? -revealWidth() : 0f;
                    float x = Math.max(-revealWidth(), Math.min(0f, base + event.getX() - downX));
                    main.setTranslationX(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setOpen(main != null && main.getTranslationX() < -revealWidth() / 2f);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
