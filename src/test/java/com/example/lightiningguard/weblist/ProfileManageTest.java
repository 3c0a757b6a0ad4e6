/*
 * Checks the profile screen's Manage Post and Manage Sell lists for a user whose session is
 * written straight into UserSessionManager. Ads and sell listings are created through the HTTP
 * APIs before the app starts. Rows are rendered through the adapter's getView, and their status
 * and delete buttons are clicked. Each change is checked both in the UI and by re-reading the
 * manage APIs. Other cases cover a user with nothing posted, and a failing server where a list
 * load, a status change and a delete must each show the server-problem toast with no dialog left
 * showing. BackendServer.failing is static, and the test that sets it resets it in a finally
 * block.
 */
package com.example.lightiningguard.weblist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.example.lightiningguard.weblist.Session.UserSessionManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileManageTest {

    /**
     * The post and sell queries each take the user id appended, and both reply with a RESULT
     * array.
     */
    private static final String MANAGE_POST = "http://classifieds.example/api/manage-post-api.php?id=";
    private static final String MANAGE_SELL = "http://www.classifieds.example/api/manage-sell-api.php?id=";

    @Test
    public void ownAdsAndListingsAreListedToggledAndDeleted() throws Exception {
        // Seeds two ads and two sell listings before the app starts, so the first list loads find
        // them.
        String userId = loggedInNewUser("Kiran Shah");
        postAd(userId, "Kiran Tuition", "3", "302", "1");
        postAd(userId, "Kiran Snacks", "1", "101", "3");
        sell(userId, "Study table", "3", "31");
        sell(userId, "Old novel set", "4", "42");

        // The app starts after the session is stored, so the profile opens with this user's name.
        MainActivity activity = TestSupport.startApp();
        NewProfileFragment profile = openProfile(activity);
        assertEquals("Kiran Shah", TestSupport.text(profile.getView(), R.id.tv_profileName));
        ListView entries = (ListView) profile.getView().findViewById(R.id.lv_profile);
        assertEquals("Manage Post", TestSupport.text(entries.getAdapter().getView(0, null, entries), R.id.textView));
        assertEquals("Manage Sell", TestSupport.text(entries.getAdapter().getView(1, null, entries), R.id.textView));

        // Manage Post: both ads; deactivate the first, delete the second
        TestSupport.tapItem(entries, 0);
        ManagePost managePost = TestSupport.waitFor(activity, ManagePost.class);
        TestSupport.waitForItems(managePost.listView, 2);
        assertEquals(2, managePost.listView.getAdapter().getCount());
        // row renders a fresh view from the adapter, and clicks on its buttons reach the listeners
        // the adapter attached.
        View first = row(managePost.listView, 0);
        assertEquals("Kiran Tuition", TestSupport.text(first, R.id.tv_adTitle_managepost));
        assertEquals("Basic", TestSupport.text(first, R.id.tv_paln_managepost));
        assertEquals("Education", TestSupport.text(first, R.id.tv_category_managepost));
        assertEquals("Coaching Centres", TestSupport.text(first, R.id.tv_subCategory_managePost));
        assertTrue(TestSupport.text(first, R.id.tv_postedDate_managePost).matches("\\d{4}-\\d\\d-\\d\\d .*"));
        assertEquals("Activated", TestSupport.text(first, R.id.btn_status));
        View second = row(managePost.listView, 1);
        assertEquals("Kiran Snacks", TestSupport.text(second, R.id.tv_adTitle_managepost));

        // The toggle must show on both the clicked view and a freshly rendered row, which proves
        // the adapter's data changed too.
        first.findViewById(R.id.btn_status).performClick();
        waitForToast("Status Changes");
        assertEquals("Deactivated", TestSupport.text(first, R.id.btn_status));
        assertEquals("Deactivated", TestSupport.text(row(managePost.listView, 0), R.id.btn_status));
        // The server order matches the list order: the first ad is now "N" and the second is still
        // "Y".
        JSONArray ads = items(MANAGE_POST + userId);
        assertEquals("N", ads.getJSONObject(0).getString("apStatus"));
        assertEquals("Y", ads.getJSONObject(1).getString("apStatus"));

        // Deleting returns to a profile fragment, so the next steps use the new instance.
        second.findViewById(R.id.btn_delete).performClick();
        profile = TestSupport.waitFor(activity, NewProfileFragment.class);
        assertEquals("Post Deleted", ShadowToast.getTextOfLatestToast());
        ads = items(MANAGE_POST + userId);
        assertEquals(1, ads.length());
        assertEquals("Kiran Tuition", ads.getJSONObject(0).getString("apTitle"));

        // Manage Sell: both listings; deactivate the second, delete the first
        TestSupport.tapItem((ListView) profile.getView().findViewById(R.id.lv_profile), 1);
        ManageSellDetails manageSell = TestSupport.waitFor(activity, ManageSellDetails.class);
        TestSupport.waitForItems(manageSell.listView, 2);
        assertEquals(2, manageSell.listView.getAdapter().getCount());
        View table = row(manageSell.listView, 0);
        assertEquals("Study table", TestSupport.text(table, R.id.tv_adTitle_managesell));
        assertEquals("Furnitures", TestSupport.text(table, R.id.tv_category_managesell));
        assertEquals("Sofas", TestSupport.text(table, R.id.tv_subCategory_managesell));
        View novels = row(manageSell.listView, 1);
        assertEquals("Old novel set", TestSupport.text(novels, R.id.tv_adTitle_managesell));
        assertEquals("Activated", TestSupport.text(novels, R.id.btn_status_sell));

        // This time the second row is toggled, showing that a toggle changes only the clicked row.
        novels.findViewById(R.id.btn_status_sell).performClick();
        waitForToast("Status Changes");
        assertEquals("Deactivated", TestSupport.text(novels, R.id.btn_status_sell));
        assertEquals("Deactivated", TestSupport.text(row(manageSell.listView, 1), R.id.btn_status_sell));
        JSONArray listings = items(MANAGE_SELL + userId);
        assertEquals("Y", listings.getJSONObject(0).getString("sellStatus"));
        assertEquals("N", listings.getJSONObject(1).getString("sellStatus"));

        table.findViewById(R.id.btn_delete_sell).performClick();
        profile = TestSupport.waitFor(activity, NewProfileFragment.class);
        assertEquals("Post Deleted", ShadowToast.getTextOfLatestToast());
        listings = items(MANAGE_SELL + userId);
        assertEquals(1, listings.length());
        assertEquals("Old novel set", listings.getJSONObject(0).getString("sellTitle"));

        // The kept ad shows its new status
        TestSupport.tapItem((ListView) profile.getView().findViewById(R.id.lv_profile), 0);
        managePost = TestSupport.waitFor(activity, ManagePost.class);
        TestSupport.waitForItems(managePost.listView, 1);
        assertEquals(1, managePost.listView.getAdapter().getCount());
        // The status change made earlier survives the reload from the server.
        assertEquals("Deactivated", TestSupport.text(row(managePost.listView, 0), R.id.btn_status));
    }

    /**
     * A user with no ads or listings gets the "Noting Posted Yet" toast from either entry and
     * lands on a new profile fragment instance.
     */
    @Test
    public void userWithNothingPostedGetsNotingPostedYetAndTheProfile() throws Exception {
        loggedInNewUser("Empty Handed");
        final MainActivity activity = TestSupport.startApp();
        NewProfileFragment profile = openProfile(activity);
        for (int entry = 0; entry < 2; entry++) {
            // Resetting makes sure the toast read below comes from this tap and not from the
            // previous entry.
            ShadowToast.reset();
            TestSupport.tapItem((ListView) profile.getView().findViewById(R.id.lv_profile), entry);
            final NewProfileFragment before = profile;
            TestSupport.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    Fragment current = TestSupport.current(activity);
                    // The same class reappears, so only a different instance shows that navigation
                    // happened.
                    return current instanceof NewProfileFragment && current != before;
                }
            });
            assertEquals("Noting Posted Yet", ShadowToast.getTextOfLatestToast());
            // The new instance serves the next entry, since the old one is no longer current.
            profile = (NewProfileFragment) TestSupport.current(activity);
        }
    }

    /**
     * For each entry, with the server failing, loading the list must fail. After the server
     * recovers and the list is reopened, the status and delete clicks must fail too, and the
     * status must stay Activated.
     */
    @Test
    public void failingServerShowsAProblemAndChangesNothing() throws Exception {
        String userId = loggedInNewUser("Ravi Pal");
        postAd(userId, "Ravi Tuition", "3", "302", "1");
        sell(userId, "Study table", "3", "31");
        MainActivity activity = TestSupport.startApp();
        NewProfileFragment profile = openProfile(activity);
        // Per entry, this holds the list id followed by its status and delete button ids: index 0
        // is for posts and index 1 is for sell listings.
        int[][] ids = {{R.id.lv_managepost, R.id.btn_status, R.id.btn_delete},
                {R.id.lv_manageSell, R.id.btn_status_sell, R.id.btn_delete_sell}};
        for (int entry = 0; entry < 2; entry++) {
            ListView entries = (ListView) profile.getView().findViewById(R.id.lv_profile);
            try {
                // the list, a status change and a delete each meet a server error
                BackendServer.failing = true;
                TestSupport.tapItem(entries, entry);
                waitForProblem();
                // failing is switched off before going back, so the reopened list loads.
                BackendServer.failing = false;
                activity.onBackPressed();
                profile = TestSupport.waitFor(activity, NewProfileFragment.class);
                TestSupport.tapItem((ListView) profile.getView().findViewById(R.id.lv_profile), entry);
                // The current fragment is the manage screen just opened, and its list is found by
                // this entry's id.
                ListView list = (ListView) TestSupport.current(activity).getView().findViewById(ids[entry][0]);
                TestSupport.waitForItems(list, 1);
                View item = row(list, 0);
                BackendServer.failing = true;
                item.findViewById(ids[entry][1]).performClick();
                waitForProblem();
                // Both the clicked view and a freshly rendered row stay Activated, so a failed
                // toggle leaves the adapter's data unchanged.
                assertEquals("Activated", TestSupport.text(item, ids[entry][1]));
                assertEquals("Activated", TestSupport.text(row(list, 0), ids[entry][1]));
                item.findViewById(ids[entry][2]).performClick();
                waitForProblem();
            } finally {
                BackendServer.failing = false;
            }
            // Back from the manage screen leads to the profile for the next entry.
            activity.onBackPressed();
            profile = TestSupport.waitFor(activity, NewProfileFragment.class);
        }
    }

    /** Registers a fresh user at the stand-in and stores the session a login leaves; returns the user id. */
    private static String loggedInNewUser(String name) throws Exception {
        // The backend must be running before the register and login requests below.
        BackendServer.start();
        String email = "manage" + System.nanoTime() + "@mail.example";
        JSONObject registered = new JSONObject(TestSupport.http("http://www.shop.example/api/register-api.php",
                "name", name, "mobile", "5550188001", "email", email, "password", "secret12"));
        assertEquals("200", registered.getString("response"));
        // The login reply supplies the mobile number and user_id that the session needs.
        JSONObject login = new JSONObject(TestSupport.http("http://www.shop.example/api/login-api.php",
                "email", email, "password", "secret12"));
        new UserSessionManager(RuntimeEnvironment.getApplication()).createUserLoginSession(name, "secret12", email,
                login.getString("mobile"), login.getString("user_id"));
        return login.getString("user_id");
    }

    private static NewProfileFragment openProfile(MainActivity activity) throws Exception {
        MainActivity.bottomBar.findViewById(R.id.tab_profile).performClick();
        return TestSupport.waitFor(activity, NewProfileFragment.class);
    }

    /**
     * Creates an ad owned by userId; category, sub-category and plan are passed as raw id strings.
     */
    private static void postAd(String userId, String title, String category, String subCategory, String plan) throws Exception {
        JSONObject out = new JSONObject(TestSupport.http("http://www.classifieds.example/api/post-ad-api.php",
                "ad_title", title, "ad_cat_id", category, "ad_sub_cat_id", subCategory, "apDoneby", userId, "apPlan", plan,
                "ad_address", "3 Hill Street"));
        assertEquals("200", out.getString("response"));
    }

    /**
     * Creates a sell listing owned by userId, with a fixed price.
     */
    private static void sell(String userId, String title, String category, String subCategory) throws Exception {
        JSONObject out = new JSONObject(TestSupport.http("https://www.marketplace.example/api/sell-product-api.php",
                "sellTitle", title, "sellCategoryId", category, "sellSubCategoryId", subCategory, "ad_Doneby", userId,
                "sellPrice", "1200"));
        assertEquals("200", out.getString("response"));
    }

    private static JSONArray items(String url) throws Exception {
        return new JSONObject(TestSupport.http(url)).getJSONArray("RESULT");
    }

    /**
     * Renders a row with no recycled view, so it reflects the adapter's current data.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Waits for the failure message, with no loading dialog left up. */
    private static void waitForProblem() throws Exception {
        waitForToast("Some Problem Occur with Server");
        // The latest dialog is the one the failing request showed, and it must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Clearing toasts makes the next wait look for a new message instead of matching this one.
        ShadowToast.reset();
    }

    private static void waitForToast(final String text) throws Exception {
        // Polls until the latest toast equals text; an earlier identical toast would satisfy it at
        // once, which is why toasts are reset elsewhere.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
