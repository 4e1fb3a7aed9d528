/*
 * Loads the claimable products, publishes them, and keeps one selected product plus display rows
 * built from that product's visible claim types. fetchClaimProducts subscribes to the claim
 * manager and moves to the main thread. It stores the list in both product fields and then calls
 * selectProduct, which fills the selected-product and display LiveData. selectProduct reads those
 * stored lists, so it needs a finished, non-empty fetch first. Callers outside get only the
 * read-only LiveData views.
 */
package app.claim;

import android.app.Application;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelmero.hlinsurance.domain.claim.ClaimType;
import com.pelmero.hlinsurance.domain.claim.ClaimableProduct;
import com.pelmero.hlinsurance.presentation.ui.base.BaseViewModel;
import com.pelmero.hlinsurance.presentation.ui.base.DisposableExtensionsKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.claims.ClaimManager;

import app.filepicker.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class ClaimProductViewModel extends BaseViewModel {
  @NonNull
  private final ClaimManager claimService = getHlApplication().getClaimManager();
  @NonNull
  private final MutableLiveData<List<ClaimableProduct>> mutableClaimProducts =
      new MutableLiveData<>();
  @NonNull
  private final LiveData<List<ClaimableProduct>> claimProducts =
      mutableClaimProducts;

  @NonNull
  private final MutableLiveData<ClaimableProduct> mutableSelectedProduct =
      new MutableLiveData<>();
  @NonNull
  private final LiveData<ClaimableProduct> selectedProduct =
      mutableSelectedProduct;

  @NonNull
  private final MutableLiveData<List<ProductDisplay>> mutableProductDisplays =
      new MutableLiveData<>();
  @NonNull
  private final LiveData<List<ProductDisplay>> productDisplays =
      mutableProductDisplays;

  /**
   * Both lists start empty, and a fetch sets both to the same list. selectProduct searches them
   * one after the other.
   */
  @NonNull
  private List<ClaimableProduct> allProducts =
      CollectionsKt.emptyList();
  @NonNull
  private List<ClaimableProduct> claimableProducts =
      CollectionsKt.emptyList();

  /** Selected product can be null when initialized */
  @NonNull
  public LiveData<ClaimableProduct> getSelectedProduct() {
    return selectedProduct;
  }

  public ClaimProductViewModel(Application application) {
    super(application);
  }

  @CheckResult
  @NonNull
  private List<ProductDisplay> toProductDisplays(@NonNull List<ClaimType> types) {
    // Sizes the list to the input's size, and uses 10 only when the input is not a Collection.
    List<ProductDisplay> productDisplays = new ArrayList<>(
        CollectionsKt.collectionSizeOrDefault(types, 10));
    for (ClaimType type : types) {
      productDisplays.add(new ProductDisplay(type.getName(), type.getHtml(),
          type.isClaimable(), type.getLink()));
    }
    return productDisplays;
  }

  public void fetchClaimProducts(@Nullable final String selectedType) {
    Disposable disposable = claimService.getClaimableProducts()
        .observeOn(AndroidSchedulers.mainThread())
        .compose(this.loadingTransformer())
        .subscribe(claimProducts -> {
          // Runs on the main thread because of observeOn, which the setValue calls below need.
          claimableProducts = claimProducts;
          allProducts = claimProducts;
          mutableClaimProducts.setValue(claimProducts);
          // With no requested type, the first product's type is used. An empty result makes first
          // throw NoSuchElementException.
          selectProduct(
              selectedType == null ? CollectionsKt.first(claimProducts).getType() : selectedType);
        }, (@NonNull Throwable it) -> {
          Logger.logError("ClaimProductViewModel", String.valueOf(it.getMessage()));
          postError(it);
        });
    DisposableExtensionsKt.addTo(disposable, this);
  }

  /* ******************* Bindings (outgoing data) ******************* */
  @NonNull
  public LiveData<List<ProductDisplay>> getProductDisplays() {
    return productDisplays;
  }

  @NonNull
  public LiveData<List<ClaimableProduct>> getClaimProducts() {
    return claimProducts;
  }

  public void selectProduct(@NonNull final String type) {
    // orElse builds its fallback eagerly, so first runs on every selection and throws while the
    // list is empty. An unknown type falls back to the first product: with types A and B,
    // selectProduct("C") selects A.
    mutableSelectedProduct.setValue(
        claimableProducts.stream()
            .filter(it -> Intrinsics.areEqual(it.getType(), type))
            .findFirst()
            .orElse(CollectionsKt.first(claimableProducts))
    );
    // After a fetch this is the same list as claimableProducts, so the search finds the same
    // product.
    ClaimableProduct selectedProduct = allProducts.stream()
        .filter(it -> Intrinsics.areEqual(it.getType(), type))
        .findFirst()
        .orElse(CollectionsKt.first(allProducts));
    // only the claim types that are shown become displays
    List<ClaimType> visibleTypes = new ArrayList<>();
    for (ClaimType claimType : selectedProduct.getClaimTypes()) {
      if (claimType.isVisible()) {
        visibleTypes.add(claimType);
      }
    }
    mutableProductDisplays.setValue(
        toProductDisplays(visibleTypes)
    );
  }
}
