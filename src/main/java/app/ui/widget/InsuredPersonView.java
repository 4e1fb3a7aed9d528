package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.ui.binding.ItemPersonCheckBinding;

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;
import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A row to pick an insured person: name, relationship and a check mark. Tapping the row or the
 * check mark toggles it and reports the person with the new state.
 */
public final class InsuredPersonView extends BindingConstraintLayout<ItemPersonCheckBinding> {
    private InsuredPerson person;
    private Function2<? super InsuredPerson, ? super Boolean, Unit> onCheckedChangeListener;

    public InsuredPersonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InsuredPersonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The change is reported only after setData. Before that, toggling stays silent.
        getBinding().checkView.setOnCheckedChangeListener(checked -> {
            if (person != null && onCheckedChangeListener != null) {
                onCheckedChangeListener.invoke(person, checked);
            }
            return Unit.INSTANCE;
        });
        // A tap anywhere on the row goes through the check view's click, so row taps and mark taps
        // toggle and report the same way.
        setOnClickListener(v -> getBinding().checkView.performClick());
    }

    /** Bits 2 and 4 of mask mean attrs and defStyleAttr were left out. */
    public InsuredPersonView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public ItemPersonCheckBinding createBinding(LayoutInflater layoutInflater) {
        return ItemPersonCheckBinding.inflate(layoutInflater, this, true);
    }

    public final void setData(InsuredPerson person) {
        this.person = person;
        getBinding().titleTextView.setText(person.getName());
        // The person must have a relationship. Unlike ClaimantCheckView, there is no empty
        // fallback.
        getBinding().subtitleTextView.setText(getContext().getString(person.getRelationship().getRedId()));
    }

    final InsuredPerson getPerson() {
        return person;
    }

    /** Changes the check mark and reports the change to the listener. */
    public final void setChecked(boolean checked) {
        getBinding().checkView.setChecked(checked, true);
    }

    /** Changes the check mark without reporting it. */
    final void setCheckedSilently(boolean checked) {
        getBinding().checkView.setChecked(checked, false);
    }

    public final void setOnCheckedChangeListener(Function2<? super InsuredPerson, ? super Boolean, Unit> listener) {
        this.onCheckedChangeListener = listener;
    }
}
