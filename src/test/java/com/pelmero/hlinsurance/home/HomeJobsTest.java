/*
 * Drives the app's Home screen, the product list tab, product detail and promotion links under
 * Robolectric, and checks where navigation lands and with which arguments. Each screen test starts
 * from mainScreen, which launches MainActivity past the first-launch flow and waits for the Home
 * tab. homeList then waits for the adapter to fill. The static helpers find, shownRow, clickRow
 * and clickable locate and tap views the way a user would, and the other test classes here reuse
 * them. App.beforeEachTest runs before every test and Backend.reset after it, so a test never
 * starts from state another test left behind.
 */
package com.pelmero.hlinsurance.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import testsupport.App;
import testsupport.Backend;

/** Home, the product list, a product's detail and a promotion page, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeJobsTest {
    @Before
    public void setUp() {
        App.beforeEachTest();
    }

    @After
    public void tearDown() {
        // Paired with App.beforeEachTest in setUp, so each test begins from the backend state that
        // reset leaves.
        Backend.reset();
    }

    /**
     * Returns MainActivity only once the activity's graph shows main_fragment and the tab graph
     * shows Home. notFirstLaunch is called before launch so that the wait for main_fragment can
     * succeed.
     */
    static MainActivity mainScreen() {
        App.notFirstLaunch();
        MainActivity activity = App.launch().get();
        App.waitForDestination(activity, R.id.main_fragment);
        // Two nav controllers are involved: the activity's, which must first reach main_fragment,
        // and the one App.mainNav returns for the bottom tabs, which must be on Home.
        App.waitUntil("home tab", () -> App.destination(App.mainNav(activity)) == R.id.main_home_fragment);
        return activity;
    }

    /**
     * Depth-first, pre-order walk that collects every view of the given type, root included; with
     * View.class it returns the whole tree. For example, a ViewGroup holding a TextView and a
     * Button, searched for TextView, gives a one-element list. It reads the tree only once, so
     * callers that wait for views call it again on each poll.
     */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    /** The row at position of a list, scrolled to until it shows, as a person does: rows above it can still grow as their pictures load. */
    static View shownRow(RecyclerView list, int position) {
        // Checks before scrolling, so a row that is already bound is taken without a scroll.
        // Otherwise it scrolls and returns false so the wait polls again, because one scroll can
        // fall short while rows above it change height.
        App.waitUntil("row " + position, () -> {
            if (list.findViewHolderForAdapterPosition(position) != null) return true;
            list.scrollToPosition(position);
            return false;
        });
        // Non-null here, because the wait above ended only when a holder existed at this position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at position of a list (its first view that takes taps), scrolling to it first. */
    static void clickRow(RecyclerView list, int position) {
        clickable(shownRow(list, position)).performClick();
    }

    /**
     * Returns the first view in pre-order that has a click listener, root included, so a row whose
     * item view listens itself is tapped directly. A row with no listener anywhere fails the test
     * with an AssertionError.
     */
    static View clickable(View root) {
        for (View v : find(root, View.class)) if (v.hasOnClickListeners()) return v;
        throw new AssertionError("nothing to tap in " + root);
    }

    static RecyclerView homeList(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.home_list);
        // More than six items means at least one product has arrived beyond the six fixed rows
        // (header, banners, marquee, product header, follow header, social links). Callers assert
        // the exact count themselves.
        App.waitUntil("products listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 6);
        return list;
    }

    /** Home shows banners, products and social rows; a product card opens its detail, whose order button starts the order. */
    @Test
    public void homeListsProductsAndDetailStartsOrder() {
        MainActivity activity = mainScreen();
        RecyclerView list = homeList(activity);
        // header, banners, marquee, product header, the 9 products, follow header, social links
        assertEquals(4 + 9 + 2, list.getAdapter().getItemCount());
        // Position 4 is the first product, because positions 0 to 3 are the header, banners,
        // marquee and product header.
        assertTrue(shownRow(list, 4) instanceof app.home.ProductCardView);

        clickRow(list, 4);
        App.waitForDestination(activity, R.id.product_detail_fragment);
        NavController nav = activity.getNavController();
        // The detail destination gets the tapped card's id as its productId argument; the first
        // product card carries the id ending in 1.
        assertEquals("00000000-0000-0000-0000-000000000001", nav.getBackStackEntry(R.id.product_detail_fragment).getArguments().getString("productId"));
        View order = activity.findViewById(R.id.product_detail_button_first);
        // Waits for visibility and a listener together, since a click made before the listener is
        // attached does nothing and the order destination would never be reached.
        App.waitUntil("order button", () -> order.isShown() && order.hasOnClickListeners());
        order.performClick();
        App.waitForDestination(activity, R.id.order_fragment);
        // The order destination's arguments carry the product type and sub-type as strings, here
        // TRAVEL and SINGLE for the first product.
        android.os.Bundle orderArgs = nav.getBackStackEntry(R.id.order_fragment).getArguments();
        assertEquals("TRAVEL", orderArgs.getString("productType"));
        assertEquals("SINGLE", orderArgs.getString("productSubType"));
    }

    /** The "Get insured" tab lists every product; one opens its detail. */
    @Test
    public void productListTabOpensProduct() {
        MainActivity activity = mainScreen();
        // Setting the selected item from code switches the tab graph just as a tap on the bottom
        // bar would.
        activity.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.bottom_navigation_view).setSelectedItemId(R.id.bottom_navigation_product);
        App.waitUntil("product tab", () -> App.destination(App.mainNav(activity)) == R.id.main_product_list_fragment);
        RecyclerView list = activity.findViewById(R.id.product_list_list);
        // Exactly 9 rows with no header rows, so position 2 is the third product and opens the id
        // ending in 3.
        App.waitUntil("products", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 9);
        clickRow(list, 2);
        App.waitForDestination(activity, R.id.product_detail_fragment);
        assertEquals("00000000-0000-0000-0000-000000000003",
                activity.getNavController().getBackStackEntry(R.id.product_detail_fragment).getArguments().getString("productId"));
    }

    /** The promotion link opens the product tab; a Home banner opens the product it promotes. */
    @Test
    public void promotionLinkAndBannerOpenTheProduct() {
        App.notFirstLaunch();
        // The promotion link opens its own MainActivity; this part checks only that it ends on the
        // product list tab.
        MainActivity linked = App.openLink("sampleapp://app.example/promotion");
        App.waitUntil("product tab", () -> App.destination(App.mainNav(linked)) == R.id.main_product_list_fragment);

        // A fresh MainActivity is launched for the banner part, so nothing from the linked
        // activity affects it.
        MainActivity activity = mainScreen();
        RecyclerView list = homeList(activity);
        // Row 1 of the Home list is the banner row.
        View pager = shownRow(list, 1);
        List<View> pages = new ArrayList<>();
        // Re-collects on every poll and clears the list first, so views from earlier polls are not
        // counted twice. Only views with click listeners are kept, and the wait ends once at least
        // one banner page can be tapped.
        App.waitUntil("banner pages", () -> { pages.clear(); pages.addAll(find(pager, View.class)); pages.removeIf(v -> !v.hasOnClickListeners()); return !pages.isEmpty(); });
        pages.get(0).performClick();
        App.waitForDestination(activity, R.id.product_detail_fragment);
        String product = activity.getNavController().getBackStackEntry(R.id.product_detail_fragment).getArguments().getString("productId");
        // Either promoted product id is accepted, since which page comes first depends on the
        // banner order; the actual id doubles as the failure message.
        assertTrue(product, java.util.Set.of("00000000-0000-0000-0000-000000000001", "00000000-0000-0000-0000-000000000005").contains(product));
    }

    /** Rules of Home, product detail and promotion links: which links open a product. A banner's action opens a product only for hlinsurance://product/<id>;
     *  a deep link (or a scanned link) gives Home a product id only when it is a product link ending in a UUID. */
    @Test
    public void rules_productLinks() {
        // A banner action decodes from a JSON string. A product-scheme link with a UUID path
        // becomes ProductAction holding that id.
        com.pelmero.hlinsurance.domain.promotion.PromotionBannerAction product = kotlinx.serialization.json.Json.Default.decodeFromString(
                com.pelmero.hlinsurance.domain.promotion.PromotionBannerAction.Companion, "\"hlinsurance://product/00000000-0000-0000-0000-000000000005\"");
        assertEquals("00000000-0000-0000-0000-000000000005", ((com.pelmero.hlinsurance.domain.promotion.PromotionBannerAction.ProductAction) product).getId());
        // A web link, a non-product path and an upper-case scheme all decode to BrowserAction with
        // the raw text kept unchanged, so the product match is case-sensitive.
        for (String other : new String[]{"https://www.example.com/summer", "hlinsurance://promotion/5", "HLINSURANCE://product/5"}) {
            Object action = kotlinx.serialization.json.Json.Default.decodeFromString(com.pelmero.hlinsurance.domain.promotion.PromotionBannerAction.Companion, "\"" + other + "\"");
            assertEquals(other, ((com.pelmero.hlinsurance.domain.promotion.PromotionBannerAction.BrowserAction) action).getRaw());
        }

        // extractProductCode returns the UUID only for the app's own product link. A non-UUID
        // product code, a non-product path and a product path on another host all give null.
        assertEquals("00000000-0000-0000-0000-000000000009", app.filepicker.QrCodeKt.extractProductCode("sampleapp://app.example/product/00000000-0000-0000-0000-000000000009"));
        assertEquals(null, app.filepicker.QrCodeKt.extractProductCode("sampleapp://app.example/product/TRV"));
        assertEquals(null, app.filepicker.QrCodeKt.extractProductCode("sampleapp://app.example/promotion"));
        assertEquals(null, app.filepicker.QrCodeKt.extractProductCode("https://www.example.com/product/00000000-0000-0000-0000-000000000009"));
    }
}
