/*
 * Walks the Buy/Sell flow from the home tile through the category and sub-category grids to a
 * product list and its details screen. It checks how prices are shown for ordinary items, rent,
 * sale and pets. Navigation goes through the three static helpers, and each helper waits for the
 * next fragment and its asynchronously loaded items before tapping, so the positions passed in
 * index the grids as loaded. row() rebuilds list rows through the RecyclerView's own adapter.
 * Details are read once the ViewPager has an adapter, which marks them as loaded. The last test
 * covers an activity recreate during a pending details load and a failing list reload.
 */
package com.example.lightiningguard.weblist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BuySellTest {

    @Test
    public void productListThenDetailsThenCallSeller() throws Exception {
        MainActivity activity = TestSupport.startApp();
        // Category 0, sub-category 0, waiting for at least two products.
        RecyclerView products = openSubCategory(activity, 0, 0, 2);

        View first = row(products, 0);
        assertEquals("Smart phone, 64 GB, like new", TestSupport.text(first, R.id.tv_productName));
        // For an ordinary item, the original price is shown struck through beside the sale price.
        TextView oldPrice = (TextView) first.findViewById(R.id.tv_productOPrice);
        assertEquals("Rs 15000", oldPrice.getText().toString());
        assertEquals(View.VISIBLE, oldPrice.getVisibility());
        // Paint flags form a bit set, so the strike-through is tested with a mask, not equality.
        assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("Rs 9000", TestSupport.text(first, R.id.tv_productPrice));
        assertEquals("Phone with dual SIM", TestSupport.text(row(products, 1), R.id.tv_productName));

        first.findViewById(R.id.btn_viewProduct).performClick();
        View_Product details = TestSupport.waitFor(activity, View_Product.class);
        final View root = details.getView();
        final ViewPager pager = (ViewPager) root.findViewById(R.id.pager);
        // The details screen fills its views when the data arrives. The pager getting an adapter
        // is the signal that it has.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null;
            }
        });
        assertEquals("Smart phone, 64 GB, like new", TestSupport.text(root, R.id.txt_ProductTile));
        String lines = TestSupport.text(root, R.id.tv_details);
        // Only the start of the details text is fixed, so lines appended after Brand do not fail
        // the test; the message argument prints the actual text on failure.
        assertTrue(lines, lines.startsWith("Used for one year, no scratches.\n\nProduct: Smart phone\n\nBrand: Acme\n\n"));
        assertEquals("Old Price:  15000", TestSupport.text(root, R.id.txt_oldPrice));
        assertTrue((((TextView) root.findViewById(R.id.txt_oldPrice)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("sellPrice:  9000", TestSupport.text(root, R.id.txt_expPrice));
        assertEquals("Asha Rao", TestSupport.text(root, R.id.txt_SellerName));
        assertEquals("Individual", TestSupport.text(root, R.id.txt_selltype));
        assertEquals("asha@mail.example", TestSupport.text(root, R.id.txt_sellemail));
        assertEquals("12 Park Road,\nIndiranagar,\nBengaluru,\nKarnataka,\nIndia", TestSupport.text(root, R.id.txt_selladdress));
        assertEquals("Availability: Available", TestSupport.text(root, R.id.txt_availability));
        // The pager holds three pages for this product.
        assertEquals(3, pager.getAdapter().getCount());

        root.findViewById(R.id.btn_sellerConntact).performClick();
        // The call button does not dial itself; it starts a DIAL intent carrying the seller's
        // number as a tel: URI.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100123", dial.getDataString());
    }

    @Test
    public void pricesFollowRentSellAndPetsAndEmptySectionSaysComingSoon() throws Exception {
        MainActivity activity = TestSupport.startApp();

        // Real estate, Rent (65): the deposit is hidden, the rent shown; details show both.
        RecyclerView products = openSubCategory(activity, 6, 0, 2);
        // For rent, the list shows one price, the rent. The details relabel the two price fields
        // as Rent and Deposite instead of old and sell price.
        View rent = row(products, 0);
        assertEquals("2 BHK flat for rent", TestSupport.text(rent, R.id.tv_productName));
        assertEquals(View.GONE, rent.findViewById(R.id.tv_productOPrice).getVisibility());
        assertEquals("Rs 20000", TestSupport.text(rent, R.id.tv_productPrice));
        View root = openDetails(activity, rent);
        assertEquals("Rent Price:  20000", TestSupport.text(root, R.id.txt_oldPrice));
        assertEquals("Deposite Price:  100000", TestSupport.text(root, R.id.txt_expPrice));

        // Real estate, Sell (66): one price only.
        activity.onBackPressed();
        // Two Backs leave the details and the product list, landing on the sub-category screen,
        // where pickSubCategory can choose position 1 directly.
        activity.onBackPressed();
        products = pickSubCategory(activity, 1, 2);
        View sell = row(products, 0);
        assertEquals("Independent house for sale", TestSupport.text(sell, R.id.tv_productName));
        // A sale listing also hides the second price, in the list and in the details.
        assertEquals(View.GONE, sell.findViewById(R.id.tv_productOPrice).getVisibility());
        assertEquals("Rs 9500000", TestSupport.text(sell, R.id.tv_productPrice));
        root = openDetails(activity, sell);
        assertEquals(View.GONE, root.findViewById(R.id.txt_oldPrice).getVisibility());
        assertEquals("sellPrice:  9500000", TestSupport.text(root, R.id.txt_expPrice));

        // Pets (category 6): the old price is hidden in the list and in the details.
        activity.onBackPressed();
        activity.onBackPressed();
        // Three Backs undo details, product list and sub-categories, returning to the category
        // grid that pickCategory waits for.
        activity.onBackPressed();
        // Category position 5, sub-category 0, with one product expected.
        products = pickCategory(activity, 5, 0, 1);
        View pet = row(products, 0);
        assertEquals("Labrador puppy", TestSupport.text(pet, R.id.tv_productName));
        assertEquals(View.GONE, pet.findViewById(R.id.tv_productOPrice).getVisibility());
        assertEquals("Rs 15000", TestSupport.text(pet, R.id.tv_productPrice));
        root = openDetails(activity, pet);
        assertEquals(View.GONE, root.findViewById(R.id.txt_oldPrice).getVisibility());
        assertEquals("sellPrice:  15000", TestSupport.text(root, R.id.txt_expPrice));

        // Mobiles > Feature Phones has no listing.
        activity.onBackPressed();
        activity.onBackPressed();
        activity.onBackPressed();
        // With count 0, the wait inside pickSubCategory passes at once, so the coming-soon toast
        // is awaited separately below.
        pickCategory(activity, 0, 1, 0);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "This section coming soon".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // current() is read without waiting because the BuyFragment is already shown once the
        // toast appeared.
        BuyFragment empty = (BuyFragment) TestSupport.current(activity);
        RecyclerView list = (RecyclerView) empty.getView().findViewById(R.id.recycle_itemBuy);
        // An empty listing still gets an adapter, just with no items.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void rotationWhileDetailsLoadDoesNotCrashAndFailedListSaysSo() throws Exception {
        MainActivity activity = TestSupport.startApp();
        row(openSubCategory(activity, 0, 0, 2), 0).findViewById(R.id.btn_viewProduct).performClick();
        // Idling runs the queued click handling, so the details request is under way before the
        // activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        // Rotated before the details arrive: they reach the first View_Product after it is gone.
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The old activity is stale after recreate, so every later step uses the rotated one.
        MainActivity rotated = (MainActivity) MainActivity.bottomBar.getContext(); // set by the newest activity
        // The whole flow must still work in the new activity, showing that the late details did
        // not crash it.
        openDetails(rotated, row(openSubCategory(rotated, 0, 0, 2), 0));

        // The list fetched again on the way back fails: its dialog goes and a toast says so.
        BackendServer.failing = true;
        try {
            rotated.onBackPressed();
            TestSupport.waitFor(rotated, BuyFragment.class);
            // The reloading list's dialog must close on failure rather than stay up.
            TestSupport.waitUntilClosed(ShadowDialog.getLatestDialog());
            assertEquals("Some Problem Occur with Server", ShadowToast.getTextOfLatestToast());
        } finally {
            BackendServer.failing = false;
        }
    }

    /** From the home page: Buy/Sell tile, then a category, then a sub-category. */
    private static RecyclerView openSubCategory(MainActivity activity, int category, int subCategory, int count) throws Exception {
        // Reads the current fragment without waiting, so the home page must already be showing.
        // Tile 1 is Buy/Sell.
        NewHomePage home = (NewHomePage) TestSupport.current(activity);
        TestSupport.tapItem((GridView) home.getView().findViewById(R.id.spotsView), 1);
        return pickCategory(activity, category, subCategory, count);
    }

    private static RecyclerView pickCategory(MainActivity activity, int category, int subCategory, int count) throws Exception {
        BuyandSell buyandSell = TestSupport.waitFor(activity, BuyandSell.class);
        GridView categories = (GridView) buyandSell.getView().findViewById(R.id.categoryGrid);
        // The category grid must load all nine items before any position is tapped, even an early
        // one.
        TestSupport.waitForItems(categories, 9);
        TestSupport.tapItem(categories, category);
        return pickSubCategory(activity, subCategory, count);
    }

    private static RecyclerView pickSubCategory(MainActivity activity, int subCategory, final int count) throws Exception {
        BuyandSellSubCategory subCategories = TestSupport.waitFor(activity, BuyandSellSubCategory.class);
        GridView grid = (GridView) subCategories.getView().findViewById(R.id.subcategory_list);
        // Waits only until the tapped position exists, because sub-category counts differ by
        // category; for example, subCategory 1 needs two items.
        TestSupport.waitForItems(grid, subCategory + 1);
        TestSupport.tapItem(grid, subCategory);
        BuyFragment buyFragment = TestSupport.waitFor(activity, BuyFragment.class);
        final RecyclerView products = (RecyclerView) buyFragment.getView().findViewById(R.id.recycle_itemBuy);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The comparison is >= so lists with more items than asked still pass. With count
                // 0, the wait ends immediately.
                return products.getAdapter().getItemCount() >= count;
            }
        });
        return products;
    }

    /** The row the list's own adapter binds at that position. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // The raw adapter type is why unchecked warnings are suppressed.
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is created and bound directly instead of looking for an attached child,
        // so any position can be read whether or not the RecyclerView has laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static View openDetails(MainActivity activity, View row) throws Exception {
        row.findViewById(R.id.btn_viewProduct).performClick();
        // Idles the main looper so the click's fragment transaction runs before waiting for
        // View_Product.
        shadowOf(Looper.getMainLooper()).idle();
        View_Product details = TestSupport.waitFor(activity, View_Product.class);
        final ViewPager pager = (ViewPager) details.getView().findViewById(R.id.pager);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null;
            }
        });
        return details.getView();
    }
}
