/*
 * Pager adapter over a fixed list of fragments, titling each page with the name of the person at
 * the same index.
 */
package zenlalia;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmero.hlinsurance.domain.claim.occurrence.accident.medical.ClaimantRequiredOccupation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClaimantPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final List<T> fragments;
    private final List<ClaimantRequiredOccupation> persons;

    /**
     * persons is indexed with the same positions as fragments, so it needs at least as many
     * entries; otherwise getPageTitle throws IndexOutOfBoundsException for the later pages.
     */
    public ClaimantPagerAdapter(List<? extends T> fragments, List<ClaimantRequiredOccupation> persons, FragmentManager fm) {
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        Intrinsics.checkNotNullParameter(persons, "persons");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.fragments = (List<T>) (List) fragments;
        this.persons = persons;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        // The page count comes only from fragments; the size of persons plays no part in it.
        return this.fragments.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public CharSequence getPageTitle(int position) {
        return this.persons.get(position).getName();
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public Fragment getItem(int position) {
        // Returns the fragment already in the list at that position instead of building a new one.
        return this.fragments.get(position);
    }
}
