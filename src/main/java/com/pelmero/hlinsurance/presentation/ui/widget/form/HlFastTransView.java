/*
 * A form section that lets the user choose how to identify a fast-transfer target (phone, email or
 * ID) from a dropdown and shows only the matching input field. The chosen position is stored as an
 * Integer tag on typeHolderView. updateType writes that tag and toggles visibility, while getType,
 * validate and collectData read it back. So any position given to updateType must be 0, 1 or 2 for
 * those readers to succeed. The constructor loads the type labels, applies per-field error texts
 * from styled attributes, then selects position 0 before wiring the dropdown callback.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.view.View;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.styles.StyleableAttrs;
import app.ui.binding.ViewHlFastTransBinding;
import app.ui.layout.PolicyHolderInput;
import app.ui.widget.Validatable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HlFastTransView extends BindingLinearLayout<ViewHlFastTransBinding> implements Validatable {
    public enum TransferType {
        PHONE,
        EMAIL,
        ID
    }

    /**
     * Immutable snapshot of the form: the chosen type plus the text of all three fields, including
     * the two hidden ones. Equality and hashing cover all four values.
     */
    public static final class FastData {
        private final TransferType type;
        private final String phone;
        private final String email;
        private final String id;

        public FastData(TransferType type, String phone, String email, String id) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(id, "id");
            this.type = type;
            this.phone = phone;
            this.email = email;
            this.id = id;
        }

        public final TransferType getType() {
            return this.type;
        }

        public final String getPhone() {
            return this.phone;
        }

        public final String getEmail() {
            return this.email;
        }

        public final String getId() {
            return this.id;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FastData)) {
                return false;
            }
            FastData fastData = (FastData) other;
            if (this.type != fastData.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.phone, fastData.phone)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.email, fastData.email)) {
                return false;
            }
            return Intrinsics.areEqual(this.id, fastData.id);
        }

        @Override
        public int hashCode() {
            // Combines the four hashes with multiplier 31, in the same order equals compares the
            // fields, so equal instances produce equal hashes.
            return (((((this.type.hashCode() * 31) + this.phone.hashCode()) * 31) + this.email.hashCode()) * 31) + this.id.hashCode();
        }

        @Override
        public String toString() {
            return "FastData(type=" + this.type + ", phone=" + this.phone + ", email=" + this.email + ", id=" + this.id + ")";
        }
    }

    /**
     * Dropdown labels indexed by position. getType maps positions 0, 1 and 2 to PHONE, EMAIL and
     * ID, so the resource array order decides which label belongs to which field.
     */
    private final String[] typeNames;

    public HlFastTransView(Context context, AttributeSet attributes) {
        super(context, attributes, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        String[] stringArray = getContext().getResources().getStringArray(R.array.fast_type);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr\u2026gArray(R.array.fast_type)");
        typeNames = stringArray;

        ViewExtensionsKt.withStyledAttributes(this, attributes, StyleableAttrs.HlFastTransView, 0, new Function1<TypedArray, Unit>() {
            public final void applyAttributes(TypedArray obtainStyledAttributes) {
                Intrinsics.checkNotNullParameter(obtainStyledAttributes, "$this$obtainAttrs");
                // The indices are positions within StyleableAttrs.HlFastTransView: 2 for phone, 0
                // for email, 1 for id. An unset resource (0) yields an empty error text rather
                // than a getString(0) lookup.
                int phoneErrorId = obtainStyledAttributes.getResourceId(2, 0);
                int emailErrorId = obtainStyledAttributes.getResourceId(0, 0);
                int idErrorId = obtainStyledAttributes.getResourceId(1, 0);

                HlFastTransView.this.getBinding().phoneView.setErrorText(phoneErrorId == 0 ? "" : context.getString(phoneErrorId));
                HlFastTransView.this.getBinding().emailView.setErrorText(emailErrorId == 0 ? "" : context.getString(emailErrorId));
                HlFastTransView.this.getBinding().idView.setErrorText(idErrorId == 0 ? "" : context.getString(idErrorId));
            }

            @Override
            public Unit invoke(TypedArray typedArray) {
                applyAttributes(typedArray);
                return Unit.INSTANCE;
            }
        });

        HlFastTransView.this.getBinding().typeHolderView.setTag(Integer.valueOf(0));
        // Starts on position 0, so the phone field is the only visible input until the user
        // chooses another type.
        updateType(0);

        // The dropdown callback receives the chosen label and its index. Only the index is used:
        // it is stored as the tag and passed to updateType.
        HlFastTransView.this.getBinding().typeDropDownView.setup(R.string.fest_trans_identify_type, this.typeNames, new Function2<String, Integer, Unit>() {
            public final void onTypeSelected(String str, int which) {
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                HlFastTransView.this.getBinding().typeHolderView.setTag(Integer.valueOf(which));
                HlFastTransView.this.updateType(which);
            }

            @Override
            public Unit invoke(String str, Integer which) {
                onTypeSelected(str, which.intValue());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Maps the stored tag back to a type by comparing it with the boxed values 0, 1 and 2. A tag
     * of another type or value reaches the throw.
     */
    private final TransferType getType() {
        Object tag = getBinding().typeHolderView.getTag();
        if (Intrinsics.areEqual(tag, 0)) {
            return TransferType.PHONE;
        } else if (Intrinsics.areEqual(tag, 1)) {
            return TransferType.EMAIL;
        } else if (Intrinsics.areEqual(tag, 2)) {
            return TransferType.ID;
        } else {
            // sneakyThrow itself raises the Throwable. The surrounding throw only marks this
            // branch as ending, so the method needs no return here.
            throw sneakyThrow(new Throwable("No such position: " + getBinding().typeHolderView.getTag() + " of fast transfer type"));
        }
    }

    /**
     * Sets the label from typeNames[which] first, so an index outside that array throws before
     * anything else changes. It then hides all three inputs and shows the one for which. Position
     * 1, for example, leaves only the email field visible, and a position beyond 2 returns early
     * with all three hidden.
     */
    private final void updateType(int which) {
        getBinding().typeDropDownView.setValueText(this.typeNames[which]);
        getBinding().typeHolderView.setTag(Integer.valueOf(which));
        getBinding().phoneView.setVisibility(View.GONE);
        getBinding().emailView.setVisibility(View.GONE);
        getBinding().idView.setVisibility(View.GONE);
        // Runs after all three inputs are hidden and before one is shown again.
        PolicyHolderInput.prepareLayoutChange(this);
        if (which != 0) {
            if (which != 1) {
                if (which != 2) {
                    return;
                }
                getBinding().idView.setVisibility(View.VISIBLE);
                return;
            }
            getBinding().emailView.setVisibility(View.VISIBLE);
            return;
        }
        getBinding().phoneView.setVisibility(View.VISIBLE);
    }

    /**
     * Only the field matching the current type is validated, so the hidden fields never affect the
     * result.
     */
    @Override
    public boolean validate() {
        switch (getType()) {
            case PHONE: {
                return getBinding().phoneView.validate();
            }
            case EMAIL: {
                return getBinding().emailView.validate();
            }
            case ID: {
                return getBinding().idView.validate();
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public ViewHlFastTransBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ViewHlFastTransBinding inflate = ViewHlFastTransBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    /**
     * Reads all three inputs regardless of type, so hidden fields contribute whatever text they
     * still hold. With EMAIL selected, for example, the phone value typed earlier is still
     * included, and callers pick the relevant field by getType.
     */
    public final FastData collectData() {
        return new FastData(getType(), getBinding().phoneView.getInputText(), getBinding().emailView.getInputText(), getBinding().idView.getInputText());
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so any Throwable passes through at runtime.
        // The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
