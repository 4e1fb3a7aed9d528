package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

/** Starting the app as a person does, and waiting for what the stand-in answers. */
public final class App {
    private App() {
    }

    /**
     * Before each test: the backend stand-in runs, the device key store stand-in is installed, the
     * phone is a normal one, and view models are made for this test's application. (Lifecycle 2.3
     * keeps the first Application it is given in a static AndroidViewModelFactory; a process has one
     * Application, but each Robolectric test has its own.)
     */
    public static void beforeEachTest() {
        closeLeftActivities();
        Backend.get();
        com.bumptech.glide.Glide.tearDown();
        stubs.keystore.AndroidKeyStoreProvider.install();
        onNormalPhone();
        try {
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            // FileProvider keeps the roots it read, which point into the earlier test's folders
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The activities launched in this sandbox that are still open. */
    private static final java.util.List<ActivityController<MainActivity>> open = new java.util.ArrayList<>();

    /**
     * Closes the activities an earlier test left open: their screens would go on answering their
     * late network replies inside this test, and read what it sets process-wide (the pending deep link).
     */
    private static void closeLeftActivities() {
        for (ActivityController<MainActivity> controller : open) {
            controller.close();
        }
        open.clear();
    }

    /** A normal, unrooted phone: Robolectric's own build values look like an emulator. */
    public static void onNormalPhone() {
        ShadowBuild.setFingerprint("google/panther/panther:14/UQ1A.240105.004/11206848:user/release-keys");
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setModel("Pixel 7");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setBrand("google");
        ShadowBuild.setDevice("panther");
        ShadowBuild.setProduct("panther");
    }

    /** The application (created on first use, so the backend must be started before). */
    public static HlApplication app() {
        return (HlApplication) RuntimeEnvironment.getApplication();
    }

    /** As after the walkthrough has been seen once. */
    public static void notFirstLaunch() {
        app().getSettingRepo().completeFirstLaunch();
    }

    public static ActivityController<MainActivity> launch() {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    public static ActivityController<MainActivity> launch(Intent intent) {
        return launch(intent, new java.util.ArrayList<>());
    }

    /** Opens a link (sampleapp://app.example/...) as a tap on it does; returns the activity once its main screen shows. */
    public static MainActivity openLink(String link) {
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))).get();
        waitForDestination(activity, R.id.main_fragment);
        return activity;
    }

    /** Launches and puts every destination the activity's navigation shows into seen. */
    public static ActivityController<MainActivity> launch(Intent intent, java.util.List<Integer> seen) {
        intent.setClassName(app(), MainActivity.class.getName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).create();
        open.add(controller);
        controller.get().getNavController().addOnDestinationChangedListener((nav, destination, arguments) -> seen.add(destination.getId()));
        return controller.start().postCreate(null).resume().visible();
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for: " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether a loading spinner shows (LoadingIndicator: a dialog holding only a ProgressBar): a person waits for it to go before tapping on. */
    public static boolean loading() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.view.ViewGroup content = dialog.isShowing() ? dialog.findViewById(android.R.id.content) : null;
            android.view.View only = content != null && content.getChildCount() == 1 ? content.getChildAt(0) : null;
            if (only instanceof android.view.ViewGroup && ((android.view.ViewGroup) only).getChildCount() == 1
                    && ((android.view.ViewGroup) only).getChildAt(0) instanceof android.widget.ProgressBar) {
                return true;
            }
        }
        return false;
    }

    public static int destination(NavController nav) {
        return nav.getCurrentDestination() == null ? 0 : nav.getCurrentDestination().getId();
    }

    public static void waitForDestination(MainActivity activity, int id) {
        try {
            waitUntil("destination " + activity.getResources().getResourceEntryName(id),
                    () -> destination(activity.getNavController()) == id);
        } catch (AssertionError e) {
            int now = destination(activity.getNavController());
            throw new AssertionError(e.getMessage() + "; showing " + (now == 0 ? "nothing" : activity.getResources().getResourceEntryName(now))
                    + ", version check " + new androidx.lifecycle.ViewModelProvider(activity).get(main.MainViewModel.class).getVersionState().getValue()
);
        }
    }

    /** The tabs' navigation inside the main screen. */
    public static NavController mainNav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.main_fragment_nav_root);
    }

    /** A valid HKID of its own for each email: the stand-in shows a member the policies held under the member's HKID. */
    static String hkid(String email) {
        String digits = String.format("%06d", Math.abs(email.hashCode()) % 1_000_000);
        int sum = 36 * 9 + ('A' - 'A' + 10) * 8;
        for (int i = 0; i < 6; i++) {
            sum += (digits.charAt(i) - '0') * (7 - i);
        }
        int check = (11 - sum % 11) % 11;
        return "A" + digits + (check == 10 ? "A" : String.valueOf(check));
    }

    /** A person with an account on the stand-in, logged in through the app's own login call; returns the email. */
    public static String loggedIn(String email) {
        Backend.get().createAccount(email, "Passw0rd1", "9" + String.format("%07d", Math.abs(email.hashCode()) % 10_000_000),
                hkid(email), java.time.LocalDate.of(1990, 1, 1), "CHAN", "TAI MAN");
        boolean[] done = {false};
        app().getAuthService().login(new app.event.ValueBox<>(email), new app.event.ValueBox<>("Passw0rd1"), result -> {
            done[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        waitUntil("logged in", () -> done[0] && Boolean.TRUE.equals(app().getTokenRepo().isLoggedIn().getValue()));
        return email;
    }
}
