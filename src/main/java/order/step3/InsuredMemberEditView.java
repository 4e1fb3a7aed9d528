/*
 * Shows a labelled row with an edit button. The constructor sets the background and padding, then
 * wires the button to forward clicks to a stored callback. The label is built from a title string
 * resource followed by extra text. setTitle stores the resource id and redraws the label with
 * empty extra text. renderText reads that stored id each time, so the title must be set before
 * renderText produces the intended label.
 */
package order.step3;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BindingLinearLayout;

import app.ui.binding.EditInsuredMemberButtonBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public class InsuredMemberEditView extends BindingLinearLayout<EditInsuredMemberButtonBinding> {
    /**
     * Callback set through setOnClickListener. It stays null until then, and edit-button clicks do
     * nothing while it is null.
     */
    private Function0<Unit> clickListener;
    /**
     * String resource id for the bold label prefix; renderText looks it up on every call.
     */
    private int titleResId;

    /**
     * Click handler bound in the constructor. It reads the listener at click time, so a listener
     * set after construction still takes effect.
     */
    private static final void onEditClicked(InsuredMemberEditView insuredMemberEditView, View view) {
        Intrinsics.checkNotNullParameter(insuredMemberEditView, "this$0");
        Function0<Unit> listener = insuredMemberEditView.clickListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * Fills in a default for text: when bit 1 of mask is set, the passed text is replaced with "".
     * setTitle calls this with mask 1 and null text, so the label becomes just the title and a
     * trailing space. A non-null handler is rejected with an exception.
     */
    public static void renderText$default(InsuredMemberEditView insuredMemberEditView, String text, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: renderText");
        }
        if ((mask & 1) != 0) {
            text = "";
        }
        insuredMemberEditView.renderText(text);
    }

    @Override
    public EditInsuredMemberButtonBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Inflating with attachToRoot true adds the layout's views directly into this view instead
        // of returning a detached tree.
        EditInsuredMemberButtonBinding inflate = EditInsuredMemberButtonBinding.inflate(layoutInflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, this, true)");
        return inflate;
    }

    /**
     * Only the title resource part is bold; the extra text follows a space in normal weight.
     * The span is exclusive at both ends, so text typed at the span edges does not
     * take on the bold style.
     */
    protected final void renderText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        String string = getResources().getString(this.titleResId);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(titleResId)");
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        SpannableString spannableString = new SpannableString(string + " " + text);
        spannableString.setSpan(styleSpan, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBinding().title.setText(spannableString);
    }

    /**
     * Takes a Kotlin function rather than a View.OnClickListener, so it only stores the callback
     * for the edit button. It does not make the whole row clickable.
     */
    public final void setOnClickListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.clickListener = listener;
    }

    public final void setTitle(int titleResId) {
        this.titleResId = titleResId;
        renderText$default(this, null, 1, null);
    }

    public InsuredMemberEditView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundResource(R.color.controlGrey);
        // Left and right padding come from separate dimensions, while top and bottom share the one
        // vertical dimension.
        setPadding(getResources().getDimensionPixelSize(R.dimen.order_step3_edit_insured_member_padding_left), getResources().getDimensionPixelSize(R.dimen.order_step3_edit_insured_member_padding_y), getResources().getDimensionPixelSize(R.dimen.order_step3_edit_insured_member_padding_right), getResources().getDimensionPixelSize(R.dimen.order_step3_edit_insured_member_padding_y));
        getBinding().editButton.setOnClickListener(view -> onEditClicked(this, view));
    }
}
