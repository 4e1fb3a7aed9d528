/*
 * Supplies the two tabs of the claim home screen to a pager. For a given position it creates a new
 * fragment of the class stored at that index and looks up the title string at the same index. The
 * page count comes from the fragment class array, so a new page means extending both arrays
 * together. The context given at construction is used only to resolve titles.
 */
package app.claim5;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import app.claim4.ClaimHistoryFragment;
import mellator.ClaimApplyFragment;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-page pager; titleResIds and fragmentClasses must stay index-aligned and of equal length.
 */
public final class ClaimHomePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private final Context context;
    public static final PagerCompanion Companion = new PagerCompanion(null);

    private static final int[] titleResIds = new int[]{R.string.claim_home_claimable_list, R.string.claim_home_history};
    /**
     * Both classes are BaseFragment subclasses over ClaimHomeViewModel. Index 0 pairs with the
     * claimable-list title and index 1 with the history title.
     */
    private static final Class<? extends BaseFragment<ClaimHomeViewModel, ? extends ViewBinding>>[] fragmentClasses =
            new Class[]{ClaimApplyFragment.class, ClaimHistoryFragment.class};

    public ClaimHomePagerAdapter(Context context, FragmentManager fm) {
        // behavior 1: only the current fragment is resumed
        super(fm, 1);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fm, "fm");

        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // A fresh fragment is created by reflection, so each class needs a public no-arg
            // constructor.
            Object fragment = fragmentClasses[position].newInstance();
            // Throws with the quoted text as its message if newInstance returned null.
            Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position].newInstance()");
            return (Fragment) fragment;
        } catch (Throwable thrown) {
            // Reflection exceptions are rethrown unchanged rather than wrapped.
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write "throw sneakyRethrow(...)"; nothing is
        // ever returned.
        throw (T) thrown;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions beyond the title array throw; the count comes from fragmentClasses.
        return context.getString(titleResIds[position]);
    }

    @Override
    public int getCount() {
        // Always 2, since the array has two entries.
        return fragmentClasses.length;
    }

    public static final class PagerCompanion {

        private PagerCompanion() {
        }

        public PagerCompanion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
