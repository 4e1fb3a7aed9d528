package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.ui.binding.ActionDeleteBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One entry of a user-filled list (a claimant, an other insurance, a prior treatment): a title
 * line with a line under it, an action button and a delete slot. The edit listener runs on the
 * action button; the delete listener runs from the entry row (a tap on it, or its delete icon).
 */
public final class ActionDeleteView extends BindingFrameLayout<ActionDeleteBinding> {

    public ActionDeleteView(Context context) {
        this(context, null);
    }

    public ActionDeleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionDeleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Bits 2 and 4 of mask mean attrs and defStyleAttr were left out. */
    public ActionDeleteView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public ActionDeleteBinding createBinding(LayoutInflater layoutInflater) {
        // With attachToParent true, the inflated layout becomes a child of this view.
        return ActionDeleteBinding.inflate(layoutInflater, this, true);
    }

    public final void setTitle(String title) {
        getBinding().leftTopText.setText(title);
    }

    /**
     * setName, setDescription and the setOnEdit and setOnDelete variants are other names for the
     * same setters. They add no behaviour.
     */
    public final void setName(String name) {
        setTitle(name);
    }

    public final void setSubtitle(String subtitle) {
        getBinding().leftBottomText.setText(subtitle);
    }

    public final void setDescription(String description) {
        setSubtitle(description);
    }

    public final void setOnEditListener(Function0<Unit> listener) {
        // A null listener clears the click listener, so the button stops reacting.
        getBinding().action.setOnClickListener(listener == null ? null : v -> listener.invoke());
    }

    public final void setOnEditClick(Function0<Unit> listener) {
        setOnEditListener(listener);
    }

    public final void setOnEditAction(Function0<Unit> listener) {
        setOnEditListener(listener);
    }

    public final void setOnDeleteListener(Function0<Unit> listener) {
        // The delete slot gets the listener twice: once for its own delete icon, and once for a
        // tap anywhere on it. A null listener clears both.
        getBinding().deleteLayout.setOnDeleteListener(listener);
        getBinding().deleteLayout.setOnClickListener(listener == null ? null : v -> listener.invoke());
    }

    public final void setOnDeleteClick(Function0<Unit> listener) {
        setOnDeleteListener(listener);
    }

    public final void setOnDeleteAction(Function0<Unit> listener) {
        setOnDeleteListener(listener);
    }
}
