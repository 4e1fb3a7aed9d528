/*
 * Lists every tutorial page and maps each one to its caption string and picture through two
 * parallel switches that resolve against a caller's Context. TutorialAdapter calls both when it
 * binds a page. TutorialScreen decides which pages form a tutorial and in what order, so the order
 * of the constants here does not set page order. A new constant needs a case in both
 * getDescription and getImage; otherwise the default branch throws NoWhenBranchMatchedException at
 * run time instead of failing the build.
 */
package app.tutorial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.hlinsurance.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public enum TutorialItem {

    /**
     * Pages of the Home tutorial; TutorialScreen.Home shows them as travel helper, online chat,
     * then my account, not in this order.
     */
    HomeTravelHelper,
    HomeMyAccount,
    HomeOnlineChat,

    /**
     * Pages of the TravelHelper tutorial, shown there in this same order: currency, flight info,
     * weather.
     */
    TravelHelperCurrency,
    TravelHelperFlightInfo,
    TravelHelperWeather,

    /**
     * Planner pages, spread over six TutorialScreen constants; each of the sixteen constants here
     * belongs to exactly one screen.
     */
    PelraVanAddPlan,
    PelraVanAddEvent,
    PelraVanDocument,
    PelraVanFriend,
    PelraVanChecklist,
    PelraVanDateTab,
    /**
     * Despite its name, this page is shown by TutorialScreen.PelraVanAddEvent, after the add event
     * and date tab pages, and not by TutorialScreen.PelraVanEditDate.
     */
    PelraVanEditDate,
    PelraVanDateMove,
    PelraVanEditDateAddDate,
    PelraVanChangeDate;

    /**
     * Returns the caption for this page in the language and configuration of the given context;
     * each branch maps to one fixed string resource.
     */
    public final String getDescription(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this) {
            case PelraVanDateTab: {
                final String description = context.getString(R.string.tutorial_travel_planner_date_tab);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026_travel_planner_date_tab)");
                return description;
            }
            case PelraVanFriend: {
                final String description = context.getString(R.string.tutorial_travel_planner_friend);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026al_travel_planner_friend)");
                return description;
            }
            case PelraVanDocument: {
                final String description = context.getString(R.string.tutorial_travel_planner_document);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026_travel_planner_document)");
                return description;
            }
            // The string name here has no "planner" in it, unlike most PelraVan items; search
            // by the resource name shown, not by the constant.
            case PelraVanEditDateAddDate: {
                final String description = context.getString(R.string.tutorial_travel_edit_date_add_date);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026ravel_edit_date_add_date)");
                return description;
            }
            case PelraVanEditDate: {
                final String description = context.getString(R.string.tutorial_travel_planner_edit_date);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026travel_planner_edit_date)");
                return description;
            }
            // The string and drawable names for this page differ: the string is
            // tutorial_travel_edit_date_date_move, the drawable
            // tutorial_travel_planner_edit_date_move.
            case PelraVanDateMove: {
                final String description = context.getString(R.string.tutorial_travel_edit_date_date_move);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026avel_edit_date_date_move)");
                return description;
            }
            case PelraVanChecklist: {
                final String description = context.getString(R.string.tutorial_travel_planner_checklist);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026travel_planner_checklist)");
                return description;
            }
            case PelraVanChangeDate: {
                final String description = context.getString(R.string.tutorial_travel_edit_date_change_date);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026el_edit_date_change_date)");
                return description;
            }
            case PelraVanAddPlan: {
                final String description = context.getString(R.string.tutorial_travel_planner_add_plan);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026_travel_planner_add_plan)");
                return description;
            }
            case PelraVanAddEvent: {
                final String description = context.getString(R.string.tutorial_travel_planner_add_event);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026travel_planner_add_event)");
                return description;
            }
            case TravelHelperFlightInfo: {
                final String description = context.getString(R.string.tutorial_travel_helper_flight_info);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026ravel_helper_flight_info)");
                return description;
            }
            case TravelHelperWeather: {
                final String description = context.getString(R.string.tutorial_travel_helper_weather);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026al_travel_helper_weather)");
                return description;
            }
            case TravelHelperCurrency: {
                final String description = context.getString(R.string.tutorial_travel_helper_currency);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026l_travel_helper_currency)");
                return description;
            }
            case HomeOnlineChat: {
                final String description = context.getString(R.string.tutorial_home_online_chat);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026utorial_home_online_chat)");
                return description;
            }
            case HomeMyAccount: {
                final String description = context.getString(R.string.tutorial_home_my_account);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026tutorial_home_my_account)");
                return description;
            }
            case HomeTravelHelper: {
                final String description = context.getString(R.string.tutorial_home_travel_helper);
                Intrinsics.checkNotNullExpressionValue(description, "context.getString(R.stri\u2026orial_home_travel_helper)");
                return description;
            }
            // Every constant has a case above, so this fires only if a new constant is added
            // without one.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Lint suggests a compat loader for drawables; the annotation silences that, and
     * Context.getDrawable resolves the image with the context's theme.
     */
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final Drawable getImage(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Starts at 0 only to satisfy definite assignment; every case sets it and the default
        // throws, so 0 never reaches getDrawable.
        int drawableRes = 0;
        // Same case set as getDescription but in a slightly different order; keep both switches in
        // step when adding a page.
        switch (this) {
            case PelraVanDateTab: {
                drawableRes = R.drawable.tutorial_travel_planner_date_tab;
                break;
            }
            case PelraVanFriend: {
                // The drawable name says friendlist while the string says friend; search by
                // resource name, not by constant.
                drawableRes = R.drawable.tutorial_travel_planner_friendlist;
                break;
            }
            case PelraVanDocument: {
                drawableRes = R.drawable.tutorial_travel_planner_document;
                break;
            }
            case PelraVanEditDateAddDate: {
                drawableRes = R.drawable.tutorial_travel_planner_edit_date_add_date;
                break;
            }
            case PelraVanEditDate: {
                drawableRes = R.drawable.tutorial_travel_planner_edit_date;
                break;
            }
            case PelraVanDateMove: {
                drawableRes = R.drawable.tutorial_travel_planner_edit_date_move;
                break;
            }
            case PelraVanChangeDate: {
                drawableRes = R.drawable.tutorial_travel_planner_edit_date_change_date;
                break;
            }
            case PelraVanChecklist: {
                drawableRes = R.drawable.tutorial_travel_planner_checklist;
                break;
            }
            case PelraVanAddPlan: {
                // This drawable is named tutorial_travel_planner_add, without the plan suffix the
                // string uses.
                drawableRes = R.drawable.tutorial_travel_planner_add;
                break;
            }
            case PelraVanAddEvent: {
                drawableRes = R.drawable.tutorial_travel_planner_add_event;
                break;
            }
            case TravelHelperFlightInfo: {
                drawableRes = R.drawable.tutorial_travel_helper_flight_info;
                break;
            }
            case TravelHelperWeather: {
                drawableRes = R.drawable.tutorial_travel_helper_weather;
                break;
            }
            case TravelHelperCurrency: {
                drawableRes = R.drawable.tutorial_travel_helper_currency;
                break;
            }
            case HomeOnlineChat: {
                // Home drawables use short names that differ from the constants: online for chat,
                // user for my account, travel for the travel helper.
                drawableRes = R.drawable.tutorial_home_online;
                break;
            }
            case HomeMyAccount: {
                drawableRes = R.drawable.tutorial_home_user;
                break;
            }
            case HomeTravelHelper: {
                drawableRes = R.drawable.tutorial_home_travel;
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        // Each call asks the context afresh for the resolved id; nothing is cached here.
        return context.getDrawable(drawableRes);
    }
}
