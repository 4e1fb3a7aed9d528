/*
 * Adapts a list of fragments for a swipeable pager, titling each page with the name of the insured
 * person at the same index. The fragment list sets the page count and the person list supplies
 * titles by position, so the two lists must line up one-to-one.
 */
package app.policy.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmero.hlinsurance.domain.policy.detail.InsuredPerson;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PersonPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    private final List<T> fragments;
    private final List<InsuredPerson> persons;

    public PersonPagerAdapter(List<? extends T> fragments, List<InsuredPerson> persons, FragmentManager fm) {
        // The behaviour flag 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode,
        // so only the visible page is resumed while off-screen pages stay started.
        super(fm, 1);

        Intrinsics.checkNotNullParameter(fragments, "fragments");

        Intrinsics.checkNotNullParameter(persons, "persons");

        Intrinsics.checkNotNullParameter(fm, "fm");
        // The list is kept as given, not copied, so later changes to the caller's list change what
        // the pager shows.
        this.fragments = (List<T>) fragments;
        this.persons = persons;
    }


    @Override
    public int getCount() {
        return this.fragments.size();
    }


    /**
     * The title uses the person at the same index as the fragment, so the persons list must be at
     * least as long as the fragments list or this lookup throws.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return this.persons.get(position).getName();
    }


    @Override
    public Fragment getItem(int position) {
        return  this.fragments.get(position);
    }
}
