/*
 * Abstract fragment that shows a product's coverage detail as a single-column RecyclerView of
 * heterogeneous rows. Subclasses supply the view model and may swap the price and visibility
 * provider functions. The adapter rebuilds its flat list of row models from the view model's load
 * state and mode when either LiveData emits, or when refreshSummary or applyArea is called. Each
 * row model maps to a ViewType ordinal that picks the view built for it. Coverage item rows insert
 * or remove their sub-item rows through CoverageItemToggleListener. An item decoration reserves
 * and paints dividers from each row's expanded flag, breakdown state and sub-item position.
 */
package app.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProductDetailCoverageBackToTopBinding;
import app.ui.binding.ProductDetailCoverageBinding;
import app.ui.binding.ProductDetailCoverageDownloadDocumentBinding;
import app.ui.binding.ProductDetailCoverageRemarkBinding;
import app.ui.binding.ViewProductDetailCoverageSegmentedButtonBinding;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.domain.info.Area;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;
import com.pelmero.hlinsurance.presentation.ui.product.detail.coverage.ProductDetailCoverageSegmentedButton;
import com.pelmero.hlinsurance.presentation.ui.product.detail.coverage.ProductDetailCoverageSubItemView;

import app.coverage.display.CoverageDisplay;
import app.coverage.display.CoverageItemDisplay;
import app.coverage.display.CoveragePlanContentDisplay;
import app.coverage.display.CoveragePlanDisplay;
import app.coverage.display.CoverageSubItemDisplay;
import app.coverage.display.DetailedRemarkDisplay;
import app.coverage.display.ProductDisplay;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.product.Coverage;
import app.product.CoveragePlan;
import app.product.PlanType;
import app.product.Product;

import app.productdetail.ProductDetailViewModel;

/**
 * Subclasses must supply the view model through provideViewModel; the adapter, listeners and
 * decoration are all built in onViewCreated.
 */
public abstract class ProductDetailCoverageFragment extends BaseFragment<ProductDetailViewModel, ProductDetailCoverageBinding> {
    public static final Companion Companion = new Companion();
    private static final String TAG = ProductDetailCoverageFragment.class.getSimpleName();
    /**
     * Assigned only in onViewCreated; refreshSummary tolerates it being null, while applyArea and
     * the LiveData callbacks dereference it directly.
     */
    private ProductDetailAdapter adapter;
    /**
     * Has no default: when unset, the adapter's optional price lambda yields null and the price
     * row model carries a null optional price.
     */
    private Function0<String> optionalPrice;
    /**
     * Held here until applyArea copies it into the adapter; setArea alone changes no rows.
     */
    private Area area;
    /**
     * The price functions start as placeholder singletons. The adapter reaches them through
     * lambdas that call the getters, so a setter takes effect on the next updateItems without
     * rewiring the adapter.
     */
    private Function0<String> primaryGrossPrice = DefaultGrossPriceProvider.INSTANCE;
    private Function0<String> secondaryGrossPrice = DefaultGrossPriceSupplier.INSTANCE;
    private Function0<String> totalPrice = DefaultTotalPriceProvider.INSTANCE;
    private Function0<String> levyPrice = DefaultLevyPriceProvider.INSTANCE;
    private Function0<String> levyRate = DefaultLevyRateProvider.INSTANCE;
    private Function0<Boolean> priceVisible = DefaultPriceVisibleProvider.INSTANCE;

    /**
     * Every load-state emission rebuilds all rows; updateItems itself returns early while the
     * state is not LoadedState.
     */
    private static void onPlanDataChanged(ProductDetailCoverageFragment fragment, ProductDetailViewModel.ProductLoadState loadState) {
        fragment.adapter.updateItems();
    }

    /**
     * Switching to ViewingMode leaves the current rows untouched; every other mode rebuilds them.
     */
    private static void onSelectedPlanChanged(ProductDetailCoverageFragment fragment, ProductDetailViewModel.ProductDetailMode mode) {
        if (!Intrinsics.areEqual(mode, ProductDetailViewModel.ProductDetailMode.ViewingMode.INSTANCE)) {
            fragment.adapter.updateItems();
        }
    }

    /** Redraws the rows, so the price providers are read again (e.g. after a new quote). */
    public final void refreshSummary() {
        // Before onViewCreated there are no rows to refresh, so the call does nothing.
        if (adapter != null) {
            adapter.updateItems();
        }
    }

    public final Function0<String> getLevyPrice() {
        return levyPrice;
    }

    public final Function0<String> getLevyRate() {
        return levyRate;
    }

    public final Function0<Boolean> getPriceVisible() {
        return priceVisible;
    }

    public final Function0<String> getOptionalPrice() {
        return optionalPrice;
    }

    public final Function0<String> getTotalPrice() {
        return totalPrice;
    }

    /**
     * Both this method and onViewCreated call provideViewModel, so the base class and the adapter
     * share one view model only if it returns the same instance each time.
     */
    @Override
    public ProductDetailViewModel createViewModel() {
        return provideViewModel();
    }

    public abstract ProductDetailViewModel provideViewModel();

    /**
     * Only stores the area; call applyArea to push it into the adapter and rebuild.
     */
    public final void setArea(Area area) {
        this.area = area;
    }

    public final void setSecondaryGrossPrice(Function0<String> provider) {
        secondaryGrossPrice = provider;
    }

    public final void setPrimaryGrossPrice(Function0<String> provider) {
        primaryGrossPrice = provider;
    }

    public final void setLevyPrice(Function0<String> provider) {
        levyPrice = provider;
    }

    public final void setLevyRate(Function0<String> provider) {
        levyRate = provider;
    }

    public final void setPriceVisible(Function0<Boolean> provider) {
        priceVisible = provider;
    }

    public final void setOptionalPrice(Function0<String> provider) {
        optionalPrice = provider;
    }

    public final void setTotalPrice(Function0<String> provider) {
        totalPrice = provider;
    }

    /**
     * Needs onViewCreated to have run first, because it uses the adapter without a null check. The
     * area matters only for travel products in EditingPlanMode, where it decides whether plans
     * with isT3 set are listed.
     */
    public final void applyArea() {
        adapter.setArea(area);
        adapter.updateItems();
    }

    /**
     * Builds the adapter and wires its callbacks back to this fragment. It then attaches the
     * adapter with a one-column layout, the custom add animator and the divider decoration.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ProductDetailViewModel viewModel = provideViewModel();
        // The binding's root view must itself be the RecyclerView, or this cast throws
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) view;
        ProductDetailAdapter coverageAdapter = new ProductDetailAdapter(requireContext(), viewModel);
        // Back-to-top rows smooth-scroll the list back to position 0.
        coverageAdapter.setBackToTopListener(new ScrollToTopAction(recyclerView));
        coverageAdapter.setUrlClickListener(url -> {
            try {
                // Download rows pass their document URL here; it is opened with a plain
                // ACTION_VIEW intent.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(intent);
            } catch (Exception ignored) {
                // links that no app can open are ignored
            }
            return Unit.INSTANCE;
        });
        // Used by the plan selector's jump callback to bring a chosen coverage title to the top of
        // the list.
        coverageAdapter.setScrollToPositionListener(new ScrollToPositionListener(recyclerView, this));
        // Each lambda calls the getter when invoked rather than capturing the current provider, so
        // providers replaced later through the setters still reach the adapter.
        coverageAdapter.setPrimaryGrossPriceProvider(() -> getPrimaryGrossPrice().invoke());
        coverageAdapter.setSecondaryGrossPriceProvider(() -> getSecondaryGrossPrice().invoke());
        coverageAdapter.setTotalPriceProvider(() -> getTotalPrice().invoke());
        coverageAdapter.setLevyPriceProvider(() -> getLevyPrice().invoke());
        coverageAdapter.setPriceVisibleProvider(() -> getPriceVisible().invoke());
        coverageAdapter.setLevyRateProvider(() -> getLevyRate().invoke());
        // The optional price is the one provider allowed to be unset, so a null provider becomes a
        // null price instead of a NullPointerException.
        coverageAdapter.setOptionalPriceProvider(() -> {
            Function0<String> provider = getOptionalPrice();
            return provider != null ? provider.invoke() : null;
        });
        // Assigned before the observers are registered because both observer callbacks go through
        // fragment.adapter.
        this.adapter = coverageAdapter;
        // One Paint is reused for every divider; its colour is reset from the theme at the start
        // of each onDraw.
        Paint paint = new Paint();
        viewModel.getLoadState().observe(getViewLifecycleOwner(), loadState -> onPlanDataChanged(this, loadState));
        viewModel.getMode().observe(getViewLifecycleOwner(), mode -> onSelectedPlanChanged(this, mode));
        Context ctx = recyclerView.getContext();
        // A grid with a span count of one lays rows out like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(ctx, 1));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new ProductDetailItemAnimator());
        // Offsets and drawing follow the same rules, so every divider painted in onDraw lands in
        // space reserved by getItemOffsets. Only coverage item and sub-item rows get dividers;
        // every other row type gets neither offset nor paint.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Example: the first item of a coverage is expanded, so with its breakdown hidden it
            // gets top and bottom offsets. Once its breakdown shows, the item keeps only the top
            // one. Its three sub-items then get none, top only, and top plus bottom, so the
            // group's bottom divider moves to its end.
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.ViewHolder holder = parent.findContainingViewHolder(view);
                if (holder == null) {
                    return;
                }
                // A holder with no adapter position yet is skipped
                // rather than used to index into items.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                int dividerHeight = parent.getResources()
                        .getDimensionPixelSize(R.dimen.product_detail_coverage_item_divider_height);
                // Reads the model straight from the adapter's live list, so a breakdown flag set
                // by the toggle listener is seen on the next layout pass.
                ViewTypeModel viewTypeModel = adapter.getItems().get(holder.getAdapterPosition());
                if (viewTypeModel instanceof ViewTypeModel.CoverageItemModel) {
                    ViewTypeModel.CoverageItemModel itemModel = (ViewTypeModel.CoverageItemModel) viewTypeModel;
                    // isExpanded is true only for the first item of each coverage, which sits
                    // right below that coverage's title row.
                    if (itemModel.isExpanded()) {
                        outRect.top = dividerHeight;
                    }
                    // With the breakdown open, the item's bottom divider belongs to its last
                    // sub-item instead.
                    if (itemModel.isBreakDownVisible()) {
                        return;
                    }
                } else {
                    if (!(viewTypeModel instanceof ViewTypeModel.CoverageSubItemModel)) {
                        return;
                    }
                    ViewTypeModel.CoverageSubItemModel subItemModel = (ViewTypeModel.CoverageSubItemModel) viewTypeModel;
                    // The first sub-item sits directly under its item and gets no divider of its
                    // own.
                    if (subItemModel.getItemPosition() == ItemPosition.First) {
                        return;
                    }
                    outRect.top = dividerHeight;
                    if (subItemModel.getItemPosition() != ItemPosition.Last) {
                        return;
                    }
                }
                // collapsed items and the last sub-item close their group with a bottom divider
                outRect.bottom = dividerHeight;
            }

            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                Resources res = parent.getResources();
                // Float form of the same dimension used for the offsets, so the painted height
                // matches the reserved gap up to pixel rounding.
                float dividerHeight = res.getDimension(R.dimen.product_detail_coverage_item_divider_height);
                int paddingStart = res.getDimensionPixelSize(R.dimen.product_detail_coverage_item_padding_start);
                paint.setColor(res.getColor(R.color.strokeGreyOpacity, parent.getContext().getTheme()));
                // Only currently attached children are visited; rows off screen need no dividers.
                Iterator<View> iterator = ViewGroupKt.getChildren(parent).iterator();
                while (iterator.hasNext()) {
                    View child = iterator.next();
                    RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
                    if (holder == null) {
                        continue;
                    }
                    // Children being removed or not yet placed have no adapter position and are
                    // skipped.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        float top = child.getTop();
                        float left = child.getLeft();
                        float right = child.getRight();
                        float bottom = child.getBottom();
                        ViewTypeModel viewTypeModel = adapter.getItems().get(holder.getAdapterPosition());
                        if (viewTypeModel instanceof ViewTypeModel.CoverageItemModel) {
                            ViewTypeModel.CoverageItemModel itemModel = (ViewTypeModel.CoverageItemModel) viewTypeModel;
                            if (itemModel.isExpanded()) {
                                // Painted in the top gap reserved for an expanded item.
                                canvas.drawRect(left, top - dividerHeight, right, top, paint);
                            }
                            if (itemModel.isBreakDownVisible()) {
                                continue;
                            }
                        } else {
                            if (!(viewTypeModel instanceof ViewTypeModel.CoverageSubItemModel)) {
                                continue;
                            }
                            ViewTypeModel.CoverageSubItemModel subItemModel = (ViewTypeModel.CoverageSubItemModel) viewTypeModel;
                            if (subItemModel.getItemPosition() == ItemPosition.First) {
                                continue;
                            }
                            // Sub-item top dividers are inset by paddingStart on the left, while
                            // item dividers span the full width.
                            canvas.drawRect(left + paddingStart, top - dividerHeight, right, top, paint);
                            if (subItemModel.getItemPosition() != ItemPosition.Last) {
                                continue;
                            }
                        }
                        // Shared bottom divider for a collapsed item or a Last sub-item, painted
                        // just below the child.
                        canvas.drawRect(left, bottom, right, bottom + dividerHeight, paint);
                    }
                }
            }
        });
    }

    /**
     * Inflated with attachToParent false; onViewCreated later casts the root view to RecyclerView.
     */
    @Override
    public ProductDetailCoverageBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ProductDetailCoverageBinding.inflate(layoutInflater, viewGroup, false);
    }

    public final Function0<String> getSecondaryGrossPrice() {
        return secondaryGrossPrice;
    }

    public final Function0<String> getPrimaryGrossPrice() {
        return primaryGrossPrice;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Ordinals serve as the RecyclerView view type ids: getItemViewType returns them and
     * onCreateViewHolder compares against them, so this one enum drives both ends.
     */
    private enum ViewType {
        Plans,
        TravelPlans,
        EmptyPlan,
        SegmentedButton,
        ReferencePrice,
        CoverageTitle,
        CoverageItem,
        CoverageSubItem,
        BackToTop,
        Remark,
        PlanRemark,
        DetailedRemark,
        Download
    }

    /**
     * Where a sub-item falls inside its item's group, which decides the dividers it gets; a group
     * of one is Last.
     */
    private enum ItemPosition {
        First,
        Middle,
        Last
    }

    /**
     * Row models for the adapter's flat list. The private constructor allows subclasses only
     * inside this fragment class, so the adapter's instanceof chains cover a closed set, and an
     * unknown subclass makes getItemViewType throw.
     */
    abstract static class ViewTypeModel {
        private ViewTypeModel() {
        }

        /**
         * Plan selector row; its plans are distinct by code, keeping the first plan for each code.
         */
        public static final class PlansModel extends ViewTypeModel {
            private final List<CoveragePlan> plans;

            public PlansModel(List<CoveragePlan> plans) {
                super();
                this.plans = plans;
            }

            public final List<CoveragePlan> getPlans() {
                return plans;
            }
        }

        /**
         * Tab row listing travel plans that share the selected sub-name.
         */
        public static final class TravelPlansModel extends ViewTypeModel {
            private final List<CoveragePlan> plans;

            public TravelPlansModel(List<CoveragePlan> plans) {
                super();
                this.plans = plans;
            }

            public final List<CoveragePlan> getTravelPlans() {
                return plans;
            }
        }

        /**
         * Used in editing mode when no plan is selected, in place of the price and coverage rows.
         */
        public static final class EmptyPlanModel extends ViewTypeModel {
            private final Product product;

            public EmptyPlanModel(Product product) {
                super();
                this.product = product;
            }

            public final Product getProduct() {
                return product;
            }
        }

        /**
         * Snapshot of the price providers taken when the rows were built; its values change only
         * on the next updateItems, for example through refreshSummary.
         */
        public static final class ReferencePriceModel extends ViewTypeModel {
            private final Product product;
            private final CoveragePlan plan;
            private final String primaryGrossPrice;
            private final String secondaryGrossPrice;
            private final String totalPrice;
            private final String levyPrice;
            /**
             * False when the provider is unset or returns anything other than TRUE.
             */
            private final boolean priceVisible;
            private final String optionalPrice;
            /**
             * Falls back to the text 0 when the provider is unset or returns null.
             */
            private final String levyRate;

            public ReferencePriceModel(Product product, CoveragePlan plan, String primaryGrossPrice, String secondaryGrossPrice,
                    String totalPrice, String levyPrice, boolean priceVisible, String optionalPrice, String levyRate) {
                super();
                this.product = product;
                this.plan = plan;
                this.primaryGrossPrice = primaryGrossPrice;
                this.secondaryGrossPrice = secondaryGrossPrice;
                this.totalPrice = totalPrice;
                this.levyPrice = levyPrice;
                this.priceVisible = priceVisible;
                this.optionalPrice = optionalPrice;
                this.levyRate = levyRate;
            }

            public final String getSecondaryGrossPrice() {
                return secondaryGrossPrice;
            }

            public final String getPrimaryGrossPrice() {
                return primaryGrossPrice;
            }

            public final String getLevyPrice() {
                return levyPrice;
            }

            public final String getLevyRate() {
                return levyRate;
            }

            public final boolean isPriceVisible() {
                return priceVisible;
            }

            public final CoveragePlan getPlan() {
                return plan;
            }

            public final Product getProduct() {
                return product;
            }

            public final String getOptionalPrice() {
                return optionalPrice;
            }

            public final String getTotalPrice() {
                return totalPrice;
            }
        }

        /**
         * Heading row for one coverage; it is also the target of the plan selector's jump
         * callback, matched by the coverage's sub-type.
         */
        public static final class CoverageTitleModel extends ViewTypeModel {
            private final Coverage coverage;

            public CoverageTitleModel(Coverage coverage) {
                super();
                this.coverage = coverage;
            }

            public final Coverage getCoverageItem() {
                return coverage;
            }
        }

        public static final class CoverageItemModel extends ViewTypeModel {
            /**
             * True only for the first item of each coverage; it controls that item's top divider,
             * not the breakdown.
             */
            private final boolean expanded;
            private final CoverageItemDisplay coverageItem;
            /**
             * Built with the item but kept out of the adapter list until the breakdown opens. The
             * toggle listener finds these rows again by identity, so the list must keep holding
             * the same instances that were inserted.
             */
            private final List<CoverageSubItemModel> subItemModels;
            /**
             * The only mutable field; every rebuild starts it at false, so updateItems collapses
             * all breakdowns.
             */
            private boolean breakDownVisible;

            public CoverageItemModel(boolean expanded, CoverageItemDisplay coverageItem, List<CoverageSubItemModel> subItemModels,
                    boolean breakDownVisible) {
                super();
                this.expanded = expanded;
                this.coverageItem = coverageItem;
                this.subItemModels = subItemModels;
                this.breakDownVisible = breakDownVisible;
            }

            public final CoverageItemDisplay getCoverageItem() {
                return coverageItem;
            }

            public final List<CoverageSubItemModel> getSubItemModels() {
                return subItemModels;
            }

            public final boolean isExpanded() {
                return expanded;
            }

            public final boolean isBreakDownVisible() {
                return breakDownVisible;
            }

            public final void setBreakDownVisible(boolean breakDownVisible) {
                this.breakDownVisible = breakDownVisible;
            }
        }

        public static final class CoverageSubItemModel extends ViewTypeModel {
            private final CoverageSubItemDisplay coverageSubItemDisplay;
            private final ItemPosition itemPosition;

            public CoverageSubItemModel(CoverageSubItemDisplay coverageSubItemDisplay, ItemPosition itemPosition) {
                super();
                this.coverageSubItemDisplay = coverageSubItemDisplay;
                this.itemPosition = itemPosition;
            }

            public final CoverageSubItemDisplay getCoverageSubItemDisplay() {
                return coverageSubItemDisplay;
            }

            public final ItemPosition getItemPosition() {
                return itemPosition;
            }
        }

        /**
         * Stateless singleton added once per coverage, so the same instance can appear many times
         * in the list.
         */
        public static final class BackToTopModel extends ViewTypeModel {
            public static final BackToTopModel INSTANCE = new BackToTopModel();

            private BackToTopModel() {
                super();
            }
        }

        /**
         * Styled text bound to a TextView whose LinkMovementMethod makes links inside it tappable.
         */
        public static final class RemarkModel extends ViewTypeModel {
            private final Spanned remark;

            public RemarkModel(Spanned remark) {
                super();
                this.remark = remark;
            }

            public final Spanned getRemark() {
                return remark;
            }
        }

        /**
         * Carries the whole content display, though only its plan remark HTML is bound.
         */
        public static final class PlanRemarkModel extends ViewTypeModel {
            private final CoveragePlanContentDisplay plan;

            public PlanRemarkModel(CoveragePlanContentDisplay plan) {
                super();
                this.plan = plan;
            }

            public final CoveragePlanContentDisplay getPlan() {
                return plan;
            }
        }

        public static final class DetailedRemarkModel extends ViewTypeModel {
            private final DetailedRemarkDisplay remark;

            public DetailedRemarkModel(DetailedRemarkDisplay remark) {
                super();
                this.remark = remark;
            }

            public final DetailedRemarkDisplay getRemark() {
                return remark;
            }
        }

        /**
         * Clicking the row passes this URL to the fragment's URL listener.
         */
        public static final class DownloadModel extends ViewTypeModel {
            private final String documentUrl;

            public DownloadModel(String documentUrl) {
                super();
                this.documentUrl = documentUrl;
            }

            public final String getDocumentUrl() {
                return documentUrl;
            }
        }

        /**
         * titles are the button labels and title is the one shown as chosen; in plan-selected
         * travel mode that is the selected plan id, which holds a sub-name.
         */
        public static final class SegmentedButtonModel extends ViewTypeModel {
            private final List<String> titles;
            private final String title;

            public SegmentedButtonModel(List<String> titles, String title) {
                super();
                this.titles = titles;
                this.title = title;
            }

            public final String getTitle() {
                return title;
            }

            public final List<String> getTitles() {
                return titles;
            }
        }
    }

    /**
     * Owns the flat items list, the single source for the item count, view types and binding.
     * updateItems rebuilds the list wholesale, and CoverageItemToggleListener splices sub-item
     * rows into it between rebuilds. Callbacks and price providers are nullable and checked before
     * each use.
     */
    static final class ProductDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Used only for travel products in EditingPlanMode; null is handled the same as a
         * non-China area.
         */
        private Area area;
        /**
         * Callbacks and price providers set by the fragment; each is null-checked where it is
         * used, and updateItems supplies fallbacks for the missing price values.
         */
        private Function0<Unit> backToTopListener;
        private Function1<? super String, Unit> urlClickListener;
        private Function1<? super Integer, Unit> scrollToPositionListener;
        private Function0<String> primaryGrossPriceProvider;
        private Function0<String> secondaryGrossPriceProvider;
        private Function0<String> totalPriceProvider;
        private Function0<String> optionalPriceProvider;
        private Function0<String> levyPriceProvider;
        private Function0<Boolean> priceVisibleProvider;
        private Function0<String> levyRateProvider;
        private final Context context;
        private final ProductDetailViewModel viewModel;
        /**
         * Mutated in place by updateItems and, through itemsOf, by the toggle listener; every
         * change is followed by a matching notify call.
         */
        private final ArrayList<ViewTypeModel> items;

        public ProductDetailAdapter(Context context, ProductDetailViewModel viewModel) {
            super();
            this.context = context;
            this.viewModel = viewModel;
            this.items = new ArrayList<>();
        }

        /**
         * Package-level access for the listener classes, which receive the live list rather than a
         * copy.
         */
        public static final ArrayList<ViewTypeModel> itemsOf(ProductDetailAdapter adapter) {
            return adapter.items;
        }

        public static final ProductDetailViewModel viewModelOf(ProductDetailAdapter adapter) {
            return adapter.viewModel;
        }

        /**
         * Attached only to Download rows, so the cast holds; without a URL listener the click does
         * nothing.
         */
        private static void onDownloadClicked(ProductDetailAdapter adapter, ViewTypeModel viewTypeModel, View view) {
            Function1<? super String, Unit> listener = adapter.urlClickListener;
            if (listener != null) {
                listener.invoke(((ViewTypeModel.DownloadModel) viewTypeModel).getDocumentUrl());
            }
        }

        private static void onBackToTopClicked(ProductDetailAdapter adapter, View view) {
            Function0<Unit> listener = adapter.backToTopListener;
            if (listener != null) {
                listener.invoke();
            }
        }

        /**
         * Narrows the stored wildcard type so callers can pass a plain Integer position.
         */
        @SuppressWarnings("unchecked")
        public final Function1<Integer, Unit> getScrollToPositionListener() {
            return (Function1<Integer, Unit>) scrollToPositionListener;
        }

        public final List<ViewTypeModel> getItems() {
            return items;
        }

        public final void setArea(Area area) {
            this.area = area;
        }

        public final void setBackToTopListener(Function0<Unit> listener) {
            backToTopListener = listener;
        }

        public final void setUrlClickListener(Function1<? super String, Unit> listener) {
            urlClickListener = listener;
        }

        public final void setSecondaryGrossPriceProvider(Function0<String> provider) {
            secondaryGrossPriceProvider = provider;
        }

        public final void setPrimaryGrossPriceProvider(Function0<String> provider) {
            primaryGrossPriceProvider = provider;
        }

        public final void setLevyPriceProvider(Function0<String> provider) {
            levyPriceProvider = provider;
        }

        public final void setLevyRateProvider(Function0<String> provider) {
            levyRateProvider = provider;
        }

        public final void setPriceVisibleProvider(Function0<Boolean> provider) {
            priceVisibleProvider = provider;
        }

        public final void setOptionalPriceProvider(Function0<String> provider) {
            optionalPriceProvider = provider;
        }

        public final void setTotalPriceProvider(Function0<String> provider) {
            totalPriceProvider = provider;
        }

        public final void setScrollToPositionListener(Function1<? super Integer, Unit> listener) {
            scrollToPositionListener = listener;
        }

        /**
         * Rebuilds every row from the view model's current load state and mode. Nothing happens
         * until the load state is LoadedState. In a mode that is neither PlanSelectedMode nor
         * EditingPlanMode, the list ends up empty. The removal of all old rows and the insertion
         * of all new ones are notified, and the add animator skips position 0.
         */
        public final void updateItems() {
            Object loadState = viewModel.getLoadState().getValue();
            ProductDetailViewModel.ProductLoadState.LoadedState loadedState;
            if (loadState instanceof ProductDetailViewModel.ProductLoadState.LoadedState) {
                loadedState = (ProductDetailViewModel.ProductLoadState.LoadedState) loadState;
            } else {
                loadedState = null;
            }
            if (loadedState != null) {
                // Notified with the old size before the clear, since RecyclerView needs the count
                // of rows that were there.
                notifyItemRangeRemoved(0, items.size());
                items.clear();
                ProductDisplay productDisplay = loadedState.getProductDisplay();
                // Keeps the first plan for each sub-name, in order. Example: sub-names A, A, B
                // give two distinct plans and subNames [A, B].
                HashSet<String> subNameSet = new HashSet<>();
                ArrayList<CoveragePlan> distinctPlans = new ArrayList<>();
                for (CoveragePlan plan : productDisplay.getProduct().getCoveragePlans()) {
                    if (subNameSet.add(plan.getSubName())) {
                        distinctPlans.add(plan);
                    }
                }
                ArrayList<String> subNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinctPlans, 10));
                for (CoveragePlan plan : distinctPlans) {
                    subNames.add(plan.getSubName());
                }
                // The selected plan id holds a sub-name. With none chosen yet, the first one is
                // used; first throws NoSuchElementException when the product has no coverage
                // plans.
                if (viewModel.getSelectedPlanId() == null) {
                    viewModel.setSelectedPlanId(CollectionsKt.first(subNames));
                }
                ProductDetailViewModel.ProductDetailMode mode = viewModel.getMode().getValue();
                // In plan-selected mode, the selector rows come first. Then, for each matching
                // content display, every coverage adds its title, items, remark, download,
                // back-to-top and detailed remarks. The plan remark comes last.
                if (mode instanceof ProductDetailViewModel.ProductDetailMode.PlanSelectedMode) {
                    ProductDetailViewModel.ProductDetailMode.PlanSelectedMode selectedMode =
                            (ProductDetailViewModel.ProductDetailMode.PlanSelectedMode) mode;
                    // A product with only one plan display gets no selector rows.
                    if (productDisplay.getPlanDisplays().size() > 1) {
                        switch (productDisplay.getProduct().getOverview().getType()) {
                            case TRAVEL: {
                                // The segmented button labels are the distinct sub-names, and a
                                // null sub-name becomes an empty label.
                                ArrayList<String> titles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subNames, 10));
                                for (String subName : subNames) {
                                    if (subName == null) {
                                        subName = "";
                                    }
                                    titles.add(subName);
                                }
                                items.add(new ViewTypeModel.SegmentedButtonModel(titles, viewModel.getSelectedPlanId()));
                                if (productDisplay.getPlanDisplays().size() > 1) {
                                    // The tabs list every plan whose sub-name equals the
                                    // selection; they are not deduplicated by code.
                                    ArrayList<CoveragePlan> travelPlans = new ArrayList<>();
                                    for (CoveragePlan plan : productDisplay.getProduct().getCoveragePlans()) {
                                        if (Intrinsics.areEqual(plan.getSubName(), viewModel.getSelectedPlanId())) {
                                            travelPlans.add(plan);
                                        }
                                    }
                                    items.add(new ViewTypeModel.TravelPlansModel(travelPlans));
                                }
                                break;
                            }
                            default:
                                if (productDisplay.getPlanDisplays().size() > 1) {
                                    // The non-travel selector deduplicates by plan code instead,
                                    // keeping the first plan for each code.
                                    HashSet<String> codeSet = new HashSet<>();
                                    ArrayList<CoveragePlan> plans = new ArrayList<>();
                                    for (CoveragePlan plan : productDisplay.getProduct().getCoveragePlans()) {
                                        if (codeSet.add(plan.getCode())) {
                                            plans.add(plan);
                                        }
                                    }
                                    items.add(new ViewTypeModel.PlansModel(plans));
                                }
                                break;
                        }
                    }
                    // The selected plan is matched to its display by code; a missing match throws
                    // IllegalStateException, with the selected plan and all displays in the
                    // message.
                    CoveragePlanDisplay planDisplay = null;
                    Iterator<CoveragePlanDisplay> planDisplayIterator = productDisplay.getPlanDisplays().iterator();
                    while (planDisplayIterator.hasNext()) {
                        CoveragePlanDisplay candidate = planDisplayIterator.next();
                        if (Intrinsics.areEqual(candidate.getPlan().getCode(), selectedMode.getPlan().getCode())) {
                            planDisplay = candidate;
                            break;
                        }
                    }
                    if (planDisplay == null) {
                        String message = "Plan display not found for selected plan: " + selectedMode.getPlan()
                                + ", plan displays: " + productDisplay.getPlanDisplays();
                        throw new IllegalStateException(message);
                    }
                    // Only content displays whose sub-name equals the selection contribute rows;
                    // if several match, each adds its own block.
                    for (CoveragePlanContentDisplay contentDisplay : planDisplay.getContentDisplays()) {
                        if (Intrinsics.areEqual(contentDisplay.getSubName(), viewModel.getSelectedPlanId())) {
                            Iterator<CoverageDisplay> coverageIterator = contentDisplay.getCoverageDisplays().iterator();
                            int coverageIndex = 0;
                            while (coverageIterator.hasNext()) {
                                CoverageDisplay coverageDisplay = coverageIterator.next();
                                int nextCoverageIndex = coverageIndex + 1;
                                // Throws only if the counter has wrapped past Integer.MAX_VALUE.
                                if (coverageIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }
                                items.add(new ViewTypeModel.CoverageTitleModel(coverageDisplay.getCoverage()));
                                Iterator<CoverageItemDisplay> itemIterator = coverageDisplay.getItemDisplays().iterator();
                                int itemIndex = 0;
                                while (itemIterator.hasNext()) {
                                    CoverageItemDisplay itemDisplay = itemIterator.next();
                                    int nextItemIndex = itemIndex + 1;
                                    if (itemIndex < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                    }
                                    // With no sub-items this is -1: the loop body never runs, the
                                    // item gets an empty list, and the toggle listener then
                                    // changes no rows.
                                    int lastSubItemIndex = itemDisplay.getSubItemDisplays().size() - 1;
                                    Iterable<CoverageSubItemDisplay> subItemDisplays = itemDisplay.getSubItemDisplays();
                                    ArrayList<ViewTypeModel.CoverageSubItemModel> subItemModels =
                                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subItemDisplays, 10));
                                    int subItemIndex = 0;
                                    for (CoverageSubItemDisplay subItemDisplay : subItemDisplays) {
                                        int nextSubItemIndex = subItemIndex + 1;
                                        if (subItemIndex < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                        }
                                        // Last is tested first, so a lone sub-item is Last.
                                        // Example with three sub-items: indices 0, 1 and 2 give
                                        // First, Middle and Last.
                                        ItemPosition itemPosition = subItemIndex == lastSubItemIndex
                                                ? ItemPosition.Last
                                                : subItemIndex == 0 ? ItemPosition.First : ItemPosition.Middle;
                                        subItemModels.add(new ViewTypeModel.CoverageSubItemModel(subItemDisplay, itemPosition));
                                        subItemIndex = nextSubItemIndex;
                                    }
                                    // Only the item row enters the list; its sub-item rows are
                                    // inserted later by the toggle listener, and the breakdown
                                    // starts hidden.
                                    items.add(new ViewTypeModel.CoverageItemModel(itemIndex == 0, itemDisplay, subItemModels, false));
                                    itemIndex = nextItemIndex;
                                }
                                // A coverage remark, when present, follows that coverage's item
                                // rows.
                                if (coverageDisplay.getRemark() != null) {
                                    items.add(new ViewTypeModel.RemarkModel(coverageDisplay.getRemark()));
                                }
                                // The download row follows only the last coverage of this content
                                // display, ahead of that coverage's back-to-top row.
                                if (coverageIndex == contentDisplay.getCoverageDisplays().size() - 1) {
                                    items.add(new ViewTypeModel.DownloadModel(contentDisplay.getDocumentUrl()));
                                }
                                // Every coverage ends with a back-to-top row, followed by its
                                // detailed remarks.
                                items.add(ViewTypeModel.BackToTopModel.INSTANCE);
                                for (DetailedRemarkDisplay detailedRemark : coverageDisplay.getDetailedRemarkDisplays()) {
                                    items.add(new ViewTypeModel.DetailedRemarkModel(detailedRemark));
                                }
                                coverageIndex = nextCoverageIndex;
                            }
                            // The plan remark closes the content display's block, after all of its
                            // coverages.
                            if (contentDisplay.getPlanRemarkHtml() != null) {
                                items.add(new ViewTypeModel.PlanRemarkModel(contentDisplay));
                            }
                        }
                    }
                } else if (mode instanceof ProductDetailViewModel.ProductDetailMode.EditingPlanMode) {
                    // In editing mode, the selector rows come first. Then comes either a product
                    // image when nothing is selected, or a price row plus the coverage blocks
                    // whose sub-type matches the mode's sub-type.
                    ProductDetailViewModel.ProductDetailMode.EditingPlanMode editingMode =
                            (ProductDetailViewModel.ProductDetailMode.EditingPlanMode) mode;
                    // Picks the segmented button label, the travel sub-name to select and which
                    // content displays are shown.
                    PlanType subType = editingMode.getSubType();
                    if (productDisplay.getPlanDisplays().size() > 1) {
                        switch (productDisplay.getProduct().getOverview().getType()) {
                            case TRAVEL: {
                                Area currentArea = area;
                                // An area that is null or not China drops plans with isT3 set,
                                // while a China area keeps the full list; the filtered list feeds
                                // only the tabs.
                                List<CoveragePlan> travelPlans;
                                // without an area that allows them, area-restricted plans are hidden
                                if (currentArea != null ? !currentArea.isChina() : true) {
                                    travelPlans = new ArrayList<>();
                                    for (CoveragePlan plan : productDisplay.getProduct().getCoveragePlans()) {
                                        if (!plan.isT3()) {
                                            travelPlans.add(plan);
                                        }
                                    }
                                } else {
                                    travelPlans = productDisplay.getProduct().getCoveragePlans();
                                }
                                // Stays empty for a sub-type other than SINGLE or ANNUAL, and then
                                // no segmented button row is added.
                                String selectedSubName = "";
                                CoveragePlan matchingPlan;
                                // A single-button row labelled from resources. The sub-name comes
                                // from the first plan of sub-type SINGLE among all coverage plans,
                                // not the area-filtered ones, and a product without such a plan
                                // throws NoSuchElementException.
                                if (subType == PlanType.SINGLE) {
                                    String title = context.getString(R.string.single_travel);
                                    items.add(new ViewTypeModel.SegmentedButtonModel(CollectionsKt.listOf(title), title));
                                    Iterator<CoveragePlan> planIterator = productDisplay.getProduct().getCoveragePlans().iterator();
                                    do {
                                        if (!planIterator.hasNext()) {
                                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                        }
                                        matchingPlan = planIterator.next();
                                    } while (matchingPlan.getSubType() != PlanType.SINGLE);
                                    selectedSubName = matchingPlan.getSubName();
                                } else if (subType == PlanType.ANNUAL) {
                                    String title = context.getString(R.string.annual_travel);
                                    items.add(new ViewTypeModel.SegmentedButtonModel(CollectionsKt.listOf(title), title));
                                    Iterator<CoveragePlan> planIterator = productDisplay.getProduct().getCoveragePlans().iterator();
                                    do {
                                        if (!planIterator.hasNext()) {
                                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                        }
                                        matchingPlan = planIterator.next();
                                    } while (matchingPlan.getSubType() != PlanType.ANNUAL);
                                    selectedSubName = matchingPlan.getSubName();
                                }
                                // Overwrites the selection on every rebuild, so in editing travel
                                // mode the sub-type, not an earlier tap, decides which tabs
                                // appear.
                                viewModel.setSelectedPlanId(selectedSubName);
                                if (productDisplay.getPlanDisplays().size() > 1) {
                                    // Tabs are drawn from the area-filtered list, so hidden plans
                                    // never appear here even when they carry the selected
                                    // sub-name.
                                    ArrayList<CoveragePlan> selectedTravelPlans = new ArrayList<>();
                                    for (CoveragePlan plan : travelPlans) {
                                        if (Intrinsics.areEqual(plan.getSubName(), viewModel.getSelectedPlanId())) {
                                            selectedTravelPlans.add(plan);
                                        }
                                    }
                                    items.add(new ViewTypeModel.TravelPlansModel(selectedTravelPlans));
                                }
                                break;
                            }
                            default:
                                if (productDisplay.getPlanDisplays().size() > 1) {
                                    HashSet<String> codeSet = new HashSet<>();
                                    ArrayList<CoveragePlan> plans = new ArrayList<>();
                                    for (CoveragePlan plan : productDisplay.getProduct().getCoveragePlans()) {
                                        if (codeSet.add(plan.getCode())) {
                                            plans.add(plan);
                                        }
                                    }
                                    items.add(new ViewTypeModel.PlansModel(plans));
                                }
                                break;
                        }
                    }
                    // A null selected plan yields the product image row and no coverage rows; a
                    // selected plan with no display of the same code throws IllegalStateException.
                    CoveragePlan selectedPlan = editingMode.getSelectedPlan();
                    CoveragePlanDisplay planDisplay;
                    if (selectedPlan != null) {
                        planDisplay = null;
                        Iterator<CoveragePlanDisplay> planDisplayIterator = productDisplay.getPlanDisplays().iterator();
                        while (planDisplayIterator.hasNext()) {
                            CoveragePlanDisplay candidate = planDisplayIterator.next();
                            if (Intrinsics.areEqual(candidate.getPlan().getCode(), selectedPlan.getCode())) {
                                planDisplay = candidate;
                                break;
                            }
                        }
                        if (planDisplay == null) {
                            String message = "Plan display not found for selected plan, plan displays: " + productDisplay.getPlanDisplays()
                                    + ", selected plan: " + editingMode.getSelectedPlan();
                            throw new IllegalStateException(message);
                        }
                    } else {
                        planDisplay = null;
                    }
                    if (planDisplay == null) {
                        // The product image stands in for both the price row and the coverage
                        // rows.
                        items.add(new ViewTypeModel.EmptyPlanModel(productDisplay.getProduct()));
                    } else {
                        Product product = productDisplay.getProduct();
                        CoveragePlan plan = planDisplay.getPlan();
                        // Each provider is called once per rebuild, and its result is frozen into
                        // the price row model.
                        Function0<String> primaryProvider = primaryGrossPriceProvider;
                        String primaryGrossPrice = primaryProvider != null ? primaryProvider.invoke() : null;
                        Function0<String> secondaryProvider = secondaryGrossPriceProvider;
                        String secondaryGrossPrice = secondaryProvider != null ? secondaryProvider.invoke() : null;
                        Function0<String> totalProvider = totalPriceProvider;
                        String totalPrice;
                        // A missing provider or a null result falls back to fixed text.
                        if (totalProvider == null || (totalPrice = totalProvider.invoke()) == null) {
                            totalPrice = "Unknown total price";
                        }
                        Function0<String> levyProvider = levyPriceProvider;
                        String levyPrice;
                        if (levyProvider == null || (levyPrice = levyProvider.invoke()) == null) {
                            levyPrice = "Unknown levy price";
                        }
                        Function0<Boolean> visibleProvider = priceVisibleProvider;
                        // Boolean.TRUE.equals treats a null result the same as false.
                        boolean priceVisible = visibleProvider != null && Boolean.TRUE.equals(visibleProvider.invoke());
                        Function0<String> optionalProvider = optionalPriceProvider;
                        String optionalPrice = optionalProvider != null ? optionalProvider.invoke() : null;
                        Function0<String> rateProvider = levyRateProvider;
                        String levyRate;
                        // The levy rate falls back to 0 rather than to text, unlike the total and
                        // levy prices.
                        if (rateProvider == null || (levyRate = rateProvider.invoke()) == null) {
                            levyRate = "0";
                        }
                        items.add(new ViewTypeModel.ReferencePriceModel(product, plan, primaryGrossPrice, secondaryGrossPrice,
                                totalPrice, levyPrice, priceVisible, optionalPrice, levyRate));
                        for (CoveragePlanContentDisplay contentDisplay : planDisplay.getContentDisplays()) {
                            // Editing mode filters content displays by sub-type, whereas
                            // plan-selected mode filters them by sub-name.
                            if (contentDisplay.getSubType() == subType) {
                                Iterator<CoverageDisplay> coverageIterator = contentDisplay.getCoverageDisplays().iterator();
                                int coverageIndex = 0;
                                while (coverageIterator.hasNext()) {
                                    CoverageDisplay coverageDisplay = coverageIterator.next();
                                    int nextCoverageIndex = coverageIndex + 1;
                                    if (coverageIndex < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                    }
                                    items.add(new ViewTypeModel.CoverageTitleModel(coverageDisplay.getCoverage()));
                                    Iterator<CoverageItemDisplay> itemIterator = coverageDisplay.getItemDisplays().iterator();
                                    int itemIndex = 0;
                                    while (itemIterator.hasNext()) {
                                        CoverageItemDisplay itemDisplay = itemIterator.next();
                                        int nextItemIndex = itemIndex + 1;
                                        if (itemIndex < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                        }
                                        int lastSubItemIndex = itemDisplay.getSubItemDisplays().size() - 1;
                                        Iterable<CoverageSubItemDisplay> subItemDisplays = itemDisplay.getSubItemDisplays();
                                        ArrayList<ViewTypeModel.CoverageSubItemModel> subItemModels =
                                                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subItemDisplays, 10));
                                        int subItemIndex = 0;
                                        for (CoverageSubItemDisplay subItemDisplay : subItemDisplays) {
                                            int nextSubItemIndex = subItemIndex + 1;
                                            if (subItemIndex < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                            }
                                            ItemPosition itemPosition = subItemIndex == lastSubItemIndex
                                                    ? ItemPosition.Last
                                                    : subItemIndex == 0 ? ItemPosition.First : ItemPosition.Middle;
                                            subItemModels.add(new ViewTypeModel.CoverageSubItemModel(subItemDisplay, itemPosition));
                                            subItemIndex = nextSubItemIndex;
                                        }
                                        items.add(new ViewTypeModel.CoverageItemModel(itemIndex == 0, itemDisplay, subItemModels, false));
                                        itemIndex = nextItemIndex;
                                    }
                                    if (coverageDisplay.getRemark() != null) {
                                        items.add(new ViewTypeModel.RemarkModel(coverageDisplay.getRemark()));
                                    }
                                    if (coverageIndex == contentDisplay.getCoverageDisplays().size() - 1) {
                                        items.add(new ViewTypeModel.DownloadModel(contentDisplay.getDocumentUrl()));
                                    }
                                    items.add(ViewTypeModel.BackToTopModel.INSTANCE);
                                    for (DetailedRemarkDisplay detailedRemark : coverageDisplay.getDetailedRemarkDisplays()) {
                                        items.add(new ViewTypeModel.DetailedRemarkModel(detailedRemark));
                                    }
                                    coverageIndex = nextCoverageIndex;
                                }
                                if (contentDisplay.getPlanRemarkHtml() != null) {
                                    items.add(new ViewTypeModel.PlanRemarkModel(contentDisplay));
                                }
                            }
                        }
                    }
                }
                // Inserts the whole new list from position 0; in a mode that adds no rows, this
                // notifies zero items.
                notifyItemRangeInserted(0, items.size());
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Maps each model class to its ViewType ordinal; a model outside the known subclasses
         * throws NoWhenBranchMatchedException.
         */
        @Override
        public int getItemViewType(int position) {
            ViewTypeModel viewTypeModel = items.get(position);
            ViewType viewType;
            if (viewTypeModel instanceof ViewTypeModel.PlansModel) {
                viewType = ViewType.Plans;
            } else if (viewTypeModel instanceof ViewTypeModel.TravelPlansModel) {
                viewType = ViewType.TravelPlans;
            } else if (viewTypeModel instanceof ViewTypeModel.EmptyPlanModel) {
                viewType = ViewType.EmptyPlan;
            } else if (viewTypeModel instanceof ViewTypeModel.ReferencePriceModel) {
                viewType = ViewType.ReferencePrice;
            } else if (viewTypeModel instanceof ViewTypeModel.CoverageTitleModel) {
                viewType = ViewType.CoverageTitle;
            } else if (viewTypeModel instanceof ViewTypeModel.CoverageItemModel) {
                viewType = ViewType.CoverageItem;
            } else if (viewTypeModel instanceof ViewTypeModel.CoverageSubItemModel) {
                viewType = ViewType.CoverageSubItem;
            } else if (viewTypeModel instanceof ViewTypeModel.BackToTopModel) {
                viewType = ViewType.BackToTop;
            } else if (viewTypeModel instanceof ViewTypeModel.RemarkModel) {
                viewType = ViewType.Remark;
            } else if (viewTypeModel instanceof ViewTypeModel.PlanRemarkModel) {
                viewType = ViewType.PlanRemark;
            } else if (viewTypeModel instanceof ViewTypeModel.DetailedRemarkModel) {
                viewType = ViewType.DetailedRemark;
            } else if (viewTypeModel instanceof ViewTypeModel.DownloadModel) {
                viewType = ViewType.Download;
            } else {
                if (!(viewTypeModel instanceof ViewTypeModel.SegmentedButtonModel)) {
                    throw new NoWhenBranchMatchedException();
                }
                viewType = ViewType.SegmentedButton;
            }
            return viewType.ordinal();
        }

        /**
         * Binds by model class. Views are created per type in onCreateViewHolder, so each cast
         * matches the view built for that row's type.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewTypeModel viewTypeModel = items.get(position);
            if (viewTypeModel instanceof ViewTypeModel.PlansModel) {
                PlanSelectorView selectorView = (PlanSelectorView) holder.itemView;
                // The mode is read at bind time. Plan-selected mode marks the selector as selected
                // and highlights its plan, editing mode highlights the editing selection, and any
                // other mode leaves the view unbound.
                ProductDetailViewModel.ProductDetailMode mode = viewModel.getMode().getValue();
                List<CoveragePlan> plans;
                boolean planSelected;
                CoveragePlan plan;
                if (mode instanceof ProductDetailViewModel.ProductDetailMode.PlanSelectedMode) {
                    plans = ((ViewTypeModel.PlansModel) viewTypeModel).getPlans();
                    planSelected = true;
                    plan = ((ProductDetailViewModel.ProductDetailMode.PlanSelectedMode) mode).getPlan();
                } else {
                    if (!(mode instanceof ProductDetailViewModel.ProductDetailMode.EditingPlanMode)) {
                        return;
                    }
                    plans = ((ViewTypeModel.PlansModel) viewTypeModel).getPlans();
                    planSelected = false;
                    plan = ((ProductDetailViewModel.ProductDetailMode.EditingPlanMode) mode).getSelectedPlan();
                }
                selectorView.setPlans(plans, planSelected, plan);
            } else if (viewTypeModel instanceof ViewTypeModel.TravelPlansModel) {
                PlanTabsView tabsView = (PlanTabsView) holder.itemView;
                // Same mode rules as the selector row, without the selected flag.
                ProductDetailViewModel.ProductDetailMode mode = viewModel.getMode().getValue();
                List<CoveragePlan> plans;
                CoveragePlan plan;
                if (mode instanceof ProductDetailViewModel.ProductDetailMode.PlanSelectedMode) {
                    plans = ((ViewTypeModel.TravelPlansModel) viewTypeModel).getTravelPlans();
                    plan = ((ProductDetailViewModel.ProductDetailMode.PlanSelectedMode) mode).getPlan();
                } else {
                    if (!(mode instanceof ProductDetailViewModel.ProductDetailMode.EditingPlanMode)) {
                        return;
                    }
                    plans = ((ViewTypeModel.TravelPlansModel) viewTypeModel).getTravelPlans();
                    plan = ((ProductDetailViewModel.ProductDetailMode.EditingPlanMode) mode).getSelectedPlan();
                }
                // The tabs receive only the plans that updateItems filtered for the current
                // sub-name.
                tabsView.setPlans(plans, plan);
            } else if (viewTypeModel instanceof ViewTypeModel.SegmentedButtonModel) {
                ProductDetailCoverageSegmentedButton segmentedButton = (ProductDetailCoverageSegmentedButton) holder.itemView;
                ViewTypeModel.SegmentedButtonModel segmentedButtonModel = (ViewTypeModel.SegmentedButtonModel) viewTypeModel;
                segmentedButton.bindTitles(segmentedButtonModel.getTitles(), segmentedButtonModel.getTitle());
                // The listener is set on every bind, so a recycled button never keeps an old one.
                segmentedButton.setOnButtonClicked(subName -> {
                    // Tapping the already selected sub-name does nothing. Otherwise the first plan
                    // display whose plan has the tapped sub-name is selected, and no match throws
                    // NoSuchElementException. Without a loaded state the tap is ignored.
                    if (!Intrinsics.areEqual(subName, viewModel.getSelectedPlanId())) {
                        Object loadState = viewModel.getLoadState().getValue();
                        ProductDetailViewModel.ProductLoadState.LoadedState loadedState;
                        if (loadState instanceof ProductDetailViewModel.ProductLoadState.LoadedState) {
                            loadedState = (ProductDetailViewModel.ProductLoadState.LoadedState) loadState;
                        } else {
                            loadedState = null;
                        }
                        if (loadedState != null) {
                            Iterator<CoveragePlanDisplay> iterator = loadedState.getProductDisplay().getPlanDisplays().iterator();
                            CoveragePlanDisplay planDisplay;
                            do {
                                if (!iterator.hasNext()) {
                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                }
                                planDisplay = iterator.next();
                            } while (!Intrinsics.areEqual(planDisplay.getPlan().getSubName(), subName));
                            viewModel.selectPlan(planDisplay.getPlan());
                        }
                    }
                    return Unit.INSTANCE;
                });
            } else if (viewTypeModel instanceof ViewTypeModel.EmptyPlanModel) {
                ((ProductImageView) holder.itemView).bindProduct(((ViewTypeModel.EmptyPlanModel) viewTypeModel).getProduct());
            } else if (viewTypeModel instanceof ViewTypeModel.ReferencePriceModel) {
                PlanPriceView priceView = (PlanPriceView) holder.itemView;
                ViewTypeModel.ReferencePriceModel priceModel = (ViewTypeModel.ReferencePriceModel) viewTypeModel;
                priceView.bindPlan(priceModel.getProduct(), priceModel.getPlan(), priceModel.getPrimaryGrossPrice(),
                        priceModel.getSecondaryGrossPrice(), priceModel.getTotalPrice(), priceModel.getOptionalPrice(),
                        priceModel.getLevyPrice(), priceModel.isPriceVisible(), priceModel.getLevyRate());
            } else if (viewTypeModel instanceof ViewTypeModel.CoverageTitleModel) {
                ((CoverageView) holder.itemView).bindCoverage(((ViewTypeModel.CoverageTitleModel) viewTypeModel).getCoverageItem());
            } else if (viewTypeModel instanceof ViewTypeModel.CoverageItemModel) {
                BreakDownView breakDownView = (BreakDownView) holder.itemView;
                ViewTypeModel.CoverageItemModel itemModel = (ViewTypeModel.CoverageItemModel) viewTypeModel;
                breakDownView.bind(itemModel.getCoverageItem(), itemModel.isBreakDownVisible());
                // A fresh toggle listener per bind captures this holder and model, so toggling a
                // recycled view acts on the row it currently shows.
                breakDownView.setOnToggledBreakDownVisibility(new CoverageItemToggleListener(viewTypeModel, holder, this));
            } else if (viewTypeModel instanceof ViewTypeModel.CoverageSubItemModel) {
                ((ProductDetailCoverageSubItemView) holder.itemView)
                        .bindSubItem(((ViewTypeModel.CoverageSubItemModel) viewTypeModel).getCoverageSubItemDisplay());
            } else {
                // Remark and plan remark rows share this TextView path. Detailed remarks and
                // downloads return early. Back-to-top rows need no binding, since their click
                // listener is set when the view is created.
                TextView textView;
                Spanned text;
                if (viewTypeModel instanceof ViewTypeModel.RemarkModel) {
                    textView = (TextView) holder.itemView;
                    text = ((ViewTypeModel.RemarkModel) viewTypeModel).getRemark();
                } else {
                    if (!(viewTypeModel instanceof ViewTypeModel.PlanRemarkModel)) {
                        if (viewTypeModel instanceof ViewTypeModel.DetailedRemarkModel) {
                            ((RemarkView) holder.itemView).bindRemark(((ViewTypeModel.DetailedRemarkModel) viewTypeModel).getRemark());
                            return;
                        }
                        if (viewTypeModel instanceof ViewTypeModel.DownloadModel) {
                            // Set on each bind because the URL belongs to the bound model.
                            holder.itemView.setOnClickListener(view -> onDownloadClicked(this, viewTypeModel, view));
                        }
                        return;
                    }
                    textView = (TextView) holder.itemView;
                    text = ((ViewTypeModel.PlanRemarkModel) viewTypeModel).getPlan().getPlanRemarkHtml();
                }
                textView.setText(text);
            }
        }

        /**
         * Creates each row's view in code or from a binding and wraps it in a
         * ProductDetailViewHolder; listeners that do not depend on the row are attached here once
         * rather than on every bind.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater.from(parent.getContext());
            View view;
            if (viewType == ViewType.Plans.ordinal()) {
                PlanSelectorView selectorView = new PlanSelectorView(parent.getContext(), null, 2, null);
                view = selectorView;
                // Plan taps go to PlanClickListener, which selects the tapped plan on the view
                // model.
                selectorView.setOnPlanClicked(new PlanClickListener(parent, this));
                // Jump callback: scans the live list for the first coverage title whose coverage
                // sub-type equals the requested one and smooth-scrolls that row to the top. No
                // match, or no scroll listener, does nothing. Example: a matching title at index 7
                // scrolls to position 7.
                selectorView.setOnJumpClicked(subType -> {
                    Iterator<ViewTypeModel> iterator = getItems().iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        ViewTypeModel viewTypeModel = iterator.next();
                        ViewTypeModel.CoverageTitleModel titleModel;
                        if (viewTypeModel instanceof ViewTypeModel.CoverageTitleModel) {
                            titleModel = (ViewTypeModel.CoverageTitleModel) viewTypeModel;
                        } else {
                            titleModel = null;
                        }
                        if (titleModel != null && titleModel.getCoverageItem().getSubType() == subType) {
                            break;
                        }
                        index++;
                    }
                    // index is -1 when the scan found no matching title.
                    if (index >= 0) {
                        Function1<Integer, Unit> scrollListener = getScrollToPositionListener();
                        if (scrollListener != null) {
                            scrollListener.invoke(index);
                        }
                    }
                    return Unit.INSTANCE;
                });
            } else if (viewType == ViewType.TravelPlans.ordinal()) {
                PlanTabsView tabsView = new PlanTabsView(parent.getContext(), null, 2, null);
                view = tabsView;
                // Travel tabs use TravelPlanClickListener, which also selects the tapped plan.
                tabsView.setOnPlanClicked(new TravelPlanClickListener(parent, this));
            } else if (viewType == ViewType.EmptyPlan.ordinal()) {
                view = new ProductImageView(parent.getContext(), null, 2, null);
            } else if (viewType == ViewType.ReferencePrice.ordinal()) {
                view = new PlanPriceView(parent.getContext(), null, 2, null);
            } else if (viewType == ViewType.CoverageTitle.ordinal()) {
                view = new CoverageView(parent.getContext(), null, 2, null);
            } else if (viewType == ViewType.CoverageItem.ordinal()) {
                view = new BreakDownView(parent.getContext(), null, 2, null);
            } else if (viewType == ViewType.CoverageSubItem.ordinal()) {
                view = new ProductDetailCoverageSubItemView(parent.getContext(), null);
            } else if (viewType == ViewType.Remark.ordinal() || viewType == ViewType.PlanRemark.ordinal()) {
                TextView remarkView = ProductDetailCoverageRemarkBinding.inflate(LayoutInflater.from(parent.getContext())).getRoot();
                view = remarkView;
                remarkView.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (viewType == ViewType.DetailedRemark.ordinal()) {
                view = new RemarkView(parent.getContext(), null, 2, null);
            } else if (viewType == ViewType.BackToTop.ordinal()) {
                FrameLayout layout = ProductDetailCoverageBackToTopBinding.inflate(LayoutInflater.from(parent.getContext())).getRoot();
                view = layout;
                // All back-to-top rows share the fragment's scroll-to-top action.
                layout.setOnClickListener(clicked -> onBackToTopClicked(this, clicked));
            } else {
                if (viewType == ViewType.Download.ordinal()) {
                    view = ProductDetailCoverageDownloadDocumentBinding.inflate(LayoutInflater.from(parent.getContext())).getRoot();
                } else {
                    if (viewType != ViewType.SegmentedButton.ordinal()) {
                        // A view type id that matches no ViewType ordinal throws.
                        throw new IllegalArgumentException();
                    }
                    view = ViewProductDetailCoverageSegmentedButtonBinding.inflate(LayoutInflater.from(parent.getContext())).getRoot();
                }
            }
            return new ProductDetailViewHolder(view);
        }
    }
}
