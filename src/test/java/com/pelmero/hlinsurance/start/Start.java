package com.pelmero.hlinsurance.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import testsupport.App;
import testsupport.Backend;
import testsupport.ClaimWizard;

/**
 * The start (README, tools/start.sh): the backend stand-in on loopback, MainActivity launched as on a new,
 * unrooted phone; waits for the first screen after the splash, prints its destination and the texts shown
 * and writes target/start/&lt;destination&gt;.png (a phone's screen, 412 x 915 dp, at 2 pixels a dp). Not a test: its name keeps it out of the default test run.
 * System properties: start.link, a deep link to open; start.member, log in a member who holds a travel
 * policy first; start.tap, view id names or shown texts (comma-separated) to tap one after another.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w412dp-h915dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        App.beforeEachTest();
        // An empty link means a plain MAIN launch, as from the launcher.
        String link = System.getProperty("start.link", "");
        // Any non-empty value turns member mode on, even "false".
        boolean member = !System.getProperty("start.member", "").isEmpty();
        if (member) {
            String email = App.loggedIn("member@example.com");
            // The policy runs from two days before today to five days after, so it is current on
            // whatever day the run happens.
            Backend.get().createPolicy(email, "TNV", LocalDate.now().minusDays(2), LocalDate.now().plusDays(5));
            App.notFirstLaunch();
        }
        Intent intent = link.isEmpty() ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        MainActivity activity = App.launch(intent).get();
        try {
            // Done once the splash is left and, if the main screen is up, its tab host has a
            // destination (0 means none yet). Without the second part, the main screen would be
            // reported before any tab shows.
            App.waitUntil("the first screen after the splash", () -> App.destination(activity.getNavController()) != R.id.splash_fragment
                    && (App.destination(activity.getNavController()) != R.id.main_fragment || App.destination(App.mainNav(activity)) != 0));
            settle(activity);
            // Splitting an empty property gives one empty string, which the blank check skips, so
            // nothing is tapped when start.tap is unset.
            for (String tap : System.getProperty("start.tap", "").split(",")) {
                if (!tap.isBlank()) {
                    tap(activity, tap.trim());
                    settle(activity);
                }
            }
        } finally {
            // Runs in finally, so the texts and screenshot are written even when a wait fails,
            // showing where the start stopped.
            show(activity, member);
        }
    }

    /** Prints the destination (the tab's inside the main screen) and the texts shown, and writes the screenshot. */
    static void show(MainActivity activity, boolean member) throws java.io.IOException {
        int id = App.destination(activity.getNavController());
        // Destination 0 gets the name "none" because the resources have no entry name for id 0.
        String name = id == 0 ? "none" : activity.getResources().getResourceEntryName(id);
        if (id == R.id.main_fragment && App.destination(App.mainNav(activity)) != 0) {
            name = activity.getResources().getResourceEntryName(App.destination(App.mainNav(activity)));
        }
        System.out.println("destination: " + name + (member ? " (member)" : " (guest)"));
        System.out.println("texts:");
        for (View root : windows(activity)) {
            for (String text : texts(root, new ArrayList<>())) {
                System.out.println("  " + text);
            }
        }
        // The file is named after the destination, with "-member" added in member mode, e.g.
        // target/start/main_home_fragment-member.png, relative to the working directory.
        File png = new File("target/start/" + name + (member ? "-member" : "") + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screenshot(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** The activity's window, then the dialogs shown over it. */
    private static List<View> windows(MainActivity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        // The shown-dialogs list keeps dialogs once shown, so only those still showing are taken.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** Waits until no loading spinner shows and the screen (destination and texts) stays the same for half a second. */
    static void settle(MainActivity activity) {
        // One-element arrays, because the lambda can only capture effectively final locals yet
        // must update these between polls.
        String[] last = {""};
        int[] same = {0};
        boolean[] loading = {false};
        try {
            App.waitUntil("the screen to settle", () -> {
                StringBuilder now = new StringBuilder().append(App.destination(activity.getNavController()));
                loading[0] = false;
                for (View root : windows(activity)) {
                    // Only a spinner in a dialog window counts as loading. Progress bars inside
                    // the activity's own window are ignored.
                    loading[0] |= find(root, ProgressBar.class) && root != activity.getWindow().getDecorView();
                    now.append(texts(root, new ArrayList<>()));
                }
                // A poll counts only when nothing is loading and the snapshot equals the previous
                // one. Any change resets the count, so 25 equal polls in a row are needed.
                same[0] = !loading[0] && now.toString().equals(last[0]) ? same[0] + 1 : 0;
                last[0] = now.toString();
                return same[0] >= 25;
            });
        } catch (AssertionError e) {
            System.out.println("note: " + (loading[0] ? "a loading spinner stayed up" : "the screen kept changing") + "; shown as it is now");
        }
    }

    private static boolean find(View view, Class<?> type) {
        // Only shown views count, so a hidden spinner never holds up settling.
        if (type.isInstance(view) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts of the text views on screen, in drawing order. */
    private static List<String> texts(View view, List<String> out) {
        // Skips hidden views and views with no visible area on screen, together with everything
        // under them.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so that each text prints on one line.
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Taps the view with that id name, or else the one showing that text (or the row holding it), once it shows. */
    private static void tap(MainActivity activity, String what) {
        // getIdentifier gives 0 when no id has that name; the text is then searched for instead.
        int id = activity.getResources().getIdentifier(what, "id", activity.getPackageName());
        View[] target = {null};
        App.waitUntil("a view to tap: " + what, () -> {
            for (View root : windows(activity)) {
                View v = id != 0 ? root.findViewById(id) : ClaimWizard.text(root, what);
                // Climbs to the nearest ancestor with a click listener, so a label inside a
                // clickable row taps the row.
                while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                // Later windows overwrite the match, so a view in a dialog wins over one in the
                // activity behind it.
                if (v != null && v.isShown() && v.hasOnClickListeners()) {
                    target[0] = v;
                }
            }
            return target[0] != null;
        });
        target[0].performClick();
        // Idles the main looper so the click's posted work runs before the next settle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity's window with the shown dialogs drawn over it where their gravity puts them, dimming behind as they ask. */
    private static Bitmap screenshot(MainActivity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap is the decor's size. At 412 x 915 dp and xhdpi (2 pixels a dp) that is 824 x
        // 1830 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white ground first, so areas the views leave transparent do not come out transparent
        // in the PNG.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (View root : windows(activity)) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if (root != decor) {
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    // dimAmount runs 0 to 1 and is scaled to an alpha, e.g. 0.6 gives 153: black
                    // at that alpha over everything drawn so far.
                    canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                }
                Rect frame = new Rect();
                // Places the dialog's size inside the whole screen by its gravity and x/y offset.
                // For example, a centred 600-pixel-wide dialog on an 824-pixel screen starts at
                // (824 - 600) / 2 = 112.
                Gravity.apply(params.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, decor.getWidth(), decor.getHeight()), params.x, params.y, frame);
                // save/restore keeps one dialog's translation from shifting the next.
                canvas.save();
                canvas.translate(frame.left, frame.top);
                root.draw(canvas);
                canvas.restore();
            }
        }
        return bitmap;
    }
}
