/*
 * Keeps user, plan, payment and category values in static fields, so one copy of each is shared by
 * every caller in the process through static getters and setters. One screen can set the plan,
 * amount or transaction id and a later one read them back. Values stay until overwritten, as
 * nothing here resets them.
 */
package com.example.lightiningguard.weblist.Models;

public class UsedObject {
    /**
     * These twelve start null, so a getter called before its setter returns null; setters take any
     * value without checks.
     */
    static String amount, userName, userMobile, userEmail, plan, planID, trnscationID, paymentStatus, userUID, busCategoryId, buySubCategoryID, haskkey;
   /**
    * The only field with a starting value: it reads "-1" until setFlagPost runs, so a null check
    * never matches before then.
    */
   static String flagPost="-1";

    public static String getAmount() {
        return amount;
    }

    public static String getBusCategoryId() {
        return busCategoryId;
    }

    public static String getBuySubCategoryID() {
        return buySubCategoryID;
    }

    public static String getFlagPost() {
        return flagPost;
    }

    public static String getHaskkey() {
        return haskkey;
    }

    public static String getPaymentStatus() {
        return paymentStatus;
    }

    public static String getPlan() {
        return plan;
    }

    public static String getPlanID() {
        return planID;
    }

    public static String getTrnscationID() {
        return trnscationID;
    }

    public static String getUserEmail() {
        return userEmail;
    }

    public static String getUserMobile() {
        return userMobile;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getUserUID() {
        return userUID;
    }

    public static void setAmount(String amount) {
        UsedObject.amount = amount;
    }

    public static void setBusCategoryId(String busCategoryId) {
        UsedObject.busCategoryId = busCategoryId;
    }

    public static void setBuySubCategoryID(String buySubCategoryID) {
        UsedObject.buySubCategoryID = buySubCategoryID;
    }

    /**
     * Any string is accepted, null included, and after a null the getter no longer returns the
     * "-1" starting value.
     */
    public static void setFlagPost(String flagPost) {
        UsedObject.flagPost = flagPost;
    }

    public static void setHaskkey(String haskkey) {
        UsedObject.haskkey = haskkey;
    }

    public static void setPaymentStatus(String paymentStatus) {
        UsedObject.paymentStatus = paymentStatus;
    }

    public static void setPlan(String plan) {
        UsedObject.plan = plan;
    }

    public static void setPlanID(String planID) {
        UsedObject.planID = planID;
    }

    public static void setTrnscationID(String trnscationID) {
        UsedObject.trnscationID = trnscationID;
    }

    public static void setUserEmail(String userEmail) {
        UsedObject.userEmail = userEmail;
    }

    public static void setUserMobile(String userMobile) {
        UsedObject.userMobile = userMobile;
    }

    public static void setUserName(String userName) {
        UsedObject.userName = userName;
    }

    public static void setUserUID(String userUID) {
        UsedObject.userUID = userUID;
    }
}
