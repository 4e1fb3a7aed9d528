/*
 * Turns a column of check rows into a single choice. Each InsuredPersonView passed to the
 * one-argument addView gets a check listener that clears every other row and then passes the
 * checked person to onPersonSelected, the only state the layout keeps.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A vertical list of InsuredPersonView rows from which one person is chosen: checking a row
 * unchecks the others and reports the checked person.
 */
public final class PersonListLayout extends LinearLayout {
    /**
     * Optional; while it is null, checking a row still unchecks the others but reports nothing.
     */
    private Function1<? super InsuredPerson, Unit> onPersonSelected;

    public PersonListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** Bits 2 and 4 of mask mean attrs and defStyleAttr were left out. */
    public PersonListLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 6 passes null attrs and style 0, whatever values were given.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        if (child instanceof InsuredPersonView) {
            InsuredPersonView row = (InsuredPersonView) child;
            // This replaces any check listener the row had before.
            row.setOnCheckedChangeListener((person, checked) -> {
                // Unchecking a row reports nothing, so the callback only ever receives a newly
                // chosen person.
                if (checked) {
                    for (int i = 0; i < getChildCount(); i++) {
                        View other = getChildAt(i);
                        // The other rows are cleared silently so their own listeners do not fire
                        // back into this loop.
                        if (other != row && other instanceof InsuredPersonView) {
                            ((InsuredPersonView) other).setCheckedSilently(false);
                        }
                    }
                    if (onPersonSelected != null) {
                        onPersonSelected.invoke(person);
                    }
                }
                return Unit.INSTANCE;
            });
        }
    }

    public final void setOnPersonSelected(Function1<? super InsuredPerson, Unit> listener) {
        this.onPersonSelected = listener;
    }

    /**
     * Alias of setOnPersonSelected; both set the same field.
     */
    public final void setOnPersonSelectedListener(Function1<? super InsuredPerson, Unit> listener) {
        setOnPersonSelected(listener);
    }
}
