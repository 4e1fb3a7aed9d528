/*
 * Layout view for one claim occurrence that inflates ItemOccurrenceBinding into itself through the
 * base class's createBinding hook.
 */
package app.claim3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.ui.binding.ItemOccurrenceBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingConstraintLayout;

public final class ClaimFlowView extends BindingConstraintLayout<ItemOccurrenceBinding> {
	public ClaimFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ItemOccurrenceBinding createBinding(LayoutInflater layoutInflater) {
		// Passing true attaches the inflated layout as a child of this view rather than returning
		// it detached.
		return ItemOccurrenceBinding.inflate(layoutInflater, this, true);
	}
}
