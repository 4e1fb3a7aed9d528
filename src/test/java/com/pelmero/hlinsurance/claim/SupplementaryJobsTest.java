/*
 * Drives the claim history detail screen under Robolectric to attach a document to an existing
 * claim, and checks the document view model's upload limits on their own. The first test uses
 * ClaimCoreJobsTest to reach a claim's detail. It then walks the dialog fragments that the
 * detail's child fragment manager shows: claim type grid, upload list, declaration and result,
 * each found by its simple class name as tag. The picked file is fed back through the shadow
 * content resolver and the activity result, and Backend is then asked which documents it holds for
 * that claim. Backend is reset after each test so that held documents never carry into the next
 * test.
 */
package com.pelmero.hlinsurance.claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presentation.claim.ClaimDocumentViewModel;
import app.presentation.claim.ClaimHistoryDetailFragmentArgs;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.claim.Claim;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import testsupport.App;
import testsupport.Backend;

/** Supplementary documents for a submitted claim, from its history detail, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SupplementaryJobsTest {
    /**
     * A second test instance used only as a helper. Its setUp and historyRowOpensClaimDetail bring
     * the app to a claim detail and leave the activity in its current field.
     */
    private final ClaimCoreJobsTest core = new ClaimCoreJobsTest();

    @Before
    public void setUp() {
        App.beforeEachTest();
        // JUnit runs @Before only on this test's own instance, so the helper's setUp is called by
        // hand, after the per-test application setup.
        core.setUp();
    }

    @After
    public void tearDown() {
        Backend.reset();
    }

    /** The dialog of type shown by the claim detail, once its view exists. */
    private static <T extends DialogFragment> T dialog(FragmentManager detail, Class<T> type) {
        // Waits for the view as well as the fragment because callers call requireView straight
        // away. The tag is the class's simple name, so only dialogs added under that tag are
        // found.
        App.waitUntil(type.getSimpleName(), () -> detail.findFragmentByTag(type.getSimpleName()) != null && detail.findFragmentByTag(type.getSimpleName()).getView() != null);
        return type.cast(detail.findFragmentByTag(type.getSimpleName()));
    }

    /** Upload on a claim's detail: claim type, one receipt PDF from the document picker, the declaration; the stand-in holds it for that claim. */
    @Test
    public void uploadSupplementaryDocument() {
        core.historyRowOpensClaimDetail();
        MainActivity activity = core.current;
        // The claim comes from the navigation back stack entry's arguments, so the later Backend
        // check uses the same claim number the detail screen was opened with.
        Claim claim = ClaimHistoryDetailFragmentArgs.fromBundle(App.mainNav(activity).getBackStackEntry(R.id.claim_history_detail_fragment).getArguments()).getClaim();
        Fragment detail = ClaimCoreJobsTest.tabFragment(activity);
        activity.findViewById(R.id.btn_upload).performClick();
        FragmentManager dialogs = detail.getChildFragmentManager();
        DialogFragment types = dialog(dialogs, app.presentation.claim.ClaimTypeFragment.class);
        RecyclerView grid = types.requireView().findViewById(R.id.recyclerView);
        App.waitUntil("claim types", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // The grid's row index is found by matching the category id in the model's type list.
        // Position stays -1 if the category is absent, and the last match wins if the id appears
        // twice.
        List<com.pelmero.hlinsurance.domain.claim.ClaimType> all = new androidx.lifecycle.ViewModelProvider(detail).get(ClaimDocumentViewModel.class).getClaimTypes().getValue();
        int position = -1;
        for (int i = 0; i < all.size(); i++) if (all.get(i).getId().equals(app.claim5.ClaimCategory.HomeWorldwideLiability.getId())) position = i;
        ClaimCoreJobsTest.tapRow(grid, position);

        DialogFragment upload = dialog(dialogs, app.presentation.claim.ClaimHistoryUploadDocumentFragment.class);
        // The upload list fills in after the dialog's view exists. The first row's upload link is
        // tapped once at least one row is there.
        App.waitUntil("document rows", () -> ((android.view.ViewGroup) upload.requireView().findViewById(R.id.llUploadList)).getChildCount() > 0);
        ((app.claim.document.DocumentUploadView) ((android.view.ViewGroup) upload.requireView().findViewById(R.id.llUploadList)).getChildAt(0))
                .findViewById(R.id.text_upload_document_upload).performClick();
        App.waitUntil("source choice", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = sources.getListView();
        // Selects the third entry of the source list; performItemClick needs a row view, so the
        // adapter builds one for that position.
        choices.performItemClick(choices.getAdapter().getView(2, null, choices), 2, 2);
        // Granted before the positive button is pressed, so the permission is already held when
        // the choice is handled.
        shadowOf(App.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        sources.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains posted main-thread work so the started activity has been recorded before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/receipt");
        // Registering the bytes under this URI lets the app's content resolver open the picked
        // document and read a short body that begins with a PDF header.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream("%PDF-1.4 repair receipt".getBytes()));
        // Hands RESULT_OK with the URI as data back to the activity for the picker intent it
        // started.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // Same owner as the earlier lookup, so this is the detail fragment's existing model, whose
        // uploaded list the wait below watches.
        ClaimDocumentViewModel model = new androidx.lifecycle.ViewModelProvider(detail).get(ClaimDocumentViewModel.class);
        App.waitUntil("uploaded", () -> model.getUploadedDocuments().getValue().size() == 1);
        upload.requireView().findViewById(R.id.nextButton).performClick();

        DialogFragment declaration = dialog(dialogs, app.presentation.claim.ClaimDeclarationFragment.class);
        declaration.requireView().findViewById(R.id.btnApply).performClick();
        DialogFragment result = dialog(dialogs, app.presentation.claim.ClaimSubmissionResultFragment.class);
        // Read only once the result dialog shows, after the declaration has been applied.
        List<String> held = Backend.get().claimDocuments(claim.getClaimNumber());
        assertTrue(String.valueOf(held), held.size() == 1 && held.get(0).startsWith("PTP:") && held.get(0).endsWith(".pdf"));
        result.requireView().findViewById(R.id.nextButton).performClick();
        // The flow counts as finished when no dialog fragment in the detail still has a showing
        // dialog. Fragments whose dialog is null count as closed.
        App.waitUntil("dialogs closed", () -> dialogs.getFragments().stream().noneMatch(f -> f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                && ((DialogFragment) f).getDialog().isShowing()));
    }

    /** The error the model posts for a document it refuses, once posted. */
    private static String refused(ClaimDocumentViewModel model, String name, int bytes) throws java.io.IOException {
        // Files go in the app cache dir and hold only zero bytes, so the name and the size are all
        // that the rules can judge.
        java.io.File file = new java.io.File(App.app().getCacheDir(), name);
        java.nio.file.Files.write(file.toPath(), new byte[bytes]);
        model.uploadDocument("PTP", file, app.claim.document.FileType.Document);
        // The model posts errors as a list, and the wait ends on the first non-empty value.
        App.waitUntil("refused " + name, () -> model.getErrorMessages().getValue() != null && !model.getErrorMessages().getValue().isEmpty());
        // Only the first error is read, resolved to text with the application context.
        String message = model.getErrorMessages().getValue().get(0).resolve(App.app());
        // Clearing and then idling empties the error list, so the next refused call waits for its
        // own message instead of returning this one again.
        model.clearErrors();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return message;
    }

    /** Upload rules: gif, jpg, png, tif or pdf only (any case), up to 3 MiB each, at most 10 documents; refused files never reach claim/document. */
    @Test
    public void uploadRules() throws Exception {
        App.loggedIn("i7rules@example.com");
        // A fresh ViewModelStore gives a model tied to no screen, so its uploaded list starts
        // empty.
        ClaimDocumentViewModel model = new androidx.lifecycle.ViewModelProvider(new androidx.lifecycle.ViewModelStore(),
                androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(App.app())).get(ClaimDocumentViewModel.class);
        assertEquals(App.app().getString(R.string.upload_document_not_support_file_type), refused(model, "letter.docx", 100));
        // 3 * 1024 * 1024 + 1 = 3145729 bytes: one byte over the limit, with an allowed extension,
        // so size alone is refused.
        assertEquals(App.app().getString(R.string.upload_document_out_of_file_size), refused(model, "scan.pdf", 3 * 1024 * 1024 + 1));
        for (int i = 0; i < 10; i++) {
            // Names run page0.PDF, page1.jpg, then page2.pdf to page9.pdf, so an upper-case
            // extension and jpg are accepted along the way.
            java.io.File file = new java.io.File(App.app().getCacheDir(), "page" + i + (i == 0 ? ".PDF" : i == 1 ? ".jpg" : ".pdf"));
            // page9 is exactly 3145728 bytes, which shows the size limit is inclusive.
            java.nio.file.Files.write(file.toPath(), new byte[i == 9 ? 3 * 1024 * 1024 : 100]);
            model.uploadDocument("PTP", file, app.claim.document.FileType.Document);
            int count = i + 1;
            // Each upload is awaited before the next, so the count rises one at a time; count is a
            // fresh effectively-final copy for the lambda.
            App.waitUntil("uploaded " + count, () -> model.getUploadedDocuments().getValue().size() == count);
        }
        // An eleventh small pdf is refused with the count message formatted with 10.
        assertEquals(App.app().getString(R.string.upload_document_out_of_file_count, 10), refused(model, "page11.pdf", 100));
        assertEquals(10, model.getUploadedDocuments().getValue().size());
    }
}
