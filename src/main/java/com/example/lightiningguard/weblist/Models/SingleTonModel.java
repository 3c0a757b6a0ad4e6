/*
 * Keeps nine strings in static fields, so all callers in the process share one value of each,
 * reached through static getters and setters without any instance. One screen can store an id or
 * link here and another read it later. Each value stays until a setter replaces it, since nothing
 * here resets them.
 */
package com.example.lightiningguard.weblist.Models;

public class SingleTonModel {
/**
 * All start null, so reading one before its setter runs returns null; setters accept any value,
 * null included, without checks.
 */
static String categoryId,name,mobile,keyword,adsId,businessImage,subCategoryId,feedLink,buyCategoryID;

    public static String getAdsId() {
        return adsId;
    }

    public static String getBusinessImage() {
        return businessImage;
    }

    public static String getBuyCategoryID() {
        return buyCategoryID;
    }

    public static String getCategoryId() {
        return categoryId;
    }

    public static String getFeedLink() {
        return feedLink;
    }

    public static String getKeyword() {
        return keyword;
    }

    public static String getMobile() {
        return mobile;
    }

    public static String getName() {
        return name;
    }

    public static String getSubCategoryId() {
        return subCategoryId;
    }

    public static void setAdsId(String adsId) {
        SingleTonModel.adsId = adsId;
    }

    public static void setBusinessImage(String businessImage) {
        SingleTonModel.businessImage = businessImage;
    }

    public static void setBuyCategoryID(String buyCategoryID) {
        SingleTonModel.buyCategoryID = buyCategoryID;
    }

    /**
     * Replaces the shared value for every reader, not just for the caller.
     */
    public static void setCategoryId(String categoryId) {
        SingleTonModel.categoryId = categoryId;
    }

    public static void setFeedLink(String feedLink) {
        SingleTonModel.feedLink = feedLink;
    }

    public static void setKeyword(String keyword) {
        SingleTonModel.keyword = keyword;
    }

    public static void setMobile(String mobile) {
        SingleTonModel.mobile = mobile;
    }

    public static void setName(String name) {
        SingleTonModel.name = name;
    }

    public static void setSubCategoryId(String subCategoryId) {
        SingleTonModel.subCategoryId = subCategoryId;
    }
}
