/*
 * Reads the main screen's single int argument, tab, from a Bundle and writes it back to one.
 * Equality and hashing use that value alone.
 */
package main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the main screen (nav_graph main_fragment): the bottom tab to open, as an ordinal of
 * MainFragment.MainTab; 0 (NotSet) when absent.
 */
public class MainFragmentArgs implements NavArgs {
    private final int tab;

    private MainFragmentArgs(int tab) {
        this.tab = tab;
    }

    @NonNull
    public static MainFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before the bundle is read, so any values it unparcels load with
        // this app's classes.
        bundle.setClassLoader(MainFragmentArgs.class.getClassLoader());
        // A bundle without "tab" gives 0; when the key is present, it is read as an int.
        return new MainFragmentArgs(bundle.containsKey("tab") ? bundle.getInt("tab") : 0);
    }

    public int getTab() {
        return tab;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        return bundle;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof MainFragmentArgs && ((MainFragmentArgs) object).tab == tab;
    }

    @Override
    public int hashCode() {
        // The tab number itself is the hash, which matches equals comparing only tab.
        return tab;
    }

    @Override
    public String toString() {
        return "MainFragmentArgs{tab=" + tab + "}";
    }
}
