/*
 * Reads an HlEditView's styled attributes and writes them into that view's binding: the icon, the
 * content text and its color, and the action label. HlEditView passes an instance to
 * withStyledAttributes in its constructor as the function that receives the TypedArray. The
 * instance reaches the binding through HlEditView.getBindingOf. One color, read from index 0 with
 * red as the default, tints both the icon and the action text.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.DrawableTintKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.ResourceUtils;

final class AttributeHandler extends Lambda<Unit> implements Function1<TypedArray, Unit> {
    final Context context;
    final HlEditView view;

    AttributeHandler(Context context, HlEditView view) {
        // The arity passed to Lambda is 1, matching the single TypedArray argument of Function1.
        super(1);
        this.context = context;
        this.view = view;
    }

    @Override
    public final Unit invoke(TypedArray attrs) {
        // When attribute index 2 is absent, getDrawable returns null and the app's edit icon is
        // used instead.
        Drawable image = attrs.getDrawable(2);
        if (image == null) {
            image = ResourceUtils.getDrawable(context, R.drawable.ic_edit_24px);
        }
        // A resource id of 0 means the attribute was not set, and the content text is then left
        // empty.
        int contentRedId = attrs.getResourceId(3, 0);
        int textColor = attrs.getColor(
                4,
                ResourceUtils.getColor(context, R.color.primary)
        );
        String actionText;
        ///////////get action string begin///////////////////////////////////
        int actionRedId = attrs.getResourceId(1, 0);
        // With no action string resource, the label falls back to R.string.edit.
        if (actionRedId == 0) {
            actionText = context.getString(R.string.edit);
        } else {
            actionText = context.getString(actionRedId);
        }
        ///////////get action string end///////////////////////////////////
        int color = attrs.getColor(0, Color.RED);

        HlEditView.getBindingOf(view).content.setText(
                contentRedId == 0 ? "" : context.getString(contentRedId)
        );
        HlEditView.getBindingOf(view).content.setTextColor(textColor);

        // The icon is tinted with the same color that is applied to the action text below, so the
        // two always match.
        HlEditView.getBindingOf(view).iconImg.setImageDrawable(
                DrawableTintKt.tintDrawable(image, color)
        );

        HlEditView.getBindingOf(view).actionText.setText(actionText);
        HlEditView.getBindingOf(view).actionText.setTextColor(color);
        return Unit.INSTANCE;
    }
}
