/*
 * Provides a declaration block with a declaration text, a warning text and an apply button. Links
 * in either text can be tapped, and a button click calls an optional callback.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.DeclarationViewBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DeclarationView extends BindingLinearLayout<DeclarationViewBinding> {
    /**
     * Called on each apply-button click if it is non-null; it is read at click time, so replacing
     * it later takes effect right away.
     */
    @Nullable
    private Function0<Unit> onBtnClicked;

    public DeclarationView(
            Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);

        // `LinkMovementMethod` is what makes clickable spans inside the `Spanned` texts respond to
        // taps.
        getBinding().tvDeclaration.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvWarning.setMovementMethod(LinkMovementMethod.getInstance());

        getBinding().btnApply.setOnClickListener((v) -> {
            Function0<Unit> listener = onBtnClicked;
            if(listener != null){
                listener.invoke();
            }
        });
    }

    @Nullable
    public final Function0<Unit> getOnBtnClicked() {
        return onBtnClicked;
    }

    public final void setButtonText(@NonNull String text){
        getBinding().btnApply.setText(text);
    }

    public final void setDeclaration(@NonNull Spanned declaration) {
        getBinding().tvDeclaration.setText(declaration);
    }

    public final void setOnBtnClicked(@Nullable Function0<Unit> btnListener) {
        this.onBtnClicked = btnListener;
    }

    /**
     * The `Spanned` overload keeps any link spans, so they stay clickable.
     */
    public final void setWarning(@NonNull Spanned waring) {
        getBinding().tvWarning.setText(waring );
    }

    public final void setWarning(@NonNull String waring) {
        getBinding().tvWarning.setText(waring );
    }

    @NonNull
    @Override
    public DeclarationViewBinding createBinding(LayoutInflater layoutInflater) {
        // Inflated with this view as parent and attached right away.
        return DeclarationViewBinding.inflate(layoutInflater,  this, true);
    }
}
