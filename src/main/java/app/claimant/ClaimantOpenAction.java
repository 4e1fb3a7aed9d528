package app.claimant;

import com.pelmero.hlinsurance.domain.claim.occurrence.home.content.liability.HomeThirdClaimant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Edit-slot handler for a claimant row. It opens the claimant editor for the existing entry with
 * the current damage and injury answers.
 */
final class ClaimantOpenAction extends Lambda implements Function0 {

    final HomeThirdClaimant claimant;
    final WorldwideLiabilityFragment fragment;

    ClaimantOpenAction(HomeThirdClaimant claimant, WorldwideLiabilityFragment fragment) {
        super(0);
        this.claimant = claimant;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        openDialog();
        return Unit.INSTANCE;
    }

    /**
     * The answers are read when Edit is tapped, not when the row was built, so they reflect the
     * current selections.
     */
    public final void openDialog() {
        ThirdClaimantFragment.Companion.newInstance(
                this.claimant,
                this.fragment.getBinding()
                        .thirdPartyDamage.getSelectedIndex(),
                this.fragment.getBinding()
                        .thirdPartyInjury.getSelectedIndex())
                .show(this.fragment.getParentFragmentManager(),
                        ThirdClaimantFragment.class.getName());
    }

}
