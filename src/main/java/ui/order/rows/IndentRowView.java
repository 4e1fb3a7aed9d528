/*
 * A subclass of InfoRowView that adds a one-argument constructor, which passes a null attribute
 * set so the row can be built in code.
 */
package ui.order.rows;

import android.content.Context;
import android.util.AttributeSet;

public final class IndentRowView extends InfoRowView {

    public IndentRowView(final Context context) {
        this(context, null);
    }

    public IndentRowView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
