package productservice;

import app.checkout.VoucherState;

import async.AsyncResult;

import http.Query;

public interface ProductService {

    /**
     * Returns the products without a type filter.
     */
    AsyncResult<VoucherState> fetchProducts();

    /**
     * Sends the type as the productType query parameter.
     */
    AsyncResult<VoucherState> fetchProductsByType(@Query("productType") String productType);
}
