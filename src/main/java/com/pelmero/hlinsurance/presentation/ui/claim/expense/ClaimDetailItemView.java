package com.pelmero.hlinsurance.presentation.ui.claim.expense;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.ui.binding.ViewClaimDetailItemBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDeleteLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlEditView;

import domain.expense.ExpenseEntry;
import domain.expense.ExpenseItem;

import java.lang.reflect.Method;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One expense list of a claim step: a title with an "add" action and one row per item.
 * Tapping the title adds (entry.onCompleted), tapping a row edits it (entry.onItemChanged),
 * its delete icon removes it (entry.onNameChanged with the item's key). The rows follow
 * entry.setItems, so the screen only keeps the entry's map up to date.
 */
public final class ClaimDetailItemView extends BindingLinearLayout<ViewClaimDetailItemBinding> {
    private ExpenseEntry entry;

    public ClaimDetailItemView(Context context) {
        this(context, null);
    }

    public ClaimDetailItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClaimDetailItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Set before any bind. Until an entry is bound, tapping the title does nothing.
        getBinding().titleView.setOnClickListener(v -> {
            Function0<Unit> add = entry == null ? null : entry.getOnCompleted();
            if (add != null) {
                add.invoke();
            }
        });
    }

    @Override
    public ViewClaimDetailItemBinding createBinding(LayoutInflater inflater) {
        return ViewClaimDetailItemBinding.inflate(inflater, this, true);
    }

    public final ExpenseEntry getEntry() {
        return entry;
    }

    /** Shows the entry's title and items and keeps the rows in step with its item map. */
    public final void bind(ExpenseEntry expenseEntry) {
        this.entry = expenseEntry;
        getBinding().titleView.setTitle(getContext().getString(expenseEntry.getTitleRes()));
        // Registered before the first render, so any later change to the entry's map redraws the
        // rows.
        expenseEntry.setOnItemsChanged((Function1<Map<String, ? extends ExpenseItem>, Unit>) items -> {
            render(items);
            return Unit.INSTANCE;
        });
        render(expenseEntry.getItems());
    }

    /** Same as bind; the screens call it under these names too. */
    public final void setEntry(ExpenseEntry expenseEntry) {
        bind(expenseEntry);
    }

    public final void setExpenseEntry(ExpenseEntry expenseEntry) {
        bind(expenseEntry);
    }

    public final void setAdapter(ExpenseEntry expenseEntry) {
        bind(expenseEntry);
    }

    /** True when the list has at least one item; otherwise the title shows its error line. */
    public final boolean isValid() {
        // A view with no bound entry also counts as invalid.
        boolean valid = entry != null && !entry.getItems().isEmpty();
        getBinding().titleView.showError(!valid);
        return valid;
    }

    private void render(Map<String, ? extends ExpenseItem> items) {
        // Every row is rebuilt on each change, numbered in the map's iteration order.
        getBinding().container.removeAllViews();
        getBinding().titleView.setInputEmptyState(items.isEmpty());
        // Counts from 1, so a third item without a label reads "#3".
        int index = 1;
        for (Map.Entry<String, ? extends ExpenseItem> item : items.entrySet()) {
            String key = item.getKey();
            ExpenseItem value = item.getValue();
            HlEditView row = new HlEditView(getContext(), null);
            row.setText(label(value, index++));
            row.setOnClickListener(v -> {
                // Reads the entry field at tap time, so after a rebind the tap goes to the newly
                // bound entry.
                Function2<String, ExpenseItem, Unit> edit = entry.getOnItemChanged();
                if (edit != null) {
                    edit.invoke(key, value);
                }
            });
            HlDeleteLayout wrapper = new HlDeleteLayout(getContext(), null);
            wrapper.addView(row);
            // The delete icon is shown on every row from the start.
            wrapper.setDeleteMode(true);
            wrapper.setOnDeleteListener(() -> {
                Function1<String, Unit> remove = entry.getOnNameChanged();
                if (remove != null) {
                    remove.invoke(key);
                }
                return Unit.INSTANCE;
            });
            getBinding().container.addView(wrapper);
        }
    }

    /** The item's description (or name, payee, code) where its DTO has one, else "#n". */
    private static String label(ExpenseItem item, int index) {
        // Tried in this order, and the first non-null, non-empty value wins. An item with an empty
        // description but a name shows the name.
        for (String getter : new String[] {"getDescription", "getName", "getPayee", "getCode", "getExpenseCategory"}) {
            try {
                // getMethod finds public methods only, inherited ones included.
                Method method = item.getClass().getMethod(getter);
                // An exception thrown inside the getter arrives as InvocationTargetException, is
                // caught below, and the next getter is tried.
                Object value = method.invoke(item);
                if (value != null && !value.toString().isEmpty()) {
                    return value.toString();
                }
            } catch (ReflectiveOperationException ignored) {
                // this DTO has no such getter: try the next one
            }
        }
        return "#" + index;
    }
}
