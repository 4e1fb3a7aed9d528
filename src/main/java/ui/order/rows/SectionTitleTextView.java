/*
 * A bold text view in the primary colour, used as an order-step section heading, with its text
 * size and vertical padding taken from dimension resources.
 */
package ui.order.rows;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;

import kotlin.jvm.internal.Intrinsics;

public final class SectionTitleTextView extends LocalizedTextView {
    /**
     * Both shorter constructors chain into the three-argument one, using no attributes and
     * defStyleAttr 0 as defaults, so all styling lives in one place.
     */
    public SectionTitleTextView(Context context) {
        this(context, null);
    }

    public SectionTitleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // These are set after super, so they override any colour, size and typeface given in XML.
        // Horizontal padding is kept, and only the top and bottom padding are replaced.
        setTextColor(context.getColor(R.color.primary));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.order_step_section_title_text_size));
        setTypeface(null, Typeface.BOLD);

        int paddingTop = getResources().getDimensionPixelSize(R.dimen.order_step4_section_title_padding_top);
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.order_step4_section_title_padding_bottom);
        setPadding(
                this.getPaddingLeft(),
                paddingTop,
                this.getPaddingRight(),
                paddingBottom
        );
    }
}
