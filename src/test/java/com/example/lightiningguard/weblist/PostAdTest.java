/*
 * Exercises posting an ad end to end. A fresh user is registered over HTTP and logged in through
 * the bottom bar's login dialog. The form is then filled through its spinners, dialogs and a
 * simulated camera result. Submitting starts PaymentsActivity for a result. The test builds that
 * activity itself, fires its WebView client with a success or failure URL, and hands the result
 * back to MainActivity. The ad is then looked for through the manage-post API and the app's own
 * screens. Because the post progress dialog animates continuously, submit pauses Choreographer
 * frames and waitWithFrames advances the looper one frame delay at a time.
 */
package com.example.lightiningguard.weblist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.example.lightiningguard.weblist.Models.UsedObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PostAdTest {

    /**
     * Base of the manage-post query: the user id is appended, and the reply's RESULT array holds
     * that user's ads.
     */
    private static final String MANAGE_POST = "http://classifieds.example/api/manage-post-api.php?id=";

    @Test
    public void paidAdIsPostedAndShowsInManagePostAndItsSubCategory() throws Exception {
        final MainActivity activity = TestSupport.startApp();
        final PostYourAdFragment form = openFormAsNewUser(activity, "Dr Dental");
        // Areas and plans load separately, so each spinner is waited on before its items are read.
        TestSupport.waitForItems(form.areaSpinner, 5);
        assertEquals("Indiranagar", form.areaSpinner.getAdapter().getItem(0));
        TestSupport.waitForItems(form.planSpinner, 4);
        assertEquals("Plan Silver(Price 999/3 Month)", form.planSpinner.getAdapter().getItem(2));

        // Healthcare > Dentists, one keyword from the stand-in
        chooseCategory(form, 1, "hospital", "dentist");
        form.keywordsInput.performClick();
        // The latest alert dialog is the keyword choice dialog that the click just opened.
        ShadowAlertDialog keywords = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("dentist", keywords.getItems()[0].toString());
        keywords.clickOnItem(0);
        // The positive button confirms the checked keyword. Idling the main looper lets the
        // dialog's handler write it into the input before the assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("dentist", form.keywordsInput.getText().toString());

        // The plan shows its name, price and features
        AlertDialog planDialog = choosePlan(form, 2);
        assertEquals("Silver", TestSupport.text(planDialog.getWindow().getDecorView(), R.id.tv_planNameDeatils));
        assertEquals("₹ 999 /3 Month", TestSupport.text(planDialog.getWindow().getDecorView(), R.id.tv_planPriceDeatils));
        ListView features = (ListView) planDialog.findViewById(R.id.lv_planFeatureDetails);
        TestSupport.waitForItems(features, 4);
        assertEquals("Highlighted in search", features.getAdapter().getItem(2));
        planDialog.findViewById(R.id.btn_done_features).performClick();

        fillTexts(form, "Smile Dental Care");
        form.individualRadio.performClick();
        takePhoto(activity, form);

        ShadowActivity.IntentForResult payment = submit(activity, form);
        assertEquals(100, payment.requestCode);
        assertEquals(PaymentsActivity.class.getName(), payment.intent.getComponent().getClassName());
        // The payment URL and the form body reach PaymentsActivity as intent extras.
        assertEquals("https://secure.payu.in/_payment", payment.intent.getStringExtra("url"));
        String postData = payment.intent.getStringExtra("postData");
        assertTrue(UsedObject.getHaskkey().matches("[0-9a-f]{128}"));
        // The form body must end with the plan's price, 999, followed by the hash held in
        // UsedObject, which ties the payment request to that stored hash.
        assertTrue(postData, postData.endsWith("&amount=999&hash=" + UsedObject.getHaskkey()));
        String userId = UsedObject.getUserUID();
        // Until the payment result comes back, the server holds no ads for this user.
        assertEquals(0, new JSONObject(TestSupport.http(MANAGE_POST + userId)).getJSONArray("RESULT").length());

        // Only the test drives the payment page to its success url
        PaymentsActivity pay = Robolectric.buildActivity(PaymentsActivity.class, payment.intent).setup().get();
        WebView webView = (WebView) pay.findViewById(R.id.payment_webview);
        // Reporting a page start at the success URL makes the WebView client finish the activity
        // with its result.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://www.classifieds-pay.example/payment-success", null);
        assertTrue(pay.isFinishing());
        // Delivering the payment result to MainActivity triggers the post: there was no ad before
        // this call and there is one after it.
        shadowOf(activity).receiveResult(payment.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());

        // Frames are still paused, so the wait advances them by hand until the home page replaces
        // the form.
        waitWithFrames(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestSupport.current(activity) instanceof NewHomePage;
            }
        });
        assertEquals("Successfully Posted", ShadowToast.getTextOfLatestToast());
        // postProgressDialog is static on the fragment, so it can be checked after the form has
        // been replaced.
        assertFalse(PostYourAdFragment.postProgressDialog.isShowing());
        // The dialog is gone: frames may advance the clock by themselves again
        ShadowChoreographer.setPaused(false);
        // Idling one frame delay after unpausing lets any queued frame work run before the server
        // is queried.
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        JSONArray mine = new JSONObject(TestSupport.http(MANAGE_POST + userId)).getJSONArray("RESULT");
        assertEquals(1, mine.length());

        // Manage Post lists it
        MainActivity.bottomBar.findViewById(R.id.tab_profile).performClick();
        NewProfileFragment profile = TestSupport.waitFor(activity, NewProfileFragment.class);
        // Row 0 of the profile list opens Manage Post.
        TestSupport.tapItem((AdapterView<?>) profile.getView().findViewById(R.id.lv_profile), 0);
        ManagePost managePost = TestSupport.waitFor(activity, ManagePost.class);
        TestSupport.waitForItems(managePost.listView, 1);
        View row = managePost.listView.getAdapter().getView(0, null, managePost.listView);
        assertEquals("Smile Dental Care", TestSupport.text(row, R.id.tv_adTitle_managepost));
        assertEquals("Silver", TestSupport.text(row, R.id.tv_paln_managepost));
        assertEquals("Healthcare", TestSupport.text(row, R.id.tv_category_managepost));
        assertEquals("Dentists", TestSupport.text(row, R.id.tv_subCategory_managePost));
        // A freshly paid ad is listed as activated.
        assertEquals("Activated", TestSupport.text(row, R.id.btn_status));

        // and so do the classified ads of Healthcare > Dentists
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        NewHomePage home = TestSupport.waitFor(activity, NewHomePage.class);
        // Tile 0 of the home grid opens the classified ads categories.
        TestSupport.tapItem((GridView) home.getView().findViewById(R.id.spotsView), 0);
        ClassifiedAds classified = TestSupport.waitFor(activity, ClassifiedAds.class);
        GridView categories = (GridView) classified.getView().findViewById(R.id.ads_list);
        TestSupport.waitForItems(categories, 3);
        // Grid index 1 matches the spinner index picked on the form, and its sub-category at index
        // 1 is expected to be Dentists.
        TestSupport.tapItem(categories, 1);
        ClassifiedAdsSubCategory subCategory = TestSupport.waitFor(activity, ClassifiedAdsSubCategory.class);
        ListView subCategories = (ListView) subCategory.getView().findViewById(R.id.lv_subCategory);
        TestSupport.waitForItems(subCategories, 2);
        assertEquals("Dentists", TestSupport.text(subCategories.getAdapter().getView(1, null, subCategories),
                R.id.tv_ClassifiedSubCategoryName));
        TestSupport.tapItem(subCategories, 1);
        SubCategories_Ads ads = TestSupport.waitFor(activity, SubCategories_Ads.class);
        TestSupport.waitForItems(ads.adsList, 1);
        // Other ads may share this sub-category, so the loop searches by business name, checks the
        // matching ad, and then asserts that one was found.
        boolean shown = false;
        for (int i = 0; i < ads.adsList.getAdapter().getCount(); i++) {
            View ad = ads.adsList.getAdapter().getView(i, null, ads.adsList);
            if (TestSupport.text(ad, R.id.tv_adsBusinessName).equals("Smile Dental Care")) {
                shown = true;
                assertEquals("14 Lake View Road", TestSupport.text(ad, R.id.tv_adsAddress));
                // The image URL must point to a server upload, which shows that the captured photo
                // was sent with the post.
                assertTrue(ads.ads.get(i).getImage(), ads.ads.get(i).getImage().contains("/images/upload-"));
            }
        }
        assertTrue(shown);
    }

    /**
     * Pressing submit step by step shows the validation order: first the address error, then the
     * missing-photo toast, then the missing-plan toast. It also checks that a failed plan-details
     * load closes its progress dialog.
     */
    @Test
    public void submitAsksForAddressThenPhotoThenPlan() throws Exception {
        MainActivity activity = TestSupport.startApp();
        PostYourAdFragment form = openFormAsNewUser(activity, "Form Checker");
        // Position 0 keeps the default category, whose keyword was already awaited.
        chooseCategory(form, 0, null, null);
        TestSupport.waitForItems(form.planSpinner, 4);

        // With the address empty, validation stops at the address field's error.
        form.submitButton.performClick();
        assertEquals("Enter Your Address", form.addressInput.getError().toString());

        fillTexts(form, "Corner Snacks");
        // The keyword is typed in directly, skipping the keyword dialog.
        form.keywordsInput.setText("snacks");
        form.dealerRadio.performClick();
        form.submitButton.performClick();
        assertEquals("Please Choose at least one Images", ShadowToast.getTextOfLatestToast());

        takePhoto(activity, form);
        // The same slot picked again replaces its picture
        takePhoto(activity, form);
        // One entry after two captures in the same slot shows that the picture was replaced rather
        // than appended.
        assertEquals(1, form.imageBase64List.size());
        form.submitButton.performClick();
        assertEquals("Please Choose at least one Plan", ShadowToast.getTextOfLatestToast());

        // Plan features that fail to load leave no progress dialog up
        BackendServer.failing = true;
        // failing is a static switch on the backend, and the finally block turns it off so later
        // requests succeed.
        try {
            AlertDialog planDialog = choosePlan(form, 1);
            TestSupport.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !PostYourAdFragment.planProgressDialog.isShowing();
                }
            });
            // The features list stays empty after the failed load.
            assertEquals(0, ((ListView) planDialog.findViewById(R.id.lv_planFeatureDetails)).getCount());
        } finally {
            BackendServer.failing = false;
        }
        // Both camera intents were already consumed by takePhoto, so null here means no payment
        // page was ever started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /**
     * A failure URL cancels the payment: the form stays current and the server holds no ads for
     * the user.
     */
    @Test
    public void failedPaymentPostsNothing() throws Exception {
        MainActivity activity = TestSupport.startApp();
        PostYourAdFragment form = openFormAsNewUser(activity, "Unpaid Poster");
        chooseCategory(form, 0, null, null);
        TestSupport.waitForItems(form.planSpinner, 4);
        form.keywordsInput.setText("pizza");
        // The details dialog for plan 1 is closed at once with its done button.
        choosePlan(form, 1).findViewById(R.id.btn_done_features).performClick();
        fillTexts(form, "Pizza Corner");
        form.dealerRadio.performClick();
        takePhoto(activity, form);
        ShadowActivity.IntentForResult payment = submit(activity, form);

        PaymentsActivity pay = Robolectric.buildActivity(PaymentsActivity.class, payment.intent).setup().get();
        WebView webView = (WebView) pay.findViewById(R.id.payment_webview);
        // The failure URL makes PaymentsActivity finish with RESULT_CANCELED, as the next lines
        // assert.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://www.classifieds-pay.example/payumoney-failure", null);
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        shadowOf(activity).receiveResult(payment.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());

        // Twenty frame delays give the cancelled result time to take effect before checking that
        // nothing changed.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
        assertTrue(TestSupport.current(activity) instanceof PostYourAdFragment);
        assertEquals(0, new JSONObject(TestSupport.http(MANAGE_POST + UsedObject.getUserUID())).getJSONArray("RESULT").length());
    }

    /** Registers a fresh user at the stand-in, then logs in through the bottom bar's login dialog. */
    private static PostYourAdFragment openFormAsNewUser(MainActivity activity, String name) throws Exception {
        // The nanoTime suffix gives each call a new email, so registration never meets an existing
        // account.
        String email = "post" + System.nanoTime() + "@mail.example";
        JSONObject registered = new JSONObject(TestSupport.http("http://www.shop.example/api/register-api.php",
                "name", name, "mobile", "5550177001", "email", email, "password", "secret12"));
        // The register API reports success as the string "200".
        assertEquals("200", registered.getString("response"));
        // With no one logged in, the post tab shows the login dialog that is filled in below.
        MainActivity.bottomBar.findViewById(R.id.tab_post).performClick();
        AlertDialog login = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.login_username)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText("secret12");
        login.findViewById(R.id.btn_login).performClick();
        PostYourAdFragment form = TestSupport.waitFor(activity, PostYourAdFragment.class);
        // The form comes prefilled with the logged-in user's name and email.
        assertEquals(name, form.usernameInput.getText().toString());
        assertEquals(email, form.useremailInput.getText().toString());
        return form;
    }

    /** Picks a category once the first one's keywords are in, then its second sub-category; waits for that one's keywords. */
    private static void chooseCategory(final PostYourAdFragment form, int position, final String firstKeyword,
                                       final String keyword) throws Exception {
        // Waits for three categories and for the default category's "burger" keyword, so the
        // initial keyword load has finished before another category is picked.
        TestSupport.waitForItems(form.categorySpinner, 3);
        waitForKeyword(form, "burger");
        // Position 0 keeps the default category and sub-category and ignores both keyword
        // arguments, which is why callers pass null there.
        if (position != 0) {
            form.categorySpinner.setSelection(position);
            waitForKeyword(form, firstKeyword);
            form.subCategorySpinner.setSelection(1);
            waitForKeyword(form, keyword);
        }
    }

    /**
     * Polls until the form's keywordList contains the word, since the list fills after each
     * category or sub-category load.
     */
    private static void waitForKeyword(final PostYourAdFragment form, final String keyword) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.keywordList.contains(keyword);
            }
        });
    }

    /** Chooses a plan in the spinner and returns the plan-details dialog it opens. */
    private static AlertDialog choosePlan(PostYourAdFragment form, int position) throws Exception {
        form.planSpinner.setSelection(position);
        // The latest dialog must be both an AlertDialog and showing, which the plan-details dialog
        // satisfies once it is open.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Fills each free-text field with fixed values; the address is asserted later on the ad list.
     */
    private static void fillTexts(PostYourAdFragment form, String title) {
        form.addressInput.setText("14 Lake View Road");
        form.landmarkInput.setText("Opposite the park");
        form.pincodeInput.setText("560034");
        form.adTitleInput.setText(title);
        form.servicesInput.setText("Checkups, cleaning");
        form.descriptionInput.setText("A friendly neighbourhood place.");
    }

    /** Taps the first photo slot, chooses Camera and returns a picture as the camera would. */
    private static void takePhoto(MainActivity activity, PostYourAdFragment form) {
        // Clicking image2View opens a source chooser whose first item is Camera.
        form.image2View.performClick();
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Camera", chooser.getItems()[0].toString());
        chooser.clickOnItem(0);
        // The camera intent is only recorded. receiveResult hands back a 40x30 blue bitmap under
        // the "data" extra, as a thumbnail capture returns it.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // The form turns the returned picture into a base64 entry in imageBase64List.
        assertFalse(form.imageBase64List.isEmpty());
    }

    /** Submits the form and waits for the payment page to be started. */
    private static ShadowActivity.IntentForResult submit(final MainActivity activity, PostYourAdFragment form) throws Exception {
        // The post progress dialog (SpotsDialog) animates without end until the ad is posted; with frames
        // advancing the clock by themselves the main looper would never be idle, so frames wait for the clock.
        ShadowChoreographer.setPaused(true);
        form.submitButton.performClick();
        // A one-element array lets the anonymous Callable pass back the intent it found.
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitWithFrames(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivityForResult removes the entry it returns, so the first
                // non-null value is kept here.
                started[0] = shadowOf(activity).getNextStartedActivityForResult();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /** TestSupport.waitUntil for while frames wait for the clock: each turn lets one frame's time pass. */
    private static void waitWithFrames(Callable<Boolean> condition) throws Exception {
        // Runs up to 400 turns of one frame delay plus a 50 ms sleep, about 20 seconds of real
        // time, before failing. The sleep gives work on other threads real time to finish, since
        // idleFor only runs the main looper.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }
}
