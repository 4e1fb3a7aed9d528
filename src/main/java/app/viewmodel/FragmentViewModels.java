package app.viewmodel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Child fragments that hold a screen's helpers (headless dialog owners, nested steps). A child is
 * looked up in the child fragment manager by its tag first, so after recreation the restored
 * instance is returned instead of a second copy. The tag defaults to the class name.
 * <p>
 * Callers use the Kotlin default-argument shape (…, tag, mask, marker); bit 4 (bit 8 for the
 * container form) of the mask means "use the default tag".
 */
public final class FragmentViewModels {
    private FragmentViewModels() {
    }

    /** Headless child: added by tag only, without a container. */
    public static <T extends Fragment> T getOrAddChild(Fragment parent, KClass<T> className, Bundle savedInstanceState, String tag) {
        // A container id of 0 marks the headless form in findOrAdd.
        return findOrAdd(parent, className, 0, tag);
    }

    /** Child placed into the container view containerViewId. */
    public static <T extends Fragment> T getOrAddChild(Fragment parent, KClass<T> className, Bundle savedInstanceState, int containerViewId, String tag) {
        // The containerViewId must not be 0, or the child is added headless.
        return findOrAdd(parent, className, containerViewId, tag);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T findOrAdd(Fragment parent, KClass<T> className, int containerViewId, String tag) {
        FragmentManager fm = parent.getChildFragmentManager();
        // The lookup is by tag only. Another class under the same tag would be returned and fail
        // its cast at the caller, so each tag must belong to one class.
        Fragment existing = fm.findFragmentByTag(tag);
        if (existing != null) {
            return (T) existing;
        }
        T fragment;
        try {
            // The class needs an accessible no-argument constructor. The new child gets no
            // arguments bundle.
            fragment = JvmClassMappingKt.getJavaClass(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Any reflection failure surfaces as IllegalStateException naming the tag.
            throw new IllegalStateException("Cannot create " + tag, e);
        }
        if (containerViewId == 0) {
            // commitNow puts the child in the manager before returning. The next call with the
            // same tag then finds it instead of adding a second copy.
            fm.beginTransaction().add(fragment, tag).commitNow();
        } else {
            fm.beginTransaction().add(containerViewId, fragment, tag).commitNow();
        }
        return fragment;
    }

    private static String tagOf(KClass<?> className, String tag, int mask, int defaultBit) {
        // A null tag also falls back to the class name. For example, mask 4 with tag "x" gives the
        // fully qualified class name, while mask 0 with tag "x" keeps "x".
        return (mask & defaultBit) != 0 || tag == null ? JvmClassMappingKt.getJavaClass(className).getName() : tag;
    }

    private static <T extends Fragment> T headless(Fragment parent, KClass<T> className, Bundle savedInstanceState, String tag, int mask) {
        // For the headless form, bit 4 of the mask selects the default tag.
        return getOrAddChild(parent, className, savedInstanceState, tagOf(className, tag, mask, 4));
    }

    // The names below are the spellings the callers use for the headless form.
    public static <T extends Fragment> T obtain(Fragment parent, KClass<T> className, Bundle savedInstanceState, String tag, int mask, Object marker) {
        return headless(parent, className, savedInstanceState, tag, mask);
    }

    public static <T extends Fragment> T obtain$default(Fragment parent, KClass<T> className, Bundle savedInstanceState, String tag, int mask, Object marker) {
        return headless(parent, className, savedInstanceState, tag, mask);
    }

    public static <T extends Fragment> T getOrCreate(Fragment parent, KClass<T> className, Bundle savedInstanceState, String tag, int mask, Object marker) {
        return headless(parent, className, savedInstanceState, tag, mask);
    }

    public static <T extends Fragment> T getOrCreate$default(Fragment parent, KClass<T> className, Bundle savedInstanceState, String tag, int mask, Object marker) {
        return headless(parent, className, savedInstanceState, tag, mask);
    }

    public static <T extends Fragment> T getViewModels(Fragment parent, KClass<T> className, Bundle savedInstanceState, String tag, int mask, Object marker) {
        return headless(parent, className, savedInstanceState, tag, mask);
    }

    public static <T extends Fragment> T createLocalViewModel(Fragment parent, KClass<T> className, Bundle savedInstanceState, String tag, int mask, Object marker) {
        return headless(parent, className, savedInstanceState, tag, mask);
    }

    public static <T extends Fragment> T createViewModel$default(Fragment parent, KClass<T> className, Bundle savedInstanceState, String tag, int mask, Object marker) {
        return headless(parent, className, savedInstanceState, tag, mask);
    }

    public static <T extends Fragment> T lookup(Fragment parent, KClass<T> className, Bundle savedInstanceState, String tag, int mask, Object marker) {
        return headless(parent, className, savedInstanceState, tag, mask);
    }

    public static <T extends Fragment> T findOrAddFragment$default(Fragment parent, KClass<T> className, Bundle savedInstanceState, String tag, int mask, Object marker) {
        return headless(parent, className, savedInstanceState, tag, mask);
    }

    /** Container form: the tag is the fifth argument, bit 8 of the mask. */
    public static <T extends Fragment> T provideViewModel$default(Fragment parent, KClass<T> className, Bundle savedInstanceState, int containerViewId, String tag, int mask, Object marker) {
        // For example, mask 8 with tag "a" still uses the class name.
        return getOrAddChild(parent, className, savedInstanceState, containerViewId, tagOf(className, tag, mask, 8));
    }
}
