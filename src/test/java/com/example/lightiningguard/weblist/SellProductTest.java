/*
 * Drives the app's sell flow end to end under Robolectric. Each test starts the app through
 * TestSupport, opens the sell form from Buy/Sell, fills fields either by setting text or by
 * clicking picker dialogs, and submits to the backend. The private helpers share one pattern:
 * perform a click, then idle the main looper or poll with TestSupport.waitUntil until a fragment,
 * toast or list content appears. Several tests then read the stored listing back through
 * Buy/Sell's category grids and the product details screen, or through Manage Sell on the profile.
 * BackendServer.failing is a static flag, so the test that sets it clears it in a finally block.
 */
package com.example.lightiningguard.weblist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.lightiningguard.weblist.Session.UserSessionManager;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SellProductTest {

    @Test
    public void newUserSellsPhoneAndRentalThenFindsThemInBuySellAndManageSell() throws Exception {
        MainActivity activity = TestSupport.startApp();
        // The stamp makes the email and both titles unique, so registration uses an unused address
        // and findAndOpen matches only the listings made in this run.
        String stamp = Long.toString(System.nanoTime());
        String email = "seller" + stamp + "@mail.example";
        String phoneTitle = "Phone " + stamp;
        String flatTitle = "Flat " + stamp;
        // The pictures must exist before any gallery picker opens, because pickBothPictures ticks
        // picker rows 0 and 1.
        putTwoPictures();

        // Logged out, the sell action only asks for a login.
        openBuySell(activity).getView().findViewById(R.id.sellAction).performClick();
        assertEquals("Please Login", ShadowToast.getTextOfLatestToast());
        // Going back returns to the home page, and waitFor blocks until NewHomePage is current,
        // which openBuySell needs later.
        activity.onBackPressed();
        TestSupport.waitFor(activity, NewHomePage.class);

        registerAndLogIn(activity, "Nila Das", email, "5550177000", "nila1234");
        // After login the profile flow leaves the home page, so the drawer brings it back before
        // openSellForm, which starts from NewHomePage.
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        TestSupport.waitFor(activity, NewHomePage.class);

        // A mobile phone (category 1, Smart Phones) with two photos.
        SellYourFragmentNew form = openSellForm(activity);
        View root = form.getView();
        select(form, R.id.categoryitem, 0, "Smart Phones");
        fillSeller(root, "Nila Das", email, "5550177000");
        type(root, R.id.edit_MobProductTitle, phoneTitle);
        type(root, R.id.edit_MobProductName, "Phone");
        type(root, R.id.edit_MobBrandName, "Nova");
        type(root, R.id.edit_MobModel, "N7");
        type(root, R.id.edit_MobPurchasedPrice, "12000");
        type(root, R.id.edit_MobExpectedPrice, "7000");
        root.findViewById(R.id.editMobYearofPurchase).performClick();
        // The year picker counts down from the current year, as the next assertion checks, so row
        // 2 is the year two years before the current one.
        clickItem(2);
        String year = Integer.toString(Calendar.getInstance().get(Calendar.YEAR) - 2);
        assertEquals(year, TestSupport.text(root, R.id.editMobYearofPurchase));
        type(root, R.id.editMobileIssues, "None");
        ((RadioButton) root.findViewById(R.id.rbMobLikeNew)).setChecked(true);
        type(root, R.id.editMobileDescription, "Boxed, with bill.");
        root.findViewById(R.id.editMobAlsoIncluded).performClick();
        tick(new int[]{0, 1}, "Done");
        // The multi-choice field wraps each ticked item in spaces and joins the items with " , ".
        assertEquals(" Charger , Data Cable ", TestSupport.text(root, R.id.editMobAlsoIncluded));
        pickBothPictures(root);
        submit(activity, root);

        // A real-estate rent listing (category 7, sub-category 65) with two photos, from the post dialog's Rent Ads.
        activity.findViewById(R.id.tab_post).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rentAds_dialog).performClick();
        form = TestSupport.waitFor(activity, SellYourFragmentNew.class);
        root = form.getView();
        // As in every test here, row 0 is selected first and the form is allowed to settle on
        // Smart Phones before the wanted category is chosen.
        select(form, R.id.categoryitem, 0, "Smart Phones");
        select(form, R.id.categoryitem, 6, "Rent");
        // The Rent sub-category shows the real-estate block with its rental part and hides the
        // expected-price part.
        assertEquals(View.VISIBLE, root.findViewById(R.id.realEstateLayout).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.realEstateRentalDetail).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.realEstateExpPriceDetail).getVisibility());
        fillSeller(root, "Nila Das", email, "5550177000");
        type(root, R.id.edtRealEstateAdTitle, flatTitle);
        type(root, R.id.edtRealEstateBuildingName, "Hill Court");
        type(root, R.id.edtRealEstateChooseLocation, "Jayanagar");
        type(root, R.id.edtRealEstateDeposit, "90000");
        root.findViewById(R.id.edtRealEstatePTypeofLand).performClick();
        // Row 2 of the land-type picker gives "Residential" and row 0 of the property-type picker
        // gives "Apartment", as the assertions below check.
        clickItem(2);
        root.findViewById(R.id.edtRealEstatePropertyType).performClick();
        clickItem(0);
        assertEquals("Residential", TestSupport.text(root, R.id.edtRealEstatePTypeofLand));
        assertEquals("Apartment", TestSupport.text(root, R.id.edtRealEstatePropertyType));
        type(root, R.id.edtRealEstatePropertyArea, "900");
        type(root, R.id.edtRealEstateUnitType, "2 BHK");
        root.findViewById(R.id.edtRealEstateUnitView).performClick();
        tick(new int[]{3}, "Done");
        root.findViewById(R.id.edtRealEstateAmenties).performClick();
        // Unlike the mobile extras, the amenities field joins ticked rows with a bare comma.
        tick(new int[]{6, 7}, "Done");
        assertEquals("Lift,Reserved Parking", TestSupport.text(root, R.id.edtRealEstateAmenties));
        ((RadioButton) root.findViewById(R.id.rbFurnished)).setChecked(true);
        type(root, R.id.edit_realEstateDescription, "Third floor, sunny.");
        type(root, R.id.edit_realEstateNearby, "Park");
        // Without its rent the listing is marked and not sent.
        root.findViewById(R.id.submit_SellProduct).performClick();
        assertEquals("Please fill this field", ((EditText) root.findViewById(R.id.edtRealEstateRent)).getError().toString());
        assertFalse(form.progressDialog.isShowing());
        type(root, R.id.edtRealEstateRent, "18000");
        pickBothPictures(root);
        submit(activity, root);

        // Both show in Buy/Sell under their sub-categories, with their fields and two photos each.
        View details = findAndOpen(activity, openBuySell(activity), 0, 0, phoneTitle);
        assertEquals("Old Price:  12000", TestSupport.text(details, R.id.txt_oldPrice));
        assertEquals("sellPrice:  7000", TestSupport.text(details, R.id.txt_expPrice));
        String lines = TestSupport.text(details, R.id.tv_details);
        assertTrue(lines, lines.contains("Boxed, with bill.\n\nProduct: Phone\n\nBrand: Nova\n\nModel: N7\n\nCondition: Like New\n\n"));
        assertTrue(lines, lines.contains("Year of Purchase: " + year));
        assertEquals("Nila Das", TestSupport.text(details, R.id.txt_SellerName));
        assertEquals("Individual", TestSupport.text(details, R.id.txt_selltype));
        // The address joins the typed address and locality from fillSeller with city, state and
        // country lines that this test never types.
        assertEquals("4 Hill Road,\nJayanagar,\nBangalore,\nKarnataka,\nIndia", TestSupport.text(details, R.id.txt_selladdress));
        // The details pager holds one page for each uploaded photo, so two pictures give a count
        // of 2.
        assertEquals(2, ((ViewPager) details.findViewById(R.id.pager)).getAdapter().getCount());

        // openBuySell waits for NewHomePage, so the test returns home before each visit to
        // Buy/Sell.
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        TestSupport.waitFor(activity, NewHomePage.class);
        details = findAndOpen(activity, openBuySell(activity), 6, 0, flatTitle);
        // For a rent listing, the details screen reuses the old-price and expected-price fields to
        // show rent and deposit.
        assertEquals("Rent Price:  18000", TestSupport.text(details, R.id.txt_oldPrice));
        assertEquals("Deposite Price:  90000", TestSupport.text(details, R.id.txt_expPrice));
        lines = TestSupport.text(details, R.id.tv_details);
        // The unit-view text keeps the surrounding spaces from the multi-choice format, while the
        // facilities text keeps its bare comma.
        assertTrue(lines, lines.contains("Building: Hill Court\n\nLocation: Jayanagar\n\nProperty Type: Apartment\n\nArea (sq ft): 900\n\n"
                + "Unit Type: 2 BHK\n\nUnit View:  Road Side \n\nFacilities: Lift,Reserved Parking\n\nFurnished: Furnished\n\n"));
        assertEquals(2, ((ViewPager) details.findViewById(R.id.pager)).getAdapter().getCount());

        // And in the seller's Manage Sell, reached from the profile.
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        TestSupport.waitFor(activity, NewHomePage.class);
        activity.findViewById(R.id.tab_profile).performClick();
        NewProfileFragment profile = TestSupport.waitFor(activity, NewProfileFragment.class);
        // Row 1 of the profile list opens Manage Sell.
        TestSupport.tapItem((ListView) profile.getView().findViewById(R.id.lv_profile), 1);
        ManageSellDetails manageSell = TestSupport.waitFor(activity, ManageSellDetails.class);
        ListView sells = (ListView) manageSell.getView().findViewById(R.id.lv_manageSell);
        // The account is new, so its Manage Sell list holds exactly the two listings posted above,
        // in the order they were posted.
        TestSupport.waitForItems(sells, 2);
        assertEquals(2, sells.getAdapter().getCount());
        // The row is built straight from the adapter with no recycled view, so the check does not
        // depend on which rows the list has laid out.
        View first = sells.getAdapter().getView(0, null, sells);
        assertEquals(phoneTitle, TestSupport.text(first, R.id.tv_adTitle_managesell));
        assertEquals("Mobiles", TestSupport.text(first, R.id.tv_category_managesell));
        assertEquals("Smart Phones", TestSupport.text(first, R.id.tv_subCategory_managesell));
        View second = sells.getAdapter().getView(1, null, sells);
        assertEquals(flatTitle, TestSupport.text(second, R.id.tv_adTitle_managesell));
        assertEquals("Real Estate", TestSupport.text(second, R.id.tv_category_managesell));
        assertEquals("Rent", TestSupport.text(second, R.id.tv_subCategory_managesell));
    }

    @Test
    public void submitMarksEmptyTitleThenAsksForPhotos() throws Exception {
        // Writing the session directly skips registration and login, so this and the later tests
        // start already signed in.
        new UserSessionManager(RuntimeEnvironment.getApplication())
                .createUserLoginSession("Ravi Kumar", "ravi1234", "ravi@mail.example", "5550100200", "2");
        MainActivity activity = TestSupport.startApp();
        SellYourFragmentNew form = openSellForm(activity);
        View root = form.getView();
        select(form, R.id.categoryitem, 0, "Smart Phones");
        fillSeller(root, "Ravi Kumar", "ravi@mail.example", "5550100200");

        // The first submit, with an empty title, stops at the title field and sets its error.
        root.findViewById(R.id.submit_SellProduct).performClick();
        assertEquals("Please fill this field", ((EditText) root.findViewById(R.id.edit_MobProductTitle)).getError().toString());

        type(root, R.id.edit_MobProductTitle, "Spare phone");
        type(root, R.id.edit_MobProductName, "Phone");
        type(root, R.id.edit_MobBrandName, "Acme");
        type(root, R.id.edit_MobModel, "A3");
        type(root, R.id.edit_MobPurchasedPrice, "9000");
        type(root, R.id.edit_MobExpectedPrice, "3000");
        // setText fills the year field without opening its picker, because the picker only runs on
        // a click.
        type(root, R.id.editMobYearofPurchase, "2021");
        type(root, R.id.editMobileIssues, "None");
        ((RadioButton) root.findViewById(R.id.rbMobUsed)).setChecked(true);
        type(root, R.id.editMobileDescription, "Works.");
        type(root, R.id.editMobAlsoIncluded, "Charger");
        // All text fields are filled but no pictures were picked in this test, so the submit stops
        // on the photo check.
        root.findViewById(R.id.submit_SellProduct).performClick();
        assertEquals("Please Choose at least one Images", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yearColourFuelInsuranceAndBookTypePickersFillTheirFields() throws Exception {
        new UserSessionManager(RuntimeEnvironment.getApplication())
                .createUserLoginSession("Ravi Kumar", "ravi1234", "ravi@mail.example", "5550100200", "2");
        MainActivity activity = TestSupport.startApp();
        SellYourFragmentNew form = openSellForm(activity);
        View root = form.getView();
        select(form, R.id.categoryitem, 0, "Smart Phones");
        select(form, R.id.categoryitem, 1, "Cars");
        assertEquals(View.VISIBLE, root.findViewById(R.id.carandbikeView).getVisibility());

        root.findViewById(R.id.edtCarYearofRegistration).performClick();
        // Row 0 of the registration-year picker is the current year.
        clickItem(0);
        assertEquals(Integer.toString(Calendar.getInstance().get(Calendar.YEAR)), TestSupport.text(root, R.id.edtCarYearofRegistration));
        root.findViewById(R.id.edtCarColor).performClick();
        clickItem(8);
        assertEquals("Red", TestSupport.text(root, R.id.edtCarColor));
        root.findViewById(R.id.edtCarFuelType).performClick();
        clickItem(1);
        assertEquals("Diesel", TestSupport.text(root, R.id.edtCarFuelType));

        // The insurance field opens a DatePickerDialog rather than a list dialog.
        root.findViewById(R.id.edtCarInsurance).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DatePickerDialog);
        ((DatePickerDialog) dialog).updateDate(2027, 2, 9);
        ((DatePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handler posts to the main looper, so the looper is idled before
        // the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9/3/2027", TestSupport.text(root, R.id.edtCarInsurance));

        select(form, R.id.categoryitem, 3, "Academic");
        root.findViewById(R.id.editBookFor).performClick();
        // The rows are ticked in the order 1 then 0.
        tick(new int[]{1, 0}, "Done");
        assertEquals(" Children , Education ", TestSupport.text(root, R.id.editBookFor));
    }

    @Test
    public void carAdKeepsRegistrationYearAndCityWithPickersListedOnceAndRepickedPhotos() throws Exception {
        new UserSessionManager(RuntimeEnvironment.getApplication())
                .createUserLoginSession("Ravi Kumar", "ravi1234", "ravi@mail.example", "5550100200", "2");
        MainActivity activity = TestSupport.startApp();
        String title = "Car " + System.nanoTime();
        putTwoPictures();
        SellYourFragmentNew form = openSellForm(activity);
        View root = form.getView();
        select(form, R.id.categoryitem, 0, "Smart Phones");
        select(form, R.id.categoryitem, 2, "Sofas");
        // Opening the furniture material picker twice checks that it still lists 4 rows the second
        // time.
        pick(root, R.id.editFurnitureMaterial, 4, 0);
        pick(root, R.id.editFurnitureMaterial, 4, 0);
        select(form, R.id.categoryitem, 1, "Cars");
        fillSeller(root, "Ravi Kumar", "ravi@mail.example", "5550100200");
        type(root, R.id.edtCarProductTitle, title);
        type(root, R.id.edtCarProductName, "Car");
        type(root, R.id.edtCarBrandName, "Roadster");
        root.findViewById(R.id.edtCarYearofRegistration).performClick();
        clickItem(3);
        // Row 3 is three years before the current year, and this value is checked later on the
        // details screen.
        String year = Integer.toString(Calendar.getInstance().get(Calendar.YEAR) - 3);
        type(root, R.id.edtCarRegistrationCity, "Mysore");
        type(root, R.id.edtCarModel, "R12");
        type(root, R.id.editCarsExpectedPrice, "300000");
        type(root, R.id.edit_CarsPurchasedPrice, "500000");
        // Each picker is opened twice with the same row count, and the field keeps the last pick:
        // colour row 8 is Red, as in the picker test, and row 1 (Diesel there) is replaced by row
        // 5's Petrol.
        pick(root, R.id.edtCarFuelType, 6, 1);
        pick(root, R.id.edtCarFuelType, 6, 5);
        type(root, R.id.edtCarKMSDriven, "42000");
        type(root, R.id.edtCarMileage, "17");
        pick(root, R.id.edtCarColor, 13, 2);
        pick(root, R.id.edtCarColor, 13, 8);
        assertEquals("Petrol", TestSupport.text(root, R.id.edtCarFuelType));
        assertEquals("Red", TestSupport.text(root, R.id.edtCarColor));
        ((RadioButton) root.findViewById(R.id.rbCarLikeNew)).setChecked(true);
        // The insurance date is typed as text, which skips the date dialog.
        type(root, R.id.edtCarInsurance, "9/3/2027");
        type(root, R.id.edtCarDescription, "One owner.");
        type(root, R.id.edtCarIssue, "None");
        type(root, R.id.edtCarAlsoIncluded, "Spare key");
        type(root, R.id.et_ownerNumber, "1");
        // A second pick of photos replaces the first.
        pickBothPictures(root);
        // The add-photos button reopens the picker; ticking only row 1 leaves one photo, which
        // shows the new pick replaced both earlier ones.
        root.findViewById(R.id.btnAddPhots).performClick();
        tick(new int[]{1}, "Done");
        assertEquals(1, ((ViewGroup) root.findViewById(R.id.selected_photos_container)).getChildCount());
        submit(activity, root);

        View details = findAndOpen(activity, openBuySell(activity), 1, 0, title);
        String lines = TestSupport.text(details, R.id.tv_details);
        // The registration year is shown under "Year of Purchase" and the registration city under
        // "Location".
        assertTrue(lines, lines.contains("Year of Purchase: " + year + "\n\n"));
        assertTrue(lines, lines.contains("Location: Mysore\n\n"));
        // Only the single re-picked photo is uploaded, so the pager has one page.
        assertEquals(1, ((ViewPager) details.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void petAccessoriesListingNeedsNoHiddenFieldsAndReportsAServerFailure() throws Exception {
        new UserSessionManager(RuntimeEnvironment.getApplication())
                .createUserLoginSession("Ravi Kumar", "ravi1234", "ravi@mail.example", "5550100200", "2");
        MainActivity activity = TestSupport.startApp();
        putTwoPictures();
        SellYourFragmentNew form = openSellForm(activity);
        View root = form.getView();
        select(form, R.id.categoryitem, 0, "Smart Phones");
        select(form, R.id.categoryitem, 5, "Dogs");
        // Picking Pet Accessories in the sub-category spinner hides the pet-age layout, and the
        // submit must not require the hidden fields.
        select(form, R.id.subcategoryitem, 5, "Pet Accessories");
        assertEquals(View.GONE, root.findViewById(R.id.pet_age_layout).getVisibility());
        fillSeller(root, "Ravi Kumar", "ravi@mail.example", "5550100200");
        final String title = "Leash " + System.nanoTime();
        type(root, R.id.edit_PetTitle, title);
        type(root, R.id.edit_PetPrice, "400");
        type(root, R.id.editPetDescription, "Nylon, 2 m.");
        pickBothPictures(root);
        // While the flag is set, the submit ends in the error toast; the finally block clears the
        // flag even if the toast never arrives.
        BackendServer.failing = true;
        try {
            root.findViewById(R.id.submit_SellProduct).performClick();
            toast("Some Error Occur");
        } finally {
            BackendServer.failing = false;
        }
        // After the failure both progress dialogs are gone and the form is still the current
        // fragment, so the seller can try again.
        assertFalse(form.progressDialog.isShowing() || form.secondProgressDialog.isShowing());
        assertTrue(TestSupport.current(activity) == form);

        // Sent again, then left while it posts: the listing is stored and its late answer is dropped.
        root.findViewById(R.id.submit_SellProduct).performClick();
        // Cancelling both dialogs and going back leaves the form while its upload is still
        // running.
        form.progressDialog.cancel();
        form.secondProgressDialog.cancel();
        activity.onBackPressed();
        TestSupport.waitFor(activity, BuyandSell.class);
        // The test polls the backend listing endpoint until the title appears, which shows the
        // upload finished after the form was left.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return TestSupport.http("http://www.catalog-service.example/api/bs-sell-post-api.php?id=68").contains(title);
            }
        });
        // The pause lets the late answer arrive, and idling delivers it to the left form; the test
        // fails only if handling that answer throws.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Needs NewHomePage to be current; tile 1 of its grid opens Buy/Sell.
     */
    private static BuyandSell openBuySell(MainActivity activity) throws Exception {
        NewHomePage home = TestSupport.waitFor(activity, NewHomePage.class);
        TestSupport.tapItem((GridView) home.getView().findViewById(R.id.spotsView), 1);
        return TestSupport.waitFor(activity, BuyandSell.class);
    }

    /**
     * The sell action only reaches the form when a session exists; when logged out it shows a
     * login toast instead, as the first test checks.
     */
    private static SellYourFragmentNew openSellForm(MainActivity activity) throws Exception {
        openBuySell(activity).getView().findViewById(R.id.sellAction).performClick();
        return TestSupport.waitFor(activity, SellYourFragmentNew.class);
    }

    private static void registerAndLogIn(MainActivity activity, String name, String email, String mobile, String password)
            throws Exception {
        // With no session, the profile tab opens the login dialog, and its register link opens the
        // register dialog.
        activity.findViewById(R.id.tab_profile).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        login.findViewById(R.id.tv_register).performClick();
        Dialog register = ShadowDialog.getLatestDialog();
        // The dialog's fields are found through its window's decor view, because they are not part
        // of the activity's views.
        type(register.getWindow().getDecorView(), R.id.register_username, name);
        type(register.getWindow().getDecorView(), R.id.register_email, email);
        type(register.getWindow().getDecorView(), R.id.register_mobile, mobile);
        type(register.getWindow().getDecorView(), R.id.register_password, password);
        type(register.getWindow().getDecorView(), R.id.register_confirm_password, password);
        register.findViewById(R.id.btn_register).performClick();
        // Waiting for the success toast keeps the second profile click from racing the
        // registration request.
        toast("Register Successfully !Your Account will be activated within 2 hours.");

        activity.findViewById(R.id.tab_profile).performClick();
        login = ShadowDialog.getLatestDialog();
        type(login.getWindow().getDecorView(), R.id.login_username, email);
        type(login.getWindow().getDecorView(), R.id.login_password, password);
        login.findViewById(R.id.btn_login).performClick();
        toast("LogIn Successfully");
    }

    /**
     * Fills the seller block shared by all categories; the fixed address and locality are what the
     * details screen shows later.
     */
    private static void fillSeller(View root, String name, String email, String mobile) {
        type(root, R.id.edit_Name, name);
        ((RadioButton) root.findViewById(R.id.rbCusIndividual)).setChecked(true);
        type(root, R.id.edit_Email, email);
        type(root, R.id.edit_Address, "4 Hill Road");
        type(root, R.id.edit_Mobile, mobile);
        type(root, R.id.edit_Locality, "Jayanagar");
        type(root, R.id.edit_SellPincode, "560011");
    }

    /** Picks a spinner row once it has loaded, then waits until the form has taken that sub-category. */
    private static void select(final SellYourFragmentNew form, int spinnerId, int position, final String subCategory)
            throws Exception {
        final Spinner spinner = (Spinner) form.getView().findViewById(spinnerId);
        // The spinner is polled until it has more rows than the target index, because its adapter
        // fills in asynchronously.
        final int needed = position + 1;
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return spinner.getAdapter() != null && spinner.getAdapter().getCount() >= needed;
            }
        });
        // Not setSelection(int): Robolectric's shadow of it also calls the listener at once, so it would fire twice.
        spinner.setSelection(position, false);
        // Waiting for subCategoryName ensures the selection listener has finished updating the
        // form before fields are typed.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return subCategory.equals(form.subCategoryName);
            }
        });
    }

    /**
     * setText changes only the text and runs no click handler, so picker fields can be filled
     * without opening their dialog.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void clickItem(int position) {
        // Acts on the most recent alert dialog, so the picker must have been opened just before;
        // idling runs the work the click posts.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a single-choice picker, checks how many rows it lists, and picks one. */
    private static void pick(View root, int field, int rows, int position) {
        root.findViewById(field).performClick();
        // The row-count check catches a picker whose list grows each time it opens.
        assertEquals(rows, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getAdapter().getCount());
        clickItem(position);
    }

    /**
     * Ticks rows on the latest multi-choice dialog in the given order, checks the positive
     * button's label, then presses it and idles the looper.
     */
    private static void tick(int[] positions, String button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int position : positions) {
            shadowOf(dialog).clickOnItem(position);
        }
        assertEquals(button, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toast(final String text) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared, so a toast shown after the expected one would
                // hide it and the wait would time out.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Two small real pictures in the device's Pictures folder, readable by the app. */
    private static void putTwoPictures() throws Exception {
        // Storage permissions are granted before the files are written, because the app's gallery
        // picker reads this folder.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Each of the two images is a 16 by 12 solid fill of one colour, written as photo1.png and
        // photo2.png.
        int[] colours = {0xcc3333, 0x3366cc};
        for (int i = 0; i < colours.length; i++) {
            BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 12; y++) {
                    image.setRGB(x, y, colours[i]);
                }
            }
            ImageIO.write(image, "png", new File(pictures, "photo" + (i + 1) + ".png"));
        }
    }

    /**
     * Ticks both pictures in the gallery picker; afterwards the container holds two thumbnails,
     * the first-pick button is hidden and the add-more button is shown.
     */
    private static void pickBothPictures(View root) {
        root.findViewById(R.id.open_gallery).performClick();
        tick(new int[]{0, 1}, "Done");
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.selected_photos_container)).getChildCount());
        assertEquals(View.GONE, root.findViewById(R.id.openPicker).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.addNewPhotos).getVisibility());
    }

    /**
     * A successful post shows the "Success" toast and then returns to the home page; both are
     * awaited.
     */
    private static void submit(MainActivity activity, View root) throws Exception {
        root.findViewById(R.id.submit_SellProduct).performClick();
        toast("Success");
        TestSupport.waitFor(activity, NewHomePage.class);
    }

    /** Category and sub-category in Buy/Sell, then the details of the listing with that title. */
    private static View findAndOpen(MainActivity activity, BuyandSell buyandSell, int category, int subCategory, final String title)
            throws Exception {
        GridView categories = (GridView) buyandSell.getView().findViewById(R.id.categoryGrid);
        // All 9 category tiles are awaited before tapping, because the grid loads asynchronously.
        TestSupport.waitForItems(categories, 9);
        TestSupport.tapItem(categories, category);
        BuyandSellSubCategory subCategories = TestSupport.waitFor(activity, BuyandSellSubCategory.class);
        GridView grid = (GridView) subCategories.getView().findViewById(R.id.subcategory_list);
        // subCategory + 1 items are needed so that the tapped index exists.
        TestSupport.waitForItems(grid, subCategory + 1);
        TestSupport.tapItem(grid, subCategory);
        BuyFragment buyFragment = TestSupport.waitFor(activity, BuyFragment.class);
        final RecyclerView list = (RecyclerView) buyFragment.getView().findViewById(R.id.recycle_itemBuy);
        // A one-slot array lets the anonymous Callable pass out the matching row view, because
        // captured locals must be final.
        final View[] found = new View[1];
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView.Adapter adapter = list.getAdapter();
                // Each item is bound into a fresh holder and its title is read, so the search does
                // not depend on which rows the RecyclerView has laid out.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                    adapter.bindViewHolder(holder, i);
                    if (title.equals(TestSupport.text(holder.itemView, R.id.tv_productName))) {
                        found[0] = holder.itemView;
                        return true;
                    }
                }
                return false;
            }
        });
        // The view button on the bound row's view opens View_Product for that listing.
        found[0].findViewById(R.id.btn_viewProduct).performClick();
        final View_Product details = TestSupport.waitFor(activity, View_Product.class);
        // The pager adapter is set only once the details have loaded, so its presence marks the
        // screen as ready.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewPager) details.getView().findViewById(R.id.pager)).getAdapter() != null;
            }
        });
        return details.getView();
    }
}
