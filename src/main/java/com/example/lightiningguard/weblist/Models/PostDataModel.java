/*
 * Gathers the values of one ad post in static fields, so every caller in the process reads and
 * writes the same single copy without holding an instance. Screens can fill it step by step
 * through the static setters and read it all back later through the getters. Values stay until a
 * setter overwrites them, since no method here clears them, so a second post keeps any field of
 * the first that is not set again.
 */
package com.example.lightiningguard.weblist.Models;

import java.util.List;

public class PostDataModel {
    /**
     * All are strings and start null, so a getter called before its setter returns null; no setter
     * checks for empty or null input.
     */
    static String user_type, user_name, user_weblist, user_email, user_landaline, use_number, ad_category, ad_subCategory, ad_keywords, ad_doneby, user_address, user_state, user_city, user_area, user_landmark, user_pincode, user_decsription, user_offerService, adTitle, user_url, apPlan;
    /**
     * Image list for the post; it starts null, not as an empty list.
     */
    static List<String> arr_images;

    /**
     * Static like every method here, so it is called on the class and returns whatever the last
     * caller anywhere stored.
     */
    public static String getAdTitle() {
        return adTitle;
    }

    public static String getAd_category() {
        return ad_category;
    }

    public static String getAd_doneby() {
        return ad_doneby;
    }

    public static String getAd_keywords() {
        return ad_keywords;
    }

    public static String getAd_subCategory() {
        return ad_subCategory;
    }

    public static String getApPlan() {
        return apPlan;
    }

    /**
     * Returns the very list last passed to setArr_images, so changes the caller makes to that list
     * show up here too.
     */
    public static List<String> getArr_images() {
        return arr_images;
    }

    public static String getUse_number() {
        return use_number;
    }

    public static String getUser_address() {
        return user_address;
    }

    public static String getUser_area() {
        return user_area;
    }

    public static String getUser_city() {
        return user_city;
    }

    public static String getUser_decsription() {
        return user_decsription;
    }

    public static String getUser_email() {
        return user_email;
    }

    public static String getUser_landaline() {
        return user_landaline;
    }

    public static String getUser_landmark() {
        return user_landmark;
    }

    public static String getUser_name() {
        return user_name;
    }

    public static String getUser_offerService() {
        return user_offerService;
    }

    public static String getUser_pincode() {
        return user_pincode;
    }

    public static String getUser_state() {
        return user_state;
    }

    public static String getUser_type() {
        return user_type;
    }

    public static String getUser_url() {
        return user_url;
    }

    public static String getUser_weblist() {
        return user_weblist;
    }

    public static void setAdTitle(String adTitle) {
        PostDataModel.adTitle = adTitle;
    }

    public static void setAd_category(String ad_category) {
        PostDataModel.ad_category = ad_category;
    }

    public static void setAd_doneby(String ad_doneby) {
        PostDataModel.ad_doneby = ad_doneby;
    }

    public static void setAd_keywords(String ad_keywords) {
        PostDataModel.ad_keywords = ad_keywords;
    }

    public static void setAd_subCategory(String ad_subCategory) {
        PostDataModel.ad_subCategory = ad_subCategory;
    }

    public static void setApPlan(String apPlan) {
        PostDataModel.apPlan = apPlan;
    }

    /**
     * Stores the caller's list reference without copying it; passing null puts the images back to
     * their starting null.
     */
    public static void setArr_images(List<String> arr_images) {
        PostDataModel.arr_images = arr_images;
    }

    public static void setUse_number(String use_number) {
        PostDataModel.use_number = use_number;
    }

    public static void setUser_address(String user_address) {
        PostDataModel.user_address = user_address;
    }

    public static void setUser_area(String user_area) {
        PostDataModel.user_area = user_area;
    }

    public static void setUser_city(String user_city) {
        PostDataModel.user_city = user_city;
    }

    public static void setUser_decsription(String user_decsription) {
        PostDataModel.user_decsription = user_decsription;
    }

    public static void setUser_email(String user_email) {
        PostDataModel.user_email = user_email;
    }

    public static void setUser_landaline(String user_landaline) {
        PostDataModel.user_landaline = user_landaline;
    }

    public static void setUser_landmark(String user_landmark) {
        PostDataModel.user_landmark = user_landmark;
    }

    public static void setUser_name(String user_name) {
        PostDataModel.user_name = user_name;
    }

    public static void setUser_offerService(String user_offerService) {
        PostDataModel.user_offerService = user_offerService;
    }

    public static void setUser_pincode(String user_pincode) {
        PostDataModel.user_pincode = user_pincode;
    }

    public static void setUser_state(String user_state) {
        PostDataModel.user_state = user_state;
    }

    /**
     * Overwrites the single shared value, so a later screen calling this replaces what an earlier
     * one stored.
     */
    public static void setUser_type(String user_type) {
        PostDataModel.user_type = user_type;
    }

    public static void setUser_url(String user_url) {
        PostDataModel.user_url = user_url;
    }

    public static void setUser_weblist(String user_weblist) {
        PostDataModel.user_weblist = user_weblist;
    }
}
