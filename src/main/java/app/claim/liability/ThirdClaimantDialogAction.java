/*
 * Edit handler attached to each third-claimant row. When invoked, it opens
 * ThirdClaimantEditFragment for that row's claimant with the fragment's current damage and injury
 * selector indexes. The dialog is shown in the parent fragment manager under its class name.
 */
package app.claim.liability;

import com.pelmero.hlinsurance.domain.claim.occurrence.travel.liability.LiabilitiesThirdClaimant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ThirdClaimantDialogAction extends Lambda<Unit> implements Function0<Unit> {
	final LiabilitiesThirdClaimant thirdClaimant;
	final PersonalLiabilityFragment fragment;

	ThirdClaimantDialogAction(LiabilitiesThirdClaimant thirdClaimant, PersonalLiabilityFragment fragment) {
		super(0);
		this.thirdClaimant = thirdClaimant;
		this.fragment = fragment;
	}

	@Override
	public Unit invoke() {
		showDialog();
		return Unit.INSTANCE;
	}

	public final void showDialog() {
		ThirdClaimantEditFragment.Companion.newInstance(thirdClaimant,
						fragment.getBinding2().thirdPartyDamage.getSelectedIndex(),
						fragment.getBinding2().thirdPartyInjury.getSelectedIndex()).show(fragment.getParentFragmentManager(),
						ThirdClaimantEditFragment.class.getName());
	}
}
