/*
 * Shows the products held by the activity's HomeViewModel in a vertical RecyclerView and keeps
 * that list in step with the model's screen state. Each state emission toggles the loading and
 * error panels and starts a load when the state is Idle. On every emission, including Loading and
 * Error, it copies the model's current products into the adapter. Tapping a row navigates through
 * the activity's root nav host to the product detail. Each resume logs an analytics event named
 * after this class.
 */
package com.pelmero.hlinsurance.presentation.ui.product.list;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeViewModel;
import app.ui.binding.ProductListBinding;
import app.ui.binding.ProductListItemBinding;

import com.bumptech.glide.Glide;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.HlApplication;
import com.pelmero.hlinsurance.domain.product.ProductOverview;
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import main.MainNavDirections;

/**
 * The "Get insured" tab: every product, with its picture, icon and name; a product opens its
 * detail. The products are those Home loads (products/overview), from the activity's
 * HomeViewModel, so both tabs show the same list.
 */
public final class ProductListFragment extends BaseFragment<HomeViewModel, ProductListBinding> {
    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached to the
     * new list in onViewCreated.
     */
    private final ProductAdapter adapter = new ProductAdapter();

    @Override
    public ProductListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ProductListBinding.inflate(inflater, container, false);
    }

    @Override
    public HomeViewModel createViewModel() {
        // Scoped to the activity, so it is the same instance Home uses and its loaded products are
        // reused here.
        return new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ProductListBinding binding = getBinding();
        binding.productListList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.productListList.setAdapter(this.adapter);
        // The event list is never used on this tab.
        binding.fbEventList.setVisibility(View.GONE);
        // Retry only asks the model to reload; the outcome reaches the screen through the screen
        // state observer below.
        binding.productListError.setOnRetry(() -> {
            getViewModel().refresh();
            return Unit.INSTANCE;
        });
        getViewModel().getScreenState().observe(getViewLifecycleOwner(), state -> {
            if (state == null) {
                return;
            }
            binding.productListLoading.setVisibility(state == HomeViewModel.ScreenState.Loading ? View.VISIBLE : View.GONE);
            binding.productListError.setVisibility(state == HomeViewModel.ScreenState.Error ? View.VISIBLE : View.GONE);
            // Idle triggers a refresh; in that state both the loading and the error panel are
            // hidden.
            if (state == HomeViewModel.ScreenState.Idle) {
                getViewModel().refresh();
            }
            // The list is copied into a new ArrayList, so the adapter holds its own snapshot and
            // notifyDataSetChanged redraws every row from it.
            this.adapter.products = new ArrayList<>(getViewModel().getProducts());
            this.adapter.notifyDataSetChanged();
        });
        // The action bar is hidden while this tab shows; ProfileEditFragment shows it again with
        // an up arrow.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            // The event name is the fully qualified class name with an empty bundle; nothing is
            // logged if the application is not an HlApplication.
            Application application = activity.getApplication();
            if (application instanceof HlApplication) {
                ((HlApplication) application).getFirebaseAnalytics().logEvent(getClass().getName(), new Bundle());
            }
        }
    }

    private void openProduct(ProductOverview product) {
        // Uses the activity's root nav host rather than this fragment's own controller, and passes
        // 0, the product id and this class's simple name as the origin.
        Navigation.findNavController(requireActivity(), R.id.nav_root_fragment)
                .navigate(MainNavDirections.goToProductDetailFromMain(0, product.getId(), getClass().getSimpleName()));
    }

    private final class ProductAdapter extends RecyclerView.Adapter<ProductHolder> {
        List<ProductOverview> products = new ArrayList<>();

        @Override
        public int getItemCount() {
            return this.products.size();
        }

        @Override
        public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProductHolder(ProductListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(ProductHolder holder, int position) {
            ProductOverview product = this.products.get(position);
            ProductListItemBinding binding = holder.binding;
            binding.title.setText(product.getTitle());
            binding.description.setVisibility(View.GONE);
            binding.highlightIcon.setVisibility(View.GONE);
            Glide.with(binding.getRoot()).load(product.getIconUrl()).into(binding.icon);
            // A null imageUrl falls back to the banner; an empty string is still loaded as is.
            Glide.with(binding.getRoot()).load(product.getImageUrl() != null ? product.getImageUrl() : product.getBannerUrl()).centerCrop().into(binding.backgroundImage);
            // The listener is set again on every bind, so a recycled row opens the product it now
            // shows.
            binding.getRoot().setOnClickListener(v -> openProduct(product));
        }
    }

    private static final class ProductHolder extends RecyclerView.ViewHolder {
        final ProductListItemBinding binding;

        ProductHolder(ProductListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
