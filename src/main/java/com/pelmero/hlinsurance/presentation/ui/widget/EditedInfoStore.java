/*
 * Keeps a per-policy, per-claim-type draft in SharedPreferences, in one private preference file
 * named by joining the policy number and the occurrence id. saveEditedInfo writes the JSON draft
 * under editedInfo and today's date under editedTime in a single apply. hasEditedInfo and
 * getEditedInfo read the draft back, and isRecentlyEdited compares the saved date with today.
 * clearOccurrence empties one file, and clearAll empties the file of every category it lists for a
 * policy. Callers must pass the same occurrence string to every method, because a different string
 * names a different file.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.claim5.ClaimCategory;
import app.filepicker.DateUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EditedInfoStore {
	public static final EditedInfoStore instance;
	public static final EditedInfoStore INSTANCE;
	private static final String tag;

	private EditedInfoStore() {  }

	/**
	 * Clears the file of each category listed below for this policy; a category that is not listed
	 * here keeps its draft after this call. apply() updates the in-memory preferences at once and
	 * writes them to disk in the background.
	 */
	public final void clearAll(Context context, String policyNo) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(policyNo, "policyNo");
		context.getSharedPreferences(policyNo + ClaimCategory.Medical.getId()                 , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.BaggageDamage.getId()           , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.BaggageDelayed.getId()          , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.Cancellation.getId()            , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.Curtailment.getId()             , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.Delay.getId()                   , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.Burglary.getId()                , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.Vehicle.getId()                 , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.TravelLiability.getId()         , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.WorkingHolidayMedical.getId()   , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.WorkingHolidayCancellation.getId(), Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.WorkingHolidayCurtailment.getId(), Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.Household.getId()               , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.Worldwide.getId()               , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.HomeWorldwideLiability.getId()  , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.Clinical.getId()                , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.Hospital.getId()                , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.Midavan.getId()            , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.DomesticHelperInfidelity.getId(), Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.DomesticHelperLiability.getId() , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.OverseasStudentMedical.getId()  , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.OverseasStudentCancellation.getId(), Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.OverseasStudentBaggageDelay.getId() , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.OverseasStudentBaggageDamage.getId() , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.OverseasStudentPersonalLiabilities.getId(), Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.HospitalCashMedical.getId()     , Context.MODE_PRIVATE).edit().clear().apply();
		context.getSharedPreferences(policyNo + ClaimCategory.AccidentMedical.getId()         , Context.MODE_PRIVATE).edit().clear().apply();
	}

	public final void clearOccurrence(Context context, String policyNo, String occurrence) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(policyNo, "policyNo");
		Intrinsics.checkNotNullParameter(occurrence, "occurrence");

		// Uses the same file-name rule as the other methods, so it removes both the draft and its
		// date for just this policy and occurrence.
		context.getSharedPreferences(policyNo + occurrence, Context.MODE_PRIVATE).edit().clear().apply();
	}

	public final String getEditedInfo(Context context, String policyNo, String occurrence) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(policyNo, "policyNo");
		Intrinsics.checkNotNullParameter(occurrence, "occurrence");
		// The two parts are joined with no separator. For example, policy A1 with occurrence 23
		// and policy A12 with occurrence 3 both open the file A123.
		SharedPreferences sharedPref = context.getSharedPreferences(policyNo + occurrence, Context.MODE_PRIVATE);
		Log.d(tag, "getEditedInfo : " + sharedPref);
		// When the key is absent the empty default comes back, so callers get an empty string
		// rather than null; use hasEditedInfo to tell a missing draft from an empty one.
		return String.valueOf(sharedPref.getString("editedInfo",""));
	}

	public final boolean hasEditedInfo(Context context, String policyNo, String occurrence) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(policyNo, "policyNo");
		Intrinsics.checkNotNullParameter(occurrence, "occurrence");
		SharedPreferences sharedPref = context.getSharedPreferences(policyNo + occurrence, Context.MODE_PRIVATE);
		// Checks only the draft key, not editedTime; saveEditedInfo always writes both keys
		// together.
		return sharedPref.contains("editedInfo");
	}

	// True when the stored edit time is no more than three days old
	public final boolean isRecentlyEdited(Context context, String policyNo, String occurrence) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(policyNo, "policyNo");
		Intrinsics.checkNotNullParameter(occurrence, "occurrence");

		SharedPreferences sharedPref = context.getSharedPreferences(policyNo + occurrence, Context.MODE_PRIVATE);
		// Without a saved date the draft never counts as recent, even if editedInfo exists.
		if (!sharedPref.contains("editedTime"))
			return false;

		// The time is stored as the toString() of org.threeten.bp.LocalDate.now() in saveEditedInfo and read back with
		// parse, so both must keep the same text format.
		String storeDate = String.valueOf(sharedPref.getString("editedTime",""));
		// Today and the saved date go through the same toLegacyDate conversion before their
		// millisecond values are subtracted.
		long currentDate = DateUtilsKt.toLegacyDate(org.threeten.bp.LocalDate.now()).getTime();
		// LocalDate.parse accepts only the ISO year-month-day text that LocalDate.toString writes;
		// any other stored text makes it throw, and the exception leaves this method.
		long savedDate = DateUtilsKt.toLegacyDate(org.threeten.bp.LocalDate.parse(storeDate)).getTime();

		// 259200000 is 3 × 24 × 60 × 60 × 1000, which is three days in milliseconds. The test is
		// inclusive, so a gap of exactly three days still counts as recent. A saved date later
		// than today gives a negative gap and also returns true.
		return ((currentDate - savedDate) <= 259200000L);
	}

	public final void saveEditedInfo(Context context, String policyNo, String occurrence, String jsonString) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(policyNo, "policyNo");
		Intrinsics.checkNotNullParameter(occurrence, "occurrence");
		Intrinsics.checkNotNullParameter(jsonString, "jsonString");

		SharedPreferences sharedPref = context.getSharedPreferences(policyNo + occurrence, Context.MODE_PRIVATE);
		Log.d(tag, "saveEditedInfo : " + sharedPref);
		// Date and draft go through one editor and one apply, so the two keys are written together
		// and a repeat save overwrites both.
		sharedPref.edit()
				  .putString("editedTime", org.threeten.bp.LocalDate.now().toString())
				  .putString("editedInfo", jsonString)
				  .apply();
	}

	static {
		instance = new EditedInfoStore();
		// INSTANCE is the same object as instance.
		INSTANCE = instance;
		tag = EditedInfoStore.class.getSimpleName();
	}

	// The names the claim screens use for the operations above.
	public final void clearEditedInfo(Context context, String policyNo, String occurrence) {
		clearOccurrence(context, policyNo, occurrence);
	}

	public final boolean hasSavedRecord(Context context, String policyNo, String occurrence) {
		return hasEditedInfo(context, policyNo, occurrence);
	}

	public final String read(Context context, String policyNo, String occurrence) {
		return getEditedInfo(context, policyNo, occurrence);
	}

	public final void save(Context context, String policyNo, String occurrence, String jsonString) {
		saveEditedInfo(context, policyNo, occurrence, jsonString);
	}
}
