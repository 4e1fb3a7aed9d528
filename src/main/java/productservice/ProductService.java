package productservice;

import app.checkout.VoucherState;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Query;

public interface ProductService {

    /**
     * Returns the products without a type filter.
     */
    Observable<VoucherState> fetchProducts();

    /**
     * Sends the type as the productType query parameter.
     */
    Observable<VoucherState> fetchProductsByType(@Query("productType") String productType);
}
