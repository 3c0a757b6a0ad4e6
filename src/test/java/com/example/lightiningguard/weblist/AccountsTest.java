/*
 * Robolectric end-to-end tests of the account flows, driven through the real UI: registering,
 * logging in, the forgot-password steps, restoring a session across restarts, and logging out.
 * Each test starts the app through TestSupport and opens the login dialog by tapping the bottom
 * bar's post tab. It then fills dialog fields and taps buttons, and waits on the latest toast or
 * dialog because server replies arrive asynchronously. BackendServer supplies the reset codes and
 * a failure switch. The static UsedObject fields and the drawer's logout item serve as the visible
 * login state.
 */
package com.example.lightiningguard.weblist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.example.lightiningguard.weblist.Models.UsedObject;

import backend.BackendServer;
import dmax.dialog.SpotsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Exact toast texts. waitForToast compares with equals, so any change in wording or spacing
     * fails these tests.
     */
    static final String REGISTERED = "Register Successfully !Your Account will be activated within 2 hours.";
    static final String WRONG_PASSWORD = "Password not matched with the given Email";
    static final String NOT_REGISTERED = "Not Registered! Please Register First";
    static final String NOT_CHANGED = "Password not Changed";

    @Test
    public void newUserRegistersLogsInResetsPasswordAndLogsOut() throws Exception {
        MainActivity activity = TestSupport.startApp();
        NewHomePage home = (NewHomePage) TestSupport.current(activity);
        // The nanoTime suffix makes both emails new on every run, so registration succeeds even if
        // earlier runs registered accounts.
        String stamp = String.valueOf(System.nanoTime());
        String neha = "neha" + stamp + "@mail.example";
        String omar = "omar" + stamp + "@mail.example";
        // A fresh start has no session, so the drawer hides logout.
        assertFalse(logoutItem().isVisible());

        // Register: the dialog's own checks refuse an empty name and a bad email
        Dialog login = openLoginDialog();
        click(login, R.id.tv_register);
        Dialog register = ShadowDialog.getLatestDialog();
        assertFalse(login.isShowing());
        // The name is empty but the other fields are valid, so only the name error should appear.
        fillRegister(register, "", neha, "5550111001", "neha1234");
        click(register, R.id.btn_register);
        assertEquals("Enter UserName", error(register, R.id.register_username));
        type(register, R.id.register_username, "Neha Shah");
        type(register, R.id.register_email, "neha.mail.example");
        // The email has no @, so the dialog's own check fails. The null toast that follows shows
        // the dialog stopped before any server reply.
        click(register, R.id.btn_register);
        assertEquals("Enter Valid Email", error(register, R.id.register_email));
        assertTrue(register.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_email, neha);
        click(register, R.id.btn_register);
        // A successful registration closes the register dialog.
        waitForToast(REGISTERED);
        assertFalse(register.isShowing());

        // Registering a second user lets the later code check prove the reset code went to the
        // first user's mobile, not just to the most recent registration.
        click(openLoginDialog(), R.id.tv_register);
        register = ShadowDialog.getLatestDialog();
        fillRegister(register, "Omar Khan", omar, "5550111002", "omar1234");
        click(register, R.id.btn_register);
        waitForToast(REGISTERED);

        // Log in mistakes: a wrong password, an unknown email
        login = openLoginDialog();
        logIn(login, neha, "wrong-one");
        waitForToast(WRONG_PASSWORD);
        // An unknown email with a real password gives a different message from a wrong password on
        // a known email.
        logIn(login, "nobody" + stamp + "@mail.example", "neha1234");
        waitForToast(NOT_REGISTERED);
        // Failed logins leave the dialog open for another try.
        assertTrue(login.isShowing());

        // Forgot password: the code goes to Neha's own mobile; the server refuses a wrong one, takes the right one
        click(login, R.id.tv_forgetPassword);
        final Dialog emailStep = ShadowDialog.getLatestDialog();
        // The first step shows only the email field; the code field is hidden.
        assertEquals(View.GONE, emailStep.findViewById(R.id.edt_OTP).getVisibility());
        type(emailStep, R.id.edt_forgetEmail, neha);
        click(emailStep, R.id.btn_Next);
        // The code step is a new dialog that appears after the server answers, so the test polls
        // until the newest dialog is a different one and is showing.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != emailStep && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog otpStep = ShadowDialog.getLatestDialog();
        assertFalse(emailStep.isShowing());
        assertEquals(View.GONE, otpStep.findViewById(R.id.edt_forgetEmail).getVisibility());
        assertEquals(View.VISIBLE, otpStep.findViewById(R.id.edt_OTP).getVisibility());
        // Reads the code the backend sent to the first user's mobile and checks that it has 6
        // characters.
        String code = BackendServer.lastCodeSentTo("5550111001");
        assertEquals(6, code.length());
        // Appending a digit makes a 7-character wrong code, which the server must refuse while
        // keeping the dialog open.
        resetWithCode(otpStep, code + "1", "neha5678", "neha5678");
        waitForToast(NOT_CHANGED);
        assertTrue(otpStep.isShowing());
        // A direct HTTP login proves the refused reset left the old password working; the test
        // treats a quoted "200" in the reply as success.
        assertTrue(TestSupport.http("https://www.shop.example/api/login-api.php", "email", neha, "password", "neha1234")
                .contains("\"200\""));
        // After Cancel, reopening forgot-password lands straight on the code step, as the
        // visibility assertion in resetWithCode checks, and the same code is accepted there.
        click(otpStep, R.id.btn_forgetcancel);
        click(login, R.id.tv_forgetPassword);
        otpStep = ShadowDialog.getLatestDialog();
        resetWithCode(otpStep, code, "neha5678", "neha5678");
        waitForToast("Password Changed Successfully");
        assertFalse(otpStep.isShowing());

        // The old password is gone, the new one logs in and opens Post Your Ad
        assertTrue(login.isShowing());
        // The old password is refused once the reset has succeeded.
        logIn(login, neha, "neha1234");
        waitForToast(WRONG_PASSWORD);
        logIn(login, neha, "neha5678");
        waitForToast("LogIn Successfully");
        // A successful login opens PostYourAdFragment and fills the static user fields.
        TestSupport.waitFor(activity, PostYourAdFragment.class);
        assertFalse(login.isShowing());
        assertEquals("Neha Shah", UsedObject.getUserName());
        assertEquals(neha, UsedObject.getUserEmail());
        assertNotNull(UsedObject.getUserUID());
        // Opening the drawer fires its state listener, which refreshes the logout item's
        // visibility.
        activity.drawer.openDrawer(android.support.v4.view.GravityCompat.START);
        assertTrue(logoutItem().isVisible());

        selectDrawerItem(R.id.nav_home);
        TestSupport.waitFor(activity, NewHomePage.class);
        assertTrue(logoutItem().isVisible());

        // Log out: the item goes, and Post Ads asks for a login
        selectDrawerItem(R.id.nav_logout);
        // Logging out shows a new home page and clears both the drawer item and the static fields.
        home = TestSupport.waitFor(activity, NewHomePage.class);
        assertFalse(logoutItem().isVisible());
        assertNull(UsedObject.getUserUID());
        assertNull(UsedObject.getUserEmail());
        GridView grid = (GridView) home.getView().findViewById(R.id.spotsView);
        // The reset ensures the toast read below can come only from this tap.
        ShadowToast.reset();
        // With no session, tapping grid item 5 must toast and keep the home page showing.
        TestSupport.tapItem(grid, 5);
        assertEquals("Please Login", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.current(activity) instanceof NewHomePage);
    }

    @Test
    public void storedSessionSurvivesRestartUntilLogout() throws Exception {
        MainActivity activity = TestSupport.startApp();
        // Logs in with an account the backend already holds.
        logIn(openLoginDialog(), "ravi@mail.example", "ravi1234");
        TestSupport.waitFor(activity, PostYourAdFragment.class);
        activity.finish();

        // A restart loses the static user fields; the stored session brings them back
        UsedObject.setUserName(null);
        UsedObject.setUserEmail(null);
        UsedObject.setUserMobile(null);
        UsedObject.setUserUID(null);
        // startApp runs MainActivity.onCreate again, which restores the fields from
        // SharedPreferences.
        activity = TestSupport.startApp();
        assertEquals("Ravi Kumar", UsedObject.getUserName());
        assertEquals("ravi@mail.example", UsedObject.getUserEmail());
        assertEquals("5550100200", UsedObject.getUserMobile());
        assertEquals("2", UsedObject.getUserUID());
        assertTrue(logoutItem().isVisible());
        // With a session, the post tab opens the post dialog instead of the login dialog.
        MainActivity.bottomBar.findViewById(R.id.tab_post).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_postAds_dialog));
        ShadowDialog.getLatestDialog().dismiss();

        // Logging out clears SharedPreferences, so the next start restores nothing.
        selectDrawerItem(R.id.nav_logout);
        TestSupport.waitFor(activity, NewHomePage.class);
        activity.finish();
        activity = TestSupport.startApp();
        assertNull(UsedObject.getUserUID());
        assertFalse(logoutItem().isVisible());
        // With no session, the post tab shows the login dialog again.
        assertNotNull(openLoginDialog().findViewById(R.id.btn_login));
    }

    @Test
    public void backendRefusesTakenEmailAndInactiveAccount() throws Exception {
        TestSupport.startApp();
        click(openLoginDialog(), R.id.tv_register);
        Dialog register = ShadowDialog.getLatestDialog();
        fillRegister(register, "Asha Again", "asha@mail.example", "5550111003", "asha9999");
        // This email is already registered, so the server refuses it and the register dialog stays
        // open.
        click(register, R.id.btn_register);
        waitForToast("Some Problem Occur with Server");
        assertTrue(register.isShowing());

        Dialog login = openLoginDialog();
        logIn(login, "asha@mail.example", "asha9999");
        // The existing account's real password differs from the one just typed, so the reply is a
        // wrong-password message.
        waitForToast(WRONG_PASSWORD);
        logIn(login, "meena@mail.example", "meena1234");
        // This account exists but is inactive, so correct credentials still do not log in.
        waitForToast("User is Inactive we sent a Activation  Email at your Registered Email");
        assertTrue(login.isShowing());
        assertFalse(logoutItem().isVisible());
        assertNull(UsedObject.getUserUID());
    }

    @Test
    public void resetWithUnequalPasswordsKeepsTheOldOne() throws Exception {
        TestSupport.startApp();
        // A unique email lets this test register a new account on every run.
        String email = "pia" + System.nanoTime() + "@mail.example";
        click(openLoginDialog(), R.id.tv_register);
        Dialog register = ShadowDialog.getLatestDialog();
        fillRegister(register, "Pia Das", email, "5550111004", "pia12345");
        click(register, R.id.btn_register);
        waitForToast(REGISTERED);

        Dialog login = openLoginDialog();
        click(login, R.id.tv_forgetPassword);
        final Dialog emailStep = ShadowDialog.getLatestDialog();
        type(emailStep, R.id.edt_forgetEmail, email);
        click(emailStep, R.id.btn_Next);
        // Waits for the email step to close, after which the newest dialog is the code step.
        waitUntilClosed(emailStep);
        Dialog otpStep = ShadowDialog.getLatestDialog();
        // The two passwords differ in their last digit, so the reset must be refused.
        resetWithCode(otpStep, BackendServer.lastCodeSentTo("5550111004"), "pia56789", "pia56780");
        waitForToast(NOT_CHANGED);
        assertTrue(otpStep.isShowing());

        // The first new password does not work; the original one still logs in.
        logIn(login, email, "pia56789");
        waitForToast(WRONG_PASSWORD);
        logIn(login, email, "pia12345");
        waitForToast("LogIn Successfully");
    }

    @Test
    public void failedCodeRequestsAndSliderLoadAreShown() throws Exception {
        TestSupport.startApp();
        click(openLoginDialog(), R.id.tv_forgetPassword);
        Dialog emailStep = ShadowDialog.getLatestDialog();
        // For an unknown email the server refuses to send a code, so the email step stays the
        // current dialog.
        type(emailStep, R.id.edt_forgetEmail, "nobody@mail.example");
        click(emailStep, R.id.btn_Next);
        waitForToast("Some Problem Occur with Server");
        assertSame(emailStep, ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, emailStep.findViewById(R.id.edt_forgetEmail).getVisibility());

        // Static switch that makes BackendServer fail; it is reset in finally so later tests run
        // normally.
        BackendServer.failing = true;
        try {
            type(emailStep, R.id.edt_forgetEmail, "ravi@mail.example");
            click(emailStep, R.id.btn_Next);
            waitForToast("Some Problem Occur with Server");
            assertTrue(emailStep.isShowing());
            assertSame(emailStep, ShadowDialog.getLatestDialog());

            // The home page's loading dialog goes when the slider cannot load
            TestSupport.startApp();
            // A new app start shows a SpotsDialog while the home page loads, and it must close
            // once the load fails.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof SpotsDialog);
            waitUntilClosed(loading);
        } finally {
            BackendServer.failing = false;
        }
    }

    /** On the code step: types the code, goes on to the password step, types both passwords, taps Done. */
    static void resetWithCode(Dialog otpStep, String code, String password, String confirm) {
        // Checks the dialog is on the code step before typing into it.
        assertEquals(View.VISIBLE, otpStep.findViewById(R.id.edt_OTP).getVisibility());
        type(otpStep, R.id.edt_OTP, code);
        click(otpStep, R.id.btn_Next);
        // Next on the code step swaps in the password fields and Done within the same dialog.
        assertEquals(View.GONE, otpStep.findViewById(R.id.edt_OTP).getVisibility());
        assertEquals(View.VISIBLE, otpStep.findViewById(R.id.edt_ForgetnewPassword).getVisibility());
        assertEquals(View.VISIBLE, otpStep.findViewById(R.id.edt_forgetconfirmnewPassword).getVisibility());
        assertEquals(View.VISIBLE, otpStep.findViewById(R.id.btn_Done).getVisibility());
        type(otpStep, R.id.edt_ForgetnewPassword, password);
        type(otpStep, R.id.edt_forgetconfirmnewPassword, confirm);
        click(otpStep, R.id.btn_Done);
    }

    /**
     * Works only on the home page with no session, where the post tab opens the login dialog; the
     * btn_login check confirms that.
     */
    static Dialog openLoginDialog() throws Exception {
        MainActivity.bottomBar.findViewById(R.id.tab_post).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.btn_login));
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static void fillRegister(Dialog dialog, String name, String email, String mobile, String password) {
        type(dialog, R.id.register_username, name);
        type(dialog, R.id.register_email, email);
        type(dialog, R.id.register_mobile, mobile);
        type(dialog, R.id.register_password, password);
        type(dialog, R.id.register_confirm_password, password);
    }

    static void logIn(Dialog dialog, String email, String password) {
        type(dialog, R.id.login_username, email);
        type(dialog, R.id.login_password, password);
        click(dialog, R.id.btn_login);
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    static void click(Dialog dialog, int id) {
        // Clearing first means any toast seen after this click was caused by it.
        ShadowToast.reset();
        dialog.findViewById(id).performClick();
    }

    static String error(Dialog dialog, int id) {
        CharSequence error = ((EditText) dialog.findViewById(id)).getError();
        // Returns null when the field has no error set.
        return error == null ? null : error.toString();
    }

    /**
     * Waits for any toast and then requires it to be this text, so a different first toast fails
     * at once instead of waiting for the right one.
     */
    static void waitForToast(final String text) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static void waitUntilClosed(final Dialog dialog) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !dialog.isShowing();
            }
        });
    }

    static void selectDrawerItem(int id) {
        // Triggers the item's action as if it were tapped, reaching
        // MainActivity.onNavigationItemSelected without opening the drawer.
        MainActivity.navigationView.getMenu().performIdentifierAction(id, 0);
    }

    static android.view.MenuItem logoutItem() {
        // The item whose visibility the drawer listener keeps in step with the stored session.
        return MainActivity.navigationView.getMenu().findItem(R.id.nav_logout);
    }
}
