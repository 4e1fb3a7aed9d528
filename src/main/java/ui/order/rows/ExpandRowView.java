/*
 * A collapsible header row that shows its children in a nested RecyclerView. The expanded state is
 * not kept in a field; it is read back from the container's visibility. hideContent and
 * showContent switch that visibility together with the expand or collapse icon on the value text.
 * A click flips the state and passes the new state to onToggle, which must be set before the first
 * click or getOnToggle throws. setChildren decides whether the row takes clicks at all: an empty
 * list removes the icon and makes the row not clickable.
 */
package ui.order.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.OrderStep4ExpandRowBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandRowView extends BindingLinearLayout<OrderStep4ExpandRowBinding> {
    /**
     * Receives the new expanded state after each click. It has no default value.
     */
    public Function1<? super Boolean, Unit> onToggle;

    public ExpandRowView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedValue typedValue = new TypedValue();
        // Resolves the theme's selectableItemBackground. With resolveRefs set to true, the
        // TypedValue holds a resource id that setBackgroundResource can use for the standard touch
        // feedback.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        setBackgroundResource(typedValue.resourceId);

        // Starts collapsed. Because isExpanded reads the container's visibility, this call is also
        // what sets the initial state.
        hideContent();

        final RecyclerView childrenContainer = getBinding().childrenContainer;
        childrenContainer.setLayoutManager(new LinearLayoutManager(context));
        // Spacing between children comes from TopPaddingDecoration setting each child's top
        // padding.
        childrenContainer.addItemDecoration(new TopPaddingDecoration(childrenContainer));

        setOnClickListener(view -> onHeaderClick(this, view));
    }

    private static final void onHeaderClick(final ExpandRowView row, final View view) {
        // The state is flipped before the listener runs, so the listener gets the new value. For
        // example, clicking a collapsed row passes true.
        row.setExpand(!row.isExpanded());
        row.getOnToggle().invoke(row.isExpanded());
    }

    private final void hideContent() {
        getBinding().childrenContainer.setVisibility(View.GONE);
        getBinding().valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.expand), null);
    }

    private final void showContent() {
        getBinding().childrenContainer.setVisibility(View.VISIBLE);
        getBinding().valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.collapse), null);
    }

    @Override
    public OrderStep4ExpandRowBinding createBinding(final LayoutInflater layoutInflater) {
        return OrderStep4ExpandRowBinding.inflate(layoutInflater, this, true);
    }

    public final Function1<Boolean, Unit> getOnToggle() {
        Function1<? super Boolean, Unit> listener = this.onToggle;
        if (listener != null) {
            return (Function1<Boolean, Unit>) listener;
        }
        // An unset listener throws UninitializedPropertyAccessException naming "onToggle"; the
        // return below is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("onToggle");
        return null;
    }

    public final boolean isExpanded() {
        return getBinding().childrenContainer.getVisibility() == View.VISIBLE;
    }

    public final void setChildren(final List<? extends OrderStepAdapter.OrderRow> children) {
        // Each call with a non-empty list builds a fresh OrderStepAdapter. suppressLayout(true)
        // then freezes layout passes on the nested list.
        if (!children.isEmpty()) {
            RecyclerView childrenContainer = getBinding().childrenContainer;
            OrderStepAdapter adapter = new OrderStepAdapter();
            adapter.setItems(children);
            childrenContainer.setAdapter(adapter);
            getBinding().childrenContainer.suppressLayout(true);
            setClickable(true);
        } else {
            getBinding().valueText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            setClickable(false);
        }
    }

    public final void setExpand(final boolean expand) {
        if (expand) {
            showContent();
        } else {
            hideContent();
        }
    }

    public final void setLabel(final int resId) {
        getBinding().labelText.setText(resId);
    }

    public final void setOnToggle(Function1<? super Boolean, Unit> onToggle) {
        this.onToggle = onToggle;
    }

    /**
     * There are two setText overloads: this one takes a string resource id, and the next one takes
     * plain text.
     */
    public final void setText(final int resId) {
        getBinding().valueText.setText(resId);
    }

    public final void setText(final String text) {
        getBinding().valueText.setText(text);
    }
}
