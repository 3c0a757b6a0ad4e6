/*
 * Drives the app's home grid under Robolectric to check the booking screens and the online-shop
 * list. Each test starts the app through TestSupport, taps a home tile by grid position, waits for
 * the fragment that tile shows, and then inspects its views. The helpers keep the same order: tap,
 * wait for the fragment, then wait for its pictures. Partner pages are checked through the last
 * URL the shop WebView was asked to load. Back presses walk the fragment back stack between cases,
 * and the failure test resets the shared static BackendServer.failing flag in finally so later
 * tests see a working server.
 */
package com.example.lightiningguard.weblist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BookingShopTest {

    /**
     * Base address that the expected booking image URLs below are built from.
     */
    private static final String IMAGES = "http://www.shop.example/images/";

    /**
     * Waits for NewHomePage to be current before tapping, so it can be called right after a Back
     * press. The position indexes the spotsView grid; for example, 3 opens cabs and 2 opens Shop
     * Online in the test below.
     */
    private void tapTile(MainActivity activity, int position) throws Exception {
        NewHomePage home = TestSupport.waitFor(activity, NewHomePage.class);
        TestSupport.tapItem((GridView) home.getView().findViewById(R.id.spotsView), position);
    }

    /** Opens a booking tile, checks which row shows, and waits for that row's pictures. */
    private BookingSubFragment openBooking(MainActivity activity, int tile, int shownRow, int... imageIds) throws Exception {
        tapTile(activity, tile);
        BookingSubFragment booking = TestSupport.waitFor(activity, BookingSubFragment.class);
        View root = booking.getView();
        // Exactly one of the three row layouts may be visible. With shownRow = fourLayout, the
        // loop expects VISIBLE for fourLayout and GONE for both oneLayout and threeLayout.
        for (int row : new int[]{R.id.oneLayout, R.id.threeLayout, R.id.fourLayout}) {
            assertEquals(row == shownRow ? View.VISIBLE : View.GONE, root.findViewById(row).getVisibility());
        }
        ImageView[] images = new ImageView[imageIds.length];
        for (int i = 0; i < imageIds.length; i++) {
            images[i] = (ImageView) root.findViewById(imageIds[i]);
        }
        // Blocks until every listed ImageView has its picture, so the row's image loads are
        // finished before the caller reads imageUrls or clicks an image.
        TestSupport.waitForImages(images);
        return booking;
    }

    /**
     * Waits for the ShopOnlineWebview fragment, then returns the URL its WebView was last asked to
     * load rather than any rendered page.
     */
    private String loadedUrl(MainActivity activity) throws Exception {
        ShopOnlineWebview page = TestSupport.waitFor(activity, ShopOnlineWebview.class);
        return shadowOf((WebView) page.getView().findViewById(R.id.webView_shop)).getLastLoadedUrl();
    }

    @Test
    public void bookingRowsAndShopsOpenPartnerPages() throws Exception {
        MainActivity activity = TestSupport.startApp();

        // Cabs: four images; the third opens its partner
        BookingSubFragment cabs = openBooking(activity, 3, R.id.fourLayout, R.id.fourLayoutImage1, R.id.fourLayoutImage2,
                R.id.fourLayoutImage3, R.id.fourLayoutImage4);
        // imageUrls follows the order of the four image views, so the third entry belongs to
        // fourLayoutImage3, which is clicked next.
        assertEquals(Arrays.asList(IMAGES + "booking-cab-olacabs.png", IMAGES + "booking-cab-uber.png",
                IMAGES + "booking-cab-volercars.png", IMAGES + "booking-cab-zoomcar.png"), cabs.imageUrls);
        cabs.getView().findViewById(R.id.fourLayoutImage3).performClick();
        assertEquals("https://volercars.com/", loadedUrl(activity));
        // The first Back leaves the web page for the booking screen, and the second returns to the
        // home page that the next openBooking taps.
        activity.onBackPressed();
        TestSupport.waitFor(activity, BookingSubFragment.class);
        activity.onBackPressed();

        // Bus Ticket: three images
        BookingSubFragment bus = openBooking(activity, 11, R.id.threeLayout, R.id.threeLayoutImage1, R.id.threeLayoutImage2,
                R.id.threeLayoutImage3);
        assertEquals(3, bus.imageUrls.size());
        activity.onBackPressed();

        // Movie Ticket: two images; the second opens its partner
        BookingSubFragment movie = openBooking(activity, 7, R.id.oneLayout, R.id.oneLayoutImage1, R.id.oneLayoutImage2);
        assertEquals(2, movie.imageUrls.size());
        movie.getView().findViewById(R.id.oneLayoutImage2).performClick();
        assertEquals("http://www.ticket4u.in/", loadedUrl(activity));
        activity.onBackPressed();
        TestSupport.waitFor(activity, BookingSubFragment.class);
        activity.onBackPressed();

        // Shop Online: the seeded shops; the tapped one opens; Back returns to the list
        tapTile(activity, 2);
        ShopOnlineFragment shops = TestSupport.waitFor(activity, ShopOnlineFragment.class);
        GridView grid = (GridView) shops.getView().findViewById(R.id.shopGrid);
        // The shop list fills asynchronously, so the grid must reach four items before its adapter
        // views are read.
        TestSupport.waitForItems(grid, 4);
        String[] names = {"Fashion Street", "Gadget Hub", "Daily Basket", "Book Nook"};
        ImageView[] logos = new ImageView[names.length];
        for (int i = 0; i < names.length; i++) {
            // Each row is built from the adapter directly, so names and logos are checked even for
            // items the grid has not laid out.
            View item = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], TestSupport.text(item, R.id.tv_shopName));
            logos[i] = (ImageView) item.findViewById(R.id.iv_shopImage);
        }
        TestSupport.waitForImages(logos);
        TestSupport.tapItem(grid, 1);
        assertEquals("https://www.gadget-hub.example/", loadedUrl(activity));

        // Back from a shop page must land on the shop list again, not the home page. The grid is
        // looked up afresh and must still hold all four shops before the last one is tapped.
        activity.onBackPressed();
        shops = TestSupport.waitFor(activity, ShopOnlineFragment.class);
        grid = (GridView) shops.getView().findViewById(R.id.shopGrid);
        TestSupport.waitForItems(grid, 4);
        assertEquals(4, grid.getAdapter().getCount());
        TestSupport.tapItem(grid, 3);
        assertEquals("https://www.book-nook.example/", loadedUrl(activity));
    }

    @Test
    public void failedImageRequestClosesTheLoadingDialog() throws Exception {
        MainActivity activity = TestSupport.startApp();
        // Set after startup so the app starts normally and only the booking screen's image request
        // fails.
        BackendServer.failing = true;
        try {
            tapTile(activity, 3);
            TestSupport.waitFor(activity, BookingSubFragment.class);
            // The booking screen's loading dialog must close when the request fails, not stay up;
            // the toast then carries the app's server error message.
            TestSupport.waitUntilClosed(ShadowDialog.getLatestDialog());
            assertEquals("Some Problem Occur with Server", ShadowToast.getTextOfLatestToast());
        } finally {
            BackendServer.failing = false;
        }
    }
}
