/*
 * Dialog that pages through one TutorialScreen's items in a ViewPager2, with a page indicator and
 * a done button that dismisses it. The screen travels by name in the arguments: the one-argument
 * constructor, also reached through Companion.newInstance, writes it, and onCreate reads it back.
 * Because of this, a dialog re-created through the no-argument constructor still knows its screen.
 * onViewCreated relies on onCreate having set tutorial, then builds a fresh adapter for each view
 * and fills it from the screen.
 */
package app.tutorial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.TutorialBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.base.BaseDialogFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.HLIPageIndicator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialDialogFragment extends BaseDialogFragment<TutorialBinding> {

    /**
     * Static entry point in the shape of a Kotlin companion; Companion.newInstance(screen) creates
     * the dialog.
     */
    public static final Factory Companion = new Factory(null);
    private TutorialScreen tutorial;
    private TutorialAdapter adapter;
    private TutorialViewModel viewModel;

    // Used by the fragment manager when it re-creates the dialog; onCreate reads the screen back.
    public TutorialDialogFragment() {
    }

    /**
     * The screen is held in this field and also kept in the arguments, which outlive the fragment.
     */
    public TutorialDialogFragment(final TutorialScreen tutorial) {
        Intrinsics.checkNotNullParameter(tutorial, "tutorial");
        this.tutorial = tutorial;
        final Bundle arguments = new Bundle();
        // Stored by enum name, so renaming a TutorialScreen constant stops saved dialogs from
        // restoring.
        arguments.putString("tutorial", tutorial.name());
        this.setArguments(arguments);
    }

    private static final void onCloseClicked(final TutorialDialogFragment tutorialDialogFragment, final View view) {
        Intrinsics.checkNotNullParameter(tutorialDialogFragment, "this$0");
        tutorialDialogFragment.dismiss();
    }

    @Override
    public TutorialBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        final TutorialBinding inflate = TutorialBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        return inflate;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Overwrites any value the constructor set, so the arguments are the one source of the
        // screen. requireArguments throws if there are no arguments, and valueOf throws if the
        // name is missing or matches no constant.
        this.tutorial = TutorialScreen.valueOf(this.requireArguments().getString("tutorial"));
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes the dialog's look.
        this.setStyle(0, R.style.AppTheme_DialogFragment);
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Scoped to the activity, so the same TutorialViewModel instance is shared with the
        // activity and its other fragments and outlives this dialog.
        final ViewModel viewModel = new ViewModelProvider(this.requireActivity()).get(TutorialViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026ialViewModel::class.java)");
        this.viewModel = (TutorialViewModel) viewModel;
        final Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        this.adapter = new TutorialAdapter(context);
        final ViewPager2 viewPager2 = this.getBinding().tutorialPager;
        final TutorialAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        viewPager2.setAdapter(adapter);
        final TutorialAdapter itemsAdapter = this.adapter;
        if (itemsAdapter != null) {
            // Items are submitted after the adapter is attached to the pager; getItems builds a
            // new array on each call, so each view gets its own.
            itemsAdapter.submitItems(this.tutorial.getItems());
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        this.getBinding().doneButton.setOnClickListener(clickedView -> onCloseClicked(this, clickedView));
        final HLIPageIndicator pageIndicator = this.getBinding().pageIndicator;
        final ViewPager2 tutorialPager = this.getBinding().tutorialPager;
        Intrinsics.checkNotNullExpressionValue(tutorialPager, "binding.vpTutorial");
        // The indicator is linked last, once the pager already has its adapter and items.
        pageIndicator.setupWithViewPager(tutorialPager);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Takes a marker it ignores and forwards to the private constructor; this lets the static
         * Companion field be built.
         */
        public Factory(final DefaultConstructorMarker marker) {
            this();
        }

        public final TutorialDialogFragment newInstance(final TutorialScreen tutorial) {
            Intrinsics.checkNotNullParameter(tutorial, "tutorial");
            return new TutorialDialogFragment(tutorial);
        }
    }
}
