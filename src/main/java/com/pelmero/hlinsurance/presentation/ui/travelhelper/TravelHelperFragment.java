package com.pelmero.hlinsurance.presentation.ui.travelhelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * The travel helper list's rows. Only the title row is shown by a view in the tree
 * (TravelHelperTitleView); the travel helper tab itself is ToolsFragment.
 */
public final class TravelHelperFragment {
    /**
     * Never instantiated; it only holds the row types.
     */
    private TravelHelperFragment() {
    }

    public abstract static class Item {
        /**
         * The private constructor keeps the row kinds to the classes nested here.
         */
        private Item() {
        }

        public static final class TitleItem extends Item {
            private final String title;

            public TitleItem(String title) {
                Intrinsics.checkNotNullParameter(title, "title");
                this.title = title;
            }

            public final String getTitle() {
                return this.title;
            }
        }
    }
}
