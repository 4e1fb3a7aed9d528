/*
 * A no-argument Kotlin function object that, when invoked, calls goToNextStep on the
 * HomeBuildingOrderViewModel it was built with and returns Unit.
 */
package app.order.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after step 1 validation passes and moves the flow on through goToNextStep.
 */
final class HomeBuildingNextStepAction extends Lambda implements Function0 {
	final HomeBuildingOrderViewModel owner;

	HomeBuildingNextStepAction(HomeBuildingOrderViewModel owner) {
		// Arity 0 matches Function0.
		super(0);
		this.owner = owner;
	}

	@Override
	public Object invoke() {
		goToNextStep();
		return Unit.INSTANCE;
	}

	public final void goToNextStep() {
		owner.goToNextStep();
	}
}
