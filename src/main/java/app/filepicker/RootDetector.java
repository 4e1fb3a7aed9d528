/*
 * Guesses whether the device is rooted from three signals: test-keys in the build tags, an su
 * binary at a known path, and a `which su` run that prints something. isRooted evaluates all three
 * once for the debug log and again with short-circuiting || for the result, so the file checks and
 * the process launch can run twice per call. isEmulator only decides which su paths hasSuBinary
 * checks. The only state is the log tag set in the static initializer.
 */
package app.filepicker;

import android.os.Build;
import android.util.Log;

import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Locale;

public final class RootDetector {
	private static final String logTag;
	public static final RootDetectorCompanion Companion = new RootDetectorCompanion((DefaultConstructorMarker) null);


	public static final class RootDetectorCompanion {
		private RootDetectorCompanion() {
		}

		public RootDetectorCompanion(DefaultConstructorMarker $constructor_marker) {
			this();
		}

		public final boolean isRooted() {
			Log.d(RootDetector.getLogTag(), isTestBuild() + "  " + hasSuBinary() + "  " + canExecuteSu());
			return isTestBuild() || hasSuBinary() || canExecuteSu();
		}

		public final boolean isProdBuild() {
			// Compares two identical literals, so the result is always true.
			return Intrinsics.areEqual("prod", "prod");
		}

		public final boolean isTestBuild() {
			String tags = Build.TAGS;
			// Null tags count as not a test build, and the match is case-sensitive.
			return tags != null && StringsKt.contains(tags, "test-keys", false);
		}

		public final boolean hasSuBinary() {
			String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
			// Emulators skip the ArraysKt.plus step with "/system/xbin/su". The array it returns replaces
			// paths.
			if (!isEmulator()) {
				paths = kotlin.collections.ArraysKt.plus(paths, "/system/xbin/su");
			}
			Log.d(RootDetector.getLogTag(), ArraysKt.joinToString(paths, ", ", "", "", -1, "...", null));
			// Stops at the first path that exists. File.exists also returns false when the path
			// cannot be checked, so unreadable locations count as absent.
			for (String it : paths) {
				if (new File(it).exists()) {
					return true;
				}
			}
			return false;
		}

		public final boolean canExecuteSu() {
			boolean found = false;
			Process process = null;
			try {
				// Runs which from a fixed location; if that program is missing, exec throws, the
				// catch absorbs it and su counts as not found. Any output line means which located
				// su.
				process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
				BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
				if (reader.readLine() != null) {
					found = true;
				}
			} catch (Throwable e) {
				// treated as no su binary found
			} finally {
				if (process != null) {
					// Ends the child process on every path, including after an exception, so no
					// process is left running after the check.
					process.destroy();
				}
			}
			return found;
		}

		public final boolean isEmulator() {
			String fingerPrint = Build.FINGERPRINT;
			Intrinsics.checkNotNullExpressionValue(fingerPrint, "FINGERPRINT");
			// Returns true when the fingerprint starts with "generic" or "unknown", the model
			// contains one of the three markers, the manufacturer contains "Genymotion", both
			// brand and device start with "generic", or PRODUCT equals "google_sdk"; otherwise it
			// returns false. All tests are case-sensitive.
			if (!StringsKt.startsWith(fingerPrint, "generic", false)) {
				Intrinsics.checkNotNullExpressionValue(fingerPrint, "FINGERPRINT");
				if (!StringsKt.startsWith(fingerPrint, "unknown", false)) {
					String model = Build.MODEL;
					Intrinsics.checkNotNullExpressionValue(model, "MODEL");
					if (!StringsKt.contains(model, "google_sdk", false)) {
						Intrinsics.checkNotNullExpressionValue(model, "MODEL");
						if (!StringsKt.contains(model, "Emulator", false)) {
							Intrinsics.checkNotNullExpressionValue(model, "MODEL");
							if (!StringsKt.contains(model, "Android SDK built for x86", false)) {
								String manufacturer = Build.MANUFACTURER;
								Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
								if (!StringsKt.contains(manufacturer, "Genymotion", false)) {
									String brand = Build.BRAND;
									Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
									if (StringsKt.startsWith(brand, "generic", false)) {
										String device = Build.DEVICE;
										Intrinsics.checkNotNullExpressionValue(device, "DEVICE");
										if (StringsKt.startsWith(device, "generic", false)) {
											return true;
										}
									}
									if (!Intrinsics.areEqual("google_sdk", Build.PRODUCT)) {
										return false;
									}
								}
							}
						}
					}
				}
			}
			return true;
		}

		public final String getManufacturerUpper() {
			String manufacturer = Build.MANUFACTURER;
			Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
			String upperCase = manufacturer.toUpperCase(Locale.ROOT);
			Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
			return upperCase;
		}
	}

	static {
		logTag = RootDetector.class.getSimpleName();
	}

	public static final String getLogTag() {
		return logTag;
	}
}
