/*
 * Shows the order's declaration step: the selected plan's declaration and footer texts go into a
 * DeclarationView, and its agree button decides where the order flow goes next. Data flows from
 * the view model's selected plan display, through an observer set in onViewCreated, into
 * bindDeclarationState. A click runs OnAgreeClicked, which records the step and then, by the
 * current plan state, advances, jumps to the failed step, requests a follow-up or stays put.
 * onCreateView must run before onViewCreated, since everything after it reads the binding it
 * stores.
 */
package app.order.declaration;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.coverage.display.CoveragePlanDisplay;
import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OrderRefreshable;
import app.order.viewmodel.OrderViewModel;
import app.ui.binding.OrderStep5DeclarationBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.OrderFragment;
import com.pelmero.hlinsurance.presentation.ui.widget.DeclarationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import questionnaire.QuestionsHolder;

public final class DeclarationFragment extends BaseOrderFragment {

    /**
     * Set in onCreateView and read by every later callback; while it is null, those reads throw
     * UninitializedPropertyAccessException.
     */
    private OrderStep5DeclarationBinding binding;

    /**
     * Lets the inner OnAgreeClicked class reach the fragment's view model; it only returns
     * getViewModel().
     */
    public static final OrderViewModel access$getViewModel(DeclarationFragment declarationFragment) {
        return declarationFragment.getViewModel();
    }

    /**
     * A null display changes nothing, and each text is applied only when it is present. For
     * example, a plan with a declaration but no footer updates the body and makes no setWarning
     * call, so the view keeps whatever warning it already held.
     */
    private final void bindDeclarationState(final CoveragePlanDisplay coveragePlanDisplay) {
        if (coveragePlanDisplay != null) {
            final Spanned declarationHtml = coveragePlanDisplay.getDeclarationHtml();
            OrderStep5DeclarationBinding orderStep5DeclarationBinding;
            if (declarationHtml != null) {
                orderStep5DeclarationBinding = binding;
                if (orderStep5DeclarationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                orderStep5DeclarationBinding.declarationView.setDeclaration(declarationHtml);
            }
            final Spanned footerHtml = coveragePlanDisplay.getDeclarationFooterHtml();
            if (footerHtml != null) {
                orderStep5DeclarationBinding = binding;
                if (orderStep5DeclarationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                orderStep5DeclarationBinding.declarationView.setWarning(footerHtml);
            }
        }
    }

    @Override
    public void onBackPressed() {
        getViewModel().goBack();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        final OrderStep5DeclarationBinding inflate = OrderStep5DeclarationBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        if (inflate != null) {
            return inflate.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The cast throws ClassCastException if the host is not an AppCompatActivity; the title is
        // set only when that activity has a support action bar.
        final ActionBar actionBar = ((AppCompatActivity)this.requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.order_step5_declaration_title);
        }
        // Bound to the view lifecycle owner, so new displays reach bindDeclarationState only while
        // this view is alive, and each newly selected plan re-renders both texts.
        this.getViewModel().getSelectedPlanDisplayLive().observe(this.getViewLifecycleOwner(), display -> this.bindDeclarationState(display));
        final OrderStep5DeclarationBinding binding = this.binding;
        if (binding != null) {
            final DeclarationView declarationView = binding.declarationView;
            final String string = this.getString(R.string.order_step5_declaration_agree);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.order_step5_declaration_agree)");
            declarationView.setButtonText(string);
            final OrderStep5DeclarationBinding orderStep5DeclarationBinding = this.binding;
            if (orderStep5DeclarationBinding != null) {
                // Zero-argument function passed to setOnBtnClicked; invoke returns Unit.INSTANCE
                // because a Kotlin Function0 callback must return a value.
                final class OnAgreeClicked extends Lambda implements Function0 {
                    OnAgreeClicked() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        runNextStep();
                        return Unit.INSTANCE;
                    }

                    public final void runNextStep() {
                        // Tracking comes first and runs on every click, so it is recorded even
                        // when the state keeps the user on this step.
                        access$getViewModel(DeclarationFragment.this).trackDeclarationStep(DeclarationFragment.this.getProductType());
                        final QuestionsHolder.Status status = access$getViewModel(DeclarationFragment.this).getPlanStateLive().getValue();
                        // The state is read once per click, not observed. The null check must come
                        // before the switch, which throws NullPointerException on a null enum; a
                        // null state advances just as Succeeded does.
                        if (status == null) {
                            (access$getViewModel(DeclarationFragment.this)).goToNextStep();
                            return;
                        }
                        // Idle and NotAllAnswered stay on this step
                        switch (status) {
                            case Idle:
                                return;
                            case Succeeded:
                                (access$getViewModel(DeclarationFragment.this)).goToNextStep();
                                return;
                            case Failed:
                                (access$getViewModel(DeclarationFragment.this)).goToStep(OrderFragment.OrderStep.FailedStep.INSTANCE);
                                return;
                            case FollowUpNeeded:
                                ((OrderRefreshable)access$getViewModel(DeclarationFragment.this)).requestFollowUp();
                                return;
                            case NotAllAnswered:
                                return;
                        }
                    }
                }
                orderStep5DeclarationBinding.declarationView.setOnBtnClicked(new OnAgreeClicked());
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
