/*
 * Covers the classified ads flow: category grid, sub-category list, ad list, ad details with call,
 * map and mail buttons, and the photo gallery. It also covers how each of these screens ends its
 * loading on failure. The helpers wait for each fragment and for its list to reach a set size
 * before tapping, because every screen loads its data asynchronously. Failures are forced through
 * the static BackendServer.failing flag, and failFromNow also clears earlier toasts so
 * waitForLoadEnd cannot be satisfied by an old message. The error test resets the flag in finally.
 */
package com.example.lightiningguard.weblist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import backend.BackendServer;
import com.example.lightiningguard.weblist.Models.SingleTonModel;

@RunWith(RobolectricTestRunner.class)
public class ClassifiedAdsTest {

    /**
     * Base address for the ad photo URLs expected in the gallery.
     */
    private static final String IMAGES = "http://www.shop.example/images/";

    /** Home tile, then the sub-categories of the n-th category. */
    private ListView openCategory(MainActivity activity, int position, int subCategories) throws Exception {
        // Expects the categories screen to be reached already, waits for its three categories,
        // taps one, then waits for the given number of sub-category rows.
        ClassifiedAds ads = TestSupport.waitFor(activity, ClassifiedAds.class);
        GridView grid = (GridView) ads.getView().findViewById(R.id.ads_list);
        TestSupport.waitForItems(grid, 3);
        TestSupport.tapItem(grid, position);
        ClassifiedAdsSubCategory sub = TestSupport.waitFor(activity, ClassifiedAdsSubCategory.class);
        ListView list = (ListView) sub.getView().findViewById(R.id.lv_subCategory);
        TestSupport.waitForItems(list, subCategories);
        return list;
    }

    private CategoryAdsDetailFragment openAd(MainActivity activity, ListView adsList, int position) throws Exception {
        TestSupport.tapItem(adsList, position);
        final CategoryAdsDetailFragment detail = TestSupport.waitFor(activity, CategoryAdsDetailFragment.class);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-empty service text is taken to mean the details have been filled in.
                return detail.serviceView.getText().length() > 0;
            }
        });
        return detail;
    }

    /** The stand-in answers API calls with a server error until reset; toasts so far are forgotten. */
    private static void failFromNow() {
        BackendServer.failing = true;
        ShadowToast.reset();
    }

    /** Waits until the screen's loading dialog is gone and the toast shows that text. */
    private void waitForLoadEnd(final String toast) throws Exception {
        // The dialog is captured immediately, so this must be called right after the screen opens
        // its loading dialog and before any other dialog appears.
        final Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions must hold together. A closed dialog without the toast, or the
                // toast while the dialog is still up, keeps the wait going.
                return !loading.isShowing() && toast.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void failedOrEmptyLoadsEndTheirLoading() throws Exception {
        MainActivity activity = TestSupport.startApp();
        // After startApp, the current fragment is the home page holding the tile grid.
        GridView tiles = (GridView) TestSupport.current(activity).getView().findViewById(R.id.spotsView);
        String problem = "Some Problem Occur with Server";
        try {
            // Categories, then sub-categories, fail: each screen drops its dialog and says so
            BackendServer.failing = true;
            TestSupport.tapItem(tiles, 0);
            TestSupport.waitFor(activity, ClassifiedAds.class);
            waitForLoadEnd(problem);
            // Cleared before Back so the reopened categories load. failFromNow is called only once
            // that grid is filled, which makes the sub-category request the one that fails.
            BackendServer.failing = false;
            activity.onBackPressed();
            tiles = (GridView) TestSupport.waitFor(activity, NewHomePage.class).getView().findViewById(R.id.spotsView);
            TestSupport.tapItem(tiles, 0);
            GridView grid = (GridView) TestSupport.waitFor(activity, ClassifiedAds.class).getView().findViewById(R.id.ads_list);
            TestSupport.waitForItems(grid, 3);
            failFromNow();
            TestSupport.tapItem(grid, 0);
            TestSupport.waitFor(activity, ClassifiedAdsSubCategory.class);
            waitForLoadEnd(problem);
            BackendServer.failing = false;
            activity.onBackPressed();

            // A category with no sub-categories yet: an empty list, the dialog gone
            TestSupport.waitFor(activity, ClassifiedAds.class);
            // Opens the sub-category screen by hand after setting the shared category id to "4",
            // whose sub-category list the test expects to be empty.
            SingleTonModel.setCategoryId("4");
            activity.getSupportFragmentManager().beginTransaction().addToBackStack(null)
                    .replace(R.id.content_main, new ClassifiedAdsSubCategory()).commit();
            ClassifiedAdsSubCategory empty = TestSupport.waitFor(activity, ClassifiedAdsSubCategory.class);
            // Keeps this screen's loading dialog so it can be checked later, after other screens
            // have opened their own.
            Dialog loading = ShadowDialog.getLatestDialog();
            activity.onBackPressed();
            // Once this list has two rows, the empty screen's load has also ended, so the dialog
            // state can be asserted.
            ListView subs = openCategory(activity, 0, 2); // its loads run after the empty list's
            assertFalse(loading.isShowing());
            assertEquals(0, empty.subCategories.size());

            // An ad whose details fail: the bar goes and the user is told
            TestSupport.tapItem(subs, 0);
            ListView adsList = (ListView) TestSupport.waitFor(activity, SubCategories_Ads.class).getView().findViewById(R.id.lv_ads);
            TestSupport.waitForItems(adsList, 2);
            // Only the details request fails; the ad list has already loaded.
            failFromNow();
            TestSupport.tapItem(adsList, 0);
            final CategoryAdsDetailFragment detail = TestSupport.waitFor(activity, CategoryAdsDetailFragment.class);
            TestSupport.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The details screen shows a progress bar rather than a dialog, so the end of
                    // its loading is the bar turning GONE.
                    return detail.progressBar.getVisibility() == View.GONE;
                }
            });
            assertEquals(problem, ShadowToast.getTextOfLatestToast());
        } finally {
            BackendServer.failing = false;
        }
    }

    @Test
    public void categoriesSubCategoriesAdsDetailsAndPhotos() throws Exception {
        MainActivity activity = TestSupport.startApp();
        NewHomePage home = (NewHomePage) TestSupport.current(activity);
        TestSupport.tapItem((GridView) home.getView().findViewById(R.id.spotsView), 0);

        ClassifiedAds ads = TestSupport.waitFor(activity, ClassifiedAds.class);
        GridView grid = (GridView) ads.getView().findViewById(R.id.ads_list);
        TestSupport.waitForItems(grid, 3);
        // Rows come from the adapter in grid order, so positions 0 and 1 match the indexes tapped
        // below.
        assertEquals("Restaurants", TestSupport.text(grid.getAdapter().getView(0, null, grid), R.id.tv_ads_category));
        assertEquals("Healthcare", TestSupport.text(grid.getAdapter().getView(1, null, grid), R.id.tv_ads_category));

        // Healthcare first, then back and Restaurants: each lists its own sub-categories
        ListView subs = openCategory(activity, 1, 2);
        assertEquals(2, subs.getAdapter().getCount());
        assertEquals("Hospitals", TestSupport.text(subs.getAdapter().getView(0, null, subs), R.id.tv_ClassifiedSubCategoryName));
        assertEquals("Dentists", TestSupport.text(subs.getAdapter().getView(1, null, subs), R.id.tv_ClassifiedSubCategoryName));
        activity.onBackPressed();
        subs = openCategory(activity, 0, 2);
        assertEquals(2, subs.getAdapter().getCount());
        assertEquals("Fast Food", TestSupport.text(subs.getAdapter().getView(0, null, subs), R.id.tv_ClassifiedSubCategoryName));
        assertEquals("Fine Dining", TestSupport.text(subs.getAdapter().getView(1, null, subs), R.id.tv_ClassifiedSubCategoryName));

        // Fast Food: its two active ads, the inactive one left out
        TestSupport.tapItem(subs, 0);
        SubCategories_Ads adsFragment = TestSupport.waitFor(activity, SubCategories_Ads.class);
        ListView adsList = (ListView) adsFragment.getView().findViewById(R.id.lv_ads);
        TestSupport.waitForItems(adsList, 2);
        // Every row is checked, so the inactive ad is absent at any position, not just the first
        // two.
        for (int i = 0; i < adsList.getAdapter().getCount(); i++) {
            assertNotEquals("Snack Shack (closed)", TestSupport.text(adsList.getAdapter().getView(i, null, adsList), R.id.tv_adsBusinessName));
        }
        View row = adsList.getAdapter().getView(0, null, adsList);
        assertEquals("Burger Point", TestSupport.text(row, R.id.tv_adsBusinessName));
        assertEquals("12 Park Road", TestSupport.text(row, R.id.tv_adsAddress));
        assertEquals("5550101001", TestSupport.text(row, R.id.tv_adsMobile));
        assertEquals("Pizza Corner", TestSupport.text(adsList.getAdapter().getView(1, null, adsList), R.id.tv_adsBusinessName));

        // An ad with every field
        CategoryAdsDetailFragment detail = openAd(activity, adsList, 0);
        View v = detail.getView();
        assertEquals("Burger Point", TestSupport.text(v, R.id.tv_businessName_details));
        assertEquals("Indiranagar", TestSupport.text(v, R.id.tv_area_details));
        assertEquals("5550101001", TestSupport.text(v, R.id.tv_mobile_details));
        assertEquals("0805550101", TestSupport.text(v, R.id.tv_landline_details));
        assertEquals("12 Park Road, Block B", TestSupport.text(v, R.id.tv_address_details));
        assertEquals("Near the metro station", TestSupport.text(v, R.id.tv_landmark_details));
        assertEquals("Asha Rao", TestSupport.text(v, R.id.tv_ownerName_details));
        assertEquals("burgerpoint@mail.example", TestSupport.text(v, R.id.tv_email_details));
        assertEquals("Fresh burgers and fries, open till midnight.", TestSupport.text(v, R.id.tv_description_details));
        assertEquals("Home delivery, party orders", TestSupport.text(v, R.id.tv_service_details));

        // Each button starts an intent instead of acting itself, and getNextStartedActivity reads
        // them back in order.
        v.findViewById(R.id.btn_callAds).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:5550101001", call.getDataString());
        v.findViewById(R.id.btn_mapAds).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map query is the full address, URL-encoded (spaces as %20, comma as %2C), and the
        // intent is pinned to the Google Maps package.
        assertEquals("geo:0,0?q=12%20Park%20Road%2C%20Block%20B", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());
        v.findViewById(R.id.btn_mailAds).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:burgerpoint@mail.example", mail.getDataString());
        // The subject is a fixed prefix joined directly to the business name, with no space
        // between them.
        assertEquals("For Information AboutBurger Point", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // More photos: every picture of the ad
        v.findViewById(R.id.iv_businessImage).performClick();
        ViewMoreAdsPhotos photos = TestSupport.waitFor(activity, ViewMoreAdsPhotos.class);
        Gallery gallery = (Gallery) photos.getView().findViewById(R.id.gallery_adsPhotos);
        // The gallery loads its pictures asynchronously, so its three items are awaited first.
        TestSupport.waitForItems(gallery, 3);
        assertEquals(3, gallery.getAdapter().getCount());
        assertEquals(Arrays.asList(IMAGES + "ad-1001-1.png", IMAGES + "ad-1001-2.png", IMAGES + "ad-1001-3.png"), photos.images);
        ImageView[] pictures = new ImageView[3];
        for (int i = 0; i < pictures.length; i++) {
            // The gallery adapter's item views are themselves ImageViews.
            pictures[i] = (ImageView) gallery.getAdapter().getView(i, null, gallery);
        }
        TestSupport.waitForImages(pictures);

        // Back twice to the list; the ad without an email
        activity.onBackPressed();
        // Two Backs close the gallery and the details, returning to the ad list, which is looked
        // up again.
        activity.onBackPressed();
        adsFragment = TestSupport.waitFor(activity, SubCategories_Ads.class);
        adsList = (ListView) adsFragment.getView().findViewById(R.id.lv_ads);
        TestSupport.waitForItems(adsList, 2);
        detail = openAd(activity, adsList, 1);
        v = detail.getView();
        assertEquals("Pizza Corner", TestSupport.text(v, R.id.tv_businessName_details));
        // An ad without an email shows "Not Mentioned", and the mail button then falls back to a
        // fixed default address.
        assertEquals("Not Mentioned", TestSupport.text(v, R.id.tv_email_details));
        v.findViewById(R.id.btn_mailAds).performClick();
        mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:info@directory-api.example", mail.getDataString());
        assertEquals("For Information AboutPizza Corner", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
