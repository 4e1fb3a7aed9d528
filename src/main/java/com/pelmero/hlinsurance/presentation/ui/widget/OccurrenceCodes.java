/*
 * Maps a ClaimCategory id to a two-letter occurrence code by comparing the id with each category's
 * getId() in turn. Several categories share one code: Medical, WorkingHolidayMedical,
 * OverseasStudentMedical and AccidentMedical all give ME, and three liability categories give PL.
 * An id that is not listed and the OverseasStudentPersonalLiabilities id both yield an empty
 * string, so the result alone can't tell them apart.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import app.claim5.ClaimCategory;

import kotlin.jvm.internal.Intrinsics;

public final class OccurrenceCodes {
	/**
	 * The single shared instance, created in the static block; the private constructor prevents
	 * any others.
	 */
	public static final OccurrenceCodes instance;
	private static final String tag;

	private OccurrenceCodes() { }

	public final String getOccurrenceCode(String occurrenceId) {
		Intrinsics.checkNotNullParameter(occurrenceId, "occurrenceId");

		String result = "";
		// Intrinsics.areEqual is a null-safe equals, and the chain stops at the first match, so if
		// two categories ever returned the same id the earlier branch's code would win. For
		// example, the WorkingHolidayCancellation id fails every earlier comparison, matches its
		// own branch and returns CT.
		if (Intrinsics.areEqual(occurrenceId, ClaimCategory.Medical.getId()))
			result = "ME";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.BaggageDamage.getId()))
			result = "BL";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.BaggageDelayed.getId()))
			result = "BD";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.Cancellation.getId()))
			result = "CT";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.Curtailment.getId()))
			result = "CJ";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.Delay.getId()))
			result = "TD";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.Burglary.getId()))
			result = "BU";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.Vehicle.getId()))
			result = "VX";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.WorkingHolidayMedical.getId()))
			result = "ME";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.WorkingHolidayCancellation.getId()))
			result = "CT";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.WorkingHolidayCurtailment.getId()))
			result = "CJ";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.Household.getId()))
			result = "LC";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.Worldwide.getId()))
			result = "LO";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.Clinical.getId()))
			result = "CL";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.Hospital.getId()))
			result = "HE";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.Midavan.getId()))
			result = "RN";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.OverseasStudentMedical.getId()))
			result = "ME";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.OverseasStudentCancellation.getId()))
			result = "CT";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.OverseasStudentBaggageDelay.getId()))
			result = "BD";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.OverseasStudentBaggageDamage.getId()))
			result = "BL";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.OverseasStudentPersonalLiabilities.getId()))
			result = "";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.HospitalCashMedical.getId()))
			result = "HC";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.AccidentMedical.getId()))
			result = "ME";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.HomeWorldwideLiability.getId())
				|| Intrinsics.areEqual(occurrenceId, ClaimCategory.TravelLiability.getId())
				|| Intrinsics.areEqual(occurrenceId, ClaimCategory.DomesticHelperLiability.getId()))
			result = "PL";
		else if (Intrinsics.areEqual(occurrenceId, ClaimCategory.DomesticHelperInfidelity.getId()))
			result = "IL";

		return result;
	}

	static {
		instance = new OccurrenceCodes();
		tag = OccurrenceCodes.class.getSimpleName();
	}
}
