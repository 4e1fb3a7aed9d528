/*
 * Shows promotion questions in a RecyclerView, with one row layout per question kind. submitItems
 * keeps only the questions whose answer state is enabled and redraws the whole list.
 * getItemViewType returns the item's stored type, which is a ViewType ordinal. onCreateViewHolder
 * inflates the matching binding from that number, and onBindViewHolder casts the row view back to
 * the matching item view to bind the model. The item's class, its type number and the inflated
 * layout must stay in step, or the casts in onBindViewHolder fail.
 */
package app.order.promotion;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ViewPromotionQuestionCheckboxItemBinding;
import app.ui.binding.PromotionQuestionRadioItemBinding;
import app.ui.binding.PromotionQuestionSwitchItemBinding;
import app.ui.binding.PromotionQuestionTextItemBinding;

import com.pelmero.hlinsurance.presentation.ui.base.BindingMaterialCardView;
import com.pelmero.hlinsurance.presentation.ui.order.promotion.PromotionQuestionCheckBoxItemView;
import com.pelmero.hlinsurance.presentation.ui.order.promotion.PromotionQuestionRadioItemView;
import com.pelmero.hlinsurance.presentation.ui.order.promotion.PromotionQuestionSwitchItemView;
import com.pelmero.hlinsurance.presentation.ui.order.promotion.PromotionQuestionTextItemView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds only the filtered list, so positions index the enabled questions and not the list the
     * caller passed in.
     */
    private final ArrayList<PromotionQuestionItem> items = new ArrayList<>();

    public final void submitItems(List<? extends PromotionQuestionItem> datas) {
        Intrinsics.checkNotNullParameter(datas, "datas");
        items.clear();
        for (PromotionQuestionItem item : datas) {
            // areEqual against true treats a null enabled value as hidden, as well as false. The
            // flag is read once here, so toggling it later has no effect until submitItems runs
            // again.
            if (Intrinsics.areEqual(item.getAnswer().getEnabled().getValue(), true)) {
                items.add(item);
            }
        }
        // Rebinds every row, since the filtered list can differ from the old one at any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value is the ordinal passed to the item's constructor, for example 3 for a
        // SwitchItem, and onCreateViewHolder decodes it.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PromotionQuestionItem question = items.get(position);
        Intrinsics.checkNotNullExpressionValue(question, "questionDatas[position]");
        PromotionQuestionItem model = question;
        // The holder's view came from the layout chosen for this item's type, so the cast matches
        // the item class only while both mappings agree. An item of any other class is left
        // unbound.
        if (model instanceof PromotionQuestionItem.TextItem) {
            ((PromotionQuestionTextItemView) holder.itemView).bindModel((PromotionQuestionItem.TextItem) model);
        } else if (model instanceof PromotionQuestionItem.CheckBoxItem) {
            ((PromotionQuestionCheckBoxItemView) holder.itemView).bindModel((PromotionQuestionItem.CheckBoxItem) model);
        } else if (model instanceof PromotionQuestionItem.RadioItem) {
            ((PromotionQuestionRadioItemView) holder.itemView).bindModel((PromotionQuestionItem.RadioItem) model);
        } else if (model instanceof PromotionQuestionItem.SwitchItem) {
            ((PromotionQuestionSwitchItemView) holder.itemView).bindModel((PromotionQuestionItem.SwitchItem) model);
        }
    }

    /**
     * Adds nothing to ViewHolder; it just wraps the inflated card root.
     */
    public final class QuestionViewHolder extends RecyclerView.ViewHolder {
        QuestionViewHolder(BindingMaterialCardView<? extends ViewBinding> view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BindingMaterialCardView<? extends ViewBinding> view;
        // The layout is picked by comparing against ViewType ordinals, so the ordinal order in
        // ViewType decides which layout each type number gets.
        if (viewType == ViewType.Text.ordinal()) {
            view = PromotionQuestionTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        } else if (viewType == ViewType.CheckBox.ordinal()) {
            view = ViewPromotionQuestionCheckboxItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        } else if (viewType == ViewType.Radio.ordinal()) {
            view = PromotionQuestionRadioItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        } else if (viewType == ViewType.Switch.ordinal()) {
            view = PromotionQuestionSwitchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        } else {
            // Any type number outside the four ordinals fails fast here instead of producing a row
            // with the wrong view.
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        Intrinsics.checkNotNullExpressionValue(view, "{\n                ViewPr…false).root\n            }");
        return new QuestionViewHolder(view);
    }
}
