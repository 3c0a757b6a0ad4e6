/*
 * Keeps login state and user fields in a private SharedPreferences file and reads them back.
 * createUserLoginSession writes a flag plus five strings, checkLogin reads only the flag,
 * getUserDetails returns four of the strings, and logoutUser wipes the whole file. Every write
 * goes through the one Editor made in the constructor and ends with commit, which writes
 * synchronously.
 */
package com.example.lightiningguard.weblist.Session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Keeps the logged-in user in SharedPreferences, so a session survives a restart.
 */
public class UserSessionManager {

    private static final String PREFER_NAME = "WeblistSession";
    private static final String IS_USER_LOGIN = "IsUserLoggedIn";

    public static final String KEY_NAME = "name";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_USER_ID = "user_id";

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    public UserSessionManager(Context context) {
        pref = context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
        // This single Editor is reused for all writes, and each method commits its own batch.
        editor = pref.edit();
    }

    public void createUserLoginSession(String name, String password, String email, String mobile, String userId) {
        editor.putBoolean(IS_USER_LOGIN, true);
        editor.putString(KEY_NAME, name);
        editor.putString(KEY_PASSWORD, password);
        editor.putString(KEY_EMAIL, email);
        editor.putString(KEY_MOBILE, mobile);
        editor.putString(KEY_USER_ID, userId);
        editor.commit();
    }

    /**
     * True when nobody is logged in.
     */
    public boolean checkLogin() {
        // The flag defaults to false when it was never written, so a fresh install counts as
        // logged out and this returns true.
        return !pref.getBoolean(IS_USER_LOGIN, false);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // Each value is null when no session is stored, so callers still get a map with these four
        // keys. The password is not included.
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));
        user.put(KEY_MOBILE, pref.getString(KEY_MOBILE, null));
        user.put(KEY_USER_ID, pref.getString(KEY_USER_ID, null));
        return user;
    }

    public void logoutUser() {
        // clear removes every key in this file, including the login flag, so checkLogin returns
        // true afterwards.
        editor.clear();
        editor.commit();
    }
}
