/*
 * Holds seven strings for one ad: title, category, subcategory, posted, plan, id and status, all
 * filled at construction and each replaceable through its setter.
 */
package com.example.lightiningguard.weblist.Models;

public class ManagePostModel {
    /**
     * adposted and adstatus are plain strings, so any date or status format comes from the caller
     * and is not checked.
     */
    String adCategory, adId, adplan, adposted, adstatus, adSubCategory, adTitle;

    /**
     * Arguments follow adTitle, adCategory, adSubCategory, adposted, adplan, adId, adstatus, not
     * the field declaration order; every one is a String, so two passed in the wrong place still
     * compile and show only in what the getters return.
     */
    public ManagePostModel(String adTitle, String adCategory, String adSubCategory, String adposted, String adplan, String adId, String adstatus) {
        this.adTitle = adTitle;
        this.adCategory = adCategory;
        this.adSubCategory = adSubCategory;
        this.adposted = adposted;
        this.adplan = adplan;
        this.adId = adId;
        this.adstatus = adstatus;
    }

    public String getAdCategory() {
        return adCategory;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdSubCategory() {
        return adSubCategory;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdplan() {
        return adplan;
    }

    public String getAdposted() {
        return adposted;
    }

    public String getAdstatus() {
        return adstatus;
    }

    public void setAdCategory(String adCategory) {
        this.adCategory = adCategory;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdSubCategory(String adSubCategory) {
        this.adSubCategory = adSubCategory;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdplan(String adplan) {
        this.adplan = adplan;
    }

    public void setAdposted(String adposted) {
        this.adposted = adposted;
    }

    public void setAdstatus(String adstatus) {
        this.adstatus = adstatus;
    }
}
