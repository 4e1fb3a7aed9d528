/*
 * Runs the promotion-question step of the order flow on top of the shared order view model.
 * onCreateView inflates and stores the binding, which every later step reads. onViewCreated then
 * sets the title, wires the list, adapter and spacing, observes the view model's question list and
 * hooks up the next-step button. Each question update is sent to the adapter and, when there is a
 * first switch question, the button's enabled state follows that switch's answer. The click tracks
 * the step and moves on, and back navigation goes through the view model as well.
 */
package app.order.promotion;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;

import app.order.viewmodel.BaseOrderFragment;
import app.order.viewmodel.OrderViewModel;
import app.ui.binding.FragmentOrderStepPromotionBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionQuestionFragment extends BaseOrderFragment {
    /**
     * Set in onCreateView; each read before then throws an uninitialized-property exception.
     */
    private FragmentOrderStepPromotionBinding binding;

    /**
     * Called for each new question list. A null list changes nothing, so the adapter keeps its
     * previous rows.
     */
    private static final void onQuestionsChanged(PromotionQuestionAdapter adapter, PromotionQuestionFragment fragment, List questions) {
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Object firstSwitch = null;
        if (questions == null) {
            return;
        }
        adapter.submitItems(questions);
        // Find the first switch question; its answer drives the next step button.
        Iterator it = questions.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                PromotionQuestionItem item = (PromotionQuestionItem) next;
                // Only a SwitchItem whose question reports getIsFirst counts. The search stops at
                // the first match, so later switches never control the button.
                if ((item instanceof PromotionQuestionItem.SwitchItem) && ((PromotionQuestionItem.SwitchItem) item).getQuestion().getIsFirst()) {
                    firstSwitch = next;
                    break;
                }
            } else {
                break;
            }
        }
        PromotionQuestionItem.SwitchItem switchItem = firstSwitch instanceof PromotionQuestionItem.SwitchItem ? (PromotionQuestionItem.SwitchItem) firstSwitch : null;
        if (switchItem == null) {
            return;
        }
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // new observer is added each time the question list changes.
        switchItem.getTypedAnswer().getValue().observe(fragment.getViewLifecycleOwner(), enabled -> onSubmitEnabledChanged(fragment, enabled));
    }

    private static final void onSubmitEnabledChanged(PromotionQuestionFragment fragment, Boolean enabled) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentOrderStepPromotionBinding fragmentOrderStepPromotionBinding = fragment.binding;
        if (fragmentOrderStepPromotionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentOrderStepPromotionBinding = null;
        }
        // The button is enabled whenever the switch has any value, true or false. It stays
        // disabled only while the value is null, which is the ObservableState default.
        fragmentOrderStepPromotionBinding.nextStepButton.setEnabled(enabled != null);
    }

    private static final void onSubmitClicked(PromotionQuestionFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The answers live in the question items, which buildMarketingPromotion reads; only the step is tracked here.
        fragment.getViewModel().trackPromotionStep(fragment.getProductType());
        fragment.getViewModel().goToNextStep();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentOrderStepPromotionBinding inflate = FragmentOrderStepPromotionBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        // The binding is stored before anything else uses it, so the callbacks set up in
        // onViewCreated can read it.
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    /**
     * Adds horizontal padding on both sides of each row, outer vertical padding at the list's top
     * and bottom, and a margin between rows.
     */
    public final class QuestionSpacingDecoration extends RecyclerView.ItemDecoration {
        final RecyclerView recyclerView;
        final PromotionQuestionAdapter adapter;

        QuestionSpacingDecoration(RecyclerView recyclerView, PromotionQuestionAdapter adapter) {
            this.recyclerView = recyclerView;
            this.adapter = adapter;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            if (holder == null) {
                return;
            }
            Resources resources = this.recyclerView.getResources();
            int paddingY = resources.getDimensionPixelSize(R.dimen.order_promotion_padding_y);
            int paddingX = resources.getDimensionPixelSize(R.dimen.order_promotion_padding_x);
            int questionMarginY = resources.getDimensionPixelSize(R.dimen.order_promotion_question_margin_y);
            // With three rows, row 0 gets top paddingY and bottom questionMarginY, row 1 gets
            // questionMarginY, and row 2 gets bottom paddingY. A single row gets paddingY on both
            // sides.
            if (holder.getAdapterPosition() == 0) {
                outRect.top = paddingY;
            }
            // A holder without a position reports -1. With an empty adapter that equals 0 - 1, so
            // it takes the end padding.
            if (holder.getAdapterPosition() == adapter.getItemCount() - 1) {
                outRect.bottom = paddingY;
            } else {
                outRect.bottom = questionMarginY;
            }
            outRect.left = paddingX;
            outRect.right = paddingX;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the host activity is an AppCompatActivity. If the action bar is
        // missing, the title is skipped.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.order_step_promotion);
        }
        final PromotionQuestionFragment fragment = this;
        PromotionQuestionAdapter adapter = new PromotionQuestionAdapter();
        FragmentOrderStepPromotionBinding fragmentOrderStepPromotionBinding = fragment.binding;
        if (fragmentOrderStepPromotionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentOrderStepPromotionBinding = null;
        }
        RecyclerView recyclerView = fragmentOrderStepPromotionBinding.orderStepPromotionContainer;
        // Turns off item animations, so the full redraws from submitItems appear without animated
        // transitions.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(new QuestionSpacingDecoration(recyclerView, adapter));
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again with a new adapter if the view is recreated.
        fragment.getViewModel().getQuestionsLive().observe(fragment.getViewLifecycleOwner(), list -> onQuestionsChanged(adapter, fragment, list));
        FragmentOrderStepPromotionBinding currentBinding = fragment.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        currentBinding.nextStepButton.setOnClickListener(clickedView -> onSubmitClicked(fragment, clickedView));
    }

    @Override
    public void onBackPressed() {
        // Back navigation goes through the order view model's step handling, not the default
        // fragment back stack.
        getViewModel().goBack();
    }
}
