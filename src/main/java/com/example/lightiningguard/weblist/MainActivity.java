/*
 * Hosts every page in the content_main container and lets the user switch pages through the drawer
 * menu, the bottom bar and the home page's dialogs. At start it copies a stored session from
 * UserSessionManager into UsedObject's static fields, which other pages read. bottomBar and
 * navigationView are static so fragments and tests can reach them, and they hold values only once
 * onCreate has run. It also passes date-picker results and request-code-100 activity results to
 * whichever fragment currently fills content_main.
 */
package com.example.lightiningguard.weblist;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.DatePicker;

import com.example.lightiningguard.weblist.Models.UsedObject;
import com.example.lightiningguard.weblist.Session.UserSessionManager;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

import java.util.Calendar;
import java.util.HashMap;

/**
 * The start: home page in content_main, bottom bar, and the drawer.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Reassigned by every onCreate, so it always points at the bar of the most recently created
     * activity.
     */
    public static BottomBar bottomBar;
    public static NavigationView navigationView;

    DrawerLayout drawer;
    UserSessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // checkLogin is true when nobody is logged in, so the negation restores the user only when
        // a session is stored.
        sessionManager = new UserSessionManager(this);
        if (!sessionManager.checkLogin()) {
            HashMap<String, String> user = sessionManager.getUserDetails();
            UsedObject.setUserName(user.get(UserSessionManager.KEY_NAME));
            UsedObject.setUserEmail(user.get(UserSessionManager.KEY_EMAIL));
            UsedObject.setUserMobile(user.get(UserSessionManager.KEY_MOBILE));
            UsedObject.setUserUID(user.get(UserSessionManager.KEY_USER_ID));
        }

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                // A login on any page shows the logout item the next time the drawer opens
                navigationView.getMenu().findItem(R.id.nav_logout).setVisible(!sessionManager.checkLogin());
            }
        });
        // Called after the listeners are added so the toggle icon matches the drawer's current
        // open or closed state.
        toggle.syncState();
        // The up button arrives in onOptionsItemSelected as android.R.id.home, which opens the
        // drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        bottomBar = (BottomBar) findViewById(R.id.bottomBar);
        bottomBar.setItems(R.xml.bottombar_tabs);
        // Other tabs never stay selected. From the home page they open the login dialog when there
        // is no session, or otherwise the post dialog or the profile page, and then home is
        // selected again. For example, when logged out, tapping post calls openDialog; when logged
        // in, tapping profile pushes NewProfileFragment.
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                Fragment current = getSupportFragmentManager().findFragmentById(R.id.content_main);
                if (tabId == R.id.tab_home) {
                    // Only replaces the content when another fragment is showing, so selecting
                    // home while home is current leaves the page intact.
                    if (!(current instanceof NewHomePage)) {
                        showFragment(new NewHomePage(), false);
                    }
                } else if (current instanceof NewHomePage) {
                    NewHomePage homePage = (NewHomePage) current;
                    // With no session, every tab other than home leads to the login dialog.
                    if (sessionManager.checkLogin()) {
                        homePage.openDialog();
                    } else if (tabId == R.id.tab_post) {
                        homePage.openPostDialod();
                    } else if (tabId == R.id.tab_profile) {
                        // Pushed on the back stack so Back returns to home; home itself is always
                        // shown without a back stack entry.
                        showFragment(new NewProfileFragment(), true);
                    }
                    bottomBar.selectTabWithId(R.id.tab_home);
                }
            }
        });
    }

    /**
     * Replaces whatever fills content_main. When addToBackStack is false, Back cannot undo the
     * replacement.
     */
    void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            drawer.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            showFragment(new NewHomePage(), false);
        } else if (id == R.id.nav_faq) {
            showFragment(new FAQFragment(), true);
        } else if (id == R.id.nav_logout) {
            // The stored session is cleared first and then the static copies, so later checkLogin
            // calls and UsedObject reads agree that nobody is logged in.
            sessionManager.logoutUser();
            UsedObject.setUserName(null);
            UsedObject.setUserEmail(null);
            UsedObject.setUserMobile(null);
            UsedObject.setUserUID(null);
            showFragment(new NewHomePage(), false);
        }
        // The drawer closes for every item, including ids not handled above. Returning true marks
        // the item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 999 builds a dialog here; other ids fall through to the default. The picker
        // opens on today's date.
        if (id == 999) {
            Calendar calendar = Calendar.getInstance();
            return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    // The chosen date reaches the fragment in content_main only if it is a
                    // SellYourFragmentNew, through its myDateListener. Otherwise the pick is
                    // dropped.
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_main);
                    if (fragment instanceof SellYourFragmentNew) {
                        ((SellYourFragmentNew) fragment).myDateListener.onDateSet(view, year, month, day);
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        return super.onCreateDialog(id);
    }

    /**
     * PostYourAdFragment starts the payment from this activity, so its result is handed on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_main);
        // Only request code 100 is passed on, and only to the fragment currently in content_main,
        // if there is one.
        if (requestCode == 100 && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
