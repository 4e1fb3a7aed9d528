/*
 * Drives the account area reached from Home: filtering policies and opening one, the wallet's
 * cards and vouchers, and QR codes picked from the gallery, which are either followed as links or
 * redeemed. Each test logs a user in, seeds data through the BackendStub taken in setUp, opens the
 * account screen with accountScreen, and taps through using helpers from HomeJobsTest.
 * tapSummaryItem finds a summary row by reading the adapter's private items list. latestAlert and
 * shownTexts read what Robolectric reports as showing. The backend is fetched again before every
 * test and reset after it, so seeded policies, cards and rewards do not carry over between tests.
 */
package com.pelmero.hlinsurance.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.summary.SummaryView;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import stubs.backend.BackendStub;
import testsupport.App;
import testsupport.Backend;

/** My policies and the wallet (cards, vouchers, QR redeem), reached from Home's account header. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PolicyWalletJobsTest {
    /**
     * Set in setUp from Backend.get. Tests use it to seed data and, for rewards, to check
     * afterwards that a reward was redeemed.
     */
    private BackendStub backend;

    @Before
    public void setUp() {
        App.beforeEachTest();
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        Backend.reset();
    }

    /** Home, then the account screen through the profile header. */
    static MainActivity accountScreen() {
        MainActivity activity = HomeJobsTest.mainScreen();
        RecyclerView list = HomeJobsTest.homeList(activity);
        // Scrolls back to the top, since the profile header is Home's first row. The header must
        // then be both present and shown before it is tapped.
        list.scrollToPosition(0);
        App.waitUntil("profile header", () -> activity.findViewById(R.id.clHomeProfile) != null && activity.findViewById(R.id.clHomeProfile).isShown());
        activity.findViewById(R.id.clHomeProfile).performClick();
        App.waitForDestination(activity, R.id.user_account_fragment);
        return activity;
    }

    /** Taps the account screen's row of the given item. */
    static void tapSummaryItem(MainActivity activity, SummaryView.SummaryItem item) {
        SummaryView summary = activity.findViewById(R.id.summaryView);
        // The summary's rows are the first RecyclerView found inside it in pre-order.
        RecyclerView rows = HomeJobsTest.find(summary, RecyclerView.class).get(0);
        // A one-element array, so the lambda can hand the found index back to the method.
        int[] at = {-1};
        App.waitUntil("row " + item, () -> {
            try {
                // Reads the adapter's private items field by reflection and re-reads it on every
                // poll, since the adapter may fill after the screen shows. A missing field or
                // denied access fails the test at once instead of timing out.
                java.lang.reflect.Field f = summary.getAdapter().getClass().getDeclaredField("items");
                f.setAccessible(true);
                at[0] = ((List<?>) f.get(summary.getAdapter())).indexOf(item);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // indexOf gives -1 until the item is listed, which keeps the wait going. The index
            // found is then used as the adapter position to tap.
            return at[0] >= 0;
        });
        HomeJobsTest.clickRow(rows, at[0]);
    }

    static List<String> shownTexts(MainActivity activity) {
        List<String> out = new java.util.ArrayList<>();
        // Only texts that are shown count, so hidden views in the layout cannot satisfy a check.
        // The walk starts at the activity's content root, so dialogs in their own windows are not
        // included.
        for (TextView t : HomeJobsTest.find(activity.findViewById(android.R.id.content), TextView.class)) if (t.isShown()) out.add(t.getText().toString());
        return out;
    }

    static AlertDialog latestAlert() {
        // Takes Robolectric's latest dialog and fails unless it is showing. The cast fails if that
        // dialog is not an AppCompat AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is shown", dialog != null && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /** My policies are listed and filtered by product; one opens its detail (number, trip dates). */
    @Test
    public void policiesListFilterAndDetail() {
        String email = App.loggedIn("e1@example.com");
        // Two policies of different products are created. The travel one runs from two days ago to
        // five days ahead, and the number createPolicy returns is what the detail must show.
        String travel = backend.createPolicy(email, "TNV", LocalDate.now().minusDays(2), LocalDate.now().plusDays(5));
        backend.createPolicy(email, "DHP", LocalDate.now().minusDays(30), LocalDate.now().plusDays(335));
        MainActivity activity = accountScreen();
        tapSummaryItem(activity, SummaryView.SummaryItem.PolicyItem.INSTANCE);
        App.waitForDestination(activity, R.id.policy_record_fragment);
        RecyclerView policies = activity.findViewById(R.id.recyclerView);
        App.waitUntil("two policies", () -> policies.getAdapter() != null && policies.getAdapter().getItemCount() == 2);

        View filter = activity.findViewById(R.id.tvFilter);
        // The filter is tapped only once its listener is attached; an earlier click would be lost.
        App.waitUntil("filter ready", filter::hasOnClickListeners);
        filter.performClick();
        AlertDialog choose = latestAlert();
        ListView choices = choose.getListView();
        assertEquals(3, choices.getCount()); // all, and the two products held
        int travelRow = -1;
        // The travel row is found by a case-insensitive text match, not a fixed index. Requiring
        // it to be above 0 also keeps it off row 0, the "all" choice.
        for (int i = 0; i < choices.getCount(); i++) if (String.valueOf(choices.getItemAtPosition(i)).toLowerCase().contains("travel")) travelRow = i;
        assertTrue("travel offered", travelRow > 0);
        // Selecting the row alone does not apply the filter. The positive button applies it, and
        // the list then drops to the single travel policy.
        shadowOf(choices).performItemClick(travelRow);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil("travel only", () -> policies.getAdapter().getItemCount() == 1);

        HomeJobsTest.clickRow(policies, 0);
        App.waitForDestination(activity, R.id.policy_detail_fragment);
        NavController nav = activity.getNavController();
        // The detail receives the policy number as policyNo, the same value createPolicy returned.
        assertEquals(travel, nav.getBackStackEntry(R.id.policy_detail_fragment).getArguments().getString("policyNo"));
        App.waitUntil("policy number shown", () -> shownTexts(activity).contains(travel));
        // The online-claim section needs ClaimViewModel.submitEnabled, which nothing sets, and its button has no callback
        assertTrue(shownTexts(activity).stream().anyMatch(t -> t.startsWith("8 ")));
    }

    /** The wallet lists the saved card and the voucher; the voucher opens its detail; the card is deleted after confirming. */
    @Test
    public void walletCardsAndVouchers() {
        String email = App.loggedIn("f1@example.com");
        // One card and one voucher worth 100. addVoucher returns the code that the voucher detail
        // must end with.
        backend.addCard(email, "4111111111111111");
        String voucher = backend.addVoucher(email, new java.math.BigDecimal("100"));
        MainActivity activity = accountScreen();
        tapSummaryItem(activity, SummaryView.SummaryItem.WalletItem.INSTANCE);
        App.waitForDestination(activity, R.id.wallet_fragment);
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // Two rows, the card at 0 and the voucher at 1, which is the order the taps below rely on.
        App.waitUntil("card and voucher", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        HomeJobsTest.clickRow(rows, 1);
        // Looks for the voucher detail among the child fragments of every top-level fragment, and
        // accepts it only once its view exists.
        App.waitUntil("voucher detail", () -> activity.getSupportFragmentManager().getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .anyMatch(f -> f instanceof app.payment.creditcard.VoucherDetailFragment && f.getView() != null));
        app.payment.creditcard.VoucherDetailFragment detail = (app.payment.creditcard.VoucherDetailFragment) activity.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).filter(f -> f instanceof app.payment.creditcard.VoucherDetailFragment).findFirst().get();
        // Compared with endsWith, so any text shown before the code does not fail the check.
        assertTrue(((TextView) detail.getView().findViewById(R.id.tvVoucherCode)).getText().toString().endsWith(voucher));
        // Dismissed before the next tap, so the delete confirmation becomes the latest dialog.
        detail.dismiss();

        HomeJobsTest.clickRow(rows, 0);
        // The card tap opens a framework AlertDialog, not the AppCompat type that latestAlert
        // casts to, so it is fetched directly.
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming removes the card, which leaves only the voucher row.
        App.waitUntil("card deleted", () -> rows.getAdapter().getItemCount() == 1);
    }

    /** A picture of a QR code holding text, made with zxing core, saved as PNG in the cache. */
    static java.io.File qrPicture(String text) throws Exception {
        // Encodes the text as a 300 by 300 matrix, then copies it pixel by pixel into an opaque
        // bitmap: black where the matrix is set, white elsewhere.
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        // nanoTime in the name gives every call its own file, so a second picture does not
        // overwrite the first.
        java.io.File f = new java.io.File(App.app().getCacheDir(), "qr-" + System.nanoTime() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            // PNG is lossless, so the decoder reads back exactly the pixels drawn; the quality
            // argument has no effect for PNG.
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** A QR code picked from the gallery is decoded; a link in it is followed (here a product's page). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void qrFromGalleryFollowsItsLink() throws Exception {
        // Native graphics mode is set on this test so the bitmap really holds the drawn pixels for
        // decoding.
        App.loggedIn("f4@example.com");
        // The QR code holds the app's product link for the id ending in 2, which
        // extractProductCode turns into that id.
        java.io.File picture = qrPicture("sampleapp://app.example/product/00000000-0000-0000-0000-000000000002");
        // Read permission is granted before the pick, so opening the picture does not depend on a
        // permission prompt.
        shadowOf(App.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = accountScreen();
        pickQrPicture(activity, picture);
        App.waitForDestination(activity, R.id.product_detail_fragment);
        assertEquals("00000000-0000-0000-0000-000000000002",
                activity.getNavController().getBackStackEntry(R.id.product_detail_fragment).getArguments().getString("productId"));
    }

    /** From the account screen: the QR button, then the scan screen's gallery item, which is given the picture. */
    static void pickQrPicture(MainActivity activity, java.io.File picture) {
        App.waitUntil("QR button", () -> activity.findViewById(R.id.btnQRCode) != null && activity.findViewById(R.id.btnQRCode).isShown());
        activity.findViewById(R.id.btnQRCode).performClick();
        App.waitForDestination(activity, R.id.qr_code_fragment);
        // clickMenuItem returns true only when the activity handled the menu item, so a missing
        // gallery item fails here.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.gallery));
        // peek waits without consuming the intent; get below then takes the pick intent off the
        // queue.
        App.waitUntil("gallery opened", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        android.content.Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // The result is delivered straight to the activity, carrying the picture's file Uri as the
        // picked data.
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
    }

    /** A gallery picture of a reward's QR code issued to the member is redeemed once; the same picture again is refused. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void qrFromGalleryRedeemsRewardOnce() throws Exception {
        String email = App.loggedIn("f4r@example.com");
        // A reward of 50 is issued to the logged-in member. The code it returns is what the QR
        // picture holds.
        String reward = backend.issueReward(email, new java.math.BigDecimal("50"));
        java.io.File picture = qrPicture(reward);
        shadowOf(App.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = accountScreen();
        // The activity-scoped QrCodeViewModel is taken before the pick, so its scan state can be
        // polled while the scan runs.
        app.qrcode.QrCodeViewModel scan = new androidx.lifecycle.ViewModelProvider(activity).get(app.qrcode.QrCodeViewModel.class);
        pickQrPicture(activity, picture);
        // Success ends the wait. The Voucher result type and the backend's redeemed flag are then
        // checked separately.
        App.waitUntil("redeemed", () -> scan.getScanState().getValue() instanceof app.qrcode.QrCodeViewModel.ScanState.Success);
        assertTrue(scan.getScanResult() instanceof util.ScanResult.Voucher);
        assertTrue(backend.rewardRedeemed(reward));
        AlertDialog done = latestAlert();
        assertEquals(activity.getString(R.string.qr_code_dialog_redeem_success), ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        // The negative button closes the dialog and returns to the account screen, so the same
        // pick can be started again.
        done.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.waitForDestination(activity, R.id.user_account_fragment);

        // Same file a second time: the reward was already redeemed, so the scan must end in
        // Failure and show the failure message.
        pickQrPicture(activity, picture);
        App.waitUntil("refused", () -> scan.getScanState().getValue() instanceof app.qrcode.QrCodeViewModel.ScanState.Failure);
        assertEquals(activity.getString(R.string.qr_code_dialog_redeem_fail), ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString());
    }
}
