/*
 * Displays the loaded product's introduction by observing the load state of a view model that the
 * host activity owns. onViewCreated subscribes with the view's lifecycle owner, and each emitted
 * state is handed to bindViewState, which writes into the binding's introductionBody only for a
 * loaded product.
 */
package app.productdetail;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ProductDetailIntroductionBinding;

/**
 * Shows the introduction section of a product. It shares ProductDetailViewModel with its host
 * rather than keeping its own copy.
 */
public final class ProductIntroductionFragment extends BaseFragment<ProductDetailViewModel,
        ProductDetailIntroductionBinding> {

    /**
     * Reacts only to LoadedState. Initial, loading and not-found states leave the text view as it
     * was.
     */
    private static final void bindViewState(ProductIntroductionFragment fragment,
                                            ProductDetailViewModel.ProductLoadState viewState) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (viewState instanceof ProductDetailViewModel.ProductLoadState.LoadedState) {
            // getBinding2 is only reached from the observer, which is active only while the view
            // lifecycle is at least started, so the binding belongs to the current view.
            TextView textView = fragment.getBinding2().introductionBody;
            // The movement method is set before the text so that links in the introduction HTML
            // respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // Passes getIntroductionHtml() straight to setText. Any markup conversion has to
            // happen inside that call.
            textView.setText(((ProductDetailViewModel.ProductLoadState.LoadedState)
                    viewState).getProductDisplay().getIntroductionHtml());
        }
    }

    @Override
    public ProductDetailIntroductionBinding createBinding2(LayoutInflater layoutInflater,
                                                           ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // attachToParent is false, so the returned root is not added to container here.
        ProductDetailIntroductionBinding binding = ProductDetailIntroductionBinding.inflate
                (layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public ProductDetailViewModel createViewModel() {
        // The provider is created on requireActivity() rather than on this fragment, so the instance is shared
        // by every screen using the same owner.
        ViewModel vm = new ViewModelProvider(requireActivity()).get(ProductDetailViewModel
                .class);
        Intrinsics.checkNotNullExpressionValue(vm, "ViewModelProvider(require…ailViewModel::class.java)");
        // The cast holds because get was asked for ProductDetailViewModel.class, and the check
        // above throws rather than letting a null through.
        return (ProductDetailViewModel)vm;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Tying the observer to getViewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view never gets a second observer. On subscribing, LiveData delivers its
        // latest value, so a new view shows an already-loaded introduction at once.
        getViewModel().getLoadState().observe(getViewLifecycleOwner(), viewState -> bindViewState(this, viewState));
    }
}
